/*
 * Shows a success or failure result with a title and message, counts down once per second, then
 * posts RefreshUnlockAuthorityEvent and finishes the activity. A back press finishes the activity
 * at once instead. The stored Disposable stops the countdown when the view is destroyed, so the
 * event and finish only happen if the countdown runs to its end.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.RefreshUnlockAuthorityEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OperationResultFragment extends BaseFragment {

    private static final String KEY_IS_SUCCESS = "KEY_IS_SUCCESS";
    private static final String KEY_BACK_COUNT_DOWN = "KEY_BACK_COUNT_DOWN";
    private static final String KEY_RESULT_MSG = "KEY_RESULT_MSG";
    private static final String KEY_RESULT_TITLE = "KEY_RESULT_TITLE";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_result_content)
    TextView tvResultContent;

    /**
     * Handle to the countdown subscription. It is set as soon as the subscription starts and used
     * to stop it in onDestroyView.
     */
    private Disposable disposable;

    /**
     * @param isSuccess 是否成功
     * @param resultTitle 标题
     * @param resultMsg 结果信息
     * @param backCountDown 倒计时时间
     */
    public static OperationResultFragment newInstance(boolean isSuccess,String resultTitle,String resultMsg, int backCountDown) {
        // All four values go in the arguments and are read back in initView. backCountDown is the
        // number of seconds counted down before the screen closes itself.
        OperationResultFragment operationResultFragment = new OperationResultFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SUCCESS, isSuccess);
        bundle.putInt(KEY_BACK_COUNT_DOWN, backCountDown);
        bundle.putString(KEY_RESULT_TITLE, resultTitle);
        bundle.putString(KEY_RESULT_MSG, resultMsg);

        operationResultFragment.setArguments(bundle);
        return operationResultFragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        // Missing values fall back to failure and a countdown of 0. A countdown of 0 still runs
        // one tick before closing.
        boolean isSuccess = getArguments().getBoolean(KEY_IS_SUCCESS, false);
        final int backCountDown = getArguments().getInt(KEY_BACK_COUNT_DOWN, 0);
        String resultTitle = getArguments().getString(KEY_RESULT_TITLE);
        String resultMsg = getArguments().getString(KEY_RESULT_MSG);

        // The title goes in the toolbar, the message goes in the result title view, and the
        // content view is left for the countdown text.
        toolbarSmartHome.setCenterText(resultTitle);
        toolbarSmartHome.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivResult.setImageResource(isSuccess ? R.drawable.img_success_n : R.drawable.img_fail_n);
        tvResultTitle.setText(resultMsg);


        // interval emits 0, 1, 2, … one second apart, the first after one second, and take keeps
        // backCountDown + 1 of them. For backCountDown 3, the text shows 3, 2, 1, 0 at seconds 1
        // to 4, and then the stream completes.
        Observable.interval(1L, TimeUnit.SECONDS).take(backCountDown + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Remaining seconds are backCountDown minus the tick index.
                        tvResultContent.setText(CommonUtil.getString(R.string.auto_back_countdown, (int) (backCountDown - aLong)));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Runs only when the countdown reaches its end, not after a back press or a
                    // disposed subscription.
                    @Override
                    public void onComplete() {
                        //发送刷新界面消息
                        EventBus.getDefault().post(new RefreshUnlockAuthorityEvent());
                        finishActivity();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;

    }

    @Override
    public boolean isInterceptBackPressed() {
        // Returning true routes back presses to this fragment's onBackPressed.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops further ticks, so onComplete never runs after the view is gone. The null
        // check covers initView having returned before subscribing.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Closes the activity at once without posting the refresh event, and returns true to mark
        // the press as handled.
        finishActivity();
        return true;
    }
}
