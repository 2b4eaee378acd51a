/*
 * Safe-parcelable sign-in result holding a version, an integer result code and an optional Intent,
 * written as field IDs 1 to 3 and read back by SignInResultCreator. It also serves as a Result
 * whose status is derived from the code.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();

    private int resultCode;

    private Intent data;

    final int version;

    SignInResult(int version, int resultCode, Intent data) {
        this.version = version;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Result code 0 maps to Status.l, and every other code, negative ones included, maps to
        // Status.p; for example, code 1 gives Status.p.
        return this.resultCode == 0 ? Status.l : Status.p;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int blobStartPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeInt(dest, 2, this.resultCode);
        SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, blobStartPos);
    }

}
