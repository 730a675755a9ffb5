/*
 * Shows a two-entry dropdown menu below an anchor view, offering scan and add-device actions, and
 * dims the activity window while it is open. The popup is built on the first show and reused
 * afterwards. Its item list, adapter and click handling are all created together in
 * createContentView. The dimming is done by this helper rather than by the popup builder: show
 * darkens the window and the dismiss listener restores it, so every dismissal, whether by item tap
 * or outside touch, resets the alpha.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ListPopupHelper {
    /**
     * Used both as the popup's context and as the window whose alpha is changed.
     */
    private final Activity mContext;
    private CustomPopupWindow mPopupWindow;
    private final View mAnchor;

    public ListPopupHelper(Activity context, View anchor) {
        this.mContext = context;
        this.mAnchor = anchor;
    }


    public void show() {
        // Lazy creation means repeated show calls reuse one popup and one adapter.
        if (mPopupWindow == null) {
            initView();
        }

        // 18 dp converted to pixels, used as the vertical offset below the anchor.
        int y = DisplayUtils.dip2px(18);
        mPopupWindow.showAsDropDown(mAnchor, 0, y, Gravity.RIGHT);

        // Dimming is applied after the popup is shown, and backgroundNormal undoes it on dismiss.
        backgroundDark();
    }

    private void initView() {
        // Width is a fixed fraction of the screen width, for example about 426 on a screen 1080
        // wide; height wraps the two rows.
        int width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.39466666666666667);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View contentView = createContentView();
        mPopupWindow = new CustomPopupWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(width, height)
                .enableBackgroundDark(false)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundNormal();
                    }
                })
                .create();
    }


    private void backgroundDark() {
        DisplayUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    private void backgroundNormal() {
        DisplayUtils.setBackgroundAlpha(mContext, 1.0f);
    }

    private View createContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_list, null);
        RecyclerView rvPopup = (RecyclerView) contentView.findViewById(R.id.rv_popup);
        rvPopup.setLayoutManager(new LinearLayoutManager(mContext));
        List<ListPopupItem> data = generateData();
        final ListPopupAdapter adapter = new ListPopupAdapter(data);
        rvPopup.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order in generateData, where 0 is the scan entry and 1 is
                // add device; reordering that list means changing these cases too.
                switch (position) {
                    case 0:
                        ScanActivity.open(mContext);
                        break;
                    case 1:
                        addDeviceAction();
                        break;
                }

                // The popup closes after any tap, including a position with no case.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        return contentView;
    }

    private void addDeviceAction() {
        Intent intent = new Intent(mContext, AddDeviceActivity.class);
        mContext.startActivity(intent);
    }

    private List<ListPopupItem> generateData() {
        List<ListPopupItem> data = new ArrayList<>();

        data.add(ListPopupItem.defaultItem(mContext.getString(R.string.text_scan_to_home_title)));
        data.add(ListPopupItem.defaultItem(mContext.getString(R.string.add_device)));
        return data;
    }



    public static class ListPopupItem implements MultiItemEntity {
        private final String title;

        public ListPopupItem(String title){
            this.title = title;
        }

        /**
         * Every entry uses the single layout given to ListPopupAdapter, so the type is always 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public static ListPopupItem defaultItem(String title) {
            return new ListPopupItem(title);
        }
    }

    /**
     * Binds each item's title into tv_item_popup_list in item_popup_list rows.
     */
    static class ListPopupAdapter extends BaseQuickAdapter<ListPopupItem, BaseViewHolder> {

        public ListPopupAdapter(List<ListPopupItem> data) {
            super(R.layout.item_popup_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListPopupItem item) {
            helper.setText(R.id.tv_item_popup_list, item.getTitle());
        }
    }

}
