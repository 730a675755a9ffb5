/*
 * Shows a drill-down browser over a project's houses (project, area, building, unit, floor, house)
 * in an InfiniteFoldingView and opens the matching install screen when a house is tapped. On
 * start, AssistantProjectPresenterImpl loads the installer's projects through ProjectViewImpl, and
 * the first project becomes the root whose areas are requested from AssistantHousePresenterImpl.
 * Each tap or refresh goes through processTitleClick, which records the chosen entity in the
 * mSelected fields and requests the next level. The show*List callbacks hang the result on that
 * entity as subDepartment and push it into the view. EventBus events switch the project or update
 * install state and the uninstalled counts along the selected chain.
 */
package cn.aldevia.mine.assistant.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IAssistantHomeInstallFragmentService;
import cn.aldevia.mine.R;
import cn.aldevia.mine.assistant.adapter.AssistantHouseContentViewController;
import cn.aldevia.mine.assistant.adapter.AssistantHouseTitleViewController;
import cn.aldevia.mine.assistant.presenter.AssistantHousePresenterImpl;
import cn.aldevia.mine.assistant.presenter.AssistantProjectPresenterImpl;
import cn.aldevia.mine.event.SelectProjectEvent;
import cn.aldevia.mine.house.contract.SelectFinalHouseContract;
import cn.aldevia.mine.house.contract.SelectProjectContract;
import cn.aldevia.mine.house.model.BusinessContactEntity;
import cn.aldevia.mine.house.model.City;
import cn.aldevia.mine.house.model.Project;
import cn.aldevia.mine.house.view.SelectProjectFragment;

import francis.ciruy.com.infinitefoldingview.adapter.CustomContactViewAdapter;
import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;
import francis.ciruy.com.infinitefoldingview.entity.OnItemChildViewClickListener;
import francis.ciruy.com.infinitefoldingview.view.InfiniteFoldingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantHouseFragment extends BaseFragment<AssistantHousePresenterImpl> implements SelectFinalHouseContract.View, SwipeRefreshLayout.OnRefreshListener {

    CustomerToolBar toolBar;
    InfiniteFoldingView foldingView;
    View vNavigator;
    SwipeRefreshLayout srlRefresh;

    View vCropInfo;
    TextView tvCorpName;
    TextView tvProjectName;
    TextView tvCheckout;
    CommonEmptyView authorityDeniedView;
    CommonEmptyView emptyView;

    /**
     * Id of the current project, set by updateProjectInfo and used for the area and building
     * requests.
     */
    private String projectId;
    /**
     * The selection chain: the root project entity, then the entity picked at each level. The
     * show*List callbacks attach results to these, and resetLevelContactEntity clears them.
     * mSelectedHouse is the last house opened and is the one that install events update.
     */
    private BusinessContactEntity mRootContactEntity,mSelectedArea, mSelectedBuilding, mSelectedUnit, mSelectedFloor, mSelectedHouse;

    /**
     * A second presenter for the project list only; its results go to ProjectViewImpl, not to this
     * fragment's own view methods.
     */
    private AssistantProjectPresenterImpl projectPresenter;

    public static AssistantHouseFragment newInstance() {
        return new AssistantHouseFragment();
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        toolBar = (CustomerToolBar) v.findViewById(R.id.top_toolbar);
        foldingView = (InfiniteFoldingView) v.findViewById(R.id.fold_house);
        vNavigator = v.findViewById(R.id.hsl_select_house_navigator);
        srlRefresh = (SwipeRefreshLayout) v.findViewById(R.id.srl_assistant_select_house);
        vCropInfo = v.findViewById(R.id.cl_top);
        tvCorpName = (TextView) v.findViewById(R.id.tv_project_name_small);
        tvProjectName = (TextView) v.findViewById(R.id.tv_project_address_small);
        tvCheckout = (TextView) v.findViewById(R.id.tv_checkout);
        authorityDeniedView = (CommonEmptyView) v.findViewById(R.id.layout_authority_denied);
        emptyView = (CommonEmptyView) v.findViewById(R.id.layout_empty_view);

        // The navigator strip uses the primary color at 10% alpha.
        int alphaColor = StyleHelper.getInstance().setColorAlpha(StyleHelper.getInstance().getPrimaryColor(), 0.1f);
        vNavigator.setBackgroundColor(alphaColor);

        emptyView.setEmptyTipStyle(R.string.no_data, R.drawable.assistant_img_no_data);
        // Adds a custom state and switches to it at once, so whenever this view is made visible it
        // shows the install-denied title, text and image.
        authorityDeniedView.addState(2147483645,
                CommonEmptyView.State.createNormalActionState(getActivity(), R.string.assistant_install_denied_title, R.string.assistant_install_denied,
                        0, R.drawable.assistant_img_no_authority)).changedState(2147483645);

        srlRefresh.setOnRefreshListener(this);

        foldingView.titleViewController(new AssistantHouseTitleViewController())
                .contentViewController(new AssistantHouseContentViewController())
                .setAdapter(new CustomContactViewAdapter(getActivity()))
                .onItemChildViewClickListener(new OnItemChildViewClickListener() {
                    @Override
                    public void onItemChildViewClick(View childView, int position, String itemId, Object data) {
                        // Taps pass isRefresh=false, so an area whose children are already loaded
                        // is not re-requested or re-clicked.
                        BusinessContactEntity entity = (BusinessContactEntity) data;
                        //点击当前标题,刷新时不做处理
                        processTitleClick(false, entity);
                    }
                });

        foldingView.getContentRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_C7C7C7)
                .build());

        // Only full data-set changes are observed: zero items swaps the list for the empty view,
        // and showNoData also stops the refresh spinner.
        foldingView.getContentRecyclerView().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int itemCount = foldingView.getContentRecyclerView().getAdapter().getItemCount();
                showNoData(itemCount <= 0);
            }
        });

        // Loading starts with the project list; the first project it returns triggers
        // updateProjectInfo and the area request.
        projectPresenter = new AssistantProjectPresenterImpl(new ProjectViewImpl(this));
        projectPresenter.getProjects("");

        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initViewClickLisetener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant_house;
    }

    @Override
    protected AssistantHousePresenterImpl createPresenter() {
        return new AssistantHousePresenterImpl(this);
    }

    /**
     * Relies on mRootContactEntity having been created by updateProjectInfo before getAreaList was
     * called; the areas are copied into its children and the root is shown again.
     */
    @Override
    public void showAreaList(List<BusinessContactEntity> areaList) {
        hideLoading();
        if (foldingView != null) {
            //根目录刷新后直接显示根目录
            mRootContactEntity.subDepartment = new ArrayList<>(areaList);
            foldingView.rootContentEntity(mRootContactEntity);
        }
    }

    @Override
    public void showBuildingList(List<BusinessContactEntity> buildingList) {
        hideLoading();
        if (foldingView != null) {
            if (mSelectedArea != null) {
                //区域刷新后直接显示区域
                mSelectedArea.subDepartment = new ArrayList<>(buildingList);
                foldingView.pushSubDepartments(mSelectedArea);
            }
        }
    }

    @Override
    public void showUnitList(List<BusinessContactEntity> unitList) {
        // A building without units skips the unit level: floors are requested instead, with
        // loading left on. Since mSelectedUnit is null, showFloorList then attaches them to the
        // building.
        if ((unitList == null || unitList.isEmpty()) && mSelectedBuilding != null) {
            //如果单元数据为空，则表示当前楼栋无单元直接显示楼层列表
            getPresenter().getFloorList(mSelectedBuilding.getId(), false);
            return;
        }

        hideLoading();
        if (mSelectedBuilding != null) {
            mSelectedBuilding.subDepartment = unitList == null ? Collections.emptyList() : new ArrayList<>(unitList);
            foldingView.pushSubDepartments(mSelectedBuilding);
        }
    }

    @Override
    public void showFloorList(List<BusinessContactEntity> floorList) {
        // Floors attach to the selected unit, or to the building when no unit is selected, even if
        // the list is empty. An empty list under a selected unit falls through to loading that
        // unit's houses.
        if ((floorList != null && !floorList.isEmpty()) || mSelectedUnit == null) {
            hideLoading();
            BusinessContactEntity entity = mSelectedUnit == null ? mSelectedBuilding : mSelectedUnit;
            if (entity != null) {
                entity.subDepartment = floorList == null ? Collections.emptyList() : new ArrayList<>(floorList);
                foldingView.pushSubDepartments(entity);
            }
            return;
        }

        //如果楼层数据为空，则表示当前单元无楼层直接显示房间列表
        getPresenter().getHouseList(mSelectedUnit.getId(), false);
    }

    @Override
    public void showHouseList(List<BusinessContactEntity> houseList) {
        hideLoading();
        // Houses attach to the selected floor, or to the unit when the unit had no floors
        // (mSelectedFloor was cleared when the unit was clicked).
        BusinessContactEntity entity = mSelectedFloor == null ? mSelectedUnit : mSelectedFloor;
        if (entity != null) {
            entity.subDepartment = new ArrayList<>(houseList);
            foldingView.pushSubDepartments(entity);
        }

    }

    @Override
    public boolean onBackPressed() {
        //当前页处理返回键，当前只有一层标题时不处理，由栈销毁
        if (foldingView != null && foldingView.getTitleList().size() > 1) {
            // Clicks the title view just before the last one, moving up one level. Example: titles
            // [project, area, building] have size 3, so child 1, the area, is clicked. Returning
            // true consumes the back press.
            int size = foldingView.getTitleList().size();
            View lastImageView = foldingView.getTitleView().getChildAt(size - 2);
            lastImageView.performClick(); //顶部标题模拟点击
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        hideLoading();

        // Refresh replays a click on the deepest title with isRefresh=true; if that starts no
        // request, the spinner is stopped here. With no titles yet, the project list is reloaded.
        if (!CommonUtil.isCollectionEmpty(foldingView.getTitleList())) {
            BusinessContactEntity last = (BusinessContactEntity) foldingView.getTitleList().get(foldingView.getTitleList().size() - 1);
            boolean isPerform = processTitleClick(true, last);
            if (!isPerform) {
                srlRefresh.setRefreshing(false);
            }
        } else {
            projectPresenter.getProjects("");
        }
    }

    @Override
    public void showTipMsg(String msg) {
        // Error tips from the presenters also end the pull-to-refresh spinner and the loading
        // state.
        srlRefresh.setRefreshing(false);
        hideLoading();
        super.showTipMsg(msg);
    }

    public void initViewClickLisetener() {
        tvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens project selection in its own activity; a chosen project is applied when a
                // SelectProjectEvent arrives.
                startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SelectProjectFragment.newInstance(false)));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProjectEvent(SelectProjectEvent event) {
        // Runs on the main thread; the project switches only when both id and name are non-empty.
        String projectId = event.projectId;
        String projectName = event.projectName;
        if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(projectName)) {
            updateProjectInfo(projectId, projectName, null);
        }
    }

    /**
     * 开启安装时，收到的更新监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInstallStatusEvent(CommonEvent event) {
        // Argument 1 marks the open house as installing (status 1) and redraws; any other argument
        // goes to updateInstallStatus.
        if (TextUtils.equals("HOUSE_INSTALL_STATUS_CHANGED", event.getEvent())) {
            //未安装状态，先更改为安装中状态
            if (event.getArgument() == 1) {
                mSelectedHouse.setInstallStatus(1);
                foldingView.getContentRecyclerView().getAdapter().notifyDataSetChanged();
            } else {
                //成功或不进行安装，抄表成功都返回
                updateInstallStatus();
            }
        }

    }

    /**
     * The cases have no break, so clearing cascades downward: level 0 clears area, building, unit
     * and floor, 1 clears building, unit and floor, 2 clears unit and floor, and 3 clears floor.
     * Types 4 and 5 clear nothing, and mSelectedHouse is never cleared here.
     */
    private void resetLevelContactEntity(int clickedLevel) {
        switch (clickedLevel) {
            case 0:
                mSelectedArea = null;
                mSelectedBuilding = null;
            case 1:
                mSelectedBuilding = null;
            case 2:
                // 当前标题是楼栋，重置单元
                mSelectedUnit = null;
            case 3:
                mSelectedFloor = null;
        }
    }

    /**
     * Toggles the list against the empty view and always stops the spinner.
     */
    private void showNoData(boolean show) {
        foldingView.getContentRecyclerView().setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        srlRefresh.setRefreshing(false);
    }

    private void updateProjectInfo(String projectId, String projectName, String projectAddress) {
        // Switching project drops every level selection first; the project name goes into both
        // text views, and the second one is hidden.
        resetLevelContactEntity(0);
        this.projectId = projectId;
        tvCorpName.setText(projectName);
        tvProjectName.setText(projectName);
        tvProjectName.setVisibility(View.GONE);

        //若当前工程发生改变信息，则更新标题
        mRootContactEntity = new BusinessContactEntity(projectId, projectName, null, 0);
        mRootContactEntity.isFirst = true;
        // A fresh type-0 root replaces the old tree before the area request, whose reply lands in
        // showAreaList.
        foldingView.rootContentEntity(mRootContactEntity);
        getPresenter().getAreaList(this.projectId);
    }

    private boolean processTitleClick(boolean isRefresh, BusinessContactEntity data) {
        // Returns true when a request was started or a house was opened; onRefresh uses this to
        // decide whether to stop the spinner itself.
        boolean isFresh = false;
        int clickedLevel = data.getType();
        resetLevelContactEntity(clickedLevel);
        Fragment fragment = null;
        switch (clickedLevel) {
            case 0:
                //点击根标题，重新加载当前工程
                if (mRootContactEntity != null) {
                    showLoading();
                    isFresh = true;
                    updateProjectInfo(mRootContactEntity.getId(), mRootContactEntity.getName(), null);
                } else if (isRefresh) {
                    foldingView.performCurrentTitleClick();
                }
                break;
            case 1:
                // Buildings are fetched only for an area with no children yet. A refresh of an
                // already loaded area just re-performs the current title click. Buildings, units
                // and floors are always re-requested.
                if (data.subDepartment.isEmpty()) {
                    //点击区域标题
                    showLoading();
                    isFresh = true;
                    BusinessContactEntity contactEntity = data;
                    mSelectedArea = contactEntity;
                    getPresenter().getBuildingList(this.projectId, contactEntity.getId());
                } else if (isRefresh) {
                    foldingView.performCurrentTitleClick();
                }
                break;
            case 2:
                //点击楼栋标题
                showLoading();
                isFresh = true;
                BusinessContactEntity buildingData = data;
                mSelectedBuilding = buildingData;
                getPresenter().getUnitList(buildingData.getId());
                break;
            case 3:
                //点击单元标题
                showLoading();
                isFresh = true;
                BusinessContactEntity unitData = data;
                mSelectedUnit = unitData;
                getPresenter().getFloorList(unitData.getId(), true);
                break;
            case 5:
                //点击楼层标题
                showLoading();
                isFresh = true;
                BusinessContactEntity floorData = data;
                mSelectedFloor = floorData;
                getPresenter().getHouseList(floorData.getId(), true);
                break;
            case 4:
                //点击房屋
                isFresh = true;
                //状态
                int installStatus = data.getInstallStatus();
                //房屋信息处理
                mSelectedHouse = data;
                // Joins the title names from index 1, skipping the project root, with "-" and then
                // appends the house name. Example: titles [P, Area A, B3, U2] and house 101 give
                // "Area A-B3-U2-101", and projectDesc becomes "P-Area A-B3-U2-101".
                StringBuilder builder = new StringBuilder();
                for (int index = 1; index < foldingView.getTitleList().size(); index++) {
                    BaseContactEntity baseContactEntity = (BaseContactEntity) foldingView.getTitleList().get(index);
                    builder.append(baseContactEntity.getName()).append("-");
                }
                builder.append(data.getName());
                String houseAllName = builder.toString();
                String houseId = data.getId();
                String houseCode = data.getHomeId();
                // This holds the project name set by updateProjectInfo, even though the view is
                // hidden.
                String projectNamePath = tvProjectName.getText().toString();
                String projectDesc = projectNamePath.concat("-").concat(houseAllName);
                // Status 0 opens the install tips, 2 and 3 open the status page with their own
                // message, and any other value, including 1, goes to the install service.
                if (installStatus == 0) {
                    //未安装，可安装
                    fragment = AssistantInstallTipsFragment.newInstance(houseId, houseAllName, projectNamePath, houseCode);
                } else if (installStatus == 2) {
                    //已安装，已抄表

                    fragment = AssistantInstallStatusFragment.newInstance(houseAllName, projectNamePath
                            , CommonUtil.getString(R.string.assistant_home_install_done_format, projectDesc));
                } else if (installStatus == 3) {
                    //已交付，已抄表
                    fragment = AssistantInstallStatusFragment.newInstance(houseAllName, projectNamePath
                            , CommonUtil.getString(R.string.assistant_home_delivered_format, projectDesc));
                } else {
                    //已安装，未抄表/安装中
                    IAssistantHomeInstallFragmentService installFragmentService = ComponentServiceFactory.getInstance().getComponentService(IAssistantHomeInstallFragmentService.class);
                    // If no install service is registered, nothing is opened, but the method still
                    // returns true.
                    if (installFragmentService != null) {
                        installFragmentService.onUpdateHouseInfo(projectNamePath,houseId, houseAllName, houseCode, 1);
                        fragment = installFragmentService.getFragment("");
                    }
                }
                if (fragment != null) {
                    getActivity().startActivity(FragmentLauncherActivity.buildIntent(getActivity(), fragment));
                }
                break;
        }

        return isFresh;
    }

    /**
     * 成功/不安装时修改数据，逐级删减uninstallNum
     * 从当前选中节点到根节点，使用id对比，来进行删减
     */
    private void updateInstallStatus() {

        // Marks the house done (status 2), then decrements the uninstalled count up the chain.
        // When the house sits under a floor (parent type 5), the floor and unit lose one; under a
        // unit (type 3), only the unit does; the building always does. The areas are then handled
        // below.
        if (mSelectedHouse == null) return;
        //房间安装状态设为已安装（已抄表）
        mSelectedHouse.setInstallStatus(2);

        //房间的父节点类型
        int parentType = mSelectedHouse.getParentType();

        //删除父节点未安装数量
        if (parentType == 5) {
            subtractUninstallNumber(mSelectedFloor);
            subtractUninstallNumber(mSelectedUnit);
        } else if (parentType == 3) {
            subtractUninstallNumber(mSelectedUnit);
        }

        //删减楼栋未安装数量
        subtractUninstallNumber(mSelectedBuilding);

        // Each lookup decrements the matched area and returns its parent id, and the loop repeats
        // until no id comes back. Example: area A2 under A1 decrements A2, then A1, then stops.
        String selectedId = null;
        if (mSelectedArea != null) {
            selectedId = mSelectedArea.getId();
        }

        if (selectedId != null && mRootContactEntity != null) {
            List<BaseContactEntity> list = mRootContactEntity.subDepartment;

            while (!TextUtils.isEmpty(selectedId)) {
                selectedId = findAreaEntity2Update(list, selectedId);
            }
        }

        foldingView.getContentRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * Searches from the given list down for the area with selectedId, decrements it and returns
     * its parentId; returns null if not found. Each loop iteration restarts from the root's areas.
     */
    private String findAreaEntity2Update(List<BaseContactEntity> list, String selectedId) {

        for (BaseContactEntity baseContactEntity : list) {
            BusinessContactEntity temp = (BusinessContactEntity) baseContactEntity;
            // Lookup stops at the first non-area entry. It descends into each entry's children
            // before moving on to the siblings after it.
            if (temp.getType() != 1) return null;

            if (TextUtils.equals(baseContactEntity.getId(), selectedId)) {
                subtractUninstallNumber(temp);
                return temp.getParentId();
            }

            if (baseContactEntity.subDepartment != null) {
                String parentId = findAreaEntity2Update(baseContactEntity.subDepartment, selectedId);
                if (parentId != null) return parentId;
            }
        }
        return null;
    }

    private void subtractUninstallNumber(BusinessContactEntity entity) {
        if (entity != null) {
            // A null level, such as a missing floor or unit, is simply skipped.
            entity.setUninstallNum(entity.getUninstallNum() - 1);
        }
    }

    /**
     * Routes the project presenter's callbacks onto this fragment's widgets, with the fragment
     * passed in as the base view.
     */
    private class ProjectViewImpl extends BaseContract.BaseViewImpl implements SelectProjectContract.SelectProjectView {

        public ProjectViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void showCurrentCity(City city) {
        }

        @Override
        public void showProjects(List<Project> projects) {
            hideLoading();
            // The first project is opened automatically; an empty list shows both the denied view
            // and the empty list state.
            if (projects.isEmpty()) {
                showNoMessage();
                showNoData(true);
            } else {
                hideNoMessage();
                showNoData(false);
                Project project = projects.get(0);
                String projectId = project.getId();
                String projectName = project.getName();
                String projectAddress = project.getAddress();
                updateProjectInfo(projectId, projectName, projectAddress);
            }
        }

        @Override
        public void showNoMessage() {
            // With no projects, the whole browser and toolbar are hidden behind the install-denied
            // view.
            hideLoading();
            srlRefresh.setVisibility(View.GONE);
            toolBar.setVisibility(View.GONE);
            authorityDeniedView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideNoMessage() {
            hideLoading();
            srlRefresh.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.VISIBLE);
            authorityDeniedView.setVisibility(View.GONE);
        }
    }
}
