/*
 * Shows an infrared motion sensor's detail screen. The screen has a background image that keeps
 * rotating, a triggered / not-triggered status line, and a single arm/disarm toggle in a
 * one-column list. init wraps the device in an InfraredSensor model, starts the animation and
 * builds the toggle list. deviceStatusObserver feeds each incoming attribute into that model, and
 * widgetChangeObserver redraws the views from it. Tapping the toggle flips the protection status
 * inside a transaction. It then collects the changed "ProtectionStatus" attribute and sends it
 * through the presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.InfraredSensor;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfraredSensorDetailFragment extends BaseDefaultNativeDetailFragment {

	/**
	 * Model shared by both observers and the click listener; it is null until init runs.
	 */
	private InfraredSensor mInfraredSensor;
	@BindView(R.id.tv_status)
	TextView tvState;
	@BindView(R.id.tv_tips)
	TextView tvTips;

	@BindView(R.id.iv_bg)
	ImageView ivImage; //红外人体感应的背景动图

	@BindView(R.id.rv_device_controller)
	RecyclerView mRvBottomController;


	/**
	 * Holds the list that contains mArmedControlItem, so changes to that item show only after this
	 * adapter is notified.
	 */
	private ControlItemNewAdapter mBottomControlAdapter;


	/**
	 * 布防/撤防
	 */
	private ControlItem mArmedControlItem;

	@Override
	protected int getMainControlLayoutId() {
		return R.layout.layout_sensor_detail;
	}

	@Override
	protected int getBottomControlLayoutId() {
		return R.layout.layout_control_bottom;
	}

	@Override
	protected void init() {
		// Must come first, because the click listener set up in initBottomControl and both
		// observers read this model.
		mInfraredSensor = new InfraredSensor(getDevice());
		initBackground();
		initBottomControl();
	}

	@Override
	protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
		mInfraredSensor.initPropertyState(mInfraredSensor.getSHBaseDevice().getProductId(), shDeviceAttribute);
	}

	@Override
	protected void widgetChangeObserver() {
		tvState.setText(mInfraredSensor.getStatus()?R.string.device_infrared_triggered:R.string.device_infrared_not_triggered);
		tvState.setSelected(mInfraredSensor.getStatus());
		ivImage.setSelected(mInfraredSensor.getStatus());
		// The protection status is a nullable Boolean. While it is null the toggle and tip are
		// hidden, which also keeps the unboxing in the else branch from seeing null.
		if(mInfraredSensor.getProtectStatus() == null){
			mRvBottomController.setVisibility(View.GONE);
			tvTips.setVisibility(View.GONE);
		}else {
			mRvBottomController.setVisibility(View.VISIBLE);
			tvTips.setVisibility(View.VISIBLE);
			tvTips.setText(mInfraredSensor.getProtectStatus()?R.string.device_infrared_protection_enable:R.string.device_infrared_protection_disable);
			mArmedControlItem.setSelected(mInfraredSensor.getProtectStatus());
			// Changing the item's selected flag alone does not redraw the row, so the adapter is
			// told the data changed.
			mBottomControlAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected int getChanged2OnlineImageViewId() {
		return 0;
	}

	@Override
	protected int getChanged2OfflineImageViewId() {
		return 0;
	}

	/**
	 * 顶部的背景图动画
	 */
	private void initBackground() { //添加旋转动画
		// Rotates from 360 to 0 degrees around the image centre (0.5f of its own width and
		// height), so it turns counterclockwise, one full turn every 5000 ms.
		RotateAnimation rotateAnimation = new RotateAnimation(360,0, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		rotateAnimation.setDuration(5000);
		rotateAnimation.setInterpolator(new LinearInterpolator()); //均速旋转
		rotateAnimation.setRepeatCount(Animation.INFINITE); //无限重复
		ivImage.startAnimation(rotateAnimation);
	}

	/**
	 * 底部状态的初始化
	 */
	private void initBottomControl() {
		// A span count of 1 puts the single control item in one full-width column.
		mRvBottomController.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		List<ControlItem> bottomControlItemList = new ArrayList<>();

		mArmedControlItem = new ControlItem(R.drawable.icon_deployment_n, CommonUtil.getString(R.string.device_infrared_protection));
		mArmedControlItem.setSingle(true);
		bottomControlItemList.add(mArmedControlItem);
		mBottomControlAdapter = new ControlItemNewAdapter();
		mBottomControlAdapter.setNewData(bottomControlItemList);
		mBottomControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ControlItem item = mBottomControlAdapter.getItem(position);
				// getItem gives null for a position outside the list, and such a click is ignored.
				if (null == item) {
					return;
				}
				mInfraredSensor.beginTransaction();
				// Flips the current value. Only the changes made between beginTransaction and
				// endTransaction are gathered, and only the "ProtectionStatus" one is sent.
				mInfraredSensor.setProtectStatus(!mInfraredSensor.getProtectStatus());
				List<SHDeviceAttribute> results = mInfraredSensor.getUpdateDeviceProperties("ProtectionStatus");
				mInfraredSensor.endTransaction();
				getPresenter().controlDevice(getDeviceId(),results);
			}
		});
		mRvBottomController.setAdapter(mBottomControlAdapter);
	}


}
