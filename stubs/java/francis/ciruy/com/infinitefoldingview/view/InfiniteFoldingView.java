// Stand-in for InfiniteFoldingView (not served): a breadcrumb of opened tree nodes over a list of the last node's children.
package francis.ciruy.com.infinitefoldingview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import francis.ciruy.com.infinitefoldingview.adapter.CustomContactViewAdapter;
import francis.ciruy.com.infinitefoldingview.controller.viewController.ContactViewController;
import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;
import francis.ciruy.com.infinitefoldingview.entity.OnItemChildViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class InfiniteFoldingView extends LinearLayout {
    private final List<BaseContactEntity> titleList = new ArrayList<>();
    private LinearLayout titleView;
    private RecyclerView contentView;
    private ContactViewController titleController;
    private ContactViewController contentController;
    private CustomContactViewAdapter adapter;
    private OnItemChildViewClickListener listener;

    public InfiniteFoldingView(Context context) {
        this(context, null);
    }

    public InfiniteFoldingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private void ensureViews() {
        if (titleView != null) {
            return;
        }
        titleView = findById("fv_ll_title_view");
        contentView = findById("fv_rv_content_view");
        if (titleView == null) {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            titleView = new LinearLayout(getContext());
            titleView.setOrientation(HORIZONTAL);
            scroll.addView(titleView);
            addView(scroll, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (contentView == null) {
            contentView = new RecyclerView(getContext());
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (contentView.getLayoutManager() == null) {
            contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    public InfiniteFoldingView titleViewController(ContactViewController controller) {
        titleController = controller;
        return this;
    }

    @SuppressWarnings("unchecked")
    public InfiniteFoldingView contentViewController(ContactViewController controller) {
        contentController = controller;
        if (adapter != null) {
            adapter.setContentViewController(controller);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public InfiniteFoldingView setAdapter(CustomContactViewAdapter adapter) {
        ensureViews();
        this.adapter = adapter;
        if (contentController != null) {
            adapter.setContentViewController(contentController);
        }
        adapter.setOnRowClickListener((view, position, entity) -> {
            if (entity.subDepartment != null && !entity.subDepartment.isEmpty()) {
                pushSubDepartments(entity);
            }
            if (listener != null) {
                listener.onItemChildViewClick(view, position, entity.getId(), entity);
            }
        });
        contentView.setAdapter(adapter);
        return this;
    }

    public InfiniteFoldingView onItemChildViewClickListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    public RecyclerView getContentRecyclerView() {
        ensureViews();
        return contentView;
    }

    public LinearLayout getTitleView() {
        ensureViews();
        return titleView;
    }

    public List<BaseContactEntity> getTitleList() {
        return titleList;
    }

    public void rootContentEntity(BaseContactEntity root) {
        titleList.clear();
        titleList.add(root);
        refresh();
    }

    public void pushSubDepartments(BaseContactEntity entity) {
        int index = titleList.indexOf(entity);
        if (index >= 0) {
            truncate(index);
        } else {
            titleList.add(entity);
        }
        refresh();
    }

    public void performCurrentTitleClick() {
        ensureViews();
        int last = titleView.getChildCount() - 1;
        if (last >= 0) {
            titleView.getChildAt(last).performClick();
        }
    }

    private void truncate(int index) {
        while (titleList.size() > index + 1) {
            titleList.remove(titleList.size() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        ensureViews();
        titleView.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {
            final int position = i;
            final BaseContactEntity entity = titleList.get(i);
            if (titleController == null) {
                continue;
            }
            ContactViewController controller = titleController.newInstance();
            View view = controller.createView(titleView);
            controller.visit(entity);
            view.setOnClickListener(v -> {
                truncate(position);
                refresh();
                if (listener != null) {
                    listener.onItemChildViewClick(v, position, entity.getId(), entity);
                }
            });
            titleView.addView(view);
        }
        if (adapter != null) {
            BaseContactEntity current = titleList.isEmpty() ? null : titleList.get(titleList.size() - 1);
            adapter.setData(current == null ? null : current.subDepartment);
        }
    }
}
