/*
 * Copies objects by round-tripping them: Serializable ones through FileUtil's serialization,
 * Parcelable ones through a pooled Parcel, and lists item by item. The string collection pair
 * writes and reads a size-prefixed run of strings.
 */
package cn.aldevia.base.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Deep copies through serialization or a Parcel, and Parcel helpers for string collections.
 */
public class CloneUtil {

    private CloneUtil() {
    }

    public static <T extends Serializable> T deepCopy(T obj) {
        // Gives null for null input or when serialization fails, as FileUtil does.
        return FileUtil.cloneSerializableObject(obj);
    }

    public static <T extends Parcelable> T deepCopyParcelable(T obj) {
        if (obj == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(obj, 0);
            // Rewinds to the start; without this, reading would begin past the written data.
            parcel.setDataPosition(0);
            // writeParcelable stores the class name, so the copy is rebuilt as the same type using
            // the object's own class loader.
            return parcel.readParcelable(obj.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends Parcelable> List<T> deepCopyParcelable(List<T> list) {
        if (list == null) {
            return null;
        }
        List<T> copy = new ArrayList<>(list.size());
        for (T item : list) {
            copy.add(deepCopyParcelable(item));
        }
        return copy;
    }

    /**
     * Writes the size (-1 for null) and then each string.
     */
    public static void writeStringCollection2Parcel(Parcel dest, Collection<String> collection) {
        if (collection == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(collection.size());
        for (String s : collection) {
            dest.writeString(s);
        }
    }

    /**
     * Adds the strings written by writeStringCollection2Parcel to the collection.
     */
    public static void readStringCollectionFromParcel(Parcel in, Collection<String> collection) {
        int size = in.readInt();
        // A size of -1 runs no loop, so a null collection and an empty one both add nothing, and
        // the target keeps what it already held.
        for (int i = 0; i < size; i++) {
            collection.add(in.readString());
        }
    }
}
