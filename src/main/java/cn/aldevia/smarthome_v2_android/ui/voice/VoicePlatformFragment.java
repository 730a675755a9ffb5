/*
 * Lists voice-platform entries and routes taps on them. initView wires the adapter and click
 * listener into the RecyclerView, then loads entries from the provider held by the app's
 * smart-home config. onItemClick looks that provider up again and passes the tapped entry to
 * BaseApplication.interruptConfigHandlerIfNeed. The fragment uses no presenter, and its @BindView
 * fields are filled by the matching _ViewBinding class.
 */
package cn.aldevia.smarthome_v2_android.ui.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.ui.voice.contract.IVoicePlatformProvider;
import cn.aldevia.smarthome_v2_android.ui.voice.model.VoicePlatform;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VoicePlatformFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private VoicePlatformAdapter adapter;
    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.rv_voice_content)
    RecyclerView rvVoiceContent;

    public static VoicePlatformFragment newInstance() {
        return new VoicePlatformFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        adapter = new VoicePlatformAdapter();
        adapter.setOnItemClickListener(this);

        rvVoiceContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVoiceContent.setAdapter(adapter);
        // Rows are spaced by a transparent divider 48dp tall, which adds a gap without drawing a
        // visible line.
        rvVoiceContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .size((int) CommonUtil.getDimenAsDp(R.dimen.dp_48))
                .build());

        // With no provider configured, the list stays empty. createConfigItems gets null
        // properties, which the default provider ignores.
        IVoicePlatformProvider voiceEntranceProvider = SmartHomeApplication.getSmartHomeConfig().getVoiceEntranceProvider();
        if (voiceEntranceProvider != null) {
            List<VoicePlatform> defaultItemList = voiceEntranceProvider.createConfigItems(null);
            adapter.setNewData(defaultItemList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field, and getItem returns an untyped object here,
        // hence the cast.
        VoicePlatform item = (VoicePlatform) adapter.getItem(position);
        IVoicePlatformProvider voiceEntranceProvider = SmartHomeApplication.getSmartHomeConfig().getVoiceEntranceProvider();
        boolean handle = false;
        if (voiceEntranceProvider != null) {
            // The tip appears only when a provider exists and the call returns false. With no
            // provider, the tap is silently ignored.
            handle = BaseApplication.getInstance().interruptConfigHandlerIfNeed(voiceEntranceProvider, getActivity(), this, item, null);
            if (!handle) {
                showTipMsg(R.string.operation_not_supported);
            }
        }
    }

}
