package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Starts the backend stand-in in this process and points the app at it; waits for its answers. */
public final class Backend {

    private static BackendStandIn standIn;

    private Backend() {
    }

    /** A fresh stand-in (new records) for each test, at backend.url. */
    public static BackendStandIn start() throws IOException {
        // Retrofit answers on the main thread, as on a device, only where the VM is Android's
        System.setProperty("java.vm.name", "Dalvik");
        if (standIn != null) {
            standIn.stop();
        }
        standIn = BackendStandIn.start(0);
        System.setProperty("backend.url", standIn.url());
        return standIn;
    }

    /** Runs the main looper until condition holds (the answer arrived and was handled), 10 s at most. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
