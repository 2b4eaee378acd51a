/*
 * Reports the Kotlin runtime version string, and returns null instead when loading the Kotlin
 * class raises NoClassDefFoundError.
 */
package app.version;

public abstract class KotlinVersionDetector {

    public static String getKotlinVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (final NoClassDefFoundError nope) {
            return null; // Kotlin not on the classpath.
        }
    }
}
