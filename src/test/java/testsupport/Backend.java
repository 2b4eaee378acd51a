package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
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
        System.setProperty("tracker.url", standIn.url() + "tracker/");
        return standIn;
    }

    /** Lets the main looper and the stand-in's pending answers finish (what a screen loads on start). */
    public static void idle() {
        long quiet = System.currentTimeMillis() + 300;
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < quiet && System.currentTimeMillis() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis() + 300;
            }
            Thread.yield();
        }
    }

    /** Runs the main looper until condition holds (the answer arrived and was handled), 10 s at most. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        lastStep = System.nanoTime();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer within 10 s");
            }
            step();
        }
    }

    private static long lastStep;

    /** Runs the main looper with its clock moved on as far as real time has, as on a device (animations, timeouts). */
    private static void step() {
        Thread.yield();
        long now = System.nanoTime();
        long elapsed = now - lastStep;
        lastStep = now;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(elapsed));
    }
}
