/*
 * Shows one family member's smart-lock unlock ways for one device, grouped under a header row per
 * lock type, and lets permitted viewers add or delete them. initView reads the user and device ids
 * and builds the list. initUserAuthority then decides from the cached home members what the viewer
 * may do and, if the list may be seen, asks the presenter for the unlock ways. Results come back
 * through the inner ViewImpl: a fetch rebuilds the flat row list and two lookup maps in
 * dealUnlockWays, while a delete result edits those same structures in place using mDeleteItem. A
 * RefreshUnlockAuthorityEvent on the EventBus triggers a new fetch.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWayRecord;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.event.RefreshUnlockAuthorityEvent;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SmartLockUnlockWayAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.UnlockWayItem;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.SmartLockPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartLockUnlockAuthorityDetailFragment extends BaseFragment<SmartLockPresenterImpl> implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_unlock_type)
    RecyclerView rvUnlockType;
    @BindView(R.id.btn_add_unlock_type)
    CommonIconButton btnAddUnlockType;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    /**
     * Flat rows handed to the adapter, each lock type's header followed directly by that type's
     * entries.
     */
    private final List<UnlockWayItem> mUnlockWayItemList = new ArrayList<>();
    /**
     * Maps a lock type to its header row, so a delete can find and remove the header once its
     * group is empty.
     */
    private final Map<String, UnlockWayItem> mUnlockWayTitleItemMap = new HashMap<>();
    /**
     * Maps a lock type to its entry rows, which excludes the header; LinkedHashMap keeps the group
     * order of the last fetch.
     */
    private final Map<String, List<UnlockWayItem>> mUnlockItemMap = new LinkedHashMap<>();

    private String mUserId;
    private String mDeviceId;
    private SmartLockUnlockWayAdapter mAdapter;
    /**
     * Set only when a delete is confirmed and read when the delete result arrives; only one
     * pending delete is tracked, so a later confirm replaces an earlier one.
     */
    private UnlockWayItem mDeleteItem;

    public static SmartLockUnlockAuthorityDetailFragment newInstance(String userId, String deviceId) {

        Bundle args = new Bundle();

        SmartLockUnlockAuthorityDetailFragment fragment = new SmartLockUnlockAuthorityDetailFragment();
        args.putString("KEY_DEVICE_ID", deviceId);
        args.putString("DATA_KEY_USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_authority_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration happens before the argument check, so the unregister in onDestroyView
        // always has a matching register.
        EventBus.getDefault().register(this);
        if (getArguments() == null) {
            return;
        }

        mUserId = getArguments().getString("DATA_KEY_USER_ID");
        mDeviceId = getArguments().getString("KEY_DEVICE_ID");
        // 无权限时的空状态
        emptyView.addState(CommonEmptyView.STATE_DEFAULT_TIP, CommonEmptyView.State.createNoActionState(getActivity(), R.string.member_manager_no_authority, R.drawable.img_empty_nor));
        rvUnlockType.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The transparent divider only adds an 8dp gap between rows.
        rvUnlockType.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.colorTransparent).sizeResId(R.dimen.dp_8).build());
        mAdapter = new SmartLockUnlockWayAdapter();
        mAdapter.setOnItemChildClickListener(this);
        rvUnlockType.setAdapter(mAdapter);

        // Must run after mAdapter is created, because it sets the adapter's sliding flag and may
        // start the fetch.
        initUserAuthority();
    }

    @Override
    public Boolean isFitsSystemWindowEnable() {
        return false;
    }

    @Override
    protected SmartLockPresenterImpl createPresenter() {
        // The presenter reports back through ViewImpl, whose callbacks fill and edit this
        // fragment's lists.
        return new SmartLockPresenterImpl(new ViewImpl());
    }

    @OnClick(R.id.btn_add_unlock_type)
    public void onViewClicked() {
        startActivity(FragmentLauncherActivity.buildIntent(getActivity(),
                SmartLockAddUnlockWayFragment.newInstance(mUserId, mDeviceId)));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, and such a click is ignored.
        UnlockWayItem item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }

        DialogUtil.alert(getActivity(), R.string.tip, R.string.smart_lock_unlock_way_delete_tips, R.string.cancel,
                R.string.ensure, null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // The item is remembered only on confirm, so cancelling leaves any earlier
                        // pending delete untouched.
                        mDeleteItem = item;
                        getPresenter().deleteUnlockWay(item.getEntryId());
                    }
                }).show();

    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops refresh events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because onRefresh shows loading and calls the presenter, which
     * drives view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUnlockAuthorityEvent(RefreshUnlockAuthorityEvent event) {
        onRefresh();
    }

    private void onRefresh() {
        // The matching hideLoading is in ViewImpl.getUnlockWayResult, which runs whether the fetch
        // succeeds or fails.
        showLoading();//获取解锁方式
        getPresenter().getUnlockWays(mDeviceId, mUserId);
    }

    private void initUserAuthority() {
        // Both users come from the home cache; if either is missing, the method returns without
        // setting visibility or fetching anything.
        HomeUser currentHomeMember = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeMember(mUserId);
        HomeUser currentUser = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser();
        if (currentHomeMember == null || currentUser == null) {
            return;
        }

        //昵称
        String remark = currentHomeMember.getRemark();
        // A non-empty remark wins; otherwise CommonUtil builds the name from the nickname and
        // phone.
        String userName = TextUtils.isEmpty(remark) ? CommonUtil.getUserNickName(currentHomeMember.getNickname(), currentHomeMember.getPhone()) : remark;
        tvUserName.setText(userName);
        // The avatar skips the disk cache, and the default head image stands in while loading and
        // on error.
        RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.drawable.img_head_nor).error(R.drawable.img_head_nor).diskCacheStrategy(DiskCacheStrategy.NONE);
        ImageLoaderUtil.loadCircleImage(currentHomeMember.getAvatar(), requestOptions, ivHeader);

        //被查看的人是自己，或查看者是管理员且被查看者不是管理员时，可添加和删除解锁方式
        boolean enable = TextUtils.equals(currentHomeMember.getUserId(), currentUser.getUserId())
                || (currentUser.isAdmin() && !currentHomeMember.isAdmin());

        //管理员查看管理员时只能查看
        boolean hasAuthority = enable || (currentUser.isAdmin() && currentHomeMember.isAdmin());
        // For example, an admin viewing another admin gets enable false and hasAuthority true: the
        // list shows, but the add button is hidden and rows cannot slide. A non-admin viewing
        // someone else gets both false, so only the no-authority empty view shows.
        btnAddUnlockType.setVisibility(enable ? View.VISIBLE : View.GONE);
        mAdapter.setCanSliding(enable);
        rvUnlockType.setVisibility(hasAuthority ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasAuthority ? View.GONE : View.VISIBLE);
        if (hasAuthority) {
            onRefresh();
        }
    }

    /**
     * A null list leaves the current rows in place, while an empty list clears them. Records are
     * grouped by lockType in order of first appearance. For example, [PASSWORD a, FINGERPRINT b,
     * PASSWORD c] becomes [password header, a, c, fingerprint header, b].
     */
    private void dealUnlockWays(List<SmartLockUnlockWayRecord> unlockWays) {
        if (unlockWays == null) {
            return;
        }
        mUnlockWayItemList.clear();
        mUnlockWayTitleItemMap.clear();
        mUnlockItemMap.clear();

        Map<String, List<SmartLockUnlockWayRecord>> listMap = new LinkedHashMap<>();
        for (SmartLockUnlockWayRecord unlockWay : unlockWays) {
            // On a type's first record no list exists yet, so a new one is made; putting it back
            // every time is harmless for an existing key.
            List<SmartLockUnlockWayRecord> unlockWayRecords = listMap.get(unlockWay.lockType);
            if (unlockWayRecords == null) {
                unlockWayRecords = new ArrayList<>();
            }
            unlockWayRecords.add(unlockWay);
            listMap.put(unlockWay.lockType, unlockWayRecords);

        }
        Set<Map.Entry<String, List<SmartLockUnlockWayRecord>>> entries = listMap.entrySet();
        for (Map.Entry<String, List<SmartLockUnlockWayRecord>> entry : entries) {
            // A lock type outside the four cases keeps image 0 and an empty title, but still gets
            // its header row.
            int image = 0;
            String title = "";
            List<SmartLockUnlockWayRecord> value = entry.getValue();
            switch (entry.getKey()) {
                case "FINGERPRINT"://指纹
                    image = R.drawable.icon_lock_fingerprint;
                    title = CommonUtil.getString(R.string.smart_lock_unlock_way_fingerprint);
                    break;
                case "PASSWORD"://密码
                    image = R.drawable.icon_lock_password;
                    title = CommonUtil.getString(R.string.smart_lock_unlock_way_password);
                    break;
                case "CARD"://门禁卡
                    image = R.drawable.icon_lock_card;
                    title = CommonUtil.getString(R.string.smart_lock_unlock_way_card);
                    break;
                case "MACHINE_KEY"://机械钥匙
                    image = R.drawable.icon_lock_machine_unlock;
                    title = CommonUtil.getString(R.string.smart_lock_unlock_way_machine_key);
                    break;
                default:
                    break;
            }

            // This two-argument constructor builds a header row; the four-argument one below
            // builds an entry row.
            UnlockWayItem titleUnlockWayItem = new UnlockWayItem(image, title);
            mUnlockWayItemList.add(titleUnlockWayItem);
            mUnlockWayTitleItemMap.put(entry.getKey(), titleUnlockWayItem);

            List<UnlockWayItem> unlockWayItems = new ArrayList<>();
            for (int i = 0; i < value.size(); i++) {
                // Each entry row keeps its record id, which deletion sends to the presenter,
                // together with its lock type, its group title and its code.
                UnlockWayItem itemData = new UnlockWayItem(value.get(i).id, value.get(i).lockType, title, value.get(i).code);
                mUnlockWayItemList.add(itemData);
                unlockWayItems.add(itemData);
            }
            mUnlockItemMap.put(entry.getKey(), unlockWayItems);
        }
        // Runs after the loop, so an empty list also reaches the adapter and clears its rows.
        mAdapter.setNewData(mUnlockWayItemList);

    }

    /**
     * Receives presenter results for this fragment; both callbacks hide the loading indicator
     * first.
     */
    private class ViewImpl extends SmartLockContract.ViewImpl {
        public ViewImpl() {
            super(SmartLockUnlockAuthorityDetailFragment.this);

        }

        @Override
        public void getUnlockWayResult(Result<List<SmartLockUnlockWayRecord>> result) {
            hideLoading();
            // A failed fetch keeps the previous rows and shows no message, unlike a failed delete.
            if (result.isSuccess()) {
                dealUnlockWays(result.result);
            }
        }

        @Override
        public void deleteUnlockWayResult(Result<String> result) {
            hideLoading();
            if (result.isSuccess()) {
                if (mDeleteItem == null) {
                    return;
                }
                // If a fetch rebuilt the maps without this lock type since the delete was
                // confirmed, nothing is changed.
                if (!mUnlockItemMap.containsKey(mDeleteItem.getLockType())) {
                    return;
                }

                List<UnlockWayItem> unlockWayItems = mUnlockItemMap.get(mDeleteItem.getLockType());
                boolean remove = unlockWayItems.remove(mDeleteItem);
                if (remove) {
                    // An empty group means the deleted entry was its only row, so its header sits
                    // directly before it. For example, with [T1, a, T2, b], deleting b removes two
                    // rows starting at T2's index 2.
                    if (unlockWayItems.isEmpty()) {
                        UnlockWayItem unlockWayItem = mUnlockWayTitleItemMap.get(mDeleteItem.getLockType());
                        if (unlockWayItem == null) {
                            return;
                        }
                        mAdapter.notifyItemRangeRemoved(mUnlockWayItemList.indexOf(unlockWayItem), 2);
                        mUnlockWayItemList.remove(unlockWayItem);
                        mUnlockWayItemList.remove(mDeleteItem);
                    } else {
                        // Other entries remain, so only the deleted row is removed and the header
                        // stays.
                        mAdapter.notifyItemRemoved(mUnlockWayItemList.indexOf(mDeleteItem));
                        mUnlockWayItemList.remove(mDeleteItem);
                    }
                }

            } else {
                // On failure the rows are left as they were and the server message is shown.
                showTipMsg(result.msg);
            }
        }
    }
}
