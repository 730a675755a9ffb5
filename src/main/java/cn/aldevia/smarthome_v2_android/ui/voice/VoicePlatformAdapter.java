/*
 * Binds each VoicePlatform to one item_voice_platform row, filling its icon, title and description
 * views. BaseQuickAdapter supplies the view holder and the item list.
 */
package cn.aldevia.smarthome_v2_android.ui.voice;

import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.voice.model.VoicePlatform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VoicePlatformAdapter extends BaseQuickAdapter<VoicePlatform, BaseViewHolder> {

    public VoicePlatformAdapter() {
        super(R.layout.item_voice_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoicePlatform item) {
        TextView title = helper.getView(R.id.tv_item_voice_platform);
        TextView desc = helper.getView(R.id.tv_item_voice_platform_desc);
        ImageView iconImg = helper.getView(R.id.iv_item_voice_platform);
        // imgRes must be a valid drawable resource ID, since setImageResource loads it directly.
        iconImg.setImageResource(item.imgRes);
        title.setText(item.name);
        desc.setText(item.description);
    }

}
