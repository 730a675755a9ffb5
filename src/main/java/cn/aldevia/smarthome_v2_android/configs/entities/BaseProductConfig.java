/*
 * Holds one product's configuration as Gson reads it from JSON, with the keys set by
 * @SerializedName, and keeps it Serializable, with nested Attach, Guide, Imgs and SubscribedMode
 * value types. getId derives the effective ID from source, while equals, hashCode and copyBaseInfo
 * work on the raw id field. copyBaseInfo lays another config's non-null fields over this one by
 * reference. clone makes a copy whose lists and nested objects are copied one level deep, so the
 * two together build variants of a config without touching the original. The Imgs getters fall
 * back to the product icon when a specific picture is unset.
 */
package cn.aldevia.smarthome_v2_android.configs.entities;

import android.text.TextUtils;

import cn.aldevia.base.BaseApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 设备产品配置基本类
 */

public class BaseProductConfig implements Serializable, Cloneable {
    @SerializedName("id")
    private String id;//产品ID
    @SerializedName("name")
    private String name;//名称
    /**
     * There is no annotation here, so under Gson's default naming the JSON key is the field name
     * itself. The same holds for description, source, guide, imgs and attach.
     */
    private String type;//产品类型
    @SerializedName("target_project")
    private List<String> targetProject;//目标项目
    @SerializedName("subscribed_type")
    private SubscribedMode subscribedMode;//订阅方式
    private String description;//描述
    /**
     * Compared against the ProductConfigPlatformType constants; only TUYA changes what getId
     * returns.
     */
    private String source;//平台 1: a.设备平台的，平台ID为xlink 2: b.阿里小智的，平台ID为ALI
    private Guide guide;//引导
    private Imgs imgs;
    private Attach attach;//额外属性
    @SerializedName("model_tag")
    private List<String> modelTag;

    /**
     * 获取实体字段id
     *  注意：平台为TUYA的设备产品Id需要默认加上企业ID
     */
    public String getId() {
        // TextUtils.equals treats a null source as unequal to TUYA, so null takes the raw-id
        // branch. For TUYA the app's corp ID is put in front: corp ID "C1" and id "42" give
        // "C142". id must be non-null here, since String.concat throws on a null argument.
        if (TextUtils.equals(source, ProductConfigPlatformType.TUYA)) {
            return BaseApplication.getInstance().getAppConfig().getCorpId().concat(id);
        }
        return id;
    }

    /**
     * 获取原始Id
     */
    public String getOriginalId() {
        // Unlike getId, this adds no prefix whatever the source; it is the value that equals,
        // hashCode and copyBaseInfo work with.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getTargetProject() {
        return targetProject;
    }

    public void setTargetProject(List<String> targetProject) {
        this.targetProject = targetProject;
    }

    public SubscribedMode getSubscribedMode() {
        return subscribedMode;
    }

    public void setSubscribedMode(SubscribedMode subscribedMode) {
        this.subscribedMode = subscribedMode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Guide getGuide() {
        return guide;
    }

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    public Imgs getImgs() {
        return imgs;
    }

    public void setImgs(Imgs imgs) {
        this.imgs = imgs;
    }

    public Attach getAttach() {
        return attach;
    }

    public void setAttach(Attach attach) {
        this.attach = attach;
    }


    public List<String> getModelTag() {
        return modelTag;
    }

    public void setModelTag(List<String> modelTag) {
        this.modelTag = modelTag;
    }

    /**
     * id is always copied, even when it is null. Every other field is copied only when the source
     * value is non-null, so unset fields keep this object's values. Values are assigned by
     * reference, so lists and nested objects end up shared with the argument, and a null argument
     * throws NullPointerException.
     */
    public void copyBaseInfo(BaseProductConfig baseProductConfig) {
        setId(baseProductConfig.id);
        if (baseProductConfig.getName() != null) {
            setName(baseProductConfig.name);
        }
        if (baseProductConfig.getType() != null) {
            setType(baseProductConfig.type);
        }
        if (baseProductConfig.getTargetProject() != null) {

            setTargetProject(baseProductConfig.targetProject);
        }
        if (baseProductConfig.getSubscribedMode() != null) {
            setSubscribedMode(baseProductConfig.subscribedMode);
        }
        if (baseProductConfig.getDescription() != null) {
            setDescription(baseProductConfig.description);
        }
        if (baseProductConfig.getSource() != null) {
            setSource(baseProductConfig.source);
        }
        if (baseProductConfig.getGuide() != null) {
            setGuide(baseProductConfig.guide);
        }
        if (baseProductConfig.getImgs() != null) {
            setImgs(baseProductConfig.imgs);
        }
        if (baseProductConfig.getAttach() != null) {
            setAttach(baseProductConfig.attach);
        }

        if (baseProductConfig.getModelTag() != null) {
            setModelTag(baseProductConfig.modelTag);
        }
    }

    /**
     * Object.clone first copies every field by reference. The steps below then swap the mutable
     * members for copies, so editing the clone's lists or nested objects leaves this instance
     * alone. The copies go one level deep: Guide, Imgs and Attach are copied field by field.
     */
    @Override
    protected BaseProductConfig clone() throws CloneNotSupportedException {
        // super.clone works because the class implements Cloneable, and it keeps the runtime
        // class. For a ProductConfig the result is therefore a ProductConfig with its subclass
        // fields already copied.
        BaseProductConfig baseProductConfig = (BaseProductConfig) super.clone();
        if (subscribedMode != null) {
            baseProductConfig.subscribedMode = subscribedMode.clone();
        }
        if (targetProject != null) {
            // new ArrayList gives the clone its own list; the strings inside are immutable, so
            // sharing them is harmless.
            baseProductConfig.targetProject = new ArrayList<>(targetProject);
        }
        if (guide != null) {
            baseProductConfig.guide = guide.clone();
        }
        if (imgs != null) {
            baseProductConfig.imgs = imgs.clone();
        }

        if (attach != null) {
            baseProductConfig.attach = attach.clone();
        }
        if (modelTag != null) {
            baseProductConfig.modelTag = new ArrayList<>(modelTag);
        }
        return baseProductConfig;
    }

    /**
     * Equality uses only the raw id, not the prefixed getId value. Because getClass is used rather
     * than instanceof, a ProductConfig never equals a plain BaseProductConfig with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseProductConfig that = (BaseProductConfig) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Kept consistent with equals: both depend on id alone, so configs with the same id count as
     * one key in hash sets and maps whatever their other fields.
     */
    @Override
    public int hashCode() {

        // Objects.hash wraps id in an array, so the result is 31 plus id's hashCode, or 31 when id
        // is null.
        return Objects.hash(id);
    }

    /**
     * 额外属性
     */
    public static class Attach implements Serializable, Cloneable{

        /**
         * Java serialization accepts stored Attach objects only while this value stays unchanged;
         * changing it makes older serialized copies fail to load.
         */
        private static final long serialVersionUID = -6111143399452079104L;

        @SerializedName("ali_pkey")
        private String  aliPkey;

        /**
         * No annotation, so the JSON key is params under Gson's default naming.
         */
        private String params;

        public String getAliPkey() {
            return aliPkey;
        }

        public void setAliPkey(String aliPkey) {
            this.aliPkey = aliPkey;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        /**
         * A shallow copy is complete here because both fields are immutable strings.
         */
        @Override
        protected Attach clone() throws CloneNotSupportedException {
            return (Attach) super.clone();
        }
    }

    /**
     * 引导
     */
    public static class Guide implements Serializable, Cloneable{
        /**
         * Same role as in Attach: it must stay fixed for stored Guide objects to read back.
         */
        private static final long serialVersionUID = 7580330270783618645L;
        @SerializedName("intro_text")
        private String introText;//引导文字
        @SerializedName("intro_img")
        private List<String> introImg;//引导图片链接

        public String getIntroText() {
            return introText;
        }

        public void setIntroText(String introText) {
            this.introText = introText;
        }

        public List<String> getIntroImg() {
            return introImg;
        }

        public void setIntroImg(List<String> introImg) {
            this.introImg = introImg;
        }

        /**
         * Copies field by field, so the introImg list object is shared between the original and
         * the clone.
         */
        @Override
        protected Guide clone() throws CloneNotSupportedException {
            return (Guide) super.clone();
        }
    }


    /**
     * 图片资源
     */
    public static class Imgs implements Serializable, Cloneable{
        private static final long serialVersionUID = -8297904177647725085L;
        private String offline;//设备离线图片
        @SerializedName("product_icon")
        private String productIcon;//产品默认图片
        private String close;//关闭图片
        private String open;//开启图片

        public String getOffline() {
            // Only null falls back to productIcon; an empty string is returned as it is. The
            // fallback itself is null when product_icon is unset.
            return offline == null ? getProductIcon() : offline;
        }

        public void setOffline(String offline) {
            this.offline = offline;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public String getClose() {
            // Same null-only fallback to productIcon as getOffline.
            return close == null ? getProductIcon() : close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            // Same null-only fallback to productIcon as getOffline.
            return open == null ? getProductIcon() : open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        @Override
        protected Imgs clone() throws CloneNotSupportedException {
            // All four fields are strings, so the shallow copy shares nothing mutable.
            return (Imgs) super.clone();
        }
    }

    public static class SubscribedMode implements Serializable, Cloneable{
        @SerializedName("method")
        private String method; // 订阅方式，目前有 lowercase 、 sn 、scan、qrcode、input_sn。
                                // lowercase（小写小写PK+DN ） 、sn、 input_sn （手动输入sn ）
                                // scan（扫描二维码 1.sn 2.ailkey+aliDn）；
        @SerializedName("params")
        private String params;//嵌入式方式，根据SubscribedMode方式的不同有不同的参数，目前取值
                               // number_ps（sn号+商品ID+空）；
                               // amount(小写ps+dn）

        public SubscribedMode() {
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        /**
         * Public and with no throws clause, so BaseProductConfig.clone can call it without
         * handling CloneNotSupportedException for this type.
         */
        @Override
        public SubscribedMode clone(){
            try {
                return (SubscribedMode) super.clone();
            } catch (CloneNotSupportedException e) {
                SubscribedMode copy = new SubscribedMode();
                copy.method = this.method;
                copy.params = this.params;

                return this;
            }
        }
    }

}
