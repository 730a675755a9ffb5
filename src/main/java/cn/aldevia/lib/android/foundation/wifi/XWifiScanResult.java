/*
 * Holds one Wi-Fi network as seen in a scan or entered by hand, plus connection details (password,
 * netmask, gateway) that are filled in later through setters. An instance is built either from a
 * platform ScanResult, where XWifiUtils turns the raw level into a 0–4 bar and parses the
 * capabilities string into auth and encryption, or from explicit values. Identity rests on SSID
 * and BSSID alone, so a HashSet merges repeated sightings of one access point. It is passed
 * between components as a Parcelable whose write and read orders must stay in step.
 */
package cn.aldevia.lib.android.foundation.wifi;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import cn.aldevia.lib.android.foundation.wifi.constants.WifiAuth;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiEncrypt;

public class XWifiScanResult implements Parcelable {
    private String mSsid;
    private String mPassword;
    private String mBssid;
    private String mNetmask;
    private String mGateway;

    /**
     * Holds a 0–4 bar level when built from a ScanResult, not a raw dBm value; the other
     * constructors store whatever the caller passes.
     */
    private int mRssi;
    private int mFrequency;


    private WifiAuth mAuth;
    private WifiEncrypt mEncryption;
    private boolean mIsHidden;

    /**
     * Delegates to the six-argument constructor; password, netmask and gateway stay null and the
     * network is marked not hidden.
     */
    public XWifiScanResult(ScanResult result) {
        this(
                result.SSID,
                result.BSSID,
                XWifiUtils.calculateSignalLevel(result.level),
                result.frequency,
                XWifiUtils.getAuth(result),
                XWifiUtils.getEncryption(result));
    }

    /**
     * Leaves mFrequency at 0, unlike the six-argument form.
     */
    public XWifiScanResult(String ssid, String bssid, int rssi, WifiAuth auth, WifiEncrypt encryption) {
        this.mSsid = ssid;
        this.mBssid = bssid;
        this.mRssi = rssi;
        this.mAuth = auth;
        this.mEncryption = encryption;
        this.mIsHidden = false;
    }

    public XWifiScanResult(String ssid, String bssid, int rssi, int frequency, WifiAuth auth, WifiEncrypt encryption) {
        this.mSsid = ssid;
        this.mBssid = bssid;
        this.mRssi = rssi;
        this.mFrequency = frequency;
        this.mAuth = auth;
        this.mEncryption = encryption;
        this.mIsHidden = false;
    }

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getBssid() {
        return mBssid;
    }

    public void setBssid(String bssid) {
        this.mBssid = bssid;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public void setFrequency(int frequency) {
        this.mFrequency = frequency;
    }

    public WifiAuth getAuth() {
        return mAuth;
    }

    public void setAuth(WifiAuth auth) {
        this.mAuth = auth;
    }

    public WifiEncrypt getEncryption() {
        return mEncryption;
    }

    public void setEncryption(WifiEncrypt encryption) {
        this.mEncryption = encryption;
    }

    public String getNetmask() {
        return mNetmask;
    }

    public void setNetmask(String netmask) {
        this.mNetmask = netmask;
    }

    public String getGateway() {
        return mGateway;
    }

    public void setGateway(String gateway) {
        this.mGateway = gateway;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setHidden(boolean hidden) {
        this.mIsHidden = hidden;
    }

    /**
     * Overwrites every field except mPassword, so fresh scan data can replace stale data while the
     * password already stored here is kept.
     */
    public void copyWithoutPassword(XWifiScanResult other) {
        mSsid = other.getSsid();
        mBssid = other.getBssid();
        mNetmask = other.getNetmask();
        mGateway = other.getGateway();
        mRssi = other.getRssi();
        mFrequency = other.getFrequency();
        mAuth = other.getAuth();
        mEncryption = other.getEncryption();
        mIsHidden = other.isHidden();
    }

    /**
     * Compares SSID and BSSID only, treating null as equal to null; RSSI, frequency and auth are
     * ignored, so two scans of one access point at different strengths are equal and
     * XWifiScanTask's HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        XWifiScanResult that = (XWifiScanResult) o;

        if (mSsid != null ? !mSsid.equals(that.mSsid) : that.mSsid != null) return false;
        return mBssid != null ? mBssid.equals(that.mBssid) : that.mBssid == null;
    }

    @Override
    public int hashCode() {
        // Must use the same two fields as equals, or hashed collections would put equal objects in
        // different buckets.
        int result = mSsid != null ? mSsid.hashCode() : 0;
        result = 31 * result + (mBssid != null ? mBssid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "XWifiScanResult{" +
                "mSsid='" + mSsid + '\'' +
                ", mPassword='" + mPassword + '\'' +
                ", mBssid='" + mBssid + '\'' +
                ", mNetmask='" + mNetmask + '\'' +
                ", mGateway='" + mGateway + '\'' +
                ", mRssi=" + mRssi +
                ", mFrequency=" + mFrequency +
                ", mAuth=" + mAuth +
                ", mEncryption=" + mEncryption +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order;
     * adding or moving a field needs the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSsid);
        dest.writeString(this.mPassword);
        dest.writeString(this.mBssid);
        dest.writeString(this.mNetmask);
        dest.writeString(this.mGateway);
        dest.writeInt(this.mRssi);
        dest.writeInt(this.mFrequency);
        // Enums are stored as ordinals with -1 for null, so a constant at ordinal n is written as
        // n and read back as values()[n]; reordering WifiAuth or WifiEncrypt constants changes
        // what already parceled data decodes to.
        dest.writeInt(this.mAuth == null ? -1 : this.mAuth.ordinal());
        dest.writeInt(this.mEncryption == null ? -1 : this.mEncryption.ordinal());
        // A boolean goes as a single byte, 1 for hidden and 0 otherwise; on reading, any non-zero
        // byte gives true.
        dest.writeByte(this.mIsHidden ? (byte) 1 : (byte) 0);
    }

    protected XWifiScanResult(Parcel in) {
        this.mSsid = in.readString();
        this.mPassword = in.readString();
        this.mBssid = in.readString();
        this.mNetmask = in.readString();
        this.mGateway = in.readString();
        this.mRssi = in.readInt();
        this.mFrequency = in.readInt();
        int tmpMAuth = in.readInt();
        this.mAuth = tmpMAuth == -1 ? null : WifiAuth.values()[tmpMAuth];
        int tmpMEncryption = in.readInt();
        this.mEncryption = tmpMEncryption == -1 ? null : WifiEncrypt.values()[tmpMEncryption];
        this.mIsHidden = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract: the platform calls createFromParcel to rebuild an
     * instance through the protected constructor and newArray to allocate typed arrays.
     */
    public static final Creator<XWifiScanResult> CREATOR = new Creator<XWifiScanResult>() {
        @Override
        public XWifiScanResult createFromParcel(Parcel source) {
            return new XWifiScanResult(source);
        }

        @Override
        public XWifiScanResult[] newArray(int size) {
            return new XWifiScanResult[size];
        }
    };
}
