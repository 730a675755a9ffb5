/*
 * Shows the state of an already submitted identity, passed as the "data" extra. The status picks
 * the view: 0 shows an "under review" empty view whose button returns to the main page, and 1
 * lists the masked name, certificate type and number in a RecyclerView. Status 2 hands off to
 * IdentityFailedActivity with the review remark and closes this page. Any other status leaves the
 * page as laid out.
 */
package cn.aldevia.mine.identity.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.mine.R;
import cn.aldevia.mine.helper.EmptyViewHelper;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.setting.model.SettingItem;
import cn.aldevia.mine.setting.view.SettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份认证详情页
 */
public class IdentityStatusActivity extends BaseActivity{

    //*****************************************变量*****************************************//

    private EmptyViewHelper mEmptyViewHelper;
    /**
     * Read in initView; callers must pass it through buildIntent, because getStatus is called on
     * it without a null check.
     */
    private Identity mIdentity;

    //*****************************************UI变量*****************************************//

    ConstraintLayout mContainer;
    View mViewEmpty;
    RecyclerView mRvIdentity;

    //*****************************************生命周期*****************************************//

    public static Intent buildIntent(Context context, Identity identity) {
        Intent intent = new Intent(context, IdentityStatusActivity.class);
        intent.putExtra("data", identity);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_status;
    }

    @Override
    public void initView() {
        //1. 初始化 ｜ 获取对象
        mContainer = findViewById(R.id.container);
        mViewEmpty = findViewById(R.id.view_empty);
        mRvIdentity = findViewById(R.id.rv_identity);

        //2. 展示操作
        mIdentity = (Identity) getIntent().getSerializableExtra("data");
        // Status values: 0 pending review, 1 approved, 2 rejected.
        switch (mIdentity.getStatus()) {
            //0待审批, 1 已通过, 2 未通过
            case 0:
                showIdentityChecking();
                break;
            case 1:
                showIdentityCheckSuccess();
                break;
            case 2:
                //驳回页面
                startActivity(IdentityFailedActivity.buildIntent(this,IdentityFailedActivity.TYPE_CHECKING_FAILED,"失败原因：" +
                        mIdentity.getRemark(),mIdentity));
                // Finishes so that going back from the failure page skips this page.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        //返回当前页面的mPresenter，最好重写
        return null;
    }

    //*****************************************非重载接口*****************************************//

    /**
     * 身份认证审核中页面
     */
    private void showIdentityChecking() {
        mRvIdentity.setVisibility(View.GONE);
        // The list is hidden and the empty view shows the checking state; its click listener is
        // the only way out this branch sets up.
        mEmptyViewHelper = new EmptyViewHelper(mViewEmpty)
                .setLargetNoDataStyle(R.string.check_status_checking,
                        R.string.identity_upload_success_tips, R.string.common_back,
                        R.drawable.img_record)
                .registerClickView(2)
                .setVisibility(View.VISIBLE)
                .setOnViewClickListener(new EmptyViewHelper.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, int viewId, int position) {
                        // Opens the main page's first tab, then closes this page.
                        new ComponentPageBuilder<>()
                                .setLaunchPageClazz(IMainActivityService.class)
                                .putParam("KEY_PAGE_TAG","PAGE_FIRST")
                                .launchPage(IdentityStatusActivity.this);
                        finish();
                    }
                });
    }

    /**
     * 身份认证成功页面
     */
    private void showIdentityCheckSuccess() {
        mRvIdentity.setVisibility(View.VISIBLE);

        // Three rows: name, certificate type and certificate number. The name and number pass
        // through CommonUtil's hide helpers before display, and the type is shown as stored.
        List<SettingItem> itemList = new ArrayList<>();
        itemList.add(new SettingItem(getString(R.string.user_name),
                CommonUtil.hideUserName(mIdentity.getUserName()),false));

        itemList.add(new SettingItem(getString(R.string.certificate_type),mIdentity.getType(),
                false));

        itemList.add(new SettingItem(getString(R.string.certificate_number),
                CommonUtil.hideIdCardNumber(mIdentity.getIdentityNumber()),false));

        // Reuses the settings screen's adapter and item model for these read-only rows.
        SettingAdapter settingAdapter = new SettingAdapter(itemList);
        mRvIdentity.setLayoutManager(new LinearLayoutManager(this));
        // Adds dividers in color_dddddd with a 1 dp margin converted to pixels.
        mRvIdentity.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_dddddd)
                .margin(DisplayUtils.dip2px(1))
                .build());
        mRvIdentity.setAdapter(settingAdapter);
    }

}
