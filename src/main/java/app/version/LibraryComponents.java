/*
 * Helpers that produce s4.c_2 values carrying LibraryVersion entries. libraryComponent wraps a
 * fixed name and version. contextComponent waits until its factory runs, then takes a Context from
 * the container and lets an extractor derive the version from it.
 */
package app.version;

import android.content.Context;

import s4.r_2;

public abstract class LibraryComponents {

    /**
     * Turns its input into a version string. When called from contextComponent, the input is the
     * container's Context.
     */
    public interface VersionExtractor {
        String extract(Object input);
    }

    public static s4.c_2 libraryComponent(final String library, final String version) {
        return s4.c_2 .l(LibraryVersion.create(library, version), LibraryVersion.class);
    }

    public static s4.c_2 contextComponent(
            final String library, final VersionExtractor extractor) {
        return s4.c_2
                .m(LibraryVersion.class)
                .b(r_2.i(Context.class))
                .f(
                        container -> {
                            return create(library, extractor, container);
                        })
                .d();
    }

    private static LibraryVersion create(
            final String library, final VersionExtractor extractor, final s4.e_2 container) {
        // The Context is fetched from the container each time the factory runs, and whatever
        // string the extractor returns is passed to LibraryVersion.create as the version.
        final Context context = container.a(Context.class);
        final String version = extractor.extract(context);
        return LibraryVersion.create(library, version);
    }
}
