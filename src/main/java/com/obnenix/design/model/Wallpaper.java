/*
 * Holds one wallpaper's id, category, display text, image URL and coin price. It also carries a
 * view-type tag that the adapter uses to choose a card layout. Its identity is the id alone.
 */
package com.obnenix.design.model;

public class Wallpaper{
     /**
      * Defaults to 0, which is the adapter's VIEW_ITEM, unless setViewType changes it.
      */
     private int viewType;

    private String html_url,avatar_url,nama_cat;
    private int login, coin;

    public Wallpaper() { }

    /**
     * The id argument is stored in login, the field that equals and hashCode compare.
     */
    public Wallpaper(int id, String nama_cat, String html_url, String avatar_url, int coin) {
        this.login = id;
        this.nama_cat = nama_cat;
        this.html_url = html_url;
        this.avatar_url = avatar_url;
        this.coin = coin;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getCoin() {
        return coin;
    }
    public int getLogin() {
        return login;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getHtml_url() {
        return html_url;
    }

    /**
     * The hash depends only on login, as 31 * 1 + login. For example, id 5 hashes to 36, which
     * keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + login;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Wallpaper other = (Wallpaper) obj;
        if (login != other.login)
            return false;
        return true;
    }

}
