/*
 * Drives a ConvenientBanner widget through the IBannerOperation interface for Advertisement items.
 * initializeView sets the page indicator, setBannerData rebuilds the pages with
 * LocalImageHolderView cells that load each image through Glide with 10dp rounded center-crop
 * corners, and the other methods forward autoplay, looping, indicator, visibility, paging and
 * clicks to the widget.
 */
package cn.aldevia.park.modules.homepage.banner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.bridge.view.AbsBaseViewOperation;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CenterCropRoundCornerTransform;
import cn.aldevia.park.R;
import cn.aldevia.park.common.utils.HomePageCommonUtil;
import cn.aldevia.park.modules.homepage.model.Advertisement;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ConvenientBannerHelper extends AbsBaseViewOperation<ConvenientBanner> implements IBannerOperation<Advertisement> {

    /**
     * Last list given to setBannerData; the widget receives the same list.
     */
    List<Advertisement> bannerData;

    @Override
    public void initializeView(View view) {
        super.initializeView(view);
        getView().setPageIndicator(HomePageCommonUtil.getBannerPageIndicator());
    }

    @Override
    public void setBannerData(List<Advertisement> dataList) {
        this.bannerData = dataList;
        // Each call passes a new holder creator along with the list, so the widget rebuilds its
        // pages; the cell layout id is looked up under the key LAYOUT_ITEM_BANNER through
        // HomePageCommonUtil.
        getView().setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return HomePageCommonUtil.getLayoutId("LAYOUT_ITEM_BANNER");
            }
        }, dataList);
    }

    @Override
    public void setOnBannerClickListener(final AdapterView.OnItemClickListener listener) {
        // The listener gets a null parent, the banner as the view, and the position as both
        // position and id.
        getView().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(null, getView(), position, position);
            }
        });
    }

    @Override
    public void startTurning() {
        getView().startTurning();
    }

    @Override
    public void stopTurning() {
        getView().stopTurning();
    }

    @Override
    public void setCanLoop(boolean canLoop) {
        getView().setCanLoop(canLoop);
    }

    @Override
    public void setIndicatorVisible(boolean isVisible) {
        getView().setPointViewVisible(isVisible);
    }

    @Override
    public void setVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        setCurrentItem(currentItem, true);
    }

    @Override
    public void setCurrentItem(int currentItem, boolean smoothScroll) {
        getView().setCurrentItem(currentItem, smoothScroll);
    }

    public static class LocalImageHolderView extends Holder<Advertisement> {

        private ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Finds the image view with id iv_ad in the banner item layout; updateUI draws into
            // it.
            imageView = (ImageView) itemView.findViewById(R.id.iv_ad);
        }

        @Override
        public void updateUI(Advertisement advertisement) {
            // A new rounded-corner transform is built on every bind; dip2px turns the 10dp radius
            // into pixels for the current screen.
            final RequestOptions options = new RequestOptions().transform(new CenterCropRoundCornerTransform(DisplayUtils.dip2px(10)));
            // Same choice as Banner2Helper: a URL first, then a nonzero resource id, and 0 with no
            // URL clears the cell. Glide is bound to the application context, so these loads
            // follow the application's lifecycle, not the hosting fragment's.
            if (advertisement.getImgUrl() == null) {
                if (advertisement.getImgResource() == 0) {
                    imageView.setImageDrawable(null);
                } else {
                    Glide.with(BaseApplication.getInstance().getApplicationContext()).load(advertisement.getImgResource()).apply(options).into(imageView);
                }
            } else {
                Glide.with(BaseApplication.getInstance().getApplicationContext()).load(advertisement.getImgUrl()).apply(options).into(imageView);
            }
        }
    }
}
