/*
 * Lets the user pick a project from an indexed list filtered by city, with a text search that
 * swaps in a flat result list. initView binds the views and builds both adapters, then initData
 * loads projects in one of three ways: for every city in install mode, from a city the fields
 * already hold, or after a one-time location request whose coordinates go to the presenter.
 * showCurrentCity asks the presenter for projects by city code, and showProjects feeds the
 * returned list into both adapters. Tapping the location label opens SelectCityFragment, and its
 * result comes back through onActivityResult into showCurrentCity. Picking a project either opens
 * SelectFinalHouseFragment or posts a SelectProjectEvent and closes, depending on the navigate
 * flag.
 */
package cn.aldevia.mine.house.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.ShadowDrawableHelper;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CloneUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.FlexibleDividerDecoration;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.base.widgets.TextWatcherAdapter;
import cn.aldevia.base.widgets.adapter.DefaultSearchAdapter;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.SelectProjectEvent;
import cn.aldevia.mine.helper.EmptyViewHelper;
import cn.aldevia.mine.house.contract.SelectProjectContract;
import cn.aldevia.mine.house.model.City;
import cn.aldevia.mine.house.model.Project;
import cn.aldevia.mine.house.presenter.SelectProjectPresenterImpl;
import cn.aldevia.mine.utils.MineCommonUtil;
import cn.aldevia.tools.helper.location.LocationGeoCallback;
import cn.aldevia.tools.helper.location.LocationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

public class SelectProjectFragment extends BaseFragment<SelectProjectPresenterImpl> implements SelectProjectContract.SelectProjectView {

    /**
     * Request code for the city picker; onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE_CURRENT_CITY = 0x1001;
    private static final String KEY_NAVIGATE_HOUSE = "KEY_NAVIGATE_HOUSE";
    CustomerToolBar mTopToolbar;
    View groupLocation;
    ImageView mIvInputBackground;
    EditText mEtSearchProject;
    IndexableLayout mIndexProject;
    TextView mTvLocation;
    RecyclerView mRvSearchResult;
    View mViewEmpty;
    private EmptyViewHelper mEmptyViewHelper;

    private HouseProjectAdapter mProjectAdapter;
    private DefaultSearchAdapter<Project> mSearchAdapter;
    /**
     * When true, a picked project opens the house list. When false, the pick is posted as an event
     * and this fragment finishes.
     */
    private boolean mNavigateHouse;
    /**
     * City whose name is on the location label, compared by name against mNewCity in initData.
     */
    private City mCurrentCity;
    /**
     * City last returned by the picker. It keeps its previous value when a later result lacks the
     * CURRENT_CITY extra.
     */
    private City mNewCity;
    /**
     * Last list from showProjects, used to refill the search adapter when the query is cleared and
     * to redisplay in initData without a new request.
     */
    private List<Project> mProjectList;
    /**
     * Install mode hides the location group and loads projects with an empty city code.
     */
    private boolean mInstallHouse;


    /**
     * The flag travels in the arguments bundle, which initView reads without a null check, so the
     * fragment must be built through this method.
     */
    public static SelectProjectFragment newInstance(boolean navigateHouse) {
        SelectProjectFragment fragment = new SelectProjectFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_NAVIGATE_HOUSE, navigateHouse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SelectProjectPresenterImpl createPresenter() {
        return new SelectProjectPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_project;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mTopToolbar = contentView.findViewById(R.id.top_toolbar);
        groupLocation = contentView.findViewById(R.id.group_select_project_location);
        mEtSearchProject = contentView.findViewById(R.id.et_search_project);
        mIvInputBackground = contentView.findViewById(R.id.iv_input_bg);
        mIndexProject = contentView.findViewById(R.id.index_project);
        mTvLocation = contentView.findViewById(R.id.tv_location);
        mRvSearchResult = contentView.findViewById(R.id.rv_search_result);
        mViewEmpty = contentView.findViewById(R.id.view_empty);
        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        int color = CommonUtil.getColor(R.color.color_F5F5F5);
        final GradientDrawable createUnitShapeDrawable = ShadowDrawableHelper
                .getInstance()
                .createShapeDrawable(0, 0, CommonUtil.getDimenAsDp(R.dimen.dp_6));
        createUnitShapeDrawable.setColor(color);
        mIvInputBackground.setBackground(createUnitShapeDrawable);
        // 设置搜索栏的颜色
        StyleHelper.getInstance().setTextViewsDrawablesTintColor(StyleHelper.getInstance().getColor(StyleHelper.COLOR_ICON_HINT_TINT), mEtSearchProject);
        mEmptyViewHelper = new EmptyViewHelper(mViewEmpty).setEmptyTipStyle(R.string.no_data, R.drawable.img_empty_nor);
        mNavigateHouse = getArguments().getBoolean(KEY_NAVIGATE_HOUSE);
        mInstallHouse = MineCommonUtil.isInstallMode();
        setInterceptBackPressed(true);
        // Order matters: initIndexView creates both adapters, and initData can call showProjects
        // synchronously, which dereferences them.
        initIndexView();
        initLocationView();
        initData();
        initViewClickListener();
    }

    @Override
    public boolean onBackPressed() {
        // While search results are showing, back only clears the query. The text watcher then
        // hides the result list and restores the full data, so a second back pops the fragment.
        // The press is reported as handled in both cases.
        if (mRvSearchResult.getVisibility() == View.VISIBLE) {
            mEtSearchProject.setText("");
        } else {
            if (null != getActivity()){
                getActivityAsFragmentActivity().popBackStack();
            }
        }
        return true;
    }

    @Override
    public void showCurrentCity(City city) {
        setCurrentCity(city);
        // A null city loads projects with a null city code, matching the "全部" label set in
        // setCurrentCity.
        String cityCode = city != null ? city.getCompletedCityCode() : null;
        getPresenter().getProjects(cityCode);
    }

    @Override
    public void showProjects(List<Project> projects) {
        // The same list object goes to the indexed adapter and the search adapter. A null or empty
        // list shows the empty view.
        mProjectList = projects;
        mProjectAdapter.setDatas(projects);
        mSearchAdapter.setNewData(projects);
        if (projects == null || projects.isEmpty()) {
            showNoMessage();
        } else {
            hideNoMessage();
        }
    }

    @Override
    public void showNoMessage() {
        mEmptyViewHelper.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideNoMessage() {
        // The null check covers calls made before initView has bound the empty view. The view is
        // hidden both through the helper and directly.
        if (mViewEmpty != null) {
            mEmptyViewHelper.setVisibility(View.GONE);
            mViewEmpty.setVisibility(View.GONE);
        }
    }

    public void initViewClickListener() {// 初始化view的监听
        mTvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id check always passes here, since this listener is attached only to
                // mTvLocation.
                if (v.getId() == R.id.tv_location) {

                    if (null != getActivity()){
                        getActivityAsFragmentActivity().navigateToWithTarget(SelectProjectFragment.this,
                                SelectCityFragment.newInstance(), REQUEST_CODE_CURRENT_CITY);
                    }

                }
            }
        });

        mEtSearchProject.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the results and resets the search adapter to the full list.
                // Otherwise the query is lowercased before filtering.
                if (TextUtils.isEmpty(s.toString())) {
                    mRvSearchResult.setVisibility(View.GONE);
                    mSearchAdapter.setNewData(mProjectList);
                } else {
                    mRvSearchResult.setVisibility(View.VISIBLE);
                    mSearchAdapter.refreshSearchResult(s.toString().toLowerCase());
                }

            }
        });

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK
                && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CURRENT_CITY:
                    // When the extra is missing, mNewCity keeps its earlier value. If that is
                    // null, showCurrentCity(null) loads projects for every city.
                    if (data.getSerializableExtra("CURRENT_CITY") != null) {
                        mNewCity = (City) data.getSerializableExtra("CURRENT_CITY");
                    }
                    showCurrentCity(mNewCity);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapters are dropped here, so adapter calls arriving after destroy would hit null.
        mProjectAdapter = null;
        mSearchAdapter = null;
    }

    private void initIndexView() {
        mIndexProject.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIndexProject.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // no divider under index title rows
                        return mIndexProject != null
                                && mIndexProject.getRecyclerView().getAdapter() != null &&
                                Integer.MAX_VALUE - 1 == mIndexProject.getRecyclerView().getAdapter().getItemViewType(position);
                    }
                }).colorResId(R.color.color_EDEDED).build());
        mProjectAdapter = new HouseProjectAdapter(getActivity());
        // A tap on an indexed row uses the tapped entity directly; the navigate flag decides
        // between opening the house list and posting the event.
        mProjectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Project>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Project entity) {
                String projectId = entity.getId();
                String projectName = entity.getName();
                if (mNavigateHouse) {
                    getActivityAsFragmentActivity().navigateTo(SelectFinalHouseFragment.newInstance(projectId, projectName));
                } else {
                    EventBus.getDefault().post(new SelectProjectEvent(projectId, projectName));
                    finishFragment();
                }
            }
        });
        mIndexProject.setAdapter(mProjectAdapter);
        mIndexProject.setOverlayStyle_Center();

        mRvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchAdapter = new DefaultSearchAdapter<Project>(getActivity());
        // The project is read from the adapter's current data at the clicked position, so filtered
        // results map to the right project. The branch mirrors the indexed-list click.
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Project project = (Project) adapter.getData().get(position);
                String projectId = project.getId();
                String projectName = project.getName();
                if (mNavigateHouse) {
                    getActivityAsFragmentActivity().navigateTo(SelectFinalHouseFragment.newInstance(projectId, projectName));
                } else {
                    EventBus.getDefault().post(new SelectProjectEvent(projectId, projectName));
                    finishFragment();
                }
            }
        });
        mRvSearchResult.setAdapter(mSearchAdapter);
        mRvSearchResult.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_dddddd)
                .margin(DisplayUtils.dip2px(1)).build());
        ViewUtil.setEditTextActionNone(mEtSearchProject);
    }


    /**
     * In install mode the city-selection group is hidden, because initData never uses a city
     * there.
     */
    private void initLocationView() {
        // 安装入住
        if (mInstallHouse) {
            groupLocation.setVisibility(View.GONE);
        } else {
            groupLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Branches on the fields. If a current city exists and the picker city has a different name,
     * the list is reloaded for the picker city. If the names match or there is no picker city, the
     * stored list is redisplayed with no request. With only a picker city, that city is loaded.
     * With neither, the location is requested.
     */
    private void initData() {
        // 安装入住 跳过设定位置
        if (mInstallHouse) {
            getPresenter().getProjects("");
        } else {
            // 已经设置了城市
            if (mCurrentCity != null) {
                if (mNewCity != null
                        && !mNewCity.getCityName().equals(mCurrentCity.getCityName())) {
                    setCurrentCity(mNewCity);
                    getPresenter().getProjects(mNewCity.getCompletedCityCode());
                } else {
                    setCurrentCity(mCurrentCity);
                    if (mProjectList != null) {
                        showProjects(mProjectList);
                    }
                }
            } else if (mNewCity != null) {
                setCurrentCity(mNewCity);
                getPresenter().getProjects(mNewCity.getCompletedCityCode());
            } else {
                getCurrentLocation();
            }

        }
    }

    private void getCurrentLocation() {
        // requireActivity throws if the fragment is detached. A failed fix labels the view "全部"
        // and loads projects with a null city code.
        LocationHelper.getInstance().requestLocationGeoOnce(requireActivity(), new LocationGeoCallback() {
            @Override
            public void onLocationCallback(boolean result, double longitude, double latitude) {
                if (result) {
                    getPresenter().getCurrentCity(longitude, latitude);
                } else {
                    mTvLocation.setText("全部");
                    getPresenter().getProjects(null);
                }
            }
        });
    }

    private void setCurrentCity(City city) {
        String text;
        if (city != null) {
            // Stores the result of CloneUtil.deepCopy rather than the passed object.
            mCurrentCity = CloneUtil.deepCopy(city);
            // Every "市" in the name is removed for the label. A null city shows "全部" and leaves
            // mCurrentCity unchanged.
            text = mCurrentCity.getCityName().replace("市", "");
        } else {
            text = "全部";
        }
        // mCurrentCity is updated even when the label is not yet bound.
        if (mTvLocation != null) {
            mTvLocation.setText(text);
        }
    }

}
