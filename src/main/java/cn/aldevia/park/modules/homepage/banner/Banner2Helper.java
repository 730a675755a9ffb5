/*
 * Drives a youth Banner widget through the IBannerOperation interface, showing Advertisement
 * images from a URL or a drawable resource. The constructor picks an image-loading strategy (plain
 * center crop, or center crop with rounded corners), and initializeView installs a
 * SimpleBannerAdapter that uses it, so initializeView has to run before setBannerData, which swaps
 * the adapter's list and redraws. The other methods forward autoplay, looping, indicator, paging
 * and click handling to the Banner.
 */
package cn.aldevia.park.modules.homepage.banner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.aldevia.base.bridge.view.AbsBaseViewOperation;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.park.R;
import cn.aldevia.park.modules.homepage.model.Advertisement;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class Banner2Helper<T> extends AbsBaseViewOperation<Banner> implements IBannerOperation<T> {
    private OnImageLoadingListener loadingListener;

    /**
     * Default strategy: images are center-cropped with square corners.
     */
    public Banner2Helper() {
        loadingListener = new DefaultImageLoadingListener();
    }

    /**
     * Rounded-corner strategy; a null radius falls back to 24 inside CornerImageLoadingListener.
     */
    public Banner2Helper(Integer cornerRadius) {
        loadingListener = new CornerImageLoadingListener(cornerRadius);
    }

    private static class DefaultImageLoadingListener implements OnImageLoadingListener {
        @Override
        public void loadImage(int resId, ImageView view) {
            ImageLoaderUtil.loadCenterCropImage(resId, null, view);
        }

        @Override
        public void loadImage(String resId, ImageView view) {
            ImageLoaderUtil.loadCenterCropImage(resId, null, view);
        }
    }

    private static class CornerImageLoadingListener implements OnImageLoadingListener {
        Integer cornerRadius;

        public CornerImageLoadingListener(Integer cornerRadius) {
            // A null radius becomes 24; any other value, 0 included, goes to the image loader
            // unchanged.
            this.cornerRadius = cornerRadius == null ? 24 : cornerRadius;
        }

        @Override
        public void loadImage(int resId, ImageView view) {
            ImageLoaderUtil.loadCenterCropCornerImage(resId, null, view, cornerRadius);
        }

        @Override
        public void loadImage(String resId, ImageView view) {
            ImageLoaderUtil.loadCenterCropCornerImage(resId, null, view, cornerRadius);
        }
    }

    /**
     * Strategy for putting an image into a banner cell, from either a drawable resource id or a
     * URL string.
     */
    public interface OnImageLoadingListener {
        void loadImage(int resId, ImageView view);

        void loadImage(String resId, ImageView view);
    }

    public static class SimpleBannerAdapter extends BannerImageAdapter<Advertisement> {
        private OnImageLoadingListener listener;


        public SimpleBannerAdapter() {
            this(new DefaultImageLoadingListener());
        }

        /**
         * The adapter starts with no data list; items arrive later through setDatas in
         * setBannerData.
         */
        public SimpleBannerAdapter(OnImageLoadingListener listener) {
            super((List)null);
            this.listener = listener;
        }

        @Override
        public void onBindView(BannerImageHolder holder, Advertisement data, int position, int size) {
            ImageView imageView = holder.imageView;
            // A URL wins over a resource id; with no URL, a resource id of 0 means no image and
            // the cell is cleared so it does not keep an earlier picture. Example: URL null and
            // resource 0 gives an empty cell, URL null and a nonzero resource loads that drawable.
            if (data.getImgUrl() == null) {
                if (data.getImgResource() == 0) {
                    imageView.setImageDrawable(null);
                } else {
                    listener.loadImage(data.getImgResource(), imageView);
                }
            } else {
                listener.loadImage(data.getImgUrl(), imageView);
            }
        }

    }
    @Override
    public void initializeView(View view) {
        super.initializeView(view);
        getView().setAdapter(new SimpleBannerAdapter(loadingListener));
    }

    @Override
    public void setBannerData(List<T> dataList) {
        // Replaces the list inside the adapter installed by initializeView, then redraws every
        // page.
        getView().getAdapter().setDatas(dataList);
        getView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setOnBannerClickListener(final AdapterView.OnItemClickListener listener) {
        // The clicked data object is dropped; the listener gets a null parent, the Banner as the
        // view, and the page position as both position and id, the same shape
        // ConvenientBannerHelper reports.
        getView().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                listener.onItemClick(null, getView(), position, position);
            }
        });
    }

    @Override
    public void startTurning() {
        getView().start();
    }

    @Override
    public void stopTurning() {
        getView().stop();
    }

    @Override
    public void setCanLoop(boolean canLoop) {
        getView().isAutoLoop(canLoop);
    }

    @Override
    public void setIndicatorVisible(boolean isVisible) {
        // Each call attaches a new CircleIndicator and reapplies the normal and focused colors;
        // isVisible decides whether it is shown.
        getView().setIndicator(new CircleIndicator(getView().getContext()), isVisible);
        getView().setIndicatorNormalColorRes(R.color.banner_indicator_normal);
        getView().setIndicatorSelectedColorRes(R.color.banner_indicator_focus);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        // Defaults to a smooth scroll.
        setCurrentItem(currentItem, true);
    }

    @Override
    public void setCurrentItem(int currentItem, boolean smoothScroll) {
        getView().setCurrentItem(currentItem, smoothScroll);
    }
}
