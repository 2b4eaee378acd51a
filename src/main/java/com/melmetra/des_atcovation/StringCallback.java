package com.melmetra.des_atcovation;

/**
 * Receives a text once TranslationHelper has it in the app's language.
 */
public interface StringCallback {
    void onResult(String text);
}
