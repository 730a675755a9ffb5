/*
 * Two primitive ints, progress and status, both 0 until set; no range is enforced on progress, and
 * the class defines no status codes.
 */
package com.aldevia.smartcloud.cloud.response;

public class OtaProgressRsp {

    private int progress;
    private int status;

    public OtaProgressRsp() {
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
