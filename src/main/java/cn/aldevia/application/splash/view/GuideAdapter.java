/*
 * Pages a list of image resource ids for a ViewPager, one full-size ImageView per page. setData
 * grows a cache of ImageViews to one per id, and instantiateItem binds each id to the cached view
 * at its position. destroyItem removes nothing, so each page keeps its view while the adapter
 * lives.
 */
package cn.aldevia.application.splash.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导Adapter
 */
public class GuideAdapter extends PagerAdapter {

    Context context;
    List<Integer> imageRes;
    /**
     * Grows but never shrinks; after setData with a shorter list the extra views remain, hidden by
     * getCount.
     */
    final List<ImageView> imageViews = new ArrayList<>();

    public GuideAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Integer> newData) {
        imageRes = newData;
        if (newData != null && imageViews.size() < newData.size()) {
            for (int i = imageViews.size(); i < newData.size(); i++) {
                imageViews.add(createImageView());
            }
        }
    }

    public Integer getItem(int position) {
        if (position >= getCount() || position < 0) {
            return null;
        }
        return imageRes.get(position);
    }

    @Override
    public int getCount() {
        return imageRes != null ? imageRes.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Integer res = getItem(position);
        // setData must already hold at least position + 1 ids; otherwise getItem returns null and
        // setImageResource fails unboxing it.
        ImageView imageView = imageViews.get(position);
        imageView.setImageResource(res);
        // Detaching first keeps addView from throwing, since a reused view may still have this
        // container as its parent.
        container.removeView(imageView);
        container.addView(imageView);
        return  imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // views are cached and reused, so they stay attached
    }

    private ImageView createImageView() {
        ImageView v = new ImageView(context);
        v.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

}
