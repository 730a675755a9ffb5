/*
 * Final step of adding a device: assigns the device to a room of the current home, then posts a
 * device-list refresh and closes the host activity. initView reads the product, device and
 * default-room IDs from the arguments. In installer home mode it shows a spinning image and
 * assigns the device right away; otherwise it lists the cached rooms, plus a trailing add-room
 * entry, for the user to pick from. The assignment goes through DevicePresenter, and its callbacks
 * in DeviceViewImpl end in addDeviceFinished; a room created through the dialog goes through
 * RoomPresenter and is inserted into the list. Back, the toolbar back item and skip all assign the
 * device to the default room.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.VerticalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.room.SHAssignRoom;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.GatewayHelper;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.AssignRoomNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.ui.homelink.presenter.HomeLinkPresenter;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.XLinkFlexboxLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssignRoomFragment extends BaseFragment<DevicePresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument keys written by newInstance and read back by initView.
     */
    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_assign_room_install_pairing)
    ImageView ivAssignRoomInstall;
    @BindView(R.id.group_assign_room_install)
    View groupInstallContainer;
    @BindView(R.id.group_assign_room_normal)
    View groupAssignRoomContainer;

    private AssignRoomNewAdapter mAssignDeviceAdapter;
    private String mHomeId;
    private String mDeviceId;
    private AlertDialog mAlertDialog;
    private EditText mEditText;
    private RoomPresenter roomPresenter;
    private ProductConfig mProductConfig;
    /**
     * Room used when the user backs out or skips; it is null when the cache has no default room
     * and no rooms are listed.
     */
    private SHRoom mDefaultRoom;

    /**
     * Any of the three IDs may be null; the bundle is always set, so initView gets past its
     * arguments check.
     */
    public static AssignRoomFragment newInstance(String productId, String deviceId, String defaultRoomID) {
        AssignRoomFragment fragment = new AssignRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_ID, productId);
        bundle.putString(KEY_DEVICE_ID, deviceId);
        bundle.putString(KEY_ROOM_ID, defaultRoomID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assign_room;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new DeviceViewImpl());
    }

    private HomeLinkPresenter mHomeLinkPresenter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments nothing below runs, so no list, presenters or default room are set up.
        if (getArguments() == null) {
            return;
        }

        mDeviceId = getArguments().getString(KEY_DEVICE_ID);
        String productId = getArguments().getString(KEY_PRODUCT_ID);
        String mDefaultID = getArguments().getString(KEY_ROOM_ID);
        mProductConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);

        // With no current home there is no home ID to assign to, so the fragment shows a tip and
        // closes.
        if (HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome() == null) {
            showTipMsg("当前家庭不存在");
            finishFragment();
            return;
        }
        // Each cached room becomes an item of type 0; the single type-1 item appended after them
        // is the add-room entry, which onItemClick routes to the dialog.
        List<SHRoom> list = RoomCacheManager.getInstance().getRoomCacheHelper().getCloneListData();
        List<SHAssignRoom> shAssignRooms = new ArrayList<>();

        for (SHRoom room : list) {
            shAssignRooms.add(new SHAssignRoom(room, 0));
        }
        // 末尾的“添加房间”入口
        shAssignRooms.add(new SHAssignRoom(null, 1));
        mDefaultRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getDefaultRoom();
        // Falls back to the room of the first list item. Example: with rooms A and B cached but no
        // default, A is chosen; with no rooms cached the first item is the add-room entry, whose
        // room is null, so mDefaultRoom stays null.
        if (mDefaultRoom == null && shAssignRooms.size() > 0) {
            mDefaultRoom = shAssignRooms.get(0).getShRoom();
        }
        setInterceptBackPressed(true);
        mHomeLinkPresenter = new HomeLinkPresenter(new HomeLinkViewImpl());
        roomPresenter = new RoomPresenter(new RoomViewImpl());

        mHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        // Installer mode skips the room list and assigns the device at once: to the
        // installer-cache room that matches the default-room argument if one exists, otherwise to
        // mDefaultRoom.
        if (SmartHomeCommonUtil.isHomeModeInstall()){
            groupAssignRoomContainer.setVisibility(View.GONE);
            groupInstallContainer.setVisibility(View.VISIBLE);
            startAssignRoomAnimation();
            SHRoom sourceDataByKey = RoomCacheManager.getInstance().getInstallerRoomCacheHelper().getSourceDataByKey(mDefaultID);
            if (sourceDataByKey != null){
                addDeviceToRoom(sourceDataByKey);
            }else {
                addDeviceToRoom(mDefaultRoom);
            }
        }else {
            // Normal mode: the adapter is created only here, and the user's room choice arrives
            // through onItemClick.
            groupAssignRoomContainer.setVisibility(View.VISIBLE);
            groupInstallContainer.setVisibility(View.GONE);
            mAssignDeviceAdapter = new AssignRoomNewAdapter();
            mAssignDeviceAdapter.setNewData(shAssignRooms);
            mAssignDeviceAdapter.setOnItemClickListener(this);

            XLinkFlexboxLayoutManager linearLayoutManager = new XLinkFlexboxLayoutManager(getActivity(), 0);
            linearLayoutManager.setJustifyContent(0);
            linearLayoutManager.setAlignItems(2);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                    .colorResId(R.color.colorTransparent)
                    .size(DisplayUtils.dip2px(12))
                    .build());
            mRecyclerView.setAdapter(mAssignDeviceAdapter);
        }
        ViewUtil.setRecyclerviewOverScrollMode(mRecyclerView, false);
    }

    /**
     * Shared ending for every successful path: posts the updateDeviceList event so holders of the
     * device list refresh, then closes the whole activity rather than only this fragment.
     */
    public void addDeviceFinished() {
        EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
        hideLoading();
        showTipMsg(CommonUtil.getString(R.string.device_add_success));
        finishActivity();
    }

    /**
     * Always consumes back. With a default room, the device is assigned to it and the screen
     * closes when the presenter reports success; with none, the screen closes at once and no
     * assignment call is made.
     */
    @Override
    public boolean onBackPressed() {
        if (mDefaultRoom != null) {
            addDeviceToRoom(mDefaultRoom);
        } else {
            addDeviceFinished();
        }

        return true;
    }

    /**
     * The toolbar back item and skip both behave exactly like a back press.
     */
    @OnClick({R.id.toolbar_left_item, R.id.tv_skip})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 左上角back键： 默认分配到移到默认房间（通常是未规划）
        if (id == R.id.toolbar_left_item || id == R.id.tv_skip) {
            onBackPressed();
        }
    }

    /**
     * Stops the installer-mode rotation, which otherwise repeats without end, when the view is
     * torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopAssignRoomAnimation();
    }

    /**
     * Handles both dialog buttons. The dialog is dismissed first, so cancel needs no branch of its
     * own, and an empty or duplicate name also closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        mAlertDialog.dismiss();
        if (id == R.id.btn_confirm) {
            String roomName = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(roomName)) {
                showTipMsg(getString(R.string.room_name_not_empty));
                return;
            }

            // A trimmed name that exactly matches an existing cached room name is rejected; the
            // comparison is case-sensitive.
            List<SHRoom> rooms = RoomCacheManager.getInstance().getRoomCacheHelper().getCloneListData();
            if (rooms != null) {
                for (SHRoom shRoom : rooms) {
                    if (roomName.equals(shRoom.getName())) {
                        showTipMsg(getString(R.string.room_name_is_exist));
                        return;
                    }
                }
            }

            showLoading();

            // The new room carries only its name; the ID comes back through
            // RoomViewImpl.addEditRoom.
            SHRoom shRoom = new SHRoom();
            shRoom.setName(roomName);
            roomPresenter.addEditRoom(mHomeId, shRoom);
        }

    }

    /**
     * Items of type 0 assign the device to their room; the add-room entry opens the naming dialog
     * instead.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SHAssignRoom shAssignRoom = (SHAssignRoom) adapter.getItem(position);
        if (shAssignRoom == null) {
            return;
        }
        if (shAssignRoom.getItemType() == 0) {
            SHRoom shRoom = shAssignRoom.getShRoom();
            addDeviceToRoom(shRoom);
        } else {
            showDialog();
        }
    }

    //region Animation
    private Animation animation;

    // 开始家庭安装模式动画
    private void startAssignRoomAnimation(){
        // 创建一个旋转动画
        animation = new RotateAnimation(
                0f, 360f,// 旋转的起始角度和结束角度
                Animation.RELATIVE_TO_SELF, 0.5f, // 旋转点的X坐标的类型和值
                Animation.RELATIVE_TO_SELF, 0.5f  // 旋转点的Y坐标的类型和值
        );
        animation.setDuration(3000);// 设置动画持续时间
        animation.setInterpolator(new LinearInterpolator()); // 线性插值器（匀速旋转）
        animation.setRepeatCount(Animation.INFINITE); // 设置动画无限重复
        animation.setRepeatMode(Animation.RESTART); // 设置动画循环类型
        ivAssignRoomInstall.startAnimation(animation);
    }

    // 关闭家庭安装模式动画
    private void stopAssignRoomAnimation(){
        // The null check lets this run even after the view field has been cleared.
        if (ivAssignRoomInstall != null) {
            ivAssignRoomInstall.clearAnimation();
        }
    }

    //endregion

    //region Method
    private void addDeviceToRoom(SHRoom room) {
        // Loading is shown before the presenter call, and a null room sends a null room ID.
        // Products whose config source is ALI go through addDeviceToHome and all others through
        // addDeviceToRoom; both report back through DeviceViewImpl.
        showLoading();
        String roomId = null;

        if (room != null) {
            roomId = room.getId();
        }

        // 阿里源的产品通过 addDeviceToHome 添加
        if ("ALI".equals(mProductConfig.getSource())) {
            getPresenter().addDeviceToHome(mHomeId, roomId, mDeviceId);
        } else {
            getPresenter().addDeviceToRoom(mHomeId, roomId, mDeviceId);
        }
    }

    private void showDialog() {
        // The dialog view is inflated once and reused, so text typed earlier is still in mEditText
        // when the dialog reopens.
        if (mAlertDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_room_dialog, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(this);
            view.findViewById(R.id.btn_confirm).setOnClickListener(this);
            mEditText = view.findViewById(R.id.et_name);
            mAlertDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        }
        mAlertDialog.show();
    }

    //endregion

    private class DeviceViewImpl extends DeviceContract.ViewImpl {
        /**
         * Presenter callbacks for device assignment, tied to this fragment through the ViewImpl
         * base constructor.
         */
        public DeviceViewImpl() {
            super(AssignRoomFragment.this);
        }

        /**
         * For gateway-type products, the config source decides which GatewayHelper flag is set,
         * XLINK or ALI. Every branch, gateway or not, ends in addDeviceFinished, which closes the
         * activity.
         */
        @Override
        public void addDeviceToRoom(String deviceId, String roomId) {
            if ("GW".equals(mProductConfig.getType())) {
                if ("XLINK".equals(mProductConfig.getSource())) {
                    EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
                    GatewayHelper.getInstance().setHasXlinkGateway(true);
                    AssignRoomFragment.this.hideLoading();
                    addDeviceFinished(deviceId);
                } else if ("ALI".equals(mProductConfig.getSource())) {
                    GatewayHelper.getInstance().setHasAliGateway(true);
                    addDeviceFinished(deviceId);
                } else {
                    addDeviceFinished(deviceId);
                }
            } else {
                addDeviceFinished(deviceId);
            }
        }

        @Override
        public void addDeviceFinished(String deviceId) {
            AssignRoomFragment.this.addDeviceFinished();
        }

        /**
         * Keeps the base handling, then clears loading and shows the message, leaving the screen
         * open so the user can pick again or skip.
         */
        @Override
        public void onFailed(int errorCode, String message) {
            super.onFailed(errorCode, message);
            AssignRoomFragment.this.hideLoading();
            AssignRoomFragment.this.showTipMsg(message);
        }
    }

    private class HomeLinkViewImpl extends HomeLinkContract.ViewImpl {

        /**
         * Result of adding external gateway sub-devices through the HomeLinkPresenter created in
         * initView. The message is shown in every case, but the screen closes only on success.
         */
        public HomeLinkViewImpl() {
            super(AssignRoomFragment.this);
        }

        @Override
        public void addExtGatewaySubDevices2XlinkPlatformResult(boolean isSuccess, String failedDeviceGroupID, String originFailedDeviceList) {
            AssignRoomFragment.this.hideLoading();
            AssignRoomFragment.this.showTipMsg(originFailedDeviceList);
            if (isSuccess) {
                AssignRoomFragment.this.addDeviceFinished();
            }
        }
    }

    private class RoomViewImpl extends RoomContract.ViewImpl {
        public RoomViewImpl() {
            super(AssignRoomFragment.this);
        }

        /**
         * Called once a room has been created. The room is read back from the cache by its ID, and
         * nothing is added to the list if the cache does not have it.
         */
        @Override
        public void addEditRoom(String roomId) {
            AssignRoomFragment.this.hideLoading();
            SHRoom shRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getCloneDataByKey(roomId);
            if (shRoom != null) {
                // 插入到“添加房间”入口之前
                int index = Math.max(mAssignDeviceAdapter.getItemCount() - 1, 0);
                // Example: with rooms A and B the list holds A, B and the add-room entry, so the
                // count is 3 and index 2 puts the new room after B, keeping the entry last.
                // Math.max keeps the index at 0 for an empty adapter.
                mAssignDeviceAdapter.addData(index, new SHAssignRoom(shRoom, 0));
            }
        }

        /**
         * Clears loading so the user can try creating the room again.
         */
        @Override
        public void onFailed(int errorCode, String message) {
            AssignRoomFragment.this.showTipMsg(message);
            AssignRoomFragment.this.hideLoading();
        }
    }

}
