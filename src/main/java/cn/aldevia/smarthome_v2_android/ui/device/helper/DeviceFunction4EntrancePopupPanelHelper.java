/*
 * Builds and drives a bottom popup panel that lists the selectable states of one device property
 * picked from an entrance bar, and sends the chosen state to the device through the fragment's
 * presenter. Callers set the ids, flags, delegates and listener with the chained setters, then
 * call initControlPopupPanel before any showControlPopupPanel, because show relies on the content
 * frame, the content-view map and the list adapter that init creates. Content views are kept in a
 * map keyed by property id, with the null key holding the default grid list. Show picks the
 * matching view, fills the list (delegates may take over any step) and toggles the panel. A tap on
 * a list item either stops at a delegate or writes the value into the model, sends the changed
 * properties and closes the panel.
 */
package cn.aldevia.smarthome_v2_android.ui.device.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.NativeDeviceDetailPresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DeviceFunction4EntrancePopupPanelHelper {
    /**
     * Bit for addFunctionPopupFlag. When it is set, the "PROPERTY_MORE_SETTING" lookup passes true
     * as the third argument of DeviceUtil.getPropertyInfoStates.
     */
    public static final int FLAG_IGNORE_CHECK_PRODUCT_PROPERTY_EXIST = 0b1;

    public interface OnPanelDismissListener {
        void onDismiss();
    }

    /**
     * Hooks into the default list handling: choosing the selected index, stopping an item tap, and
     * building the attributes that a tap sends.
     */
    public interface IPropertyProcessDelegate<T extends AbsDeviceModel> {
        /**
         * Returning null makes the helper find the index from the model's current value of
         * propertyId.
         */
        Integer getOrDecorateSelectedControlItem(T deviceModel, String propertyId, List<ControlItem> states);

        /**
         * 拦截默认的选中事件处理逻辑
         *
         * @param controlItem item
         * @return true 拦截，false 不拦截
         */
        boolean interruptProcessSelectedControlItem(ControlItem controlItem);

        /**
         * The result is passed directly to the presenter's controlDevice when a list item is
         * tapped.
         */
        List<SHDeviceAttribute> generateControlProperties(T deviceModel, ControlItem controlItem);
    }

    /**
     * Does-nothing base, so a subclass overrides only the hooks it needs. Its null index falls
     * back to the default lookup, and false lets taps through.
     */
    public static class AbsPropertyProcessDelegate<T extends AbsDeviceModel>
            implements IPropertyProcessDelegate<T> {

        @Override
        public Integer getOrDecorateSelectedControlItem(T deviceModel, String propertyId, List<ControlItem> states) {
            return null;
        }

        @Override
        public boolean interruptProcessSelectedControlItem(ControlItem controlItem) {
            return false;
        }

        @Override
        public List<SHDeviceAttribute> generateControlProperties(T deviceModel, ControlItem controlItem) {
            return null;
        }
    }

    /**
     * Hooks that run before the default steps and can replace the content views, the whole
     * selection handling or the item list.
     */
    public interface IFirstPropertyProcessDelegate {
        /**
         * @param contentViewsMap 所有构造方法为 null 的 propertyId 对应的 View 被放到了 key 为 null 的 entry 中了
         */
        void createControlContentView(Map<String, View> contentViewsMap);

        /**
         * 最先执行的
         */
        boolean processSelectedControlItem(ControlItem controlItem);

        /**
         * 在执行默认查询状态列表之前执行
         *
         * @param propertyId item property id
         */
        List<ControlItem> interruptControlFunctionItems(String propertyId);
    }

    /**
     * Does-nothing base. Returning false and null keeps every default path.
     */
    public static class AbsFirstPropertyProcessDelegate implements IFirstPropertyProcessDelegate {

        @Override
        public void createControlContentView(Map<String, View> contentViewsMap) {

        }

        @Override
        public boolean processSelectedControlItem(ControlItem controlItem) {
            return false;
        }

        @Override
        public List<ControlItem> interruptControlFunctionItems(String propertyId) {
            return null;
        }
    }

    private Activity context;
    private AbsDeviceModel deviceModel;
    private List<String> moreSettingPropertyIds;
    private NativeDeviceDetailPresenter devicePresenter;
    private BaseDefaultNativeDetailFragment deviceFragment;
    private View popupLocationView;
    private View maskLocationView;

    private CustomPopupWindow mControlPanel;
    private FrameLayout mFlControlContent;

    private TextView tvTitle;
    private RecyclerView mRvControl;
    private ControlItemNewAdapter mControlPanelAdapter;

    /**
     * Bitmask built by addFunctionPopupFlag. Only FLAG_IGNORE_CHECK_PRODUCT_PROPERTY_EXIST is
     * tested.
     */
    private int flag;

    /**
     * Property id to panel content view. The null key is the default list view, and a delegate may
     * add views for other ids.
     */
    private ArrayMap<String, View> propertyContentViewMap;

    private IFirstPropertyProcessDelegate firstPropertyProcessDelegate;
    private IPropertyProcessDelegate propertyProcessDelegate;

    private OnPanelDismissListener dismissListener;

    /**
     * Takes the activity and the presenter from the fragment, so the fragment should be attached
     * to an activity when this is built.
     */
    public DeviceFunction4EntrancePopupPanelHelper(BaseDefaultNativeDetailFragment deviceFragment,
                                                   AbsDeviceModel deviceModel,
                                                   View popupLocationView,
                                                   View maskLocationView) {
        this.context = deviceFragment.getActivity();
        this.deviceFragment = deviceFragment;
        this.deviceModel = deviceModel;
        this.devicePresenter = deviceFragment.getPresenter();
        this.popupLocationView = popupLocationView;
        this.maskLocationView = maskLocationView;
    }

    public DeviceFunction4EntrancePopupPanelHelper setMoreSettingPropertyIds(List<String> moreSettingPropertyIds) {
        this.moreSettingPropertyIds = moreSettingPropertyIds;
        return this;
    }

    public DeviceFunction4EntrancePopupPanelHelper addFunctionPopupFlag(int functionFlag) {
        // Flags are ORed, so repeated calls add bits and never clear them.
        this.flag |= functionFlag;
        return this;
    }

    public DeviceFunction4EntrancePopupPanelHelper registerFirstPropertyProcessDelegate(IFirstPropertyProcessDelegate delegate) {
        this.firstPropertyProcessDelegate = delegate;
        return this;
    }

    public DeviceFunction4EntrancePopupPanelHelper registerPropertyProcessDelegate(IPropertyProcessDelegate delegate) {
        this.propertyProcessDelegate = delegate;
        return this;
    }

    public DeviceFunction4EntrancePopupPanelHelper registerPopupPanelDismissListener(OnPanelDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * The delegate's createControlContentView is called here, so
     * registerFirstPropertyProcessDelegate must come before this call to have any effect.
     */
    public DeviceFunction4EntrancePopupPanelHelper initControlPopupPanel() {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_control_panel, null);
        mFlControlContent = layout.findViewById(R.id.fl_control_content);
        tvTitle = layout.findViewById(R.id.tv_control_panel_title);
        mControlPanel = new CustomPopupWindow.PopupWindowBuilder(context)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupAnimation_Alpha)
                .setFocusable(false)
                .setTitleViewId(R.id.tv_control_panel_title)
                .setView(layout)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                })
                .create();
        deviceFragment.attachPopwindow2ViewVisibility(mControlPanel);

        // Besides returning the view, this call creates mRvControl and mControlPanelAdapter, which
        // the default selection handling uses later.
        View defaultContentView = getDefaultContentView();
        propertyContentViewMap = new ArrayMap<>(3);
        // A null key marks the default view. showControlPopupPanel falls back to it for any
        // property id without its own view.
        propertyContentViewMap.put(null, defaultContentView);
        if (firstPropertyProcessDelegate != null) {
            firstPropertyProcessDelegate.createControlContentView(propertyContentViewMap);
        }
        for (Map.Entry<String, View> entry : propertyContentViewMap.entrySet()) {
            // Each view is tagged with its key. The default view gets a null tag, which
            // String.valueOf turns into "null" when the views are matched in
            // showControlPopupPanel.
            entry.getValue().setTag(entry.getKey());
            mFlControlContent.addView(entry.getValue(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        return this;
    }

    public void showControlPopupPanel(ControlItem controlItem) {
        String controlPropertyId = controlItem.getPropertyId();
        final String title = controlItem.getEnumDesc();

        // With only the default view there is nothing to switch. With more, exactly the view whose
        // tag matches is made visible.
        if (mFlControlContent.getChildCount() > 1) {
            String visiblePropertyId = controlItem.getPropertyId();
            if (!propertyContentViewMap.containsKey(visiblePropertyId)) {
                // Maps an unknown id onto the default view's null tag. For example, "Mode" with no
                // own view becomes "null", which equals String.valueOf(null) for the default
                // view's tag.
                visiblePropertyId = "null";
            }
            for (int i = 0; i < mFlControlContent.getChildCount(); i++) {
                View view = mFlControlContent.getChildAt(i);
                if (TextUtils.equals(visiblePropertyId, String.valueOf(view.getTag()))) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }

        // 最先执行这个
        boolean processed = firstPropertyProcessDelegate != null && firstPropertyProcessDelegate.processSelectedControlItem(controlItem);
        // If the first delegate did not handle the item, the default path fills the list and marks
        // the current state.
        if (!processed) {
            defaultProcessFirstSelectedControlItem(controlItem);
        }

        // Lifts the panel above the mask view and, if there is one, the navigation bar. For
        // example, a 120px mask and a 96px bar give a 216px offset.
        int bottomMargin = 0;
        if (maskLocationView != null) {
            bottomMargin += maskLocationView.getHeight();
        }
        if (DisplayUtils.hasNavigationBar(context)) {
            bottomMargin += DisplayUtils.getNavigationBarHeight(context);
        }
        final PopupWindow popupWindow = mControlPanel.getPopupWindow();
        View contentView = popupWindow.getContentView();
        // The popup's content view tag remembers which property last opened the panel, so tapping
        // the same entrance again acts as a toggle.
        if (TextUtils.equals(controlPropertyId, String.valueOf(contentView.getTag()))) {
            // If the panel says it was just dismissed and is now closed, a tap on the same
            // entrance leaves it closed instead of reopening it at once.
            if (mControlPanel.isRecentlyDismiss() && !mControlPanel.isShowing()) {
                return;
            }

            if (mControlPanel.isShowing()) {
                // Clearing the tag lets the next tap on this entrance open the panel again instead
                // of reaching the toggle branch.
                contentView.setTag(null);
                mControlPanel.dismiss();
                return;
            }
        }
        // For a different property, or a closed panel, the new owner is recorded and the panel is
        // shown or reshown.
        contentView.setTag(controlPropertyId);

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        mControlPanel.showAtLocation(popupLocationView, Gravity.BOTTOM, 0, bottomMargin);
    }

    public boolean isPopupPanelShowing() {
        return mControlPanel != null && mControlPanel.isShowing();
    }

    public void dismissPopPanel() {
        if (isPopupPanelShowing()) {
            mControlPanel.dismiss();
        }
    }

    public void updateSelectedItemPosition(int position) {
        if (mControlPanelAdapter != null) {
            mControlPanelAdapter.setSelectedModeIndex(position);
        }
    }

    /**
     * Order of sources: the first delegate's list if it is non-null, then the aggregated "more
     * settings" ids, then the enum states of the single property. The delegate method is called
     * twice when it answers.
     */
    private List<ControlItem> getControlFunctionItems(String propertyId) {
        List<ControlItem> controlItems;
        if (firstPropertyProcessDelegate != null && firstPropertyProcessDelegate.interruptControlFunctionItems(propertyId) != null) {
            controlItems = firstPropertyProcessDelegate.interruptControlFunctionItems(propertyId);
        } else if (TextUtils.equals(propertyId, "PROPERTY_MORE_SETTING")) {
            // The product existence check is skipped only when
            // FLAG_IGNORE_CHECK_PRODUCT_PROPERTY_EXIST is in flag.
            controlItems = DeviceUtil.getPropertyInfoStates(deviceModel.getProductId(), moreSettingPropertyIds, (flag & FLAG_IGNORE_CHECK_PRODUCT_PROPERTY_EXIST) > 0);
        } else {
            controlItems = DeviceUtil.getEnumPropertyStates(deviceModel.getProductId(), propertyId, false);
        }
        return controlItems;
    }

    /**
     * 包括以下默认实现:
     * 1. 设置状态列表，选中的 item index
     *
     * @param controlItem selected entrance item
     */
    private void defaultProcessFirstSelectedControlItem(ControlItem controlItem) {
        String propertyId = controlItem.getPropertyId();
        List<ControlItem> controlItems = getControlFunctionItems(propertyId);
        // With no items the adapter keeps whatever list it showed before, and no selection is
        // changed.
        if (controlItems == null || controlItems.isEmpty()) {
            return;
        }
        mControlPanelAdapter.replaceData(controlItems);

        Integer selectedItemIndex = null;
        if (propertyProcessDelegate != null) {
            selectedItemIndex = propertyProcessDelegate.getOrDecorateSelectedControlItem(deviceModel, propertyId, controlItems);
        }
        if (selectedItemIndex == null) {
            // Integer.MAX_VALUE is passed as the fallback for when the model has no value for this
            // property. The presenter then maps the value to a position in controlItems.
            Integer selectedStatusId = deviceModel.getPropertyAsType(propertyId, Integer.MAX_VALUE);
            selectedItemIndex = devicePresenter.getControlItemPosition(controlItems, selectedStatusId);
        }
        mControlPanelAdapter.setSelectedModeIndex(selectedItemIndex);
    }

    private View getDefaultContentView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_control_item_list, null);
        mRvControl = layout.findViewById(R.id.rv_control);
        // A four-column grid, so for example ten states take three rows.
        mRvControl.setLayoutManager(new GridLayoutManager(context, 4));
        mRvControl.setHasFixedSize(true);
        mControlPanelAdapter = new ControlItemNewAdapter();
        mRvControl.setAdapter(mControlPanelAdapter);
        mControlPanelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ControlItem item = mControlPanelAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                List<SHDeviceAttribute> properties = Collections.emptyList();
                if (propertyProcessDelegate != null) {
                    // A stopped tap only closes the panel. No selection change and no device
                    // command happen.
                    boolean interrupted = propertyProcessDelegate.interruptProcessSelectedControlItem(item);
                    if (interrupted) {
                        dismissPopPanel();
                        return;
                    }
                    properties = propertyProcessDelegate.generateControlProperties(deviceModel, item);
                } else {
                    String propertyId = item.getPropertyId();
                    int enumType = item.getEnumValue();
                    // The value is written inside a begin/end pair, and the changed properties for
                    // this id are read before endTransaction is called.
                    deviceModel.beginTransaction();
                    deviceModel.putPropertyValue(propertyId, enumType);
                    properties = deviceModel.getUpdateDeviceProperties(propertyId);
                    deviceModel.endTransaction();
                }
                // The selection is marked before the command is sent, and the panel closes right
                // after.
                mControlPanelAdapter.setSelectedModeIndex(position);
                devicePresenter.controlDevice(deviceModel.getDeviceId(), properties);
                dismissPopPanel();
            }
        });
        return layout;
    }

}
