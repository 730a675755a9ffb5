/*
 * Shows one grid of device cards, either the user's common-use devices or the not-common ones, and
 * lets the user move the checked cards to the other list. The device list is read from the device
 * cache in updateDeviceSource. Pressing the set button edits the list of not-common device IDs
 * stored for the current home and sends it as a user property update through UserInfoPresenter.
 * The answer arrives in UserInfoViewImpl.updateUserProperty, which either posts refresh events or
 * undoes the local edit. Edit mode is switched from outside by EditStatusEvent, received over the
 * default EventBus.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ToastUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.event.EditStatusEvent;
import cn.aldevia.smarthome_v2_android.event.UpdateCommonUseDeviceEvent;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.CommonUseDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.user.NotCommonUseDeviceProperty;
import cn.aldevia.user.contract.UserInfoContract;
import cn.aldevia.user.presenter.UserInfoPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonUseDeviceFragment extends BaseFragment<DeviceListPresenter> implements BaseMultiItemSelectQuickAdapter.OnSelectAllStateChangedListener {

    /**
     * Bundle key that carries the list type from newInstance to initView.
     */
    public static final String DEVICE_TYPE = "DEVICE_TYPE";

    /**
     * Values stored under DEVICE_TYPE; anything other than TYPE_COMMON_USE is handled as the
     * not-common list.
     */
    public static final int TYPE_COMMON_USE = 0;
    public static final int TYPE_NOT_COMMON_USE = 1;

    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.ll_operation)
    View llOperation;
    @BindView(R.id.btn_select_all)
    CommonIconButton btnSelectAll;
    @BindView(R.id.btn_set_common_use)
    CommonIconButton btnSetCommonUse;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    /**
     * Read once in initView; it picks the data source, the button label and which way the selected
     * IDs move.
     */
    private int mType;
    private List<SHBaseDevice> mDeviceList;
    private CommonUseDeviceCardAdapter mAdapter;
    private String mHomeId;
    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Replaced on each press of the set button and read again in the update callback, so the
     * rollback works on the same object that was changed.
     */
    private NotCommonUseDeviceProperty mNotCommonUseDeviceProperty;
    /**
     * Mirrors the adapter's select-all state so that the next press of the select-all button
     * toggles from the right value.
     */
    private boolean isSelectAll;

    /**
     * Passes the type through fragment arguments, so it is still there when the fragment is
     * recreated.
     */
    public static CommonUseDeviceFragment newInstance(int type) {
        CommonUseDeviceFragment fragment = new CommonUseDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DEVICE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_use_device;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Registers before the argument check, so onDestroyView's unregister always matches a
        // registration.
        EventBus.getDefault().register(this);
        // Without arguments the method stops here, and the type, adapter and home ID are left
        // unset.
        if (getArguments() == null) {
            return;
        }
        mType = getArguments().getInt(DEVICE_TYPE, TYPE_COMMON_USE);
        mHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        // On the common-use tab the button moves devices out to the not-common list; on the other
        // tab it moves them back.
        btnSetCommonUse.setText(isCommonUseType() ? R.string.set_not_common_use_device : R.string.set_common_use_device);

        rvDevice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvDevice.addItemDecoration(new SpaceItemDecoration(
                DisplayUtils.dip2px(10), DisplayUtils.dip2px(12), 0));
        mAdapter = new CommonUseDeviceCardAdapter();
        mAdapter.setOnItemCardClickListener(new AbsDeviceCardAdapter.OnItemCardClickListener() {
            @Override
            public void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position) {
                // Any click on a card re-checks the selection, so the button is enabled only while
                // at least one card is checked.
                btnSetCommonUse.setEnabled(mAdapter.getCheckedIndexSize() > 0);
            }

            @Override
            public void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean status) {

            }
        });
        mAdapter.setOnSelectAllStateChangedListener(this);
        rvDevice.setAdapter(mAdapter);
        // Registers the no-data state but starts hidden; updateDeviceSource decides whether to
        // show it.
        emptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.drawable.img_common_empty)).setVisibility(View.GONE);

        updateDeviceSource();
    }

    @Override
    protected DeviceListPresenter createPresenter() {
        // The user-info presenter is made here as a side presenter, because the base class keeps
        // only the returned DeviceListPresenter.
        mUserInfoPresenter = new UserInfoPresenter(new UserInfoViewImpl());
        return new DeviceListPresenter(new ViewImpl());
    }

    private class ViewImpl extends DeviceListContract.ViewImpl {
        public ViewImpl() {
            super(CommonUseDeviceFragment.this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private class UserInfoViewImpl extends UserInfoContract.ViewImpl {
        public UserInfoViewImpl() {
            super(CommonUseDeviceFragment.this);
        }

        @Override
        public void updateUserProperty(Result<String> result) {
            hideLoading();
            // Integer.MIN_VALUE is handled as success: edit mode is closed for every subscriber
            // and both tabs reload their lists.
            if (result.code == Integer.MIN_VALUE) {
                EventBus.getDefault().post(new EditStatusEvent(false));
                EventBus.getDefault().post(new UpdateCommonUseDeviceEvent());
                ToastUtil.getInstance().longToast(R.string.operation_successful);
            } else {
                // Roll back the local change when the update fails
                List<String> notCommonDeviceIds = mNotCommonUseDeviceProperty.getNotCommonUseDeviceIds(mHomeId);
                // Undoes the change made in onViewClicked: the common-use tab had added the
                // selected IDs, so it removes them; the other tab had removed them, so it adds
                // them back.
                if (isCommonUseType()) {
                    notCommonDeviceIds.removeAll(mAdapter.getSelectedDeviceIds());
                } else {
                    notCommonDeviceIds.addAll(mAdapter.getSelectedDeviceIds());
                }
                mNotCommonUseDeviceProperty.setNotCommonUseDeviceIds(mHomeId, notCommonDeviceIds);
                // Edit mode is left on failure as well, but no refresh event is posted, so the
                // lists keep what they showed.
                EventBus.getDefault().post(new EditStatusEvent(false));
                ToastUtil.getInstance().longToast(R.string.operation_failed);
            }
        }
    }

    @Override
    public void onChanged(boolean isSelectAll) {
        // Called by the adapter's select-all listener; the button is enabled from this flag alone.
        this.isSelectAll = isSelectAll;
        btnSetCommonUse.setEnabled(isSelectAll);
        btnSelectAll.setText(isSelectAll ? R.string.common_cancel_select_all : R.string.common_select_all);
    }

    @OnClick({R.id.btn_select_all, R.id.btn_set_common_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // Flips the local flag and passes the new state to the adapter.
                isSelectAll = !isSelectAll;
                mAdapter.selectAll(isSelectAll);
                break;
            case R.id.btn_set_common_use:
                // Nothing is sent when no card is checked.
                if (mAdapter.getCheckedIndexSize() <= 0) {
                    return;
                }
                showLoading();
                mNotCommonUseDeviceProperty = new NotCommonUseDeviceProperty();
                List<String> notCommonDeviceIds = mNotCommonUseDeviceProperty.getNotCommonUseDeviceIds(mHomeId);
                if (isCommonUseType()) {
                    // Example on the common-use tab: stored IDs [a] with [b] selected become [a,
                    // b]; on the other tab, stored [a, b] with [b] selected become [a].
                    notCommonDeviceIds.addAll(mAdapter.getSelectedDeviceIds());
                } else {
                    notCommonDeviceIds.removeAll(mAdapter.getSelectedDeviceIds());
                }
                mNotCommonUseDeviceProperty.setNotCommonUseDeviceIds(mHomeId, notCommonDeviceIds);

                // The stored list only becomes lasting through this user property update; the
                // answer comes back in UserInfoViewImpl.updateUserProperty.
                mUserInfoPresenter.updateUserProperty(mNotCommonUseDeviceProperty.getUserInfo());
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatusChangedEvent(EditStatusEvent event) {
        // Events that arrive while isFragmentVisible() is false are ignored.
        if (!isFragmentVisible()) {
            return;
        }
        // Entering or leaving edit mode always clears the selection and disables the set button
        // first.
        btnSetCommonUse.setEnabled(false);
        mAdapter.selectAll(false);
        llOperation.setVisibility(event.isEdit ? View.VISIBLE : View.GONE);
        mAdapter.changeEditStatus(event.isEdit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommonUseDeviceEvent(UpdateCommonUseDeviceEvent event) {
        // Posted after a successful update, so each subscribed instance reloads its own list.
        updateDeviceSource();
    }

    private boolean isCommonUseType() {
        return mType == TYPE_COMMON_USE;
    }

    private void updateDeviceSource() {
        DeviceCacheHelper cacheHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        // Both lists come from the device cache.
        mDeviceList = isCommonUseType() ? cacheHelper.getUserCommonUseDeviceList() : cacheHelper.getUserNotCommonUseDeviceList();
        mAdapter.setNewData(mDeviceList);
        // New data always starts with nothing selected.
        mAdapter.selectAll(false);
        // Shows the no-data view only when the list is empty.
        emptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(!mDeviceList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
