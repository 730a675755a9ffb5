/*
 * Lets the user pick a city from a letter-indexed list, a text search or the device location, and
 * hands the pick back to the target fragment. The presenter loads the data and calls back two
 * methods. showAllCities fills both the index adapter and the search adapter from one list kept in
 * mCityList. showCurrentCity sets mCurrentCity from a location lookup. Every selection path writes
 * mCurrentCity first and then calls saveCurrentCity, which returns it as the CURRENT_CITY extra.
 */
package cn.aldevia.mine.house.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.FlexibleDividerDecoration;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.base.widgets.TextWatcherAdapter;
import cn.aldevia.base.widgets.adapter.DefaultSearchAdapter;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.contract.SelectCityContract;
import cn.aldevia.mine.house.model.City;
import cn.aldevia.mine.house.presenter.SelectCityPresenterImpl;
import cn.aldevia.tools.helper.location.LocationGeoCallback;
import cn.aldevia.tools.helper.location.LocationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 城市选择  搜索城市   首字母检索
 */
public class SelectCityFragment extends BaseFragment<SelectCityPresenterImpl> implements SelectCityContract.showCityListView {

    TextView mTvCurrentLocation;
    IndexableLayout mIndexCity;
    RecyclerView mRvSearchResult;
    EditText mEtSearchCity;
    View tvCancel;
    View tvRelocation;

    private CityAdapter mCityAdapter;
    private DefaultSearchAdapter mSearchAdapter;
    /**
     * Last chosen or located city; it stays null until a location result or a tap sets it, and
     * saveCurrentCity sends it back.
     */
    private City mCurrentCity;

    /**
     * Full list from the presenter, kept on the instance so initView can reuse it instead of
     * reloading; it is restored into the search adapter when the query is cleared.
     */
    private List<City> mCityList;

    public static SelectCityFragment newInstance() {
        SelectCityFragment fragment = new SelectCityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTvCurrentLocation = view.findViewById(R.id.tv_current_location);
        mIndexCity = view.findViewById(R.id.index_city);
        mRvSearchResult = view.findViewById(R.id.rv_search_result);
        mEtSearchCity = view.findViewById(R.id.et_search_city);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvRelocation = view.findViewById(R.id.tv_relocation);
        StyleHelper.getInstance().setTextViewsDrawablesTintColor(StyleHelper.getInstance().getColor(StyleHelper.COLOR_ICON_HINT_TINT), mEtSearchCity);
        StyleHelper.getInstance().setTextViewsDrawablesTintColor(StyleHelper.getInstance().getPrimaryColor(), mTvCurrentLocation);
        mIndexCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIndexCity.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_EDEDED).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        int itemType = mIndexCity.getRecyclerView().getAdapter().getItemViewType(position);
                        // no divider for items of this view type
                        return itemType == Integer.MAX_VALUE - 1;
                    }
                }).build());
        mCityAdapter = new CityAdapter(getActivity());
        mCityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                // Tapping an entry in the index list selects it and returns at once.
                mCurrentCity = entity;
                saveCurrentCity();
            }
        });
        mIndexCity.setAdapter(mCityAdapter);
        mIndexCity.setOverlayStyle_Center();

        mRvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchAdapter = new DefaultSearchAdapter<City>(getActivity());
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions refer to the search adapter's current, possibly filtered data, so the
                // city is read from that list rather than from mCityList.
                mCurrentCity = (City) adapter.getData().get(position);
                saveCurrentCity();
            }
        });
        mRvSearchResult.setAdapter(mSearchAdapter);
        mRvSearchResult.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_dddddd)
                .margin(DisplayUtils.dip2px(1))
                .build()
        );

        // A list this instance has already received is shown directly; otherwise the presenter is
        // asked and answers through showAllCities.
        if(mCityList == null) {
            getPresenter().getAllCities();
        } else {
            showAllCities(mCityList);
        }
        // Location runs on every view creation. A failed lookup leaves the current city label
        // untouched and hides the loading indicator.
        getCurrentLocation();
        initViewClickListener();
    }

    private void getCurrentLocation() {
        LocationHelper.getInstance().requestLocationGeoOnce(requireActivity(), new LocationGeoCallback() {
            @Override
            public void onLocationCallback(boolean isSuccess, double latitude, double longitude) {
                if (isSuccess) {
                    // The presenter turns the coordinates into a city and answers through
                    // showCurrentCity, which also hides the loading indicator.
                    getPresenter().getCurrentCity(latitude, longitude);
                } else {
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected SelectCityPresenterImpl createPresenter() {
        return new SelectCityPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_city;
    }


    /**
     * 初始化view点击事件
     */
    public void initViewClickListener() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_cancel) {
                    // Cancel works in two steps. A non-empty query is cleared first, which hides
                    // the results through the text watcher; only a tap on an empty field leaves
                    // the page.
                    if(mEtSearchCity.getText().length() > 0) {
                        mEtSearchCity.setText("");
                    } else {
                        if(getActivity() != null) {
                            getActivityAsFragmentActivity().popBackStack();
                        }
                    }
                } else if (id == R.id.tv_relocation) {
                    // The loading indicator is hidden in showCurrentCity, or in getCurrentLocation
                    // if locating fails.
                    showLoading();
                    getCurrentLocation();
                } else if (id == R.id.tv_current_location) {
                    // Until showCurrentCity has set a city with a non-empty code, the tap only
                    // shows a wait message; this also covers the null city set when no city was
                    // found.
                    if (mCurrentCity == null || TextUtils.isEmpty(mCurrentCity.getCityCode())) {
                        showTipMsg("数据加载中，请稍候");
                        return;
                    }
                    saveCurrentCity();
                }
            }
        };
        mTvCurrentLocation.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        tvRelocation.setOnClickListener(clickListener);
        mEtSearchCity.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the result list and resets the search adapter to the full
                // list. Otherwise the query is lowercased before filtering, e.g. typing BJ
                // searches for bj.
                if (TextUtils.isEmpty(s.toString())) {
                    mRvSearchResult.setVisibility(View.GONE);
                    mSearchAdapter.setNewData(mCityList);
                } else {
                    mRvSearchResult.setVisibility(View.VISIBLE);
                    mSearchAdapter.refreshSearchResult(s.toString().toLowerCase());
                }
            }
        });
    }

    @Override
    public void showCurrentCity(City city) {
        hideLoading();
        // A null city also clears mCurrentCity and shows 暂无城市, so a later tap on the label gets
        // the wait message.
        mCurrentCity = city;
        if (city != null) {
            mTvCurrentLocation.setText(city.getCityName());
        } else {
            mTvCurrentLocation.setText("暂无城市");
        }

    }

    @Override
    public void showAllCities(List<City> cityList) {
        hideLoading();
        mCityList = cityList;
        // Both adapters get the same list, so the index and the unfiltered search start from the
        // presenter's data.
        mCityAdapter.setDatas(cityList);
        mSearchAdapter.setNewData(cityList);
    }

    private void saveCurrentCity() {
        Intent intent = new Intent();
        intent.putExtra("CURRENT_CITY", mCurrentCity);
        // The result is only delivered when a target fragment was set and the fragment is still
        // attached. Otherwise the selection stays in mCurrentCity and the page stays open.
        if (getTargetFragment() != null) {
            if (getActivity() != null) {
                finishFragmentWithResultOK(intent);
            }
        }
    }
}
