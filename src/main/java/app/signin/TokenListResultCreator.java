/*
 * Rebuilds a TokenListResult by reading the string-list field 1 and the string field 2 from within
 * the parcel's object header. Unknown field IDs are skipped, and a missing field stays null, so a
 * parcel without field 2 produces a result whose getStatus returns Status.p.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = SafeParcelReader.validateObjectHeader(in);
        ArrayList scopesList = null;
        String authCode = null;
        while(in.dataPosition() < headerPos) {
            int i = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(i)) {
                case 1:
                    scopesList = SafeParcelReader.createStringList(in, i);
                    break;
                case 2:
                    authCode = SafeParcelReader.createString(in, i);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, i);
                    break;
            }
        }
        // Throws if the read position does not land on the header end.
        SafeParcelReader.ensureAtEnd(in, headerPos);
        return new TokenListResult(scopesList, authCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenListResult[size];
    }

}
