/*
 * Describes a scene by id, name, SceneModelType and two boolean flags, and offers copy() for a
 * duplicate. Parceling writes id, name, type, scriptStatus and enable in that order, and the
 * Parcel constructor reads them back the same way. The type goes through writeParcelable, and each
 * flag travels as one byte.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldevia.smartcloud.cloud.response.SceneModelType;

public class Scene implements Parcelable, Cloneable {

    private String id;
    private String name;
    private SceneModelType type;
    private boolean scriptStatus;
    private boolean enable;

    /**
     * Returns null when cloning fails.
     */
    public Scene copy() {
        // Object.clone copies every field shallowly. The loop then sets the copy's type to the
        // SceneModelType constant whose getType() equals the original type's getType() under ==.
        // If no constant matches, the cloned reference is kept. type must be non-null here,
        // because type.getType() is called on it.
        try {
            Scene scene = (Scene) clone();
            for (SceneModelType sceneModelType : SceneModelType.values()) {
                if (type.getType() == sceneModelType.getType()) {
                    scene.setType(sceneModelType);
                    // Stops at the first match in declaration order, so if two constants shared a
                    // code, the earlier one would win.
                    break;
                }
            }
            return scene;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SceneModelType getType() {
        return type;
    }

    public void setType(SceneModelType type) {
        this.type = type;
    }

    public boolean isScriptStatus() {
        return scriptStatus;
    }

    public void setScriptStatus(boolean scriptStatus) {
        this.scriptStatus = scriptStatus;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Scene() {
    }

    public Scene(String id, String name, SceneModelType type) {
        this.id = id;
        this.name = name;
        this.type = type;
        // scriptStatus is set to false explicitly, and enable keeps Java's default of false, so a
        // scene built this way starts with both flags off.
        this.scriptStatus = false;
    }

    public Scene(String id, String name, SceneModelType type, boolean scriptStatus, boolean enable) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.scriptStatus = scriptStatus;
        this.enable = enable;
    }

    protected Scene(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Uses SceneModelType's own class loader so readParcelable can resolve the class that
        // writeParcelable recorded.
        type = in.readParcelable(SceneModelType.class.getClassLoader());
        scriptStatus = in.readByte() != 0;
        enable = in.readByte() != 0;
    }

    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(id);
        dest.writeString(name);
        // Passes the incoming flags, named i, through to the type's own parceling.
        dest.writeParcelable(type, i);
        // Each boolean is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (scriptStatus ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
    }
}
