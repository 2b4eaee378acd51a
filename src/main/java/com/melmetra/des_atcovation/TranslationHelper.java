package com.melmetra.des_atcovation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the app's texts in the language kept in LanguagePreferences. Building one switches the
 * locale of the given context, and of the activity when one is passed, to that language, so
 * strings read from resources afterwards come in it. Texts handed to translateText are shown as
 * given: there is no translator for free text here.
 */
public class TranslationHelper {

    public TranslationHelper(Context context, Activity activity) {
        Locale locale = new Locale(AppLanguage.fromValue(new LanguagePreferences(context).getLanguageValue()).getCode());
        Locale.setDefault(locale);
        applyLocale(context, locale);
        if (activity != null) {
            applyLocale(activity, locale);
        }
    }

    private static void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void translateText(CharSequence text, TextView view) {
        view.setText(text);
    }

    public void translateMenuItem(String text, android.view.MenuItem item) {
        item.setTitle(text);
    }

    public void translateEditHint(String text, TextView view) {
        view.setHint(text);
    }

    public void translateToolbarTitle(String text, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.setTitle(text);
    }

    public void translateWithCallback(String text, StringCallback callback) {
        callback.onResult(text);
    }

    public void translateSnackbar(android.view.View view, String text) {
        com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }
}
