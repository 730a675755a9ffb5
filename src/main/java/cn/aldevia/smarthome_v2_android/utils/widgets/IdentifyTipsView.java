/*
 * Holds the image, title, content, footer and button views of a tips layout, filled by ButterKnife
 * from the view given to the constructor.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aldevia.smarthome_v2_android.R;

public class IdentifyTipsView {

    @BindView(R.id.iv_tips)
    public ImageView ivTips;
    @BindView(R.id.tv_tips_title)
    public TextView tvTipsTitle;
    @BindView(R.id.tv_tips_content)
    public TextView tvTipsContent;
    @BindView(R.id.tv_footer_tips)
    public TextView tvFooterTips;
    @BindView(R.id.btn_go)
    public Button btnGo;

    public IdentifyTipsView(View view){
        // ButterKnife runs the generated binding for this class, which fails if a required id is
        // absent.
        ButterKnife.bind(this, view);
    }
}
