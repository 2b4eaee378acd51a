/*
 * Rebuilds a SignInResult from a parcel by reading header-tagged fields until the object's end
 * position. Fields match by ID and unknown ones are skipped. Defaults fill any gap: version and
 * resultCode stay 0 and data stays null, so a parcel with no code field yields a result whose
 * getStatus gives Status.l.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        int resultCode = 0;
        Intent data = null;
        while (in.dataPosition() < headerPos) {
            int i = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(i)) {
                case 1:
                    version = SafeParcelReader.readInt(in, i);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(in, i);
                    break;
                case 3:
                    // The Intent is unparcelled through Intent.CREATOR within the bounds of this
                    // field.
                    data = (Intent) SafeParcelReader.createParcelable(in, i, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, i);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, headerPos);
        return new SignInResult(version, resultCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResult[size];
    }

}
