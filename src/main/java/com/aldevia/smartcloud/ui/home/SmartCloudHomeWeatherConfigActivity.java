/*
 * Lets the user set a house's district and choose which weather readings (temperature, humidity,
 * PM2.5) to show, then saves both through the house module. initView reads the house id and any
 * earlier weather settings from the intent, builds the checklist, asks for fine location
 * permission and quietly prefetches the province list. The district is kept in mDistrictCode,
 * which is set either by a reverse lookup of the first location fix or by a choice in the
 * bottom-sheet picker. The label and the save step both read it, and saving is refused until it is
 * set.
 */
package com.aldevia.smartcloud.ui.home;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XLocationUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Stream;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.DistrictCode;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.core.common.bean.WeatherInfo;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeWeatherConfigAdapter;
import com.aldevia.smartcloud.ui.adapter.bean.WeatherConfig;
import com.aldevia.smartcloud.ui.adapter.bean.WeatherConfigType;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;
import com.aldevia.smartcloud.ui.widget.address.SlidingTabLayout;
import com.aldevia.smartcloud.ui.widget.address.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmartCloudHomeWeatherConfigActivity extends SmartCloudBaseActivity implements View.OnClickListener {

    private static final String KEY_HOUSE_ID = "houseId";
    private static final String KEY_WEATHER_INFO = "weatherInfo";

    private List<Provinces> mProvincesList;
    private DistrictCode mDistrictCode;
    private WeatherInfo mWeatherInfo;
    private MaterialDialog mCitySelectDialog;

    private Long mHouseId;

    private SmartCloudHomeWeatherConfigAdapter mAdapter;

    TextView tvCityName;
    RecyclerView rvWeatherConfig;

    /**
     * The house id and weather info travel as intent extras, which initView reads back under the
     * same keys.
     */
    public static void enter(BaseActivity activity, Long houseId, WeatherInfo weatherInfo) {
        Intent intent = new Intent(activity, SmartCloudHomeWeatherConfigActivity.class);
        intent.putExtra(KEY_HOUSE_ID, houseId);
        intent.putExtra(KEY_WEATHER_INFO, weatherInfo);
        activity.startActivityRILO(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_home_weather_config;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong falls back to 0 when the extra is absent or was put as null.
        mHouseId = bundle.getLong(KEY_HOUSE_ID);
        mWeatherInfo = bundle.getParcelable(KEY_WEATHER_INFO);

        findViewById(R.id.cl_city_select).setOnClickListener(this);
        findViewById(R.id.toolbar_left_text).setOnClickListener(this);
        findViewById(R.id.toolbar_right_text).setOnClickListener(this);
        tvCityName = findViewById(R.id.tv_city_name);
        // The tip text stays until a district is known, because refreshCityNameLabel does nothing
        // while mDistrictCode is null.
        tvCityName.setText(R.string.text_smart_cloud_home_weather_config_location_tips);
        rvWeatherConfig = findViewById(R.id.rv_weather_config);
        mAdapter = new SmartCloudHomeWeatherConfigAdapter();
        rvWeatherConfig.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvWeatherConfig.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvWeatherConfig.addItemDecoration(new RecycleViewDivider.Builder(getApplicationContext())
                .setOffsetX(getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
        rvWeatherConfig.setAdapter(mAdapter);

        // Runs after the adapter is set and mWeatherInfo is read, since it fills the adapter and
        // marks items as checked from the earlier settings.
        initItemData();
        requestLocationPermissions();
        // Silent prefetch: no progress and no error toast, so the picker can usually open at once.
        autoGetProvincesList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also unregisters the location listener when the screen closes before any fix arrives.
        XLocationUtils.unregister();
    }

    private void requestLocationPermissions() {
        PermissionRequestBuilder.newInstance(this)
                .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request((isAllGranted, permissions, grantResults) -> {
                    if (isAllGranted) {
                        // On denial nothing else happens, and the district must be picked by hand.
                        requestLocation();
                    }
                });
    }


    private void requestLocation() {
        XLocationUtils.register(1000L, 1, new XLocationUtils.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {}

            @Override
            public void onLocationChanged(Location location) {
                getDistrictCodeByLngAndLat(location.getLongitude(), location.getLatitude());
                // Unregistering after the first update means only one district lookup is made per
                // permission grant.
                XLocationUtils.unregister();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}
        });
    }

    private void refreshCityNameLabel() {
        if (mDistrictCode != null) {
            tvCityName.setText(getString(R.string.text_smart_cloud_home_weather_config_location,
                    mDistrictCode.getProvinceName(), mDistrictCode.getCityName(), mDistrictCode.getDistrictName()));
        }
    }

    private void initItemData() {
        // The label and type arrays are read in parallel by index, so the type array must be at
        // least as long as the label array or the loop throws.
        String[] labelArray = getResources().getStringArray(R.array.text_cloud_home_weather_config_label);
        int[] labelTyp = getResources().getIntArray(R.array.text_cloud_home_weather_config_label_type);
        List<WeatherConfig> data = new ArrayList<>();
        for (int i = 0; i < labelArray.length; i++) {
            data.add(new WeatherConfig(labelArray[i], WeatherConfigType.getConfigType(labelTyp[i])));
        }
        mAdapter.setNewData(data);
        // Indices match the positions in data, the same list given to the adapter. With no earlier
        // settings every item starts unchecked.
        if (mWeatherInfo != null) {
            Stream.of(data).forEachIndexed((index, weatherConfig) -> {
                if (weatherConfig.getType() == WeatherConfigType.temp) {
                    if (mWeatherInfo.isTemperatureShow()) {
                        mAdapter.addCheckedIndex(index);
                    }
                }

                if (weatherConfig.getType() == WeatherConfigType.humid) {
                    if (mWeatherInfo.isHumidityShow()) {
                        mAdapter.addCheckedIndex(index);
                    }
                }

                if (weatherConfig.getType() == WeatherConfigType.pm_2_5) {
                    if (mWeatherInfo.isPM_2_5Show()) {
                        mAdapter.addCheckedIndex(index);
                    }
                }
            });
        }
    }


    private void showCitySelectDialog() {
        // The list is still missing if the prefetch has not finished or has failed.
        // getProvincesList(true) shows progress and calls back into this method on success, so the
        // picker then opens.
        if (mProvincesList == null) {
            requestProvincesList();
            return;
        }

        // The dialog is built once and reused, so reopening it keeps the pager and its adapter.
        if (mCitySelectDialog == null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_smart_cloud_location_select, null);
            // mCitySelectDialog is read when the close icon is clicked, by which time the
            // assignment below has run.
            view.findViewById(R.id.iv_close).setOnClickListener(v -> mCitySelectDialog.dismiss());
            ViewPager vpAddress = view.findViewById(R.id.vp_address);
            SlidingTabLayout stCity = view.findViewById(R.id.st_city);
            ViewPagerAdapter adapter = new ViewPagerAdapter(getApplicationContext(), vpAddress);
            vpAddress.setAdapter(adapter);
            vpAddress.setOffscreenPageLimit(3);
            stCity.setViewPager(vpAddress);
            adapter.setData(mProvincesList);
            // A picker choice replaces any district found from location and updates the label
            // right away.
            adapter.setOnAddressChooseListener((provinceName, cityId, cityName, countyId) -> {
                mDistrictCode = new DistrictCode(provinceName, cityId, cityName, countyId);
                refreshCityNameLabel();
                mCitySelectDialog.dismiss();
            });
            mCitySelectDialog = getCustomViewDialogBuilder()
                    .cancelable(true)
                    .customView(view, false)
                    .bottomStyle()
                    .build();
        }

        // Prevents a second show() when the dialog is already visible, for example on a repeat
        // tap.
        if (!mCitySelectDialog.isShowing()) {
            mCitySelectDialog.show();
        }
    }

    private void autoGetProvincesList() {
        getProvincesList(false);
    }

    private void requestProvincesList() {
        getProvincesList(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_left_text) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_text) {
            saveHouseAddressAndWeatherConfig();
        } else if (id == R.id.cl_city_select) {
            showCitySelectDialog();
        }
    }

    /**
     * isShowDialog tells a user-triggered load (progress, error toast, then the picker) from the
     * silent prefetch, which only stores the list. onFinal hides progress in both cases.
     */
    private void getProvincesList(boolean isShowDialog) {
        getSmartCloudContext().getHouseModule().getAllCityDistrictCodes()
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    if (isShowDialog) {
                        getDialogHelper().showProgress();
                    }
                })
                .success(result -> {
                    mProvincesList = result.getResult();
                    if (isShowDialog) {
                        showCitySelectDialog();
                    }
                }).fail(error -> {
                    if (isShowDialog) {
                        toastError(error);
                    }
                }).onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    private void getDistrictCodeByLngAndLat(double longitude, double latitude) {
        getSmartCloudContext().getHouseModule()
                .getDistrictCodeByLngAndLat(longitude, latitude)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    // A location result that comes late overwrites a district the user has already
                    // picked by hand.
                    mDistrictCode = result.getResult();
                    refreshCityNameLabel();
                }).fail(this::toastError).subscribe();
    }


    private void saveHouseAddressAndWeatherConfig() {
        // With no district, the user gets a toast and the picker instead of a request.
        if (XObjectUtils.isEmpty(mDistrictCode)) {
            XToast.toast(getApplicationContext(), R.string.toast_smart_cloud_home_weather_config_location_tips);
            showCitySelectDialog();
            return;
        }

        // The district's province, city and district names and its city code are sent together
        // with the house id.
        HouseAddressAndWeather.Builder builder = new HouseAddressAndWeather.Builder(mHouseId,
                mDistrictCode.getProvinceName(), mDistrictCode.getCityName(),
                mDistrictCode.getDistrictName(), mDistrictCode.getCityCode());

        List<WeatherConfig> checkedItems = mAdapter.getCheckedItems();
        // Only checked types call their builder flag method. Unchecked types are left to whatever
        // the builder uses by default.
        for (WeatherConfig weatherConfig : checkedItems) {
            if (weatherConfig.getType() == WeatherConfigType.temp) {
                builder.isTempIsShow();
            }

            if (weatherConfig.getType() == WeatherConfigType.humid) {
                builder.isHumidityIsShow();
            }

            if (weatherConfig.getType() == WeatherConfigType.pm_2_5) {
                builder.isPmIsShow();
            }
        }

        final HouseAddressAndWeather weather = builder.build();
        getSmartCloudContext().getHouseModule().saveHouseAddressAndWeatherConfig(weather)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    getDialogHelper().showProgress();
                }).success(result -> {
                    XToast.toast(getApplicationContext(), R.string.toast_smart_cloud_home_weather_config_setting_success);
                    finishActivityLIRO();
                }).fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();

    }
}
