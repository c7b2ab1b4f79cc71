/*
 * Reads and writes int, float and boolean values by key. Each call fetches the preferences object
 * again from the held Context, and every setter writes through apply(), which updates memory at
 * once and saves to disk asynchronously.
 */
package com.allavan.jequieinforma.db;

import android.content.Context;

/**
 * Every accessor uses the one preference file "PREF", private to the app.
 */
public final class PreferenceStore {
    private final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public final int getInt(String key) {
        // An absent key reads as 0; a key stored under another type makes getInt throw
        // ClassCastException.
        return this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public final void setFloat(String key, float value) {
        this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
    }

    public final void setInt(String key, int value) {
        this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public final boolean getBoolean(String key, boolean value) {
        return this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getBoolean(key, value);
    }

    public final float getFloat(String key) {
        // An absent key reads as 0.5, so a float that was never set starts at one half.
        return this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getFloat(key, 0.5f);
    }

    public final void setBoolean(String key, boolean value) {
        this.context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
