// Stands in for library helper statics: Play services' Objects.equal and SafeParcelReader, the script runtime's argument check, Tink's Bytes.concat and the ads SDK's size conversions.
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.util.Size;

import java.util.List;
import java.util.Objects;

final class CommonUtils {
    private static final int OBJECT_HEADER = 0x4F45;

    static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }
        return result;
    }

    static void checkArgumentCount(String function, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(
                    function + " takes " + count + " arguments, got " + arguments.size());
        }
    }

    /** sizeDp is {width, height} in dp; the spec is in pixels of the context's display. */
    static AdSizeSpec toAdSizeSpec(Context context, int[] sizeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        return new AdSizeSpec(Math.round(sizeDp[0] * density), Math.round(sizeDp[1] * density));
    }

    static Size toViewSize(AdSizeSpec spec) {
        return new Size(spec.width, spec.height);
    }

    // A safe parcel: an object header (field 0x4F45) and its size, then fields. A field header has the
    // field id in its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in
    // the next int.

    /** Reads the object header and returns the position where the object ends. */
    static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        if ((char) header != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(header));
        }
        // The end is not checked against the parcel's data size here, unlike Play services'
        // SafeParcelReader, which throws when the end falls outside the data.
        return parcel.dataPosition() + size;
    }

    static int readInt(Parcel parcel, int header) {
        // The field's size is read and dropped, unlike SafeParcelReader, which throws unless that
        // size is 4.
        readSize(parcel, header);
        return parcel.readInt();
    }

    static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Read past or short of the object's end " + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }
}
