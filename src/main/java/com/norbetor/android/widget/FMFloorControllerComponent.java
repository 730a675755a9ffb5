/*
 * Builds a vertical floor picker from child views: a mode toggle icon, a short divider line, an up
 * arrow, a scrolling list of floor names and a down arrow, stacked with RelativeLayout BELOW
 * rules. Floor rows come from setFloorDataFromFMMapInfo and are held in mFloorDatas, while the
 * map's focus reaches them through action and setSelectedByGroupId. FloorAdapter draws every row
 * and colors the one at mCurrentSelectedPosition. A tap on the toggle or on a row changes nothing
 * unless a listener is set, and a row tap moves the selection only when the listener accepts it.
 * Scrolling and selection call dealHasItemFlag to gray the arrows at the list ends, and updateData
 * sizes the list to the visible row count.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMGroupInfo;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapInfo;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * FMFloorControllerComponent为室内场景楼层控制器控件
 */
public class FMFloorControllerComponent extends RelativeLayout implements FMObserver {
    /**
     * 表示楼层显示模式的枚举类
     * <p>
     * <b> SINGLE:表示楼层数据模式为单层<br>
     * MULTIPLE:表示楼层数据模式为多层<br> </b>
     */
    public enum FMFloorMode {
        /**
         * action picks MULTIPLE whenever the map displays any number of groups other than exactly
         * one.
         */
        SINGLE, MULTIPLE
    }

    /**
     * 接收FloorControllerComponent组件拾取层事件接口
     */
    public interface OnFMFloorControllerComponentListener {
        /**
         * 响应组件楼层切换事件
         *
         * @param floorMode 楼层模式(单层/多层)
         */
        void onSwitchFloorMode(View v, FMFloorMode floorMode);

        /**
         * 响应组件楼层项选择事件
         *
         * @param groupId 楼层组Id
         * @return true拾取规则允许, 控件选中态改变. false 拾取规则不允许, 控件选中态不改变
         */
        boolean onItemSelected(int groupId, String floorName);
    }

    /**
     * Holds one list row: the group id handed to the listener and the shown name, which
     * setFloorDataFromFMMapInfo stores already uppercased.
     */
    public class FloorData {
        private int mGroupId;
        private String mName;

        public FloorData(int gid, String name) {
            mGroupId = gid;
            mName = name;
        }

        public int getGroupId() {
            return mGroupId;
        }

        public String getName() {
            return mName;
        }
    }

    private ImageView mMultiFloorController;
    private ListView mListView;
    /**
     * Reads the outer mFloorDatas, mCurrentSelectedPosition and colors directly, so it must be
     * told with notifyDataSetChanged after any of them change.
     */
    private FloorAdapter mFloorAdapter;
    private ImageView mSharpTop;
    private ImageView mSharpBottom;
    private OnFMFloorControllerComponentListener mListener;

    /**
     * Upper bound on visible rows; checkMaxItemCount caps the shown rows at the floor count
     * without changing this value.
     */
    private int mMaxItemCount = 5;
    /**
     * Width and height start in dp and hold pixels once init has run; setItemSize also stores
     * pixels.
     */
    private int mItemWidth = 36;//dp
    private int mItemHeight = 36;//dp
    /**
     * Passed to TextView.setTextSize, which reads the value as sp.
     */
    private float mFontSize = 15;//sp
    private int mSelectedColor;
    private int mNormalColor;
    /**
     * Converted to pixels in init by multiplying by device density.
     */
    private int mSharpMarginTopAndBottom = 5;//dp

    /**
     * Starts as an empty array rather than null, so the adapter count and the range checks work
     * before any data arrives.
     */
    private FloorData[] mFloorDatas = new FloorData[0];
    private FMFloorMode mFloorMode = FMFloorMode.SINGLE;

    /**
     * Each arrow has a normal and a gray image that dealHasItemFlag swaps; any of them can be null
     * when its resource fails to load, and then that swap is skipped.
     */
    private Drawable mTopNormalDrawable;
    private Drawable mTopGrayDrawable;
    private Drawable mBottomNormalDrawable;
    private Drawable mBottomGrayDrawable;
    /**
     * Row index into mFloorDatas, not a group id.
     */
    private int mCurrentSelectedPosition = 0;

    /**
     * Each row is a single TextView, and its size and font are read when the holder is built, so
     * later setTextSize or setItemSize calls reach only rows created afterwards.
     */
    private class ItemHolder {
        TextView mTVFloorName;


        ItemHolder(Context context) {
            mTVFloorName = new TextView(context);
            mTVFloorName.setTextSize(mFontSize);
            mTVFloorName.setGravity(Gravity.CENTER);
            AbsListView.LayoutParams rlp = new AbsListView.LayoutParams(mItemWidth, mItemHeight);
            mTVFloorName.setLayoutParams(rlp);
        }
    }

    private class FloorAdapter extends BaseAdapter {

        Context mContext;

        FloorAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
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
            View view = null;
            ItemHolder mItemHolder;
            // A fresh row stores its holder as the view tag, and a recycled row gets its holder
            // back from that tag.
            if (null == convertView) {
                mItemHolder = new ItemHolder(mContext);
                view = mItemHolder.mTVFloorName;
                view.setTag(mItemHolder);
            } else {
                view = convertView;
                mItemHolder = (ItemHolder) view.getTag();
            }

            // Uppercased again here, so names placed in mFloorDatas by other means still show in
            // capitals.
            mItemHolder.mTVFloorName.setText(mFloorDatas[position].mName.toUpperCase());
            // Only the selected row gets mSelectedColor, and every other row is reset to
            // mNormalColor, because recycled views keep their old color.
            if (mCurrentSelectedPosition == position) {
                mItemHolder.mTVFloorName.setTextColor(mSelectedColor);
            } else {
                mItemHolder.mTVFloorName.setTextColor(mNormalColor);
            }

            return view;
        }

    }

    public FMFloorControllerComponent(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in init; attrs is passed only to the superclass.
     */
    public FMFloorControllerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        setGravity(RelativeLayout.CENTER_HORIZONTAL);

        mSelectedColor = Color.rgb(30, 130, 250);
        mNormalColor = Color.rgb(153, 153, 153);

        //为整个控件添加背景
        setBackgroundDrawable(getDrawable("pic/button_bg.9.png"));

        //转换为PX
        mItemWidth = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemWidth);
        mItemHeight = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemHeight);
        // Scales by density directly, e.g. 5dp at density 2.0 gives a 10px margin.
        mSharpMarginTopAndBottom = (int) (mSharpMarginTopAndBottom * FMDevice.getDeviceDensity());

        //添加多楼层(单/多)楼层控制器
        mMultiFloorController = new ImageView(context);
        mMultiFloorController.setId(ViewIdGenerator.generateViewId());

        mMultiFloorController.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener the toggle ignores taps and the mode stays the same.
                if (null != mListener) {
                    if (mFloorMode == FMFloorMode.SINGLE) {
                        mFloorMode = FMFloorMode.MULTIPLE;
                    } else {
                        mFloorMode = FMFloorMode.SINGLE;
                    }
                    // The icon is switched before the listener hears of the new mode.
                    setMultiFloorControllerDrawable(mFloorMode);
                    mListener.onSwitchFloorMode(v, mFloorMode);
                }
            }

        });

        Drawable layerSingleDrawable = getDrawable("pic/layer_single.png");
        if (layerSingleDrawable != null) {
            mMultiFloorController.setImageDrawable(layerSingleDrawable);
        }

        // Pads the toggle icon by 6dp on every side inside its item-sized cell.
        int padding = (int) (FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6));
        mMultiFloorController.setPadding(padding, padding, padding, padding);

        //添加可变楼层列表(此处列表高度不定)
        mListView = new ListView(context);
        mListView.setId(ViewIdGenerator.generateViewId());
        mFloorAdapter = new FloorAdapter(context);
        mListView.setAdapter(mFloorAdapter);
        // The default divider is cleared first, and an image divider is set only when its resource
        // loads.
        mListView.setDivider(null);
        mListView.setCacheColorHint(Color.argb(0, 0, 0, 0));
        mListView.setFadingEdgeLength(0);
        mListView.setVerticalScrollBarEnabled(false);

        Drawable dividerDrawable = getDrawable("pic/divider.png");

        // Insets the divider a quarter of the item width on each side, e.g. a 72px item gives 18px
        // insets and a 36px line.
        int sideOffset = mItemWidth / 4;
        InsetDrawable insetDrawable = new InsetDrawable(dividerDrawable, sideOffset, 0, sideOffset, 0);
        if (dividerDrawable != null) {
            mListView.setDivider(insetDrawable);
            mListView.setDividerHeight(1);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap on the row that is already selected returns without calling the listener
                // or refreshing the arrows.
                if (mCurrentSelectedPosition == position) {
                    return;
                }

                // The selection moves only when a listener exists and returns true for the row's
                // group id and name.
                if (null != mListener) {
                    FloorData floorData = mFloorDatas[position];
                    if (mListener.onItemSelected(floorData.mGroupId, floorData.mName)) {
                        mFloorAdapter.notifyDataSetChanged();
                        mCurrentSelectedPosition = position;
                    }
                }
                // Arrow state is refreshed even when the listener refuses the change.
                dealHasItemFlag();
            }
        });

        // Every scroll callback recomputes the arrow images from the current visible range.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                dealHasItemFlag();
            }
        });


        // 添加上下标志图标
        mSharpTop = new ImageView(context);
        mSharpTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mSharpTop.setId(ViewIdGenerator.generateViewId());

        mTopNormalDrawable = getDrawable("pic/arrow_top_normal.png");
        mTopGrayDrawable = getDrawable("pic/arrow_top_gray.png");
        if (null != mTopNormalDrawable) {
            mSharpTop.setImageDrawable(mTopNormalDrawable);
        }

        mSharpBottom = new ImageView(context);
        mSharpBottom.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        mBottomNormalDrawable = getDrawable("pic/arrow_bottom_normal.png");
        mBottomGrayDrawable = getDrawable("pic/arrow_bottom_gray.png");
        if (null != mBottomNormalDrawable) {
            mSharpBottom.setImageDrawable(mBottomNormalDrawable);
        }

        // The whole control is one item wide and as tall as its stacked children.
        setLayoutParams(new LayoutParams(mItemWidth, LayoutParams.WRAP_CONTENT));

        //楼层数据控制器 和 左右分割线
        LayoutParams llp = new LayoutParams(mItemWidth, mItemHeight);
        addView(mMultiFloorController, llp);

        // A half-width, 1px line centered under the toggle separates it from the list.
        llp = new LayoutParams(mItemWidth / 2, 1);
        ImageView lineView = new ImageView(context);
        lineView.setId(ViewIdGenerator.generateViewId());
        lineView.setBackgroundDrawable(getDrawable("pic/divider.png"));
        llp.addRule(CENTER_HORIZONTAL);
        llp.addRule(RelativeLayout.BELOW, mMultiFloorController.getId());
        addView(lineView, llp);


        //three parts vertical layout
        llp = new LayoutParams(mItemWidth / 4, mItemWidth / 4);
        llp.topMargin = mSharpMarginTopAndBottom;
        llp.bottomMargin = mSharpMarginTopAndBottom;
        llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llp.addRule(RelativeLayout.BELOW, lineView.getId());
        addView(mSharpTop, llp);

        // The list starts with zero height and stays hidden until checkMaxItemCount sets its
        // height from the floor count.
        llp = new LayoutParams(mItemWidth, 0);
        llp.addRule(CENTER_HORIZONTAL);
        llp.addRule(RelativeLayout.BELOW, mSharpTop.getId());
        addView(mListView, llp);

        llp = new LayoutParams(mItemWidth / 4, mItemWidth / 4);
        llp.topMargin = mSharpMarginTopAndBottom;
        llp.bottomMargin = mSharpMarginTopAndBottom;
        llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llp.addRule(RelativeLayout.BELOW, mListView.getId());
        addView(mSharpBottom, llp);
    }

    /**
     * Grays the up arrow when row 0 is visible and the down arrow when the last row is visible,
     * restoring the normal images otherwise.
     */
    private void dealHasItemFlag() {
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();

        //在此事件中实现设定上下标志灰色显示(在顶部和在底部)
        if (firstVisiblePosition == 0) {
            // The identity check skips setting an image that is already shown.
            if ((null != mTopGrayDrawable && mTopGrayDrawable != mSharpTop.getDrawable())) {
                mSharpTop.setImageDrawable(mTopGrayDrawable);
            }
        } else {
            if ((null != mTopNormalDrawable && mTopNormalDrawable != mSharpTop.getDrawable())) {
                mSharpTop.setImageDrawable(mTopNormalDrawable);
            }
        }

        // Requiring a position above 0 means a single-floor list, whose last visible position is
        // 0, keeps the normal down arrow.
        if (lastVisiblePosition > 0 && lastVisiblePosition == (mFloorDatas.length - 1)) {
            if ((null != mBottomGrayDrawable && mBottomGrayDrawable != mSharpBottom.getDrawable())) {
                mSharpBottom.setImageDrawable(mBottomGrayDrawable);
            }
        } else {
            if ((null != mBottomNormalDrawable && mBottomNormalDrawable != mSharpBottom.getDrawable())) {
                mSharpBottom.setImageDrawable(mBottomNormalDrawable);
            }
        }
    }

    /**
     * 设置控件中楼层被选中项
     * 
     * @param position 被选中项的位置
     */
    public void setSelected(int position) {
        // Rejects any index outside mFloorDatas; with no floors, length - 1 is -1, so every
        // position is rejected.
        if (position > mFloorDatas.length - 1 || position < 0) {
            return;
        }
        // State is set before updateData redraws the rows, then the list scrolls to the row and
        // the arrows follow the new visible range.
        mCurrentSelectedPosition = position;
        updateData();
        mListView.setSelection(position);
        dealHasItemFlag();
    }

    /**
     * 获取控件中选中项
     * 
     * @return 选中项位置
     */
    public int getSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    /**
     * 获取控件中所用楼层数据
     * 
     * @return 楼层信息集合
     */
    public FloorData[] getFloorDatas() {
        // Returns the field itself, so writing into the array changes what the rows show after the
        // next redraw.
        return mFloorDatas;
    }

    /**
     * 通过控件获取楼层具体项
     * 
     * @param index 楼层项位置
     * @return 当前楼层项的信息
     */
    public FloorData getFloorData(int index) {
        // No range check here: an index outside the array throws ArrayIndexOutOfBoundsException.
        return mFloorDatas[index];
    }

    /**
     * 设置楼层多层模式模式, 可能根据此模式更改当前组控制器(即可点击控件的图标)图片
     * 
     * @param mode 多层模式
     * @see FMFloorMode
     */
    public void setFloorMode(FMFloorMode mode) {
        // The field is assigned first because setMultiFloorControllerDrawable reads mFloorMode,
        // not its argument.
        mFloorMode = mode;
        setMultiFloorControllerDrawable(mode);
    }

    /**
     * 设置被选中楼层项的字体颜色
     * 
     * @param color 颜色值
     */
    public void setSelectedColor(int color) {
        // Nothing is redrawn here; the new color shows when the adapter next rebuilds its rows.
        mSelectedColor = color;
    }

    /**
     * 设置未被选中楼层项的字体颜色
     * 
     * @param color 颜色值
     */
    public void setNormalColor(int color) {
        mNormalColor = color;
    }

    /**
     * 设置组控制器(即控件中可点击的图标)为自定义的Bitmap
     * 
     * @param bitmap 当前控制器的图标
     */
    public void setMultiFloorControllerImageIcon(Bitmap bitmap) {
        mMultiFloorController.setImageBitmap(bitmap);
    }

    /**
     * 设置单元格的大小
     * 
     * @param width 楼层项宽度
     * @param height 楼层项高度
     */
    public void setItemSize(int width, int height) {
        // Values are taken as pixels, and the list picks them up on the next updateData run from
        // setSelected or setFloorDataFromFMMapInfo.
        mItemWidth = width;
        mItemHeight = height;
        requestLayout();
    }

    /**
     * 设置单元格的大小
     * 
     * @param unit 单位值
     * @param width 楼层项宽度
     * @param height 楼层项高度
     */
    public void setItemSize(int unit, int width, int height) {
        // unit is a TypedValue complex unit such as COMPLEX_UNIT_DIP, and each size is converted
        // to pixels before it is stored.
        mItemWidth = (int) FMDevice.applyDimension(unit, width);
        mItemHeight = (int) FMDevice.applyDimension(unit, height);
        requestLayout();
    }

    /**
     * 设置字体尺寸大小
     * 
     * @param fontSize 字体尺寸大小
     */
    public void setTextSize(float fontSize) {
        mFontSize = fontSize;
    }

    /**
     * 设置最大显示项数
     * 
     * @param maxCount 最大显示项数
     */
    public void setMaxItemCount(int maxCount) {
        // Takes effect the next time checkMaxItemCount runs, through setSelected or
        // setFloorDataFromFMMapInfo.
        mMaxItemCount = maxCount;
    }

    /**
     * 设置使用的FMMapInfo此控件数据
     * 
     * @param info 地图加载包裹类
     * @param focusGroupId 当前配置数据中组ID
     */
    public void setFloorDataFromFMMapInfo(FMMapInfo info, int focusGroupId) {
        // Replaces all rows with the map's groups in reverse order, so the last group in the list
        // becomes the top row.
        ArrayList<FMGroupInfo> groupInfos = info.getGroups();
        mFloorDatas = new FloorData[groupInfos.size()];
        int index = 0;
        // i walks backward while index walks forward, e.g. groups B1, F1, F2 become rows F2, F1,
        // B1, and focus on F1 (i = 1) selects index 1.
        for (int i = mFloorDatas.length - 1; i >= 0; --i) {
            int gid = groupInfos.get(i).getGroupId();
            String name = groupInfos.get(i).getGroupName().toUpperCase();//全部转换为大写
            // If no group matches focusGroupId, mCurrentSelectedPosition keeps its old value,
            // which may no longer point at the row it used to.
            if (gid == focusGroupId) {
                mCurrentSelectedPosition = index;
                mListView.setSelection(index);
                mFloorAdapter.notifyDataSetChanged();
            }
            mFloorDatas[index++] = new FloorData(gid, name);
        }
        // Resizes the list for the new floor count and redraws all rows.
        updateData();
    }

    /**
     * Shared step after any data or selection change: resize the list first, then redraw the rows.
     */
    private void updateData() {
        checkMaxItemCount();
        mFloorAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the icon for the current mFloorMode and keeps the old image when loading fails.
     */
    private void setMultiFloorControllerDrawable(FMFloorMode mode) {
        Drawable drawable = null;
        if (mFloorMode == FMFloorMode.MULTIPLE) {
            drawable = getDrawable("pic/layer_multi.png");
        } else {
            drawable = getDrawable("pic/layer_single.png");
        }

        if (drawable != null) {
            mMultiFloorController.setImageDrawable(drawable);
        }

    }

    /**
     * Caps the visible rows at the floor count, e.g. 3 floors with a maximum of 5 gives a list 3
     * rows tall.
     */
    private void checkMaxItemCount() {
        // 最大显示项数不超过楼层数
        int visibleCount = Math.min(mMaxItemCount, mFloorDatas.length);

        mListView.getLayoutParams().width = mItemWidth;
        // List height shows exactly visibleCount rows, e.g. 5 * 72px = 360px; extra floors
        // scroll.
        mListView.getLayoutParams().height = visibleCount * mItemHeight;
        requestLayout();
    }

    /**
     * Any failure while loading a resource is logged and turned into null, and every caller checks
     * for null before using the result.
     */
    private Drawable getDrawable(String path) {
        Drawable drawable = null;
        try {
            drawable = FMMapSDK.getFMResourceManager().getDrawable(path);
        } catch (Exception e) {
            FMLog.le("getDrawable", e.getMessage());
        }
        return drawable;
    }

    /**
     * 设置FloorControllerComponent监听
     * 
     * @see OnFMFloorControllerComponentListener
     */
    public void setOnFMFloorControllerComponentListener(OnFMFloorControllerComponentListener listener) {
        // Passing null turns off toggle and row taps again.
        mListener = listener;
    }

    @Override
    public void action(byte action, FMMap FMMap) {
        // Only action code 1 is handled, and every other code is ignored.
        switch (action) {
            case 1: {
                boolean multi = FMMap.getDisplayGroupIds().length == 1 ? false : true;
                if (multi) {
                    setFloorMode(FMFloorMode.MULTIPLE);
                } else {
                    setFloorMode(FMFloorMode.SINGLE);
                }
                //设置楼层选择焦点
                setSelectedByGroupId(FMMap.getFocusGroupId());
            }
            default:
                break;
        }
    }
    
    void setSelectedByGroupId(int groupId) {
        // Maps a group id to the row holding it in mFloorDatas; an unknown id gives -1, which
        // setSelected ignores.
        int position = -1;
        for (int i = 0; i < mFloorDatas.length; i++) {
            if (mFloorDatas[i].mGroupId == groupId) {
                position = i;
                break;
            }
        }
        // Skipping a position equal to the current one avoids a redundant redraw and scroll.
        if (position != mCurrentSelectedPosition) {
            setSelected(position);
        }
    }
}
