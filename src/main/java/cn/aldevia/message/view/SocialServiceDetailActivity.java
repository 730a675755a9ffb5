/*
 * Shows one social service message. The title, time and author come from intent extras packed by
 * buildIntent, and initView fetches and renders the body. On opening, the presenter is asked to
 * mark the message read. The content is then loaded through an Rx chain, stripped of HTML tags and
 * rendered into the content TextView with RichText, whose resources are released in onDestroy.
 */
package cn.aldevia.message.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.presenter.SocialServiceDetailPresenterImpl;
import cn.aldevia.message.utils.MessageCommonUtil;

import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SocialServiceDetailActivity extends BaseActivity<SocialServiceDetailPresenterImpl> implements InfoContract.SocialServiceDetailView {

    CustomerToolBar mToolbar;
    TextView mTitle;
    TextView mTvDetailTime;
    TextView mTvDetailAuthor;
    TextView mTvContent;

    private int msgType;
    private String msgId;
    private String mProjectId;

    /**
     * Each extra key here must match the key read in initView, including the author key
     * "TAG_AUTHOR =" with its trailing characters.
     */
    public static Intent buildIntent(Context mContext, String id, String title, String time, String author, int type, String mProjectId) {
        Intent intent = new Intent(mContext, SocialServiceDetailActivity.class);
        intent.putExtra("TAG_ID", id);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("TAG_TIME", time);
        intent.putExtra("TAG_AUTHOR =", author);
        intent.putExtra("TYPE", type);
        intent.putExtra("TAG_PROJECT_ID", mProjectId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return MessageCommonUtil.getLayoutId("LAYOUT_ACTIVITY_SOCIAL_SERVICE_DETAIL");
    }
    @Override
    public void initView() {
        mToolbar = (CustomerToolBar) findViewById(R.id.service_toolbar);
        mTitle = (TextView) findViewById(R.id.tv_message_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvDetailTime = (TextView) findViewById(R.id.tv_message_detail_date);
        mTvDetailAuthor = (TextView) findViewById(R.id.tv_message_detail_author);
        mToolbar.setCenterText(getString(MessageCommonUtil.getResourceId("STRING_SOCIAL_DETAIL")));
        // Without an intent, the toolbar title is still set, but no fields are filled and nothing
        // is loaded.
        if (getIntent() == null) {
            return;
        }
        String title = getIntent().getStringExtra("TAG_TITLE");
        String time = getIntent().getStringExtra("TAG_TIME");
        String author = getIntent().getStringExtra("TAG_AUTHOR =");
        mProjectId = getIntent().getStringExtra("TAG_PROJECT_ID");
        msgId = getIntent().getStringExtra("TAG_ID");
        // The type defaults to -1 when the extra is missing and is passed unchanged to the content
        // lookup.
        msgType = getIntent().getIntExtra("TYPE", -1);
        mTitle.setText(title);
        if (time != null) {
            // Converts the ISO-style time string to minute precision. A missing time or author
            // shows an empty string rather than the layout's default text.
            time = DateUtil.getStringByFormat(time, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, DateUtil.FORMAT_yyyy_MM_dd_HH_mm);
            mTvDetailTime.setText(time);
        } else {
            mTvDetailTime.setText("");
        }
        if (author != null) {
            mTvDetailAuthor.setText(author);
        } else {
            mTvDetailAuthor.setText("");
        }
        // The read mark is requested before the content loads, so it does not depend on the fetch
        // succeeding.
        getPresenter().setMessageRead(msgId);
        showLoading();
        Observable.just(msgId)
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The emitted value s is ignored; msgType and msgId are read from the
                        // fields set above.
                        String result = InfoManager.getInstance().getMessageContent(msgType, msgId);
                        // Tags are stripped from the fetched text before RichText renders it as
                        // HTML.
                        return CommonUtil.delHTMLTag(result);
                    }
                })
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        RichText.fromHtml(s).into(mTvContent);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        // Both outcomes hide the loading indicator; a failure passes the error's
                        // description to showTipMsg.
                        hideLoading();
                        showTipMsg(error.getErrorDescStr());
                    }
                });
    }

    @Override
    protected SocialServiceDetailPresenterImpl createPresenter() {
        return new SocialServiceDetailPresenterImpl(this);
    }

    @Override
    public void showTipMsg(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText's shared resources when the screen closes.
        RichText.recycle();
    }



    @Override
    public String getProjectId() {
        return mProjectId;
    }
}
