/*
 * Tracks one local image being uploaded, with a status code and a progress value.
 */
package cn.aldevia.mine.house.model;

/**
 * 待上传的本地图片及其上传状态：0 上传中，1 成功，-1 失败
 */
public class UploadImage {
    private String url;
    /**
     * Starts at 0, the uploading state, so a new image is neither completed nor failed until
     * setStatus changes it.
     */
    private int status;
    private int progress;

    public UploadImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUploadCompleted() {
        return status == 1;
    }

    public boolean isUploadFailed() {
        return status == -1;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
