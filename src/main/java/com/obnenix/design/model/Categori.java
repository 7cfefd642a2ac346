package com.obnenix.design.model;

/**
 * Holds the two values given to the constructor; nothing here changes them afterward.
 */
public class Categori {
    public String nama_cat,gambar_cat;

    public Categori(String nm, String gb){
        this.nama_cat = nm;
        this.gambar_cat = gb;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getGambar_cat() {
        return gambar_cat;
    }
}
