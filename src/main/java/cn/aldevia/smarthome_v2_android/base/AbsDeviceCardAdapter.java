/*
 * Binds device items to card views in a list and routes card taps to one OnItemCardClickListener.
 * For each row, convert turns the item into an SHBaseDevice through an optional converter and
 * hides the status icon and text. It then lets RuleParseHelper run the product's rules, which call
 * back into one shared RuleParseListenerImpl to show whichever icon and text apply. The icon's tag
 * holds the on/off state set by setIcon; tapping the icon reads it and asks the listener to switch
 * to the opposite state. Subclasses supply view ids, the final binding in convertView and,
 * optionally, icon resources through RuleResourceProvider.
 */
package cn.aldevia.smarthome_v2_android.base;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.configs.RuleParseHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.DeviceRuleConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 适配 v2 版本 的 设备卡片列表 的 基类 Adapter
 * <p>
 * 内置 {@link RuleParseHelper} 进行 convert 设备 数据 到 卡片 的 展示
 * 完成 数据设置 到 对外提供 {@link #setDeviceItemConverter(DeviceItemConverter)} 设置 item 到 device 的 转换
 * <p>
 * 完成 item 点击 {@link #setOnItemCardClickListener(OnItemCardClickListener)} 具体使用 请看 接口中 说明
 * <p>
 */

public abstract class AbsDeviceCardAdapter<T> extends BaseMultiItemSelectQuickAdapter<T, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 关闭状态的 图标名
     */
    protected static final String ICON_CLOSE = "close";
    /**
     * 开启状态的 图标名
     */
    protected static final String ICON_OPEN = "open";
    /**
     * 低电量的图标名
     */
    protected static final String ICON_LOW_ELECTRICITY = "low_electricity";
    /**
     * 中电量的图标名
     */
    protected static final String ICON_MIDDLE_ELECTRICITY = "middle_electricity";
    /**
     * 高电量的图标名
     */
    protected static final String ICON_HIGH_ELECTRICITY = "high_electricity";
    /**
     * 设备点击事件
     */
    OnItemCardClickListener clickListener;
    /**
     * @param layoutResId 卡片布局 id
     */
    public AbsDeviceCardAdapter(int layoutResId) {
        super(layoutResId, null);
        // The adapter registers itself through super because its own public setters below are
        // empty, which keeps outside code from replacing these handlers; every click then reaches
        // clickListener.
        super.setOnItemClickListener(this);
        super.setOnItemChildClickListener(this);
        // getRuleResourceProvider runs inside the constructor, before a subclass's own fields are
        // set, so an override must not rely on them. ruleParseListener is already set here because
        // field initializers run before the constructor body.
        ruleParseListener.setResProvider(getRuleResourceProvider());
        setEnableSelected(false);
    }
    /**
     * 设备转换
     */
    DeviceItemConverter<T> itemConverter;
    /**
     * 规则 接口
     */
    final RuleParseListenerImpl ruleParseListener = new RuleParseListenerImpl();
    /**
     * 获取 规则资源提供 接口
     */
    protected RuleResourceProvider getRuleResourceProvider() {
        // Returning null keeps the built-in icon mapping in getStateIcon and the "open" check in
        // setIcon.
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int deviceIconStatusViewId = getDeviceIconStatusViewId();
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (deviceIconStatusViewId != 0) {
            // Registering the status icon as a child click view sends its taps to onItemChildClick
            // instead of onItemClick.
            baseViewHolder.addOnClickListener(deviceIconStatusViewId);
        }
        // An id of 0 means the subclass has no separate icon view, so this setup is skipped.
        if (getDeviceIconViewId() != 0) {
            ImageView viewIcon = baseViewHolder.getView(getDeviceIconViewId());
            SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(viewIcon);
        }
        return baseViewHolder;
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder baseViewHolder, int position, boolean selected) {

    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        SHBaseDevice device = getItemAsDevice(item);
        final ImageView iv_icon = helper.getView(getDeviceIconStatusViewId());
        final TextView tv_status = helper.getView(getDeviceTextStatusViewId());
        final RuleParseListenerImpl listener = this.ruleParseListener;
        listener.setView(iv_icon, tv_status);
        // Views are recycled, so both status views are hidden first; otherwise a previous device's
        // icon or text would stay visible when this device's rules set nothing.
        listener.hideAllView();

        // For a null device the status views stay hidden and convertView is not called, which is
        // what lets convertView assume a non-null device.
        if (device != null) {
            String deviceId = SmartHomeCommonUtil.getRealDeviceId(device);
            /*
             * 规则解析
             */
            RuleParseHelper.RuleParseResult parseResult = RuleParseHelper.getInstance().processRule(device.getProductId());
            // When a subclass interrupts, no rules are applied and the views keep the hidden state
            // set above.
            if (!interruptRuleParse(device, parseResult)) {
                RuleParseHelper.getInstance().processRules(parseResult, deviceId, device, listener);
            }
            // 向 父布局 设置 Touch 委托
            if (iv_icon != null && iv_icon.getParent() != null && ((View) iv_icon.getParent()).getTouchDelegate() == null) {
                View parent = (View) iv_icon.getParent();
                int dp5 = CommonUtil.getDimenAsPx(parent.getContext(), R.dimen.dp_5);
                // The icon's hit area grows by the dp_5 dimension on every side.
                expandViewTouchDelegate(iv_icon, dp5, dp5, dp5, dp5);
            }

            int position = helper.getAdapterPosition();
            convertView(helper, device, position);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            Object tag = view.getTag();
            if (tag != null) {
                // The tag is the Boolean stored by setIcon; a null tag means no icon was shown for
                // this row, so the tap is ignored. The listener gets the opposite state, e.g. a
                // tag of true asks to turn the device off.
                boolean oldStatus = (boolean) tag;
                clickListener.setDeviceStatus(this, position, !oldStatus);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (clickListener != null) {
            clickListener.onDeviceClick(this, view, position);
        }
    }

    /**
     * 完成 item 点击 事件回调 在 OnItemCardClickListener
     *
     * @param clickListener {@link OnItemCardClickListener#onDeviceClick(AbsDeviceCardAdapter, View, int)} 参看详情
     */
    public void setOnItemCardClickListener(OnItemCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 由于 使用 {@link RuleParseHelper#processRules(RuleParseHelper.RuleParseResult, String, SHBaseDevice, RuleParseHelper.IRuleParseListener)} 进行
     * 进行规则解析，受限于 SHBaseDevice，如果 item 类型不是 SHBaseDevice 则 需要自行转换
     *
     * @param itemConverter {@link DeviceItemConverter#convertItem2Device(Object)} 参看详情
     */
    public void setDeviceItemConverter(DeviceItemConverter<T> itemConverter) {
        this.itemConverter = itemConverter;
    }

    /**
     * 对外提供 item 转 device 接口 使用方法
     *
     * @return SHBaseDevice
     */
    public SHBaseDevice getItemAsDevice(T item) {
        // A set converter decides alone, even when it returns null; without one, non-device items
        // map to null, which convert treats as nothing to show.
        if (itemConverter != null) {
            return itemConverter.convertItem2Device(item);
        }
        return item instanceof SHBaseDevice ? (SHBaseDevice) item : null;
    }

    /**
     * 子类 继承 实现，该转换 已确保 {@link SHBaseDevice} 非 null
     * <p>
     * 如果 需要 对 数据 进行转换使用 检查 item 是否 为 设备，请使用 {@link #getItemAsDevice(Object)}
     *
     * @param item     当前条目数据
     * @param position {@link BaseViewHolder#getAdapterPosition()}
     */
    protected abstract void convertView(BaseViewHolder helper, SHBaseDevice item, int position);

    /**
     * 拿到设置 图标的 imageView Id
     */
    protected abstract int getDeviceIconStatusViewId();

    /**
     * 拿到设置 开关的 textView Id
     */
    protected abstract int getDeviceTextStatusViewId();

    /**
     * 拿到设置 图标的 imageView Id 为其实现点击背景效果
     */
    protected abstract int getDeviceIconViewId();

    /**
     * @param parseResult 解析结果{@link RuleParseHelper#processRule(String)}
     * @param device      需要解析的 设备
     * @return {@code true} 中断解析，清空解析
     */
    protected boolean interruptRuleParse(SHBaseDevice device, RuleParseHelper.RuleParseResult parseResult) {
        // By default every device goes through rule parsing.
        return false;
    }

    /**
     * 设置 设备 item 点击 监听器，统一处理点击接口 请使用 {@link #setOnItemCardClickListener(OnItemCardClickListener)}
     */
    @Deprecated
    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
    }

    /**
     * 设置 设备 item 点击 监听器，统一处理点击接口 请使用 {@link #setOnItemCardClickListener(OnItemCardClickListener)}
     */
    @Deprecated
    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
    }

    /**
     * 扩大 view 的点击区域，将其设置为父布局的 TouchDelegate
     *
     * @param bigView 需要扩大点击区域的 view
     */
    private void expandViewTouchDelegate(final View bigView, final int top,
                                         final int bottom, final int left,
                                         final int right) {

        ((View) bigView.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the measurement until after the pending layout pass, when
                // getHitRect returns the laid-out position.
                Rect bounds = new Rect();
                bigView.setEnabled(true);
                bigView.getHitRect(bounds);
                // Example: a hit rect of left 10, top 10, right 50, bottom 50 grown by 5 on each
                // side becomes left 5, top 5, right 55, bottom 55.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, bigView);

                // The parent is checked again because the view may have been detached by the time
                // the posted task runs, making getParent null.
                if (View.class.isInstance(bigView.getParent())) {
                    ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    public interface DeviceItemConverter<T> {
        SHBaseDevice convertItem2Device(T item);
    }

    public interface OnItemCardClickListener {
        /**
         * 点击 设备 item 卡片
         */
        void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position);

        /**
         * 点击 状态按钮
         *
         * @param nextStatus 更新到的下一个状态
         */
        void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean nextStatus);
    }

    /**
     * {@link DeviceCard4ItemClickDelegate} 委托的方法，使用场景 为 Item 点击 更换 新的 Activity / Fragment
     */
    public static class DeviceCard4ItemClickDelegate implements AbsDeviceCardAdapter.OnItemCardClickListener {
        /**
         * Wraps a plain OnItemClickListener so a card tap can open a new screen; status icon taps
         * are ignored.
         */
        private BaseQuickAdapter.OnItemClickListener clickListener;

        public DeviceCard4ItemClickDelegate(BaseQuickAdapter.OnItemClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position) {
            if (clickListener != null) {
                // The clicked view is passed as null, so the wrapped listener must not use its
                // view argument.
                clickListener.onItemClick(adapter, null, position);
            }
        }

        @Override
        public void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean nextStatus) {
            // 需要对应请求接口 更新设备状态，这里 不处理 故 空实现
        }
    }

    private static class RuleParseListenerImpl implements RuleParseHelper.IRuleParseListener {

        private RuleResourceProvider resProvider;
        private ImageView ivIcon;
        private TextView tvStatus;


        public void setView(ImageView ivIcon, TextView tvStatus) {
            this.ivIcon = ivIcon;
            this.tvStatus = tvStatus;
        }

        /**
         * The icon is removed from layout (GONE) while the text keeps its space (INVISIBLE), so
         * the card does not shift when text appears.
         */
        public void hideAllView() {
            if (ivIcon != null) {
                ivIcon.setVisibility(View.GONE);
            }
            if (tvStatus != null) {
                tvStatus.setVisibility(View.INVISIBLE);
            }
        }

        public void setResProvider(RuleResourceProvider resProvider) {
            this.resProvider = resProvider;
        }

        @Override
        public int getStateIcon(String stateName) {
            int result = 0;
            // A provider replaces the built-in mapping entirely, with no fallback to it.
            if (resProvider != null) {
                result = resProvider.getStateIconResource(stateName);
            } else {
                switch (stateName) {
                    case ICON_CLOSE:
                        result = R.drawable.v2_device_off;
                        break;
                    case ICON_OPEN:
                        result = R.drawable.v2_device_on;
                        break;
                    case ICON_HIGH_ELECTRICITY:
                        result = R.drawable.ic_high_electricity;
                        break;
                    case ICON_LOW_ELECTRICITY:
                        result = R.drawable.ic_low_electricity;
                        break;
                    case ICON_MIDDLE_ELECTRICITY:
                        result = R.drawable.ic_middle_electrity;
                        break;
                    // Unknown state names give 0; setIcon treats 0 as no icon and hides the view.
                    default:
                        break;
                }
            }
            return result;
        }

        @Override
        public void setText(SHBaseDevice device, DeviceRuleConfig.Rules rules, SHDeviceAttribute shDeviceAttribute, String text, Integer textColor) {
            if (tvStatus != null) {
                if (!TextUtils.isEmpty(text)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(text);
                    // Without a rule color the default text color is used; the dot drawable before
                    // the text is tinted with the same color, so dot and text always match.
                    textColor = textColor == null ? CommonUtil.getColor(R.color.default_text_color) : textColor;
                    tvStatus.setTextColor(textColor);
                    Drawable wrap = DrawableCompat.wrap(CommonUtil.getDrawable(R.drawable.shape_round_point));
                    DrawableCompat.setTint(wrap, textColor);
                    tvStatus.setCompoundDrawables(wrap, null, null, null);
                    tvStatus.setCompoundDrawablePadding(DisplayUtils.dip2px(4));
                } else {
                    // Empty text keeps the view INVISIBLE, so no earlier text or drawable shows.
                    tvStatus.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void setIcon(SHBaseDevice device, DeviceRuleConfig.Rules rules, SHDeviceAttribute shDeviceAttribute, String value, int resourceId) {
            if (ivIcon != null) {
                if (resourceId != 0) {
                    boolean isOpen;
                    // isOpen becomes the icon tag, the current state that onItemChildClick inverts
                    // on tap.
                    if (resProvider != null) {
                        isOpen = resProvider.isPowerOn(value);
                    } else {
                        // Without a provider, only the exact value "open", equal to ICON_OPEN,
                        // counts as on.
                        isOpen = TextUtils.equals("open", value);
                    }
                    ivIcon.setTag(isOpen);
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(resourceId);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 规则 资源 提供 接口
     */
    public interface RuleResourceProvider {

        /**
         * 获取 状态对应 图标资源
         *
         * @param status 状态名 如  开启 {@link AbsDeviceCardAdapter#ICON_OPEN}
         * @return 图标资源 id
         */
        int getStateIconResource(String status);

        /**
         * Decides from a rule value whether the device is on; the result is stored as the icon tag
         * and so sets the state requested when the icon is tapped.
         */
        boolean isPowerOn(String value);

    }
}
