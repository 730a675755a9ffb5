/*
 * Binds and styles the home page's top bar, which holds the project name, house name and address,
 * identity tag, scan and message icons, and a touch area. The constructor finds the child views
 * and tints icons and text with colorTint. It also builds the message drawables, pads the root for
 * the status bar and sends every click through one listener to IHomePageAction. After that,
 * setHousePageInfo switches between house details and a welcome line, and setMessageReadState
 * picks a message drawable by read state. pageAction can be set at any time; clicks before then
 * are logged and ignored.
 */
package cn.aldevia.park.modules.homepage.display;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.bridge.view.AbsBaseViewOperation;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.house.HouseBean;
import cn.aldevia.park.R;
import cn.aldevia.park.displayinterface.homepage.IHomePageAction;
import cn.aldevia.user.UserInfo;

public class HomePageTopViewHelper extends AbsBaseViewOperation<View> {
    private View rootView;
    private IHomePageAction pageAction;
    /**
     * Filled by initMessageDrawable. setMessageReadState reads index 0 when read and index 1 when
     * unread, and the no-house branch of setHousePageInfo always uses index 0.
     */
    private Drawable[] msgDrawables = null;
    /**
     * Tinted icon shown to the right of the project name only while a house is displayed.
     */
    private Drawable projectNameDrawable = null;
    /**
     * The root's padding top as inflated, kept so each status bar adjustment starts from this
     * original value.
     */
    private int firstViewPaddingTop;
    /**
     * Used to tint text and icons, and passed again each time initMessageDrawable rebuilds the
     * message drawables.
     */
    private int colorTint;

    // home page ui
    TextView mTvProjectName;// 家小区名
    TextView mTvIdentity;// 家身份标签
    ImageView mIvScan;
    ImageView mIvMessage;
    TextView mTvHouseName;
    TextView mTvHouseAddress;
    View mVTouch;

    /**
     * colorTint tints text and icons, while tintColor is passed only to the message drawables. The
     * order matters: views are bound and colorTint is stored before initMessageDrawable, because
     * it reads mIvMessage's layout params and this.colorTint.
     */
    public HomePageTopViewHelper(View rootView, int colorTint, int tintColor, int drawableScanResId) {
        // bind view
        mTvProjectName = rootView.findViewById(R.id.tv_home_page_new_project_name);
        mTvIdentity = rootView.findViewById(R.id.tv_home_page_new_identity);
        mIvScan = rootView.findViewById(R.id.iv_home_page_new_scan);
        mIvMessage = rootView.findViewById(R.id.iv_home_page_new_message);
        mTvHouseName = rootView.findViewById(R.id.tv_home_page_new_house_name);
        mTvHouseAddress = rootView.findViewById(R.id.tv_home_page_new_house_address);
        mVTouch = rootView.findViewById(R.id.v_home_page_new_touch);
        this.rootView = rootView;
        this.colorTint = colorTint;

        // message mask drawable to show dot
        initMessageDrawable(tintColor);

        // set scan drawable
        Drawable scanDrawable = CommonUtil.getDrawable(drawableScanResId)
                .getConstantState()
                .newDrawable();
        StyleHelper.getInstance().setSingleDrawableTintColor(colorTint, scanDrawable);
        mIvScan.setImageDrawable(scanDrawable);

        // identity text's background color with alpha value
        mTvIdentity.setBackgroundColor(StyleHelper.getInstance().setColorAlpha(colorTint, 0.1f));
        projectNameDrawable = CommonUtil.getDrawable(R.drawable.icon_jump_n).getConstantState().newDrawable();
        // setCompoundDrawables uses the drawable's bounds as they are, so without these intrinsic
        // bounds the icon would not be drawn next to the project name.
        projectNameDrawable.setBounds(0, 0, projectNameDrawable.getIntrinsicWidth(), projectNameDrawable.getIntrinsicHeight());
        StyleHelper.getInstance().setSingleDrawableTintColor(colorTint, projectNameDrawable);

        // top view padding top for status bar
        firstViewPaddingTop = this.rootView.getPaddingTop();
        setViewPaddingForStatusBar(DisplayUtils.getStatusBarHeight(CommonUtil.getContext()));

        // init view and listen event
        TextViewCompat.setCompoundDrawableTintList(mTvProjectName,
                ColorStateList.valueOf(colorTint));
        mTvProjectName.setTextColor(colorTint);
        mTvHouseAddress.setTextColor(colorTint);
        mTvIdentity.setTextColor(colorTint);

        // set default color
        mTvHouseName.setTextColor(colorTint);
        // These labels don't take taps themselves; the house selector is opened only through
        // mVTouch's listener.
        mTvProjectName.setClickable(false);
        mTvHouseAddress.setClickable(false);
        mTvHouseName.setClickable(false);

        // 监听事件
        ViewClickListener viewClickListener = new ViewClickListener();
        mVTouch.setOnClickListener(viewClickListener);
        mIvScan.setOnClickListener(viewClickListener);
        mIvMessage.setOnClickListener(viewClickListener);

        // Called last, once every child view is bound, tinted and has its listener.
        initializeView(rootView);
    }

    /**
     * With no extra arguments (or a null array), the mask size is the icon's layout width and
     * height minus its padding; two arguments give width and height directly, and any other count
     * throws. For example, a 40x40 layout with 8px left/right and 10px top/bottom padding gives
     * 24x20, while passing (30, 30) gives 30x30. Being public, this method can be called again to
     * rebuild msgDrawables.
     */
    public void initMessageDrawable(int tintColor, int... param) {
        if (param != null && param.length != 0 && param.length != 2) {
            throw new RuntimeException(
                    "message icon view width/height should be offered");
        }
        int messageIconWidth = View.MeasureSpec.getSize(mIvMessage
                .getLayoutParams().width);
        int messageIconHeight = View.MeasureSpec.getSize(mIvMessage
                .getLayoutParams().height);
        int messageIconPaddingLeft = mIvMessage.getPaddingLeft();
        int messageIconPaddingRight = mIvMessage.getPaddingRight();
        int messageIconPaddingBottom = mIvMessage.getPaddingBottom();
        int messageIconPaddingTop = mIvMessage.getPaddingTop();
        int originWidth = messageIconWidth - messageIconPaddingLeft
                - messageIconPaddingRight;
        int originHeight = messageIconHeight - messageIconPaddingTop
                - messageIconPaddingBottom;

        LogUtil.d("HomePageTopViewHelper", "width=" + originWidth + ",height=" + originHeight);

        int width = originWidth;
        int height = originHeight;
        if (param != null && param.length == 2) {
            width = param[0];
            height = param[1];
        }
        msgDrawables = ViewUtil.createIconDotMaskDrawables(width, height,
                colorTint, tintColor);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * get view visibility return state define in {@link View}
     *
     * @see View#VISIBLE
     * @see View#INVISIBLE
     * @see View#GONE
     */
    @Override
    public int getVisibility() {
        return rootView.getVisibility();
    }

    /**
     * set home page action, then view action can be listener to {@link IHomePageAction} such as:
     * <ul>open scan page</ul>
     * <ul>open message page</ul>
     * <ul>open house selector page</ul>
     *
     * @param pageAction home page action
     */
    public void setHomePageAction(IHomePageAction pageAction) {
        this.pageAction = pageAction;
    }

    /**
     * Adds statusHeight to the stored original padding, not the current one, so repeated calls
     * don't add up: 12 + 24 gives 36 on every call.
     */
    public void setViewPaddingForStatusBar(int statusHeight) {
        ViewUtil.setViewPadding(rootView, 4,
                firstViewPaddingTop + statusHeight);
    }

    /**
     * set top layout Background Drawable
     *
     * @param drawable used display
     * @see Drawable
     */
    public void setBackgroundDrawable(Drawable drawable) {
        rootView.setBackground(drawable);
    }

    /**
     * show top layout background color
     *
     * @param color show background color
     */
    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * set top view visibility
     *
     * @param visibility {@link View#VISIBLE}, {@link View#INVISIBLE}, {@link View#GONE}
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * set message extra point whether show
     *
     * @param isRead message has been read
     */
    public void setMessageReadState(boolean isRead) {
        // A read message shows msgDrawables[0] and an unread one shows [1]; this relies on the
        // constructor having filled msgDrawables.
        int index = isRead ? 0 : 1;
        mIvMessage.setImageDrawable(msgDrawables[index]);
    }

    /**
     * if no house binding, setting house page info will display user related info
     * <p/>
     * when setting a HouseBean, house info will show
     *
     * @param bean {@link HouseBean} to show, or null
     */
    public void setHousePageInfo(HouseBean bean) {
        // With a house, the project name (with its icon) and house name are shown. The address and
        // role text are still set but kept GONE.
        if (bean != null) {
            String houseName = bean.generateHouseName();
            String roleText = bean.getRoleText();

            mTvHouseName.setText(houseName);
            mTvProjectName.setCompoundDrawables(null, null, projectNameDrawable, null);
            // A null or empty project address becomes "" before it is set.
            String projAddr = (!TextUtils.isEmpty(bean.getProjectAddress())) ? bean.getProjectAddress() : "";
            mTvHouseAddress.setText(projAddr);
            mTvHouseAddress.setVisibility(View.GONE);
            mTvProjectName.setText(bean.getProjectName());
            mTvIdentity.setText(roleText);
            mTvIdentity.setVisibility(View.GONE);
            mTvProjectName.setVisibility(View.VISIBLE);
            mTvHouseName.setVisibility(View.VISIBLE);
        } else {
            // show name and mobile
            String nickName = "";
            String mobile = "";
            if (UserInfo.getCurrentUserInfo() != null) {
                nickName = UserInfo.getCurrentUserInfo().getNickName();
                mobile = UserInfo.getCurrentUserInfo().getMobile();
            }
            String welcomeInfo = CommonUtil.getNoneHouseWelcome(BaseApplication.getInstance().getApplicationContext(), nickName, mobile);
            // Without a house, the message icon is reset to the read drawable and the project-name
            // icon is removed, leaving only the welcome text visible.
            mIvMessage.setImageDrawable(msgDrawables[0]);
            mTvProjectName.setText(welcomeInfo);
            mTvProjectName.setCompoundDrawables(null, null, null, null);

            mTvProjectName.setVisibility(View.VISIBLE);
            mTvHouseName.setVisibility(View.GONE);
            mTvHouseAddress.setVisibility(View.GONE);
            mTvIdentity.setVisibility(View.GONE);
        }
    }

    /**
     * common view click listener for home page top view
     */
    private class ViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Without an action, clicks are only logged.
            if (pageAction == null) {
                LogUtil.d("page action is not exist");
                return;
            }

            // Only these three ids trigger an action; any other id does nothing.
            int id = v.getId();
            if (id == R.id.iv_home_page_new_scan) {
                pageAction.actionOpenScanPage();
            } else if (id == R.id.iv_home_page_new_message) {
                pageAction.actionOpenMessagePage();
            } else if (id == R.id.v_home_page_new_touch) {
                pageAction.actionOpenChangedHousePage();
            }
        }

    }
}
