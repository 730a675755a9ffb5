/*
 * Holds the five widgets of an identity tips panel, looked up once from a given parent view so
 * callers can set image, texts and button directly through the public fields.
 */
package cn.aldevia.mine.identity.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.mine.R;

public class IdentifyTipsView {
    public ImageView ivTips;
    public TextView tvTipsTitle;
    public TextView tvTipsContent;
    public TextView tvFooterTips;
    public Button btnGo;

    /**
     * findViewById returns null for any id missing from the parent, so the parent must inflate a
     * layout containing all five ids.
     */
    public IdentifyTipsView(View parent) {
        ivTips = parent.findViewById(R.id.iv_tips);
        tvTipsTitle = parent.findViewById(R.id.tv_tips_title);
        tvTipsContent = parent.findViewById(R.id.tv_tips_content);
        tvFooterTips = parent.findViewById(R.id.tv_footer_tips);
        btnGo = parent.findViewById(R.id.btn_go);
    }
}
