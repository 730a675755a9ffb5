/*
 * Abstract list screen with an alphabet index and a search box, used to pick an item in an
 * infrared remote setup flow. initView reads the device id, category id and category name from the
 * arguments. It then sets the toolbar, wires the search box and both adapters, and finally hands
 * the arguments to the subclass's initData. The subclass loads its entities and passes them to
 * showData or setResultData, and it handles taps in onItemContentClick. The same entity list feeds
 * both the indexed list and the search result list; typing shows the filtered results, and
 * clearing the text hides them again.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.FlexibleDividerDecoration;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.base.widgets.adapter.DefaultIndexAdapter;
import cn.aldevia.base.widgets.adapter.DefaultSearchAdapter;
import cn.aldevia.smarthome_v2_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public abstract class AbsInfraredControlSelectFragment<P extends BasePresenter<? extends BaseContract.BaseView>>
        extends BaseFragment<P>{

    /**
     * Subclasses build their arguments with this, so the three keys match the ones initView reads.
     */
    protected static Bundle createBaseBundleArgument(String deviceId, String categoryId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        bundle.putString("KEY_CATEGORY_ID", categoryId);
        bundle.putString("KEY_CATEGORY_NAME", categoryName);
        return bundle;
    }

    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.et_infrared_control_select)
    EditText etSearch;
    @BindView(R.id.index_infrared_control_select)
    IndexableLayout indexCategory;
    @BindView(R.id.rv_infrared_control_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    private String deviceId;
    private String categoryId;
    private String categoryName;
    /**
     * The last list passed to showData; it is put back into the search adapter when the query is
     * cleared.
     */
    private List<? extends IndexSearchEntity> entities;

    private DefaultIndexAdapter indexAdapter;
    private DefaultSearchAdapter searchResultAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        deviceId = bundle.getString("KEY_DEVICE_ID");
        categoryId = bundle.getString("KEY_CATEGORY_ID");
        categoryName = bundle.getString("KEY_CATEGORY_NAME");

        // The adapters must exist before initData runs, because any showData call made there
        // writes to both of them.
        initToolbar();
        initSearchEdit();
        initIndexLayout();
        initData(getArguments());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infrared_control_select;
    }

    @Override
    public boolean onBackPressed() {
        // If the search results are visible, back clears the query, and the text watcher then
        // hides the list. Otherwise the fragment is finished when it is still attached. Both paths
        // return true, so back counts as handled.
        if (rvSearchResult.getVisibility() == View.VISIBLE) {
            etSearch.setText("");
        } else if (getActivity() != null) {
            finishFragment();
        }
        return true;
    }

    protected String getDeviceId() {
        return deviceId;
    }

    protected String getCategoryId() {
        return categoryId;
    }

    protected String getCategoryName() {
        return categoryName;
    }

    /**
     * On success the payload is cast to the entity list without a type check. On failure its
     * message is shown in the empty view.
     */
    protected void setResultData(Result result) {
        if (result.isSuccess()) {
            showData((List<? extends IndexSearchEntity>) result.result);
        } else {
            showError(result.msg);
        }
    }

    protected abstract void initData(Bundle arguments);

    protected abstract void onItemContentClick(IndexSearchEntity entity);

    /**
     * An empty list shows the no-data text in the empty view, and a non-empty list hides the view.
     * showError shows the same view with a given message instead.
     */
    protected void showData(List<? extends IndexSearchEntity> entities) {
        this.entities = entities;
        indexAdapter.setDatas(entities);
        searchResultAdapter.setNewData(entities);
        if (CommonUtil.isCollectionEmpty(entities)) {
            emptyView.setEmptyText(R.string.no_data);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void showError(String message) {
        emptyView.setEmptyText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void initToolbar() {
        // The title is a format resource filled in with the category name.
        toolBar.setCenterText(CommonUtil.getString(R.string.infrared_control_category_select_format, categoryName));
        initToolbarAsFinishFragment(toolBar);
        setInterceptBackPressed(true);
    }

    private void initSearchEdit() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the results and restores the full list in the search adapter.
                // Any other text shows the results and passes the lowercased query to the search
                // adapter.
                if (TextUtils.isEmpty(s.toString())) {
                    rvSearchResult.setVisibility(View.GONE);
                    searchResultAdapter.setNewData(entities);
                } else {
                    rvSearchResult.setVisibility(View.VISIBLE);
                    searchResultAdapter.refreshSearchResult(s.toString().toLowerCase());
                }
            }
        });
    }


    private void initIndexLayout() {
        indexAdapter = new DefaultIndexAdapter(getActivity());
        indexAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Object entity) {
                onItemContentClick((IndexSearchEntity) entity);
            }
        });
        indexCategory.setOverlayStyle_Center();
        indexCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        indexCategory.setAdapter(indexAdapter);
        indexCategory.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider under any item whose view type is Integer.MAX_VALUE -
                        // 1 and shows it elsewhere. The null checks cover a missing layout or
                        // adapter.
                        return indexCategory != null
                                && indexCategory.getRecyclerView().getAdapter() != null
                                && Integer.MAX_VALUE - 1 == indexCategory.getRecyclerView().getAdapter().getItemViewType(position);
                    }
                })
                .showLastDivider()
                .build());

        searchResultAdapter = new DefaultSearchAdapter(getActivity());
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lists send the tapped entity to the same onItemContentClick.
                onItemContentClick((IndexSearchEntity) adapter.getItem(position));
            }
        });
        rvSearchResult.setAdapter(searchResultAdapter);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSearchResult.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .margin(DisplayUtils.dip2px(1f))
                .build());
        ViewUtil.setEditTextActionNone(etSearch);
    }
}
