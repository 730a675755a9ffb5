/*
 * Shows a placeholder for empty or failed content, made of an image, a title, a body text and two
 * action buttons, one normal and one large. Its look can come from XML attributes read through
 * AttrHolder at construction, from chained setters, from the preset style methods, or from State
 * objects registered with addState and applied with changedState. The id given to changedState
 * becomes the current state. That state is passed to the OnViewClickListener, together with a
 * view-type id, whenever a registered child or the root is tapped. The text setters hide their
 * child when given null or resource 0, and setEmptyImage hides the image for 0.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import cn.aldevia.base.R;
import cn.aldevia.base.utils.CommonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonEmptyView extends FrameLayout implements View.OnClickListener {

    // 普通数据类视图的默认UI状态
    public static final int STATE_DEFAULT_UNKNOWN = -1;
    /**
     * State ids sit just below Integer.MAX_VALUE. STATE_DEFAULT_UNKNOWN (-1) is not part of
     * ViewState and is what getCurrentState returns until a changedState call succeeds.
     */
    public static final int STATE_DEFAULT_NO_ACTION = Integer.MAX_VALUE - 2;
    public static final int STATE_DEFAULT_NORMAL_ACTION = Integer.MAX_VALUE - 0;
    public static final int STATE_DEFAULT_LARGE_ACTION = Integer.MAX_VALUE - 1;
    public static final int STATE_DEFAULT_RELOAD = Integer.MAX_VALUE - 3;
    public static final int STATE_DEFAULT_TIP = Integer.MAX_VALUE - 4;

    // 可重载自己的View的ID，表示空内容视图
    public static final int VIEW_ROOT = 0;
    // 可重载自己的View的ID，表示普通事件
    public static final int VIEW_ACTION = 1;
    // 可重载自己的View的ID，表示带图标的重点群体事件
    public static final int VIEW_LARGE_ACTION = 2;
    // 可重载自己的View的ID，表示图片
    public static final int VIEW_IMAGE = 3;

    /**
     * Updated only by changedState, and only when a State is registered for the id; it is reported
     * with every click.
     */
    private int mViewState;
    TextView mTvTitle;
    TextView mTvText;
    ImageView mIvImg;
    CommonIconButton mBtnAction;
    CommonIconButton mBtnLargeAction;
    /**
     * Stays null until the first addState; changedState checks for this.
     */
    private SparseArray<State> mStateArr;
    private View mRootView;
    private OnViewClickListener mListener;

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // init view
        LayoutInflater inflater = LayoutInflater.from(context);

        // add to CommonEmptyView
        View view = inflater
                .inflate(R.layout.layout_common_empty, this, false);
        // The inflated content spans the width, wraps its height and is centred vertically inside
        // this frame.
        FrameLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(view, lp);

        // find views
        mIvImg = (ImageView) findViewById(R.id.iv_common_empty_img);
        mTvTitle = (TextView) findViewById(R.id.tv_common_empty_title);
        mTvText = (TextView) findViewById(R.id.tv_common_empty_text);
        mBtnAction = (CommonIconButton) findViewById(R.id.btn_common_empty_action);
        mBtnLargeAction = (CommonIconButton) findViewById(R.id.btn_common_empty_large_action);

        // init state
        mRootView = this;
        // The root is this view itself, so registering VIEW_ROOT makes the whole area clickable.
        mViewState = STATE_DEFAULT_UNKNOWN;

        // init attributes
        TypedArray typedArray = null;

        // Attributes are read only when inflated from XML; otherwise the children keep the
        // defaults from the inflated layout.
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);

            //set empty image
            Drawable emptyImageRes = typedArray.getDrawable(R.styleable.CommonEmptyView_img_res);
            // The image is shown unless the attribute turns it off; with no image attribute, the
            // built-in empty image is used.
            boolean imageVisibility = typedArray.getBoolean(R.styleable.CommonEmptyView_visibility_empty_img, true);
            mIvImg.setVisibility(imageVisibility ? View.VISIBLE : View.GONE);
            if (emptyImageRes != null) {
                mIvImg.setImageDrawable(emptyImageRes);
            } else {
                mIvImg.setImageResource(R.drawable.img_common_empty);
            }

            // init all views
            for (int type = 0; type < 4; type++) {
                // The loop index uses AttrHolder's own numbering (0 title, 1 text, 2 action, 3
                // large action), which is not the public VIEW_* numbering.
                AttrHolder attrHolder = new AttrHolder(type);
                attrHolder.loadStyleableAttrs(typedArray);
                attrHolder.setView();
            }

            // Recycled only after all four holders have read from it.
            typedArray.recycle();
        }

        mBtnAction.setDisableDecorateDrawable(true);
        // Only the two action buttons report clicks by default; the root and the image must be
        // registered with registerClickView.
        registerClickView(VIEW_ACTION, VIEW_LARGE_ACTION);

    }

    /**
     * CommonEmptyView置成指定显示与隐藏状态
     *
     * @param visibility {@link View#VISIBLE}，{@link View#INVISIBLE}，{@link View#GONE}
     */
    public CommonEmptyView setEmptyViewVisibility(@Visibility int visibility) {
        setVisibility(visibility);
        return this;
    }

    /**
     * 设置空内容 图标
     *
     * @param emptyImageRes 图标资源id
     */
    public CommonEmptyView setEmptyImage(int emptyImageRes) {
        // Resource 0 hides the image; any other id shows it.
        mIvImg.setVisibility(emptyImageRes == 0 ? GONE : VISIBLE);
        mIvImg.setImageResource(emptyImageRes);
        return this;
    }

    /**
     * Unlike setEmptyImage, this leaves the image's visibility unchanged.
     */
    public CommonEmptyView setEmptyImageMipmap(@DrawableRes int emptyImageRes) {
        mIvImg.setImageResource(emptyImageRes);
        return this;
    }

    /**
     * 设置空内容文本
     *
     * @param emptyText 资源id。null: 隐藏文本控件
     */
    public CommonEmptyView setEmptyText(@StringRes int emptyText) {
        // Resource 0 becomes null, which hides the text view through the String overload.
        return setEmptyText(emptyText == 0 ? null : CommonUtil.getString(emptyText));
    }

    /**
     * 设置空内容文本
     *
     * @param emptyText 文本。null: 隐藏文本控件
     */
    public CommonEmptyView setEmptyText(String emptyText) {
        // Visibility follows null only; an empty string keeps the view visible but blank.
        mTvText.setVisibility(emptyText == null ? GONE : VISIBLE);
        mTvText.setText(emptyText);
        return this;
    }

    /**
     * 设置空内容文本颜色
     *
     * @param color 色值
     */
    public CommonEmptyView setEmptyTextColor(@ColorInt int color) {
        mTvText.setTextColor(color);
        return this;
    }

    /**
     * 设置空内容标题
     *
     * @param emptyTitle 资源id。null: 隐藏标题控件
     */
    public CommonEmptyView setEmptyTitle(@StringRes int emptyTitle) {
        return setEmptyTitle(emptyTitle == 0 ? null : CommonUtil.getString(emptyTitle));
    }

    /**
     * 设置空内容标题
     *
     * @param emptyTitle 文本。null: 隐藏标题控件
     */
    public CommonEmptyView setEmptyTitle(String emptyTitle) {
        mTvTitle.setVisibility(emptyTitle == null ? GONE : VISIBLE);
        mTvTitle.setText(emptyTitle);
        return this;
    }

    /**
     * 设置动作按钮文字
     *
     * @param actionText 文字资源id，null: 隐藏按钮
     */
    public CommonEmptyView setActionText(@StringRes int actionText) {
        return setActionText(actionText == 0 ? null : CommonUtil.getString(actionText));
    }

    /**
     * 设置动作按钮文字
     *
     * @param actionText 文字，null: 隐藏按钮
     */
    public CommonEmptyView setActionText(String actionText) {
        // null hides the button; any other string, even an empty one, shows it.
        mBtnAction.setVisibility(actionText == null ? GONE : VISIBLE);
        mBtnAction.setText(actionText);
        return this;
    }

    /**
     * 设置带图标的重点群体动作按钮文字
     *
     * @param largeActionText 文字，null: 隐藏按钮
     */
    public CommonEmptyView setLargeActionText(String largeActionText) {
        mBtnLargeAction.setVisibility(largeActionText == null ? GONE : VISIBLE);
        mBtnLargeAction.setText(largeActionText);
        return this;
    }

    /**
     * 设置带图标的重点群体动作按钮文字
     *
     * @param largeAction 文字资源id，null: 隐藏按钮
     */
    public CommonEmptyView setLargeActionText(@StringRes int largeAction) {
        return setLargeActionText(largeAction == 0 ? null : CommonUtil.getString(largeAction));
    }

    /**
     * 设置动作按钮实体风格
     */
    public CommonEmptyView setActionDarkStyle() {
        // Dark means a solid button, which is also re-enabled; light means a stroked outline.
        setButtonStyle(mBtnAction, true);
        return this;
    }

    /**
     * 设置动作按钮空心风格
     */
    public CommonEmptyView setActionLightStyle() {
        setButtonStyle(mBtnAction, false);
        return this;
    }

    /**
     * 设置带图标的重点群体动作按钮实体风格
     */
    public CommonEmptyView setLargeActionDarkStyle() {
        setButtonStyle(mBtnLargeAction, true);
        return this;
    }

    /**
     * 设置带图表的重点群体动作按钮空心风格
     */
    public CommonEmptyView setLargeActionLightStyle() {
        setButtonStyle(mBtnLargeAction, false);
        return this;
    }

    /**
     * 设置空内容图片隐藏与显示
     *
     * @param visibility {@link View#VISIBLE}，{@link View#INVISIBLE}，{@link View#GONE}
     */
    public CommonEmptyView setEmptyImageVisibility(@Visibility int visibility) {
        mIvImg.setVisibility(visibility);
        return this;
    }

    /**
     * 设置空内容文本隐藏与显示
     *
     * @param visibility {@link View#VISIBLE}，{@link View#INVISIBLE}，{@link View#GONE}
     */
    public CommonEmptyView setEmptyTextVisibility(@Visibility int visibility) {
        mTvText.setVisibility(visibility);
        return this;
    }

    /**
     * 设置空内容标题隐藏与显示
     *
     * @param visibility {@link View#VISIBLE}，{@link View#INVISIBLE}，{@link View#GONE}
     */
    public CommonEmptyView setEmptyTitleVisiblity(@Visibility int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    /**
     * 设置动作按标题隐藏与显示
     *
     * @param visibility {@link View#VISIBLE}，{@link View#INVISIBLE}，{@link View#GONE}
     */
    public CommonEmptyView setActionVisibility(@Visibility int visibility) {
        mBtnAction.setVisibility(visibility);
        return this;
    }

    /**
     * 设置带图标的重点群体动作按钮隐藏与显示
     *
     * @param visibility {@link View#VISIBLE}，{@link View#INVISIBLE}，{@link View#GONE}
     */
    public CommonEmptyView setLargetActionVisibility(@Visibility int visibility) {
        mBtnLargeAction.setVisibility(visibility);
        return this;
    }

    /**
     * 添加UI状态
     *
     * @param state 状态ID
     * @param data  数据
     */
    public CommonEmptyView addState(@ViewState int state, State data) {
        // Allocated lazily with room for five entries, one per predefined state.
        if (mStateArr == null) {
            mStateArr = new SparseArray<>(5);
        }
        // Adding again under the same id replaces the earlier State.
        mStateArr.put(state, data);
        return this;
    }

    /**
     * 改变UI状态
     *
     * @param viewState 状态id
     */
    public CommonEmptyView changedState(@ViewState int viewState) {
        // An id with no registered State is ignored: neither the UI nor the current state changes.
        if (mStateArr != null) {
            State state = mStateArr.get(viewState);
            if (state != null) {
                this.mViewState = viewState;
                setState(state);
            }
        }
        return this;
    }

    /**
     * 返回当前CommonEmptyView的UI状态
     */
    public
    @ViewState
    int getCurrentState() {
        return mViewState;
    }

    private CommonEmptyView setState(State state) {
        // Applies every field of the State and re-registers both action buttons. An earlier
        // unregisterClickView on those buttons is therefore undone on each state change.
        setEmptyTitle(state.mEmptyTitle)
                .setEmptyText(state.mEmptyText)
                .setEmptyImage(state.mImgRes)
                .registerClickView(VIEW_ACTION)
                .registerClickView(VIEW_LARGE_ACTION);
        // Only one of the two buttons carries the action text; the other is hidden. A null
        // mActionText hides the chosen button as well.
        if (state.mLargeAction) { //带图标的重点群体按钮
            setLargeActionText(state.mActionText);
            setActionVisibility(GONE);
        } else {
            setActionText(state.mActionText);
            setLargetActionVisibility(GONE);
        }
        // Both buttons get the same style, including the hidden one, so switching to a state with
        // the other button type shows the matching style.
        if (state.mStyle == State.STYLE_DARK) {
            setActionDarkStyle()
                    .setLargeActionDarkStyle();
        } else {
            setActionLightStyle()
                    .setLargeActionLightStyle();
        }
        return this;
    }

    /**
     * Returns this view instead of the top of the window's view hierarchy.
     */
    public
    @Override
    View getRootView() {
        return mRootView;
    }


    /**
     * 设置 View 的点击事件监听器
     *
     * @param listener 监听器接口
     */
    public CommonEmptyView setOnViewClickListener(OnViewClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 注册所有或指定可重载的View的点击事件
     *
     * @param viewIds 要注册点击事件的View的ID
     */
    public CommonEmptyView registerClickView(int... viewIds) {
        // Unknown ids are skipped, and an empty id list changes nothing.
        handleViewClickListenerRegister(true, viewIds);
        return this;
    }

    /**
     * 取消所有或指定可重载的View的点击事件
     *
     * @param viewIds 要取消注册点击事件的View的ID
     */
    public CommonEmptyView unregisterClickView(int... viewIds) {
        handleViewClickListenerRegister(false, viewIds);
        return this;
    }

    /**
     * 设置整个空内容视图为tips状态
     *
     * @param tip  master string resource id
     * @param icon image recource id
     */
    public CommonEmptyView setEmptyTipStyle(@StringRes int tip, @DrawableRes int icon) {
        // Visibility is set first and the text and image calls come after, so tip 0 still hides
        // the text and icon 0 hides the image.
        setLargetActionVisibility(GONE)
                .setActionVisibility(GONE)
                .setEmptyTitleVisiblity(GONE)
                .setEmptyTextVisibility(VISIBLE)
                .setEmptyText(tip)
                .setEmptyImage(icon);
        return this;
    }

    /**
     * 设置整个空内容视图暗色空按钮样式
     *
     * @param emptyTitle      空内容标题，0代表隐藏标题
     * @param emptyText       空内容文本，0代表隐藏文本
     * @param actionText      动作按钮文本，0代表隐藏按钮
     * @param emptyImageResID 空内容图标资源
     */
    public CommonEmptyView setNormalNoDataStyle(@StringRes int emptyTitle, @StringRes int emptyText, @StringRes int actionText, @DrawableRes int emptyImageResID) {
        // Order matters: the show calls run first and the text setters may then hide. E.g.
        // actionText 0 makes the button VISIBLE, then setActionText(null) sets it to GONE.
        setActionVisibility(VISIBLE)
                .setLargetActionVisibility(GONE)
                .setEmptyTextVisibility(VISIBLE)
                .setEmptyTitleVisiblity(VISIBLE)
                .setEmptyTitle(emptyTitle)
                .setEmptyText(emptyText)
                .setActionText(actionText)
                .setEmptyImage(emptyImageResID)
                .setActionDarkStyle();
        return this;
    }

    /**
     * 设置整个空内容视图暗色空按钮样式
     *
     * @param emptyTitle      空内容标题，0代表隐藏标题
     * @param emptyText       空内容文本，0代表隐藏文本
     * @param actionText      动作按钮文本，0代表隐藏按钮
     * @param emptyImageResID 空内容图标资源
     */
    public CommonEmptyView setLargeNoDataStyle(@StringRes int emptyTitle, @StringRes int emptyText, @StringRes int actionText, @DrawableRes int emptyImageResID) {
        // Same ordering as setNormalNoDataStyle, but the large button takes the action text and
        // the normal one stays hidden.
        setLargetActionVisibility(VISIBLE)
                .setActionVisibility(GONE)
                .setEmptyTitleVisiblity(VISIBLE)
                .setEmptyTextVisibility(VISIBLE)
                .setEmptyTitle(emptyTitle)
                .setEmptyText(emptyText)
                .setLargeActionText(actionText)
                .setEmptyImage(emptyImageResID)
                .setLargeActionDarkStyle();
        return this;
    }

    /**
     * 设置整个空内容视图重新加载
     *
     * @param emptyText  空内容文字，0代表隐藏文本
     * @param actionText 动作按钮文字，0代表隐藏按钮
     * @param emptyImage 空内容图标
     */
    public CommonEmptyView setReloadStyle(@StringRes int emptyText, @StringRes int actionText, @DrawableRes int emptyImage) {
        // Hides the title and shows text and the normal button in the outline style, each subject
        // to being hidden by a 0 resource.
        setLargetActionVisibility(GONE)
                .setActionVisibility(VISIBLE)
                .setEmptyTitleVisiblity(GONE)
                .setEmptyTextVisibility(VISIBLE)
                .setEmptyText(emptyText)
                .setActionText(actionText)
                .setEmptyImage(emptyImage)
                .setActionLightStyle();
        return this;
    }

    private void setButtonStyle(CommonIconButton button, boolean isSolid) {
        // Only the solid style sets enabled; the stroke style leaves the enabled state as it was.
        if (isSolid) {
            button.setSolidStyle();
            button.setEnabled(true);
        } else {
            button.setStrokeStyle();
        }
    }

    private void handleViewClickListenerRegister(boolean doRegister, int... viewIds) {
        // Unregistering installs a null listener instead of removing a specific one, so any click
        // listener set on that child is cleared.
        OnClickListener listener = doRegister ? this : null;
        if (viewIds != null) {
            for (int viewId : viewIds) {
                if (viewId == VIEW_ROOT) {
                    mRootView.setOnClickListener(listener);
                } else if (viewId == VIEW_ACTION) {
                    mBtnAction.setOnClickListener(listener);
                } else if (viewId == VIEW_LARGE_ACTION) {
                    mBtnLargeAction.setOnClickListener(listener);
                } else if (viewId == VIEW_IMAGE) {
                    mIvImg.setOnClickListener(listener);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int viewId = v.getId();
            // The root is matched by identity before the resource ids, because this view's own id
            // is not one of the layout ids below.
            if (v == mRootView) {
                mListener.onViewClick(v, VIEW_ROOT, mViewState);
            } else if (viewId == R.id.iv_common_empty_img) {
                mListener.onViewClick(v, VIEW_IMAGE, mViewState);
            } else if (viewId == R.id.btn_common_empty_action) {
                mListener.onViewClick(v, VIEW_ACTION, mViewState);
            } else if (viewId == R.id.btn_common_empty_large_action) {
                mListener.onViewClick(v, VIEW_LARGE_ACTION, mViewState);
            }
        }
    }

    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * STATE_DEFAULT_UNKNOWN is left out, so it is not a valid argument to addState or
     * changedState.
     */
    @IntDef({STATE_DEFAULT_NORMAL_ACTION, STATE_DEFAULT_LARGE_ACTION, STATE_DEFAULT_NO_ACTION, STATE_DEFAULT_RELOAD, STATE_DEFAULT_TIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    @IntDef({VIEW_ROOT, VIEW_ACTION, VIEW_LARGE_ACTION, VIEW_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    /**
     * Bundle of texts, an image resource, a button style and a button choice that setState applies
     * together; a null text hides its view and image 0 hides the image.
     */
    public static class State {

        @IntDef({STYLE_DARK, STYLE_LIGHT})
        @Retention(RetentionPolicy.SOURCE)
        public @interface StyleType {
        }

        public static final int STYLE_DARK = 0;
        public static final int STYLE_LIGHT = 1;
        String mEmptyText;
        String mEmptyTitle;
        String mActionText;
        int mImgRes;
        /**
         * true puts the action text on the large button and hides the normal one; false does the
         * reverse.
         */
        boolean mLargeAction;
        @StyleType
        int mStyle;

        /**
         * States without an action have a null action text, so setState hides the button they
         * would use.
         */
        public static State createNoActionState(Context context, int emptyText, int emptyImgRes) {
            return new State(null, getStringResource(context, emptyText), null, emptyImgRes, STYLE_LIGHT, false);
        }

        public static State createNoActionState(Context context, int emptyTitle, int emptyText, int emptyImgRes) {
            return new State(getStringResource(context, emptyTitle), getStringResource(context, emptyText), null, emptyImgRes, STYLE_LIGHT, false);
        }

        public static State createNormalActionState(Context context, int emptyTitle, int emptyText, int actionText, int emptyImgRes) {
            return new State(getStringResource(context, emptyTitle), getStringResource(context, emptyText), getStringResource(context, actionText), emptyImgRes, STYLE_DARK, false);
        }

        public static State createLargeActionState(Context context, int emptyTitle, int emptyText, int actionText, int emptyImgRes) {
            return new State(getStringResource(context, emptyTitle), getStringResource(context, emptyText), getStringResource(context, actionText), emptyImgRes, STYLE_DARK, true);
        }

        public static State createReloadActionState(Context context, int emptyText, int actionText, int emptyImgRes) {
            return new State(null, getStringResource(context, emptyText), getStringResource(context, actionText), emptyImgRes, STYLE_LIGHT, false);
        }

        /**
         * Builds the same values as the four-argument createNoActionState.
         */
        public static State createTipActionState(Context context, int emptyTitle, int emptyText, int emptyImgRes) {
            return new State(getStringResource(context, emptyTitle), getStringResource(context, emptyText), null, emptyImgRes, STYLE_LIGHT, false);
        }

        private static String getStringResource(Context context, int resource) {
            // Resource 0 maps to null, which later hides the matching view in setState.
            return 0 == resource ? null : CommonUtil.getString(context, resource);
        }

        public State(String emptyTitle, String emptyText, String actionText, int imgRes, @StyleType int style, boolean isLargeAction) {
            mEmptyTitle = emptyTitle;
            mEmptyText = emptyText;
            mActionText = actionText;
            mImgRes = imgRes;
            mStyle = style;
            mLargeAction = isLargeAction;
        }
    }

    public interface OnViewClickListener {
        /**
         * View的点击事件监听器
         *
         * @param view     点击事件源
         * @param viewType 点击事件源的类型
         * @param state    发生点击事件时视图是状态
         */
        void onViewClick(View view, @ViewType int viewType, @ViewState int state);
    }

    /**
     * Reads one child's text attributes from the styled attributes, starting from per-child
     * defaults, and applies them to that child; it is created once per child at construction.
     */
    private class AttrHolder {
        /**
         * These match Typeface's style values (NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3).
         */
        public static final int BOLD = 1;
        public static final int BOLD_ITALIC = 3;
        public static final int ITALIC = 2;
        public static final int NORMAL = 0;
        /**
         * Child numbering used only inside this holder; this VIEW_LARGE_ACTION (3) hides the outer
         * constant of the same name (2).
         */
        final int VIEW_EMPTY_ACTION = 2;
        final int VIEW_EMPTY_TEXT = 1;
        final int VIEW_EMPTY_TITLE = 0;
        final int VIEW_LARGE_ACTION = 3;
        int viewType;
        /**
         * Nullable so that a child with no default colour keeps its own colour in setView.
         */
        Integer textColor;
        String textContent;
        float textSize;
        int textType;
        boolean visibility;

        /**
         * Fills in the defaults. The title starts hidden and bold, the text and action button
         * start visible, and the large action button starts hidden.
         */
        AttrHolder(final int viewType) {
            this.viewType = viewType;
            textColor = null;
            textContent = null;

            if (viewType == VIEW_EMPTY_TITLE) {
                textColor = CommonUtil.getColor(getContext(), R.color.color_666666);
                textSize = CommonUtil.getDimenAsDp(getContext(), R.dimen.sp_17);
                textType = Typeface.BOLD;
                visibility = false;
                textContent = CommonUtil.getString(getContext(), R.string.load_failed);
            } else if (viewType == VIEW_EMPTY_TEXT) {
                textColor = CommonUtil.getColor(getContext(), R.color.color_666666);
                textSize = CommonUtil.getDimenAsDp(getContext(), R.dimen.sp_14);
                textType = Typeface.NORMAL;
                visibility = true;
                textContent = CommonUtil.getString(getContext(), R.string.load_failed);
            } else if (viewType == VIEW_EMPTY_ACTION) {
                textColor = CommonUtil.getColor(getContext(), R.color.color_231F1F);
                textSize = CommonUtil.getDimenAsDp(getContext(), R.dimen.sp_15);
                textType = Typeface.NORMAL;
                visibility = true;
                textContent = CommonUtil.getString(getContext(), R.string.reload);
            } else if (viewType == VIEW_LARGE_ACTION) {
                // The large button gets no default colour or size, so textColor stays null and
                // textSize stays 0 and setView leaves the button's own values.
                textType = Typeface.NORMAL;
                visibility = false;
                textContent = CommonUtil.getString(getContext(), R.string.load_failed);
            }
        }

        void loadStyleableAttrs(TypedArray typedArray) {
            int textContentId = 0;
            int textSizeId = 0;
            int textColorId = 0;
            int textStyleId = 0;
            int textVisibilityId = 0;

            if (viewType == VIEW_EMPTY_TITLE) {
                textContentId = R.styleable.CommonEmptyView_text_empty_title;
                textSizeId = R.styleable.CommonEmptyView_text_size_empty_title;
                textColorId = R.styleable.CommonEmptyView_text_color_empty_title;
                textStyleId = R.styleable.CommonEmptyView_text_style_empty_title;
                textVisibilityId = R.styleable.CommonEmptyView_visibility_empty_title;
            } else if (viewType == VIEW_EMPTY_TEXT) {
                textContentId = R.styleable.CommonEmptyView_text_empty_text;
                textSizeId = R.styleable.CommonEmptyView_text_size_empty_text;
                textColorId = R.styleable.CommonEmptyView_text_color_empty_text;
                textStyleId = R.styleable.CommonEmptyView_text_style_empty_text;
                textVisibilityId = R.styleable.CommonEmptyView_visibility_empty_text;
            } else if (viewType == VIEW_EMPTY_ACTION) {
                textContentId = R.styleable.CommonEmptyView_text_btn_empty_action;
                textSizeId = R.styleable.CommonEmptyView_text_size_btn_empty_action;
                textColorId = R.styleable.CommonEmptyView_text_color_btn_empty_action;
                textStyleId = R.styleable.CommonEmptyView_text_style_btn_empty_action;
                textVisibilityId = R.styleable.CommonEmptyView_visibility_btn_empty_action;
            } else if (viewType == VIEW_LARGE_ACTION) {
                textContentId = R.styleable.CommonEmptyView_text_btn_empty_large_action;
                textStyleId = R.styleable.CommonEmptyView_text_style_btn_empty_large_action;
                textVisibilityId = R.styleable.CommonEmptyView_visibility_btn_empty_large_action;
            }

            // Returns null when the attribute is absent, which keeps the constructor's default
            // text.
            String textContent = typedArray.getString(textContentId);
            // If `text_xxx` is not set, keep the text set in the constructor, otherwise use the attribute's text
            this.textContent = TextUtils.isEmpty(textContent) ? this.textContent : textContent;

            // Absent style or visibility attributes fall back to the current defaults.
            textType = typedArray.getInt(textStyleId, this.textType);
            visibility = typedArray.getBoolean(textVisibilityId, this.visibility);

            // The large action has no size or colour attribute, so these ids stay 0 and are
            // skipped.
            if (textSizeId != 0) {
                textSize = typedArray.getDimension(textSizeId, this.textSize);
            }

            // This guard also keeps a null textColor from being unboxed as the default.
            if (textColorId != 0) {
                textColor = typedArray.getColor(textColorId, textColor);
            }
        }

        void setView() {
            TextView textView = null;

            // For the title and text the TextView itself is toggled; for the buttons the whole
            // button is toggled and only its inner TextView is styled.
            if (viewType == VIEW_EMPTY_TITLE) {
                textView = mTvTitle;
                textView.setVisibility(visibility ? VISIBLE : GONE);
            } else if (viewType == VIEW_EMPTY_TEXT) {
                textView = mTvText;
                textView.setVisibility(visibility ? VISIBLE : GONE);
            } else if (viewType == VIEW_EMPTY_ACTION) {
                textView = mBtnAction.getTextView();
                mBtnAction.setVisibility(visibility ? VISIBLE : GONE);
            } else if (viewType == VIEW_LARGE_ACTION) {
                textView = mBtnLargeAction.getTextView();
                mBtnLargeAction.setVisibility(visibility ? VISIBLE : GONE);
            }

            if (textView != null) {
                textView.setText(textContent);
                // Applies the style int with no base typeface, so the default family is used in
                // that style.
                textView.setTypeface(null, textType);
                // textSize is passed as pixels; 0 means none was set, so the layout's size stays.
                if (textSize != 0)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (textColor != null)
                    textView.setTextColor(textColor);
            }
        }
    }

}
