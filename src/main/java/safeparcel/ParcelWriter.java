/*
 * Serializes fields into a Parcel as tagged records. Each record starts with an int whose low 16
 * bits are the field id and whose high 16 bits are the payload size. Variable-size values use
 * 0xFFFF as the size and write a separate length int, which is filled in after the payload.
 * beginHeader and finishHeader bracket a whole object in the same way, and fields are written
 * between them. For nullable values, allowNull false omits the field entirely, while allowNull
 * true writes a header with size 0 and no payload.
 */
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    
    // Starts the object header (id 20293) and returns the position of its payload
    public static int beginHeader(Parcel out) {
        // The returned position must be passed unchanged to finishHeader after all fields are
        // written.
        return startSizedHeader(out, 20293);
    }
    
    public static void finishHeader(Parcel out, int headerPosition) {
        // Back-fills the object's total payload length, counted from the position returned by
        // beginHeader.
        writeLengthAt(out, headerPosition);
    }
    
    /**
     * Written as an int, 1 or 0. For field 2 the header is 2 | (4 << 16) = 0x00040002.
     */
    public static void writeBoolean(Parcel out, int fieldId, boolean val) {
        writeHeader(out, fieldId, 4);
        out.writeInt(val ? 1 : 0);
    }
    
    /**
     * A null value with allowNull true writes only a size-0 header, telling a present null apart
     * from an absent field.
     */
    public static void writeBooleanObject(Parcel out, int fieldId, Boolean val, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            writeHeader(out, fieldId, 4);
            out.writeInt(val ? 1 : 0);
        }
    }
    
    /**
     * A Bundle's length is unknown in advance, so it gets a placeholder length that is filled in
     * afterwards.
     */
    public static void writeBundle(Parcel out, int fieldId, Bundle bundle, boolean allowNull) {
        if (bundle == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeBundle(bundle);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeByte(Parcel out, int fieldId, byte val) {
        writeHeader(out, fieldId, 4);
        // The byte is widened with sign extension, so (byte) -1 is written as the int -1.
        out.writeInt(val);
    }
    
    public static void writeByteArray(Parcel out, int fieldId, byte[] bytes, boolean allowNull) {
        if (bytes == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeByteArray(bytes);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeDouble(Parcel out, int fieldId, double val) {
        writeHeader(out, fieldId, 8);
        out.writeDouble(val);
    }
    
    public static void writeDoubleObject(Parcel out, int fieldId, Double val, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            writeHeader(out, fieldId, 8);
            out.writeDouble(val);
        }
    }
    
    public static void writeFloat(Parcel out, int fieldId, float val) {
        writeHeader(out, fieldId, 4);
        out.writeFloat(val);
    }
    
    public static void writeFloatObject(Parcel out, int fieldId, Float val, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            writeHeader(out, fieldId, 4);
            out.writeFloat(val);
        }
    }
    
    public static void writeIBinder(Parcel out, int fieldId, IBinder binder, boolean allowNull) {
        if (binder == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeStrongBinder(binder);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeInt(Parcel out, int fieldId, int val) {
        writeHeader(out, fieldId, 4);
        out.writeInt(val);
    }
    
    public static void writeIntArray(Parcel out, int fieldId, int[] values, boolean allowNull) {
        if (values == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeIntArray(values);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeIntegerObject(Parcel out, int fieldId, Integer val, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            writeHeader(out, fieldId, 4);
            out.writeInt(val);
        }
    }
    
    public static void writeList(Parcel out, int fieldId, List list, boolean allowNull) {
        if (list == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeList(list);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeLong(Parcel out, int fieldId, long val) {
        writeHeader(out, fieldId, 8);
        out.writeLong(val);
    }
    
    public static void writeLongObject(Parcel out, int fieldId, Long val, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            writeHeader(out, fieldId, 8);
            out.writeLong(val);
        }
    }
    
    /**
     * flags is passed straight through to the object's own writeToParcel.
     */
    public static void writeParcelable(Parcel out, int fieldId, Parcelable parcelable, int flags, boolean allowNull) {
        if (parcelable == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            parcelable.writeToParcel(out, flags);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeString(Parcel out, int fieldId, String val, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeString(val);
            writeLengthAt(out, startPos);
        }
    }
    
    public static void writeStringList(Parcel out, int fieldId, List<String> list, boolean allowNull) {
        if (list == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            out.writeStringList(list);
            writeLengthAt(out, startPos);
        }
    }
    
     /**
      * Writes the element count, then for each element either 0 for null or a length followed by
      * that element's payload.
      */
     public static <T extends Parcelable> void writeParcelableArray(Parcel out, int fieldId, T[] val, int flags, boolean allowNull) {
        if (val == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            int size = val.length;
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                T parcelable = val[i];
                if (parcelable == null) out.writeInt(0);
                else writeParcelableWithSize(out, parcelable, flags);
            }
            writeLengthAt(out, startPos);
        }
    }
    
    /**
     * Same layout as writeParcelableArray, but elements are always written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel out, int fieldId, List<T> list, boolean allowNull) {
        if (list == null) {
            if (!allowNull) return;
            writeHeader(out, fieldId, 0);
        } else {
            int startPos = startSizedHeader(out, fieldId);
            int size = list.size();
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                T parcelable = list.get(i);
                if (parcelable == null) out.writeInt(0);
                else writeParcelableWithSize(out, parcelable, 0);
            }
            writeLengthAt(out, startPos);
        }
    }
    
    // Writes a field header with a placeholder length and returns where the payload starts
    private static int startSizedHeader(Parcel out, int fieldId) {
        // The fieldId must stay below 0x10000 or it overlaps the 0xFFFF marker. Field 3 gives
        // 0xFFFF0003, then a 0 placeholder length.
        out.writeInt(0xFFFF0000 | fieldId);
        out.writeInt(0);
        // The position just past the placeholder, where the payload starts.
        return out.dataPosition();
    }
    
    // Fills in the placeholder length written just before startPos
    private static void writeLengthAt(Parcel out, int startPos) {
        int current = out.dataPosition();
        // The placeholder sits in the 4 bytes before startPos. With startPos 108 and the payload
        // ending at 140, it writes 32 at 104 and returns to 140.
        out.setDataPosition(startPos - 4);
        out.writeInt(current - startPos);
        // Restoring the end position lets later writes append after the payload instead of
        // overwriting it.
        out.setDataPosition(current);
    }
    
    private static void writeHeader(Parcel out, int fieldId, int size) {
        // The size must fit in 16 bits. Fixed-size callers here pass only 0, 4 or 8, so field 5
        // with size 8 gives 0x00080005.
        out.writeInt(fieldId | (size << 16));
    }
    
    private static <T extends Parcelable> void writeParcelableWithSize(Parcel out, T parcelable, int flags) {
        int startPos = out.dataPosition();
        // The 1 is only a placeholder. It is overwritten below with the payload length, which
        // keeps it distinct from the 0 written for null elements.
        out.writeInt(1);
        int writeStart = out.dataPosition();
        parcelable.writeToParcel(out, flags);
        int writeEnd = out.dataPosition();
        out.setDataPosition(startPos);
        // The length counts only the payload bytes, excluding this length int itself.
        out.writeInt(writeEnd - writeStart);
        out.setDataPosition(writeEnd);
    }
}
