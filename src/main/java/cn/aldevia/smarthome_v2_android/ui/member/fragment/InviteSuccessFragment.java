/*
 * Shows a tip text and a per-second countdown, then navigates back once the countdown ends.
 * newInstance puts the tip and the count into the arguments. initView starts an RxJava interval,
 * updates the countdown label on the main thread and navigates on completion. The subscription is
 * kept in a field and disposed in onDestroyView, so the timer stops with the view. The fragment
 * has no presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class InviteSuccessFragment extends BaseFragment {
    private static String KEY_TIP = "KEY_TIP";
    private static String KEY_COUNT_DOWN_SECONDS = "KEY_COUNT_DOWN_SECONDS";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.tv_invite_success_tip)
    TextView tvInviteSuccessTip;
    @BindView(R.id.tv_invite_success_count_down)
    TextView tvCountdown;

    /**
     * Set in onSubscribe and disposed in onDestroyView.
     */
    private Disposable disposable;

    public static InviteSuccessFragment newInstance(String tip, int countDownSeconds) {
        InviteSuccessFragment fragment = new InviteSuccessFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TIP, tip);
        args.putInt(KEY_COUNT_DOWN_SECONDS, countDownSeconds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_success;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; if they are absent, getArguments() returns
        // null and this line throws.
        String tip = getArguments().getString(KEY_TIP);
        int seconds = getArguments().getInt(KEY_COUNT_DOWN_SECONDS);

        tvInviteSuccessTip.setText(tip);

        // interval emits 0, 1, 2… starting one second after subscribing. With seconds = 3, take(4)
        // emits 0 to 3, showing 3, 2, 1, 0, and completes after about four seconds.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Counts down from the given value, e.g. seconds = 3 and aLong = 1 gives
                        // 2.
                        int showSeconds = (int) (seconds - aLong);
                        tvCountdown.setText(String.format("%ds后自动返回", showSeconds));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last tick and navigates with a null result, targeting
                        // AssignDevicesFragment.
                        navigate2FragmentBeforeTargetWithResult(null, AssignDevicesFragment.class);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if initView never subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this page only displays and navigates.
        return null;
    }
}
