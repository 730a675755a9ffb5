/*
 * Declares banner controls that do not depend on the widget, implemented by Banner2Helper and
 * ConvenientBannerHelper: data, click handling, autoplay start and stop, looping, indicator
 * visibility and page selection.
 */
package cn.aldevia.park.modules.homepage.banner;

import android.widget.AdapterView;

import cn.aldevia.base.bridge.view.IBaseViewOperation;

import java.util.List;

public interface IBannerOperation<T> extends IBaseViewOperation {
    void setBannerData(List<T> bannerData);

    void setOnBannerClickListener(AdapterView.OnItemClickListener listener);

    void startTurning();

    void stopTurning();

    void setCanLoop(boolean canLoop);

    void setIndicatorVisible(boolean isVisible);

    /**
     * Both implementations treat this one-argument form as a smooth scroll.
     */
    void setCurrentItem(int currentItem);

    void setCurrentItem(int currentItem, boolean smoothScroll);
}
