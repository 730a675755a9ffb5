/*
 * Shows a QR code for one elevator and a set of floors, and lets the user refresh it or share a
 * screenshot of the page. initView reads the arguments written by newInstance, wires the clicks
 * and generates the first code. Each refresh builds the code string and bitmap on an IO thread,
 * then updates the image, the share link and the validity tip on the main thread. Sharing needs
 * the storage-write permission, so when it is missing the request goes out first and shareQrCode
 * runs from onRequestPermissionsResult once it is granted.
 */
package cn.aldevia.service.subpage.elevator;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.IntentUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.service.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.zxing.qrcode.produce.QRCodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ElevatorControlQrcodeFloorFragment extends BaseFragment {

    /**
     * These views are bound in initView and stay null until then.
     */
    ImageView ivQrcode;
    CommonIconButton btnRefresh;
    TextView tvShare;
    TextView tvValidTimeTip;

    /**
     * The floor numbers and device id come from the arguments, and every QR generation uses both.
     */
    private List<Integer> floorsNum;
    private String elevatorSn;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or null; any other List
     * type fails the cast.
     */
    public static ElevatorControlQrcodeFloorFragment newInstance(String elevatorMAC, List<Integer> floorsNum) {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("KEY_FLOORS", (ArrayList<Integer>) floorsNum);
        bundle.putString("KEY_DEVICE_SN", elevatorMAC);

        ElevatorControlQrcodeFloorFragment fragment = new ElevatorControlQrcodeFloorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ivQrcode = rootView.findViewById(R.id.iv_elevator_qrcode);
        btnRefresh = rootView.findViewById(R.id.btn_elevator_refresh_qrcode);
        tvShare = rootView.findViewById(R.id.tv_elevator_share_qrcode);
        tvValidTimeTip = rootView.findViewById(R.id.tv_elevator_valid_time_tip);

        // The views are bound before this point because updateQrCode writes to them when
        // generation finishes.
        floorsNum = getArguments().getIntegerArrayList("KEY_FLOORS");
        elevatorSn = getArguments().getString("KEY_DEVICE_SN");

        initViewClickListener();
        updateQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bussniess_elevator_floor_qrcode;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void initViewClickListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_elevator_refresh_qrcode) {
                    updateQrCode();
                } else if (v.getId() == R.id.tv_elevator_share_qrcode) {
                    // The permission is checked on every tap, so a grant given earlier skips the
                    // request and shares at once.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        shareQrCode();
                    } else {

                        requestFilePermission();
                    }
                }
            }
        };

        btnRefresh.setOnClickListener(onClickListener);
        tvShare.setOnClickListener(onClickListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, so any permission result here leads to sharing or the retry
        // prompt. Only the first result is read; an empty array means the request was interrupted.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareQrCode();
        } else {
            DialogUtil.alert(getActivity(), R.string.tip, R.string.tip_please_authorize_permission, false,
                    R.string.common_confirm, R.string.common_cancel,
                    new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            requestFilePermission();
                        }
                    },
                    new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            showTipMsg("未获取授权无法使用");
                        }
                    }
            ).show();
        }
    }

    private void requestFilePermission() {
        // 请求存储权限
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,};

        // The result arrives in onRequestPermissionsResult.
        requestPermissions(permissions, 272);
    }

    private void shareQrCode() {
        // The whole fragment view is captured, not only the QR image, so the shared picture also
        // holds the tip text and buttons. If there is no view or the capture returns null, nothing
        // happens and no message is shown; a tip appears only when the share intent fails.
        View conentView = getView();
        if (conentView != null) {
            Bitmap bitmap = ViewUtil.captureView(conentView);
            if (bitmap != null) {
                boolean ret = IntentUtil.shareImage(getActivity(), bitmap);
                if (!ret) {
                    showTipMsg("暂时无法分享");
                }
            }
        }
    }

    private void updateQrCode() {
        // Loading is hidden in both observer branches, so each refresh ends with it hidden whether
        // generation succeeds or fails.
        showLoading();
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The 30 passed here is the same value formatted into the validity tip on success,
                // so the two must change together.
                String openElevatorQrCode = ElevatorHelper.getInstance().generateOpenElevatorQrcode(elevatorSn, 30, floorsNum);
                // the QR content grants elevator access, so only its presence is logged
                LogUtil.d("elevator 生成二维码--> " + (TextUtils.isEmpty(openElevatorQrCode) ? "empty" : "ok"));
                // An empty code string skips bitmap creation, so both an empty string and a null
                // bitmap reach the throw below.
                Bitmap bitmap = TextUtils.isEmpty(openElevatorQrCode) ? null : QRCodeUtils.createQRCode(openElevatorQrCode, 500);
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                } else {
                    // Throwing inside subscribe makes RxJava deliver an error to the observer
                    // instead of a bitmap.
                    throw new cn.aldevia.api.model.common.Error(-7001993);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultApiObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        hideLoading();
                        ivQrcode.setImageBitmap(bitmap);

                        // The share link is shown only on success and hidden on failure, so a
                        // broken code can't be shared.
                        tvShare.setVisibility(View.VISIBLE);
                        tvValidTimeTip.setText(CommonUtil.getString(R.string.elevator_qrcode_tip_format, 30));
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable e) {
                        hideLoading();
                        // The error image replaces the previous code, so an older code is not left
                        // on screen after a failed refresh.
                        ivQrcode.setImageResource(R.drawable.icon_error_qrcode);

                        tvShare.setVisibility(View.GONE);
                        tvValidTimeTip.setText(R.string.operation_not_supported_cause_error_data);
                    }
                });
    }
}
