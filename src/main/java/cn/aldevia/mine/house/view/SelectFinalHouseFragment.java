/*
 * Walks the user down a project's housing tree (project, area, building, unit, floor, house)
 * inside an InfiniteFoldingView whose title row shows the path taken. A tap on a level records the
 * entity in the matching mSelected field, clears the deeper fields and asks the presenter for its
 * children. Each show callback attaches the returned list as that entity's subDepartment, pushes
 * it as a new level and scrolls the title row to its end. When units or floors are missing, the
 * next level is fetched automatically. Tapping a house submits the project and the house together
 * with its path.
 */
package cn.aldevia.mine.house.view;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.contract.SelectFinalHouseContract;
import cn.aldevia.mine.house.model.BusinessContactEntity;
import cn.aldevia.mine.house.presenter.SelectFinalHousePresenterImpl;
import cn.aldevia.mine.utils.MineCommonUtil;

import francis.ciruy.com.infinitefoldingview.adapter.CustomContactViewAdapter;
import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;
import francis.ciruy.com.infinitefoldingview.entity.OnItemChildViewClickListener;
import francis.ciruy.com.infinitefoldingview.view.InfiniteFoldingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFinalHouseFragment extends BaseFragment<SelectFinalHousePresenterImpl> implements SelectFinalHouseContract.View {

    CustomerToolBar mToolbar;
    InfiniteFoldingView mFoldHouse;
    HorizontalScrollView mVNavigator;
    RecyclerView mRvContent;
    CommonEmptyView mEmptyView;

    /**
     * Current path through the tree. A tap on one level resets every field below it, and the show
     * callbacks hang children on these entities.
     */
    private BusinessContactEntity mSelectedArea;
    private BusinessContactEntity mSelectedBuilding;
    private BusinessContactEntity mSelectedUnit;
    private BusinessContactEntity mSelectedFloor;

    private String mProjectId;
    private String mProjectName;
    /**
     * Type-0 root built from the project arguments; its subDepartment holds the area list.
     */
    private BusinessContactEntity mRootContactEntity;

    public static SelectFinalHouseFragment newInstance(String projectId, String projectName) {
        SelectFinalHouseFragment fragment = new SelectFinalHouseFragment();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("projectName", projectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolbar = view.findViewById(R.id.top_toolbar);
        mFoldHouse = view.findViewById(R.id.fold_house);
        mVNavigator = view.findViewById(R.id.hsl_select_house_navigator);
        mRvContent = view.findViewById(R.id.fv_rv_content_view);
        mEmptyView = view.findViewById(R.id.layout_empty_view);
        mToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        mVNavigator.setBackgroundColor(CommonUtil.getColor(R.color.color_F5F5F5));
        mProjectId = getArguments().getString("projectId");
        mProjectName = getArguments().getString("projectName");
        // The root is created before the first request so that showAreaList has an entity to
        // attach the areas to.
        mRootContactEntity = new BusinessContactEntity(mProjectId, mProjectName, null, 0);
        mRootContactEntity.isFirst = true;

        this.setInterceptBackPressed(true);
        initNavigatorTitleView();
        getPresenter().getAreaList(mProjectId);

    }

    @Override
    protected int getLayoutId() {
        return MineCommonUtil.getLayoutId("LAYOUT_PAGE_SELECT_HOUSE");
    }

    @Override
    protected SelectFinalHousePresenterImpl createPresenter() {
        return new SelectFinalHousePresenterImpl(this);
    }

    private void displayView(List data) {
        // Null or empty data swaps the content list for the empty view.
        if (CommonUtil.isCollectionEmpty(data)) {
            mRvContent.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRvContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAreaList(List<BusinessContactEntity> areaList) {
        hideLoading();
        if (mFoldHouse != null) {
            // The list is copied, so the entity tree does not hold the presenter's list object.
            mRootContactEntity.subDepartment = new ArrayList<>(areaList);
            mFoldHouse.rootContentEntity(mRootContactEntity);
            displayView(areaList);
        }
    }

    @Override
    public void showBuildingList(List<BusinessContactEntity> buildingList) {
        hideLoading();
        if (mFoldHouse != null && mSelectedArea != null) {
            mSelectedArea.subDepartment = new ArrayList<>(buildingList);
            mFoldHouse.pushSubDepartments(mSelectedArea);
            scrollTitle2End();
            displayView(buildingList);
        }
    }

    @Override
    public void showUnitList(List<BusinessContactEntity> unitList) {
        // A null or empty unit list means the building has no units. Floors are then fetched by
        // building id and this callback stops, leaving the loading indicator up for showFloorList.
        // Without a selected building, the empty list is shown instead.
        if(unitList == null || unitList.isEmpty()) {
            // 动态获取楼层列表
            if(mSelectedBuilding != null) {
                getPresenter().getFloorList(mSelectedBuilding.getId(), false);
                return;
            }
        }
        hideLoading();
        if (mSelectedBuilding != null) {
            // Null is stored as an empty list, so subDepartment is never null after this push.
            mSelectedBuilding.subDepartment = unitList == null ? Collections.emptyList() : new ArrayList<>(unitList);
            mFoldHouse.pushSubDepartments(mSelectedBuilding);
            scrollTitle2End();
            displayView(unitList);
        }
    }

    @Override
    public void showFloorList(List<BusinessContactEntity> floorList) {
        // Same fallback one level down: with no floors, houses are fetched for the selected unit.
        // If units were skipped, mSelectedUnit is null, so the empty floor list is pushed under
        // the building and the empty view shows.
        if(floorList == null || floorList.isEmpty()) {
            // 动态获取房屋列表
            if(mSelectedUnit != null) {
                getPresenter().getHouseList(mSelectedUnit.getId(), false);
                return;
            }
        }
        hideLoading();
        // After the unit fallback mSelectedUnit is still null, because a building tap clears it,
        // so the floors hang under the building instead.
        BusinessContactEntity selectUnit = mSelectedUnit == null ? mSelectedBuilding : mSelectedUnit;
        if (selectUnit != null) {
            selectUnit.subDepartment = floorList == null ? Collections.emptyList() : new ArrayList<>(floorList);
            mFoldHouse.pushSubDepartments(selectUnit);
            scrollTitle2End();
            displayView(floorList);
        }
    }

    @Override
    public void showHouseList(List<BusinessContactEntity> houseList) {
        hideLoading();
        // Houses hang under the floor when one was tapped, else under the unit whose floor list
        // came back empty.
        BusinessContactEntity selectUnit = mSelectedFloor == null ? mSelectedUnit : mSelectedFloor;
        if (selectUnit != null) {
            selectUnit.subDepartment = new ArrayList<>(houseList);
            mFoldHouse.pushSubDepartments(selectUnit);
            scrollTitle2End();
            displayView(houseList);
        }
    }

    @Override
    public boolean onBackPressed() {
        // More than one title means a level below the root is open. Clicking the title at size-2
        // steps up one level: with titles project, area, building it clicks the area title. The
        // empty view is then set from the root's area list. Back is always consumed, also when the
        // back stack is popped.
        if (mFoldHouse != null && mFoldHouse.getTitleList().size() > 1) {
            int size = mFoldHouse.getTitleList().size();
            mFoldHouse.getTitleView().getChildAt(size - 2).performClick();
            displayView(mRootContactEntity.subDepartment);
            return true;
        } else {
            if(getActivity() != null) {
                getActivityAsFragmentActivity().popBackStack();
            }
        }
        return true;
    }

    private void scrollTitle2End() {
        // Delayed by 200 ms so the scroll runs after the new title has been added, leaving the
        // newest level in view.
        mVNavigator.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVNavigator.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 200);
    }

    /**
     * 初始化顶部标题view
     */
    private void initNavigatorTitleView() {
        mFoldHouse.titleViewController(new BusinessHouseTitleViewController())
                .contentViewController(new BusinessHouseContentViewController())
                .setAdapter(new CustomContactViewAdapter<>(getActivity()))
                .onItemChildViewClickListener(new ItemChildViewClickListener());
        mFoldHouse.getContentRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_C7C7C7).build());
    }

    private class ItemChildViewClickListener implements OnItemChildViewClickListener {

        @Override
        public void onItemChildViewClick(View v, int position, String tag, Object data) {
            BusinessContactEntity entity = (BusinessContactEntity) data;

            // Floor is type 5 and house is type 4, so the cases are ordered by depth, not by
            // number.
            int depLevel = entity.getType();
            switch (depLevel) {
                case 0: // project root
                    showLoading();
                    mSelectedArea = null;
                    mSelectedBuilding = null;
                    mSelectedUnit = null;
                    mSelectedFloor = null;
                    getPresenter().getAreaList(mProjectId);
                    break;
                case 1: // area
                    // An area whose children are already loaded is not refetched, and the
                    // selection fields are left as they are.
                    if (entity.subDepartment.isEmpty()) {
                        showLoading();
                        mSelectedArea = entity;
                        mSelectedBuilding = null;
                        mSelectedUnit = null;
                        mSelectedFloor = null;
                        getPresenter().getBuildingList(mProjectId, entity.getId());
                    }
                    break;
                case 2: // building
                    showLoading();
                    mSelectedBuilding = entity;
                    mSelectedUnit = null;
                    mSelectedFloor = null;
                    getPresenter().getUnitList(entity.getId());
                    break;
                case 3: // unit
                    showLoading();
                    mSelectedUnit = entity;
                    mSelectedFloor = null;
                    // true marks a request started by a tap; the automatic fallbacks in
                    // showUnitList and showFloorList pass false.
                    getPresenter().getFloorList(entity.getId(), true);
                    break;
                case 5: // floor
                    showLoading();
                    mSelectedFloor = entity;
                    getPresenter().getHouseList(entity.getId(), true);
                    break;
                case 4: // house
                    StringBuilder houseFullPath = new StringBuilder();
                    // Index 0 is the project root, so the path starts at the first title below it.
                    // With titles project, Area A, Building 3, Unit 2 and house 101, the path is
                    // Area A-Building 3-Unit 2-101.
                    for (int i = 1; i < mFoldHouse.getTitleList().size(); i++) {
                        BaseContactEntity contactEntity = (BaseContactEntity) mFoldHouse.getTitleList().get(i);
                        houseFullPath.append(contactEntity.getName()).append("-");
                    }
                    houseFullPath.append(entity.getName());
                    getPresenter().submit(mProjectId, mProjectName, entity.getId(), houseFullPath.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
