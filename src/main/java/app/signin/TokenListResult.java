/*
 * Safe-parcelable Result carrying a list of scope strings and an auth code string, written as
 * field IDs 1 and 2 and rebuilt by TokenListResultCreator; SignInCallbacksStub reads one in
 * transaction 9.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class TokenListResult extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<TokenListResult> CREATOR = new TokenListResultCreator();

    private final List scopes;

    private final String authCode;

    public TokenListResult(List scopes, String authCode) {
        this.scopes = scopes;
        this.authCode = authCode;
    }

    @Override
    public final Status getStatus() {
        // Success depends only on authCode: any non-null code gives Status.l, and null gives
        // Status.p whatever the scopes hold.
        return this.authCode != null ? Status.l : Status.p;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int blobStartPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringList(dest, 1, this.scopes, false);
        SafeParcelWriter.writeString(dest, 2, this.authCode, false);
        SafeParcelWriter.finishObjectHeader(dest, blobStartPos);
    }

}
