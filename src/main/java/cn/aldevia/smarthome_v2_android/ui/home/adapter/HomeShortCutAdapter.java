/*
 * Binds shortcut entries to tiles that show a title and a value-plus-unit reading, both colored
 * from one tint. The value text gets the full tint when its holder is created, and the title gets
 * the tint at 75% alpha on every bind. setColorTint therefore has to be called before the list
 * creates its views.
 */
package cn.aldevia.smarthome_v2_android.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.home.HomeShortCut;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeShortCutAdapter extends BaseQuickAdapter<HomeShortCut, BaseViewHolder> {

    /**
     * Defaults to 0, a fully transparent color, until setColorTint is called.
     */
    private int colorTint;

    public HomeShortCutAdapter() {
        super(R.layout.item_home_shortcut);
    }

    /**
     * Does not refresh rows: holders created earlier keep the old value color, while titles pick
     * up the new tint on their next bind.
     */
    public void setColorTint(int colorTint) {
        this.colorTint = colorTint;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        TextView tvUnit = (TextView) holder.getView(R.id.tv_home_shortcut);
        tvUnit.setTextColor(colorTint);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeShortCut item) {
        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.iv_home_shortcut);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_home_shortcut_title);
        TextView tvUnit = (TextView) baseViewHolder.getView(R.id.tv_home_shortcut);
        tvTitle.setText(item.name);
        tvTitle.setTextColor(StyleHelper.getInstance().setColorAlpha(colorTint, 0.75f));
        // Value and unit are joined with no separator, e.g. text "26" and unit "°C" show as
        // "26°C".
        tvUnit.setText(item.text + item.unit);
    }
}
