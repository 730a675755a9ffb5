/*
 * Shows the QR code for a created visitor invitation and lets the inviter share it. newInstance
 * bundles the visitor id, QR string, address, formatted times, visitor name and phone. initView
 * reads them back, fills the labels and asks the presenter for a 190dp square QR image, which
 * comes back through showQrCode. The share button opens a bottom dialog built once. Each option in
 * it calls shareUrl, which builds a web link from the REST base URL, the current house's project
 * id and the visitor id. SMS then goes through the system SMS app, and the other options go
 * through UMShareHelper.
 */
package cn.aldevia.service.subpage.visitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.house.HouseBean;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.service.R;
import cn.aldevia.tools.helper.share.UMShareHelper;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VisitorAppointQrCodeFragment extends BaseFragment<VisitorAppointQrCodePresenterImpl> implements VisitorAppointQrCodeContract.View {

    /**
     * Argument keys filled by newInstance and read in initView.
     */
    public static final String VISITOR_ID = "VISITOR_ID";
    public static final String QR_CODE_STRING = "QR_CODE_STRING";
    public static final String HOUSE_ADDRESS = "HOUSE_ADDRESS";
    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";
    public static final String VISITOR = "VISITOR";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";

    /**
     * Built on the first showShareDialog call and reused, so its click listeners are attached only
     * once.
     */
    private CocoaDialog mShareDialog;

    CustomerToolBar mTopToolbar;
    ImageView mIvQrCode;
    TextView mTvHouseAddress;
    TextView mTvStartTime;
    TextView mTvEndTime;
    CommonIconButton mBtnShare;

    /**
     * Kept in fields because shareUrl needs them after initView has returned.
     */
    private String mHouseAddress;
    private String mVisitorId;
    private String mVisitor;
    private String mPhoneNumber;
    private UMShareHelper mUmShareHelper;

    public static VisitorAppointQrCodeFragment newInstance(String id, String qrCodeString, String houseAddress,
                                                           String startTime, String endTime, String visitor, String phoneNumber) {
        VisitorAppointQrCodeFragment fragment = new VisitorAppointQrCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putString(VISITOR_ID, id);
        arguments.putString(QR_CODE_STRING, qrCodeString);
        arguments.putString(HOUSE_ADDRESS, houseAddress);
        arguments.putString(START_TIME, startTime);
        arguments.putString(END_TIME, endTime);
        arguments.putString(VISITOR, visitor);
        arguments.putString(PHONE_NUMBER, phoneNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor_appoint_qr_code;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mTopToolbar = view.findViewById(R.id.top_toolbar);
        mIvQrCode = view.findViewById(R.id.iv_qr_code);
        mTvHouseAddress = view.findViewById(R.id.tv_house_address);
        mTvStartTime = view.findViewById(R.id.tv_start_time);
        mTvEndTime = view.findViewById(R.id.tv_end_time);
        mBtnShare = view.findViewById(R.id.btn_share_code);

        // Without arguments only the views are bound. No back handler, share listener, share
        // helper or QR request is set up.
        if (getArguments() == null) {
            return;
        }

        mUmShareHelper = new UMShareHelper(getActivity());
        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        String qrCodeString = getArguments().getString(QR_CODE_STRING);
        mHouseAddress = getArguments().getString(HOUSE_ADDRESS);
        String startTime = getArguments().getString(START_TIME);
        String endTime = getArguments().getString(END_TIME);
        mVisitorId = getArguments().getString(VISITOR_ID);
        mVisitor = getArguments().getString(VISITOR);
        mPhoneNumber = getArguments().getString(PHONE_NUMBER);

        // A missing address shows as blank, and a missing time leaves only its label prefix.
        mTvHouseAddress.setText(TextUtils.isEmpty(mHouseAddress) ? "" : mHouseAddress);
        mTvStartTime.setText(TextUtils.isEmpty(startTime) ? "开始时间：" : "开始时间：" + startTime);
        mTvEndTime.setText(TextUtils.isEmpty(endTime) ? "结束时间：" : "结束时间：" + endTime);

        initViewClickListener();
        // The same dp value converted to pixels is used for width and height, so the image is
        // square. The presenter delivers the result to showQrCode.
        getPresenter().generateQRImage(qrCodeString, DisplayUtils.dip2px(190), DisplayUtils.dip2px(190));
    }

    @Override
    protected VisitorAppointQrCodePresenterImpl createPresenter() {
        return new VisitorAppointQrCodePresenterImpl(this);
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // Null means generation failed. The error icon and a retry message replace the code, but
        // the button keeps its share listener.
        if (bitmap == null) {
            mIvQrCode.setImageResource(R.drawable.icon_error_qrcode);
            mBtnShare.setText("生成失败，重新邀请");
        } else {
            // Glide ties the load to this fragment's lifecycle.
            Glide.with(this).load(bitmap).into(mIvQrCode);
        }
    }

    @Override
    public void showTipMsg(String s) {

    }

    @Override
    public void showShareDialog() {
        if (mShareDialog == null) {
            View dialogView = View.inflate(getActivity(), R.layout.dialog_business_share_qr_code, null);
            // Custom-style dialog with the share layout, full width, anchored to the bottom of the
            // screen with the action-sheet animation.
            mShareDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)
                    .setCustomContentView(dialogView)
                    .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setCustomGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.ActionSheetDialogAnimation)
                    .build();

            TextView tvWechat = dialogView.findViewById(R.id.tv_wechat);
            TextView tvQQ = dialogView.findViewById(R.id.tv_qq);
            TextView tvSMS = dialogView.findViewById(R.id.tv_sms);
            CommonIconButton btnClose = dialogView.findViewById(R.id.btn_close);

            tvWechat.setOnClickListener(v -> {
                shareUrl(SHARE_MEDIA.WEIXIN);
            });
            tvQQ.setOnClickListener(v -> {
                shareUrl(SHARE_MEDIA.QQ);
            });
            tvSMS.setOnClickListener(v -> {
                shareUrl(SHARE_MEDIA.SMS);
            });
            btnClose.setOnClickListener(v -> {
                // Only hides the dialog, so the next share tap shows the same instance again.
                mShareDialog.dismiss();
            });
        }
        mShareDialog.show();
    }

    public void initViewClickListener() {
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    private void shareUrl(SHARE_MEDIA targetMedia) {
        // The project id is taken from the current house bean at share time.
        String projectId = HouseBean.getCurrentHouseBean().getProjectId();
        String baseUrl = XLinkRestful.getBaseRetrofit().baseUrl().toString().trim();
        // Trailing slash removed so that the "/qrcode-share" in the format below does not produce
        // a double slash. For example, a base ending in "/v2/" becomes ".../v2", and one slash is
        // then added.
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        String webQrCodeUrl = String.format("%s/qrcode-share/#/qrcode-share?project_id=%s&vistor_id=%s", baseUrl, projectId, mVisitorId);
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // Falls back to an empty inviter name when no user info is available.
        String userName = "";
        if (userInfo != null) {
            userName = userInfo.getNickName();
        }
        if (targetMedia == SHARE_MEDIA.SMS) {
            String sms = String.format("【%s】尊敬的%s，您好！\n%s邀请您来访，地址为：%s，请点击以下地址获取通行授权：%s", "示例智家", mVisitor, userName, mHouseAddress, webQrCodeUrl);
            // ACTION_SENDTO with an "smsto:" URI opens an SMS app addressed to the visitor's phone
            // with the body filled in. The user still sends the message.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + mPhoneNumber));
            intent.putExtra("sms_body", sms);
            startActivity(intent);
        } else {
            // The other platforms get a web share whose title includes the app name and the
            // inviter's nickname.
            mUmShareHelper.shareWeb(
                    webQrCodeUrl,
                    String.format("【%s】%s邀请您来访", getString(R.string.app_name), userName),
                    "",
                    "打开链接，获取通行二维码可进出小区门禁",
                    targetMedia);
        }
    }
}
