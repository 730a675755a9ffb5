/*
 * Shows one house's details and lets the user rename it, open room management, configure weather,
 * add or open members, delete or leave the house, and hand over the admin role. Three
 * AtomicBoolean flags drive the reloads: navigation callbacks or EventBus events set them, and
 * autoRefreshPage consumes them in onResume, so each pending reload runs once per return to this
 * screen. The data path goes from refreshData into mHouseDetail, then into setHouseLabel and the
 * item texts, then into refreshMemberList. After that, requestJDUserAvatar and processJDUserAvatar
 * patch the same list a second time. Event subscriptions are registered in onCreate and removed in
 * onDestroy.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.common.bean.HouseMember;
import com.aldevia.smartcloud.core.common.bean.HousesManagerRecords;
import com.aldevia.smartcloud.core.common.bean.JDUserAvatar;
import com.aldevia.smartcloud.core.common.bean.WeatherInfo;
import com.aldevia.smartcloud.core.common.event.house.DelHouseMemberEvent;
import com.aldevia.smartcloud.core.common.event.house.HouseAddressAndWeatherConfigEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesTransferSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.ModifyHouseMemberInfoEvent;
import com.aldevia.smartcloud.core.common.event.house.ModifyHouseNameEvent;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHouseMemberAdapter;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;
import com.aldevia.smartcloud.ui.widget.EmptyLoadMoreViewLayout;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭详情
 */
public class SmartCloudHousesDetailActivity extends SmartCloudBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra keys; a caller supplies either a HouseInfo, or a house id together with the
     * isNew flag.
     */
    private static final String KEY_HOUSE_ID = "houseId";
    private static final String KEY_HOUSE_INFO = "houseInfo";
    private static final String KEY_IS_NEW = "isNew";

    /**
     * When opened this way, initView takes the house id from the HouseInfo and isNew reads as
     * false because that extra is absent.
     */
    public static void enter(BaseActivity activity, HouseInfo houseInfo) {
        Intent intent = new Intent(activity, SmartCloudHousesDetailActivity.class);
        intent.putExtra(KEY_HOUSE_INFO, houseInfo);
        activity.startActivityRILO(intent);
    }

    /**
     * When opened by id, mHouseInfo stays null, so the device-count check before deleting a
     * self-owned house is skipped.
     */
    public static void enter(BaseActivity activity, Long houseId, boolean isNew) {
        Intent intent = new Intent(activity, SmartCloudHousesDetailActivity.class);
        intent.putExtra(KEY_HOUSE_ID, houseId);
        intent.putExtra(KEY_IS_NEW, isNew);
        activity.startActivityRILO(intent);
    }

    CustomerToolBar mToolBar;
    TextView tvHouseLabel;
    SmartCloudCommonItemLayout itemHomeName;
    SmartCloudCommonItemLayout itemRoomManager;
    SmartCloudCommonItemLayout itemHomeWeather;
    TextView tvMemberNum;
    TextView tvDeleteHouse;
    RecyclerView rvHouseMember;
    /**
     * The footer view holds the add-member row; setHouseLabel removes it for the OTHER label.
     */
    private SmartCloudHouseMemberAdapter mAdapter;
    View mFooterAddHouseMemberView;

    /**
     * The id used by every house request; it comes from the HouseInfo when one was passed,
     * otherwise from the id extra.
     */
    private Long mHouseId;
    private HouseInfo mHouseInfo;
    /**
     * This stays null until the first getHouseDetail succeeds, which is why most click handlers
     * check it first.
     */
    private HouseDetail mHouseDetail;
    /**
     * This is null until getWeather succeeds; the weather item still forwards it, even when null,
     * to the config screen.
     */
    private WeatherInfo mWeatherInfo;
    private boolean isNew;
    /**
     * Set only by getWeather; while it is false, setWeatherLabel shows the "not set" text
     * regardless of the address.
     */
    private boolean isWeatherLabelShow;
    /**
     * The two refresh flags start true so the first onResume loads both the detail and the
     * weather; the transfer flag starts false and is set only when a transfer is confirmed.
     */
    private AtomicBoolean needRefreshWeather = new AtomicBoolean(true);
    private AtomicBoolean needRefreshUserList = new AtomicBoolean(true);
    private AtomicBoolean needTransferRecords = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onResume keeps events that arrive while other screens
        // are on top, such as member deletions.
        getEventBusService().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and on every return from a child screen, so pending reloads
        // happen when the user comes back.
        autoRefreshPage();
    }

    /**
     * 操作回来后刷新页面
     */
    private void autoRefreshPage() {
        // compareAndSet clears each flag as it tests it, so one set of a flag yields exactly one
        // request.
        if (needRefreshUserList.compareAndSet(true, false)) {
            refreshData();
        }
        if (needRefreshWeather.compareAndSet(true, false)) {
            getWeather();
        }
        // mHouseDetail is non-null here, because the flag is set only from a dialog that opens
        // when the detail exists. The detail used is the one loaded earlier, since refreshData
        // above completes asynchronously.
        if (needTransferRecords.compareAndSet(true, false)) {
            requestTransferRecords();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBusService().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_home_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // When only a HouseInfo was passed, getLong returns 0 here, and the next lines overwrite
        // it.
        mHouseId = bundle.getLong(KEY_HOUSE_ID);
        mHouseInfo = bundle.getParcelable(KEY_HOUSE_INFO);
        if (mHouseInfo != null) {
            mHouseId = mHouseInfo.getHouseId();
        }
        isNew = bundle.getBoolean(KEY_IS_NEW);

        mToolBar = findViewById(R.id.toolbar_smart_home);
        mToolBar.setOnRightItemClick(this);
        mToolBar.setRightItemTextColor(CommonUtil.getColor(R.color.colorPrimary));
        tvHouseLabel = findViewById(R.id.tv_house_label);
        itemHomeName = findViewById(R.id.item_home_name);
        itemHomeName.setOnClickListener(this);
        itemRoomManager = findViewById(R.id.item_room_manager);
        itemRoomManager.setOnClickListener(this);
        itemHomeWeather = findViewById(R.id.item_home_weather);
        itemHomeWeather.setOnClickListener(this);
        tvMemberNum = findViewById(R.id.tv_member_num);
        tvDeleteHouse = findViewById(R.id.btn_smart_cloud_delete_house);
        tvDeleteHouse.setOnClickListener(this);

        mAdapter = new SmartCloudHouseMemberAdapter();
        rvHouseMember = findViewById(R.id.rv_house_member);
        rvHouseMember.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHouseMember.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvHouseMember.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The footer is inflated without a parent; its click opens the share screen through
        // addHouseMember.
        mFooterAddHouseMemberView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_add_house_member, null);
        mFooterAddHouseMemberView.setOnClickListener(v -> addHouseMember());
        mAdapter.setFooterView(mFooterAddHouseMemberView);
        mAdapter.setLoadMoreView(new EmptyLoadMoreViewLayout());
        // Neither branch fetches more data. With more than 5 members load-more is marked ended,
        // otherwise it is switched off, so the EmptyLoadMoreViewLayout is all that shows.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.getData().size() > 5) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(false);
            }
        }, rvHouseMember);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can yield null for a position outside the data, for example when the footer is
        // tapped, hence the null check.
        HouseMember houseMember = mAdapter.getItem(position);
        if (mHouseDetail != null && houseMember != null) {
            SmartCloudHousesMemberDetailActivity.enter(SmartCloudHousesDetailActivity.this, mHouseDetail.getMemberId(),
                    mHouseDetail.getHouseLabel(), houseMember);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the SELF and OTHER labels act. DEFAULT hides this button in setHouseLabel.
        if (id == R.id.btn_smart_cloud_delete_house) {
            if (mHouseDetail != null) {
                HouseLabel houseLabel = mHouseDetail.getHouseLabel();
                if (houseLabel == HouseLabel.SELF || houseLabel == HouseLabel.OTHER) {
                    // An owner cannot delete a house that still has devices; the count comes from
                    // the HouseInfo passed in, so it applies only when the screen was opened with
                    // one.
                    if (houseLabel == HouseLabel.SELF && mHouseInfo != null &&
                            mHouseInfo.getTotalDeviceNum() > 0) {
                        getDialogHelper().getDialogBuilder()
                                .autoDismiss(true)
                                .title(R.string.tip)
                                .content(R.string.dialog_smart_cloud_home_detail_house_device_no_null)
                                .positiveText(R.string.confirm)
                                .show();
                    } else {
                        String houseName = mHouseDetail.getHouseName();
                        // SELF gets the delete wording and OTHER gets the leave wording, both
                        // filled in with the house name.
                        String dialogHint = mHouseDetail.getHouseLabel() == HouseLabel.SELF ?
                                getString(R.string.dialog_smart_cloud_home_detail_delete_house, houseName) :
                                getString(R.string.dialog_smart_cloud_home_detail_abort_house, houseName);
                        getDialogHelper().getDialogBuilder()
                                .title(R.string.tip)
                                .content(dialogHint)
                                .positiveText(R.string.confirm)
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    // The label is read again at confirm time. SELF deletes the
                                    // house by id, OTHER leaves it by house id and member id.
                                    switch (mHouseDetail.getHouseLabel()) {
                                        case SELF:
                                            deleteUserHouse(mHouseDetail.getHouseId());
                                            break;
                                        case OTHER:
                                            userAbortHouse(mHouseDetail.getHouseId(), mHouseDetail.getMemberId());
                                            break;
                                        default:
                                            break;
                                    }
                                })
                                .negativeText(R.string.cancel)
                                .onNegative((dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .build()
                                .show();
                    }
                }
            }
        } else if (id == R.id.toolbar_right_item) {
            //转让超级管理员
            if (mHouseDetail != null) {
                // Admin transfer is reachable only while the toolbar right item is clickable,
                // which setHouseLabel allows for SELF only.
                getDialogHelper().getDialogBuilder()
                        .title(R.string.tip)
                        .autoDismiss(true)
                        .content(R.string.text_smart_cloud_admin_transfer_tips)
                        .positiveText(R.string.confirm)
                        .onPositive((dialog, which) -> {
                            // The flag is set before launching the transfer screen, so the next
                            // onResume checks the transfer records and can close this screen.
                            needTransferRecords.set(true);
                            SmartCloudHousesManagerTransferActivity.enter(SmartCloudHousesDetailActivity.this, mHouseDetail);
                        })
                        .negativeText(R.string.cancel)
                        .build()
                        .show();
            }
        } else if (id == R.id.item_home_name) {
            //修改房屋名称
            if (mHouseDetail != null) {
                // The house name pre-fills the rename dialog; the customizer limits input to one
                // line of at most 8 characters, matching the check in modifyHouseName.
                showOperateEditDialog(getString(R.string.text_smart_cloud_home_manager_create_house_title),
                        mHouseDetail.getHouseName(),
                        getString(R.string.text_smart_cloud_home_manager_create_house_tips),
                        view -> {
                            EditText editText = view.findViewById(R.id.et_content);
                            editText.setSingleLine(true);
                            editText.setMaxLines(1);
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        });
            }
        } else if (id == R.id.item_room_manager) {
            //跳转房间管理界面
            if (mHouseDetail != null) {
                SmartCloudRoomManagerActivity.enter(SmartCloudHousesDetailActivity.this, mHouseDetail.getHouseId());
            }
        } else if (id == R.id.item_home_weather) {
            //跳转天气配置
            SmartCloudHomeWeatherConfigActivity.enter(SmartCloudHousesDetailActivity.this, mHouseId, mWeatherInfo);
        }
    }

    @Override
    protected void handleOperateEditDialog(String houseName) {
        // The base class hands over the entered text; the request itself is made by
        // modifyHouseName.
        super.handleOperateEditDialog(houseName);
        modifyHouseName(houseName);
    }

    /**
     * Only a newest record that hands the house over from this admin is taken as a completed
     * transfer; the toast is then shown and the screen closes. Coming back from the transfer
     * screen before anyone scanned its code leaves the screen as it is.
     */
    private void requestTransferRecords() {
        // Finds the current user's userPin by matching mHouseDetail's member id against the member
        // list. The result is null when no member matches.
        String userPin = Stream.of(mHouseDetail.getMemberList())
                .filter(item -> XObjectUtils.equals(mHouseDetail.getMemberId(), item.getId()))
                .findFirst()
                .map(HouseMember::getUserPin)
                .orElse(null);
        getSmartCloudContext().getHouseModule().housesManagerTransferRecords(mHouseId, userPin).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    // Picks the record with the largest gmtCreate; an empty result list gives an
                    // empty Optional, and nothing happens.
                    Optional<HousesManagerRecords> newest = Stream.of(result.getResult()).max((a, b) -> Long.compare(a.getGmtCreate(), b.getGmtCreate()));
                    // For example, with records created at 100 and 200, only the one at 200 is
                    // compared; if its userPin equals this admin's pin, the toast is shown and the
                    // screen finishes.
                    if (newest.isPresent() && TextUtils.equals(newest.get().getUserPin(), userPin)) {
                        XToast.toast(getApplicationContext(), R.string.dialog_smart_cloud_houses_manager_transfer_success);
                        finishActivityLIRO();
                    }
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * Maps the label onto the controls. DEFAULT keeps editing but hides delete and the transfer
     * action; SELF enables everything including transfer and delete; OTHER makes the items
     * read-only, removes the add-member footer, hides the toolbar action and offers leaving
     * instead of deleting.
     */
    private void setHouseLabel(HouseLabel houseLabel) {
        switch (houseLabel) {
            case DEFAULT:
                mToolBar.setRightItemText("");
                mToolBar.setOnRightItemClick(null);
                tvHouseLabel.setText(R.string.text_smart_cloud_home_detail_label_default);
                itemHomeName.setEnabled(true);
                itemHomeName.showMore();
                itemHomeWeather.setEnabled(true);
                itemHomeWeather.showMore();
                itemRoomManager.setEnabled(true);
                itemRoomManager.showMore();
                /**隐藏删除功能*/
                tvDeleteHouse.setEnabled(false);
                tvDeleteHouse.setVisibility(View.GONE);
                break;
            case SELF:
                mToolBar.setRightItemText(R.string.text_smart_cloud_home_detail_admin_transfer);
                mToolBar.setOnRightItemClick(this);
                tvHouseLabel.setText(R.string.text_smart_cloud_home_detail_label_self);
                itemHomeName.setEnabled(true);
                itemHomeName.showMore();
                itemHomeWeather.setEnabled(true);
                itemHomeWeather.showMore();
                itemRoomManager.setEnabled(true);
                itemRoomManager.showMore();
                tvDeleteHouse.setText(R.string.text_smart_cloud_home_detail_delete_house);
                tvDeleteHouse.setEnabled(true);
                tvDeleteHouse.setVisibility(View.VISIBLE);
                break;
            case OTHER:
                mToolBar.setRightItemText("");
                mToolBar.setOnRightItemClick(null);
                tvHouseLabel.setText(R.string.text_smart_cloud_home_detail_label_other);
                itemHomeName.setEnabled(false);
                itemHomeName.hideMore();
                itemHomeWeather.setEnabled(false);
                itemHomeWeather.hideMore();
                itemRoomManager.setEnabled(false);
                itemRoomManager.hideMore();
                mAdapter.removeFooterView(mFooterAddHouseMemberView);
                mToolBar.setRightItemVisibility(false);
                mToolBar.setRightItemEnable(false);
                tvDeleteHouse.setText(R.string.text_smart_cloud_home_detail_abort_house);
                tvDeleteHouse.setEnabled(true);
                tvDeleteHouse.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 添加家庭成员
     */
    private void addHouseMember() {
        if (mHouseDetail != null) {
            needRefreshUserList.set(true);
            SmartCloudShareHouseActivity.enter(SmartCloudHousesDetailActivity.this, mHouseDetail);
        }
    }

    /**
     * 设置天气标签首页天气地址
     */
    private void setWeatherLabel(String houseAddress) {
        // The address is shown only once weather is enabled and the address is non-empty; for
        // example, before getWeather succeeds the flag is false, so "not set" appears.
        if (!isWeatherLabelShow || TextUtils.isEmpty(houseAddress)) {
            itemHomeWeather.setRightText(getString(R.string.text_smart_cloud_home_detail_no_setting));
        } else {
            itemHomeWeather.setRightText(houseAddress);
        }
    }

    private void refreshMemberList(List<HouseMember> newMemberList) {
        // The old side of the diff is built from copies, so it is a separate list from the one
        // setNewDiffData installs. Items whose copies are empty are dropped from it.
        List<HouseMember> oldDatas = Stream.of(mAdapter.getData())
                .map(HouseMember::copy)
                .filter(item -> !XObjectUtils.isEmpty(item))
                .toList();
        // Move detection is off (false), which keeps the diff cheaper; items are matched by the
        // adapter's DiffCallBack.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SmartCloudHouseMemberAdapter.DiffCallBack(oldDatas, newMemberList), false);
        mAdapter.setNewDiffData(diffResult, newMemberList);
    }

    /**
     * 处理京东头像
     */
    private void processJDUserAvatar(List<JDUserAvatar> jdUserList) {
        // Avatars are matched to members by index, so this relies on the response having the same
        // length and order as the uid list sent.
        List<HouseMember> oldDatas = mAdapter.getData();
        List<HouseMember> newMemberList = new ArrayList<>();
        if (oldDatas.size() == jdUserList.size()) {
            Stream.of(oldDatas).forEachIndexed((index, item) -> {
                HouseMember houseMember = item.copy();
                JDUserAvatar jdUserAvatar = jdUserList.get(index);
                // A null member copy or a null avatar entry skips that member, which then fails
                // the size check below.
                if (houseMember != null && jdUserAvatar != null) {
                    // An empty avatar URL clears the head URL to ""; a nickname is replaced only
                    // when the avatar entry carries a name.
                    houseMember.setHeadUrl(TextUtils.isEmpty(jdUserAvatar.getAvatarUrl()) ? "" : jdUserAvatar.getAvatarUrl());
                    if (!TextUtils.isEmpty(jdUserAvatar.getName())) {
                        houseMember.setNickname(jdUserAvatar.getName());
                    }
                    newMemberList.add(houseMember);
                }
            });
        }
        // The list is updated only when every member was patched. For example, 3 members with one
        // null avatar give 2 items, and the list stays as it is.
        if (oldDatas.size() == newMemberList.size()) {
            refreshMemberList(newMemberList);
        }
    }

    /**
     * 获取京东头像
     */
    private void requestJDUserAvatar() {
        // Sends the uids of the detail's member list, the same list refreshData just put in the
        // adapter, so the index pairing in processJDUserAvatar lines up.
        if (mHouseDetail != null && !XObjectUtils.isEmpty(mHouseDetail.getMemberList())) {
            getSmartCloudContext().getXLinkUserModule().requestJDUserAvatar(Stream.of(mHouseDetail.getMemberList())
                    .map(HouseMember::getUid).toList()).with(this).observeOn(XSchedulers.main())
                    .success(result -> {
                        List<JDUserAvatar> jdUserList = result.getResult();
                        processJDUserAvatar(jdUserList);
                    })
                    .subscribe();
        }
    }

    private void refreshData() {
        getSmartCloudContext().getHouseModule().getHouseDetail(mHouseId, isNew).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    // On success the view is filled in this order: label controls, weather text,
                    // name, room count, member count, member list, and finally the avatar request
                    // that patches that list.
                    mHouseDetail = result.getResult();
                    HouseLabel houseLabel = mHouseDetail.getHouseLabel();
                    setHouseLabel(houseLabel);
                    setWeatherLabel(mHouseDetail.getAddress());
                    itemHomeName.setRightText(mHouseDetail.getHouseName());
                    itemRoomManager.setRightText(getString(R.string.text_smart_cloud_home_detail_room_num, mHouseDetail.getRoomNum()));
                    tvMemberNum.setText(getString(R.string.text_smart_cloud_home_detail_member_num, mHouseDetail.getMemberList().size()));
                    refreshMemberList(mHouseDetail.getMemberList());
                    requestJDUserAvatar();
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    private void getWeather() {
        getSmartCloudContext().getHouseModule().getHouseAddressAndWeatherInfo(mHouseId).with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    HouseAddressAndWeather houseAddressAndWeather = result.getResult();
                    mWeatherInfo = houseAddressAndWeather.getWeatherInfo();
                    // The label is redrawn here only when the detail has already loaded with an
                    // address. Otherwise refreshData's later setWeatherLabel call picks up the
                    // flag set here.
                    isWeatherLabelShow = mWeatherInfo.isWeatherSetting();
                    if (mHouseDetail != null && !TextUtils.isEmpty(mHouseDetail.getAddress())) {
                        setWeatherLabel(mHouseDetail.getAddress());
                    }
                })
                .subscribe();
    }

    /**
     * 修改房屋名称
     */
    private void modifyHouseName(String houseName) {
        // This check matches the dialog's 8-character input filter. A longer name shows a toast
        // and sends no request.
        if (houseName.length() > 8) {
            XToast.toast(getApplicationContext(), R.string.toast_smart_cloud_home_manager_house_length_tips);
            return;
        }
        getSmartCloudContext().getHouseModule().modifyHouseName(mHouseId, houseName).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    hideOperateEditDialog();
                    getDialogHelper().showProgress();
                })
                .success(result -> {
                    XToast.toast(getApplicationContext(), R.string.toast_smart_cloud_home_detail_modify_name_success);
                    // Only the row text is updated with the new name.
                    itemHomeName.setRightText(houseName);
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * Deleting the house finishes this screen on success; a failure only shows the error toast.
     */
    private void deleteUserHouse(Long houseId) {
        getSmartCloudContext().getHouseModule().deleteUserHouse(houseId).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    XToast.toast(getApplicationContext(), R.string.text_smart_cloud_home_detail_delete_house_success);
                    finishActivityLIRO();
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * Leaving uses the current user's member id from the detail; success finishes the screen.
     */
    private void userAbortHouse(Long houseId, Long memberId) {
        getSmartCloudContext().getHouseModule().userAbortHouse(houseId, memberId).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    XToast.toast(getApplicationContext(), R.string.text_smart_cloud_home_detail_abort_house_success);
                    finishActivityLIRO();
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyHouseName(ModifyHouseNameEvent event) {
        // Only the cached detail changes, so the next rename dialog pre-fills the new name; the
        // row text is not touched here.
        if (mHouseDetail != null) {
            mHouseDetail.setHouseName(event.getHouseName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelHouseMember(DelHouseMemberEvent event) {
        // The list is not reloaded immediately; the flag makes the next onResume call refreshData.
        needRefreshUserList.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyHouseMemberInfo(ModifyHouseMemberInfoEvent event) {
        needRefreshUserList.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseAddressAndWeatherConfig(HouseAddressAndWeatherConfigEvent event) {
        // The show flags are merged into the cached mWeatherInfo, so the config screen reopens
        // with the choices just made.
        HouseAddressAndWeather houseAddressAndWeather = event.getConfig();
        if (mWeatherInfo != null) {
            mWeatherInfo.setHumidityShow(houseAddressAndWeather.isHumidityIsShow());
            mWeatherInfo.setTemperatureShow(houseAddressAndWeather.isTempIsShow());
            mWeatherInfo.setPM_2_5Show(houseAddressAndWeather.isPmIsShow());
        }
        if (houseAddressAndWeather.isWeatherSetting()) {
            StringBuilder sb = new StringBuilder();
            // The label is the city and district joined by a space, for example "CityA DistrictB".
            sb.append(houseAddressAndWeather.getCity()).append(" ").append(houseAddressAndWeather.getDistrict());
            itemHomeWeather.setRightText(sb.toString());
        } else {
            itemHomeWeather.setRightText(getString(R.string.text_smart_cloud_home_detail_no_setting));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousesTransferSuccess(HousesTransferSuccessEvent event) {
        // A transfer reported by any screen closes this one, because its admin-only controls no
        // longer apply.
        finishActivityLIRO();
    }
}
