/*
 * Stores the favorite guides as one Gson JSON array under a single key. Each add or remove reads
 * the whole list, changes it and writes it all back. Entries match by Guide.equals, which compares
 * every field, so a guide read back from JSON still finds its stored copy.
 */
package com.synevo.integumentarysystem.cofigs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synevo.integumentarysystem.model.Guide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favorite guides as JSON in the app's SharedPreferences, so they outlast a restart.
 */
public class SharedPreference {

    private static final String PREFS_NAME = "GUIDE_APP";
    private static final String FAVORITES = "Guide_Favorite";

    private void saveFavorites(Context context, List<Guide> favorites) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(FAVORITES, new Gson().toJson(favorites));
        editor.apply();
    }

    public void addFavorite(Context context, Guide guide) {
        List<Guide> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check, so adding an equal guide twice stores it twice.
        favorites.add(guide);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Guide guide) {
        List<Guide> favorites = getFavorites(context);
        if (favorites != null) {
            // Only the first equal entry is dropped; removing the last one stores an empty array,
            // so later reads give an empty list, not null.
            favorites.remove(guide);
            saveFavorites(context, favorites);
        }
    }

    /**
     * The stored favorites, or null when none were ever stored.
     */
    public ArrayList<Guide> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        // Arrays.asList is fixed-size, so the copy into an ArrayList is what lets addFavorite and
        // removeFavorite change the list.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Guide[].class)));
    }
}
