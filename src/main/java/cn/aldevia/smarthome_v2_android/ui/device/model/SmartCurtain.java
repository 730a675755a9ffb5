/*
 * Holds the last known state of a one- or two-track curtain motor and converts it to and from the
 * attributes and property maps used by the device layer. The constructor reads the product
 * configuration to pick the track type, which fixes the default key list and the static first- and
 * second-track keys. Single-track devices keep their operation and position in the inner fields,
 * so most getters choose between outer and inner by type. State arrives through initPropertyState,
 * outgoing maps are filled by setDevicePropertiesWithValue, and confirmed values are written back
 * by resetPropertiesAfterEndTransaction.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.text.TextUtils;

import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class SmartCurtain extends AbsParticularDeviceModel {

    /** 关闭 @see #PROPERTY_INNER_CURTAIN_OPERATION @see #PROPERTY_OUTER_CURTAIN_OPERATION */
    public static final int OPERATION_CLOSE = 0;
    /** 开启 @see #PROPERTY_INNER_CURTAIN_OPERATION @see #PROPERTY_OUTER_CURTAIN_OPERATION */
    public static final int OPERATION_OPEN = 1;
    /** 暂停 @see #PROPERTY_INNER_CURTAIN_OPERATION @see #PROPERTY_OUTER_CURTAIN_OPERATION */
    public static final int OPERATION_PAUSE = 2;

    /**
     * Display names paired with the first and second track keys by
     * getCurtainTrackPropertiesWithNames.
     */
    public static final String FIRST_WAY_DEFAULT_NAME = "布帘";
    public static final String SECOND_WAY_DEFAULT_NAME = "纱帘";



    /**
     * 内帘开关状态,可选属性 @see #OPERATION_OPEN
     *                    @see #OPERATION_CLOSE
     *                    @see #OPERATION_PAUSE
     * */
    public static final String PROPERTY_INNER_CURTAIN_OPERATION = "InnerCurtainOperation";

    /**
     * 内帘开合比
     **/
    public static final String PROPERTY_INNER_CURTAIN_POSITION = "InnerCurtainPosition";

    /**
     * 外帘开关状态,可选属性 @see #OPERATION_OPEN
     *                    @see #OPERATION_CLOSE
     *                    @see #OPERATION_PAUSE
     * */
    public static final String PROPERTY_OUTER_CURTAIN_OPERATION = "OuterCurtainOperation";

    /**
     * 外帘开合比
     */
    public static final String PROPERTY_OUTER_CURTAIN_POSITION = "OuterCurtainPosition";

    /**
     * 单轨开关状态
     * */
    public static final String PROPERTY_CURTAIN_OPERATION = "CurtainOperation";

    /**
     * 单轨开合比
     */
    public static final String PROPERTY_CURTAIN_POSITION = "CurtainPosition";

    /**
     * 回弹
     */
    public static final String PROPERTY_CURTAIN_TURN = "ControlBackMode";

    /**
     * 行程
     */
    public static final String PROPERTY_CURTAIN_LIMIT = "CurtainLimit";

    @Deprecated
    public static final String PROPERTY_INNER_CURTAIN = "InnerCurtain";
    @Deprecated
    public static final String PROPERTY_OUTER_CURTAIN = "OuterCurtain";

    public static final String PROPERTY_OPERATION_OPEN_ALL = "PROPERTY_OPERATION_OPEN_ALL";
    public static final String PROPERTY_OPERATION_CLOSE_ALL = "PROPERTY_OPERATION_OPEN_CLOSE";

    /**
     * Set to true only by the constructor for two-track products, and reported by hasAllOpenClose.
     */
    private boolean hasAllOpenStatus = false;

    public static final String PROPERTY_OPERATION_ALL = "PROPERTY_OPERATION_ALL";

    /**
     * Values for curtainType; isCurtainTwoTrack compares only against the two-track value, so any
     * other value, including null, counts as single-track.
     */
    public static final String TYPE_CURTAIN_SINGLE_TRACK = "type_curtain_single_track";
    public static final String TYPE_CURTAIN_TWO_TRACK = "type_curtain_two_track";

    /**
     * Default key lists used by setDevicePropertiesWithValue when no keys are passed;
     * setCurtainType copies one of them into curtainProperties. Only the single-track list has the
     * bounce-back and travel-limit keys.
     */
    private static final String[] ALL_PROPERTIES_TWO_TRACK = {
            PROPERTY_INNER_CURTAIN_OPERATION,
            PROPERTY_INNER_CURTAIN_POSITION,
            PROPERTY_OUTER_CURTAIN_OPERATION,
            PROPERTY_OUTER_CURTAIN_POSITION,
    };

    private static final String[] ALL_PROPERTIES_SINGLE_TRACK = {
            PROPERTY_CURTAIN_OPERATION,
            PROPERTY_CURTAIN_POSITION,
            PROPERTY_CURTAIN_TURN,
            PROPERTY_CURTAIN_LIMIT,
    };

    /**
     * Set by setCurtainType during construction and never null afterwards.
     */
    private String[] curtainProperties;

    /**
     * These are static and reassigned by every constructor through setCurtainType, so their values
     * follow the most recently created SmartCurtain for all callers. A two-track curtain sets the
     * outer and inner operation keys; a single-track curtain sets the single-track operation key
     * and an empty second key.
     */
    public static String PROPERTY_FIRST_TRACK = PROPERTY_OUTER_CURTAIN_OPERATION;
    public static String PROPERTY_SECOND_TRACK = PROPERTY_INNER_CURTAIN_OPERATION;

    /**
     * Single-track values are stored in innerOperation and innerPosition; the outer fields only
     * hold values received under the outer keys.
     */
    private int outerOperation;
    private int outerPosition;
    private int innerOperation;
    private int innerPosition;
    private int turn;
    private int limit;
    private String curtainType;

    /**
     * Builds an insertion-ordered map from track operation keys to default names and skips empty
     * keys. After a two-track curtain is created it yields outer then inner operation. After a
     * single-track one it yields only the single-track operation key, because the second key is
     * empty.
     */
    public static Map<String, String> getCurtainTrackPropertiesWithNames() {
        Map<String, String> map = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(PROPERTY_FIRST_TRACK)) {
            map.put(PROPERTY_FIRST_TRACK, FIRST_WAY_DEFAULT_NAME);
        }

        if (!TextUtils.isEmpty(PROPERTY_SECOND_TRACK)) {
            map.put(PROPERTY_SECOND_TRACK, SECOND_WAY_DEFAULT_NAME);
        }

        return map;
    }

    /**
     * Only a config that carries the model tag "curtain2" gives a two-track curtain and turns on
     * the all-open/close flag; every other product is single-track.
     */
    public SmartCurtain(SHBaseDevice device) {
        super(device);
        String productId = device.getProductId();

        ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        String curtainType;
        if (ProductConfigHelper.getInstance().isProductConfigHasModelTag(config, "curtain2")) {
            curtainType = TYPE_CURTAIN_TWO_TRACK;
            hasAllOpenStatus = true;
        } else {
            curtainType = TYPE_CURTAIN_SINGLE_TRACK;
        }

        // Must run after the type is decided, because it also fixes curtainProperties and
        // overwrites the static track keys.
        setCurtainType(curtainType);
    }

    @Override
    public AbsDeviceModel putPropertyValue(String property, Object value) {
        return super.putPropertyValue(property, value);
    }

    @Override
    public void initPropertyState(String property, SHDeviceAttribute attribute) {
        // Switches on the attribute's own name, not the property argument. Each value is cast to
        // int, so it must be an Integer, and names not listed are ignored. The single-track keys
        // and the inner keys write the same inner fields.
        switch (attribute.getName()) {
            case PROPERTY_CURTAIN_OPERATION:
                innerOperation = (int) attribute.getValue();
                break;
            case PROPERTY_CURTAIN_POSITION:
                innerPosition = (int) attribute.getValue();
                break;
            case PROPERTY_CURTAIN_TURN:
                turn = (int) attribute.getValue();
                break;
            case PROPERTY_INNER_CURTAIN_OPERATION:
                innerOperation = (int) attribute.getValue();
                break;
            case PROPERTY_INNER_CURTAIN_POSITION:
                innerPosition = (int) attribute.getValue();
                break;
            case PROPERTY_OUTER_CURTAIN_OPERATION:
                outerOperation = (int) attribute.getValue();
                break;
            case PROPERTY_OUTER_CURTAIN_POSITION:
                outerPosition = (int) attribute.getValue();
                break;
            case PROPERTY_CURTAIN_LIMIT:
                limit = (int) attribute.getValue();
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> map, String[] properties) {
        // A null key list means every key for this curtain's type; for example, a single-track
        // curtain writes operation, position, turn and limit.
        if (properties == null) {
            properties = curtainProperties;
        }
        // Keys not handled below are left out of the map and raise no error.
        for (String property : properties) {
            switch (property) {
                case PROPERTY_CURTAIN_OPERATION:
                    map.put(PROPERTY_CURTAIN_OPERATION, getInnerOperation());
                    break;
                case PROPERTY_CURTAIN_POSITION:
                    map.put(PROPERTY_CURTAIN_POSITION, getInnerPosition());
                    break;
                case PROPERTY_CURTAIN_TURN:
                    map.put(PROPERTY_CURTAIN_TURN, getTurn());
                    break;
                case PROPERTY_INNER_CURTAIN_OPERATION:
                    map.put(PROPERTY_INNER_CURTAIN_OPERATION, getInnerOperation());
                    break;
                case PROPERTY_INNER_CURTAIN_POSITION:
                    map.put(PROPERTY_INNER_CURTAIN_POSITION, getInnerPosition());
                    break;
                case PROPERTY_OUTER_CURTAIN_OPERATION:
                    map.put(PROPERTY_OUTER_CURTAIN_OPERATION, getOuterOperation());
                    break;
                case PROPERTY_OUTER_CURTAIN_POSITION:
                    map.put(PROPERTY_OUTER_CURTAIN_POSITION, getOuterPosition());
                    break;
                case PROPERTY_CURTAIN_LIMIT:
                    map.put(PROPERTY_CURTAIN_LIMIT, getLimit());
                    break;
            }
        }
    }

    /**
     * Applies only entries whose value is an Integer; a missing or differently typed entry leaves
     * its field unchanged.
     */
    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> properties) {
        Object position = properties.get(PROPERTY_CURTAIN_POSITION);
        Object operation = properties.get(PROPERTY_CURTAIN_OPERATION);
        Object turn = properties.get(PROPERTY_CURTAIN_TURN);
        Object limit = properties.get(PROPERTY_CURTAIN_LIMIT);

        if (position instanceof Integer) {
            setInnerPosition((int) position);
        }
        if (operation instanceof Integer) {
            setInnerOperation((int) operation);
        }
        if (turn instanceof Integer) {
            setTurn((int) turn);
        }
        if (limit instanceof Integer) {
            setLimit((int) limit);
        }

        // Two-track keys are applied after the single-track ones. If both CurtainPosition=30 and
        // InnerCurtainPosition=70 are present, innerPosition ends at 70.
        Object positionOuter = properties.get(PROPERTY_OUTER_CURTAIN_POSITION);
        Object operationOuter = properties.get(PROPERTY_OUTER_CURTAIN_OPERATION);
        Object positionInner = properties.get(PROPERTY_INNER_CURTAIN_POSITION);
        Object operationInner = properties.get(PROPERTY_INNER_CURTAIN_OPERATION);
        if (positionOuter instanceof Integer) {
            setOuterPosition((int) positionOuter);
        }
        if (operationOuter instanceof Integer) {
            setOuterOperation((int) operationOuter);
        }
        if (positionInner instanceof Integer) {
            setInnerPosition((int) positionInner);
        }
        if (operationInner instanceof Integer) {
            setInnerOperation((int) operationInner);
        }
    }

    @Override
    public Object getPropertyValue(String property) {
        // Operation keys go through the track-aware getters. On a single-track curtain,
        // OuterCurtainOperation and CurtainOperation both return innerOperation, and
        // InnerCurtainOperation returns 0, the same value as OPERATION_CLOSE. Position keys read
        // the fields directly, and other keys fall back to the superclass.
        switch (property) {
            case PROPERTY_OUTER_CURTAIN_OPERATION:
                return getFirstTrackOperation();
            case PROPERTY_INNER_CURTAIN_OPERATION:
                return getSecondTrackOperation();
            case PROPERTY_OUTER_CURTAIN_POSITION:
                return getOuterPosition();
            case PROPERTY_INNER_CURTAIN_POSITION:
                return getInnerPosition();
            case PROPERTY_CURTAIN_OPERATION:
                return getFirstTrackOperation();
            case PROPERTY_CURTAIN_POSITION:
                return getInnerPosition();
            case PROPERTY_CURTAIN_TURN:
                return getTurn();
            case PROPERTY_CURTAIN_LIMIT:
                return getLimit();
            default:
                return super.getPropertyValue(property);
        }
    }

    /**
     * True when at least one track is open.
     */
    public boolean isCurtainOn() {
        if (isCurtainTwoTrack()) {
            return innerOperation == OPERATION_OPEN || outerOperation == OPERATION_OPEN;
        } else {
            return innerOperation == OPERATION_OPEN;
        }
    }

    /**
     * A paused track (2) is neither open nor closed. With one track open and the other paused,
     * both isCurtainAllOn and isCurtainAllClose return false.
     */
    public boolean isCurtainAllOn() {
        if (isCurtainTwoTrack()) {
            return innerOperation == OPERATION_OPEN && outerOperation == OPERATION_OPEN;
        } else {
            return innerOperation == OPERATION_OPEN;
        }
    }

    public boolean isCurtainAllClose() {
        if (isCurtainTwoTrack()) {
            return innerOperation == OPERATION_CLOSE && outerOperation == OPERATION_CLOSE;
        } else {
            return innerOperation == OPERATION_CLOSE;
        }
    }

    /**
     * The first track is the outer track on a two-track curtain and the only track otherwise.
     */
    public boolean isFirstTrackCurtainOn() {
        if (isCurtainTwoTrack()) {
            return outerOperation == OPERATION_OPEN;
        } else {
            return innerOperation == OPERATION_OPEN;
        }
    }

    /**
     * Reads innerOperation for either type, so on a single-track curtain it reports the same track
     * as isFirstTrackCurtainOn.
     */
    public boolean isSecondTrackCurtainOn() {
        return innerOperation == OPERATION_OPEN;
    }

    public int getFirstTrackOperation() {
        return isCurtainTwoTrack() ? outerOperation : innerOperation;
    }

    public void setFirstTrackOperation(int operation) {
        if (isCurtainTwoTrack()) {
            outerOperation = operation;
        } else {
            innerOperation = operation;
        }
    }

    /**
     * A single-track curtain has no second track: this getter returns 0 and the setter below
     * ignores the value.
     */
    public int getSecondTrackOperation() {
        return isCurtainTwoTrack() ? innerOperation : 0;
    }

    public void setSecondTrackOperation(int operation) {
        if (isCurtainTwoTrack()) {
            innerOperation = operation;
        }
    }

    public String getCurtainType() {
        return curtainType;
    }

    /**
     * Besides storing the type, picks the default key list and rewrites the static track keys that
     * every instance shares.
     */
    private void setCurtainType(String curtainType) {
        this.curtainType = curtainType;
        if (TextUtils.equals(curtainType, TYPE_CURTAIN_TWO_TRACK)) {
            curtainProperties = ALL_PROPERTIES_TWO_TRACK;
            PROPERTY_FIRST_TRACK = PROPERTY_OUTER_CURTAIN_OPERATION;
            PROPERTY_SECOND_TRACK = PROPERTY_INNER_CURTAIN_OPERATION;
        } else {
            curtainProperties = ALL_PROPERTIES_SINGLE_TRACK;
            PROPERTY_FIRST_TRACK = PROPERTY_CURTAIN_OPERATION;
            PROPERTY_SECOND_TRACK = "";
        }
    }

    public int getOuterOperation() {
        return outerOperation;
    }

    public void setOuterOperation(int outerOperation) {
        this.outerOperation = outerOperation;
    }

    public int getOuterPosition() {
        return outerPosition;
    }

    public void setOuterPosition(int outerPosition) {
        this.outerPosition = outerPosition;
    }

    public int getInnerOperation() {
        return innerOperation;
    }

    public void setInnerOperation(int innerOperation) {
        this.innerOperation = innerOperation;
    }

    public int getInnerPosition() {
        return innerPosition;
    }

    public void setInnerPosition(int innerPosition) {
        this.innerPosition = innerPosition;
    }

    private boolean isCurtainTwoTrack() {
        return TextUtils.equals(curtainType, TYPE_CURTAIN_TWO_TRACK);
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * These check only the single-track key names, through the inherited hasProperty.
     */
    public boolean hasPosition() {
        return hasProperty(PROPERTY_CURTAIN_POSITION);
    }

    public boolean hasTurn() {
        return hasProperty(PROPERTY_CURTAIN_TURN);
    }

    public boolean hasLimit() {
        return hasProperty(PROPERTY_CURTAIN_LIMIT);
    }

    public boolean hasAllOpenClose() {
        return hasAllOpenStatus;
    }
}
