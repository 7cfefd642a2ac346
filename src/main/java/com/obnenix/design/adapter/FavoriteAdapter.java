/*
 * Reuses WallpaperAdapter unchanged for the favorites list; the constructor only passes its
 * arguments through.
 */
package com.obnenix.design.adapter;

import android.content.Context;

import com.obnenix.design.model.Wallpaper;

import java.util.ArrayList;

public class FavoriteAdapter extends WallpaperAdapter {

    public FavoriteAdapter(ArrayList<Wallpaper> webLists, Context context) {
        super(webLists, context);
    }
}
