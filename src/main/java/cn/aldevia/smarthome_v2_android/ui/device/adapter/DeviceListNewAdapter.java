/*
 * Binds the older device list cards. An offline device gets a grey offline look. An online device
 * gets the highlighted look, and then product rules are applied to its cached properties. Major
 * rules decide whether a power switch shows and which open or closed icon is used, or they pick a
 * battery level icon. Minor rules write a single status line. Card taps and switch toggles go to
 * an `OnItemClickListener` by adapter position. `notifyDeviceChanged` refreshes a single card by
 * its device id.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.DeviceRuleConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.NoFastClickListener;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.DeviceSwitch;
import cn.aldevia.smarthome_v2_android.utils.widgets.TranslateHelperView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class DeviceListNewAdapter extends BaseQuickAdapter<SHBaseDevice, BaseViewHolder> {

    private final static String TAG = "DeviceListAdapter";

    /**
     * When this is null, card taps and switch clicks do nothing.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * When false, `convert` hides the room name frame on every card.
     */
    private boolean mIsShowRoomName = true;

    public DeviceListNewAdapter(Context context, List<SHBaseDevice> datas, boolean isShowRoomName) {
        super(R.layout.item_device, datas);
        mIsShowRoomName = isShowRoomName;
        TranslateHelperView.getView(context, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(8));
        // A 100dp-high, full-width footer view is added after the device items.
        setFooterView(TranslateHelperView.getView(context, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(100)));

    }

    public DeviceListNewAdapter(Context context, List<SHBaseDevice> datas) {
        this(context, datas, true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView icon = baseViewHolder.getView(R.id.iv_icon);
        // This runs once for each new holder, not on every bind.
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(icon);
        return baseViewHolder;
    }

    /**
     * Only the first card whose device id matches is refreshed.
     */
    public void notifyDeviceChanged(String deviceId) {
        List<SHBaseDevice> list = getData();
        int position = -1;
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtil.equals(list.get(i).getDeviceId(), deviceId)) {
                    position = i;
                    break;
                }
            }
        }
        // Adapter positions count header views, so the header count is added. For example, with
        // one header, a device at data index 2 is refreshed at position 3.
        position = position + getHeaderLayoutCount();
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, SHBaseDevice item) {

        String deviceName = SmartHomeCommonUtil.getDeviceName(item);
        String roomName = item.getRoomName();
        // Room names longer than four characters are cut, e.g. a six-character name shows its
        // first four plus "...". A null room name is left as it is.
        if(roomName != null && roomName.length()>4){
            roomName = roomName.substring(0,4) + "...";
        }
        helper.setGone(R.id.fl_room_name,mIsShowRoomName);
        // The power icon and the switch are hidden on every bind, so a recycled card does not keep
        // the controls of a device bound earlier. `processMajorRules` shows the switch again when
        // a rule calls for it.
        helper.setText(R.id.tv_name, deviceName)
                .setText(R.id.tv_room_name, roomName)
                .setVisible(R.id.tv_room_name, !StringUtil.isEmpty(roomName))
                .setGone(R.id.iv_power,false)
                .setVisible(R.id.status, false);

        // The position is read when the click happens, not when the card is bound, so it stays
        // correct after items move.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener == null) {
                    return;
                }
                int pos = helper.getAdapterPosition();
                mItemClickListener.onDeviceClick(pos);
            }
        });

        final DeviceSwitch statusSwitch = helper.getView(R.id.status);
        // Clicks less than 500 ms apart are dropped. A position below 0 means the holder is no
        // longer bound to an item.
        statusSwitch.setOnClickListener(new NoFastClickListener(500) {
            @Override
            protected void noFastClick(View v) {
                int pos = helper.getAdapterPosition();
                if (mItemClickListener == null || pos < 0) {
                    return;
                }
                mItemClickListener.onDeviceStatusChange(pos, statusSwitch.isChecked());
            }
        });

        // Offline cards never reach the rule processing, so they show only the fixed offline text
        // and icon.
        if (!DeviceUtil.isDeviceOnline(item)) {
            offLineState(helper, item);
        } else {
            onLineState(helper, item);

            processRule(helper, item);
        }
    }

    private void offLineState(BaseViewHolder helper, SHBaseDevice item) {
        Log.d(TAG, "offLineState: ");
        ImageView icon = helper.getView(R.id.iv_icon);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductOfflineIconUrl(item.getProductId()), icon);
        helper.setBackgroundRes(R.id.cl_device_bg, R.drawable.shape_bg_ordinary_with_stroke)
                .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_919191))
                .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_999999))
                .setText(R.id.tv_status, R.string.offline)
                .setGone(R.id.iv_power,false)
                .setVisible(R.id.status, false);

    }

    private void onLineState(BaseViewHolder helper, SHBaseDevice item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), icon);
        helper.setBackgroundRes(R.id.cl_device_bg, R.drawable.shape_bg_highlight_with_stroke)
                .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_222222))
                .setText(R.id.tv_status, "");
    }

    private void processRule(BaseViewHolder helper, SHBaseDevice item) {
        String productId = item.getProductId();

        // Both rule lists are looked up by product id, and either one may be null or empty.
        List<DeviceRuleConfig.Rules> majorRules = ProductConfigHelper.getInstance().getMajorRulesByProductId(productId);
        List<DeviceRuleConfig.Rules> minorRules = ProductConfigHelper.getInstance().getMinorRulesMapByProductId(productId);

        // 拿到这个设备的属性列表
        Map.Entry<String, Map<String, SHDeviceAttribute>> value = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourceDataByKey(item.getDeviceId());
        // With no cached properties, the card keeps the plain online look set by `onLineState`.
        if (value == null || value.getValue().isEmpty()) {
            return;
        }
        // 一大块图标
        // StatusSwitch
        Map<String, SHDeviceAttribute> map = value.getValue();

        if (majorRules != null && !majorRules.isEmpty()) {
            processMajorRules(helper, item, map, majorRules);
        }

        // 一行小字
        if (minorRules != null && !minorRules.isEmpty()) {
            processMinorRules(helper, map, minorRules);
        }
    }

    /**
     * Rules are tried in order, and the loop stops at the first rule that writes the status text.
     * A rule whose property is missing from the map is skipped.
     */
    private void processMinorRules(BaseViewHolder helper, Map<String, SHDeviceAttribute> map, List<DeviceRuleConfig.Rules> rules) {
        for (DeviceRuleConfig.Rules minorRule : rules) {
            List<SHDeviceAttribute> attributeList = new ArrayList<>();

            // The attribute list is filled only when the device has more than one property. With a
            // single property, the temperature and humidity fallback keeps its placeholders.
            if (map.size() > 1) {
                attributeList.addAll(map.values());
            }
            SHDeviceAttribute source = map.get(minorRule.getPropertyId());
            if (source == null) {
                continue;
            }
            // The status line is made visible as soon as a rule's property exists, even when that
            // rule then writes no text.
            helper.setVisible(R.id.tv_status, true);
            Object value = source.getValue();
            boolean isEnd = false;
            switch (minorRule.getShowType()) {
                case "text":
                    // 纯文字
                    isEnd = minorText(helper, minorRule, value);
                    break;
                case "value":
                    StringBuffer stringBuffer = new StringBuffer();
                    // A PM25 attribute shows its value followed by the PM2.5 unit, for example 35
                    // becomes "35" plus the unit.
                    if (source.getName().equalsIgnoreCase("PM25")){
                        String pm25Text = value.toString() + mContext.getString(R.string.pm25_unit);
                        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_2DBE76))
                                .setText(R.id.tv_status,pm25Text);
                    }else{
                        // A missing temperature or humidity keeps "——". For example, a temperature
                        // of 24 with no humidity shows 24, the temperature unit, "/", "——" and the
                        // humidity unit.
                        String tp = "——";
                        String hm = "——";
                        for (SHDeviceAttribute deviceAttribute : attributeList) {
                            if (deviceAttribute.getName().equalsIgnoreCase("CurrentTemperature") && deviceAttribute.getValue() != null) {
                                tp = deviceAttribute.getValue().toString();
                            }
                            if (deviceAttribute.getName().equalsIgnoreCase("CurrentHumidity") && deviceAttribute.getValue() != null) {
                                hm = deviceAttribute.getValue().toString();
                            }
                        }
                        String stemp = stringBuffer.append(tp).append(mContext.getString(R.string.temp_unit)).append("/").append(hm).append(mContext.getString(R.string.hum_unit)).toString();
                        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_2DBE76))
                                .setText(R.id.tv_status, stemp);
                    }
                    // A "value" rule always ends the loop, whichever branch it took.
                    isEnd = true;
                    // 数值
                    break;
            }
            if (isEnd) {
                break;
            }

        }
    }

    /**
     * Only the first rule whose property exists is used. `attributeList` holds nulls for the rules
     * skipped before it. For example, rules A, B and C with only B present give [null, B].
     */
    private void processMajorRules(BaseViewHolder helper, SHBaseDevice item, Map<String, SHDeviceAttribute> map, List<DeviceRuleConfig.Rules> rules) {
        List<SHDeviceAttribute> attributeList = new ArrayList<>(rules.size());
        DeviceRuleConfig.Rules majorRule = null;
        SHDeviceAttribute source = null;
        for (DeviceRuleConfig.Rules rule : rules) {
            majorRule = rule;
            source = map.get(majorRule.getPropertyId());
            attributeList.add(source);
            if (source != null) {
                break;
            }
        }
        // If no rule's property exists, the card's icon and switch stay as `convert` left them.
        if (source == null || attributeList.isEmpty()) {
            return;
        }

        // The switch shows only for a rule that needs control. "text" and "value" major rules
        // change nothing else.
        helper.setVisible(R.id.status, majorRule.isNeedControl());
        Log.d(TAG, "processMajorRules: " + item.getMac() + ":" + majorRule.isNeedControl());
        switch (majorRule.getShowType()) {
            case "icon":
                if (majorRule.isNeedControl()) {
                    majorControl(helper, item, attributeList);
                } else {
                    majorIcon(helper, majorRule, source.getValue());

                }
                break;
            case "text":
                // 纯文字
                break;
            case "value":
                // 数值
                break;
        }
    }

    /**
     * Only states compared with "=" are checked, and the check ignores case. The first match sets
     * the text color, which is parsed with `Color.parseColor`, and the description, then returns
     * true so the caller stops.
     */
    private boolean minorText(BaseViewHolder helper, DeviceRuleConfig.Rules minorRule, Object value) {
        for (DeviceRuleConfig.States state : minorRule.getStates()) {
            // A null value is compared as the string "null".
            if ("=".equals(state.getCompare()) && String.valueOf(value).equalsIgnoreCase(state.getValue())) {
                helper.setTextColor(R.id.tv_status, Color.parseColor(state.getDescColor()))
                        .setText(R.id.tv_status, state.getDescState());
                return true;
            }
        }
        return false;
    }

    /**
     * The nulls left by `processMajorRules` are skipped. The loop stops at the first open boolean
     * or at any curtain attribute, and the result sets both the icon and the switch.
     */
    private void majorControl(BaseViewHolder helper, SHBaseDevice item, List<SHDeviceAttribute> sources) {
        boolean open = false;
        for (SHDeviceAttribute source : sources) {
            if (source == null || source.getType() == null) {
                continue;
            }
            boolean isBolOpen = false;
            // the curtain operation attribute decides the state on its own
            boolean isCurtain = false;

            switch (source.getType()) {
                case "TYPE_BOOL":
                    // A null value here reads as false.
                    isBolOpen = Boolean.parseBoolean(String.valueOf(source.getValue()));
                    if (isBolOpen) {
                        open = true;
                    }
                    break;
                case "TYPE_INT_32":
                    // 32-bit integer attributes other than `CurtainOperation` do not affect the
                    // state.
                    if (!"CurtainOperation".equals(source.getName())) {
                        break;
                    }
                    // A curtain attribute ends the loop whatever its value. Only the value 1
                    // counts as open.
                    isCurtain = true;
                    int value = Integer.parseInt(source.getValue().toString());
                    if (value == 1) {
                        open = true;
                    }
                    break;
                default:
                    break;
            }
            if (open || isCurtain) {
                break;
            }
        }

        // The open or closed icon comes from the product's icon address and replaces the online
        // icon loaded earlier.
        ImageView icon = helper.getView(R.id.iv_icon);
        if (open) {
            ImageLoaderUtil.loadImage(DeviceUtil.getProductOpenIconUrl(item.getProductId()), icon);
        } else {
            ImageLoaderUtil.loadImage(DeviceUtil.getProductCloseIconUrl(item.getProductId()), icon);
        }
        helper.setChecked(R.id.status, open);
    }

    /**
     * States are checked in order against the value to show or hide the battery icon. The loop
     * stops at the first state whose comparison holds and whose icon tag matches that direction.
     */
    private void majorIcon(BaseViewHolder helper, DeviceRuleConfig.Rules majorRule, Object value) {
        ImageView icon = helper.getView(R.id.iv_power);

        float source2 = 0;
        float cmp;
        for (DeviceRuleConfig.States state : majorRule.getStates()) {
            cmp = 0;
            // Numbers and strings are parsed as floats. For any other type, `source2` keeps its
            // earlier value, which starts at 0, and `cmp` stays 0.
            if (value instanceof Float || value instanceof String || value instanceof Integer || value instanceof Byte) {
                source2 = Float.parseFloat(value.toString());
                cmp = Float.parseFloat(state.getValue());
            } else if (value instanceof Boolean) {
                // Booleans become 1 or 0 on both sides. For example, a value of true against a
                // state of "false" gives 1 and 0.
                boolean source1 = Boolean.parseBoolean(value.toString());
                if (source1) {
                    source2 = 1;
                } else {
                    source2 = 0;
                }
                if (Boolean.parseBoolean(state.getValue())) {
                    cmp = 1;
                } else {
                    cmp = 0;
                }
            }
            // "<", "=" and "<=" are all tested as `source2 <= cmp`. For example, a value of 10
            // against a "<" state of 20 tagged `low_electricity` shows the low icon and stops.
            // With any other tag, the icon is hidden and the next state is tried.
            if (("<".equals(state.getCompare()) || "=".equals(state.getCompare()) || "<=".equals(state.getCompare())) && source2 <= cmp) {
                if ("low_electricity".equals(state.getIconTag())) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setBackgroundResource(R.drawable.ic_low_electricity);
                } else {
                    icon.setVisibility(View.GONE);
                    continue;
                }
                break;
            } else if ((">".equals(state.getCompare()) || ">=".equals(state.getCompare())) && source2 >= cmp) {
                if ("high_electricity".equals(state.getIconTag())) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setBackgroundResource(R.drawable.ic_high_electricity);
                } else {
                    icon.setVisibility(View.GONE);
                    continue;
                }
                break;
            }
            // A state that does not match shows the high icon and the next state is tried.
            icon.setVisibility(View.VISIBLE);
            icon.setBackgroundResource(R.drawable.ic_high_electricity);
        }
    }

    /**
     * This registers the nested `OnItemClickListener` interface, which takes a different type from
     * the base adapter's item listener.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * The positions passed to these callbacks are adapter positions, so they include any header
     * views.
     */
    public interface OnItemClickListener {

        void onDeviceClick(int position);

        void onDeviceStatusChange(int position, boolean isPowerOn);

    }
}
