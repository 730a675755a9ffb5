/*
 * Binds authorization entries into rows that show either a no-authorization text or the date the
 * authorization expires. Dates are formatted with one SimpleDateFormat held by the adapter.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.foundation.utils.XTimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class SmartCloudAuthorizeAdapter extends BaseQuickAdapter<AuthorizeInfoSet, SmartCloudAuthorizeAdapter.ViewHolder> {

    private DateFormat df;


    public SmartCloudAuthorizeAdapter() {
        super(R.layout.item_smart_cloud_authorize);
        // Produces dot-separated year, month and day using the default locale and time zone.
        df = new SimpleDateFormat("yyyy.MM.dd");
    }

    @Override
    protected void convert(ViewHolder helper, AuthorizeInfoSet item) {
        AuthorizeInfo authorizeInfo = item.getAuthorizeInfo();
        // A missing authorization and an expired one get the same text.
        if (authorizeInfo == null || authorizeInfo.isExpired()) {
            helper.tvExpiresIn.setText(R.string.text_smart_cloud_authorize_no_authorize);
        } else {
            // getTime is treated as seconds and multiplied by 1000 to get milliseconds, so
            // 1,000,000 becomes 1,000,000,000 ms. The long literal keeps the product in long
            // arithmetic, so large second counts do not overflow int.
            helper.tvExpiresIn.setText(helper.tvExpiresIn.getContext().getString(R.string.text_smart_cloud_authorize_expires_in, XTimeUtils.millis2String(authorizeInfo.getTime() * 1000L, df)));
        }

    }

    static class ViewHolder extends BaseViewHolder {

        ImageView ivLogo;

        TextView tvExpiresIn;

        public ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_login);
            tvExpiresIn = view.findViewById(R.id.tv_expires_in);
        }
    }
}
