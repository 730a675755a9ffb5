/*
 * Loads the hotline list from a JSON file read through JSONHelper and returns it to the view in
 * the same call, with no network request or background thread.
 */
package cn.aldevia.service.subpage.hotline;

import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.JSONHelper;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HotlinePresenter extends BasePresenter<HotlineContract.HotlineView> implements HotlineContract.HotlinePresenter {

    public HotlinePresenter(HotlineContract.HotlineView view) {
        super(view);
    }

    @Override
    public void getHotlines() {
        String jsonString = JSONHelper.getJson("zensun_business_hotline.json", getContext());
        // The anonymous TypeToken subclass keeps the List<Hotline> element type at runtime, which
        // erasure would otherwise lose, so the parser builds Hotline objects.
        Type listType = new TypeToken<List<Hotline>>() {
        }.getType();
        List<Hotline> hotlineList = (List<Hotline>) JSONHelper.fromJson(jsonString, listType);
        getView().getHotlinesResult(hotlineList);
    }
}
