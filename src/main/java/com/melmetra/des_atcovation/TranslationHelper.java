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

    public void translateText(String text, TextView view) {
        view.setText(text);
    }
}
