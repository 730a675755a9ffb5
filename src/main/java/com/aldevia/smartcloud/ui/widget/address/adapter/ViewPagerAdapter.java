/*
 * Drives a three-step address picker from two pieces of state: the chosen province and the chosen
 * city. getCount() grows from one page to three as each is picked, and getPageTitle() gives
 * SlidingTabLayout the chosen names for its tabs. Each page is a RecyclerView whose AddressAdapter
 * takes a snapshot of the items for its level. onChoose() stores the pick, calls
 * notifyDataSetChanged() and scrolls the pager on. Because getItemPosition() returns
 * POSITION_NONE, every page is rebuilt with fresh items and check marks. Picking a district stores
 * nothing and only calls the listener.
 */
package com.aldevia.smartcloud.ui.widget.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Cities;
import com.aldevia.smartcloud.core.common.bean.Districts;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.databinding.SlidingTabLayoutRvItemAddressBinding;
import com.aldevia.smartcloud.databinding.SlidingTabLayoutVpItemAddressBinding;
import com.aldevia.smartcloud.ui.widget.address.bean.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the address picker: provinces, then the cities of the chosen province, then its districts.
 * Picking a district reports the whole choice.
 */
public class ViewPagerAdapter extends PagerAdapter {

    public interface OnAddressChooseListener {
        /**
         * onChoose() fills this in order: province name, the district's code in the cityCode slot,
         * city name, then district name.
         */
        void onAddressChoose(String provinceName, String cityCode, String cityName, String districtName);
    }

    private final Context mContext;
    private final ViewPager mViewPager;
    private List<Provinces> mProvinces = new ArrayList<>();
    private Provinces mProvince;
    private Cities mCity;
    private OnAddressChooseListener mListener;

    public ViewPagerAdapter(Context context, ViewPager viewPager) {
        mContext = context;
        mViewPager = viewPager;
    }

    public void setData(List<Provinces> provinces) {
        // A null list becomes empty. The earlier choice is cleared, so the picker falls back to
        // the province page alone.
        mProvinces = provinces == null ? new ArrayList<>() : provinces;
        mProvince = null;
        mCity = null;
        notifyDataSetChanged();
    }

    public void setOnAddressChooseListener(OnAddressChooseListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // No province gives 1 page, a province without a city gives 2, and both give 3.
        return mProvince == null ? 1 : (mCity == null ? 2 : 3);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with a province chosen and no city, the tabs read the province name, then the
        // "please select" text.
        String chosen = position == 0 && mProvince != null ? mProvince.getProvinceName()
                : position == 1 && mCity != null ? mCity.getCityName() : null;
        return chosen != null ? chosen : mContext.getString(R.string.text_smart_cloud_address_please_select);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the root view itself, as returned by instantiateItem().
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged(). Without it, the item lists taken in AddressAdapter would keep
        // stale rows and check marks.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SlidingTabLayoutVpItemAddressBinding page = SlidingTabLayoutVpItemAddressBinding.inflate(LayoutInflater.from(mContext), container, false);
        page.rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // The page number doubles as the address level: 0 is provinces, 1 is cities and 2 is
        // districts.
        page.rvAddress.setAdapter(new AddressAdapter(position));
        container.addView(page.getRoot());
        return page.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private List<Item> itemsOf(int level) {
        List<Item> items = new ArrayList<>();
        if (level == 0) {
            for (Provinces p : mProvinces) {
                Item item = new Item(p.getProvinceName());
                // Compared by identity, so only the stored Provinces object gets the check mark.
                item.isChoose = p == mProvince;
                items.add(item);
            }
        } else if (level == 1 && mProvince != null && mProvince.getCities() != null) {
            for (Cities c : mProvince.getCities()) {
                Item item = new Item(c.getCityName());
                item.isChoose = c == mCity;
                items.add(item);
            }
        } else if (level == 2 && mCity != null && mCity.getDistricts() != null) {
            for (Districts d : mCity.getDistricts()) {
                // Districts never show a check mark, because the chosen district is not stored.
                items.add(new Item(d.getDistrictsName()));
            }
        }
        return items;
    }

    private void onChoose(int level, int index) {
        if (level == 0) {
            // Clearing the city drops the district page, so choosing a new province leaves just
            // two pages.
            mProvince = mProvinces.get(index);
            mCity = null;
            notifyDataSetChanged();
            // The scroll comes after the notify, so the page it moves to already exists.
            mViewPager.setCurrentItem(1, true);
        } else if (level == 1) {
            mCity = mProvince.getCities().get(index);
            notifyDataSetChanged();
            mViewPager.setCurrentItem(2, true);
        } else if (mListener != null) {
            Districts district = mCity.getDistricts().get(index);
            mListener.onAddressChoose(mProvince.getProvinceName(), district.getCode(), mCity.getCityName(), district.getDistrictsName());
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {
        private final int mLevel;
        private final List<Item> mItems;

        AddressAdapter(int level) {
            mLevel = level;
            mItems = itemsOf(level);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(SlidingTabLayoutRvItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Item item = mItems.get(position);
            holder.binding.tvAddress.setText(item.itemName);
            holder.binding.ivChoose.setVisibility(item.isChoose ? View.VISIBLE : View.INVISIBLE);
            // The position is read at click time, so it matches the row as it stands when tapped.
            holder.itemView.setOnClickListener(v -> onChoose(mLevel, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final SlidingTabLayoutRvItemAddressBinding binding;

            Holder(SlidingTabLayoutRvItemAddressBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
