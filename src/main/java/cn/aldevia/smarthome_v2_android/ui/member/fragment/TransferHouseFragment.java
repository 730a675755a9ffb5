/*
 * Shows a QR code for handing the current home over to another user and, once someone has scanned
 * it, shows that person's name and closes the screen after a ten-second countdown. initView
 * registers with EventBus, reads the home id and name from the arguments, takes the current user
 * from the home cache and asks MemberPresenter for the code. The result comes back through
 * TransferHouseViewImpl, which either loads the bitmap or reveals a failure layout with a refresh
 * control. A sticky TransferHouseEvent sets mScaned, which drives the visibility switch in scan(),
 * starts the timer and changes what the back button does.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.event.TransferHouseEvent;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.MemberPresenter;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferHouseFragment extends BaseFragment<MemberPresenter> {
    /**
     * Argument key for the home id, written by newInstance and read back in initView.
     */
    private static final String HOME_ID = "homeId";
    public final static String HOUSE_NAME = "HOUSE_NAME";

    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_scan_code)
    TextView mTvScanCode;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.layout_create_failed)
    ConstraintLayout mCreateFailed;

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    private String mHomeId;

    /**
     * Set only by transferHouseEvent; once true, back closes the whole activity instead of popping
     * the fragment, and scan() swaps the code for the receiver views.
     */
    private boolean mScaned;
    private HomeUser mCurrentUserInfo;
    /**
     * Owner display name built by CommonUtil from nickname and phone; passed into every QR
     * request, including refreshes.
     */
    private String mHouseOwner;

    private String mHouseName;

    /**
     * Runs 10,000 ms and ticks every 1,000 ms; onTick shows whole seconds by integer division, so
     * 9,400 ms left shows 9, and onFinish closes the activity. It is started only from scan().
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(10 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCountDown.setText(getString(R.string.ten_second_to_back, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            finishActivity();
        }
    };

    public static TransferHouseFragment newInstance(String homeId, String houseName) {
        TransferHouseFragment fragment = new TransferHouseFragment();
        Bundle args = new Bundle();
        args.putString(HOME_ID, homeId);
        args.putString(HOUSE_NAME, houseName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_house;
    }

    @Override
    protected MemberPresenter createPresenter() {
        // Presenter results reach this fragment through TransferHouseViewImpl.
        return new MemberPresenter(new TransferHouseViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering before the argument check keeps this call paired with the unconditional
        // unregister in onDestroyView, and lets an already posted sticky event arrive now.
        EventBus.getDefault().register(this);
        if (getArguments() == null) return;
        mHomeId = getArguments().getString(HOME_ID);
        mHouseName = getArguments().getString(HOUSE_NAME);
        // The user is kept in a field so createQrCode can repeat the same request on refresh.
        mCurrentUserInfo = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser();
        mHouseOwner = CommonUtil.getUserNickName(mCurrentUserInfo.getNickname(), mCurrentUserInfo.getPhone());
        // The loading indicator stays until TransferHouseViewImpl gets either a bitmap or a
        // failure.
        showLoading();
        getPresenter().generateQrCode(getActivity(), mHomeId,
                mCurrentUserInfo.getUserId(), mCurrentUserInfo.getPhone(), mHouseOwner, mHouseName);
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.iv_refresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            // After a scan the fragment's own screen has no further step, so the activity is
            // finished instead of just this fragment.
            if (mScaned) {
                finishActivity();
            } else {
                finishFragment();
            }
        } else if (id == R.id.iv_refresh) {
            // Refresh repeats the request with the stored values and hides the failure layout;
            // onFailed shows it again if this attempt fails too.
            showLoading();
            createQrCode();
            mCreateFailed.setVisibility(View.GONE);
        }
    }


    /**
     * Sticky delivery on the main thread means an event posted before registration still arrives;
     * removing it stops a later registration from receiving the same scan again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void transferHouseEvent(TransferHouseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        mScaned = true;
        mTvReceiver.setText(getString(R.string.tenant_received, event.getToName()));
        scan();
    }

    private void createQrCode() {
        getPresenter().generateQrCode(getActivity(), mHomeId,
                mCurrentUserInfo.getUserId(), mCurrentUserInfo.getPhone(), mHouseOwner, mHouseName);
    }

    /**
     * One flag toggles two groups: the code and scan hint when not scanned, the receiver name and
     * countdown when scanned.
     */
    private void scan() {
        mIvCode.setVisibility(mScaned ? View.GONE : View.VISIBLE);
        mTvScanCode.setVisibility(mScaned ? View.GONE : View.VISIBLE);
        mTvReceiver.setVisibility(mScaned ? View.VISIBLE : View.GONE);
        mTvCountDown.setVisibility(mScaned ? View.VISIBLE : View.GONE);
        if (mScaned) {
            mCountDownTimer.start();
        }
    }

    /**
     * Cancelling stops onFinish from closing the activity after the views are gone.
     */
    @Override
    public void onDestroyView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Bridges presenter callbacks to this fragment; each override calls super first so the base
     * handling still runs, then hides loading.
     */
    private class TransferHouseViewImpl extends MemberContract.ViewImpl {
        public TransferHouseViewImpl() {
            super(TransferHouseFragment.this);
        }

        @Override
        public void generateQrCode(Bitmap bitmap) {
            super.generateQrCode(bitmap);
            TransferHouseFragment.this.hideLoading();
            // The bitmap is loaded with Glide only while the fragment is still attached.
            if (!TransferHouseFragment.this.isDetached()) {
                Glide.with(mIvCode).load(bitmap).into(mIvCode);
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            TransferHouseFragment.this.hideLoading();
            // Reveals the failure layout, which holds the refresh control handled in
            // onViewClicked.
            mCreateFailed.setVisibility(View.VISIBLE);
        }
    }
}
