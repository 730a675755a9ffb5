/*
 * Holds one device's record, in two groups of fields: local link values (WiFi and protocol
 * version, encryption parameters, the bound flag) and cloud values (id, name, activation,
 * firmware, role and similar). The MAC address, product id and device tag live in the single
 * MacPidHelper, and equals, isFieldEquals and generateHashCode compare or hash that helper alone.
 * Two records with the same MAC and product id therefore match even when their other fields
 * differ. generateInstance parses a JSON object into a new record and, when the pairing id and key
 * are both present, registers a cloud pairing session for that MAC; putJson does the reverse and
 * reads that session back by MAC. mergeWithCoreDevice and mergeCoreDeviceCloudField each copy one
 * field group into an existing record.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;

/**
 * 元数据模型
 * <p/>
 * 包含连接和绑定等HL层必要的基础字段，以及名称，序列号等平台下发会改动的字段
 */
public class XLinkCoreDevice extends AbsTransmitModel<XLinkCoreDevice>
        implements CoreDeviceContact.XLinkDeviceReader, CoreDeviceContact.XLinkDeviceWriter<XLinkCoreDevice> {

    /**
     * Keys shared by generateInstance and putJson; renaming one on a single side breaks reading
     * records that the other side wrote.
     */
    public static final String JSON_FIELD_SUBSCRIBE_DATE = "subscribe_date";
    public static final String JSON_FIELD_IS_ACTIVE = "is_active";
    public static final String JSON_FIELD_ROLE = "role";
    public static final String JSON_FIELD_LAST_LOGIN = "last_login";
    public static final String JSON_FIELD_FIRMWARE_MOD = "firmware_mod";
    public static final String JSON_FIELD_ACTIVE_CODE = "active_code";
    public static final String JSON_FIELD_ACTIVE_DATE = "active_date";
    public static final String JSON_FIELD_IS_ONLINE = "is_online";
    public static final String JSON_FIELD_MCU_VERSION = "mcu_version";
    public static final String JSON_FIELD_FIRMWARE_VERSION = "firmware_version";
    public static final String JSON_FIELD_SOURCE = "source";
    public static final String JSON_FIELD_MAC = "mac";
    public static final String JSON_FIELD_MCU_MOD = "mcu_mod";
    public static final String JSON_FIELD_PRODUCT_ID = "product_id";
    public static final String JSON_FIELD_NAME = "name";
    public static final String JSON_FIELD_AUTHORIZE_CODE = "authorize_code";
    public static final String JSON_FIELD_ID = "id";
    public static final String JSON_FIELD_AUTHORITY = "authority";
    public static final String JSON_FIELD_SOFT_INIT_DATE = "soft_init_date";
    public static final String JSON_FIELD_SN = "sn";
    public static final String JSON_FIELD_PAIRING_ID = "pairing_id";
    public static final String JSON_FIELD_PAIRING_KEY = "pairing_key";
    public static final String JSON_FIELD_SUPPORT_FLAG = "supported_flag";
    public static final String JSON_FIELD_IS_GATEAWY_DEVICE = "is_gateway_device";
    public static final String JSON_FIELD_GATEWAY_ID = "gateway_id";

    /**
     * Final, so copy() assigns the helper's inner fields instead of replacing it; MAC, product id
     * and tag held here drive equals and hashCode.
     */
    protected final MacPidHelper mMacPidHelper = new MacPidHelper();

    /**
     * putJson writes none of mWifiVersion through mDHType, so they are lost in a JSON round trip;
     * mergeWithCoreDevice updates every one of them except mWifiVersion, and copy() copies them
     * all.
     */
    protected int mWifiVersion;     // WiFi版本
    protected byte mProtocolVersion;   // 协议版本
    protected int mDeviceType;
    protected boolean mBound;     // 设备是否绑定了桥接等设备 true 已绑定  false 未绑定
    private short mMaxKeyExchangeParamLength;   // 设备支持加密通信最大参数长度
    private byte mSuppertedEncryptType; //支持的加密类型
    private int mDHType;
    /**
     * Read by generateInstance from the hex string under supported_flag; copy(),
     * mergeWithCoreDevice and getSupportedFlag pass the array reference, so records can end up
     * sharing one array.
     */
    private byte[] mSupportedFlag;

    //CloudField
    protected int mDeviceId; /**平台分配的设备ID（注册时获虚拟ID（0x00表示未注册））*/
    protected String mDeviceName;
    protected boolean mIsActive; // 引用设备的用户账号是否已经激活此设备
    protected String mActiveDate;
    protected boolean mIsOnline;
    protected String mLastLogin;
    protected String mActiveCode;
    protected String mAuthorizeCode;
    protected String mMcuMod;
    protected String mMcuVersion;
    protected String mFirmwareMod;
    protected String mFirmwareVersion;
    protected int mRole; // 用户在设备的ACL下最大权限
    protected String mAuthority;
    protected String mSN;
    /**
     * Serialized under the key source; mergeCoreDeviceCloudField does not copy it.
     */
    private int mSubscriptionSource;
    protected String mSubscribedDate;
    protected String mSoftInitDate;

    protected boolean mIsGatewayDevice;/**是否网关设备*/
    protected int mGatewayId;/**所属网关Id*/

    public XLinkCoreDevice() {
        super();
    }

    /**
     * Fills this record from a JSON string through the inherited updateModel; may throw
     * IllegalArgumentException, as declared.
     */
    protected XLinkCoreDevice(String json) throws IllegalArgumentException {
        updateModel(json);
    }

    /**
     * Copies every local and cloud field from source to target, taking the same fields whatever
     * isFullCopy is.
     */
    @Override
    protected void copy(XLinkCoreDevice target, XLinkCoreDevice source, boolean isFullCopy) {
        target.mWifiVersion = source.mWifiVersion;
        target.mProtocolVersion = source.mProtocolVersion;
        target.mDeviceType = source.mDeviceType;
        target.mBound = source.mBound;
        target.mMaxKeyExchangeParamLength = source.mMaxKeyExchangeParamLength;
        target.mSuppertedEncryptType = source.mSuppertedEncryptType;
        target.mDHType = source.mDHType;
        target.mSupportedFlag = source.mSupportedFlag;

        target.mDeviceId = source.mDeviceId;
        target.mDeviceName = source.mDeviceName;
        target.mIsActive = source.mIsActive;
        target.mActiveDate = source.mActiveDate;
        target.mIsOnline = source.mIsOnline;
        target.mLastLogin = source.mLastLogin;
        target.mActiveCode = source.mActiveCode;
        target.mAuthorizeCode = source.mAuthorizeCode;
        target.mMcuMod = source.mMcuMod;
        target.mMcuVersion = source.mMcuVersion;
        target.mFirmwareMod = source.mFirmwareMod;
        target.mFirmwareVersion = source.mFirmwareVersion;
        target.mRole = source.mRole;
        target.mAuthority = source.mAuthority;
        target.mSN = source.mSN;
        target.mSubscriptionSource = source.mSubscriptionSource;
        target.mSubscribedDate = source.mSubscribedDate;
        target.mSoftInitDate = source.mSoftInitDate;
        target.mIsGatewayDevice = source.mIsGatewayDevice;
        target.mGatewayId = source.mGatewayId;

        // Assigns the helper's byte and string MAC forms directly instead of calling
        // setMacAddress, so target keeps exactly the source's pair.
        target.mMacPidHelper.mMac = source.mMacPidHelper.mMac;
        target.mMacPidHelper.mMacAddress = source.mMacPidHelper.mMacAddress;
        target.mMacPidHelper.mProductId = source.mMacPidHelper.mProductId;
        target.mMacPidHelper.mDeviceTag = source.mMacPidHelper.mDeviceTag;
    }

    /**
     * Returns a new record; a null json gives a record holding only default values. Optional keys
     * are read with opt* calls and fall back to those calls' defaults when absent.
     */
    @Override
    protected XLinkCoreDevice generateInstance(JSONObject json) {
        XLinkCoreDevice device = new XLinkCoreDevice();
        if (json != null) {
            device.mSubscribedDate = json.optString(JSON_FIELD_SUBSCRIBE_DATE);
            // is_active goes through CommonUtil.convertObject2Boolean with true as its second
            // argument, unlike is_online, which uses optBoolean.
            device.mIsActive = CommonUtil.convertObject2Boolean(json.opt(JSON_FIELD_IS_ACTIVE), true);
            device.mRole = json.optInt(JSON_FIELD_ROLE);
            device.mLastLogin = json.optString(JSON_FIELD_LAST_LOGIN);
            device.mFirmwareMod = json.optString(JSON_FIELD_FIRMWARE_MOD);
            device.mActiveCode = json.optString(JSON_FIELD_ACTIVE_CODE);
            device.mActiveDate = json.optString(JSON_FIELD_ACTIVE_DATE);
            device.mIsOnline = json.optBoolean(JSON_FIELD_IS_ONLINE);
            device.mMcuVersion = json.optString(JSON_FIELD_MCU_VERSION);
            device.mFirmwareVersion = json.optString(JSON_FIELD_FIRMWARE_VERSION);
            device.mSubscriptionSource = json.optInt(JSON_FIELD_SOURCE);
            device.mMcuMod = json.optString(JSON_FIELD_MCU_MOD);
            device.mDeviceName = json.optString(JSON_FIELD_NAME);
            device.mAuthorizeCode = json.optString(JSON_FIELD_AUTHORIZE_CODE);
            device.mDeviceId = json.optInt(JSON_FIELD_ID);
            device.mAuthority = json.optString(JSON_FIELD_AUTHORITY);
            device.mSoftInitDate = json.optString(JSON_FIELD_SOFT_INIT_DATE);
            device.mSN = json.optString(JSON_FIELD_SN);
            String flag = json.optString(JSON_FIELD_SUPPORT_FLAG);
            device.mSupportedFlag = ByteUtil.hexToBytes(flag);
            device.mIsGatewayDevice = json.optBoolean(JSON_FIELD_IS_GATEAWY_DEVICE);
            device.mGatewayId = json.optInt(JSON_FIELD_GATEWAY_ID);

            // mac and product_id are read with getString, unlike every other key, so they are
            // treated as required. The MAC is set before the pairing step because the session is
            // keyed by getMacAddress().
            String macAddress = json.getString(JSON_FIELD_MAC);
            device.setMacAddress(macAddress);
            String productId = json.getString(JSON_FIELD_PRODUCT_ID);
            device.setProductId(productId);

            String pairingId = json.optString(JSON_FIELD_PAIRING_ID);
            String pairingKey = json.optString(JSON_FIELD_PAIRING_KEY);
            // Both pairing values must be non-empty. pairing_id is a decimal string parsed with
            // Integer.parseInt and cut to a short; for example, "300" gives 300. pairing_key is
            // hex. Parsing has the side effect of registering a pairing session with
            // XLinkCoreDeviceManager.
            if (StringUtil.isAllNotEmpty(pairingId, pairingKey)) {
                short pairingIdShort16bit =
                        ByteUtil.intSubLastShort(Integer.parseInt(pairingId));
                byte[] pairingKeyBytes =
                        ByteUtil.hexToBytes(pairingKey);
                XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(device.getMacAddress(), pairingIdShort16bit, pairingKeyBytes);
            }
        }
        return device;
    }

    /**
     * The pairing id and key come from CoreDeviceHelper's session for the current MAC, not from
     * fields of this object, so the output reflects whatever session exists when this runs. MAC
     * and product id are put unwrapped, straight from the helper.
     */
    @Override
    protected void putJson(JsonBuilder builder) {
        int pairingId = ByteUtil.unshortToInt(CoreDeviceHelper.getPairingSessionId(getMacAddress()));
        byte[] pairingKey = CoreDeviceHelper.getPairingSessionKey(getMacAddress());
        builder.put(JSON_FIELD_SUBSCRIBE_DATE, StringUtil.wrapEmptyString(mSubscribedDate))
                .put(JSON_FIELD_IS_ACTIVE, StringUtil.wrapEmptyString(mIsActive))
                .put(JSON_FIELD_ROLE, StringUtil.wrapEmptyString(mRole))
                .put(JSON_FIELD_LAST_LOGIN, StringUtil.wrapEmptyString(mLastLogin))
                .put(JSON_FIELD_FIRMWARE_MOD, StringUtil.wrapEmptyString(mFirmwareMod))
                .put(JSON_FIELD_ACTIVE_CODE, StringUtil.wrapEmptyString(mActiveCode))
                .put(JSON_FIELD_ACTIVE_DATE, StringUtil.wrapEmptyString(mActiveDate))
                .put(JSON_FIELD_IS_ONLINE, StringUtil.wrapEmptyString(mIsOnline))
                .put(JSON_FIELD_MCU_VERSION, StringUtil.wrapEmptyString(mMcuVersion))
                .put(JSON_FIELD_FIRMWARE_VERSION, StringUtil.wrapEmptyString(mFirmwareVersion))
                .put(JSON_FIELD_SOURCE, StringUtil.wrapEmptyString(mSubscriptionSource))
                .put(JSON_FIELD_MAC, mMacPidHelper.getMacAddress())
                .put(JSON_FIELD_MCU_MOD, StringUtil.wrapEmptyString(mMcuMod))
                .put(JSON_FIELD_PRODUCT_ID, mMacPidHelper.getProductId())
                .put(JSON_FIELD_NAME, StringUtil.wrapEmptyString(mDeviceName))
                .put(JSON_FIELD_AUTHORIZE_CODE, StringUtil.wrapEmptyString(mAuthorizeCode))
                .put(JSON_FIELD_ID, StringUtil.wrapEmptyString(mDeviceId))
                .put(JSON_FIELD_AUTHORITY, StringUtil.wrapEmptyString(mAuthority))
                .put(JSON_FIELD_SOFT_INIT_DATE, StringUtil.wrapEmptyString(mSoftInitDate))
                .put(JSON_FIELD_SN, StringUtil.wrapEmptyString(mSN))
                .put(JSON_FIELD_PAIRING_ID, StringUtil.wrapEmptyString(pairingId))
                .put(JSON_FIELD_PAIRING_KEY, ByteUtil.bytesToHex(pairingKey))
                .put(JSON_FIELD_SUPPORT_FLAG, StringUtil.wrapEmptyString(mSupportedFlag))
                .put(JSON_FIELD_IS_GATEAWY_DEVICE, StringUtil.wrapEmptyString(mIsGatewayDevice))
                .put(JSON_FIELD_GATEWAY_ID, StringUtil.wrapEmptyString(mGatewayId));
    }

    @Override
    protected boolean isFieldEquals(XLinkCoreDevice o) {
        // Equality here rests only on the MAC/product-id helper.
        return o.mMacPidHelper.equals(this.mMacPidHelper);
    }

    @Override
    protected int generateHashCode(int result) {
        // Returns the helper's hash and ignores the passed-in result, which keeps hashCode
        // consistent with equals.
        return mMacPidHelper.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The cast runs only after CommonUtil.isClassEquals accepts o against this record's
        // runtime class.
        if (CommonUtil.isClassEquals(getClass(), o)) {
            XLinkCoreDevice other = (XLinkCoreDevice) o;
            return this.mMacPidHelper.equals(other.mMacPidHelper);
        }
        return false;
    }

    @Override
    public String toString() {
        // Reuses putJson, so it also reads the pairing session by MAC, then adds three local
        // fields that putJson leaves out.
        JsonBuilder builder = new JsonBuilder();
        putJson(builder);
        builder.put("wifiVersion", StringUtil.wrapEmptyString(mWifiVersion))
                .put("maxKeyExchangeParamLength", StringUtil.wrapEmptyString(mMaxKeyExchangeParamLength))
                .put("supportedEncryptType", StringUtil.wrapEmptyString(mSuppertedEncryptType));
        return builder.toString();
    }

    /**
     * Merges local link fields from another record; it does nothing for null or for this same
     * object. The device id is taken only when nonzero: with this id 1234, an incoming 0 leaves
     * 1234, while an incoming 5678 replaces it. WiFi version and the other cloud fields stay as
     * they are.
     */
    public void mergeWithCoreDevice(XLinkCoreDevice device) {
        if (device == this || device == null) {
            return;
        }
        this.mMacPidHelper.setMacAddress(device.mMacPidHelper.getMacAddress());
        this.mMacPidHelper.setProductId(device.mMacPidHelper.getProductId());
        this.setDeviceType(device.getDeviceType());
        this.setBound(device.isBound());
        this.setProtocolVersion(device.getProtocolVersion());
        this.setMaxKeyExchangeParamLength(device.getMaxKeyExchangeParamLength());
        this.setSuppertedEncryptType(device.getSuppertedEncryptType());
        this.setSupportedFlag(device.getSupportedFlag());
        this.setDHType(device.getDHType());
        if (device.getDeviceId() != 0)
            this.setDeviceId(device.getDeviceId());
    }

    /**
     * Overwrites MAC, product id and cloud fields, including the device id even when it is 0. It
     * skips mIsOnline and mSubscriptionSource, which keep this record's values, and leaves the
     * local link fields alone.
     */
    protected void mergeCoreDeviceCloudField(XLinkCoreDevice device) {
        if (device == this || device == null) {
            return;
        }
        this.mMacPidHelper.setMacAddress(device.mMacPidHelper.getMacAddress());
        this.mMacPidHelper.setProductId(device.mMacPidHelper.getProductId());

        this.mDeviceId = device.mDeviceId;
        this.mDeviceName = device.mDeviceName;
        this.mIsActive = device.mIsActive;
        this.mActiveDate = device.mActiveDate;
        this.mLastLogin = device.mLastLogin;
        this.mActiveCode = device.mActiveCode;
        this.mAuthorizeCode = device.mAuthorizeCode;
        this.mMcuMod = device.mMcuMod;
        this.mMcuVersion = device.mMcuVersion;
        this.mFirmwareMod = device.mFirmwareMod;
        this.mFirmwareVersion = device.mFirmwareVersion;
        this.mRole = device.mRole;
        this.mAuthority = device.mAuthority;
        this.mSN = device.mSN;
        this.mSubscribedDate = device.mSubscribedDate;
        this.mSoftInitDate = device.mSoftInitDate;
        this.mIsGatewayDevice = device.mIsGatewayDevice;
        this.mGatewayId = device.mGatewayId;
    }

    @Deprecated
    public void setMac(byte[] mac) {
        String macAddress = ByteUtil.bytesToHex(mac);
        this.mMacPidHelper.setMacAddress(macAddress);
    }

    public byte[] getMac() {
        return mMacPidHelper.getMac();
    }

    public int getWifiVersion() {
        return mWifiVersion;
    }

    public void setWifiVersion(int wifiVersion) {
        this.mWifiVersion = wifiVersion;
    }

    public byte getProtocolVersion() {
        return mProtocolVersion;
    }

    public void setProtocolVersion(byte protocolVersion) {
        this.mProtocolVersion = protocolVersion;
    }

    @Deprecated
    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        this.mDeviceType = deviceType;
    }

    public boolean isBound() {
        return mBound;
    }

    public void setBound(boolean bound) {
        this.mBound = bound;
    }

    public short getMaxKeyExchangeParamLength() {
        return mMaxKeyExchangeParamLength;
    }

    public void setMaxKeyExchangeParamLength(short maxKeyExchangeParamLength) {
        mMaxKeyExchangeParamLength = maxKeyExchangeParamLength;
    }

    public byte getSuppertedEncryptType() {
        return mSuppertedEncryptType;
    }

    public void setSuppertedEncryptType(byte suppertedEncryptType) {
        mSuppertedEncryptType = suppertedEncryptType;
    }

    /**
     * Returns the internal array itself, so a caller that changes its bytes changes this record.
     */
    public byte[] getSupportedFlag() {
        return mSupportedFlag;
    }

    public void setSupportedFlag(byte[] supportedFlag) {
        mSupportedFlag = supportedFlag;
    }

    public int getDHType() {
        return mDHType;
    }

    public void setDHType(int DHType) {
        this.mDHType = DHType;
    }

    @Override
    public String getMacAddress() {
        return mMacPidHelper.getMacAddress();
    }

    @Override
    public String getProductId() {
        return mMacPidHelper.getProductId();
    }

    @Override
    public String getDeviceTag() {
        return mMacPidHelper.getDeviceTag();
    }

    @Override
    public int getDeviceId() {
        return mDeviceId;
    }

    @Override
    public String getDeviceName() {
        return mDeviceName;
    }

    @Override
    public boolean isActive() {
        return mIsActive;
    }

    @Override
    public String getActiveDate() {
        return mActiveDate;
    }

    @Override
    public boolean isOnline() {
        return mIsOnline;
    }

    @Override
    public String getLastLogin() {
        return mLastLogin;
    }

    @Override
    public String getActiveCode() {
        return mActiveCode;
    }

    @Override
    public String getAuthorizeCode() {
        return mAuthorizeCode;
    }

    @Override
    public String getMcuMod() {
        return mMcuMod;
    }

    @Override
    public String getMcuVersion() {
        return mMcuVersion;
    }

    @Override
    public String getFirmwareMod() {
        return mFirmwareMod;
    }

    @Override
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @Override
    public int getRole() {
        return mRole;
    }

    @Override
    public String getAuthority() {
        return mAuthority;
    }

    @Override
    public String getSN() {
        return mSN;
    }

    @Override
    public int getSubscriptionSource() {
        return mSubscriptionSource;
    }

    @Override
    public String getSubscribedDate() {
        return mSubscribedDate;
    }

    @Override
    public String getSoftInitDate() {
        return mSoftInitDate;
    }

    @Override
    public boolean isGatewayDevice() {
        return mIsGatewayDevice;
    }

    @Override
    public int getGatewayId() {
        return mGatewayId;
    }

    @Override
    public XLinkCoreDevice setMacAddress(String macAddress) {
        this.mMacPidHelper.setMacAddress(macAddress);
        return this;
    }

    @Override
    public XLinkCoreDevice setProductId(String productId) {
        this.mMacPidHelper.setProductId(productId);
        return this;
    }

    @Override
    public XLinkCoreDevice setDeviceId(int id) {
        this.mDeviceId = id;
        return this;
    }

    @Override
    public XLinkCoreDevice setDeviceName(String name) {
        this.mDeviceName = name;
        return this;
    }

    @Override
    public XLinkCoreDevice setIsActive(boolean isActive) {
        this.mIsActive = isActive;
        return this;
    }

    @Override
    public XLinkCoreDevice setActiveDate(String activeDate) {
        this.mActiveDate = activeDate;
        return this;
    }

    @Override
    public XLinkCoreDevice setIsOnline(boolean isOnline) {
        mIsOnline = isOnline;
        return this;
    }

    @Override
    public XLinkCoreDevice setLastLogin(String lastLogin) {
        mLastLogin = lastLogin;
        return this;
    }

    @Override
    public XLinkCoreDevice setActiveCode(String activeCode) {
        this.mActiveCode = activeCode;
        return this;
    }

    @Override
    public XLinkCoreDevice setAuthorizeCode(String authorizeCode) {
        this.mAuthorizeCode = authorizeCode;
        return this;
    }

    @Override
    public XLinkCoreDevice setMcuMod(String mcuMod) {
        this.mMcuMod = mcuMod;
        return this;
    }

    @Override
    public XLinkCoreDevice setMcuVersion(String mcuVersion) {
        this.mMcuVersion = mcuVersion;
        return this;
    }

    @Override
    public XLinkCoreDevice setFirmwareMod(String firmwareMod) {
        this.mFirmwareMod = firmwareMod;
        return this;
    }

    @Override
    public XLinkCoreDevice setFirmwareVersion(String firmwareVersion) {
        this.mFirmwareVersion = firmwareVersion;
        return this;
    }

    @Override
    public XLinkCoreDevice setRole(int role) {
        this.mRole = role;
        return this;
    }

    @Override
    public XLinkCoreDevice setAuthority(String authority) {
        this.mAuthority = authority;
        return this;
    }

    @Override
    public XLinkCoreDevice setSN(String sn) {
        this.mSN = sn;
        return this;
    }

    @Override
    public XLinkCoreDevice setSubscriptionSource(int sub) {
        mSubscriptionSource = sub;
        return this;
    }

    @Override
    public XLinkCoreDevice setSubscribedDate(String subDate) {
        this.mSubscribedDate = subDate;
        return this;
    }

    @Override
    public XLinkCoreDevice setSoftIniDate(String iniDate) {
        this.mSoftInitDate = iniDate;
        return this;
    }

    @Override
    public XLinkCoreDevice setIsGatewayDevice(boolean isGatewayDevice) {
        this.mIsGatewayDevice = isGatewayDevice;
        return this;
    }

    @Override
    public XLinkCoreDevice setGatewayId(int gatewayId) {
        this.mGatewayId = gatewayId;
        return this;
    }
}
