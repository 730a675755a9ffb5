/*
 * Shows one house member's avatar, nickname, user pin, role and remark, and lets the user edit the
 * remark or remove the member. enter packs a member ID, the house label and the member into a
 * Bundle, and initView reads them back and builds the views only when both label and member are
 * present. For a house labelled OTHER the remark row is hidden and the delete button is never
 * shown. The delete button is also hidden when the shown member's ID equals the passed member ID.
 * A remark edit comes back through handleOperateEditDialog, which closes the dialog and sends the
 * update, and a successful delete closes the screen.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.common.bean.HouseMember;
import com.aldevia.smartcloud.core.common.bean.MemberRole;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

public class SmartCloudHousesMemberDetailActivity extends SmartCloudBaseActivity implements View.OnClickListener {

    private static final String KEY_MEMBER_ID = "memberId";

    private static final String KEY_HOUSE_LABEL = "houseLabel";

    private static final String KEY_MEMBER_DETAIL = "memberDetail";

    public static void enter(BaseActivity context, Long memberId, HouseLabel houseLabel, HouseMember memberDetail) {
        Intent intent = new Intent(context, SmartCloudHousesMemberDetailActivity.class);
        Bundle bundle = new Bundle();
        // memberId must be non-null: putLong takes a primitive, so unboxing a null Long throws
        // NullPointerException.
        bundle.putLong(KEY_MEMBER_ID, memberId);
        bundle.putParcelable(KEY_HOUSE_LABEL, houseLabel);
        bundle.putParcelable(KEY_MEMBER_DETAIL, memberDetail);
        intent.putExtras(bundle);
        context.startActivityRILO(intent);
    }


    /**
     * Compared with the shown member's ID to decide whether the delete button is offered.
     */
    private Long mMemberId;
    private HouseLabel mHouseLabel;
    private HouseMember mHouseMember;

    ImageView ivMemberIcon;
    SmartCloudCommonItemLayout itemMemberNickname;
    SmartCloudCommonItemLayout itemMemberUsername;
    SmartCloudCommonItemLayout itemMemberRole;
    SmartCloudCommonItemLayout itemMemberRemark;

    TextView tvDeleteMember;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_houses_member_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong yields 0 when the key is absent.
            mMemberId = bundle.getLong(KEY_MEMBER_ID);
            mHouseLabel = bundle.getParcelable(KEY_HOUSE_LABEL);
            mHouseMember = bundle.getParcelable(KEY_MEMBER_DETAIL);
        }

        // If either the label or the member is missing, no view is looked up or bound, and no
        // click listeners are registered.
        if (mHouseLabel != null && mHouseMember != null) {
            ivMemberIcon = findViewById(R.id.iv_member_icon);
            ImageLoader.with(getApplicationContext())
                    .url(mHouseMember.getHeadUrl())
                    .placeholder(R.drawable.icon_default_member_head)
                    .error(R.drawable.icon_default_member_head)
                    .circleCrop()
                    .into(ivMemberIcon);

            itemMemberNickname = findViewById(R.id.item_member_nickname);
            itemMemberNickname.setRightText(mHouseMember.getNickname());


            itemMemberUsername = findViewById(R.id.item_member_username);
            itemMemberUsername.setRightText(mHouseMember.getUserPin());

            itemMemberRole = findViewById(R.id.item_member_role);


            itemMemberRemark = findViewById(R.id.item_member_remark);
            // The listener is attached before the OTHER check; for OTHER the row is then disabled
            // and removed from layout, so it takes no clicks.
            itemMemberRemark.setOnClickListener(this);
            if (mHouseLabel == HouseLabel.OTHER) {
                itemMemberRemark.hideMore();
                itemMemberRemark.setEnabled(false);
                itemMemberRemark.setVisibility(View.GONE);
                itemMemberRole.setDividerColor(android.R.color.transparent);
            }
            itemMemberRemark.setRightText(mHouseMember.getRemarks());


            tvDeleteMember = findViewById(R.id.btn_smart_cloud_delete_house_member);

            tvDeleteMember.setOnClickListener(this);
            // 删除按钮显示
            tvDeleteMember.setVisibility(!XObjectUtils.equals(mMemberId, mHouseMember.getId()) && mHouseLabel != HouseLabel.OTHER ? View.VISIBLE : View.GONE);

            // A null role would throw NullPointerException in the switch inside setLabel.
            setLabel(mHouseMember.getRole());
        }
    }

    @Override
    protected void handleOperateEditDialog(String content) {
        super.handleOperateEditDialog(content);
        // The dialog is closed before the request is sent, so after a failed update the user has
        // to reopen it.
        hideOperateEditDialog();
        modifyHouseMemberInfo(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_member_remark:
                showOperateEditDialog(
                        getString(R.string.text_smart_cloud_house_member_detail_remark_title),
                        mHouseMember == null ? "" : mHouseMember.getRemarks(),
                        getString(R.string.text_smart_cloud_house_member_detail_remark_tips)
                );
                break;
            case R.id.btn_smart_cloud_delete_house_member:
                if (mHouseMember != null) {
                    getDialogHelper().getDialogBuilder()
                            .title(R.string.tip)
                            .content(R.string.dialog_smart_cloud_house_member_detail_delete_member_tips)
                            .positiveText(R.string.confirm)
                            .onPositive((dialog, which) -> {
                                        dialog.dismiss();
                                        // Deletes by the shown member's own ID, not by the passed
                                        // member ID.
                                        deleteHouseMember(mHouseMember.getId());
                                    }
                            )
                            .negativeText(R.string.cancel)
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .build()
                            .show();

                }

                break;
            default:
                break;
        }
    }

    private void setLabel(MemberRole role) {


        // Roles other than the three listed leave the role row's text unchanged.
        switch (role) {
            case OWNER:
                itemMemberRole.setRightText(R.string.text_smart_cloud_home_detail_member_label_owner);
                break;
            case ADMIN:
                itemMemberRole.setRightText(R.string.text_smart_cloud_home_detail_member_label_admin);
                break;
            case USER:
                itemMemberRole.setRightText(R.string.text_smart_cloud_home_detail_member_label_user);
                break;
            default:
                break;
        }

    }

    /**
     * 踢出住宅成员
     *
     * @param id 成员ID
     */
    private void deleteHouseMember(Long id) {
        getSmartCloudContext().getHouseModule().delHouseMember(id)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    XToast.toast(getApplicationContext(), R.string.text_smart_cloud_house_member_detail_delete_member_success);
                    // The screen closes after removal; nothing here tells the previous screen to
                    // reload.
                    finishActivityLIRO();
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }


    /**
     * 修改住宅成员信息
     *
     * @param newRemark 成员备注
     */
    private void modifyHouseMemberInfo(String newRemark) {
        if (mHouseMember != null) {
            getSmartCloudContext().getHouseModule().modifyHouseMemberInfo(mHouseMember.getId(), newRemark)
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(() -> getDialogHelper().showProgress())
                    .success(result -> {
                        XToast.toast(getApplicationContext(), R.string.text_smart_cloud_house_member_detail_remark_modify_success);
                        // Shows the remark returned by the server, not the typed text.
                        // mHouseMember is not updated, so reopening the dialog prefills the old
                        // remark.
                        itemMemberRemark.setRightText(result.getResult().getRemarks());
                    })
                    .fail(this::toastError)
                    .onFinal(() -> getDialogHelper().hideProgress())
                    .subscribe();
        }
    }


}
