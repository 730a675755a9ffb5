/*
 * Shows the recognised ID card details after a successful check and lists the user's houses.
 * buildIntent puts the Identity under the "data" extra, and initView reads it back, formats the
 * details, sets up the list and asks the presenter for houses. The presenter then calls
 * showHouseList. The complete button returns RESULT_OK to the caller.
 */
package cn.aldevia.mine.identity.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.R;
import cn.aldevia.mine.identity.contract.IdCardSuccessContract;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.identity.presenter.IdCardSuccessPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class IdCardSuccessActivity extends BaseActivity<IdCardSuccessPresenterImpl> implements IdCardSuccessContract.View {


    TextView mTvIdentifyResultContent;
    RecyclerView mRvHouse;
    ConstraintLayout mClHouse;
    View btnComplete;

    private HouseJoinedAdapter mAdapter;

    /**
     * The "data" key must match the one initView reads, or the screen falls back to an empty
     * Identity.
     */
    public static Intent buildIntent(Context context, Identity identity) {
        Intent intent = new Intent(context, IdCardSuccessActivity.class);
        intent.putExtra("data", identity);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_success;
    }

    @Override
    public void initView() {
        mTvIdentifyResultContent = (TextView) findViewById(R.id.tv_identify_result_content);
        mRvHouse = (RecyclerView) findViewById(R.id.rv_house);
        mClHouse = (ConstraintLayout) findViewById(R.id.cl_house);
        btnComplete = findViewById(R.id.btn_complete);

        // A missing extra is replaced by a new Identity, so the text below is still built rather
        // than failing on null.
        Identity identity = (Identity) getIntent().getSerializableExtra("data");
        if (identity == null) {
            identity = new Identity();
        }
        StringBuilder sb = new StringBuilder();
        // Only the two dates are null-checked and turned into empty text. Name and number are
        // appended exactly as the getters return them. With a null sign date and an expiry of
        // 20300101, the last line ends in "-20300101".
        sb.append("姓名：").append(identity.getUserName()).append("\n")
                .append("证件类型：").append("身份证").append("\n")
                .append("证件号码：").append(identity.getIdentityNumber()).append("\n")
                .append("有效期：").append(identity.getSignDate() != null ? identity.getSignDate() : "")
                .append("-").append(identity.getExpiryDate() != null ? identity.getExpiryDate() : "");
        mTvIdentifyResultContent.setText(sb.toString());

        mAdapter = new HouseJoinedAdapter(new ArrayList<>());
        mRvHouse.setLayoutManager(new LinearLayoutManager(this));
        // Item spacing is 20 dp converted by dip2px, with 0 as the second value.
        mRvHouse.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(20), 0));
        mRvHouse.setAdapter(mAdapter);
        // Requested after the adapter is attached, so showHouseList can replace its empty list
        // when the response arrives.
        getPresenter().getHouseList();
        initViewClickListener();
    }

    @Override
    protected IdCardSuccessPresenterImpl createPresenter() {
        return new IdCardSuccessPresenterImpl(this);
    }

    @Override
    public void showHouseList(List<HouseBean> houseBeans) {
        // The whole list is replaced, not appended to.
        mAdapter.setNewData(houseBeans);
    }

    public void initViewClickListener() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callers opening this screen for a result get RESULT_OK only through this button.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
