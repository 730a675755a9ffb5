/*
 * Mutable bean for one activity or life-service entry: the home page fills it through setters and
 * reads it back through getters, with no checks or conversions in between.
 */
package cn.aldevia.park.modules.homepage.model;

/**
 * A community activity or life-service entry shown in the home page banners and lists.
 */
public class CommunityActivity {
    private String title;
    private String imgUrl;
    /**
     * Image given as an int resource value, kept beside imgUrl; an entry that never sets it reads
     * 0.
     */
    private int imgRes;
    private String url;
    private String date;
    private String address;
    /**
     * Count of applicants, stored as given with no range check; an unset entry reads 0.
     */
    private int applicant;
    /**
     * Unset entries read as not finished, because a boolean field starts false.
     */
    private boolean isFinished;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getApplicant() {
        return applicant;
    }

    public void setApplicant(int applicant) {
        this.applicant = applicant;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
