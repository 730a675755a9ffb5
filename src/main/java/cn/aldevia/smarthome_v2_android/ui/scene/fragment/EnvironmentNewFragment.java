/*
 * Lets the user set a weather condition for a scene: a threshold for PM2.5, temperature or
 * humidity, a GT or LT comparison, and a city. Arguments pick the view type and may carry a
 * WeatherState to edit. initView builds the setting items and compare types first, then configures
 * the seek bar and list, then restores any passed state, then creates the city dialog. The city
 * item and the comparison item open dialogs whose callbacks update the shared fields. saveData
 * copies those fields into mWeatherState and returns it to the calling fragment in an Intent.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.entity.scene.AutoSceneCitySelect;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.CompareAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.WeatherSettingAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.CompareType;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SettingItem;
import cn.aldevia.smarthome_v2_android.utils.CityDialogUtils;
import cn.aldevia.smarthome_v2_android.utils.widgets.BoxedVerticalSeekBar;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 天气和 空气质量
 */
public class EnvironmentNewFragment extends BaseFragment implements CityDialogUtils.onCitySelectListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument key for the view type, which is one of the WEATHER_* codes below.
     */
    private static final String VIEW_TYPE = "viewType";
    private static final String FROM_TYPE = "fromType";
    private static final String WEATHER = "weather";
    /**
     * View type codes switched on in initView; each picks the seek bar range, colors, title, unit
     * and weather index.
     */
    public static final int WEATHER_PM25 = 4;
    public static final int WEATHER_TEMP = 5;
    public static final int WEATHER_HUM = 6;

    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R2.id.boxed_vertical_seek_bar)
    BoxedVerticalSeekBar mSeekBar;
    @BindView(R2.id.rv_setting)
    RecyclerView mRvSetting;

    /**
     * Display labels for the two comparisons; initCompareTypeList puts them in the same order in
     * mCompareTypeList and in the dialog.
     */
    private static final String COMPARE_TYPE_GT = "高于";
    private static final String COMPARE_TYPE_LT = "低于";
    /**
     * String resource ids of the two setting rows, also used in onItemClick to tell which row was
     * tapped.
     */
    private static final int ITEM_DETECT_CITY_RES = R.string.scene_weather_detect_city;
    private static final int ITEM_SETTING_RES = R.string.setting;

    private List<SettingItem> mSettingItems;

    private int mViewType;
    private String mToolbarTitle;
    private String mUnit;

    private CityDialogUtils mCityDialogUtils;

    private SettingItem mCitySettingItem;
    private SettingItem mCompareTypeSettingItem;

    private WeatherSettingAdapter mAdapter;

    private String mCountryCode;
    private String mProvinceCode;
    private String mCityCode;
    private SHWeatherEnum.WeatherIndex mWeatherStateType;
    private List<CompareType> mCompareTypeList;
    private CompareType mCurrentCompareType;
    /**
     * Maps each comparison type to its label; filled once in initCompareTypeList and read by
     * updateCompareType.
     */
    private final Map<XGRestfulEnum.ConditionCompareType, String> mCompareTypeMap = new HashMap<>();
    private CocoaDialog mCocoaDialog;

    /**
     * Edited in place and returned by saveData; initView sets it to a new empty instance when no
     * state is passed.
     */
    private WeatherState mWeatherState;

    public static EnvironmentNewFragment newInstance(int viewType) {
        EnvironmentNewFragment fragment = new EnvironmentNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIEW_TYPE, viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edit entry point: the state is stored under "weatherState", the key initView reads and
     * saveData uses for the result.
     */
    public static EnvironmentNewFragment newInstance(int viewType, WeatherState weatherState) {
        EnvironmentNewFragment fragment = new EnvironmentNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIEW_TYPE, viewType);
        bundle.putSerializable("weatherState", weatherState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_environment_new;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments nothing is set up, and the bound views keep their layout defaults.
        if (getArguments() == null) {
            return;
        }
        mViewType = getArguments().getInt(VIEW_TYPE);
        mWeatherState = (WeatherState) getArguments().getSerializable("weatherState");
        // initData must run before initView, because initView reads mCurrentCompareType, which
        // initCompareTypeList creates.
        initData();
        initView();
        if (mWeatherState != null) {
            // The stored value must parse as an integer, which is the form saveData writes it in.
            mSeekBar.setValue(Integer.parseInt(mWeatherState.getValue()));
            mCitySettingItem.setItemRemark(mWeatherState.getCity());
            mCountryCode = mWeatherState.getCountryCode();
            mProvinceCode = mWeatherState.getProvinceCode();
            mCityCode = mWeatherState.getCityCode();
            // Only a compare type equal to GT's value restores GT; any other value, including
            // null, falls back to LT.
            updateCompareType(XGRestfulEnum.ConditionCompareType.GT.getValue().equals(mWeatherState.getCompareType()) ? XGRestfulEnum.ConditionCompareType.GT : XGRestfulEnum.ConditionCompareType.LT);
        } else {
            mWeatherState = new WeatherState();
        }
        // Runs after the restore block, so the city dialog is seeded with the passed codes, or
        // with the empty new state's codes.
        initCityDialog();
    }

    @OnClick({R2.id.toolbar_left_item, R2.id.toolbar_right_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            saveData();
        }
    }

    @Override
    public void onCitySelect(AutoSceneCitySelect select) {
        mCountryCode = select.getCountryCode();
        mProvinceCode = select.getProvinceCode();
        mCityCode = select.getCityCode();
        mCitySettingItem.setItemRemark(select.getName());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        if (getTargetFragment() != null) {
            if (!TextUtils.isEmpty(mWeatherState.getTypeName())) {
                setFragmentResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            }
            finishFragment();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are told apart by their text resource id, not by position.
        SettingItem settingItem = mAdapter.getItem(position);
        if (settingItem == null) {
            return;
        }
        if (settingItem.getTextRes() == ITEM_DETECT_CITY_RES) {
            // showDialog returning false means the city data is not loaded yet, so a loading tip
            // is shown instead.
            if (!mCityDialogUtils.showDialog()) {
                showTipMsg("正在加载城市数据...");
            }
        } else if (settingItem.getTextRes() == ITEM_SETTING_RES) {
            showStatusDialog();
        }
    }

    private void saveData() {
        // Saving is blocked until the city data has loaded; it is also skipped silently when there
        // is no target fragment to receive the result.
        if (!mCityDialogUtils.isInitDataCompleted()) {
            showTipMsg("正在加载城市数据...");
            return;
        }
        if (getTargetFragment() == null) {
            return;
        }
        mWeatherState.setType(mWeatherStateType);
        // GT is stored as ">" and every other type as "<".
        mWeatherState.setCompareType(mCurrentCompareType.getType() == XGRestfulEnum.ConditionCompareType.GT ? ">" : "<");
        // The seek bar value is stored as a decimal string; for temperature this can be negative,
        // e.g. "-5".
        mWeatherState.setValue("" + mSeekBar.getValue());
        mWeatherState.setCity(mCitySettingItem.getItemRemark());
        mWeatherState.setCountryCode(mCountryCode);
        mWeatherState.setProvinceCode(mProvinceCode);
        mWeatherState.setCityCode(mCityCode);
        Intent intent = new Intent();
        intent.putExtra("weatherState", mWeatherState);
        // With no first back-stack entry, this fragment is finished with RESULT_OK; otherwise the
        // result goes back past the fragments stacked after SceneConditionTypeFragment.
        if (getBackStackEntryAt(0) == null) {
            finishFragmentWithResultOK(intent);
            return;
        }
        navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);
    }

    private void initView() {
        // Defaults used when mViewType matches no case: range 0..100, no title, unit or weather
        // index, and the list keeps its layout visibility.
        int seekBarMax = 100;
        int seekBarMin = 0;
        // A color of 0 means the widget's own color is kept; see the checks below.
        int seekBarStartColor = 0;
        int seekBarEndColor = 0;
        switch (mViewType) {
            case WEATHER_PM25:
                seekBarMax = 500;
                mToolbarTitle = getString(R.string.toolbar_title_pm25);
                mUnit = getString(R.string.pm25_unit);
                seekBarStartColor = 0xFFF6C66C;
                seekBarEndColor = 0xFFF0A23A;
                mWeatherStateType = SHWeatherEnum.WeatherIndex.PM25;
                mRvSetting.setVisibility(View.VISIBLE);
                break;
            case WEATHER_TEMP:
                seekBarMax = 100;
                // Temperature is the only type with a negative range, -100..100.
                seekBarMin = -100;
                mToolbarTitle = getString(R.string.toolbar_title_temp);
                seekBarStartColor = 0xFF6CE9F6;
                seekBarEndColor = 0xFF3AC3F0;
                mUnit = getString(R.string.temp_unit);
                mWeatherStateType = SHWeatherEnum.WeatherIndex.TEMP;
                mRvSetting.setVisibility(View.VISIBLE);
                break;

            case WEATHER_HUM:
                seekBarMax = 100;
                mToolbarTitle = getString(R.string.toolbar_title_hum);
                seekBarStartColor = 0xFF3A71F0;
                seekBarEndColor = 0xFF6C9FF6;
                mUnit = getString(R.string.hum_unit);
                mWeatherStateType = SHWeatherEnum.WeatherIndex.HUMIDITY;
                mRvSetting.setVisibility(View.VISIBLE);
                break;
        }
        mToolbar.setCenterText(mToolbarTitle);
        // At this point mCurrentCompareType already holds the first list entry, set by
        // initCompareTypeList.
        mSeekBar.setTipsText(mCurrentCompareType.getText());
        mSeekBar.setUnitText(mUnit);
        mSeekBar.setMax(seekBarMax);
        mSeekBar.setMin(seekBarMin);
        if (seekBarStartColor != 0) {
            mSeekBar.setStartColor(seekBarStartColor);
        }
        if (seekBarEndColor != 0) {
            mSeekBar.setEndColor(seekBarEndColor);
        }
        mAdapter = new WeatherSettingAdapter();
        mAdapter.setOnItemClickListener(this);
        // The adapter shares the mSettingItems list, so changes to the row remarks only show up
        // after notifyDataSetChanged.
        mAdapter.setNewData(mSettingItems);
        mRvSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .build();
        mRvSetting.addItemDecoration(decoration);
        mRvSetting.setAdapter(mAdapter);
    }

    private void initData() {
        // initSettingItems must come first, because updateCompareType, called at the end of
        // initCompareTypeList, writes into mCompareTypeSettingItem.
        initSettingItems();
        initCompareTypeList();
    }

    private void initSettingItems() {
        mSettingItems = new ArrayList<>();
        // Remarks start empty and are filled by the city selection or the comparison choice.
        mCitySettingItem = new SettingItem(ITEM_DETECT_CITY_RES, "");
        mCompareTypeSettingItem = new SettingItem(ITEM_SETTING_RES, "");
        mSettingItems.add(mCitySettingItem);
        mSettingItems.add(mCompareTypeSettingItem);
    }

    private void initCityDialog() {
        // The city dialog is created only for the three known view types.
        if (mViewType == WEATHER_PM25 || mViewType == WEATHER_TEMP || mViewType == WEATHER_HUM) {
            mCityDialogUtils = new CityDialogUtils(getActivity(), mWeatherState.getCountryCode(), mWeatherState.getProvinceCode(), mWeatherState.getCityCode());
            mCityDialogUtils.setOnCitySelectListener(this);
        }
    }

    private void showStatusDialog() {
        // The dialog is built on first use and then reused, so the list and its click handling are
        // set up once.
        if (mCocoaDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            RecyclerView rvCustom = view.findViewById(R.id.rv_custom);
            tvTitle.setText("请选择变化条件");
            rvCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCustom.addItemDecoration(new DividerItemDecoration(getActivity()));
            CompareAdapter adapter = new CompareAdapter(mCompareTypeList);
            rvCustom.setAdapter(adapter);
            mCocoaDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)
                    .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCustomContentView(view)
                    .setCustomGravity(Gravity.BOTTOM)
                    .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                    .build();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mCompareTypeList != null) {
                        // Position indexes mCompareTypeList directly, so position 0 selects GT and
                        // position 1 selects LT.
                        CompareType bean = mCompareTypeList.get(position);
                        updateCompareType(bean.getType());
                    }
                    // The dialog closes after every tap, even when the list is null.
                    mCocoaDialog.dismiss();
                }
            });
        }
        mCocoaDialog.show();
    }

    private void initCompareTypeList() {
        mCompareTypeList = new ArrayList<>();
        mCompareTypeList.add(new CompareType(COMPARE_TYPE_GT, XGRestfulEnum.ConditionCompareType.GT));
        mCompareTypeList.add(new CompareType(COMPARE_TYPE_LT, XGRestfulEnum.ConditionCompareType.LT));
        for (CompareType c : mCompareTypeList) {
            mCompareTypeMap.put(c.getType(), c.getText());
        }
        // Selects the first entry, GT, as the default before any saved state is applied.
        updateCompareType(mCompareTypeList.get(0).getType());
    }

    private void updateCompareType(XGRestfulEnum.ConditionCompareType type) {
        // One CompareType instance is created once and then changed in place, so references to it
        // see the latest choice.
        if (mCurrentCompareType == null) {
            mCurrentCompareType = new CompareType();
        }
        // A type that is not in the map gets an empty label.
        String text = mCompareTypeMap.containsKey(type) ? mCompareTypeMap.get(type) : "";
        mCurrentCompareType.setType(type);
        mCurrentCompareType.setText(text);
        mCompareTypeSettingItem.setItemRemark(text);
        mSeekBar.setTipsText(text);
        // On the first call, from initData, the adapter does not exist yet, so the refresh is
        // skipped.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
