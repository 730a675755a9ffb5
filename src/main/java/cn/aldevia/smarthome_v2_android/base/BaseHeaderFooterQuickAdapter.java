/*
 * Extends the quick adapter so header and footer views report clicks along with their index inside
 * their container, and so the adapter remembers the RecyclerView it is attached to. Every header
 * or footer passed in gets one shared internal click listener. On a click, that listener scans the
 * header layout and then the footer layout for the view and calls the matching registered listener
 * with the child index. The attached view is stored on attach and cleared on detach, and it backs
 * the view-holder lookup. Helper methods convert between data indices and adapter positions using
 * the header count.
 */
package cn.aldevia.smarthome_v2_android.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseHeaderFooterQuickAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

  /**
   * Combined listener type, so one object can be passed to both the header and the footer setter.
   */
  public interface OnHeaderFooterViewClickListener extends OnHeaderViewClickListener, OnFooterViewClickListener {

  }

  public interface OnHeaderViewClickListener {

    /**
     * 监听HeaderView 的点击事件
     * @param adapter 当前的adapter
     * @param view header view 的View
     * @param index header view 的索引下标，从左往右$0，逐增地从0开始算
     */
    void onHeaderViewClick(BaseHeaderFooterQuickAdapter adapter, View view, int index);
  }

  public interface OnFooterViewClickListener {
    /**
     * 监听FooterView 的点击事件
     * @param adapter 当前的adapter
     * @param view footer view 的View
     * @param index footer view 的索引下标，从左往右$0，逐增地从0开始算
     */
    void onFooterViewClick(BaseHeaderFooterQuickAdapter adapter, View view, int index);
  }

  private OnHeaderViewClickListener headerViewListener;
  private OnFooterViewClickListener footerViewListener;
  /**
   * One instance serves every header and footer; it tells them apart by looking the clicked view
   * up in each container, not by any tag.
   */
  private final HeaderFooterViewClickListenerImpl internalListenerImpl = new HeaderFooterViewClickListenerImpl();
  /**
   * Null whenever the adapter is not attached, in which case getItemViewHolder returns null.
   */
  private RecyclerView recyclerView;

  public BaseHeaderFooterQuickAdapter(int layoutResId, List<T> data) {
    super(layoutResId, data);
  }

  @Override
  public int setHeaderView(View header) {
    // The shared handler is attached before the base class adds the view, but it only reports a
    // click if the view sits in the header or footer layout at click time.
    header.setOnClickListener(internalListenerImpl);
    return super.setHeaderView(header);
  }

  @Override
  public int setFooterView(View footer) {
    footer.setOnClickListener(internalListenerImpl);
    return super.setFooterView(footer);
  }

  @Override
  @Deprecated
  public int addHeaderView(View header, int index, int orientation) {
    header.setOnClickListener(internalListenerImpl);
    // If the view already sits at the requested index with the same orientation, the base add is
    // skipped and the requested index is returned; otherwise the helper has already detached the
    // view so the base add can place it again.
    if (checkIfViewContainerHasView(getHeaderLayout(), header, index, orientation))
      return index;
    else
      return super.addHeaderView(header, index, orientation);
  }

  @Override
  @Deprecated
  public int addFooterView(View footer, int index, int orientation) {
    footer.setOnClickListener(internalListenerImpl);
    // Same skip-or-reinsert rule as addHeaderView, applied to the footer layout.
    if (checkIfViewContainerHasView(getFooterLayout(), footer, index, orientation))
      return index;
    else
      return super.addFooterView(footer, index, orientation);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Kept so getItemViewHolder can look up on-screen holders for subclasses.
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    this.recyclerView = null;
  }

  @Deprecated
  public RecyclerView getRecyclerView() {
    // Still returns the base class's own reference, separate from the field kept here;
    // getAttachRecycleView reads the field.
    return super.getRecyclerView();
  }

  /**
   * 获取adapter当前绑定的view
   */
  public RecyclerView getAttachRecycleView() {
    return recyclerView;
  }

  public BaseHeaderFooterQuickAdapter setOnHeaderViewClickListener(OnHeaderViewClickListener listener) {
    headerViewListener = listener;
    return this;
  }

  public BaseHeaderFooterQuickAdapter setOnFooterViewClickListener(OnFooterViewClickListener listener) {
    footerViewListener = listener;
    return this;
  }

  /**
   * 获取数据项个数
   */
  public int getDataItemCount() {
    return getData().size();
  }

  /**
   * 获取viewHolder的对应的位置
   * @param dataItemPosition 数据索引
   */
  public int getViewItemPosition(int dataItemPosition) {
    // Adds the header count; with 2 headers, data index 3 maps to adapter position 5.
    return dataItemPosition + getHeaderLayoutCount();
  }

  /**
   * 获取实际位置
   */
  public int getRealDataItemPosition(BaseViewHolder viewHolder) {
    return getRealDataItemPosition(viewHolder.getAdapterPosition());
  }

  /**
   * 获取实际位置
   */
  public int getRealDataItemPosition(int viewHolderAdapterPositon) {
    // Reverse of getViewItemPosition; with 2 headers, adapter position 5 gives data index 3, and a
    // header position gives a negative result.
    return viewHolderAdapterPositon - getHeaderLayoutCount();
  }

  /**
   * 根据索引获取RecycleView的ViewHolder
   * @param position 位置，包含了header数量
   */
  public BaseViewHolder getItemViewHolder(int position) {
    if (recyclerView != null) {
      // RecyclerView only finds holders for positions that are currently laid out and returns null
      // for any other position.
      return (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }
    return null;
  }


  private class HeaderFooterViewClickListenerImpl implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      // The reported index is the view's child position in the header layout, counting from 0, not
      // its adapter position.
      if (headerViewListener != null) {
        LinearLayout headerLayout = getHeaderLayout();
        if (headerLayout != null && headerLayout.getChildCount() > 0) {
          int allHeaderSize = headerLayout.getChildCount();
          for (int positionIndex = 0; positionIndex < allHeaderSize; positionIndex++) {
            if (headerLayout.getChildAt(positionIndex) == v) {
              headerViewListener.onHeaderViewClick(BaseHeaderFooterQuickAdapter.this, v, positionIndex);
              break;
            }
          }
        }
      }
      // The footer scan runs even after a header match, but a header view is not a footer child,
      // so it only fires for footers.
      if (footerViewListener != null) {
        LinearLayout footerLayout = getFooterLayout();
        if (footerLayout != null && footerLayout.getChildCount() > 0) {
          int allHeaderSize = footerLayout.getChildCount();
          for (int positionIndex = 0; positionIndex < allHeaderSize; positionIndex++) {
            if (footerLayout.getChildAt(positionIndex) == v) {
              footerViewListener.onFooterViewClick(BaseHeaderFooterQuickAdapter.this, v, positionIndex);
              return;
            }
          }
        }
      }
    }
  }

  /**
   * Returns true only when subView is already a child at exactly index and the layout's
   * orientation equals the given one. If it is a child at another index or the orientation
   * differs, it is removed and false is returned so the caller re-adds it. An absent view or an
   * empty layout also gives false.
   */
  private boolean checkIfViewContainerHasView(LinearLayout layout, View subView, int index, int orientation) {
    if (layout != null && layout.getChildCount() > 0) {
      int allSubViewCount = layout.getChildCount();
      for (int positionIndex = 0; positionIndex < allSubViewCount; positionIndex++) {
        View foundView = layout.getChildAt(positionIndex);
        if (foundView == subView) {
          // View 指针相同
          if (orientation == layout.getOrientation() && index == positionIndex) {
            return true;
          } else {
            layout.removeView(foundView);
            return false;
          }
        }
      }
    }
    return false;
  }
}
