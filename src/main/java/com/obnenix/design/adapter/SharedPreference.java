/*
 * Keeps the favorite wallpapers as one JSON array string in private shared preferences. Each add
 * or remove reads the whole list, changes it and writes it back, so no state is cached between
 * calls.
 */
package com.obnenix.design.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnenix.design.model.Wallpaper;

import java.util.ArrayList;

public class SharedPreference {

    private static final String PREFS_NAME = "WALLPAPER_APP";
    private static final String FAVORITES = "Wallpaper_Favorite";

    public ArrayList<Wallpaper> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, null);
        // Nothing saved yet gives an empty list, not null, so callers can call contains on it
        // directly.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Wallpaper>>() { }.getType());
    }

    public void addFavorite(Context context, Wallpaper wallpaper) {
        ArrayList<Wallpaper> favorites = getFavorites(context);
        // No duplicate check: adding twice stores two entries, and a remove then drops only the
        // first match.
        favorites.add(wallpaper);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Wallpaper wallpaper) {
        ArrayList<Wallpaper> favorites = getFavorites(context);
        favorites.remove(wallpaper);
        saveFavorites(context, favorites);
    }

    private void saveFavorites(Context context, ArrayList<Wallpaper> favorites) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getFavorites already sees the change.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
