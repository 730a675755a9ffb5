/*
 * Builds a three-level country, province and city picker dialog from geography data fetched
 * asynchronously, preselecting the codes given to the constructor. Loading runs as a callback
 * chain: countries, then the provinces of the selected country, then the cities of the selected
 * province, and the picker is built or refreshed when the chain ends. Countries not yet expanded
 * hold placeholder entries so the three nested lists stay index-aligned for the picker. Scrolling
 * to an unloaded country or to a province without cities starts the matching fetch, and the
 * current selection is kept in mCurrentCityIndexArr and mCurrentCityCodeArr. Confirming reports
 * codes and a slash-joined label to onCitySelectListener.
 */
package cn.aldevia.smarthome_v2_android.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.api.response.GeographiesResponse;
import cn.aldevia.smarthome_v2_android.entity.geography.City;
import cn.aldevia.smarthome_v2_android.entity.geography.Country;
import cn.aldevia.smarthome_v2_android.entity.geography.Province;
import cn.aldevia.smarthome_v2_android.entity.scene.AutoSceneCitySelect;
import cn.aldevia.smarthome_v2_android.helper.request.GeographiesHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述: 选择城市弹窗 Utils 类
 */
public class CityDialogUtils {

    /**
     * First picker column; index i here lines up with index i in mProvinceList and mCityList.
     */
    private List<Country> mCountryList = new ArrayList<>();

    /**
     * Province list being built by the latest initProvincesData response, with a placeholder added
     * when the response is empty.
     */
    private List<Province> mProvinces;

    /**
     * City list built by the latest initCitiesData response, with a placeholder added when the
     * response is empty.
     */
    private List<City> mCity;

    /**
     * Second picker column, one list per country; a country whose provinces are not fetched holds
     * one empty Province.
     */
    private List<List<Province>> mProvinceList = new ArrayList<>();

    /**
     * One city list per province of the country being loaded; initCitiesData captures whichever
     * list this holds at call time.
     */
    private List<List<City>> mCities;

    /**
     * Third picker column, indexed as [country][province][city].
     */
    private List<List<List<City>>> mCityList = new ArrayList<>();

    /**
     * 当前选中城市的 code 码 数组
     * 0 -> 国家 code
     * 1 -> 省份 code
     * 2 -> 城市 code
     */
    private String[] mCurrentCityCodeArr = new String[]{"", "", ""};

    /**
     * 当前选中城市的 position 数组
     * 0 -> 国家 position
     * 1 -> 省份 position
     * 2 -> 城市 position
     */
    private int[] mCurrentCityIndexArr = new int[]{0, 0, 0};

    /**
     * Used to build the picker and to read the button colors.
     */
    private Context mContext;

    /**
     * 是否初始化数据完成
     */
    private boolean isInitDataCompleted = false;

    /**
     * Read only when the user confirms; if null, the confirmation is not reported.
     */
    private onCitySelectListener onCitySelectListener;

    /**
     * Created by the first initCityDialog call; later calls only reload its data and selection.
     */
    private OptionsPickerView mPvOptions;

    public void setOnCitySelectListener(CityDialogUtils.onCitySelectListener onCitySelectListener) {
        this.onCitySelectListener = onCitySelectListener;
    }

    /**
     * Receives the chosen codes, each null if its level was not resolved, plus the display label.
     */
    public interface onCitySelectListener {
        void onCitySelect(AutoSceneCitySelect citySelect);
    }

    /**
     * Loading starts here, so the picker exists only after the callbacks finish; empty or null
     * codes make each level start at its first entry.
     */
    public CityDialogUtils(Context context, String countryCode, String provinceCode, String cityCode) {
        this.mContext = context;
        mCurrentCityCodeArr[0] = countryCode;
        mCurrentCityCodeArr[1] = provinceCode;
        mCurrentCityCodeArr[2] = cityCode;
        initDialogData();
    }

    private void initDialogData() {
        /**
         * 数据加载流程
         * 国家 -> 省份 -> 城市
         */
        initCountriesData();
    }

    /**
     * 初始化获取国家列表 以及 加载国家 Dialog
     */
    private void initCountriesData() {
        GeographiesHelper.getInstance().getCountryList(new OnResponseCallback<GeographiesResponse.CountryResponse>() {
            @Override
            public void onFailed(int failCode, String message) {
                // On failure only a log entry is written, so the chain stops and showDialog keeps
                // returning false.
                Log.e("zbj", "onFail: 获取国家列表失败：" + message);
            }

            @Override
            public void onSuccess(GeographiesResponse.CountryResponse response) {
                // A null list also stops the chain before any picker is built.
                if (response.getList() == null) return;
                mProvinceList = new ArrayList<>();
                mCityList = new ArrayList<>();
                for (int i = 0; i < response.getList().size(); i++) {
                    final Country country = response.getList().get(i);
                    mCountryList.add(country);

                    // If no country matches, the index keeps its earlier value, 0 initially, so
                    // the first country is used.
                    if (country.getCountryCode() != null && country.getCountryCode().equals(mCurrentCityCodeArr[0])) {
                        mCurrentCityIndexArr[0] = i;
                    }

                    // Placeholder: a single Province with an empty code, which the change listener
                    // reads as a country whose provinces are not loaded.
                    mProvinceList.add(Collections.singletonList(new Province()));

                    // Placeholder city level: one list holding one empty City, matching the single
                    // placeholder province.
                    List<List<City>> cityList = Collections.singletonList(Collections.singletonList(new City()));
                    mCityList.add(cityList);
                }
                // With codes ("", ...) the provinces of country 0 load; with a code matching the
                // country at index 2, those of index 2 load.
                if (response.getList().size() > 0) {
                    if (TextUtils.isEmpty(mCurrentCityCodeArr[0])) {
                        initProvincesData(0, response.getList().get(0).getCountryCode());
                    } else {
                        initProvincesData(mCurrentCityIndexArr[0], response.getList().get(mCurrentCityIndexArr[0]).getCountryCode());
                    }
                } else {
                    /**
                     * 国家列表为空，直接加载 Dialog
                     */
                    initCityDialog();
                }
            }
        });
    }

    /**
     * 初始化省份
     */
    private void initProvincesData(final int countryPosition, final String countryCode) {

        GeographiesHelper.getInstance().getProvinceList(countryCode, new OnResponseCallback<GeographiesResponse.ProvinceResponse>() {
            @Override
            public void onFailed(int failCode, String message) {
                Log.e("zbj", "onFail: 获取省份列表失败：" + message);
            }

            @Override
            public void onSuccess(GeographiesResponse.ProvinceResponse response) {
                // A null province list stops the chain here, leaving the placeholders in place.
                if (response.getList() == null) return;
                // New lists per call, so another country's loaded data is not overwritten.
                mCities = new ArrayList<>();
                mProvinces = new ArrayList<>();
                for (int i = 0; i < response.getList().size(); i++) {
                    final Province province = response.getList().get(i);
                    mProvinces.add(province);

                    // Records the position of the preselected province; without a match the
                    // previous index stays.
                    if (province.getProvinceCode() != null && province.getProvinceCode().equals(mCurrentCityCodeArr[1])) {
                        mCurrentCityIndexArr[1] = i;
                    }

                    // An empty list per province; size 0 is how the change listener spots a
                    // province whose cities still need fetching.
                    mCities.add(new ArrayList<City>());
                }
                // 省份为空则填充空数据防止崩溃
                if (mProvinces.size() == 0) {
                    // This placeholder has an empty code and is the only entry, so scrolling back
                    // to this country fetches its provinces again.
                    mProvinces.add(new Province());
                }
                // This replaces the placeholder for this country only. When provinces were returned,
                // mCities is attached to mCityList below so both levels keep the same shape.
                mProvinceList.set(countryPosition, mProvinces);

                if (response.getList().size() > 0) {
                    mCityList.set(countryPosition, mCities);
                    if (TextUtils.isEmpty(mCurrentCityCodeArr[1])) {
                        // Loads cities for the preselected province, or province 0 when no
                        // province code was given.
                        initCitiesData(countryPosition, 0, countryCode, response.getList().get(0).getProvinceCode());
                    } else {
                        initCitiesData(countryPosition, mCurrentCityIndexArr[1], countryCode, response.getList().get(mCurrentCityIndexArr[1]).getProvinceCode());
                    }
                } else {
                    // 省为空 则直接加载 Dialog
                    initCityDialog();
                }
            }
        });
    }

    /**
     * 更新城市列表
     */
    private void initCitiesData(final int countryIndex, final int provinceIndex, final String countryCode, final String provinceCode) {

        final List<List<City>> cities = mCities;
        GeographiesHelper.getInstance().getCityList(countryCode, provinceCode, new OnResponseCallback<GeographiesResponse.CityResponse>() {
            @Override
            public void onFailed(int failCode, String message) {
                Log.e("zbj", "onFail: 获取城市列表失败：" + message);
            }

            @Override
            public void onSuccess(GeographiesResponse.CityResponse response) {
                // A null city list ends loading without building or refreshing the picker.
                if (response.getList() == null) return;

                mCity = new ArrayList<>();
                for (int i = 0; i < response.getList().size(); i++) {
                    final City city = response.getList().get(i);
                    mCity.add(city);

                    // Keeps the matching city position so setSelectOptions can restore it.
                    if (city.getCityCode() != null && city.getCityCode().equals(mCurrentCityCodeArr[2])) {
                        mCurrentCityIndexArr[2] = i;
                    }
                }

                // 城市为空则填充空数据防崩溃
                if (mCity.size() == 0) {
                    // The placeholder City has no name, so the confirm handler reports no city for
                    // it.
                    mCity.add(new City());
                }

                // cities is the list mCities held when the request was made. The change listener
                // assigns it before calling here, so the write lands in the right country.
                cities.set(provinceIndex, mCity);

                // Keeps this country's province-to-cities lists in the third column the picker
                // reads.
                mCityList.set(countryIndex, cities);

                // Ends the chain: builds the picker the first time, otherwise reloads it with the
                // new city list.
                initCityDialog();
            }
        });
    }

    private void initCityDialog() {
        // Set even when the country or province list came back empty, since those paths end here
        // too.
        isInitDataCompleted = true;
        if (mPvOptions == null) {
            //选项选择器
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Log.d("zbj", "onOptionsSelect: ");
                    // Levels that cannot be resolved stay null in the reported selection.
                    String country = null, province = null, city = null;
                    StringBuilder builder = new StringBuilder();
                    // Guards an empty country list; the label is then empty and every code null.
                    if (mCountryList.size() > options1) {
                        Country countryBean = mCountryList.get(options1);
                        builder.append(countryBean.getCountryName());
                        country = countryBean.getCountryCode();

                        Province province1 = mProvinceList.get(options1).get(options2);
                        // A placeholder province has no name, so only the country is reported,
                        // e.g. label "CountryName".
                        if (mProvinceList.get(options1).size() > options2 && !TextUtils.isEmpty(province1.getProvinceName())) {
                            province = province1.getProvinceCode();
                            builder.append("/").append(province1.getProvinceName());

                            // A city is only reported if it is in range and not the placeholder; a
                            // province whose cities are not loaded has none. The label builds up as
                            // "country/province/city".
                            if (mCityList.get(options1).get(options2).size() > options3
                                    && !TextUtils.isEmpty(mCityList.get(options1).get(options2).get(options3).getCityName())) {
                                City city1 = mCityList.get(options1).get(options2).get(options3);
                                city = city1.getCityCode();
                                builder.append("/").append(city1.getCityName());
                            }
                        }
                    }


                    if (onCitySelectListener != null) {
                        // Built even when nothing resolved, so the listener always receives an
                        // object.
                        AutoSceneCitySelect citySelect = new AutoSceneCitySelect(country, province, city, builder.toString());
                        onCitySelectListener.onCitySelect(citySelect);
                    }
                }
            }).setTitleText("").setSubCalSize(18).setTitleSize(20).setSubmitColor(mContext.getResources().getColor(R.color.color_222222))
                    .setCancelColor(mContext.getResources().getColor(R.color.color_222222)).setTitleBgColor(Color.WHITE)
                    .setContentTextSize(18).isRestoreItem(true).isDialog(true).
                            setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                    // Stored before any fetch so the reload in initCityDialog
                                    // reselects the position the user scrolled to.
                                    setCurrentCity(options1, options2, options3);

                                    // 省份只有占位数据时，加载该国家的省份列表；城市为空时，加载该省份的城市列表
                                    if ((mProvinceList.get(options1).size() == 1) && TextUtils.isEmpty(mProvinceList.get(options1).get(0).getProvinceCode())) {
                                        mProvinces = mProvinceList.get(options1);
                                        initProvincesData(options1, mCountryList.get(options1).getCountryCode());
                                    } else if (mCityList.get(options1).get(options2).size() == 0) {
                                        // initCitiesData captures mCities, so it must point at
                                        // this country's lists before the call.
                                        mCities = mCityList.get(options1);
                                        initCitiesData(options1, options2, mCountryList.get(options1).getCountryCode(), mProvinceList.get(options1).get(options2).getProvinceCode());
                                    }
                                }
                            });

            // Built only once; each later data load goes through the else branch.
            mPvOptions = pickerBuilder.build();

            //三级选项选择器加载设置数组
            mPvOptions.setPicker(mCountryList, mProvinceList, mCityList);

            // 当前选中城市
            mPvOptions.setSelectOptions(mCurrentCityIndexArr[0], mCurrentCityIndexArr[1], mCurrentCityIndexArr[2]);

            mPvOptions.returnData();

            // The window is null until attached; layout tweaks are skipped then.
            if (mPvOptions.getDialog().getWindow() != null) {
                Window window = mPvOptions.getDialog().getWindow();
                window.setWindowAnimations(R.style.picker_view_slide_anim);// 添加动画
                window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                // Makes the picker fill the width and stick to the bottom of the dialog.
                mPvOptions.getDialogContainerLayout().setLayoutParams(layoutParams);

            }
        } else {
            //三级选项选择器加载设置数组
            mPvOptions.setPicker(mCountryList, mProvinceList, mCityList);

            // 当前选中城市
            mPvOptions.setSelectOptions(mCurrentCityIndexArr[0], mCurrentCityIndexArr[1], mCurrentCityIndexArr[2]);
        }
    }

    /**
     * Returns false while the data is still loading, or after a failed fetch, because no picker
     * exists yet.
     */
    public boolean showDialog() {
        if (mPvOptions != null) {
            mPvOptions.getDialog().show();
            return true;
        }
        return false;
    }

    /**
     * 设置当前选中城市位置数组索引， 和 城市 code 数组索引
     */
    private void setCurrentCity(int option1, int option2, int option3) {
        // New arrays replace the old ones, and the codes reset to "" so an out-of-range lower
        // level ends up empty.
        mCurrentCityIndexArr = new int[]{option1, option2, option3};
        mCurrentCityCodeArr = new String[]{"", "", ""};
        mCurrentCityCodeArr[0] = mCountryList.get(option1).getCountryCode();
        // Range checks keep a short province or city list from throwing; placeholder entries yield
        // null codes.
        if (mProvinceList.get(option1).size() > option2) {
            mCurrentCityCodeArr[1] = mProvinceList.get(option1).get(option2).getProvinceCode();
            if (mCityList.get(option1).get(option2).size() > option3) {
                mCurrentCityCodeArr[2] = mCityList.get(option1).get(option2).get(option3).getCityCode();
            }
        }
    }

    /**
     * 初始化数据是否完成
     */
    public boolean isInitDataCompleted() {
        return isInitDataCompleted;
    }
}
