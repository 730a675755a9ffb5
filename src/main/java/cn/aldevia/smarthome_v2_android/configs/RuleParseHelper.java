/*
 * Decides, per product, which configured display rules drive a device's main and secondary status.
 * It then checks those rules against cached property values and renders the outcome through a
 * listener. processRule builds a RuleParseResult from the product's major and minor rule lists and
 * the cached thing model, and memoises it in a map held by the singleton. processRules must be
 * given that result. For each of the two groups it fills a RuleApplyHolder with the matching rule,
 * property and state, then makes at most one rendering call, so each group is drawn once per pass.
 */
package cn.aldevia.smarthome_v2_android.configs;

import android.graphics.Color;
import android.text.TextUtils;

import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.model.DataPointValueType;
import cn.aldevia.smarthome_v2_android.configs.entities.DeviceRuleConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleParseHelper {

    /**
     * Memo of processRule results keyed by product id; a plain HashMap shared by every caller of
     * the singleton and emptied only by clear().
     */
    private final Map<String, RuleParseResult> product2RulesMap = new HashMap<>();

    /**
     * The nested class is loaded, and the instance built, only on the first getInstance() call.
     */
    private static class Holder {
        private static final RuleParseHelper sInstance = new RuleParseHelper();
    }

    public static RuleParseHelper getInstance() {
        return Holder.sInstance;
    }

    public RuleParseResult processRule(String productId) {
        // A null lookup means either never computed or a product with no rules (null is stored at
        // the end), so both cases rebuild on every call.
        RuleParseResult result = product2RulesMap.get(productId);
        if (result == null) {
            SHThingModel thingModel = ThingModelCacheManager.getInstance()
                    .getThingCacheHelper().getSourceDataByKey(productId);

            List<DeviceRuleConfig.Rules> majorRules = ProductConfigHelper.getInstance()
                    .getMajorRulesByProductId(productId);
            List<DeviceRuleConfig.Rules> minorRules = ProductConfigHelper.getInstance()
                    .getMinorRulesMapByProductId(productId);

            if (majorRules != null && !majorRules.isEmpty()) {
                result = new RuleParseResult();
                // Major rules are scanned in order. A rule with a skip value goes to the skip
                // list. The first rule whose property is absent from the thing model also goes
                // there and ends the scan. Any other rule becomes majorRule, with later ones
                // overwriting earlier ones. Example: [A with skip, B present, C absent, D] gives
                // skip [A, C] and major B, and D is never read.
                for (int i = 0; i < majorRules.size(); i++) {
                    DeviceRuleConfig.Rules rule = majorRules.get(i);
                    if (rule.getSkipValue() != null) {
                        result.skipMajorRules.add(rule);
                    } else if (!hasAttribute(thingModel, rule.getPropertyId())) {
                        result.skipMajorRules.add(rule);
                        break;
                    } else {
                        result.majorRule = rule;
                    }
                }
            }
            //次状态列表
            if (minorRules != null && !minorRules.isEmpty()) {
                if (result == null) {
                    result = new RuleParseResult();
                }
                // Same scan as for major rules, filling the minor fields; a result object is
                // created here if the major list produced none.
                for (int i = 0; i < minorRules.size(); i++) {
                    DeviceRuleConfig.Rules rule = minorRules.get(i);
                    if (rule.getSkipValue() != null) {
                        result.skipMinorRules.add(rule);
                    } else if (!hasAttribute(thingModel, rule.getPropertyId())) {
                        result.skipMinorRules.add(rule);
                        break;
                    } else {
                        result.minorRule = rule;
                    }
                }
            }
            product2RulesMap.put(productId, result);
        }
        return result;
    }

    /**
     * Renders the major group, then the minor group, each from the properties cached under
     * productId. Every path returns false, so effects reach the caller only through listener
     * calls.
     */
    public boolean processRules(RuleParseResult result, String productId, SHBaseDevice device, IRuleParseListener listener) {
        if (result == null) {
            return false;
        }
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = DevicePropertiesCacheManager.getInstance()
                .getDevicePropertiesCacheHelper().getSourceDataByKey(productId);
        // Nothing is rendered when no property snapshot is cached for the product.
        if (entry == null || entry.getValue().isEmpty()) {
            return false;
        }
        Map<String, SHDeviceAttribute> properties = entry.getValue();
        RuleApplyHolder holder = new RuleApplyHolder();
        holder.reset();
        //防止出现重复刷新界面，把处理rule的结果放一个holder中，最后根据holder的值进行ui渲染
        if (result.majorRule != null) {
            // A chosen majorRule is evaluated alone; the skip list is consulted only when no
            // majorRule was chosen.
            SHDeviceAttribute property = properties.get(result.majorRule.getPropertyId());
            processRule4Property(holder, result.majorRule, property);
        } else {
            processRule4Properties(holder, result.skipMajorRules, properties);
        }
        if (holder.isValid()) {
            applyRule2Property(device, holder, holder.property, listener);
        }
        // Cleared so a major match cannot carry over into the minor group's validity check.
        holder.reset();
        if (result.minorRule != null) {
            SHDeviceAttribute property = properties.get(result.minorRule.getPropertyId());
            processRule4Property(holder, result.minorRule, property);
        } else {
            processRule4Properties(holder, result.skipMinorRules, properties);
        }
        if (holder.isValid()) {
            applyRule2Property(device, holder, holder.property, listener);
        }
        return false;
    }

    /**
     * Tries rules in list order. A match ends the search when the rule has no skip value, or when
     * the matched state's value is not listed in the skip value. A match whose value is listed
     * stays in the holder while the search goes on, so a later match overwrites it; if none
     * follows, it is still rendered. A value rule with a skip value never ends the search, because
     * its states is null.
     */
    private void processRule4Properties(RuleApplyHolder holder, List<DeviceRuleConfig.Rules> majorRules, Map<String, SHDeviceAttribute> properties) {
        for (DeviceRuleConfig.Rules rule : majorRules) {
            SHDeviceAttribute property = properties.get(rule.getPropertyId());
            if (processRule4Property(holder, rule, property)) {
                if (rule.getSkipValue() == null || (holder.states != null && !rule.getSkipValue().contains(holder.states.getValue()))) {
                    break;
                }
            }
        }
    }

    /**
     * Returns true and overwrites the holder only on a match. Icon and text rules need a state
     * matching the live value; a value rule matches any non-null property. Other show types and a
     * missing property leave the holder unchanged.
     */
    private boolean processRule4Property(RuleApplyHolder holder, DeviceRuleConfig.Rules rules, SHDeviceAttribute property) {
        if (property != null) {
            if ("icon".equals(rules.getShowType())
                    || "text".equals(rules.getShowType())) {
                DeviceRuleConfig.States states = getMatchStates(rules, property);
                if (states != null) {
                    holder.property = property;
                    holder.rules = rules;
                    holder.states = states;
                    return true;
                }
            } else if ("value".equals(rules.getShowType())) {
                holder.rules = rules;
                holder.property = property;
                holder.states = null;
                return true;
            }
        }
        return false;
    }

    private void applyRule2Property(SHBaseDevice device, RuleApplyHolder holder, SHDeviceAttribute property, IRuleParseListener listener) {
        // Icon and text rules render only when a state matched; the icon resource id comes from
        // the listener's own getStateIcon lookup before setIcon is called.
        if ("icon".equals(holder.rules.getShowType())) {
            //渲染icon
            if (holder.states != null) {
                int iconRes = listener.getStateIcon(holder.states.getIconTag());
                listener.setIcon(device, holder.rules, property, holder.states.getIconTag(), iconRes);
            }
        } else if ("text".equals(holder.rules.getShowType())) {
            //渲染文字
            if (holder.states != null) {
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, so descColor has to be in an Android colour form such as #RRGGBB.
                listener.setText(device, holder.rules, property, holder.states.getDescState(), Color.parseColor(holder.states.getDescColor()));
            }
        } else if ("value".equals(holder.rules.getShowType())) {
            setRulesValue(device, holder.rules, property, listener);
        }
    }

    /**
     * 1.规则匹配
     */
    private DeviceRuleConfig.States getMatchStates(DeviceRuleConfig.Rules rules, SHDeviceAttribute attribute) {
        // States are tried in list order and the first match wins, so with overlapping conditions
        // the earlier state takes precedence.
        DataPointValueType dataType = getDataPointType(rules.getType());
        for (DeviceRuleConfig.States stateObj : rules.getStates()) {
            if (isStateMatch(stateObj, attribute, dataType)) {
                return stateObj;
            }
        }
        return null;
    }

    private boolean isStateMatch(DeviceRuleConfig.States stateObj, SHDeviceAttribute attribute, DataPointValueType dataType) {
        // A state can match only when the property's stored type equals the attribute type derived
        // from the rule's type code; otherwise the values are never compared.
        if (TextUtils.equals(DeviceUtil.convertDataPointType2AttributeType(dataType), attribute.getType())) {
            Object propertyValueFromRules = ProductConfigUtil.convertString2DataPointValue(dataType, stateObj.getValue());
            Object propertyValue = attribute.getValue();
            //比较用的值
            int compare = comparePropertyValue(dataType, propertyValue, propertyValueFromRules);
            // An invalid comparison (type mismatch, failed cast, unequal booleans) counts as no
            // match for every operator, including < which the sentinel's negative value would
            // otherwise satisfy.
            if (compare != INVALID_COMPARE_VALUE) {
                return isNeedHandleState(compare, stateObj.getCompare());
            }
        }
        return false;
    }

    private void setRulesValue(SHBaseDevice device, DeviceRuleConfig.Rules rules, SHDeviceAttribute property, IRuleParseListener listener) {
        // Shows the value text plus the thing model's unit symbol for the attribute with this
        // property's name, e.g. 26 and °C give 26°C, with no colour. Nothing is shown if the value
        // cannot be turned into a string.
        String value = DeviceUtil.convertDataPointValue2String(property.getType(), property.getValue());
        if (value != null) {
            SHThingModel thingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(device.getProductId());
            String symbol = null;
            if (thingModel != null) {
                SHThingModelAttribute attribute = thingModel.getAttributeByAttributeField(property.getName());
                if (attribute != null) {
                    symbol = attribute.getSymbol();
                }
            }
            String displayText = symbol != null ? value.concat(symbol) : value;
            listener.setText(device, rules, property, displayText, null);
        }
    }

    /**
     * compare carries only a sign, which is tested against the state's operator: e.g. compare -3
     * with <= is true and with > is false. An unrecognised operator never matches.
     */
    private boolean isNeedHandleState(int compare, String compareType) {
        return ("=".equals(compareType) && compare == 0)
                || ("<".equals(compareType) && compare < 0)
                || (">".equals(compareType) && compare > 0)
                || ("<=".equals(compareType) && compare <= 0)
                || (">=".equals(compareType) && compare >= 0);
    }

    /**
     * Sentinel for values that cannot be compared; callers test for it before reading the sign.
     */
    private static final int INVALID_COMPARE_VALUE = Integer.MIN_VALUE;

    /**
     * Result's sign orders the live value p1 against the rule's value p2. BOOL supports equality
     * only; integer types subtract, FLOAT uses Float.compare, and STRING and BYTE_ARRAY compare
     * text (arrays as hex). Any exception, such as a failed cast, is caught and reported as the
     * sentinel.
     */
    private int comparePropertyValue(DataPointValueType dataType, Object p1, Object p2) {
        try {
            switch (dataType) {
                case BOOL:
                    if (CommonUtil.isObjEquals(p1, p2)) {
                        return 0;
                    } else {
                        return INVALID_COMPARE_VALUE;
                    }
                case BYTE:
                    // Example: live byte 5 against rule byte 3 gives 2, which satisfies > and >=.
                    return (Byte) p1 - (Byte) p2;
                case SHORT:
                    return (Short) p1 - (Short) p2;
                case INT:
                    return (Integer) p1 - (Integer) p2;
                case USHORT:
                    return ByteUtil.unshortToInt((Short) p1) - ByteUtil.unshortToInt((Short) p2);
                case UINT:
                    return (int) (ByteUtil.unintToLong((Integer) p1) - ByteUtil.unintToLong((Integer) p2));
                case FLOAT:
                    return Float.compare((Float) p1, (Float) p2);
                case STRING:
                    return String.valueOf(p1).compareTo(String.valueOf(p2));
                case BYTE_ARRAY:
                    return ByteUtil.bytesToHex((byte[]) p1).compareTo(ByteUtil.bytesToHex((byte[]) p2));
                default:
                    return INVALID_COMPARE_VALUE;
            }
        } catch (Exception e) {
            return INVALID_COMPARE_VALUE;
        }
    }

    /**
     * Maps the rule's type code to a data-point type; any unrecognised code falls back to BYTE. A
     * null code throws NullPointerException from the string switch.
     */
    private DataPointValueType getDataPointType(String type) {
        switch (type) {
            case "1":
                return DataPointValueType.BOOL;
            case "2":
                return DataPointValueType.BYTE;
            case "3":
                return DataPointValueType.SHORT;
            case "4":
                return DataPointValueType.INT;
            case "5":
                return DataPointValueType.FLOAT;
            case "6":
                return DataPointValueType.STRING;
            case "7":
                return DataPointValueType.BYTE_ARRAY;
            case "8":
                return DataPointValueType.USHORT;
            case "9":
                return DataPointValueType.UINT;
            default:
                return DataPointValueType.BYTE;
        }
    }

    /**
     * The second argument is looked up as an attribute field of the thing model; with no cached
     * thing model every rule is treated as present.
     */
    private boolean hasAttribute(SHThingModel thingModel, String productId) {
        if (thingModel == null) {
            return true;
        } else {
            return thingModel.getAttributeByAttributeField(productId) != null;
        }
    }


    /**
     * Scratch result for one rule group: the rule, the property it read and the matched state,
     * which is null for value rules.
     */
    private static class RuleApplyHolder {
        public DeviceRuleConfig.Rules rules;
        public SHDeviceAttribute property;
        public DeviceRuleConfig.States states;

        void reset() {
            rules = null;
            property = null;
            states = null;
        }

        /**
         * Valid once a rule matched; states is not required because value rules leave it null.
         */
        boolean isValid() {
            return rules != null && property != null;
        }
    }

    /**
     * Drops memoised results so the next processRule call rebuilds them from the current caches.
     */
    public void clear() {
        product2RulesMap.clear();
    }

    /**
     * Rendering callbacks; for each group processRules makes at most one setIcon or setText call.
     */
    public interface IRuleParseListener {
        int getStateIcon(String iconTag);

        void setIcon(SHBaseDevice device, DeviceRuleConfig.Rules rules, SHDeviceAttribute property, String statusCode, int iconRes);

        /**
         * color is null for value rules, which carry no state colour.
         */
        void setText(SHBaseDevice device, DeviceRuleConfig.Rules rules, SHDeviceAttribute property, String statusCode, Integer color);
    }

    /**
     * majorRule or minorRule stays null when no rule qualified, and processRules then falls back
     * to the matching skip list.
     */
    public static class RuleParseResult implements Serializable {
        public DeviceRuleConfig.Rules majorRule;
        public DeviceRuleConfig.Rules minorRule;
        public final List<DeviceRuleConfig.Rules> skipMajorRules = new ArrayList<>();
        public final List<DeviceRuleConfig.Rules> skipMinorRules = new ArrayList<>();
    }
}
