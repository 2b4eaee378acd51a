/*
 * Rebuilds a SignInResponse by scanning fields up to the end position returned by
 * validateObjectHeader and dispatching on each field ID. The order of fields does not matter, and
 * unknown IDs are skipped, so a sender with extra fields still parses. Any absent field keeps its
 * default: version 0, results null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AccountResolveResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerPos = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        connection.ConnectionResult connectionResult = null;
        AccountResolveResult resolveResult = null;
        while (in.dataPosition() < headerPos) {
            int i = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(i)) {
                case 1:
                    version = SafeParcelReader.readInt(in, i);
                    break;
                case 2:
                    connectionResult = (connection.ConnectionResult) SafeParcelReader.createParcelable(in, i, connection.ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveResult = (AccountResolveResult) SafeParcelReader.createParcelable(in, i, AccountResolveResult.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, i);
                    break;
            }
        }
        // Verifies that the loop consumed exactly up to the header end; the constructor then
        // stores the three values without checking them.
        SafeParcelReader.ensureAtEnd(in, headerPos);
        return new SignInResponse(version, connectionResult, resolveResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }

}
