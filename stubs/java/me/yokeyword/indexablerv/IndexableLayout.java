// Stand-in for IndexableRecyclerView (not served): a RecyclerView grouped under A-Z/# titles, with a touchable letter bar and a centre overlay.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    static final int TYPE_CONTENT = Integer.MAX_VALUE;
    private static final String INDEX_SIGN = "#";

    private final RecyclerView mRecy;
    private final IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private IndexableAdapter mAdapter;
    private final List<Row> mRows = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        addView(mRecy, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public RecyclerView getRecyclerView() {
        return mRecy;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.setObserver(null);
        }
        mAdapter = adapter;
        adapter.setObserver(this::rebuild);
        if (mRecy.getLayoutManager() == null) {
            mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        rebuild();
        mRecy.setAdapter(mRealAdapter);
    }

    public void setOverlayStyle_Center() {
        if (mCenterOverlay != null) {
            return;
        }
        mCenterOverlay = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(dp(8));
        mCenterOverlay.setBackground(background);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setVisibility(GONE);
        addView(mCenterOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        mRows.clear();
        List<IndexableEntity> datas = mAdapter == null ? new ArrayList<>() : mAdapter.getItems();
        TreeMap<String, List<Row>> groups = new TreeMap<>((a, b) -> {
            if (a.equals(b)) {
                return 0;
            }
            if (INDEX_SIGN.equals(a)) {
                return 1;
            }
            return INDEX_SIGN.equals(b) ? -1 : a.compareTo(b);
        });
        for (int i = 0; i < datas.size(); i++) {
            IndexableEntity entity = datas.get(i);
            String pinyin = PinyinUtil.getPingYin(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_SIGN;
            List<Row> group = groups.get(index);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(index, group);
            }
            group.add(new Row(TYPE_CONTENT, index, entity, i, pinyin));
        }
        List<String> indexes = new ArrayList<>();
        for (String index : groups.keySet()) {
            List<Row> group = groups.get(index);
            group.sort((a, b) -> a.pinyin.compareTo(b.pinyin));
            indexes.add(index);
            mRows.add(new Row(TYPE_TITLE, index, null, -1, ""));
            mRows.addAll(group);
        }
        mIndexBar.setIndexes(indexes);
        mRealAdapter.notifyDataSetChanged();
    }

    private void scrollToIndex(String index) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            if (row.type == TYPE_TITLE && row.index.equals(index)) {
                RecyclerView.LayoutManager manager = mRecy.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else if (manager != null) {
                    manager.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private void showOverlay(String index) {
        if (mCenterOverlay == null) {
            return;
        }
        if (index == null) {
            mCenterOverlay.setVisibility(GONE);
        } else {
            mCenterOverlay.setText(index);
            mCenterOverlay.setVisibility(VISIBLE);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class Row {
        final int type;
        final String index;
        final IndexableEntity entity;
        final int originalPosition;
        final String pinyin;

        Row(int type, String index, IndexableEntity entity, int originalPosition, String pinyin) {
            this.type = type;
            this.index = index;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
        }
    }

    private final class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    Row row = mRows.get(position);
                    listener.onItemClick(v, row.originalPosition, position, row.entity);
                }
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.index);
            } else {
                mAdapter.onBindContentViewHolder(holder, row.entity);
            }
        }
    }

    private final class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> indexes = new ArrayList<>();
        private int selected = -1;

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        void setIndexes(List<String> values) {
            indexes.clear();
            indexes.addAll(values);
            selected = -1;
            invalidate();
        }

        private float itemHeight() {
            return Math.min(paint.getTextSize() * 1.6f, indexes.isEmpty() ? 0 : (float) getHeight() / indexes.size());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float itemHeight = itemHeight();
            float top = (getHeight() - itemHeight * indexes.size()) / 2f;
            for (int i = 0; i < indexes.size(); i++) {
                paint.setColor(i == selected ? 0xFF007AFF : 0xFF666666);
                float baseline = top + itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2f;
                canvas.drawText(indexes.get(i), getWidth() / 2f, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (indexes.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                selected = -1;
                showOverlay(null);
                invalidate();
                return true;
            }
            float itemHeight = itemHeight();
            float top = (getHeight() - itemHeight * indexes.size()) / 2f;
            int position = itemHeight <= 0 ? 0 : (int) ((event.getY() - top) / itemHeight);
            position = Math.max(0, Math.min(indexes.size() - 1, position));
            if (position != selected) {
                selected = position;
                String index = indexes.get(position);
                scrollToIndex(index);
                showOverlay(index);
                invalidate();
            }
            return true;
        }
    }
}
