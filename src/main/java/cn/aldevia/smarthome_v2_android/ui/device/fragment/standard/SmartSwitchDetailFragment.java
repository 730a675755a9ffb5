/*
 * Shows the detail screen for a smart switch with one, two or three gangs, chosen by the type
 * string "TYPE_ONE_SWITCH", "TYPE_TWO_SWITCH" or "TYPE_THREE_SWITCH". init builds the SmartSwitch
 * model and a rename helper, shows one button per gang, and fills a bottom grid with either one
 * power item or open-all and close-all items. Gang buttons and bottom items all go through
 * setDeviceProperties. It edits the model inside a transaction, collects the changed attributes
 * and sends them to the presenter. Incoming attributes update the model in deviceStatusObserver,
 * and widgetChangeObserver then copies the model's state onto the buttons and the bottom
 * selection.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.helper.RenamePropertiesHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartSwitch;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 智能开关
 */
public class SmartSwitchDetailFragment extends BaseDefaultNativeDetailFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R2.id.layout_empty_view)
    View mEmptyView;
    @BindView(R2.id.btn_switch_three_left)
    Button mBtnThreeLeft;
    @BindView(R2.id.btn_switch_three_middle)
    Button mBtnThreeMiddle;
    @BindView(R2.id.btn_switch_three_right)
    Button mBtnThreeRight;
    @BindView(R2.id.rv_device_controller)
    RecyclerView mRvDeviceController;

    /**
     * Created in init. Every handler below reads it, so they assume init has already run.
     */
    private SmartSwitch mSmartSwitch;

    /**
     * Its selected index shows the state: 0 when all gangs are on, 1 when all are off (multi-gang
     * only), -1 for mixed.
     */
    private ControlItemNewAdapter mBottomControlAdapter;

    /**
     * Exists only after init, which is why onHiddenChanged checks it for null.
     */
    private RenamePropertiesHelper renameHelper;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_smart_switch_detail;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_control_bottom;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected CustomerToolBar getToolbarView() {
        return mToolbar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {
        mSmartSwitch = new SmartSwitch(getDevice());

        //初始化属性名编辑Helper
        renameHelper = new RenamePropertiesHelper(getView(), mSmartSwitch.getDeviceId(),mSmartSwitch.getSHBaseDevice().getProductId(), new RenamePropertiesListener()
                , SmartSwitch.PROPERTY_FIRST_SWITCH, SmartSwitch.PROPERTY_SECOND_SWITCH, SmartSwitch.PROPERTY_THIRD_SWITCH);

        // Passes true so the gang buttons are visible on first show. Online-state changes may hide
        // them later.
        showBtnWithType(mSmartSwitch.getSwitchType(),true);

        initBottomControlItem();
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        mSmartSwitch.initPropertyState(mSmartSwitch.getSHBaseDevice().getProductId(), attribute);
    }

    @Override
    protected void widgetChangeObserver() {
        //设置“全开”状态
        setPowerSwitchButtonState(mSmartSwitch.isAllOpen());
        //根据产品属性显示不同的开关状态
        showStatusWithPro(mSmartSwitch.isOneSwitchOn(), mSmartSwitch.isTwoSwitchOn(), mSmartSwitch.isThreeSwitchOn());
    }

    @Override
    protected void deviceOnlineStateChangedObserver(boolean upDataListState, boolean currState) {
        super.deviceOnlineStateChangedObserver(upDataListState, currState);
        // `|` on booleans evaluates both sides and gives the same result as `||`. For example,
        // (false, true) keeps the buttons visible, and (false, false) hides them with GONE.
        showBtnWithType(mSmartSwitch.getSwitchType(),upDataListState | currState);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlights the tapped item at once. The next widgetChangeObserver resets it from the
        // real device state.
        mBottomControlAdapter.setSelectedModeIndex(position);
        List<String> propertysName = new ArrayList<>();
        // The cases have no break, so they fall through: THREE collects third, second and first,
        // TWO collects second and first, ONE collects only first. An unknown type leaves the list
        // empty.
        switch (mSmartSwitch.getSwitchType()) {
            case "TYPE_THREE_SWITCH":
                propertysName.add(SmartSwitch.PROPERTY_THIRD_SWITCH);
            case "TYPE_TWO_SWITCH":
                propertysName.add(SmartSwitch.PROPERTY_SECOND_SWITCH);
            case "TYPE_ONE_SWITCH":
                propertysName.add(SmartSwitch.PROPERTY_FIRST_SWITCH);
                break;
        }

        // A one-gang switch has a single power item, so a tap toggles gang one. Otherwise position
        // 0 is open-all and 1 is close-all, so isOpen is position == 0.
        if (TextUtils.equals(mSmartSwitch.getSwitchType(), "TYPE_ONE_SWITCH")) {
            setDeviceProperties(false,!mSmartSwitch.isOneSwitchOn(),SmartSwitch.PROPERTY_FIRST_SWITCH);
        }else {
            setDeviceProperties(true,position == 0,propertysName.toArray(new String[]{}));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Asks again for the property names whenever the fragment becomes visible. The helper's
        // callback then relabels the buttons.
        if (!hidden && null != renameHelper) {
            renameHelper.notifyUpdatePropertiesNames();
        }
    }

    private class RenamePropertiesListener implements RenamePropertiesHelper.RenamePropertiesListener {

        @Override
        public void onUpdatePropertiesNames(Map<String, String> nameDicts) {
            // The same fall-through as onItemClick relabels the right, middle and left buttons
            // down to the gangs this type has.
            switch (mSmartSwitch.getSwitchType()){
                case "TYPE_THREE_SWITCH":
                    mBtnThreeRight.setText(formatButtonName(nameDicts.get(SmartSwitch.PROPERTY_THIRD_SWITCH)));
                case "TYPE_TWO_SWITCH":
                    mBtnThreeMiddle.setText(formatButtonName(nameDicts.get(SmartSwitch.PROPERTY_SECOND_SWITCH)));
                case "TYPE_ONE_SWITCH":
                    mBtnThreeLeft.setText(formatButtonName(nameDicts.get(SmartSwitch.PROPERTY_FIRST_SWITCH)));
                    break;
            }
        }

        @Override
        public void onEditStatusChanged(boolean editing) {

        }

        @Override
        public void onEditActionEnable(boolean enable) {

        }

        @Override
        public void onShowMsg(String msg) {
            showTipMsg(msg);
        }

        /**
         * Puts each character on its own line: "abc" becomes "a\nb\nc". The trailing newline is
         * removed by deleteCharAt. A null or empty name gives "", which also avoids
         * deleteCharAt(-1).
         */
        private String formatButtonName(String name) {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < name.length(); i++) {
                sb.append(name.charAt(i)).append("\n");
            }
            return sb.deleteCharAt(sb.length() - 1).toString();
        }

    }

    @OnClick({R2.id.btn_switch_three_left, R2.id.btn_switch_three_middle, R2.id.btn_switch_three_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each button toggles only its own gang by sending the inverse of that gang's current
        // state in the model.
        if (id == R.id.btn_switch_three_left) {
            setDeviceProperties(false,!mSmartSwitch.isOneSwitchOn(),SmartSwitch.PROPERTY_FIRST_SWITCH);
        } else if (id == R.id.btn_switch_three_middle) {
            setDeviceProperties(false,!mSmartSwitch.isTwoSwitchOn(),SmartSwitch.PROPERTY_SECOND_SWITCH);
        } else if (id == R.id.btn_switch_three_right) {
            setDeviceProperties(false,!mSmartSwitch.isThreeSwitchOn(),SmartSwitch.PROPERTY_THIRD_SWITCH);
        }
    }

    /**
     * 初始化底部控制Icon
     */
    private void initBottomControlItem() {
        // The item count also sets the grid's column count, so the items fill one row: 1 column
        // for a one-gang switch and 2 for the others.
        List<ControlItem> controlItems = new ArrayList<>();
        if (TextUtils.equals(mSmartSwitch.getSwitchType(), "TYPE_ONE_SWITCH")) {
            controlItems.add(new ControlItem(R.drawable.ic_power, CommonUtil.getString(R.string.device_switch)));
        } else {
            controlItems.add(new ControlItem(R.drawable.ic_power, CommonUtil.getString(R.string.device_switch_open_all)));
            controlItems.add(new ControlItem(R.drawable.icon_all_off, CommonUtil.getString(R.string.device_switch_close_all)));
        }
        mRvDeviceController.setLayoutManager(new GridLayoutManager(getActivity(), controlItems.size()));
        mBottomControlAdapter = new ControlItemNewAdapter();
        mBottomControlAdapter.setNewData(controlItems);
        mBottomControlAdapter.setOnItemClickListener(this);
        mRvDeviceController.setAdapter(mBottomControlAdapter);
    }

    /**
     * 同步设备指定属性状态
     *
     * @param isAll   是否为同步(全开或全关)操作
     * @param isOpen  开或者关
     * @param nameAry 相关属性名称
     */
    private void setDeviceProperties(boolean isAll, boolean isOpen, String... nameAry) {
        // All model edits happen between beginTransaction and endTransaction. The changed
        // attributes are read before the transaction ends.
        mSmartSwitch.beginTransaction();
        if (isAll) {
            // For open-all or close-all, nameAry is not used to set values. It still selects which
            // properties getUpdateDeviceProperties returns, and onItemClick fills it with every
            // gang of the type.
            mSmartSwitch.setAllOpen(isOpen);
        } else {
            for (String name : nameAry) {
                if (TextUtils.equals(name, SmartSwitch.PROPERTY_FIRST_SWITCH)) {
                    mSmartSwitch.setOneSwitchOn(isOpen);
                } else if (TextUtils.equals(name, SmartSwitch.PROPERTY_SECOND_SWITCH)) {
                    mSmartSwitch.setTwoSwitchOn(isOpen);
                } else if (TextUtils.equals(name, SmartSwitch.PROPERTY_THIRD_SWITCH)) {
                    mSmartSwitch.setThreeSwitchOn(isOpen);
                }
            }

        }
        List<SHDeviceAttribute> list = mSmartSwitch.getUpdateDeviceProperties(nameAry);
        mSmartSwitch.endTransaction();
        getPresenter().controlDevice(mSmartSwitch.getDeviceId(), list);
    }

    /**
     * 根据开关类型显示按钮
     *
     * @param switchType 开关类型
     * @param isOne      按钮是否可见
     */
    private void showBtnWithType(String switchType, boolean isOne) {
        // isOne true shows the gangs this type has, and false hides them. Gangs the type lacks are
        // always GONE, and an unknown type changes nothing.
        int state = isOne ? View.VISIBLE : View.GONE;
        switch (switchType) {
            case "TYPE_ONE_SWITCH":
                mBtnThreeLeft.setVisibility(state);
                mBtnThreeMiddle.setVisibility(View.GONE);
                mBtnThreeRight.setVisibility(View.GONE);
                break;

            case "TYPE_TWO_SWITCH":
                mBtnThreeLeft.setVisibility(state);
                mBtnThreeMiddle.setVisibility(state);
                mBtnThreeRight.setVisibility(View.GONE);
                break;

            case "TYPE_THREE_SWITCH":
                mBtnThreeLeft.setVisibility(state);
                mBtnThreeMiddle.setVisibility(state);
                mBtnThreeRight.setVisibility(state);
                break;
        }
    }

    /**
     * 根据数据点显示开关状态
     *
     * @param valueOne   第一路开关状态
     * @param valueTwo   第二路开关状态
     * @param valueThree 第三路开关状态
     */
    private void showStatusWithPro(boolean valueOne, boolean valueTwo, boolean valueThree) {
        // -1 means no bottom item is selected. For a two-gang switch, (on, on) gives 0, (off, off)
        // gives 1, and (on, off) stays -1. A one-gang switch gives 0 when on and -1 when off.
        int index = -1;
        switch (mSmartSwitch.getSwitchType()) {
            case "TYPE_ONE_SWITCH":
                mBtnThreeLeft.setSelected(valueOne);
                if (valueOne) {
                    index = 0;
                }
                break;
            case "TYPE_TWO_SWITCH":
                mBtnThreeLeft.setSelected(valueOne);
                mBtnThreeMiddle.setSelected(valueTwo);
                if (valueOne && valueTwo) {
                    index = 0;
                }else if (!valueOne && !valueTwo){
                    index = 1;
                }
                break;
            case "TYPE_THREE_SWITCH":
                mBtnThreeLeft.setSelected(valueOne);
                mBtnThreeMiddle.setSelected(valueTwo);
                mBtnThreeRight.setSelected(valueThree);
                if (valueOne && valueTwo && valueThree) {
                    index = 0;
                }else if (!valueOne && !valueTwo && !valueThree){
                    index = 1;
                }
                break;
        }

        mBottomControlAdapter.setSelectedModeIndex(index);
    }

}
