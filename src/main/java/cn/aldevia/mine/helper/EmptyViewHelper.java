/*
 * Drives a placeholder panel inside a given root view: the constructor looks up the image, title,
 * content, footer and two buttons once, and chained setters that return this change their text,
 * visibility and button style. Callers can store State presets under integer keys with addState
 * and later apply one with changedState. changedState fills every widget from the preset and, for
 * the default action keys, wires the matching button for clicks. Clicks go through this object's
 * onClick to an OnViewClickListener, which gets the view hit and the key of the last applied
 * state. addState must run before changedState, because the preset map is created only by
 * addState.
 */
package cn.aldevia.mine.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts as the click listener itself, so one instance can be attached to any of the four clickable
 * views; onClick tells them apart.
 */
@Deprecated
public class EmptyViewHelper implements View.OnClickListener {

    /**
     * Lint-only constraint limiting int arguments to the three View visibility constants; it has
     * no effect at runtime.
     */
    @IntDef({View.VISIBLE, View.GONE, View.INVISIBLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * Lint-only constraint for the four VIEW_ codes accepted by registerClickView and
     * unregisterClickView and reported in onViewClick.
     */
    @IntDef({VIEW_ACTION, VIEW_IMAGE, VIEW_LARGE_ACTION, VIEW_ROOT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {

    }

    /**
     * Widget codes; handleViewClickListenerRegister maps each one to a view, and onClick maps a
     * clicked view back to its code.
     */
    public static final int VIEW_ROOT = 0x00000000;
    public static final int VIEW_ACTION = 0x00000001;
    public static final int VIEW_LARGE_ACTION = 0X00000002;
    public static final int VIEW_IMAGE = 0X00000003;

    /**
     * Keys for presets; STATE_DEFAULT_UNKNOWN matches the initial -1 in mViewState. Among these,
     * changedState wires the small button for NORMAL_ACTION and RELOAD and the large button for
     * LARGE_ACTION; other keys get no click wiring.
     */
    public static final int STATE_DEFAULT_UNKNOWN = -1;
    public static final int STATE_DEFAULT_NO_ACTION = 0x7FFFFFFD;
    public static final int STATE_DEFAULT_LARGE_ACTION = 0x7FFFFFFE;
    public static final int STATE_DEFAULT_NORMAL_ACTION = 0x7FFFFFFF;
    public static final int STATE_DEFAULT_RELOAD = 0x7FFFFFFC;

    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvFooter;
    Button mBtnAction;
    Button mBtnLargeAction;
    ImageView mIvImg;

    private View mRootView;
    /**
     * Presets keyed by state value; null until the first addState call.
     */
    private SparseArray<State> mStateArr;
    /**
     * Key of the last preset applied by changedState, handed to the listener on every click.
     */
    private int mViewState;

    private OnViewClickListener mListener;

    /**
     * The view must contain all six ids; findViewById returns null for a missing one, and the
     * first setter that touches that widget would then fail.
     */
    public EmptyViewHelper(View view) {
        mIvImg = (ImageView) view.findViewById(R.id.iv_tips);
        mTvTitle = (TextView) view.findViewById(R.id.tv_tips_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_tips_content);
        mTvFooter = (TextView) view.findViewById(R.id.tv_footer_tips);
        mBtnAction = (Button) view.findViewById(R.id.btn_action);
        mBtnLargeAction = (Button) view.findViewById(R.id.btn_large_action);
        mRootView = view;
        mViewState = -1;
    }

    public EmptyViewHelper setEmptyImage(int res) {
        mIvImg.setImageResource(res);
        return this;
    }

    /**
     * Identical to setEmptyImage; both pass the id straight to setImageResource.
     */
    public EmptyViewHelper setEmptyImageMipmap(int res) {
        mIvImg.setImageResource(res);
        return this;
    }

    /**
     * Unlike the String overload, the resource-id setters only change the text and never touch
     * visibility.
     */
    public EmptyViewHelper setEmptyText(@StringRes int res) {
        mTvContent.setText(res);
        return this;
    }

    /**
     * Null hides the content view and any other value shows it, so applying a preset with a null
     * text also removes the view from layout.
     */
    public EmptyViewHelper setEmptyText(String text) {
        mTvContent.setVisibility(text == null ? View.GONE : View.VISIBLE);
        mTvContent.setText(text);
        return this;
    }

    public EmptyViewHelper setEmptyTitle(@StringRes int res) {
        mTvTitle.setText(res);
        return this;
    }

    public EmptyViewHelper setEmptyTitle(String text) {
        mTvTitle.setVisibility(text == null ? View.GONE : View.VISIBLE);
        mTvTitle.setText(text);
        return this;
    }

    public EmptyViewHelper setActionText(@StringRes int res) {
        mBtnAction.setText(res);
        return this;
    }

    public EmptyViewHelper setActionText(String text) {
        mBtnAction.setVisibility(text == null ? View.GONE : View.VISIBLE);
        mBtnAction.setText(text);
        return this;
    }

    /**
     * Same null-hides rule as the other String setters; here it decides whether the large button
     * shows.
     */
    public EmptyViewHelper setLargeActionText(String text) {
        mBtnLargeAction.setVisibility(text == null ? View.GONE : View.VISIBLE);
        mBtnLargeAction.setText(text);
        return this;
    }

    /**
     * Leaves visibility as it is, so setLargetNoDataStyle makes the button visible separately.
     */
    public EmptyViewHelper setLargeActionText(@StringRes int res) {
        mBtnLargeAction.setText(res);
        return this;
    }

    public EmptyViewHelper setFooterText(String text) {
        mTvFooter.setVisibility(text == null ? View.GONE : View.VISIBLE);
        mTvFooter.setText(text);
        return this;
    }

    /**
     * Passing a null State makes setButtonStyle fall back to the default dark drawable.
     */
    public EmptyViewHelper setActionDarkStyle() {
        setButtonStyle(null, mBtnAction, true);
        return this;
    }

    public EmptyViewHelper setActionLightStyle() {
        setButtonStyle(null, mBtnAction, false);
        return this;
    }

    public EmptyViewHelper setLargeActionDarkStyle() {
        setButtonStyle(null, mBtnLargeAction, true);
        return this;
    }


    public EmptyViewHelper setLargeActionLightStyle() {
        setButtonStyle(null, mBtnLargeAction, false);
        return this;
    }

    public int getVisibility() {
        return mRootView.getVisibility();
    }

    /**
     * Shows or hides the whole panel; the individual widget visibilities are kept.
     */
    public EmptyViewHelper setVisibility(@Visibility int visibility) {
        mRootView.setVisibility(visibility);
        return this;
    }

    public EmptyViewHelper setEmptyImageVisibility(@Visibility int visibility) {
        mIvImg.setVisibility(visibility);
        return this;
    }

    public EmptyViewHelper setEmptyTextVisibility(@Visibility int visibility) {
        mTvContent.setVisibility(visibility);
        return this;
    }

    public EmptyViewHelper setEmptyTitleVisibility(@Visibility int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    public EmptyViewHelper setActionVisibility(@Visibility int visibility) {
        mBtnAction.setVisibility(visibility);
        return this;
    }

    public EmptyViewHelper setLargeActionVisibility(@Visibility int visibility) {
        mBtnLargeAction.setVisibility(visibility);
        return this;
    }

    /**
     * toFinalState fills zero backgrounds on the passed object itself, and that same object is
     * stored, so later edits to it affect the preset. A second call with the same key replaces the
     * earlier preset.
     */
    public EmptyViewHelper addState(int state, State extra) {
        if (mStateArr == null) {
            mStateArr = new SparseArray<>(5);
        }

        mStateArr.put(state, extra.toFinalState());
        return this;
    }

    /**
     * A key with no stored preset changes nothing, not even mViewState. Click wiring is only ever
     * added here: moving from an action state to a no-action state leaves the earlier button
     * listener in place.
     */
    public EmptyViewHelper changedState(int state) {
        State tmpState = mStateArr.get(state);
        if (tmpState != null) {
            mViewState = state;
            setState(tmpState);

            // Example: changedState(STATE_DEFAULT_RELOAD) with a stored preset sets mViewState,
            // fills the widgets, then attaches this to mBtnAction, so a tap reports VIEW_ACTION
            // with the reload key.
            switch (state) {
                case STATE_DEFAULT_NORMAL_ACTION:
                case STATE_DEFAULT_RELOAD: {
                    registerClickView(EmptyViewHelper.VIEW_ACTION);
                    break;
                }
                case STATE_DEFAULT_LARGE_ACTION: {
                    registerClickView(EmptyViewHelper.VIEW_LARGE_ACTION);
                    break;
                }
                default:
                    break;
            }
        }
        return this;
    }

    /**
     * Uses the String setters, so each null field in the preset hides its view rather than leaving
     * old text behind.
     */
    private EmptyViewHelper setState(State state) {
        setEmptyTitle(state.mEmptyTitle)
                .setEmptyText(state.mEmptyText)
                .setFooterText(state.mFooterText)
                .setEmptyImage(state.mImgRes);

        // The action text goes to only one button and the other is hidden; the chosen button shows
        // only if mActionText is not null.
        if (state.mLargeAction) {
            setLargeActionText(state.mActionText)
                    .setActionVisibility(View.GONE);
        } else {
            setActionText(state.mActionText)
                    .setLargeActionVisibility(View.GONE);
        }

        // Any mStyle other than STYLE_DARK, including STYLE_LIGHT, gets the light colours; both
        // buttons are styled even when one is hidden.
        boolean darkStyle = state.mStyle == State.STYLE_DARK;
        setButtonStyle(state, mBtnAction, darkStyle);
        setButtonStyle(state, mBtnLargeAction, darkStyle);
        return this;
    }

    public View getRootView() {
        return mRootView;
    }

    public EmptyViewHelper setOnViewClickListener(OnViewClickListener l) {
        mListener = l;
        return this;
    }

    /**
     * Each code given attaches this object as the click listener of the matching view.
     */
    public EmptyViewHelper registerClickView(@ViewType int... views) {
        handleViewClickListenerRegister(true, views);
        return this;
    }

    /**
     * Clears the click listener of each listed view, so that view no longer reaches onClick.
     */
    public EmptyViewHelper unregisterClickView(@ViewType int... views) {
        handleViewClickListenerRegister(false, views);
        return this;
    }

    /**
     * The resource-id setters below do not change visibility, so every widget's visibility is set
     * first; the title and both buttons are hidden here.
     */
    public EmptyViewHelper setEmptyTipStyle(@StringRes int contentRes, int imageRes) {
        setLargeActionVisibility(View.GONE)
                .setActionVisibility(View.GONE)
                .setEmptyTitleVisibility(View.GONE)
                .setEmptyTextVisibility(View.VISIBLE)
                .setEmptyText(contentRes)
                .setEmptyImage(imageRes);
        return this;
    }

    /**
     * Shows title, content and the small button in dark style, and hides the large button; the
     * footer is left as it was.
     */
    public EmptyViewHelper setNormalNoDataStyle(@StringRes int titleRes, @StringRes int contentRes, @StringRes int actionRes, int imageRes) {
        setActionVisibility(View.VISIBLE)
                .setLargeActionVisibility(View.GONE)
                .setEmptyTextVisibility(View.VISIBLE)
                .setEmptyTitleVisibility(View.VISIBLE)
                .setEmptyTitle(titleRes)
                .setEmptyText(contentRes)
                .setActionText(actionRes)
                .setEmptyImage(imageRes)
                .setActionDarkStyle();
        return this;
    }

    /**
     * Mirror of setNormalNoDataStyle with the large button shown and the small one hidden.
     */
    public EmptyViewHelper setLargetNoDataStyle(@StringRes int titleRes, @StringRes int contentRes, int actionRes, int imageRes) {
        setLargeActionVisibility(View.VISIBLE)
                .setActionVisibility(View.GONE)
                .setEmptyTitleVisibility(View.VISIBLE)
                .setEmptyTextVisibility(View.VISIBLE)
                .setEmptyTitle(titleRes)
                .setEmptyText(contentRes)
                .setLargeActionText(actionRes)
                .setEmptyImage(imageRes)
                .setLargeActionDarkStyle();
        return this;
    }

    /**
     * Hides the title and large button and shows content plus the small button in light style.
     */
    public EmptyViewHelper setReloadStyle(@StringRes int contentRes, @StringRes int actionRes, int imageRes) {
        setLargeActionVisibility(View.GONE)
                .setActionVisibility(View.VISIBLE)
                .setEmptyTitleVisibility(View.GONE)
                .setEmptyTextVisibility(View.VISIBLE)
                .setEmptyText(contentRes)
                .setActionText(actionRes)
                .setEmptyImage(imageRes)
                .setActionLightStyle();
        return this;
    }

    /**
     * A non-null state supplies its own background drawables; null falls back to the shared
     * defaults. Only the dark branch calls setEnabled(true); the light branch leaves the enabled
     * flag unchanged.
     */
    private void setButtonStyle(State state, Button btn, boolean darkStyle) {
        if (darkStyle) {
            btn.setTextColor(CommonUtil.getColor(btn.getContext(), R.color.btn_dark_style_text));
            btn.setBackgroundResource(state != null ? state.darkStyleDrawable : R.drawable.selector_btn_common);
            btn.setEnabled(true);
        } else {
            btn.setTextColor(CommonUtil.getColor(btn.getContext(), R.color.btn_light_style_text));
            btn.setBackgroundResource(state != null ? state.lightStyleDrawable : R.drawable.shape_btn_common_stroke);

        }
    }


    /**
     * Registering sets this object as listener and unregistering sets null. Codes outside the four
     * VIEW_ values are skipped, and a null array does nothing.
     */
    private void handleViewClickListenerRegister(boolean register, @ViewType int... views) {
        View.OnClickListener listener = register ? this : null;
        if (views != null) {
            for (int v : views) {
                if (v == VIEW_ROOT) {
                    mRootView.setOnClickListener(listener);
                } else if (v == VIEW_ACTION) {
                    mBtnAction.setOnClickListener(listener);
                } else if (v == VIEW_LARGE_ACTION) {
                    mBtnLargeAction.setOnClickListener(listener);
                } else if (v == VIEW_IMAGE) {
                    mIvImg.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * With no listener set, the click is dropped. The root view is matched by reference and the
     * others by id, and the reported state is whatever changedState last applied, or -1.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int id = v.getId();
            if (v == mRootView) {
                mListener.onViewClick(v, VIEW_ROOT, mViewState);
            } else if (id == R.id.iv_tips) {
                mListener.onViewClick(v, VIEW_IMAGE, mViewState);
            } else if (id == R.id.btn_action) {
                mListener.onViewClick(v, VIEW_ACTION, mViewState);
            } else if (id == R.id.btn_large_action) {
                mListener.onViewClick(v, VIEW_LARGE_ACTION, mViewState);
            }
        }
    }

    /**
     * Bundle of texts, image, style and button backgrounds applied by setState; a background of 0
     * means "use the default", which toFinalState fills in.
     */
    public static class State {

        public static final int STYLE_DARK = 0;
        public static final int STYLE_LIGHT = 1;

        public int darkStyleDrawable;
        public int lightStyleDrawable;
        public String mEmptyTitle;
        public String mEmptyText;
        public String mActionText;
        public String mFooterText;
        public int mImgRes;
        public int mStyle;
        public boolean mLargeAction;

        /**
         * The shorter constructors pass a null footer and 0 backgrounds, so addState later assigns
         * the default drawables.
         */
        public State(String emptyTitle, String emptyText, String actionText, @DrawableRes int imgRes
                , int style, boolean largeAction) {
            this(emptyTitle, emptyText, actionText, null, imgRes, style, 0, 0, largeAction);
        }

        public State(String emptyTitle, String emptyText, String actionText, String footerText, @DrawableRes int imgRes
                , int style, boolean largeAction) {
            this(emptyTitle, emptyText, actionText, footerText, imgRes, style, 0, 0, largeAction);
        }

        public State(String emptyTitle, String emptyText, String actionText, String footerText, @DrawableRes int imgRes
                , int style, @DrawableRes int darkBgRes, @DrawableRes int lightBgRes
                , boolean largeAction) {
            mEmptyTitle = emptyTitle;
            mEmptyText = emptyText;
            mActionText = actionText;
            mFooterText = footerText;
            mImgRes = imgRes;
            mStyle = style;
            darkStyleDrawable = darkBgRes;
            lightStyleDrawable = lightBgRes;
            mLargeAction = largeAction;
        }

        /**
         * Overrides the dark background; a non-zero value survives toFinalState.
         */
        public State setButtonDarkStyleDrawable(@DrawableRes int darkStyleDrawable) {
            this.darkStyleDrawable = darkStyleDrawable;
            return this;
        }

        public State setButtonLightStyleDrawable(@DrawableRes int lightStyleDrawable) {
            this.lightStyleDrawable = lightStyleDrawable;
            return this;
        }

        // Falls back to the default button backgrounds when none were set
        State toFinalState() {
            if (darkStyleDrawable == 0) {
                darkStyleDrawable = R.drawable.selector_btn_common;
            }

            if (lightStyleDrawable == 0) {
                lightStyleDrawable = R.drawable.shape_btn_common_stroke;
            }
            return this;
        }

        /**
         * Null title and action hide those views when applied; the light style leaves the small
         * button in stroke style.
         */
        public static State createNoActionState(Context ctx, @StringRes int contentRes, int imgRes) {
            return new State(null, getStringResource(ctx, contentRes)
                    , null, imgRes, STYLE_LIGHT, false);
        }

        /**
         * Title, content and action are read from resources now, so the preset holds fixed strings
         * from this Context.
         */
        public static State createNormalActionState(Context ctx, @StringRes int titleRes, @StringRes int contentRes
                , @StringRes int actionRes, int imgRes) {
            return new State(getStringResource(ctx, titleRes), getStringResource(ctx, contentRes)
                    , getStringResource(ctx, actionRes), imgRes, STYLE_DARK, false);
        }

        /**
         * Same as the normal preset but with mLargeAction true, so setState puts the text on the
         * large button and hides the small one.
         */
        public static State createLargeActionState(Context ctx, @StringRes int titleRes, @StringRes int contentRes
                , @StringRes int actionRes, int imgRes) {
            return new State(getStringResource(ctx, titleRes), getStringResource(ctx, contentRes)
                    , getStringResource(ctx, actionRes), imgRes, STYLE_DARK, true);
        }

        public static State createLargeActionState(Context ctx, String titleRes, String contentRes
                , String actionRes, int imgRes) {
            return new State(titleRes, contentRes, actionRes, imgRes, STYLE_DARK, true);
        }

        /**
         * Only factory that sets a footer; the others leave it null, which hides the footer view.
         */
        public static State createLargeActionFooterState(Context ctx, String titleRes, String contentRes
                , String actionRes, String footerRes, int imgRes) {
            return new State(titleRes, contentRes, actionRes, footerRes, imgRes, STYLE_DARK, true);
        }

        /**
         * No title, light style and the small button, matching the keys changedState wires to
         * VIEW_ACTION.
         */
        public static State createReloadActionState(Context ctx, @StringRes int contentRes
                , @StringRes int actionRes, int imgRes) {
            return new State(null, getStringResource(ctx, contentRes)
                    , getStringResource(ctx, actionRes), imgRes, STYLE_LIGHT, false);
        }

        /**
         * A resource id of 0 yields null, which later hides the matching view instead of looking
         * up a string.
         */
        private static String getStringResource(Context ctx, @StringRes int res) {
            return res == 0 ? null : CommonUtil.getString(ctx, res);
        }
    }

    /**
     * whichView is one of the VIEW_ codes; state is the key last applied by changedState, or -1
     * when none has been applied.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, @ViewType int whichView, int state);
    }
}
