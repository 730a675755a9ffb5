/*
 * Pairs an integer progress value with an OtaProgressStatus and passes both through Parcel. The
 * int goes first, followed by the status through writeParcelable, which stores the status class
 * and its ordinal. The Parcel constructor reads them in the same order, using the enum's class
 * loader.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OtaProgress implements Parcelable {
    private int progress;
    private OtaProgressStatus status;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public OtaProgressStatus getStatus() {
        return status;
    }

    public void setStatus(OtaProgressStatus status) {
        this.status = status;
    }

    public OtaProgress() {
    }

    protected OtaProgress(Parcel in) {
        progress = in.readInt();
        // A status left null is written as a null marker by writeParcelable and read back as null.
        status = in.readParcelable(OtaProgressStatus.class.getClassLoader());
    }

    public static final Creator<OtaProgress> CREATOR = new Creator<OtaProgress>() {
        @Override
        public OtaProgress createFromParcel(Parcel in) {
            return new OtaProgress(in);
        }

        @Override
        public OtaProgress[] newArray(int size) {
            return new OtaProgress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        // flags are passed on to the status enum, whose writeToParcel ignores them.
        dest.writeParcelable(status, flags);
    }
}
