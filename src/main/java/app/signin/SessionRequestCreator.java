/*
 * Rebuilds a SessionRequest from a parcel by walking the fields inside its object header and
 * matching each one by ID rather than by position. Fields may arrive in any order, unknown IDs are
 * skipped, and a missing field leaves version at 0 or account at null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AccountRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        AccountRequest account = null;
        while (in.dataPosition() < headerPos) {
            int i = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(i)) {
                case 1:
                    version = SafeParcelReader.readInt(in, i);
                    break;
                case 2:
                    account = (AccountRequest) SafeParcelReader.createParcelable(in, i, AccountRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, i);
                    break;
            }
        }
        // Confirms the reads stopped exactly at the header's end position before the object is
        // built.
        SafeParcelReader.ensureAtEnd(in, headerPos);
        return new SessionRequest(version, account);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionRequest[size];
    }

}
