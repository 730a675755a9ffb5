/*
 * Static helpers configure Android views: RecyclerView scrollbars and overscroll, EditText IME
 * actions, password filters and phone checks, TextView auto-sizing and underlines, tab text
 * styles, activity and fragment backgrounds and fitsSystemWindows, clickable agreement links,
 * padding and margin edits, a red-dot icon drawable, and view-to-bitmap capture. Every padding or
 * margin edit goes through setViewSpacing, which relies on processOffsetSpacing and
 * generateMarginLayoutParams. The three protocol-text builders assemble a sentence and hand it to
 * setSpannedLinkText, whose ClickableSpanable spans pass a URL to a caller action. Colors come
 * from the shared StyleHelper singleton, and configuration and context come from the
 * BaseApplication instance.
 */
package cn.aldevia.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.R;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.ShadowDrawableHelper;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.interfaces.ActionRunnable;
import cn.aldevia.base.widgets.PasswordInputFilter;
import cn.aldevia.base.widgets.PhoneTextWatcher;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ViewUtil {

    /**
     * Spacing values are bit flags, so they may be OR-ed; a value of 3 makes setViewSpacing update
     * padding first and then margins.
     */
    public static final int SPACING_PADDING = 1;
    public static final int SPACING_MARGIN = 1 << 1;

    /**
     * Direction values are bit flags that can be OR-ed to select several sides at once;
     * DIRECTION_LEFT | DIRECTION_TOP is 5 and changes only the left and top sides.
     */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 1 << 1;
    public static final int DIRECTION_TOP = 1 << 2;
    public static final int DIRECTION_BOTTOM = 1 << 3;

    /**
     * A source-only lint annotation that restricts int parameters to the spacing flags; it
     * performs no runtime check.
     */
    @IntDef({SPACING_PADDING, SPACING_MARGIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Spacing {
    }

    /**
     * A source-only lint annotation for the direction flags; combined values are still accepted at
     * runtime.
     */
    @IntDef({DIRECTION_LEFT, DIRECTION_TOP, DIRECTION_RIGHT, DIRECTION_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    /**
     * 设置滚动条
     *
     * @param recyclerVIew
     * @param vertical
     * @param visible
     */
    public static void setRecyclerviewVisibleScrollerBar(RecyclerView recyclerVIew, boolean vertical,
            boolean visible) {
        // Keeping scrollbars visible needs both fading disabled and a zero fade duration; the
        // hidden branch only re-enables fading and leaves any earlier duration unchanged.
        if (visible) {
            recyclerVIew.setScrollbarFadingEnabled(false);
            recyclerVIew.setScrollBarFadeDuration(0);
        } else {
            recyclerVIew.setScrollbarFadingEnabled(true);
        }

        // Scrollbars are drawn over the content inside the padding. Only the chosen axis is
        // enabled; the other axis keeps whatever state it already had.
        recyclerVIew.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (vertical) { //设置纵向滚动条
            recyclerVIew.setVerticalScrollBarEnabled(true);
        } else { //设置横向滚动条
            recyclerVIew.setHorizontalScrollBarEnabled(true);
        }
    }

    /**
     * 回弹效果
     *
     * @param recyclerVIew
     * @param enable
     */
    public static void setRecyclerviewOverScrollMode(RecyclerView recyclerVIew, boolean enable) {
        // OVER_SCROLL_ALWAYS shows the edge glow even when content does not fill the list, while
        // OVER_SCROLL_NEVER removes it entirely.
        if (enable) {
            recyclerVIew.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        } else {
            recyclerVIew.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * 设置edittext 当前 若无处理方法
     *
     * @param editText
     */
    public static void setEditTextActionNone(EditText editText) {
        // IME_ACTION_NONE asks the keyboard to show no special action key for this field.
        editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
    }

    /**
     * 设置edittext搜索事件
     *
     * @param editText
     * @param editorListener
     */
    public static void setEditTextActionSearch(final EditText editText,
            TextView.OnEditorActionListener editorListener) {
        // The keyboard then offers a search key, and pressing it delivers IME_ACTION_SEARCH as the
        // actionId to the given listener.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(editorListener);
    }

    /**
     * 用于密码输入，限制长度为16并过滤输入字符
     *
     * @param editTexts
     */
    public static void setDefaultPasswordFilter(final EditText... editTexts) {
        // Null entries are skipped. setFilters replaces any filters already on the field, so input
        // is capped at 16 characters and then passed through PasswordInputFilter, in that array
        // order.
        for (EditText editText : editTexts) {
            if (editText != null) {
                editText.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(16),
                        new PasswordInputFilter()
                });
            }
        }
    }

    /**
     * 出现edittext 设置触发事件，失去焦点时，进行检测手机号是否有效
     *
     * @param inputLayout
     * @param editText
     */
    public static void setEditTextCheckPhoneValidIfLoseFocus(final TextInputLayout inputLayout,
            final EditText editText) {
        // The error text color is taken from StyleHelper's error color state.
        inputLayout.setErrorTextColor(StyleHelper.getInstance()
                                                 .getColorState(StyleHelper.COLOR_ERROR));
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The check runs only when focus is lost. Regaining focus clears the error so it
                // does not show while editing. PhoneTextWatcher supplies the text to check, and an
                // invalid number shows the please_input_valid_mobile_phone string.
                if (!hasFocus) {
                    String phoneText = PhoneTextWatcher.getPhoneText(editText);
                    if (!InputVerifyUtil.matchesPhoneNumber(phoneText)) {
                        inputLayout.setErrorEnabled(true);
                        inputLayout.setError(
                                CommonUtil.getString(R.string.please_input_valid_mobile_phone));
                    } else {
                        inputLayout.setErrorEnabled(false);
                    }
                } else {
                    inputLayout.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Sets the underline and anti-alias flags directly on each view's paint; a null element in the
     * array throws.
     */
    public static void setTextViewUnderLineText(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.getPaint().setUnderlineText(true);
            textView.getPaint().setAntiAlias(true);
        }
    }

    /**
     * The maximum size is the view's current text size in pixels, and the minimum is minSizeDP
     * converted to pixels.
     */
    public static void setTextViewAutoTextSize(TextView textView, int minSizeDP) {
        setTextViewAutoTextSizeWithPixel(textView, CommonUtil.convertDIP2PX(minSizeDP),
                (int) textView.getTextSize());
    }

    public static void setTextViewAutoTextSizeWithPixel(TextView textView, int minTextSizePX,
            int maxTextSizePX) {
        // Uniform auto-sizing steps in 1dp increments expressed in pixels. The height is then
        // fixed at 2.5 times the minimum, so a 40px minimum gives a 100px view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minTextSizePX,
                maxTextSizePX, CommonUtil.convertDIP2PX(1f), TypedValue.COMPLEX_UNIT_PX);
        textView.setHeight((int) (minTextSizePX * 2.5));
    }

    public static void setTabTextBoldStyle(TabLayout.Tab tab, boolean bold) {
        if (tab != null && tab.getText() != null) {
            // The title is trimmed and wrapped in a SpannableString so a bold or normal StyleSpan
            // covers its whole length. Leading and trailing spaces are dropped from the tab text.
            String tabTitle = tab.getText().toString().trim();
            SpannableString ss = new SpannableString(tabTitle);
            ss.setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), 0,
                    tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(ss);
        }
    }

    public static void setTabTextSize(TabLayout.Tab tab, int resId) {
        if (tab != null && tab.getText() != null) {
            // Walks TabLayout's internal view tree. The first child of tab.parent is cast to the
            // tab strip, the tab position selects its tab view, and that view's child at index 1
            // is cast to the TextView. Any other layout throws ClassCastException.
            LinearLayout view = (LinearLayout) tab.parent.getChildAt(0);
            LinearLayout child = (LinearLayout) view.getChildAt(tab.getPosition());
            ((TextView) child.getChildAt(1)).setTextAppearance(
                    BaseApplication.getInstance().getApplicationContext(), resId);
        }
    }

    /**
     * 设置textview的两侧图片tint，用于按压效果和不可选中效果
     *
     * @param textViews
     */
    public static void setDefaultEditTextDrawableColorTint(final TextView... textViews) {
        // Slots 0 and 2 of the direction color get the important-operation and minor icon tints;
        // how those indexes map to drawable sides is defined inside
        // StyleHelper.DrawableDirectionColor.
        StyleHelper.DrawableDirectionColor directionColor
                = (new StyleHelper.DrawableDirectionColor())
                .setColor(0, StyleHelper
                        .getInstance().getColor(StyleHelper.COLOR_IMPORTANT_OPERATION_ICON_TINT))
                .setColor(2, StyleHelper
                        .getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT));
        StyleHelper.getInstance().setTextViewsDrawablesTintColor(directionColor, textViews);
    }

    /**
     * 设置activity的跟布局背景
     *
     * @param activity 对象
     */
    public static void setDefaultBackgroundDrawable(Activity activity, int styleType) {
        // The drawable is placed on the android.R.id.content container, so it sits behind the
        // setContentView layout rather than on it.
        Drawable drawable = StyleHelper.createDefaultBackgroundDrawable(styleType);
        View container = getActivityContentContainerView(activity);
        container.setBackground(drawable);
    }

    /**
     * 设置容器类空间是否开启全屏扩展以适应系统UI
     *
     * @param container
     * @param fitSysWindow
     */
    public static void setContainerViewFitSystemWindows(View container,
            boolean fitSysWindow) {
        container.setFitsSystemWindows(fitSysWindow);
    }


    /**
     * 获取当前界面decor view 布局对象
     *
     * @param activity
     * @return
     */
    public static View getWindowsDecorView(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * 对应布局中的跟布局容器对象，作为基础框架的容器对象，android.R.id.content代表包含setContent中的布局
     *
     * @param activity
     * @return
     */
    public static View getActivityContentContainerView(Activity activity) {
        // android.R.id.content is the framework container that holds the layout passed to
        // setContentView.
        return getWindowsDecorView(activity).findViewById(android.R.id.content);
    }

    /**
     * 获取当前界面对应于setContentView设置的布局跟容器
     *
     * @param activity
     * @return
     */
    public static View getActivityLayoutContentView(Activity activity) {
        if (activity == null) {
            return null;
        }
        // The first child is the root of the inflated layout; the method returns null when nothing
        // has been added yet.
        ViewGroup containerView = (ViewGroup) getActivityContentContainerView(activity);
        if (containerView.getChildCount() > 0) {
            return containerView.getChildAt(0);
        }
        return null;
    }

    /**
     * Reconciles fitsSystemWindows between a BaseFragment and the activity's layout root. The
     * fragment's explicit Boolean setting wins; when it is null, the fragment view's own flag is
     * used. A fragment wanting false switches a differing root off. A fragment wanting true on a
     * false root, or a fragment with no known value, is marked through
     * setCheckFitsSystemWindowState. Fragments that are not BaseFragment are ignored.
     */
    public static void processFragmentFitSystemWindow(Fragment fragment, Activity activity) {
        if (!(fragment instanceof BaseFragment)) {
            return;
        }
        View contentView = getActivityLayoutContentView(activity);
        BaseFragment baseFragment = (BaseFragment) fragment;
        Boolean fragmentFitSystemWindow = baseFragment.isFitsSystemWindowEnable();
        if (fragmentFitSystemWindow == null && fragment.getView() != null) {
            fragmentFitSystemWindow = fragment.getView().getFitsSystemWindows();
        }

        if (fragmentFitSystemWindow != null) {
            // A missing layout root counts as false here, but the contentView null check below
            // then skips any change.
            boolean currentFitSysWindow =
                    contentView != null && contentView.getFitsSystemWindows();
            if (contentView != null &&
                    fragmentFitSystemWindow != currentFitSysWindow) {
                if (!fragmentFitSystemWindow) {
                    setContainerViewFitSystemWindows(contentView, false);
                } else {
                    baseFragment.setCheckFitsSystemWindowState(true);
                }
            }
        } else {
            baseFragment.setCheckFitsSystemWindowState(true);
        }
    }

    /**
     * 设置fragment的background，占当前activity屏幕，不包含跟布局中的背景
     *
     * @param fragment
     * @param styleType
     */
    public static void setDefaultBackgroundDrawable(Fragment fragment, int styleType) {
        // The background goes on the fragment's own root view, so this only works after
        // onCreateView; before that getView is null and nothing happens.
        Drawable drawable = StyleHelper.createDefaultBackgroundDrawable(styleType);
        View view = fragment.getView();
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * A span that passes its URL to the caller's action on click, but only when
     * InputVerifyUtil.matchesHttpUrl accepts it and an action was given; otherwise a click does
     * nothing.
     */
    private static class ClickableSpanable extends ClickableSpan {

        private String serverUrl;
        private Context context;
        private ActionRunnable<String> launchUrlAction;

        ClickableSpanable(Context context, String serverUr, ActionRunnable<String> action) {
            this.context = context;
            this.serverUrl = serverUr;
            this.launchUrlAction = action;
        }

        @Override
        public void onClick(View widget) {
            if (InputVerifyUtil.matchesHttpUrl(serverUrl) && launchUrlAction != null) {
                launchUrlAction.run(serverUrl);
            }
        }

    }

    /**
     * 设置包含可点击链接的文本，链接文本以主题色显示
     *
     * @param textView
     * @param nonSpanedText
     * @param linkTexts
     * @param clickableSpan
     */
    public static void setSpannedLinkText(TextView textView, String nonSpanedText,
            String[] linkTexts,
            ClickableSpan[] clickableSpan) {
        // Each link text is located at its first occurrence in nonSpanedText, so it has to occur
        // there; otherwise indexOf gives -1 and setSpan rejects the negative start.
        SpannableString spannableString = new SpannableString(nonSpanedText);
        if (linkTexts != null && clickableSpan != null) {
            for (int index = 0; index < linkTexts.length; ++index) {
                String linkText = linkTexts[index];
                if (!TextUtils.isEmpty(linkText)) {
                    int startIndex = nonSpanedText.indexOf(linkText);
                    int endIndex = startIndex + linkText.length();
                    // Click spans pair with link texts by index. Surplus link texts still get the
                    // colored span but are not clickable, and empty link texts get no span at all.
                    if (index < clickableSpan.length) {
                        spannableString.setSpan(clickableSpan[index],
                                startIndex, endIndex,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // This overridden updateDrawState only sets the color, painting the link text
                    // in StyleHelper's primary color.
                    spannableString.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(StyleHelper.getInstance().getPrimaryColor());
                        }
                    }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        textView.setText(spannableString);
        // LinkMovementMethod is needed for taps to reach ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the agreement sentence from the configured URLs. Each non-empty URL adds a label,
     * labels are joined with a conjunction after a fixed prefix, and each label gets a
     * ClickableSpanable for its URL. With both URLs set there are two clickable labels; with none,
     * only the prefix is shown.
     */
    public static void setServerProtocolLogin(Context context, TextView protocolTextView,
            ActionRunnable<String> launchUrlAction) {
        String serverProtocolURL = BaseApplication.getInstance().getAppConfig()
                .getDynamicConfigParam("APP_SERVER_PROTOCOL_URL");
        String privateProtocolURL = BaseApplication.getInstance().getAppConfig()
                .getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL");

        List<String> urlList = new ArrayList<>();
        List<String> textList = new ArrayList<>();
        // textList and urlList are appended together, so label i in the array always matches URL
        // i.
        if (!TextUtils.isEmpty(serverProtocolURL)) {
            textList.add("用户协议");
            urlList.add(serverProtocolURL);
        }
        if (!TextUtils.isEmpty(privateProtocolURL)) {
            textList.add("隐私政策");
            urlList.add(privateProtocolURL);
        }

        String[] linkTexts = textList.toArray(new String[textList.size()]);
        ClickableSpanable[] clickableSpans = new ClickableSpanable[urlList.size()];

        StringBuilder builder = new StringBuilder(256);
        builder.append("勾选即表示您同意");
        for (int index = 0; index < linkTexts.length; ++index) {
            String linkText = linkTexts[index];
            // The conjunction is inserted only between labels: "A" alone, or "A和B" for two.
            if (index != 0) {
                builder.append('和');
            }
            builder.append(linkTexts[index]);
            ClickableSpanable clickableSpan = new ClickableSpanable(context, urlList.get(index),
                    launchUrlAction);
            clickableSpans[index] = clickableSpan;
        }
        setSpannedLinkText(protocolTextView, builder.toString(), linkTexts, clickableSpans);
    }

    /**
     * Works like setServerProtocolLogin; only the label text for the privacy link differs.
     */
    public static void setServerProtocol(Context context, TextView protocolTextView,
            ActionRunnable<String> launchUrlAction) {
        String serverProtocolURL = BaseApplication.getInstance().getAppConfig()
                .getDynamicConfigParam("APP_SERVER_PROTOCOL_URL");
        String privateProtocolURL = BaseApplication.getInstance().getAppConfig()
                .getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL");
        List<String> urlList = new ArrayList<>();
        List<String> textList = new ArrayList<>();
        if (!TextUtils.isEmpty(serverProtocolURL)) {
            textList.add("用户协议");
            urlList.add(serverProtocolURL);
        }
        if (!TextUtils.isEmpty(privateProtocolURL)) {
            textList.add("隐私协议");
            urlList.add(privateProtocolURL);
        }
        String[] linkTexts = textList.toArray(new String[textList.size()]);
        ClickableSpanable[] clickableSpans = new ClickableSpanable[urlList.size()];

        StringBuilder builder = new StringBuilder(256);
        builder.append("勾选即表示您同意");
        for (int index = 0; index < linkTexts.length; ++index) {
            String linkText = linkTexts[index];
            if (index != 0) {
                builder.append('和');
            }
            builder.append(linkTexts[index]);
            ClickableSpanable clickableSpan = new ClickableSpanable(context, urlList.get(index),
                    launchUrlAction);
            clickableSpans[index] = clickableSpan;
        }
        setSpannedLinkText(protocolTextView, builder.toString(), linkTexts, clickableSpans);
    }

    /**
     * Only the service-agreement URL becomes a link here, so the sentence holds at most one label.
     */
    public static void setServerProtocolRegister(Context context, TextView protocolTextView,
            ActionRunnable<String> launchUrlAction) {
        String serverProtocolURL = BaseApplication.getInstance().getAppConfig()
                .getDynamicConfigParam("APP_SERVER_PROTOCOL_URL");
        String privateProtocolURL = BaseApplication.getInstance().getAppConfig()
                .getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL");
        List<String> urlList = new ArrayList<>();
        List<String> textList = new ArrayList<>();
        if (!TextUtils.isEmpty(serverProtocolURL)) {
            textList.add("用户协议");
            urlList.add(serverProtocolURL);
        }
        String[] linkTexts = textList.toArray(new String[textList.size()]);
        ClickableSpanable[] clickableSpans = new ClickableSpanable[urlList.size()];

        StringBuilder builder = new StringBuilder(256);
        builder.append("勾选即表示您同意");
        for (int index = 0; index < linkTexts.length; ++index) {
            String linkText = linkTexts[index];
            if (index != 0) {
                builder.append('和');
            }
            builder.append(linkTexts[index]);
            ClickableSpanable clickableSpan = new ClickableSpanable(context, urlList.get(index),
                    launchUrlAction);
            clickableSpans[index] = clickableSpan;
        }
        setSpannedLinkText(protocolTextView, builder.toString(), linkTexts, clickableSpans);
    }

    /**
     * 设置Margin的statusbar高度偏移
     *
     * @param view
     */
    public static void setViewStatusBarHeightMargin(View view) {
        // Adds the status bar height to the existing top margin instead of replacing it.
        if (view != null) {
            setViewMarginOffset(view, DIRECTION_TOP,
                    DisplayUtils.getStatusBarHeight(BaseApplication.getInstance().getApplicationContext()));
        }
    }

    /**
     * 设置Padding的statusbar高度偏移，获取不到状态栏高度时使用30dp
     *
     * @param view
     */
    public static void setViewStatusBarHeightPadding(View view) {
        if (view != null) {
            int statusHeight = DisplayUtils.getStatusBarHeight(BaseApplication.getInstance().getApplicationContext());
            // A non-positive status bar height falls back to 30dp in pixels, and the value is
            // added to the current top padding.
            if (statusHeight <= 0) {
                statusHeight = DisplayUtils.dip2px(30f);
            }
            setViewPaddingOffset(view, DIRECTION_TOP, statusHeight);
        }
    }

    /**
     * 设置view的间距
     *
     * @param view
     * @param direction 方向
     * @param spacing   间距
     * @param size      大小值（px）
     * @param offset    是否为偏移值
     */
    public static void setViewSpacing(View view, @Direction int direction, @Spacing int spacing,
            int size, boolean offset) {
        if (view != null) {
            // The Rect collects the current values, processOffsetSpacing adjusts the selected
            // sides, and the result is written back. With top padding 10, DIRECTION_TOP and size
            // 24, offset true gives 34 and offset false gives 24; the other sides are unchanged.
            Rect rect = new Rect();
            if ((spacing & SPACING_PADDING) > 0) {
                rect.left += view.getPaddingLeft();
                rect.right += view.getPaddingRight();
                rect.top += view.getPaddingTop();
                rect.bottom += view.getPaddingBottom();
                processOffsetSpacing(rect, direction, size, offset);
                view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
            }
            // The Rect is reset so the margin pass starts from zero instead of from the padding
            // values.
            rect.setEmpty();
            if ((spacing & SPACING_MARGIN) > 0) {
                // When the existing params are not MarginLayoutParams, a converted copy is built
                // and set on the view; with no params at all, MATCH_PARENT params are used.
                ViewGroup.MarginLayoutParams margin =
                        generateMarginLayoutParams(view.getLayoutParams());
                rect.left += margin.leftMargin;
                rect.right += margin.rightMargin;
                rect.top += margin.topMargin;
                rect.bottom += margin.bottomMargin;
                processOffsetSpacing(rect, direction, size, offset);
                margin.setMargins(rect.left, rect.top, rect.right, rect.bottom);
                view.setLayoutParams(margin);
            }
        }
    }

    /**
     * For each selected direction bit, offest adds size to the current value, and otherwise size
     * replaces it. Sides that are not selected are left untouched.
     */
    private static void processOffsetSpacing(Rect rect, @Direction int direction, int size,
            boolean offest) {
        if ((direction & DIRECTION_LEFT) > 0) {
            if (!offest) {
                rect.left = 0;
            }
            rect.left += size;
        }
        if ((direction & DIRECTION_TOP) > 0) {
            if (!offest) {
                rect.top = 0;
            }
            rect.top += size;
        }
        if ((direction & DIRECTION_RIGHT) > 0) {
            if (!offest) {
                rect.right = 0;
            }
            rect.right += size;
        }
        if ((direction & DIRECTION_BOTTOM) > 0) {
            if (!offest) {
                rect.bottom = 0;
            }
            rect.bottom += size;
        }
    }

    public static void setViewPadding(View view, @Direction int direction, int size) {
        setViewSpacing(view, direction, SPACING_PADDING, size, false);
    }

    public static void setViewMargin(View view, @Direction int direction, int size) {
        setViewSpacing(view, direction, SPACING_MARGIN, size, false);
    }

    public static void setViewPaddingOffset(View view, @Direction int direction, int size) {
        setViewSpacing(view, direction, SPACING_PADDING, size, true);
    }

    public static void setViewMarginOffset(View view, @Direction int direction, int size) {
        setViewSpacing(view, direction, SPACING_MARGIN, size, true);
    }

    /**
     * Params that are already MarginLayoutParams are returned as the same instance, so edits apply
     * directly. Other params are wrapped, keeping their width and height; null yields MATCH_PARENT
     * for both.
     */
    public static ViewGroup.MarginLayoutParams generateMarginLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) p;
        } else if (p != null) {
            return new ViewGroup.MarginLayoutParams(p);
        }
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 创建图标点标记图片，左图作为背景图标，右图作为绘制点red dot
     *
     * @param width         dot图标的宽
     * @param height        dot图标的高
     * @param tintColor
     * @param iconResId     图标文件资源ID
     * @return
     */
    public static Drawable[] createIconDotMaskDrawables(float width, float height, int tintColor,
            @DrawableRes int iconResId) {
        // Returns two drawables: index 0 is the tinted icon alone, and index 1 is a LayerDrawable
        // with the icon underneath and an alarm-colored oval on top.
        Drawable[] drawables = new Drawable[2];
        // A new instance is created from the resource's constant state before tinting; a missing
        // resource throws here.
        Drawable icon = CommonUtil.getDrawable(iconResId).getConstantState().newDrawable();
        StyleHelper.getInstance().setSingleDrawableTintColor(tintColor, icon);
        drawables[0] = icon;
        int shapeColor = StyleHelper.getInstance().getColor(StyleHelper.COLOR_ALARM);
        Drawable regularIcon = icon.mutate();
        // The dot size is half the smaller of width and height, so 24 by 20 gives a 10px dot.
        float minHeight = Math.min(width, height);
        float size = minHeight / 2.0f;
        Drawable ovalDrawable = ShadowDrawableHelper.getInstance()
                .createOvalShapeDrawable(shapeColor, 0, 0);
        Drawable[] dotDrawables = new Drawable[2];
        dotDrawables[0] = regularIcon;
        dotDrawables[1] = ovalDrawable;
        Drawable layerDrawable = new LayerDrawable(dotDrawables);
        ((LayerDrawable) layerDrawable).setLayerInset(1, (int) width, 0, 0, (int) height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((LayerDrawable) layerDrawable).setLayerSize(1, (int) size, (int) size);
        }
        drawables[1] = layerDrawable;
        return drawables;
    }


    public static Bitmap captureView(View view) {
        // The drawing cache is enabled, the view is re-measured and laid out at its current size
        // and position, and the cached image is copied into a Bitmap before the cache is released.
        // This needs a prior layout with non-zero size.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(),
                (int) (view.getX() + view.getMeasuredWidth()),
                (int) (view.getY() + view.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }


}
