/*
 * Immutable options holding one optional Float, created through the nested a_2 builder. a() turns
 * it into a q_2, using q_2.w() when the Float is null and otherwise a q_2.v() builder given that
 * value. equals and hashCode depend only on the Float.
 */
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.internal.firebase_ml_naturallanguage.q_2;

import s2.o_2;

public class b_2 {
    /**
     * Built from a builder whose Float was never set, so this default holds null and a() returns
     * q_2.w().
     */
    static final b_2 b = new a_2().a();
    private final Float a;

    private b_2(Float a) {
        this.a = a;
    }

    final q_2 a() {
        if (a == null) {
            return q_2.w();
        }
        return (q_2) q_2.v().n(a).m();
    }

    public static class a_2 {
        private Float a;

        public a_2() {
        }

        public b_2 a() {
            return new b_2(this.a);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof b_2)) {
            return false;
        } else {
            b_2 that = (b_2) object;
            return o_2.a(that.a, a);
        }
    }

    @Override
    public int hashCode() {
        return o_2.b(a);
    }
}
