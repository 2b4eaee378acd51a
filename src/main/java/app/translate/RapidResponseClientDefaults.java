/*
 * Holds one integer constant that other code references by name.
 */
package app.translate;

public abstract class RapidResponseClientDefaults {

    public static final int rapid_response_client_defaults = 0x7f150001;
}
