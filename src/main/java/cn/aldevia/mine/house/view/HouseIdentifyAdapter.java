/*
 * Binds one house identification record to a row: status label, owner and house names, failure
 * reason and an action button. convert first maps the status to label text, label colour and
 * whether the reason and button are visible, then fills the views. In the business module a status
 * icon and certificate id replace the label colour. The button is registered as a child click
 * view, so the hosting screen's OnItemChildClickListener decides what a tap does.
 */
package cn.aldevia.mine.house.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.utils.MineCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HouseIdentifyAdapter extends BaseQuickAdapter<HouseIdentify, BaseViewHolder> {


    public HouseIdentifyAdapter(List<HouseIdentify> data) {
        // The row layout id is looked up by name through MineCommonUtil rather than taken from a
        // fixed R.layout constant.
        super(MineCommonUtil.getLayoutId("LAYOUT_ITEM_HOUSE_IDENTIFY"), data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseIdentify item) {
        int strId = R.string.identify_success;
        // 是否显示未通过原因
        boolean isShowReason = false;
        // 是否显示取消/退出按钮
        boolean isShowBtn = true;
        // 不同的认证状态，文字颜色不同
        int textColorId;
        // The default branch keeps the button visible; e.g. an unknown status shows the success
        // label in dark text with the button shown.
        int status = item.getStatus();
        switch (status) {
            case HouseIdentify.STATUS_CHECKING: // 审核中
                isShowReason = false;
                strId = R.string.identifying;
                textColorId = R.color.color_404040;
                break;
            case HouseIdentify.STATUS_CHECK_SUCCESS: // 认证成功
                strId = R.string.identify_success;
                textColorId = R.color.color_404040;
                // An approved row shows its exit button only when the configured house flags
                // contain FLAG_HOUSE_ALLOW_EXIT_HOUSE.
                isShowBtn = CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_ALLOW_EXIT_HOUSE);
                break;
            case HouseIdentify.STATUS_CHECK_FAILED: // 认证失败
            // Cancelled records are shown like failed ones: red failure label, reason visible, no
            // button.
            case HouseIdentify.STATUS_CHECK_CANCEL:
                textColorId = R.color.color_FC453B;
                strId = R.string.identify_failed;
                isShowReason = true;
                isShowBtn = false;
                break;
            default:
                isShowReason = false;
                strId = R.string.identify_success;
                textColorId = R.color.color_404040;
        }

        TextView tvHouseResult = helper.getView(R.id.tv_house_identify_result);
        TextView tvOwnerName = helper.getView(R.id.tv_item_house_identify_owner_name);
        TextView tvHouseName = helper.getView(R.id.tv_item_house_identify_house_name);
        TextView tvReason = helper.getView(R.id.tv_house_identify_unpass_reason);
        Button buttonCheck = helper.getView(R.id.btn_house_identify_cancel);
        tvHouseResult.setText(strId);
        tvOwnerName.setText(item.getUsername());
        tvHouseName.setText(item.getHouseFullName());
        // The reason text is set on every bind but is visible only for failed or cancelled rows.
        tvReason.setText(String.format("失败原因：%s", item.getUnpassReason()));
        tvReason.setVisibility(isShowReason ? View.VISIBLE : View.GONE);
        buttonCheck.setVisibility(isShowBtn ? View.VISIBLE : View.GONE);
        // Button text follows the status even when the button is hidden; e.g. a failed row's
        // hidden button gets the dismiss text, as does the visible button of an unknown status.
        if (status == HouseIdentify.STATUS_CHECKING) {
            buttonCheck.setText(R.string.identify_cancel);
        } else if (status == HouseIdentify.STATUS_CHECK_SUCCESS) {
            buttonCheck.setText(R.string.house_identify_exit);
        } else {
            buttonCheck.setText(R.string.identify_dismiss);
        }

        // In the business module the status is shown as an icon and textColorId is not applied; a
        // status outside the three checked groups sets no icon.
        if (MineCommonUtil.isBusinessModule()) {
            TextView tvItemHouseIdentifyCertificationId = helper.getView(R.id.tv_item_house_identify_certificate_id);
            ImageView ivItemHouseIdentifyResult = helper.getView(R.id.iv_item_house_identify_result);
            tvItemHouseIdentifyCertificationId.setText(item.getMarkCertificateId());
            if (item.getStatus() == HouseIdentify.STATUS_CHECK_SUCCESS) {
                ivItemHouseIdentifyResult.setImageResource(R.drawable.icon_business_approve_success);
            } else if (item.getStatus() == HouseIdentify.STATUS_CHECKING) {
                ivItemHouseIdentifyResult.setImageResource(R.drawable.icon_business_approve_processing);
            } else if (item.getStatus() == HouseIdentify.STATUS_CHECK_FAILED || item.getStatus() == HouseIdentify.STATUS_CHECK_CANCEL) {
                ivItemHouseIdentifyResult.setImageResource(R.drawable.icon_business_approve_failed);
            }
        } else {
            tvHouseResult.setTextColor(mContext.getResources().getColor(textColorId));
        }
        // Routes taps on the button to the adapter's OnItemChildClickListener, which the hosting
        // screen installs.
        helper.addOnClickListener(R.id.btn_house_identify_cancel);
    }
}
