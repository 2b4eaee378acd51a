/*
 * Holds one integer constant that other code references by name.
 */
package app.translate;

public abstract class TranslateModelsMetadataIds {

    public static final int translate_models_metadata = 0x7f110001;
}
