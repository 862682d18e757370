// Stand-in for Play services' safe-parcel reader: reads the tagged fields that obdeno.ParcelWriter
// writes (an int header with the field id in the low 16 bits and the size in the high 16 bits, or
// 0xFFFF in the high bits followed by an int size).
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b_2 {
    private static final int OBJECT_HEADER = 20293;

    private b_2() {
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int A(Parcel in) {
        int header = r(in);
        int size = size(in, header);
        int start = in.dataPosition();
        if (j(header) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Not an object header: 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new IllegalArgumentException("Object runs past the parcel: " + start + " to " + end);
        }
        return end;
    }

    public static int r(Parcel in) {
        return in.readInt();
    }

    public static int j(int header) {
        return header & 0xFFFF;
    }

    public static void z(Parcel in, int header) {
        int size = size(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static <T extends Parcelable> T d(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = size(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        T value = creator.createFromParcel(in);
        in.setDataPosition(start + size);
        return value;
    }

    public static int t(Parcel in, int header) {
        int size = size(in, header);
        if (size != 4) {
            throw new IllegalArgumentException("Field " + j(header) + " is " + size + " bytes, not an int");
        }
        return in.readInt();
    }

    public static String e(Parcel in, int header) {
        int size = size(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        String value = in.readString();
        in.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> f(Parcel in, int header) {
        int size = size(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        ArrayList<String> value = in.createStringArrayList();
        in.setDataPosition(start + size);
        return value;
    }

    /** Fails unless the parcel stands exactly at the object's end. */
    public static void i(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new IllegalArgumentException("Object should end at " + end + ", reader is at " + in.dataPosition());
        }
    }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }
}
