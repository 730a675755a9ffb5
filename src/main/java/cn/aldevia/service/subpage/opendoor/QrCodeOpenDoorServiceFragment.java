/*
 * Resident QR door-opening screen. No code is fetched when the screen opens; each tap on the
 * refresh button shows a loading state and asks the presenter for a fresh resident code for the
 * logged-in user. A returned string is drawn as a QR bitmap of size 500. A drawing failure and a
 * server failure both fall back to the same error image and text.
 */
package cn.aldevia.service.subpage.opendoor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

import com.zxing.qrcode.produce.QRCodeUtils;

/**
 * 业主二维码开门界面，点击刷新按钮时更新二维码
 */
public class QrCodeOpenDoorServiceFragment extends BaseFragment<QrCodeOpenDoorPresenter>
        implements QrCodeOpenDoorConstract.QrCodeOpenDoorView {

    CustomerToolBar toolBar;
    ImageView ivQrCode;
    TextView tvQrCode;
    View btnRefreshQrCode;

    public static QrCodeOpenDoorServiceFragment newInstance() {
        return new QrCodeOpenDoorServiceFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar = view.findViewById(R.id.toolbar);
        ivQrCode = view.findViewById(R.id.iv_open_door_qrcode);
        tvQrCode = view.findViewById(R.id.tv_open_door_usage_tip);
        btnRefreshQrCode = view.findViewById(R.id.btn_open_door_refresh_qrcode);
        initViewClickListener();
    }

    @Override
    protected QrCodeOpenDoorPresenter createPresenter() {
        return new QrCodeOpenDoorPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_qrcode_open_door;
    }

    @Override
    public void setGetOpenDoorQrCodeResult(String qrcode) {
        hideLoading();
        // createQRCode can return null, and that case is handled like a server failure so the user
        // still sees the error image.
        Bitmap bitmap = QRCodeUtils.createQRCode(qrcode, 500);
        if(null != bitmap){
            ivQrCode.setImageBitmap(bitmap);
            tvQrCode.setText(R.string.open_door_usage_tip);
        }else {
            ivQrCode.setImageResource(R.drawable.icon_error_qrcode);
            tvQrCode.setText(R.string.open_door_generate_qrcode_fail);
        }

    }

    @Override
    public void onFail(int code, String msg) {
        hideLoading();
        // showTipMsg is overridden below to do nothing, so the server's msg is not displayed on
        // this screen; only the image and text change.
        showTipMsg(msg);
        ivQrCode.setImageResource(R.drawable.icon_error_qrcode);
        tvQrCode.setText(R.string.open_door_generate_qrcode_fail);
    }

    public void initViewClickListener(){
        btnRefreshQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read at tap time, so each refresh uses whoever is logged in at
                // that moment.
                String userId = XLinkAgent.getInstance().getUserManager().getUserId();
                // The loading state shown here is hidden by whichever of the two result callbacks
                // runs.
                showLoading();
                getPresenter().getResidentOpenDoorQrCode(userId);
            }
        });
    }

    // 不弹出提示信息
    @Override
    public void showTipMsg(String msg) {
    }
}
