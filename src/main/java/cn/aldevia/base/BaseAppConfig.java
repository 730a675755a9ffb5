/*
 * Holds application-wide settings built through the nested BaseBuilder. Callers chain setters on a
 * builder from newBuilder, build wraps that builder, and every getter reads straight from it. The
 * constructor rejects a builder that has no config adapter, so a built config always has one.
 * createNewBuilder copies the settings into a new builder, so a variant can be built without
 * changing the original's fields. Feature switches are packed into a bit mask, and free-form
 * values live in a string-keyed map read through getDynamicConfigParam.
 */
package cn.aldevia.base;

import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class BaseAppConfig {
  /**
   * The builder is kept, not copied, so later setter calls on that same builder still change what
   * this config returns.
   */
  private BaseBuilder builder;

  public static BaseBuilder newBuilder() {
    return new BaseBuilder();
  }

  protected BaseAppConfig(BaseBuilder builder) {
    if (builder.configAdapter == null) {
      throw new NullPointerException(
          "builder config [" + builder.getClass().getCanonicalName()
              + "] adapter can't be null，call #setConfigAdapter() is required. "
              + "you can set a empty BaseConfigAdapter() if you needn't this adapter");
    }

    // appName defaults to "app" and appIcon to 0, so a builder that never sets an icon logs this
    // warning unless appName was set to empty or null.
    if (!TextUtils.isEmpty(builder.appName) && builder.appIcon == 0) {
      LogUtil.e("warning !!! == == == app name has set but app icon hasn't set == == ==");
    }

    this.builder = builder;
  }

  /**
   * Unchecked cast: the caller's type argument picks the builder type, and a mismatch shows up as
   * ClassCastException where the result is used.
   */
  protected <T extends BaseBuilder> T getBuilder(){
    return (T) builder;
  }

  /**
   * Copies every field through withBuilder. The dynamic map is duplicated, but its values and the
   * config adapter stay shared with this config.
   */
  public BaseBuilder createNewBuilder(){
    return new BaseBuilder(getBuilder());
  }

  public <A extends IBaseConfigAdapterContract> A getConfigAdapter() {
    return (A) builder.configAdapter;
  }

  public String getAppProjectName() {
    return builder.appProjectName;
  }

  public boolean isDebug() {
    return builder.isDebug;
  }

  public String getAppId() {
    return builder.appId;
  }

  public String getAppSecret() {
    return builder.appSecret;
  }

  public String getIosAppId() {
    return builder.iosAppId;
  }

  public String getCorpId() {
    return builder.corpId;
  }

  public String getCorpName() {
    return builder.corpName;
  }

  public String getApkName() {
    return builder.apkName;
  }

  public String getAppName() {
    return builder.appName;
  }

  public String getAppBuildInfo() {
    return builder.appBuildInfo;
  }

  public int getAppVersionCode() {
    return builder.appVersionCode;
  }

  public String getAppVersionName() {
    return builder.appVersionName;
  }

  public int getAppIcon() {
    return builder.appIcon;
  }

  public String getApiHost() {
    return builder.apiHost;
  }

  public int getApiPort() {
    return builder.apiPort;
  }

  public String getCloudHost() {
    return builder.cloudHost;
  }

  public int getCloudPort() {
    return builder.cloudPort;
  }


  public boolean isEnableSSL() {
    return builder.enableSSL;
  }

  public String getAuthResource(){
    return builder.resource;
  }

  public int getAppFlag() {
    return builder.appFlag;
  }

  public boolean hasAppFlag(@BaseBuilder.AppFlag int flag) {
    return CommonUtil.containsFlag(getAppFlag(), flag);
  }

  /**
   * Returns null when no dynamic param was ever added or the key is absent; the cast to T is
   * unchecked.
   */
  public <T> T getDynamicConfigParam(String key) {
    if (builder.dynamicConfigParams != null) {
      return (T) builder.dynamicConfigParams.get(key);
    }

    return null;
  }

  /**
   * A key mapped to null also yields defValue: after addDynamicConfigParam("k", null),
   * getDynamicConfigParam("k", 5) returns 5.
   */
  public <T> T getDynamicConfigParam(String key, T defValue) {
    Object result = getDynamicConfigParam(key);
    return result != null ? (T) result : defValue;
  }

  /**
   * The constructor forbids a null adapter, so the result depends only on whether the adapter is
   * an instance of the given type.
   */
  public boolean isCorrectedConfigAdapterType(Class<? extends IBaseConfigAdapterContract> adapterContractClass) {
    return adapterContractClass.isInstance(getConfigAdapter());
  }

  public static class BaseBuilder<B extends BaseBuilder> {

    /**
     * Each flag is a distinct power of two, so several fit in appFlag at once; AppFlag marks ints
     * that take these values combined.
     */
    public static final int FLAG_APP_CHECK_VERSION_AUTO_DISABLE = 0x1;
    public static final int FLAG_APP_CHECK_VERSION_MANUAL_DISABLE = 0x2;
    public static final int FLAG_APP_CHECK_VERSION_DOWNLOAD_SUPPORTED_DISABLE = 0x4;
    public static final int FLAG_APP_ENABLE_VISITOR_MODE = 0x8;

    @IntDef(flag = true, value = {
        FLAG_APP_CHECK_VERSION_AUTO_DISABLE, FLAG_APP_CHECK_VERSION_MANUAL_DISABLE, FLAG_APP_CHECK_VERSION_DOWNLOAD_SUPPORTED_DISABLE, FLAG_APP_ENABLE_VISITOR_MODE
    }) @Retention(RetentionPolicy.SOURCE) public @interface AppFlag {
    }

    private String appProjectName = "";

    private boolean isDebug = false;

    private String appId = "";

    private String appSecret = "";

    private String iosAppId = "";

    private String corpId = "";

    private String corpName = "";

    private String apkName = "app.apk";

    private String appName = "app";

    private String appBuildInfo = "";

    private int appVersionCode;

    private String appVersionName = "";
    private int appIcon = 0;


    private String apiHost;

    private int apiPort;

    private String cloudHost;

    private int cloudPort;

    private boolean enableSSL;

    private String resource;

    private int appFlag;
    private IBaseConfigAdapterContract configAdapter;

    private Map<String, Object> dynamicConfigParams;

    /**
     * Private, so a fresh builder comes only from BaseAppConfig.newBuilder; the public constructor
     * copies an existing builder instead.
     */
    private BaseBuilder() {

    }

    public BaseBuilder(BaseBuilder builder) {
      this.withBuilder(builder);
    }

    /**
     * Adds to the flags already set instead of replacing them: starting from 0x1, adding 0x8 gives
     * 0x9.
     */
    public B addAppFlag(@AppFlag int flag) {
      this.appFlag = addFlag2Value(this.appFlag, flag);
      return (B) this;
    }

    public B appProjectName(String configName) {
      this.appProjectName = configName;
      return (B) this;
    }

    public B isDebug(boolean isDebug) {
      this.isDebug = isDebug;
      return (B) this;
    }

    public B appId(String appId) {
      this.appId = appId;
      return (B) this;
    }

    public B appSecret(String appSecret) {
      this.appSecret = appSecret;
      return (B) this;
    }

    public B iosAppId(String appId) {
      this.iosAppId = appId;
      return (B) this;
    }

    public B corpId(String corpId) {
      this.corpId = corpId;
      return (B) this;
    }

    public B corpName(String corpName) {
      this.corpName = corpName;
      return (B) this;
    }

    public B apkName(String apkName) {
      this.apkName = apkName;
      return (B) this;
    }

    public B appName(String appName) {
      this.appName = appName;
      return (B) this;
    }

    public B appBuildInfo(String appBuildInfo) {
      this.appBuildInfo = appBuildInfo;
      return (B) this;
    }

    public B appVersionCode(int appVersionCode) {
      this.appVersionCode = appVersionCode;
      return (B) this;
    }

    public B appVersionName(String versionName) {
      this.appVersionName = versionName;
      return (B) this;
    }

    public B appIcon(@IdRes int appIcon) {
      this.appIcon = appIcon;
      return (B) this;
    }

    public B apiHost(String apiHost) {
      this.apiHost = apiHost;
      return (B) this;
    }

    public B apiPort(int apiPort) {
      this.apiPort = apiPort;
      return (B) this;
    }

    public B cloudHost(String cloudHost) {
      this.cloudHost = cloudHost;
      return (B) this;
    }

    public B cloudPort(int cloudPort) {
      this.cloudPort = cloudPort;
      return (B) this;
    }

    public B enableSSL(boolean enableSSL) {
      this.enableSSL = enableSSL;
      return (B) this;
    }

    public B authResource(String resource){
      this.resource = resource;
      return (B) this;
    }

    /**
     * Replaces any earlier value for the key, and logs at error level on every call, even a first
     * insertion where the previous value is null.
     */
    public B addDynamicConfigParam(String key, Object value) {
      if (dynamicConfigParams == null) {
        dynamicConfigParams = new HashMap<>();
      }
      Object result = dynamicConfigParams.put(key, value);
      LogUtil.e("Builder",
          "the dynamic config param value=" + result + " of  key=" + key + " already has been replaced by new value= " + value);

      return (B) this;
    }

    /**
     * Keeps the same map instance. Builders copied earlier are unaffected because withBuilder gave
     * them their own map.
     */
    public B clearDynamicConfigParams() {
      if (dynamicConfigParams != null) {
        dynamicConfigParams.clear();
      }

      return (B) this;
    }

    public B setConfigAdapter(final IBaseConfigAdapterContract configAdapter) {
      this.configAdapter = configAdapter;
      return (B) this;
    }
    /**
     * Overwrites every field from the source. The dynamic map is copied only when the source has
     * one; otherwise this builder keeps its current map.
     */
    public B withBuilder(BaseBuilder builder){
      this.appProjectName = builder.appProjectName;

      this.isDebug = builder.isDebug;
      this.appId = builder.appId;
      this.appSecret = builder.appSecret;
      this.iosAppId = builder.iosAppId;
      this.corpId = builder.corpId;
      this.corpName = builder.corpName;
      this.apkName = builder.apkName;
      this.appName = builder.appName;
      this.appBuildInfo = builder.appBuildInfo;
      this.appVersionCode = builder.appVersionCode;
      this.appVersionName = builder.appVersionName;
      this.appIcon = builder.appIcon;

      this.apiHost = builder.apiHost;
      this.apiPort = builder.apiPort;
      this.cloudHost = builder.cloudHost;
      this.cloudPort = builder.cloudPort;
      this.enableSSL = builder.enableSSL;
      this.resource = builder.resource;
      this.appFlag = builder.appFlag;
      this.configAdapter = builder.configAdapter;

      if(builder.dynamicConfigParams !=null) {
        this.dynamicConfigParams = new HashMap<>(builder.dynamicConfigParams);
      }
      return (B) this;
    }
    /**
     * The constructor throws NullPointerException unless setConfigAdapter was called with a
     * non-null adapter first.
     */
    public BaseAppConfig build() {
      return new BaseAppConfig(this);
    }

    protected int addFlag2Value(int value, @AppFlag int appFlag) {
      return value | appFlag;
    }
    /**
     * Clears only the given bits: removing 0x1 from 0x9 gives 0x8, and removing a flag that is not
     * set leaves the value unchanged.
     */
    protected int removeFlagFromValue(int value,@AppFlag int appFlag){
      return value & ~appFlag;
    }
  }
}
