/*
 * Shows a curtain device and sends open, close and stop commands for one or two tracks. init wraps
 * the device in a SmartCurtain and builds one of two layouts from its curtain type: an inline grid
 * for a single track, or a bottom-sheet panel with a rename helper for two tracks. A tap on a
 * control item writes both track operations into the SmartCurtain, sends the properties through
 * the presenter and plays a scale animation on the two curtain images. Device updates reach the
 * SmartCurtain through deviceStatusObserver. Renamed track labels come back through the inner
 * listener.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.helper.RenamePropertiesHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartCurtain;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StandardCurtainDetailFragment extends BaseDefaultNativeDetailFragment
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in init. Every other method reads it, so none of them may run before init.
     */
    private SmartCurtain mCurtain;

    /**
     * A single adapter. In single-track mode it feeds mRvSingleTrack, otherwise mRvControl inside
     * the panel.
     */
    private ControlItemAdapter mAdapter;
    /**
     * Stays null in single-track mode. showBottomControlWithType uses that null to choose inline
     * display over the dialog.
     */
    private BottomSheetDialog mControlPanel;

    /**
     * mTvControl and mRvControl are found only in the two-track branch of initControlPanel and
     * stay null otherwise.
     */
    TextView mTvControl;
    RecyclerView mRvControl;
    @BindView(6977)
    RecyclerView mRvSingleTrack;
    /**
     * Created only in the two-track branch. The mTvControl click listener, which exists only in
     * that branch, uses it.
     */
    private RenamePropertiesHelper renameHelper;

    /*******************
     * 底部控制区域
     *******************/
    @BindView(R.id.tv_first_way)
    TextView mTvFirstWay;
    @BindView(R.id.tv_second_way)
    TextView mTvSecondWay;

    @BindView(R.id.group_multi_tracks)
    View mGroupMultiTracks;
    /**
     * The track whose items are on show, as set by showBottomControlWithType. The panel title and
     * the rename dialog both read it.
     */
    private String mControlPropertyId;

    @BindView(R.id.iv_curtain_left)
    ImageView mIvCurtainLeft;
    @BindView(R.id.iv_curtain_right)
    ImageView mIvCurtainRight;
    @BindView(R.id.tv_curtain_state)
    TextView mTvCurtainState;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_curtain;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_curtain_two_way_bottom;
    }

    /**
     * mCurtain must exist before initControlPanel, which reads its curtain type, device id and
     * product id.
     */
    @Override
    protected void init() {
        mCurtain = new SmartCurtain(getDevice());
        initControlPanel();
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute property) {
        // Each attribute reported for the device is applied to the SmartCurtain, together with the
        // device's product id.
        mCurtain.initPropertyState(mCurtain.getSHBaseDevice().getProductId(), property);
    }

    @Override
    protected void widgetChangeObserver() {
        setPowerSwitchButtonState(mCurtain.isCurtainOn());
    }

    /**
     * Both current track operations are read first, and only the clicked item's track is replaced.
     * For example, with the first track at 2, tapping a second-track item of value 1 sends first 2
     * and second 1. Any property id other than the first track counts as the second track.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ControlItem item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }

        int firstTrackOperation = mCurtain.getFirstTrackOperation();
        int secondTrackOperation = mCurtain.getSecondTrackOperation();
        String propertyId = item.getPropertyId();

        if (TextUtils.equals(propertyId, SmartCurtain.PROPERTY_FIRST_TRACK)) {
            firstTrackOperation = item.getEnumValue();
        } else {
            secondTrackOperation = item.getEnumValue();
        }

        mCurtain.beginTransaction();
        mCurtain.setFirstTrackOperation(firstTrackOperation);
        mCurtain.setSecondTrackOperation(secondTrackOperation);

        // The property list is fetched before endTransaction, while both setters are still inside
        // the transaction.
        List<SHDeviceAttribute> properties = mCurtain.getUpdateDeviceProperties(propertyId);
        mCurtain.endTransaction();

        getPresenter().controlDevice(mCurtain.getDeviceId(), properties);

        // The state label and animation change as soon as the command is sent, without waiting for
        // the device. Values other than 0, 1 and 2 leave both unchanged.
        switch (item.getEnumValue()) {
            case 0:
                //关
                mTvCurtainState.setText(R.string.device_closing);
                //关闭动画
                startCloseCurtainAnimation();
                break;
            case 1:
                //开
                mTvCurtainState.setText(R.string.device_opening);
                //开动画
                startOpenCurtainAnimation();
                break;
            case 2:
                //停
                mTvCurtainState.setText("");
                //停止动画
                stopCurtainAnimation();
                break;
        }

    }

    /**
     * The edit-way-name tap returns early when the fragment is detached, and otherwise opens the
     * rename fragment for this device with request code 4097.
     */
    @OnClick({R.id.tv_first_way, R.id.tv_second_way,R.id.tv_edit_way_name})
    public void onViewClick(View view) {
        int id = view.getId();
        if(id==R.id.tv_edit_way_name){
            if (null == getActivity()) {
                return;
            }

            getActivityAsFragmentActivity().showHideWithTarget(
                    this,
                    EditWayNameFragment.newInstance(mCurtain.getDeviceId()),
                    4097);
        }else if (id ==R.id.tv_first_way) {
            // The right arrow is drawn only while mTvControl is enabled, which the rename helper
            // sets through onEditActionEnable. These two buttons sit in the multi-track group,
            // which is hidden in single-track mode.
            Drawable firstWayDrawable = getResources().getDrawable(R.drawable.icon_a_n);
            Drawable rightArr = getResources().getDrawable(R.drawable.icon_right_small_n);
            mTvControl.setCompoundDrawablesWithIntrinsicBounds(firstWayDrawable,null, mTvControl.isEnabled()?rightArr:null,null);
            mTvControl.setText(mTvFirstWay.getText().toString());
            showBottomControlWithType(SmartCurtain.PROPERTY_FIRST_TRACK, mRvControl);
        } else if (id == R.id.tv_second_way) {
            Drawable secondWayDrawable = getResources().getDrawable(R.drawable.icon_b_n);
            Drawable rightArr = getResources().getDrawable(R.drawable.icon_right_small_n);
            mTvControl.setCompoundDrawablesWithIntrinsicBounds(secondWayDrawable,null, mTvControl.isEnabled()?rightArr:null,null);
            mTvControl.setText(mTvSecondWay.getText().toString());
            showBottomControlWithType(SmartCurtain.PROPERTY_SECOND_TRACK, mRvControl);
        }
    }

    private void initControlPanel() {
        // Only this exact type string selects the inline single-track layout. Every other value,
        // null included, builds the two-track panel.
        if (TextUtils.equals(mCurtain.getCurtainType(), "type_curtain_single_track")) {
           //单轨
            mGroupMultiTracks.setVisibility(View.GONE);
            mRvSingleTrack.setVisibility(View.VISIBLE);

            mAdapter = new ControlItemAdapter(new ArrayList<>());
            mAdapter.setOnItemClickListener(this);
            mRvSingleTrack.setAdapter(mAdapter);
            // The span count of 3 is replaced right away by the item count in
            // showBottomControlWithType.
            mRvSingleTrack.setLayoutManager(new GridLayoutManager(
                    getContext(), 3));

            // Single-track items are shown inline at once, with no button tap needed.
            showBottomControlWithType(SmartCurtain.PROPERTY_FIRST_TRACK, mRvSingleTrack);
        } else {
            View panel = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_device_air_condition_control_panel, null);

            mTvControl = panel.findViewById(R.id.tv_control);
            mRvControl = panel.findViewById(R.id.rv_control);
            View btnClose = panel.findViewById(R.id.iv_close);

            // Tapping the panel title opens the rename dialog for whichever track the panel is
            // showing.
            mTvControl.setOnClickListener((view) -> {
                if (TextUtils.equals(mControlPropertyId, SmartCurtain.PROPERTY_FIRST_TRACK)) {
                    renameHelper.showModifyNameDialog(getActivity(), SmartCurtain.PROPERTY_FIRST_TRACK);
                } else {
                    renameHelper.showModifyNameDialog(getActivity(), SmartCurtain.PROPERTY_SECOND_TRACK);
                }
            });

            btnClose.setOnClickListener((view) -> {
                if (mControlPanel != null && mControlPanel.isShowing()) {
                    mControlPanel.dismiss();
                }
            });

            // The dialog is built once and then shown again on each track button tap.
            mControlPanel = new BottomSheetDialog(getActivity(), R.style.TransparentBackgroundDialog);
            mControlPanel.setCancelable(true);
            mControlPanel.setContentView(panel);
            // Removing the window background lets the transparent dialog style show through.
            mControlPanel.getWindow().setBackgroundDrawable(null);

            mAdapter = new ControlItemAdapter(new ArrayList<>());
            mAdapter.setOnItemClickListener(this);
            mRvControl.setAdapter(mAdapter);

            mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 3));

            // The helper reports name changes and edit-enable changes to RenamePropertiesListener
            // for the two track property ids.
            renameHelper = new RenamePropertiesHelper(
                    getView(),
                    mCurtain.getDeviceId(),
                    mCurtain.getSHBaseDevice().getProductId(),
                    new RenamePropertiesListener(),
                    new String[]{
                            SmartCurtain.PROPERTY_FIRST_TRACK,
                            SmartCurtain.PROPERTY_SECOND_TRACK
                    });
        }
    }

    /**
     * The items come from the presenter for the given track and product. With a dialog, it is
     * shown. Inline, the span count is set to the item count so all items fit one row, for example
     * 3 items give 3 columns. An empty list would give a span count of 0, which GridLayoutManager
     * rejects.
     */
    private void showBottomControlWithType(String type, RecyclerView rv) {
        mControlPropertyId = type;
        List<ControlItem> controlItems = getPresenter().getControlItem(type, getDevice().getProductId());
        if (mControlPanel != null) {
            mControlPanel.show();
        } else {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                ((GridLayoutManager) lm).setSpanCount(controlItems.size());
            }
        }

        // The adapter data is replaced in both modes, after the dialog is shown.
        mAdapter.replaceData(controlItems);
    }

    /**
     * Both images shrink horizontally from full width to half, with vertical scale fixed. The left
     * image pivots on its left edge (0f) and the right image on its right edge (1f), so the panels
     * draw back toward the sides.
     */
    private void startOpenCurtainAnimation() {
        ScaleAnimation scaleAnimationL = new ScaleAnimation(1, 0.5f, 1, 1, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(scaleAnimationL);

        ScaleAnimation scaleAnimationR = new ScaleAnimation(1, 0.5f, 1, 1, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(scaleAnimationR);

        mIvCurtainLeft.startAnimation(scaleAnimationL);
        mIvCurtainRight.startAnimation(scaleAnimationR);
    }

    /**
     * The same pivots as the open animation, with horizontal scale running from half back to full,
     * so the panels spread toward the middle.
     */
    private void startCloseCurtainAnimation() {
        ScaleAnimation scaleAnimationL = new ScaleAnimation(0.5f, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(scaleAnimationL);

        ScaleAnimation scaleAnimationR = new ScaleAnimation(0.5f, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(scaleAnimationR);

        mIvCurtainLeft.startAnimation(scaleAnimationL);
        mIvCurtainRight.startAnimation(scaleAnimationR);
    }

    /**
     * The animations set no fill-after, so clearing them returns both images to their unscaled
     * drawing.
     */
    private void stopCurtainAnimation() {
        mIvCurtainLeft.clearAnimation();
        mIvCurtainRight.clearAnimation();
    }

    /**
     * Each cycle lasts 3000 ms and restarts without end. Only stopCurtainAnimation or a newly
     * started animation replaces it.
     */
    private void initAnimation(Animation animation) {
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new DecelerateInterpolator());
    }

    private class RenamePropertiesListener implements RenamePropertiesHelper.RenamePropertiesListener {

        @Override
        public void onUpdatePropertiesNames(Map<String, String> map) {
            // A missing or empty name falls back to a fixed default label for that track.
            String firstTrackName = map.get(SmartCurtain.PROPERTY_FIRST_TRACK);
            String secondTrackName = map.get(SmartCurtain.PROPERTY_SECOND_TRACK);

            if (TextUtils.isEmpty(firstTrackName)) {
                //默认值
                firstTrackName = "布帘";
            }

            if (TextUtils.isEmpty(secondTrackName)) {
                //默认值
                secondTrackName = "纱帘";
            }

            mTvFirstWay.setText(firstTrackName);
            mTvSecondWay.setText(secondTrackName);
            // mTvControl exists only in two-track mode. The track buttons still get their names
            // without it.
            if(mTvControl == null){
                return;
            }
            // The panel title follows the track currently selected in mControlPropertyId.
            if (TextUtils.equals(mControlPropertyId, SmartCurtain.PROPERTY_FIRST_TRACK)) {
                mTvControl.setText(firstTrackName);
            } else {
                mTvControl.setText(secondTrackName);
            }
        }

        @Override
        public void onEditStatusChanged(boolean isEditState) {
        }

        /**
         * This listener exists only in two-track mode, where mTvControl is set, so the call here
         * has a view to act on.
         */
        @Override
        public void onEditActionEnable(boolean enable) {
            mTvControl.setEnabled(enable);
        }

        @Override
        public void onShowMsg(String msg) {
        }
    }
}
