/*
 * Adapts City items to the index adapter base, handing it each city's name through getContent as
 * the item's text.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;

import cn.aldevia.base.widgets.adapter.AbsDefaultIndexAdapter;
import cn.aldevia.mine.house.model.City;

public class CityAdapter extends AbsDefaultIndexAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public String getContent(City item) {
        return item.getCityName();
    }
}
