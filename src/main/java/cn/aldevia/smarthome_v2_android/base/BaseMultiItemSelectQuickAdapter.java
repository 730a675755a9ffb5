/*
 * Adds item selection to the header/footer adapter, keeping selected data indices (header count
 * excluded) in a sorted set. The constructor installs an internal delegate as the base item-click
 * listener. While click-triggered selection is on, a listener passed to setOnItemClickListener is
 * only stored, and the delegate calls it after toggling the clicked item; an interrupting listener
 * is asked first and may stop the toggle. changedItemSelectedState applies the single- or
 * multi-select rules, reports the select-all state, and restyles affected rows through
 * setItemSelectedState, which the subclass must also call from convert. Turning on single-select
 * mode turns select-all off, and turning on select-all turns single-select off.
 */
package cn.aldevia.smarthome_v2_android.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * 可进行多选的列表适配器
 * 在实现了{@link BaseQuickAdapter#convert} 方法中添加下面代码
 * setItemSelectedState(viewHolder, position, isItemSelected(position));
 * 并重写{@link BaseMultiItemSelectQuickAdapter#setItemSelectedState(BaseViewHolder, int, boolean)} 设置item的点击状态的UI视图
 */
public abstract class BaseMultiItemSelectQuickAdapter<T, V extends BaseViewHolder> extends BaseHeaderFooterQuickAdapter<T, V> {
  private boolean triggerClickBeforeSelected;
  /**
   * The caller's listener while the delegate is installed; the delegate forwards clicks to it.
   */
  private OnItemClickListener itemClickListener;
  private boolean enabledSingleSelected;
  /**
   * Used only in single mode: when true, clicking the already selected item deselects it; when
   * false, the item stays selected.
   */
  private boolean enabledReserveSelected;
  private OnSelectAllStateChangedListener onSelectAllStateChangedListener;
  private boolean enabledSelectedAll;
  /**
   * True means the internal delegate is what the base class holds as its item-click listener.
   */
  private boolean isItemClickTriggerSelected;
  /**
   * When false, clicks still change the selection set, but no row styling, select-all callback or
   * refresh is sent.
   */
  private boolean enableSelected;
  /**
   * Holds data indices in ascending order, so first() is the lowest selected index and
   * getCheckedItems returns items in list order.
   */
  private TreeSet<Integer> checkedIndexs;

  public BaseMultiItemSelectQuickAdapter(int layoutResId, List<T> data) {
    super(layoutResId, data);
    this.triggerClickBeforeSelected = false;
    this.enabledSingleSelected = false;
    this.enabledReserveSelected = true;
    this.enabledSelectedAll = false;
    this.isItemClickTriggerSelected = true;
    this.enableSelected = true;
    this.checkedIndexs = new TreeSet<>();
    //注册监听事件
    super.setOnItemClickListener(innerItemSelectedDelegate);
  }

  @Override
  public void setOnItemClickListener(OnItemClickListener listener) {
    // With the delegate installed, the listener is stored for forwarding instead of replacing the
    // delegate in the base class.
    if (isItemClickTriggerSelected) {
      this.itemClickListener = listener;
    } else {
      super.setOnItemClickListener(listener);
    }
  }

  /**
   * 注册可中断触发选中事件的监听器
   */
  public void setOnItemClickInterruptSelectedListener(OnItemClickInterruptSelectionListener listener) {
    // Routed the same way; the delegate detects this type with instanceof and lets it veto the
    // toggle.
    setOnItemClickListener(listener);
  }

  /**
   * 初始化选中状态
   */
  public void initCheckedIndex(Collection<Integer> checkedIndexs) {
    // Replaces the selection without redrawing any rows; the indices are copied exactly as given.
    this.checkedIndexs.clear();
    this.checkedIndexs.addAll(checkedIndexs);
  }

  /**
   * 获取选中的索引数量
   */
  public int getCheckedIndexSize() {
    return this.checkedIndexs.size();
  }

  /**
   * 获取选中的索引集合
   */
  public Collection<Integer> getCheckedIndexs() {
    // Returns the live set itself, so any change made through it alters the adapter's selection.
    return checkedIndexs;
  }

  /**
   * 获得选中的项
   * @return 集合
   */
  public List<T> getCheckedItems() {
    List<T> result = new ArrayList<>();
    // In select-all mode with every item counted as selected, all data items are returned;
    // otherwise the item at each selected index is returned.
    if (isEnabledSelectedAll() && isSelectedAll()) {
      int count = getDataItemCount();
      for (int index = 0; index < count; index++) {
        result.add(getItem(index));
      }
    } else {
      for (int index : checkedIndexs) {
        result.add(getItem(index));
      }
    }
    return result;
  }

  /**
   * 获取选中项
   */
  public T getCheckedFirstSingleItem() {
    if (checkedIndexs.size() > 0)
      return getItem(checkedIndexs.first());
    else
      return null;
  }

  /**
   * 是否可进入多模式
   */
  public void setEnableSelected(boolean enabled) {
    // Refreshes all rows only when the flag actually changes.
    if (enableSelected != enabled) {
      enableSelected = enabled;
      notifyDataSetChanged();
    }
  }

  /**
   * 点击时，触发可选
   */
  public void addCheckedIndex(int index) {
    // Indices outside the data range are ignored. When unattached, only the set changes, and in
    // single mode it is cleared first. When attached, the index is removed and then toggled, so it
    // ends up selected, unless isItemCanSelected refuses it and leaves it unselected.
    if (index >= 0 && index < getDataItemCount()) {
      if (getAttachRecycleView() == null) {
        if (enabledSingleSelected) {
          checkedIndexs.clear();
        }
        checkedIndexs.add(index);
        return;
      }
      checkedIndexs.remove(index);
      changedItemSelectedState(index);
    }
  }

  /**
   * 当前index是否选中
   */
  public boolean isItemSelected(BaseViewHolder viewHolder) {
    return isItemSelected(getRealDataItemPosition(viewHolder));
  }

  /**
   * 当前index是否选中
   */
  public boolean isItemSelected(int index) {
    return checkedIndexs.contains(index);
  }

// ----------------- 供子类继承的接口 ------------------

  public void setOnSelectAllStateChangedListener(OnSelectAllStateChangedListener listener) {
    this.onSelectAllStateChangedListener = listener;
  }

  /**
   * 是否启动全选
   */
  protected void setEnabledSelectedAll(boolean enabled) {
    this.enabledSelectedAll = enabled;
    if (enabledSelectedAll) {
      // Select-all and single-select exclude each other; this call passes false, so there is no
      // recursion back here.
      setEnabledSingleSelected(false);
    }
  }

  /**
   * 是否启动全选
   */
  protected boolean isEnabledSelectedAll() {
    return this.enabledSelectedAll;
  }

  /**
   * Only informs the listener; the selection set is not touched.
   */
  protected void setSelectedAllState(boolean isSelectAll) {
    if (this.onSelectAllStateChangedListener != null) {
      this.onSelectAllStateChangedListener.onChanged(isSelectAll);
    }
  }

  /**
   * 是否限制为单模式（即一次只能选取一个）
   */
  protected void setEnabledSingleSelected(boolean enabled) {
    this.enabledSingleSelected = enabled;
    // Enabling single mode also forces selection on, which may refresh, and switches select-all
    // off; disabling changes neither flag.
    if (enabledSingleSelected) {
      setEnableSelected(true);
      setEnabledSelectedAll(false);
    }
  }

  /**
   * 是否限制为单模式（即一次只能选取一个）
   */
  protected boolean isEnabledSingleSelected() {
    return this.enabledSingleSelected;
  }

  /**
   * 在'单选'模式下，对已选中的项，再点击，是否保持其'已选中'状态还是更改为'取消选中'的状态
   */
  protected void setEnabledReserveSelected(boolean enabled) {
    this.enabledReserveSelected = enabled;
  }

  /**
   * 是否全选
   */
  protected boolean isSelectedAll() {
    // Uses >=, so with an empty list this is true (0 >= 0).
    return checkedIndexs.size() >= getDataItemCount();
  }

  protected void setItemClickTriggerSelected(boolean isItemClickTriggerSelected) {
    // Switching on saves the base's current listener for forwarding and installs the delegate;
    // switching off gives the saved listener back to the base class.
    if (isItemClickTriggerSelected != this.isItemClickTriggerSelected) {
      boolean oldState = this.isItemClickTriggerSelected;
      if (!oldState) {
        //上一次关闭，下一次要开启
        //包装监听器
        this.itemClickListener = getOnItemClickListener();//保存
        super.setOnItemClickListener(innerItemSelectedDelegate);
      } else {
        //上一次开启，下一次要关闭
        super.setOnItemClickListener(this.itemClickListener);
      }
      this.isItemClickTriggerSelected = isItemClickTriggerSelected;
    }
  }

  /**
   * 更改所有子项的选择状态
   * @param isSelectedAll 全部选中还是全部取消选中
   */
  protected void changedSelectedAllState(boolean isSelectedAll) {
    // 选中事件变更全选按钮状态
    setSelectedAllState(isSelectedAll);
    // The callback fires before the set changes; selecting all adds every index from 0 to count-1,
    // then all rows are redrawn.
    if (!isSelectedAll) {
      checkedIndexs.clear();
    } else {
      int count = getDataItemCount();
      for (int index = 0; index < count; index++) {
        checkedIndexs.add(index);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * 修改某一项的选择状态（配合 {@link RecyclerView.ViewHolder#getAdapterPosition()} 使用，
   * 通过viewHolder的Position判断当前状态，转变为反状态,即动态更改状态）
   * @param position 数据索引，不包含header数量
   */
  protected void changedItemSelectedState(int position) {
    // Does nothing while unattached or when the subclass refuses the position.
    if (getAttachRecycleView() != null && isItemCanSelected(position)) {
      int viewPosition = getViewItemPosition(position);
      // Can be null when that row is not laid out; the subclass receives it as is.
      BaseViewHolder viewHolder = getItemViewHolder(viewPosition);//获取item
      boolean isChecked;
      int lastCheckedIndex = -1;
      if (this.enabledSingleSelected) {
        // Example in single mode with reserve on and index 2 selected: clicking 2 gives isChecked
        // false, so the set ends empty.
        if (this.enabledReserveSelected && isItemSelected(position)) {
          //再次点击已选中的项，则取消选中
          isChecked = false;
        } else {
          isChecked = true;
        }
        if (checkedIndexs.size() == 1) {
          // Remembers the single previous selection so its row can be restyled after the set is
          // cleared.
          lastCheckedIndex = checkedIndexs.iterator().next();
        }
        checkedIndexs.clear();
      } else {
        isChecked = !isItemSelected(position);
      }

      if (isChecked) {
        checkedIndexs.add(position);
      } else {
        checkedIndexs.remove(position);
      }

      if (this.enableSelected) {
        if (isEnabledSelectedAll()) {
          // Uses the same >= rule as isSelectedAll to decide the reported state.
          boolean isSelectAllCondition = checkedIndexs.size() >= getDataItemCount();
          setSelectedAllState(isSelectAllCondition);
        }

        setItemSelectedState(viewHolder, position, isChecked);
        if (this.enabledSingleSelected) {
          // 处理上一个被选中的项的UI
          if (lastCheckedIndex != -1) {
            if (lastCheckedIndex != position) {
              int lastCheckedViewPosition = getViewItemPosition(lastCheckedIndex);
              BaseViewHolder lastCheckedViewHolder = getItemViewHolder(lastCheckedViewPosition);
              setItemSelectedState(lastCheckedViewHolder, lastCheckedIndex, false);
            }
          } else {
            notifyDataSetChanged();
          }
        } else {
          // Multi-select only redraws the clicked row, at its adapter position.
          notifyItemChanged(viewPosition);//通知适配器更新当前Item视图
        }
      }
    }
  }

  /**
   * 提供子类可以控制的当前item是否可以选中的条件
   */
  protected boolean isItemCanSelected(int position) {
    // Default allows every position; subclasses override it to block selection of some rows.
    return true;
  }

  /**
   * 设置item的选择状态的样式
   * @param viewHolder 当前item
   * @param isChecked 是否选中
   */
  protected abstract void setItemSelectedState(BaseViewHolder viewHolder, int position, boolean isChecked);

  public interface OnSelectAllStateChangedListener {
    void onChanged(boolean isSelectedAll);
  }

  /**
   * onItemClick is left empty because the delegate only calls onItemClickInterruptSelection for
   * this type, so this listener gets no separate plain click call.
   */
  public static abstract class OnItemClickInterruptSelectionListener implements OnItemClickListener {
    @Deprecated
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * @return 如果返回true代表已处理 ‘选中’时间，则不需要再次触发，如果返回false则反之
     */
    public abstract boolean onItemClickInterruptSelection(BaseQuickAdapter adapter, View view, int position);
  }

  /**
   * item 选中的监听器
   */
  private final OnItemClickListener innerItemSelectedDelegate = new InnerItemSelectedDelegate();

  private class InnerItemSelectedDelegate implements OnItemClickListener {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Only an interrupting listener is asked before the toggle, and the toggle happens only when
      // it returns false.
      if (itemClickListener instanceof OnItemClickInterruptSelectionListener) {
        //用户可中断选中事件
        boolean interrupted = ((OnItemClickInterruptSelectionListener) itemClickListener).onItemClickInterruptSelection(adapter, view, position);
          //如果没有中断选中，则触发触发
          if (!interrupted) {
            changedItemSelectedState(position);
          }
      } else {
        // A plain listener always sees the click after the selection has been toggled.
        changedItemSelectedState(position);
        if (itemClickListener != null) {
          //触发自定义点击事件
          itemClickListener.onItemClick(adapter, view, position);
        }
      }
    }
  }
}
