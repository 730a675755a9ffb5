/*
 * Names five update states, each with an integer status code starting at -1, and makes them
 * Parcelable. Two numberings coexist: getOtaProgressState maps status codes, while the parcel path
 * uses ordinals. So UNKNOWN travels as 0 although its code is -1, and DOWNLOAD travels as 1
 * although its code is 0.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum OtaProgressStatus implements Parcelable {
    /** 未知 */
    UNKNOWN(-1),
    /** 下载中 */
    DOWNLOAD(0),
    /** 安装中 */
    INSTALL(1),
    /** 更新成功 */
    SUCCESS(2),
    /** 更新失败 */
    FAIL(3),
    ;

    /**
     * Code used by getOtaProgressState. In the current order it is one less than the ordinal for
     * every constant.
     */
    final int status;

    OtaProgressStatus(int status) {
        this.status = status;
    }

    public static final Creator<OtaProgressStatus> CREATOR = new Creator<OtaProgressStatus>() {
        @Override
        public OtaProgressStatus createFromParcel(Parcel in) {
            // The index must be an ordinal written by writeToParcel. Passing a status code here
            // selects the preceding constant: code 2 would decode as INSTALL instead of SUCCESS,
            // and -1 would throw.
            return OtaProgressStatus.values()[in.readInt()];
        }

        @Override
        public OtaProgressStatus[] newArray(int size) {
            return new OtaProgressStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public int getStatus() {
        return status;
    }

    /**
     * Scans by status code: 2 gives SUCCESS, while an unlisted code such as 9 gives UNKNOWN, the
     * same constant that -1 gives.
     */
    public static OtaProgressStatus getOtaProgressState(int status) {
        for (OtaProgressStatus value : values()) {
            if (value.getStatus() == status) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
