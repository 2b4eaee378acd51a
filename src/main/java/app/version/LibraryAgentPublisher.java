/*
 * Builds a user agent made of name/version pairs separated by spaces. The constructor formats its
 * set of LibraryVersion entries once and caches the result. On each call, getUserAgent adds
 * whatever libraries HeartbeatInfo reports at that moment. The factory registered by component()
 * passes the container to create, which reads the LibraryVersion set and pairs it with the
 * HeartbeatInfo.getInstance() result.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import s4.r_2;

// Publishes library version information via a user agent string
public class LibraryAgentPublisher implements UserAgentSource {

    private final String userAgent;
    private final HeartbeatInfo heartbeatInfo;

    LibraryAgentPublisher(final Set<LibraryVersion> libraryVersions, final HeartbeatInfo heartbeatInfo) {
        // The string is formatted once here, so later changes to the set do not reach the cached
        // part.
        this.userAgent = buildAgentString(libraryVersions);
        this.heartbeatInfo = heartbeatInfo;
    }

    public static s4.c_2 component() {
        return s4.c_2.c(UserAgentSource.class)
                .b(r_2.l(LibraryVersion.class))
                .f(
                        container -> {
                            return create(container);
                        })
                .d();
    }

    /**
     * Reads the set of LibraryVersion entries that container.d returns and combines it with the
     * HeartbeatInfo instance.
     */
    private static UserAgentSource create(final s4.e_2 container) {
        final Set<LibraryVersion> libraryVersions = container.d(LibraryVersion.class);
        return new LibraryAgentPublisher(libraryVersions, HeartbeatInfo.getInstance());
    }

    /**
     * For a set holding a at 1.0 and b at 2.1, this yields "a/1.0 b/2.1". Entries follow the set's
     * iteration order, and an empty set gives an empty string.
     */
    private static String buildAgentString(final Set<LibraryVersion> libraryVersions) {
        final StringBuilder userAgent = new StringBuilder();
        final Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            final LibraryVersion version = iterator.next();
            userAgent.append(version.getName());
            userAgent.append('/');
            userAgent.append(version.getVersion());
            // A space is added only while another entry follows, so the result has no trailing
            // space.
            if (iterator.hasNext()) {
                userAgent.append(' ');
            }
        }
        return userAgent.toString();
    }

    @Override
    public String getUserAgent() {
        // When HeartbeatInfo reports no libraries, the cached string is returned as it is.
        // Otherwise the heartbeat libraries are formatted the same way and added after one space.
        if (this.heartbeatInfo.getLibraries().isEmpty()) {
            return userAgent;
        }
        return userAgent + ' ' + buildAgentString(heartbeatInfo.getLibraries());
    }
}
