/*
 * Shows home-screen scenes as tiles colored in a repeating six-color cycle, followed by a footer
 * tile that opens the scene management screen. The footer is inflated from the same item layout in
 * the constructor and given fixed dimensions. onCreateViewHolder restyles the footer's holder with
 * its own background and the all-scenes label, while convert fills scene tiles with a
 * position-based color and a shortened name.
 */
package cn.aldevia.smarthome_v2_android.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.SceneManageFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页情景模式
 **/
public class HomeSceneNewAdapter extends BaseQuickAdapter<SHScene, BaseViewHolder> {

    public HomeSceneNewAdapter(Context context) {
        // Starts without data, so scenes have to be supplied to the adapter afterwards.
        super(R.layout.item_home_scene, null);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_scene, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams((int) CommonUtil.getDimenAsDp(R.dimen.dp_93), (int) CommonUtil.getDimenAsDp(R.dimen.dp_66)));
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(FragmentLauncherActivity.buildIntent(context, SceneManageFragment.newInstance()));
            }
        });
        setFooterView(inflate, 0, 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Only the footer holder is restyled here; scene tiles get their background and text in
        // convert.
        if (viewType == BaseQuickAdapter.FOOTER_VIEW) {
            TextView textView = (TextView) holder.getView(R.id.tv_home_scene_name);
            holder.itemView.setBackgroundResource(R.drawable.img_sence_all);
            textView.setText(R.string.all_scene);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, SHScene item) {
        // Color follows the adapter position, not the scene, so a tile that moves can change
        // color.
        holder.itemView.setBackgroundResource(createBackgroundDrawable(holder.getAdapterPosition()));
        TextView tvSceneName = (TextView) holder.getView(R.id.tv_home_scene_name);
        String name = item.getName();
        // Names longer than four characters become their first four plus "...", e.g. "Morning"
        // shows as "Morn..."; a shorter name containing "@" instead loses its last character, e.g.
        // "ab@c" shows as "ab@".
        if (name.length() > 4) {
            name = name.substring(0, 4) + "...";
        } else if (name.contains("@")){
            name = name.substring(0, name.length() - 1);
        }
        tvSceneName.setText(name);
    }

    private int createBackgroundDrawable(int position) {
        // Cycles through six backgrounds, e.g. position 7 gives 7 % 6 = 1, the sky-blue tile.
        switch (position % 6) {
            case 0:
                return R.drawable.img_scene_blue;
            case 1:
                return R.drawable.img_sence_skyblue;
            case 2:
                return R.drawable.img_sence_lightblue;
            case 3:
                return R.drawable.img_sence_green;
            case 4:
                return R.drawable.img_sence_violet;
            case 5:
                return R.drawable.img_sence_red;
        }
        // Reached only for a negative position, where % gives a negative remainder, e.g.
        // RecyclerView's NO_POSITION of -1.
        return R.drawable.img_sence_all;
    }
}
