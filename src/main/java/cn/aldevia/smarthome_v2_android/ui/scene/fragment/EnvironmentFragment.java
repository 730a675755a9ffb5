package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.AutoSceneCitySelect;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;
import cn.aldevia.smarthome_v2_android.utils.CityDialogUtils;
import cn.aldevia.smarthome_v2_android.utils.widgets.TempHumSensorView;

/**
 *  携带引用的参数格式：weatherState（ WeatherState data by{@link EnvironmentFragment#saveData()} ）
 */
public class EnvironmentFragment extends BaseFragment implements CityDialogUtils.onCitySelectListener {

  private static final String FROM_TYPE = "fromType";
  private static final String VIEW_TYPE = "viewType";
  private static final String WEATHER = "weather";
  @BindView(R.id.tv_city)
  TextView mTvCity;
  @BindView(R.id.toolbar_smart_home)
  CustomerToolBar mToolbar;
  @BindView(R.id.view_temp_hum)
  TempHumSensorView mTempHum;
  @BindView(R.id.tv_select_city_title)
  TextView mTvSelectCity;

  private SHWeatherEnum.WeatherIndex mWeatherStateType;
  private String mViewTempHumTitle, mToolbarTitle, mUnit;
  private int mViewType; // 显示的具体模式，参考：PM25、温度、湿度。
  private WeatherState mWeatherState;
  /**
   * These three view types are the only ones initView and initCityDialog support; any other value
   * leaves the title, unit and city dialog unset.
   */
  public static final int WEATHER_PM25 = 4;
  public static final int WEATHER_TEMP = 5;
  public static final int WEATHER_HUM = 6;
  private String mCountryCode, mProvinceCode, mCityCode;

  private CityDialogUtils mCityDialogUtils;

  public static EnvironmentFragment newInstance(int viewType) {
    EnvironmentFragment environmentFragment = new EnvironmentFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(VIEW_TYPE, viewType);
    environmentFragment.setArguments(bundle);
    return environmentFragment;
  }

  /**
   * When a WeatherState is passed, it is stored under "weatherState" and used to prefill the city
   * and the slider.
   */
  public static EnvironmentFragment newInstance(int viewType, WeatherState weatherState) {
    EnvironmentFragment environmentFragment = new EnvironmentFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(VIEW_TYPE, viewType);
    bundle.putSerializable("weatherState", weatherState);
    environmentFragment.setArguments(bundle);
    return environmentFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_environment;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    if (getArguments() == null){
      return;
    }

    mViewType = getArguments().getInt(VIEW_TYPE);

    // The view type must be read first, because initView picks its titles and slider range from
    // it.
    initView();

    mWeatherState = (WeatherState) getArguments().getSerializable("weatherState");
    if (mWeatherState != null) {
      mTvCity.setText(mWeatherState.getCity());
      // Type 0 means "greater than" and 1 means "less than"; saveData maps them back to ">" and
      // "<".
      mTempHum.setType((XGRestfulEnum.ConditionCompareType.GT.equals(mWeatherState.getCompareType()))? 0 : 1 );
      // The stored value is text; a value that cannot be parsed as a float throws here.
      mTempHum.setTempHum(Float.parseFloat(mWeatherState.getValue()));
      mCountryCode = mWeatherState.getCountryCode();
      mProvinceCode = mWeatherState.getProvinceCode();
      mCityCode = mWeatherState.getCityCode();
    }else {
      mWeatherState = new WeatherState();
    }

    // This runs after mWeatherState is set, because the dialog starts from its saved country,
    // province and city codes.
    initCityDialog();
  }

  @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_city})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.toolbar_left_item) {
      onBackPressed();
    } else if (id == R.id.toolbar_right_item) {
      saveData();
    } else if (id == R.id.tv_city) {
      // If the view type has no dialog, mCityDialogUtils is null and tapping the city crashes.
      if (!mCityDialogUtils.showDialog()) {
        // 加载中 or 没有数据
        showTipMsg("正在加载城市数据...");
      }
    }
  }

  /**
   * 选择了城市
   * @param cityName
   */
  @Override
  public void onCitySelect(AutoSceneCitySelect cityName) {
    mTvCity.setText(cityName.getName());
    mCountryCode = cityName.getCountryCode();
    mProvinceCode = cityName.getProvinceCode();
    mCityCode = cityName.getCityCode();
  }

  @Override
  public boolean onBackPressed() {
    // 拦截回退
    if (getTargetFragment() != null) {
      // A result is sent only when editing an existing condition, meaning the type name was set; a
      // new condition closes with no result.
      if(!TextUtils.isEmpty(mWeatherState.getTypeName())) {
        setFragmentResult(getTargetRequestCode(), 0, null);
      }
      finishFragment();

      return true;

    }else {
      return false;
    }
  }

  private void saveData() {

    // An empty city label means the city data has not loaded or no city was chosen yet.
    if(TextUtils.isEmpty(mTvCity.getText().toString().trim())) {
      showTipMsg("正在加载城市数据...");
      return;
    }

    if (getTargetFragment() == null) {
      // 目标 Fragment 为 null 时不处理
      return;
    }

    mWeatherState.setType(mWeatherStateType);
    // The slider type is saved as ">" for 0 and "<" for anything else.
    mWeatherState.setCompareType((0 == mTempHum.getType())? ">":"<");
    // The value is saved as text, for example 25.0 is saved as "25.0".
    mWeatherState.setValue(mTempHum.getTempHum() + "");
    mWeatherState.setCity(mTvCity.getText().toString());
    mWeatherState.setCountryCode(mCountryCode);
    mWeatherState.setProvinceCode(mProvinceCode);
    mWeatherState.setCityCode(mCityCode);

    Intent intent = new Intent();
    intent.putExtra("weatherState", mWeatherState);

    //环境返回的是上上个界面
    if (getBackStackEntryAt(0) == null) {
      finishFragmentWithResultOK(intent);
    } else {
      navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);
    }

  }

  private void initView() {

    switch (mViewType) {

      case WEATHER_PM25:
        mToolbarTitle = getString(R.string.toolbar_title_pm25);
        mUnit = getString(R.string.pm25_unit);
        mViewTempHumTitle = getString(R.string.view_title_pm25);
        mWeatherStateType = SHWeatherEnum.WeatherIndex.PM25;
        mTvCity.setVisibility(View.VISIBLE);
        mTvSelectCity.setVisibility(View.VISIBLE);
        // The slider range starts at a base value and steps by a fixed interval: PM2.5 starts at 0
        // in steps of 50, temperature starts at -100 in steps of 20.
        mTempHum.setStartAndInterval(0, 50);

        break;
      case WEATHER_TEMP:
        mToolbarTitle = getString(R.string.toolbar_title_temp);
        mUnit = getString(R.string.temp_unit);
        mViewTempHumTitle = getString(R.string.outside_temp);
        mWeatherStateType = SHWeatherEnum.WeatherIndex.TEMP;
        mTvCity.setVisibility(View.VISIBLE);
        mTvSelectCity.setVisibility(View.VISIBLE);
        mTempHum.setStartAndInterval(-100, 20);

        break;
      case WEATHER_HUM:
        mToolbarTitle = getString(R.string.toolbar_title_hum);
        mUnit = getString(R.string.hum_unit);
        mViewTempHumTitle = getString(R.string.outside_hum);
        mWeatherStateType = SHWeatherEnum.WeatherIndex.HUMIDITY;
        mTvCity.setVisibility(View.VISIBLE);
        mTvSelectCity.setVisibility(View.VISIBLE);
        mTempHum.setStartAndInterval(0, 10);

        break;
    }

    mToolbar.setCenterText(mToolbarTitle);
    mTempHum.setTip(mViewTempHumTitle);
    mTempHum.setUnit(mUnit);
  }

  private void initCityDialog() {
    // Only the three weather types need a city, so only they get a city dialog.
    if ( mViewType == WEATHER_PM25 || mViewType == WEATHER_TEMP || mViewType == WEATHER_HUM ) {
      // 温度和湿度以及 PM2.5 需要城市数据
      mCityDialogUtils = new CityDialogUtils(getActivity(), mWeatherState.getCountryCode(), mWeatherState.getProvinceCode(), mWeatherState.getCityCode());
      mCityDialogUtils.setOnCitySelectListener(this);
    }
  }
}
