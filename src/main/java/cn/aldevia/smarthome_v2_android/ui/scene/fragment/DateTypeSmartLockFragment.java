package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen that turns a smart-lock "lock succeeded" event into a scene condition and hands it back
 * to the target fragment.
 */
public class DateTypeSmartLockFragment extends BaseFragment {

  public static final String DATA_TYPE = "dataType";
  private static final String BASE_DEVICE = "baseDevice";
  public static final String SCENE_CONDITION_TYPE = "SCENE_CONDITION_TYPE";
  @BindView(R.id.cb_item_data_type_enum)
  CheckBox cbCheck;
  @BindView(R.id.toolbar_smart_home)
  CustomerToolBar mToolBar;
  @BindView(R.id.tv_item_data_type_enum)
  TextView tvContent;
  private DataTypeInt mDataTypeInt;

  /**
   * The condition type string is stored in the arguments, but initView never reads it back.
   */
  public static DateTypeSmartLockFragment newInstance(DataTypeInt dataTypeInt, String conditionType) {
    DateTypeSmartLockFragment fragment = new DateTypeSmartLockFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(DATA_TYPE, dataTypeInt);
    bundle.putString(SCENE_CONDITION_TYPE, conditionType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_data_type_smart_lock;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    // Back presses come to onBackPressed, so the target fragment always gets a result, even when
    // nothing was chosen.
    setInterceptBackPressed(true);

    if (getArguments() == null){
      return;
    }

    // Without arguments mDataTypeInt stays null, and a later tap on the right toolbar item would
    // throw.
    mDataTypeInt = (DataTypeInt) getArguments().getSerializable(DATA_TYPE);
    //生成默认状态图标
    Drawable drawable = StyleHelper.createTwoStateIconDrawable();
    cbCheck.setButtonDrawable(drawable);
    // Only one choice is offered, so it starts checked and the check box is never read when
    // saving.
    cbCheck.setChecked(true);
    tvContent.setText(R.string.smart_lock_when_lock_success);

    mToolBar.setCenterText(mDataTypeInt.getDeviceName());
    mToolBar.setRightItemVisibility(true);
  }

  @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.toolbar_left_item) {
      onBackPressed();
    } else if (id == R.id.toolbar_right_item) {
      // The condition is fixed as "greater than 0", whatever the check box shows.
      mDataTypeInt.setType(XGRestfulEnum.ConditionCompareType.GT.getValue());
      mDataTypeInt.setValue(0);
      if (getTargetFragment() == null) {
        return;
      }
      Intent intent = new Intent();
      // With no update field, the edited DataTypeInt is returned as it is; otherwise the device is
      // rebuilt and returned under BASE_DEVICE.
      if (mDataTypeInt.getUpdateField() == null) {
        intent.putExtra(DATA_TYPE, mDataTypeInt);
        finishFragmentWithResultOK(intent);
      }else {
        SHBaseDevice device = mDataTypeInt.getDevice();
        // Old static properties are dropped so the device carries just this one field.
        device.getStaticProperties().clear();
        //动态变量添加
        List<SHDeviceAttribute> sHDeviceAttributeList = new ArrayList<>(1);
        SHDeviceAttribute sHDeviceAttribute = new SHDeviceAttribute("", "TYPE_INT_32", 0);
        sHDeviceAttribute.setName(mDataTypeInt.getFieldName());
        sHDeviceAttributeList.add(sHDeviceAttribute);

        device.setStaticProperties(sHDeviceAttributeList);

        //缓存选中的字段
        String deviceId = mDataTypeInt.getDevice().getDeviceId();
        // This assumes a map already exists for this scene type; if it is missing, map.get below
        // throws.
        Map<String, Set<String>> map = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeInt.getSceneType());
        Set<String> selectTimes = map.get(deviceId);
        // First pick for this device: a new set is made and put back into the shared cache.
        if (selectTimes == null) {
          selectTimes = new HashSet<>();
        }
        selectTimes.add(mDataTypeInt.getFieldName());
        map.put(deviceId, selectTimes);


        //extra缓存选择的类型
        Map<String, String> extraMap = new HashMap<>(1);
        // The extra holds the "greater than" compare type just set above, keyed by field name.
        extraMap.put(mDataTypeInt.getFieldName(), mDataTypeInt.getType());
        device.setExtra(extraMap);

        // This repeats the earlier target check and never triggers, because nothing between them
        // changes the target.
        if (getTargetFragment() == null) {
          return;
        }

        intent.putExtra(BASE_DEVICE, device);
        finishFragmentWithResultOK(intent);
      }
    }
  }

  @Override
  public boolean onBackPressed() {
    if (getTargetFragment() != null) {
      // The result code is 0 with no data, which the target treats as cancelled.
      finishFragmentWithResult(getTargetRequestCode(), 0, null);
      return true;
    }
    return false;
  }
}
