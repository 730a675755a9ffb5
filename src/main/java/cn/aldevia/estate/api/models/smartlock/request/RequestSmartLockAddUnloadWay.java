/*
 * Sends a list of unlock-way entries under the JSON key entrys, which differs from the Java field
 * name.
 */
package cn.aldevia.estate.api.models.smartlock.request;

import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSmartLockAddUnloadWay {

    @SerializedName("entrys")
    public List<SmartLockUnlockWay> entries;
}
