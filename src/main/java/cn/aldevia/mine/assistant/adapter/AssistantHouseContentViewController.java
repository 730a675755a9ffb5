/*
 * Binds one house-tree entry to a row view. findViewById caches three text views, and visit fills
 * them for each entity. When houses under the entry are uninstalled or installing, one orange
 * label shows both counts. Otherwise that label is hidden, and a per-house status tag from the
 * static table may be shown instead.
 */
package cn.aldevia.mine.assistant.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import francis.ciruy.com.infinitefoldingview.controller.viewController.ContactViewController;

public class AssistantHouseContentViewController extends ContactViewController<BusinessContactEntity> {
    protected TextView tvName;
    protected TextView tvInstallStatus;
    protected TextView tvNum;


    // 每项依次为：状态文字、文字颜色、背景
    private static Object[][] sInstallStatusHolder = new Object[][]{
            {"未安装", R.color.color_FF8232, R.drawable.shape_bg_item_uninstall},
            {"安装中", R.color.color_FFE58F, R.drawable.shape_bg_item_installing},
            {"已安装", R.color.color_91D5FF, R.drawable.shape_bg_item_installed},
            {"已交付", R.color.color_00C6B3, R.drawable.shape_bg_item_deliver}
    };

    @Override
    public int layout() {
        return R.layout.item_assistant_house;
    }

    /**
     * Relies on the views cached in findViewById being non-null.
     */
    @Override
    public void visit(BusinessContactEntity entity) {
        super.visit(entity);
        tvName.setText(entity.getName());
        // A sum of 0 or less counts as nothing pending. For example, 0 and 0 takes this branch,
        // while 3 and 0 shows the summary.
        if (entity.getUninstallNum() + entity.getInstallingNum() <= 0) {
            tvInstallStatus.setVisibility(View.GONE);
            // Only type 4 entries make the tag visible; decorateNum can hide it again but never
            // shows it.
            tvNum.setVisibility(entity.getType() == 4 ? View.VISIBLE : View.GONE);
            decorateNum(entity.getInstallStatus());
        } else {
            // With 3 uninstalled and 2 installing this reads "3 套未安装，2 套安装中", drawn in the
            // uninstalled colours.
            String contactInstallNum = String.format("%d 套未安装，%d 套安装中", entity.getUninstallNum(), entity.getInstallingNum());
            tvInstallStatus.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            decorateStatus(contactInstallNum, R.drawable.shape_bg_item_uninstall, R.color.color_FF8232);
        }
    }

    private void decorateStatus(String text, int bgResID, int textColor) {
        tvInstallStatus.setText(text);
        Drawable bg = CommonUtil.getDrawable(bgResID);
        tvInstallStatus.setBackground(bg);
        tvInstallStatus.setTextColor(CommonUtil.getColor(textColor));
    }

    private void decorateNum(int status) {
        Object[] install = getInstallStatus(status);
        // Status codes outside 0..3 have no table row, so the tag is hidden.
        if (install == null) {
            tvNum.setVisibility(View.GONE);
        } else {
            String text = String.valueOf(install[0]);
            int textColor = (int) install[1];
            int bgResId = (int) install[2];
            tvNum.setText(text);
            Drawable bg = CommonUtil.getDrawable(bgResId);
            tvNum.setBackground(bg);
            tvNum.setTextColor(CommonUtil.getColor(textColor));
        }
    }

    /**
     * Returns the shared static row itself, so callers must not write into it.
     */
    public Object[] getInstallStatus(int status) {
        switch (status) {
            case 0:
                return sInstallStatusHolder[0];
            case 1:
                return sInstallStatusHolder[1];
            case 2:
                return sInstallStatusHolder[2];
            case 3:
                return sInstallStatusHolder[3];
        }

        return null;
    }

    /**
     * tv_end_num holds the pending-count summary and tv_end_num_detail holds the per-house status
     * tag.
     */
    @Override
    protected void findViewById(View v) {
        tvName = (TextView) v.findViewById(R.id.tv_name);
        tvInstallStatus = (TextView) v.findViewById(R.id.tv_end_num);
        tvNum = (TextView) v.findViewById(R.id.tv_end_num_detail);
    }
}
