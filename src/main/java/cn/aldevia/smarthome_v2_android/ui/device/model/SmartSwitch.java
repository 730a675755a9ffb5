/*
 * Models a wall switch with one to four ways, each holding an on/off flag. The constructor sets
 * the way count from product-config tags and, from the cached thing model, the property name way
 * one uses, storing it in firstSwitchKey. Incoming attributes flow through initPropertyState into
 * the flags. setDevicePropertiesWithValue copies the flags out into an attribute map, and
 * resetPropertiesAfterEndTransaction reads such a map back into the flags. Every read of way one
 * accepts both firstSwitchKey and the shared static name, and every way-one write uses
 * firstSwitchKey.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.text.TextUtils;

import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;

import java.util.Map;

public class SmartSwitch extends AbsParticularDeviceModel {
    /**
     * Not final: the constructor may rewrite this to the plain single-switch name, for the page of
     * the SmartSwitch built last. Each instance keeps its own name in firstSwitchKey and takes this
     * name as its way one too.
     */
    public static String PROPERTY_FIRST_SWITCH = "PowerSwitch_1";
    public static String PROPERTY_SECOND_SWITCH = "PowerSwitch_2";
    public static String PROPERTY_THIRD_SWITCH = "PowerSwitch_3";
    public static String PROPERTY_FOURTH_SWITCH = "PowerSwitch_4";

    /**
     * Fixed candidates for way one's name: PowerSwitch_1 when the thing model defines that
     * attribute, else the plain PowerSwitch.
     */
    private static final String PROPERTY_STANDARD_POWER_SWITCH = "PowerSwitch";
    private static final String PROPERTY_STANDARD_ONE_SWITCH = "PowerSwitch_1";
    private static final String PROPERTY_STANDARD_TWO_SWITCH = "PowerSwitch_2";
    private static final String PROPERTY_STANDARD_THREE_SWITCH = "PowerSwitch_3";
    private static final String PROPERTY_STANDARD_FOUR_SWITCH = "PowerSwitch_4";

    public static final String FIRST_WAY_DEFAULT_NAME = "电源开关_1";
    public static final String SECOND_WAY_DEFAULT_NAME = "电源开关_2";
    public static final String THIRD_WAY_DEFAULT_NAME = "电源开关_3";


    /**
     * Values held in switchType. Each switch over the type keys on these, so any other value makes
     * those switches do nothing, and isAllOpen then returns false.
     */
    public static final String TYPE_ONE_SWITCH = "TYPE_ONE_SWITCH";
    public static final String TYPE_TWO_SWITCH = "TYPE_TWO_SWITCH";
    public static final String TYPE_THREE_SWITCH = "TYPE_THREE_SWITCH";
    public static final String TYPE_FOUR_SWITCH = "TYPE_FOUR_SWITCH";



    private boolean oneSwitchOn;
    private boolean twoSwitchOn;
    private boolean threeSwitchOn;
    private boolean fourthSwitchOn;
    /**
     * Set in the constructor, so it is non-null before any switch statement reads it; switching on
     * a null String would throw.
     */
    private String switchType;
    /**
     * Way one's property of this device, set at the end of the constructor from the name chosen
     * there.
     */
    private String firstSwitchKey;

    public SmartSwitch(SHBaseDevice shDeviceInfo) {
        super(shDeviceInfo);
        String productId = shDeviceInfo.getProductId();
        // The tag checks test sw3 before sw2, so a config tagged with both counts as three ways,
        // and a config with neither gives one way. The constructor never picks the four-way type;
        // only a later setSwitchType call can.
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        //根据产品配置，设置开关类型
        if (ProductConfigHelper.getInstance().isProductConfigHasModelTag(productConfig,"sw3")){
            setSwitchType(TYPE_THREE_SWITCH);
        }else if (ProductConfigHelper.getInstance().isProductConfigHasModelTag(productConfig,"sw2")){
            setSwitchType(TYPE_TWO_SWITCH);
        }else {
            setSwitchType(TYPE_ONE_SWITCH);
        }

        //根据模型，进行属性区分
        SHThingModel modelResult = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
        // With no cached model, the static name keeps whatever an earlier instance set, or
        // PowerSwitch_1 if none has, and firstSwitchKey copies that.
        if (modelResult != null){
            if (modelResult.getAttributeByAttributeField(PROPERTY_STANDARD_ONE_SWITCH) != null){
                PROPERTY_FIRST_SWITCH = PROPERTY_STANDARD_ONE_SWITCH;
            }else {
                PROPERTY_FIRST_SWITCH = PROPERTY_STANDARD_POWER_SWITCH;
            }
        }
        // Taken as a snapshot because PROPERTY_FIRST_SWITCH is shared. For example, a device built
        // with PowerSwitch_1 keeps that key after a later SmartSwitch sets the static to
        // PowerSwitch.
        firstSwitchKey = PROPERTY_FIRST_SWITCH;
    }

    @Override
    public void initPropertyState(String propertyName, SHDeviceAttribute attribute) {
        // propertyName is not used; dispatch goes by the attribute's own name.
        updatePropertyWithName(attribute);
    }

    private void updatePropertyWithName(SHDeviceAttribute attribute){
        // The value is cast straight to boolean, so a matching attribute must carry a Boolean. A
        // name that matches no way is ignored.
        if (TextUtils.equals(attribute.getName(),firstSwitchKey) || TextUtils.equals(attribute.getName(),PROPERTY_FIRST_SWITCH)){
            setOneSwitchOn((boolean) attribute.getValue());
        }else if (TextUtils.equals(attribute.getName(),PROPERTY_SECOND_SWITCH)){
            setTwoSwitchOn((boolean) attribute.getValue());
        }else if (TextUtils.equals(attribute.getName(),PROPERTY_THIRD_SWITCH)){
            setThreeSwitchOn((boolean) attribute.getValue());
        }else if (TextUtils.equals(attribute.getName(),PROPERTY_FOURTH_SWITCH)){
            setFourthSwitchOn((boolean) attribute.getValue());
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice shBaseDevice, Map<String, Object> updateAttrs, String[] withReportingProperties) {
        // Null means report every way of this type, in order from one upward, with way one listed
        // under firstSwitchKey.
        if(withReportingProperties == null) {    // 全部属性均汇报
            switch (switchType){
                case TYPE_ONE_SWITCH:
                    withReportingProperties = new String[] {firstSwitchKey};
                    break;
                case TYPE_TWO_SWITCH:
                    withReportingProperties = new String[] {firstSwitchKey,PROPERTY_SECOND_SWITCH};
                    break;
                case TYPE_THREE_SWITCH:
                    withReportingProperties = new String[] {firstSwitchKey,PROPERTY_SECOND_SWITCH,PROPERTY_THIRD_SWITCH};
                    break;
                case TYPE_FOUR_SWITCH:
                    withReportingProperties = new String[] {firstSwitchKey,PROPERTY_SECOND_SWITCH,PROPERTY_THIRD_SWITCH,PROPERTY_FOURTH_SWITCH};
                    break;
            }
        }
        if (withReportingProperties != null) {
            for(String title : withReportingProperties) {
                // A title of either way-one name is written under firstSwitchKey. For example,
                // title PowerSwitch_1 with key PowerSwitch puts {PowerSwitch: true} when way one
                // is on. Titles matching no way add nothing.
                if(TextUtils.equals(title, firstSwitchKey) || TextUtils.equals(title, PROPERTY_FIRST_SWITCH)) {
                    updateAttrs.put(firstSwitchKey, isOneSwitchOn());
                }else if (TextUtils.equals(title, PROPERTY_SECOND_SWITCH)) {
                    updateAttrs.put(PROPERTY_SECOND_SWITCH, isTwoSwitchOn());
                }else if (TextUtils.equals(title, PROPERTY_THIRD_SWITCH)) {
                    updateAttrs.put(PROPERTY_THIRD_SWITCH, isThreeSwitchOn());
                }else if (TextUtils.equals(title, PROPERTY_FOURTH_SWITCH)) {
                    updateAttrs.put(PROPERTY_FOURTH_SWITCH, isFourthSwitchOn());
                }
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> updateAttrs) {
        // Only firstSwitchKey is read for way one, the same key setDevicePropertiesWithValue
        // writes.
        Object one = updateAttrs.get(firstSwitchKey);
        Object two = updateAttrs.get(PROPERTY_SECOND_SWITCH);
        Object three = updateAttrs.get(PROPERTY_THIRD_SWITCH);
        Object four = updateAttrs.get(PROPERTY_FOURTH_SWITCH);
        // For two or three ways, flags change only when every way of the type holds a Boolean, so
        // a map missing one way leaves all flags as they were.
        switch (switchType){
            case TYPE_ONE_SWITCH:
                if (one instanceof Boolean){
                    setOneSwitchOn((boolean) one);
                }
                break;
            case TYPE_TWO_SWITCH:
                if (one instanceof Boolean && two instanceof Boolean){
                    setOneSwitchOn((boolean) one);
                    setTwoSwitchOn((boolean) two);
                }
                break;
            case TYPE_THREE_SWITCH:
                if (one instanceof Boolean && two instanceof Boolean && three instanceof Boolean){
                    setOneSwitchOn((boolean) one);
                    setTwoSwitchOn((boolean) two);
                    setThreeSwitchOn((boolean) three);
                }
                break;
            case TYPE_FOUR_SWITCH:
                // This case casts each entry without an instanceof check, so all four entries must
                // be Booleans.
                setOneSwitchOn((boolean) one);
                setTwoSwitchOn((boolean) two);
                setThreeSwitchOn((boolean) three);
                setFourthSwitchOn((boolean) four);
                break;
        }
    }


    public boolean getSwitchOn(String title) {
        // A null or empty title, or one matching no way, gives false.
        if (!TextUtils.isEmpty(title)){
            if(TextUtils.equals(title, firstSwitchKey) || TextUtils.equals(title, PROPERTY_FIRST_SWITCH)) {
                return oneSwitchOn;
            }else if (TextUtils.equals(title, PROPERTY_SECOND_SWITCH)) {
                return twoSwitchOn;
            }else if (TextUtils.equals(title, PROPERTY_THIRD_SWITCH)) {
                return threeSwitchOn;
            }else if (TextUtils.equals(title, PROPERTY_FOURTH_SWITCH)) {
                return fourthSwitchOn;
            }
        }
        return false;
    }

    public boolean isOneSwitchOn() {
        return oneSwitchOn;
    }

    public void setOneSwitchOn(boolean oneSwitchOn) {
        this.oneSwitchOn = oneSwitchOn;
    }

    public boolean isTwoSwitchOn() {
        return twoSwitchOn;
    }

    public void setTwoSwitchOn(boolean twoSwitchOn) {
        this.twoSwitchOn = twoSwitchOn;
    }

    public boolean isThreeSwitchOn() {
        return threeSwitchOn;
    }

    public void setThreeSwitchOn(boolean threeSwitchOn) {
        this.threeSwitchOn = threeSwitchOn;
    }

    public boolean isFourthSwitchOn() {
        return fourthSwitchOn;
    }

    public void setFourthSwitchOn(boolean fourthSwitchOn) {
        this.fourthSwitchOn = fourthSwitchOn;
    }



    /**
     * True when at least one way of the type is on; a two-way switch with way one on and way two
     * off gives true. Flags beyond the type's way count are not read.
     */
    public boolean isAllOpen(){
        switch (switchType){
            case TYPE_ONE_SWITCH:
                return isOneSwitchOn();
            case TYPE_TWO_SWITCH:
                return isOneSwitchOn() || isTwoSwitchOn();
            case TYPE_THREE_SWITCH:
                return isOneSwitchOn() || isTwoSwitchOn() || isThreeSwitchOn();
            case TYPE_FOUR_SWITCH:
                return isOneSwitchOn() || isTwoSwitchOn() || isThreeSwitchOn() || isFourthSwitchOn();
        }
        return false;
    }

    public void setAllOpen(boolean isOpen){
        // Writes only the ways the type has; higher flags keep their values.
        switch (switchType){
            case TYPE_ONE_SWITCH:
                setOneSwitchOn(isOpen);
                break;
            case TYPE_TWO_SWITCH:
                setOneSwitchOn(isOpen);
                setTwoSwitchOn(isOpen);
                break;
            case TYPE_THREE_SWITCH:
                setOneSwitchOn(isOpen);
                setTwoSwitchOn(isOpen);
                setThreeSwitchOn(isOpen);
                break;
            case TYPE_FOUR_SWITCH:
                setOneSwitchOn(isOpen);
                setTwoSwitchOn(isOpen);
                setThreeSwitchOn(isOpen);
                setFourthSwitchOn(isOpen);
                break;
        }

    }

    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }

    public String getSwitchType() {
        return switchType;
    }
}
