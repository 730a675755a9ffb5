/*
 * Binds scene items into list rows: each row shows the scene's name, and its background image is
 * picked from the row's adapter position so that three images repeat in turn down the list.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Scene;

public class SmartCloudHomeSceneAdapter extends BaseQuickAdapter<Scene, SmartCloudHomeSceneAdapter.ViewHolder> {
    public SmartCloudHomeSceneAdapter() {
        super(R.layout.item_smart_cloud_home_scene);
    }

    @Override
    protected void convert(ViewHolder helper, Scene  item) {
        int img = createBackgroundDrawable(helper.getAdapterPosition());
        helper.itemView.setBackgroundResource(img);
        helper.sceneName.setText(item.getName());
    }

    static class ViewHolder extends BaseViewHolder {
        TextView sceneName;

        public ViewHolder(View itemView) {
            super(itemView);
            sceneName = (TextView) itemView.findViewById(R.id.tv_smart_cloud_home_scene_name);
        }
    }


    /**
     * Java's remainder keeps the sign of the dividend, so only a negative position, such as -1,
     * reaches the default image. Position 4 gives 4 % 3 = 1 and img_scene_02, and position 6 gives
     * 0 and img_scene_01.
     */
    private int createBackgroundDrawable(int pos){
        switch (pos % 3){
            case 0:
                return R.drawable.img_scene_01;
            case 1:
                return R.drawable.img_scene_02;
            case 2:
                return R.drawable.img_scene_03;
            default:
                return R.drawable.img_scene_all;
        }
    }
}
