/*
 * Parcelable creator that rebuilds a Scope from a parcel. It reads field headers until the end
 * position returned by validateObjectHeader, takes field 1 as the version code and field 2 as the
 * scope string, and skips all others. Missing fields keep 0 and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CommonUtils.validateObjectHeader(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header as the field id. For example, a
            // header of 0x00040002 gives field 2.
            int fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = CommonUtils.readInt(parcel, header);
            } else if (fieldId != 2) {
                CommonUtils.skipUnknownField(parcel, header);
            } else {
                scopeUri = CommonUtils.createString(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end, so a field that overruns its
        // bounds is not silently accepted.
        CommonUtils.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }
}
