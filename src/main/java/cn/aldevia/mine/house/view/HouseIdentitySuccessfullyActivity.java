/*
 * Shows the confirmation screen after the user has joined a house. buildIntent packs the house id
 * and full name into the intent, and initView reads them back. initView then renders a
 * congratulation message with the house name in bold, disables the toolbar's left item and wires
 * the complete button to goMain. goMain reports the house id through Communication, posts a
 * RefreshSortedHouseIdentifyEvent, opens the main page with the PAGE_FIRST tag and finishes this
 * activity.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.component.Communication;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 入驻成功页面
 */
public class HouseIdentitySuccessfullyActivity extends BaseActivity {


    private static final String HOUSE_FULL_NAME = "HOUSE_FULL_NAME";
    private static final String HOUSE_ID = "HOUSE_ID";

    TextView mTvIdentityContent;
    CustomerToolBar mToolbar;
    View btnComplete;

    private String mHouseId;

    /**
     * Both extras are read back in initView, so the screen expects to be started with this intent;
     * a missing name is appended as the text null.
     */
    public static Intent buildIntent(Context context, String houseId, String houseFullName) {
        Intent intent = new Intent();
        intent.setClass(context, HouseIdentitySuccessfullyActivity.class);
        intent.putExtra(HOUSE_FULL_NAME, houseFullName);
        intent.putExtra(HOUSE_ID, houseId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_identity_successfully;
    }

    @Override
    public void initView() {
        mTvIdentityContent = findViewById(R.id.tv_identify_result_content);
        mToolbar = findViewById(R.id.top_toolbar);
        btnComplete = findViewById(R.id.btn_complete);
        String houseFullName = getIntent().getStringExtra(HOUSE_FULL_NAME);
        mHouseId = getIntent().getStringExtra(HOUSE_ID);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer
                .append("恭喜您")
                .append("\n")
                .append("您已成功加入房屋")
                .append("\n")
                .append(houseFullName)
                .append("\n")
                .append("点击“完成”开始使用您的房屋吧");

        SpannableString spannableString = new SpannableString(
                stringBuffer.toString()
        );
        StyleSpan styleSpanB = new StyleSpan(Typeface.BOLD); // Span to make text bold
        // The offsets depend on the fixed text around the name. Index 12 is the newline before the
        // name, since 3+1+8 characters come before it. The last line plus its leading newline is
        // 16 characters, so length-15 ends just after the newline that follows the name. With a
        // 5-character name the text is 34 long and the span covers 12 to 19: the name and its two
        // newlines. Changing either fixed line means recomputing both offsets.
        spannableString.setSpan(styleSpanB, 12, stringBuffer.length() - 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvIdentityContent.append(spannableString);
        mToolbar.setLeftItemEnable(false);
        initViewClickListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void initViewClickListener() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_complete) {
                    goMain();
                }
            }
        };
        btnComplete.setOnClickListener(clickListener);
    }

    private void goMain() {
        Communication.getInstance().onIdentifyNewHouse(mHouseId);
        EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
        new ComponentPageBuilder<>()
                .setLaunchPageClazz(IMainActivityService.class)
                .putParam("KEY_PAGE_TAG", "PAGE_FIRST")
                .launchPage(this);
        finish();
    }
}
