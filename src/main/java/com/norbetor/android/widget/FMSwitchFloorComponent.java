/*
 * Shows the current floor name on a square button and, when it is tapped, opens a popup list of
 * floors above it for picking another floor. The rows come from FMMapInfo groups in reverse order
 * and are kept in mFloorDatas, with the selected row index in mCurrentSelectedPosition. The
 * adapter reads both each time a row is bound, so every change to them is followed by
 * notifyDataSetChanged. A pick is passed to the listener, and the button text and highlight move
 * only if it returns true. As an FMObserver, action with event 1 re-selects the row whose group id
 * is the map's focus group.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMGroupInfo;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapInfo;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 切换楼层控件; 
 * @file FMSwitchFloorComponent.java
 */
public class FMSwitchFloorComponent extends FMTextButton implements FMObserver {
		
	/**
	 * 内部类，楼层数据定义;
	 * 
	 */
	public class FloorData {
		// 楼层id;
		private int mGroupId;
		// 楼层名称;
		private String mName;

		/**
		 * 默认构造函数;
		 * @param groupId			楼层id;
		 * @param name				楼层名称;	
		 */
		public FloorData(int groupId, String name) {
			this.mGroupId = groupId;
			this.mName = name;
		}

		/**
		 * 获取楼层id;
		 * @return					楼层id;
		 */
		public int getGroupId() {
			return mGroupId;
		}
		
		/**
		 * 获取楼层名;
		 * @return					楼层名;
		 */
		public String getName() {
			return mName;
		}		
	}

	/**
	 * 内部类，楼层数据适配器;
	 * 
	 */
	private class FloorAdapter extends BaseAdapter {
		Context mContext;

		/**
		 * 默认构造函数;
		 * @param context			上下文;							
		 */
		FloorAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public int getCount() {
			// Reads the outer array at call time, so replacing mFloorDatas and calling
			// notifyDataSetChanged is enough to refresh the list; an empty array gives zero rows.
			return mFloorDatas.length;
		}

		@Override
		public Object getItem(int position) {
			return mFloorDatas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View currentView = null;
			ItemHolder holder = null;
			// Each row view is the holder's TextView itself, with the holder stored as its tag, so
			// a recycled view brings its holder back and no new TextView is made.
			if (convertView == null) {
				holder = new ItemHolder(mContext);
				currentView = holder.mTVFloorName;
				currentView.setTag(holder);
			} else {
				currentView = convertView;
				holder = (ItemHolder) currentView.getTag();
			}

			// Text and colour are set on every bind, recycled or not, because a reused row may
			// have shown another floor; the highlight follows mCurrentSelectedPosition at bind
			// time.
			String name = mFloorDatas[position].mName;
			name = name.toUpperCase();
			holder.mTVFloorName.setText(name);
			if (mCurrentSelectedPosition == position) {
				holder.mTVFloorName.setTextColor(mSelectedColor);
			} else {
				holder.mTVFloorName.setTextColor(mNormalColor);
			}
			return currentView;
		}
	}

	/**
	 * 内部类，单项楼层子View;
	 * 
	 */
	private class ItemHolder {
		TextView mTVFloorName;

		/**
		 * 默认构造函数;
		 * @param context			上下文;
		 */
		ItemHolder(Context context) {
			// Font and size come from mFontSize and mItemSize as they are when the row is created;
			// rows already made keep the old values when they are recycled.
			mTVFloorName = new TextView(context);
			mTVFloorName.setTextSize(mFontSize);
			mTVFloorName.setGravity(Gravity.CENTER);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(mItemSize, mItemSize);
			mTVFloorName.setLayoutParams(params);
		}
	}
	
	/**
	 * 切换楼层监听器，需要重写选择楼层的方法
	 * 
	 */
	public interface OnFMSwitchFloorComponentListener {
		/**
		 * 每个楼层被选中时执行的动作
		 * 
		 * @param groupId 楼层组ID
		 * @param fName 楼层名称
		 * 
		 * @return 返回一个布尔值，true 表示选中的item可以在ListView中显示；fasle 则不进行显示
		 */
		boolean onItemSelected(int groupId, String fName);
	}
	
	/** 楼层数据填充器;	 */
	private FloorAdapter mFloorAdapter;
	/** 楼层切换监听器;	*/
	private OnFMSwitchFloorComponentListener mListener;
	/** 楼层切换弹出框;	*/
	private PopupWindow mPopupWindow;
	/** 楼层切换列表;	*/
	private ListView mListView;

	/** 选中颜色;	*/
	private int mSelectedColor;
	/** 列表中非选中状态下的颜色;	*/
	private int mNormalColor;
	/** 设置列表中单个Item的大小;	*/
	private int mItemSize = 36;
	/** 设置ListView中可以同时显示的Items数量; 默认设置为4;*/
	private int mMaxItemCount = 4;
	/** 列表中字体的大小;	*/
	private float mFontSize = 15;

	/** 楼层列表展开状态;	*/
	private boolean mShowList = false;
	/** 列表中各个Item的数据;	*/
	private FloorData mFloorDatas[] = new FloorData[0];
	/** 当前选中项的序号;	*/
	private int mCurrentSelectedPosition = 0;

	/**
	 * 默认构造函数;
	 * @param context			上下文;						
	 */
	public FMSwitchFloorComponent(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * 构造函数;
	 * @param context			上下文;
	 * @param attrs				AttributeSet属性;
	 */
	public FMSwitchFloorComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 初始化控件数据;
	 * @param context			上下文;
	 * @return					无返回值;
	 */
	private void init(Context context) {
		mSelectedColor = Color.rgb(30, 130, 250);
		mNormalColor = Color.rgb(153, 153, 153);

		// The default 36 is in dp and is converted to pixels here, before initWindow reads
		// mItemSize for the popup width and divider inset; setSize makes the button that many
		// pixels square.
		this.mItemSize = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemSize);
		setSize(mItemSize);
		// A tap toggles the popup by mShowList rather than by the popup's own showing state.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mShowList) {
					close();
				} else {
					show();
				}
			}
		});
		setTextColor(mSelectedColor);
		// Goes through the override below, which only records mFontSize for list rows.
		setTextSize(mFontSize);
		initWindow(context);
	}
	
	/**
	 * 弹出窗口;
	 * @param context			上下文;
	 * @return					无返回值;
	 */
	private void initWindow(Context context) {
		mListView = new ListView(context);
		mListView.setId(ViewIdGenerator.generateViewId());
		mFloorAdapter = new FloorAdapter(context);
		mListView.setAdapter(mFloorAdapter);
		// Removes the default divider; it is replaced only if the divider image loads, and its
		// 1-pixel height is the extra pixel per gap that checkMaxItemCount adds.
		mListView.setDivider(null);
		mListView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		mListView.setFadingEdgeLength(0);
		mListView.setVerticalScrollBarEnabled(false);

		Drawable divider = getDrawable("pic/divider.png");
		// Inset of a quarter item on each side, e.g. 18 px for a 72 px item, so the divider line
		// is shorter than the row.
		int padding = mItemSize / 4;
		InsetDrawable insetDivider = new InsetDrawable(divider, padding, 0, padding, 0);
		if (divider != null) {
			mListView.setDivider(insetDivider);
			mListView.setDividerHeight(1);
		}

		Drawable bg = getDrawable("pic/button_bg.9.png");
		mListView.setBackgroundDrawable(bg);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// Tapping the row already selected does nothing and the listener is not called
				// again; while no listener is set, no tap changes the selection.
				if (mCurrentSelectedPosition == position) {
					return;
				}
				if (mListener != null) {
					FloorData fd = mFloorDatas[position];
					String name = fd.mName.toUpperCase();
					boolean ret = mListener.onItemSelected(fd.mGroupId, name);
					// Only an accepted choice moves the highlight and button text; a false return
					// leaves the old row highlighted.
					if (ret) {
						setText(name);
						mFloorAdapter.notifyDataSetChanged();
						mCurrentSelectedPosition = position;
					}
				}
			}
		});

		mPopupWindow = new PopupWindow(context);
		mPopupWindow.setWidth(mItemSize);
		mPopupWindow.setContentView(mListView);
		// Neither focusable nor outside-touchable, so this code dismisses the popup only in close,
		// reached by a button tap or a direct call.
		mPopupWindow.setFocusable(false);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	
	
	/**
	 * 关闭楼层切换框;
	 * @return					无返回值;
	 */
	public void close() {
		// mShowList is cleared even when the popup is not showing, so the next tap opens it.
		mShowList = false;
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}
	
	/**
	 * 展开楼层切换框;
	 * @return					无返回值;
	 */
	public void show() {
		mShowList = true;
		// Scrolls to the selected row whether or not the popup is already open; sizing and
		// placement happen only when it is not showing.
		mListView.setSelection(mCurrentSelectedPosition);
		if (mPopupWindow.isShowing()) {
			return;
		}
		checkMaxItemCount();
		// The negative offset lifts the popup above the button: with 72 px items, a 72 px button
		// and 3 floors, posY is -(72 + 216 + 20) = -308, and the 218 px list ends 18 px above the
		// button.
		int posY = - (getHeight() + Math.min(mMaxItemCount, mFloorDatas.length) * mItemSize + 20);
		mPopupWindow.showAsDropDown(this, 0, posY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and always takes mItemSize square, in place of the parent's
		// mSize-based measure.
		setMeasuredDimension(mItemSize, mItemSize);
	}	
	
	/**
	 * 设置选中项;
	 * @param position 	选中项显示在ListView中的序号(从上至下，从0开始计算)
	 * @return					无返回值;
	 */
	public void setSelected(int position) {
		// Rejects any index outside the array, including -1 from action and every index while the
		// array is empty; unlike a list tap, this does not call the listener.
		if (position > (mFloorDatas.length - 1) || position < 0) {
			return;
		}
		mCurrentSelectedPosition = position;
		mListView.setSelection(position);
		setText(mFloorDatas[position].getName().toUpperCase());
		mFloorAdapter.notifyDataSetChanged();
	}

	/**
	 * 获取选中项;
	 * @return				返回当前选中项对应的ListView中的序号(从上至下，从0开始计算)
	 */
	public int getSelectedPosition() {
		return mCurrentSelectedPosition;
	}

	/**
	 * 获取楼层数据;
	 * @return				返回FloorData 楼层数据数组
	 */
	public FloorData[] getFloorDatas() {
		// Returns the internal array itself, so writes to it change what the list shows after the
		// next refresh.
		return this.mFloorDatas;
	}

	/**
	 * 获取楼层数据;
	 * @param position			序号;	
	 * @return					楼层数据;
	 */
	public FloorData getFloorData(int position) {
		// No bounds check; an index outside the array throws ArrayIndexOutOfBoundsException.
		return mFloorDatas[position];
	}

	/***
	 * 设置选中颜色;
	 * @param selectedColor 选中项的颜色
	 */
	public void setSelectedColor(int selectedColor) {
		// Applies to rows bound after the next refresh; the button's own text colour set in init
		// is unchanged.
		this.mSelectedColor = selectedColor;
	}

	/***
	 * 设置非选中项颜色;
	 * @param normalColor 非选中项的颜色
	 */
	public void setNormalColor(int normalColor) {
		this.mNormalColor = normalColor;
	}	
	
	/**
	 * 设置列表中Item的大小;
	 * @param size	单位：像素，大小相同
	 * @return		无返回值;
	 */
	public void setItemSize(int size) {
		// Pixels; the button size and popup width set in init are not recomputed, only later list
		// sizing and new rows use the value.
		this.mItemSize = size;
	}	

	/**
	 * 设置列表中Item的大小;
	 * @param unit	计量单位，TypedValue.COMPLEX_UNIT_*
	 * @param size	大小
	 * @return		无返回值;
	 */
	public void setItemSize(int unit, int size) {
		// Converts size in the given TypedValue unit to pixels, e.g. 40 dp at density 2 gives 80.
		this.mItemSize = (int) FMDevice.applyDimension(unit, size);
	}
	
	@Override
	public void setTextSize(float size) {
		// Only stores the size for list rows created later; it is not passed on to TextView, so
		// the button text keeps its own size.
		this.mFontSize = size;
	}	

	/**
	 * 设置一个ListView中显示的最多Item个数
	 * 
	 * @param max 默认为4
	 */
	public void setMaxItemCount(int max) {
		// Read by checkMaxItemCount when the popup is next opened or the data is replaced; with
		// more floors than this, the list scrolls.
		this.mMaxItemCount = max;
	}

	/**
	 * 从地图数据FMMapInfo中读取楼层信息,更新UI界面
	 * 
	 * @param mapInfo 地图数据类
	 * @param groupId 当前需要显示的楼层组
	 */
	public void setFloorDataFromFMMapInfo(FMMapInfo mapInfo, int groupId) {
		ArrayList<FMGroupInfo> groups = mapInfo.getGroups();
		int count = groups.size();
		mFloorDatas = new FloorData[count];
		// Fills rows from the last group to the first, so groups [B1, F1, F2] become rows F2, F1,
		// B1, and F1 lands at row 1.
		for (int i = count - 1, j = 0; i >= 0; i--, j++) {
			FMGroupInfo group = groups.get(i);
			int curID = group.getGroupId();
			String groupName = group.getGroupName().toUpperCase();
			// If no group matches groupId, the previous selected index and button text stay as
			// they were.
			if (curID == groupId) {
				setText(groupName);
				mCurrentSelectedPosition = j;
				mListView.setSelection(j);
				mFloorAdapter.notifyDataSetChanged();
			}
			mFloorDatas[j] = new FloorData(curID, groupName);
		}
		// Resizes the list for the new row count and redraws the rows.
		updateData();
	}
	
	/**
	 * 根据楼层数据，更新列表;
	 */
	private void updateData() {
		checkMaxItemCount();
		mFloorAdapter.notifyDataSetChanged();
	}

	/**
	 * 检查列表高度是否超过最大限制
	 */
	private void checkMaxItemCount() {
		// Caps the visible rows at the floor count without changing mMaxItemCount.
		int count = mMaxItemCount;
		if (count > mFloorDatas.length) {
			count = mFloorDatas.length;
		}
		ViewGroup.LayoutParams params = mListView.getLayoutParams();
		// Rows plus one pixel for each divider between them, e.g. 3 rows of 72 px give 218.
		int height = count * mItemSize + (count - 1);
		// Before the list is attached it has no layout params, so they are created; after that
		// they are changed in place.
		if (params == null) {
			params = new ViewGroup.LayoutParams(mItemSize, height);
			mListView.setLayoutParams(params);
		} else {
			params.width = mItemSize;
			params.height = height;
		}
		mPopupWindow.setHeight(height);
		mListView.requestLayout();
	}

	/**
	 * 从地图资源管理器FMResourceManager中获取Drawable
	 * 
	 * @param name Drawable名称
	 * @return 返回对应名称Drawable
	 */
	private Drawable getDrawable(String name) {
		Drawable drawable = null;
		try {
			// Any exception is logged and null is returned, so callers must handle a null
			// drawable.
			drawable = FMMapSDK.getFMResourceManager().getDrawable(name);
		} catch (Exception e) {
			FMLog.le("getDrawable", e.getMessage());
		}
		return drawable;
	}

	/**
	 * 设置楼层切换监听
	 * 
	 * @param listener {@link OnFMSwitchFloorComponentListener}
	 */
	public void setOnFMSwitchFloorComponentListener(OnFMSwitchFloorComponentListener listener) {
		mListener = listener;
	}

	@Override
	public void action(byte event, FMMap fmMap) {
		// 事件为1时，按地图焦点楼层同步列表选择项
		if (event == 1) {
			// The row is the one holding the focused group id; an unknown id gives -1, which
			// setSelected ignores.
			int groupId = fmMap.getFocusGroupId();
			// The loop does not stop at a match, so with duplicate group ids the last matching row
			// wins.
			int position = -1;
			for (int i = 0; i < mFloorDatas.length; i++) {
				if (mFloorDatas[i].mGroupId == groupId) {
					position = i;
				}
			}
			// Skips the update when that row is already selected, so the button text is not set
			// again.
			if (mCurrentSelectedPosition != position) {
				setSelected(position);
			}
		}
	}
}
