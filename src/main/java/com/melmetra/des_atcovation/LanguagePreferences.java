package com.melmetra.des_atcovation;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language picked on the login screen, kept in its own preferences file so that logging out
 * (which clears SP_USER_INFO) keeps it. Until one is picked, English is in use.
 */
public class LanguagePreferences {
    private final SharedPreferences preferences;

    public LanguagePreferences(Context context) {
        preferences = context.getSharedPreferences("SP_LANGUAGE", Context.MODE_PRIVATE);
    }

    public int getLanguageValue() {
        return preferences.getInt("LANGUAGE_VALUE", AppLanguage.ENGLISH_LANGUAGE.getValue());
    }

    public void setLanguageValue(int value) {
        preferences.edit().putInt("LANGUAGE_VALUE", value).apply();
    }

    public String getLanguageName() {
        return preferences.getString("LANGUAGE_NAME", "English");
    }

    public void setLanguageName(String name) {
        preferences.edit().putString("LANGUAGE_NAME", name).apply();
    }
}
