/*
 * Linkage trigger that pairs a list of conditions with a list of actions, plus an id, an enabled
 * flag, a name and raw extend data. Instances come from the constructors, the chained setters or
 * the deprecated Builder. generateInstance and putJson convert them to and from JSON: the id goes
 * through ByteUtil helpers, the extend data travels as a hex string, and each list element is
 * parsed by XLinkTriggerUtil or written through its own toJsonObj. copy, isFieldEquals and
 * generateHashCode override the AbsTransmitModel methods for cloning, equality and hashing.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 联动
 */
public class XLinkTrigger extends AbsTransmitModel<XLinkTrigger> {

    /**
     * These JSON keys are shared by generateInstance and putJson, so changing one changes both the
     * read form and the written form.
     */
    private static final String JSON_FIELD_TRIGGER_ID = "trigger_id";
    private static final String JSON_FIELD_ENABLE = "enable";
    private static final String JSON_FIELD_TRIGGER_NAME = "trigger_name";
    private static final String JSON_FIELD_EXTEND_DATA = "extend_data";
    private static final String JSON_FIELD_ACTIONS = "actions";
    private static final String JSON_FIELD_CONDITIONS = "conditions";

    /**
     * 表示无联动
     */
    public static final byte TRIGGER_TYPE_NO_LINKAGE = 0x00;

    /**
     * 表示自动联动
     */
    public static final byte TRIGGER_TYPE_AUTO_LINKAGE = 0x01;


    private int mId = 0;
    private String mName = "";

    /**
     * Both lists start empty, so a trigger made with the no-argument or four-argument constructor
     * writes empty actions and conditions arrays in putJson rather than leaving those keys out.
     */
    private List<XLinkTriggerCondition> mConditions = new ArrayList<>();

    /**
     * 触发器动作
     */
    private List<XLinkTriggerAction> mActions = new ArrayList<>();

    /**
     * 启用状态
     */
    private boolean mEnable;

    /**
     * 扩展字段
     */
    private byte[] mExtendData;

    public XLinkTrigger() {
    }

    public XLinkTrigger(int triggerId,
                        boolean enable,
                        String triggerName,
                        byte[] extendData) {
        this.mId = triggerId;
        this.mEnable = enable;
        this.mName = triggerName;
        this.mExtendData = extendData;
    }

    public XLinkTrigger(int triggerId,
                        boolean enable,
                        String triggerName,
                        byte[] extendData,
                        List<XLinkTriggerCondition> conditions,
                        List<XLinkTriggerAction> actions) {
        this.mId = triggerId;
        this.mEnable = enable;
        this.mName = triggerName;
        this.mExtendData = extendData;
        // The lists go through the same CommonUtil.filterColletionExceptNotNull call that
        // setConditions and setActions use.
        this.mConditions = CommonUtil.filterColletionExceptNotNull(conditions);
        this.mActions = CommonUtil.filterColletionExceptNotNull(actions);
    }

    /**
     * Builder values pass through the public setters, so list handling matches setConditions and
     * setActions; the Builder has no id, so mId stays 0.
     */
    private XLinkTrigger(Builder builder) {
        setEnable(builder.mEnable);
        setName(builder.mName);
        setExtendData(builder.mExtendData);
        setConditions(builder.mConditions);
        setActions(builder.mActions);
    }

    @Deprecated
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    protected void copy(@NotNull XLinkTrigger target,
                        @NotNull XLinkTrigger source,
                        boolean isCloneSubField) {
        // Every field is first copied by reference, which gives a shallow copy in which target and
        // source share the extend-data array and both lists.
        target.mId = source.mId;
        target.mEnable = source.mEnable;
        target.mName = source.mName;
        target.mExtendData = source.mExtendData;
        target.mConditions = source.mConditions;
        target.mActions = source.mActions;

        // With isCloneSubField set, the shared references are replaced: the array is copied byte
        // by byte, and each condition and action is cloned into a new list of the same size, so
        // later changes to the copy's elements do not reach the source.
        if (isCloneSubField) {
            if (source.mExtendData != null) {
                byte[] val = new byte[source.mExtendData.length];
                System.arraycopy(source.mExtendData, 0, val, 0, source.mExtendData.length);
                target.mExtendData = val;
            }
            if (source.mConditions != null) {
                final List<XLinkTriggerCondition> val = new ArrayList<>(source.mConditions.size());
                for (XLinkTriggerCondition condition : source.mConditions) {
                    val.add((XLinkTriggerCondition) condition.clone());
                }
                target.mConditions = val;
            }
            if (source.mActions != null) {
                final List<XLinkTriggerAction> val = new ArrayList<>(source.mActions.size());
                for (final XLinkTriggerAction action : source.mActions) {
                    val.add((XLinkTriggerAction) action.clone());
                }
                target.mActions = val;
            }
        }
    }

    @NotNull
    @Override
    protected XLinkTrigger generateInstance(JSONObject jsonObject) {
        // The method starts from a fresh default instance, so lists missing from the JSON stay
        // empty, and a null JSON object yields a trigger with id 0, name "" and enable false.
        XLinkTrigger xLinkTrigger = new XLinkTrigger();
        if (jsonObject != null) {
            // The id is read with getLong and narrowed by ByteUtil.longSubLastInt; putJson widens
            // it again with ByteUtil.unintToLong.
            xLinkTrigger.mId = ByteUtil.longSubLastInt(jsonObject.getLong(JSON_FIELD_TRIGGER_ID));
            // The enable text is converted by CommonUtil.convertObject2Boolean, with true passed
            // as its second argument.
            xLinkTrigger.mEnable = CommonUtil.convertObject2Boolean(jsonObject.optString(JSON_FIELD_ENABLE), true);
            xLinkTrigger.mName = jsonObject.optString(JSON_FIELD_TRIGGER_NAME, null);
            // Extend data is held in JSON as a hex string and decoded here; a missing key passes
            // null to the decoder.
            xLinkTrigger.mExtendData = ByteUtil.hexToBytesNullDefault(jsonObject.optString(JSON_FIELD_EXTEND_DATA, null));

            JSONArray actionsArr = jsonObject.optJSONArray(JSON_FIELD_ACTIONS);
            JSONArray conditionsArr = jsonObject.optJSONArray(JSON_FIELD_CONDITIONS);
            if (actionsArr != null) {
                final List<XLinkTriggerAction> xLinkTriggerActions = new ArrayList<>(actionsArr.length());
                for (Object object : actionsArr) {
                    // Entries for which parseActionJson returns null are dropped, so the list can
                    // end up shorter than the JSON array.
                    XLinkTriggerAction action = XLinkTriggerUtil.parseActionJson(object);
                    if (action != null) {
                        xLinkTriggerActions.add(action);
                    }
                }
                xLinkTrigger.mActions = xLinkTriggerActions;
            }

            if (conditionsArr != null) {
                final List<XLinkTriggerCondition> xLinkTriggerConditions = new ArrayList<>(conditionsArr.length());
                for (Object object : conditionsArr) {
                    // Conditions follow the same rule: null parse results are skipped.
                    XLinkTriggerCondition condition = XLinkTriggerUtil.parseConditionJson(object);
                    if (condition != null) {
                        xLinkTriggerConditions.add(condition);
                    }
                }
                xLinkTrigger.mConditions = xLinkTriggerConditions;
            }
        }
        return xLinkTrigger;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        // No superclass putJson is called here; this writes the four scalar fields and then the
        // two arrays.
        builder.put(JSON_FIELD_TRIGGER_ID, StringUtil.wrapEmptyString(ByteUtil.unintToLong(mId)))
                .put(JSON_FIELD_ENABLE, StringUtil.wrapEmptyString(mEnable))
                .put(JSON_FIELD_TRIGGER_NAME, StringUtil.wrapEmptyString(mName))
                .put(JSON_FIELD_EXTEND_DATA, ByteUtil.bytesToHex(mExtendData));
        // A null list leaves its key out entirely, while an empty list writes an empty array; null
        // elements are left out of the array.
        if (mActions != null) {
            final JSONArray actionsArr = new JSONArray();
            for (XLinkTriggerAction action : mActions) {
                if (action != null) {
                    actionsArr.put(action.toJsonObj());
                }
            }
            builder.put(JSON_FIELD_ACTIONS, actionsArr);
        }
        if (mConditions != null) {
            final JSONArray conditionArr = new JSONArray();
            for (XLinkTriggerCondition condition : mConditions) {
                if (condition != null) {
                    conditionArr.put(condition.toJsonObj());
                }
            }
            builder.put(JSON_FIELD_CONDITIONS, conditionArr);
        }
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkTrigger comparator) {
        // Equality needs all six fields to match. The name is compared through StringUtil.equals,
        // and the array and both lists through CommonUtil.isObjEquals.
        return comparator.mId == mId
                && comparator.mEnable == mEnable
                && StringUtil.equals(comparator.mName, mName, true)
                && CommonUtil.isObjEquals(comparator.mExtendData, mExtendData)
                && CommonUtil.isObjEquals(comparator.mActions, mActions)
                && CommonUtil.isObjEquals(comparator.mConditions, mConditions);
    }

    @Override
    protected int generateHashCode(int result) {
        // The incoming result is ignored and only mId and mEnable are used, so id 5 with enable
        // true gives 6. Triggers that are equal under isFieldEquals share both fields and
        // therefore the hash.
        return mId + (mEnable ? 1 : 0);
    }

    public XLinkTrigger addAction(@NotNull XLinkTriggerAction action) {
        // A null list is replaced by a new ArrayList before adding, so this works even when
        // mActions was left null, for example by a copy from a source with null actions.
        if (mActions == null) {
            mActions = new ArrayList<>();
        }
        mActions.add(action);
        return this;
    }

    public XLinkTrigger addCondition(@NotNull XLinkTriggerCondition condition) {
        if (mConditions == null) {
            mConditions = new ArrayList<>();
        }
        mConditions.add(condition);
        return this;
    }

    public XLinkTrigger setConditions(List<XLinkTriggerCondition> conditions) {
        mConditions = CommonUtil.filterColletionExceptNotNull(conditions);
        return this;
    }

    public XLinkTrigger setActions(List<XLinkTriggerAction> actions) {
        mActions = CommonUtil.filterColletionExceptNotNull(actions);
        return this;
    }

    public XLinkTrigger setName(String name) {
        mName = name;
        return this;
    }

    public XLinkTrigger setExtendData(byte[] extendData) {
        mExtendData = extendData;
        return this;
    }

    public XLinkTrigger setId(int id) {
        mId = id;
        return this;
    }

    public XLinkTrigger setEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public List<XLinkTriggerCondition> getConditions() {
        // The live list is returned, so a caller that changes it changes this trigger.
        return mConditions;
    }

    public List<XLinkTriggerAction> getActions() {
        return mActions;
    }

    public String getName() {
        return mName;
    }

    public byte[] getExtendData() {
        return mExtendData;
    }

    public int getId() {
        return mId;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /**
     * Deprecated builder with no id field; build hands it to the private constructor, which
     * applies the lists through setConditions and setActions.
     */
    @Deprecated
    public static final class Builder {
        private boolean mEnable;
        private String mName;
        private byte[] mExtendData;

        /**
         * Builder lists start empty, and the setters below store whatever list is given, null
         * included, until build runs.
         */
        private List<XLinkTriggerCondition> mConditions = new ArrayList<>();
        private List<XLinkTriggerAction> mActions = new ArrayList<>();

        private Builder() {
        }

        public Builder setEnable(boolean enable) {
            mEnable = enable;
            return this;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setExtendData(byte[] extendData) {
            mExtendData = extendData;
            return this;
        }

        public Builder setConditions(List<XLinkTriggerCondition> conditions) {
            mConditions = conditions;
            return this;
        }

        public Builder setActions(List<XLinkTriggerAction> actions) {
            mActions = actions;
            return this;
        }

        public XLinkTrigger build() {
            return new XLinkTrigger(this);
        }
    }
}
