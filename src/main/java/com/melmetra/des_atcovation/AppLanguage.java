package com.melmetra.des_atcovation;

/**
 * The languages the app offers. The value is what LanguagePreferences stores; the code is the
 * locale the app switches to.
 */
public enum AppLanguage {
    ENGLISH_LANGUAGE(1, "en"),
    MARATHI_LANGUAGE(2, "mr"),
    HINDI_LANGUAGE(3, "hi");

    private final int value;
    private final String code;

    AppLanguage(int value, String code) {
        this.value = value;
        this.code = code;
    }

    public int getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    // An unknown value gives English.
    public static AppLanguage fromValue(int value) {
        for (AppLanguage language : values()) {
            if (language.value == value) {
                return language;
            }
        }
        return ENGLISH_LANGUAGE;
    }
}
