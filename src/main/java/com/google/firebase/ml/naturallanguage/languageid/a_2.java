/*
 * Builds a closeable identifier around a LanguageIdentificationJni object and reports its creation
 * and failed loads to k. The factory c constructs the instance, passes a record built from the
 * options' a() value to k.b with the create event kind, and only then hands the wrapper h to j.b;
 * close hands the same h to j.f. The wrapper's i() times the JNI object's i() and, on
 * FirebaseMLException, calls f before rethrowing. The static flag l is shared by every instance in
 * the process.
 */
package com.google.firebase.ml.naturallanguage.languageid;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.internal.firebase_ml_naturallanguage.a4_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.b4_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.k3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.n_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.o_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.p3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.s3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.x_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.z3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzbd;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzbe;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 implements Closeable {
    /**
     * Starts true and becomes false the first time any wrapper's i() returns without an exception;
     * it never goes back to true, so every later failure reports false.
     */
    private static final AtomicBoolean l = new AtomicBoolean(true);
    private final a4_2 j;
    private final com.google.firebase.ml.naturallanguage.languageid.b_2 d;
    private final s3_2 k;
    private final p3_2 i;
    private final b_2 h;
    private final LanguageIdentificationJni e;

    /**
     * Private so callers go through c, which also does the create report and registration; the
     * constructor alone does neither.
     */
    private a_2(
            com.google.firebase.ml.naturallanguage.languageid.b_2 options,
            LanguageIdentificationJni jni,
            s3_2 eventLogger,
            a4_2 modelManager,
            p3_2 statsLogger) {
        this.d = options;
        this.e = jni;
        this.i = statsLogger;
        this.j = modelManager;
        this.k = eventLogger;
        // Built once per instance so the object passed to j.b in c is the same one later passed to
        // j.f in close.
        h = new b_2(jni);
    }

    // Wraps the model loader and logs a load event when loading fails.
    final class b_2 implements b4_2  {

        private final b4_2 a;

        private b_2(b4_2 delegate) {
            this.a = delegate;
        }

        /**
         * Forwards with no timing or failure report, unlike i().
         */
        @Override
        public final void a()  {
            a.a();
        }

        @Override
        public final void i() throws FirebaseMLException {
            // Read before the attempt so a failure reports whether a load had succeeded before
            // this call began.
            boolean wasFirstLoadAttempt = a_2.l.get();
            // elapsedRealtime is monotonic and unaffected by wall-clock changes, so the difference
            // taken in f cannot go negative.
            long startMs = SystemClock.elapsedRealtime();
            try {
                a.i();
                // Reached only when the delegate did not throw.
                a_2.l.set(false);
            } catch (FirebaseMLException e) {
                // Only FirebaseMLException is reported; other exceptions pass through with no call
                // to f. Rethrowing keeps the original exception for the caller.
                a_2.this.f(startMs, wasFirstLoadAttempt);
                throw e;
            }
        }
    }


    /**
     * Each call to a(Object) makes a new identifier with a fresh LanguageIdentificationJni built
     * from the stored Context, sharing the three collaborators given here.
     */
    public static final class a_3 extends k3_2 {

        private final Context b;
        private final s3_2 c;
        private final a4_2 d;
        private final p3_2 e;

        public a_3(
                Context context,
                s3_2 eventLogger,
                a4_2 modelManager,
                p3_2 statsLogger) {
            this.b = context;
            this.c = eventLogger;
            this.d = modelManager;
            this.e = statsLogger;
        }

        @Override
        protected final Object a(Object options) {
            // The options argument must be a b_2; anything else fails the cast with
            // ClassCastException.
            return a_2.c((com.google.firebase.ml.naturallanguage.languageid.b_2) options, new LanguageIdentificationJni(b), c, d, e);
        }

        public final a_2 c() {
            // Passes the default options, whose Float is null, to the inherited b and casts its
            // result to a_2.
            return (a_2) b(com.google.firebase.ml.naturallanguage.languageid.b_2.b);
        }

    }

    static a_2 c(
            com.google.firebase.ml.naturallanguage.languageid.b_2 options,
            LanguageIdentificationJni jni,
            s3_2 eventLogger,
            a4_2 modelManager,
            p3_2 statsLogger) {
        a_2 identifier =
                new a_2(options, jni, eventLogger, modelManager, statsLogger);
        identifier.k.b(
                n_2.D().n(x_2.x().o(identifier.d.a())),
                zzbe.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE);
        // Registration comes after the create report, so the report is sent even before j sees the
        // wrapper.
        identifier.j.b(identifier.h);
        return identifier;
    }

    @Override
    public void close() {
        j.f(h);
    }

    private final void f(long startMs, boolean wasFirstLoadAttempt) {
        // Example: start 1000 ms and now 1250 ms give 250 ms.
        final long msSinceStart = SystemClock.elapsedRealtime() - startMs;
        // The record is wrapped in a lambda, captured with the elapsed time and flag, and always
        // carries UNKNOWN_ERROR whatever the exception said.
        z3_2 eventDetails = () -> n_2.D().n(x_2.x()
                .o(d.a())
                .n(o_2.y()
                 .o(msSinceStart)
                 .p(wasFirstLoadAttempt)
                 .n(zzbd.UNKNOWN_ERROR)));
        k.c(eventDetails, zzbe.ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD);
    }
}
