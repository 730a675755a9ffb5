/*
 * Supplies homes to the shared item-manager list adapter, naming each row by the home's name and
 * marking a row selected when its id equals the given selected id.
 */
package cn.aldevia.smarthome_v2_android.ui.home.adapter;

import android.text.TextUtils;

import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.common.adapter.AbsItemManagerAdapter;

/**
 * 家庭
 */
public class HomeAdapter extends AbsItemManagerAdapter<SHHome> {

    public HomeAdapter() {
        super(false);
    }

    @Override
    protected String getItemName(SHHome home) {
        return home.getName();
    }

    @Override
    protected boolean isSelected(SHHome home, Object selectedId) {
        // selectedId is cast to String, so it must be a String id or null; TextUtils.equals treats
        // two nulls as equal.
        return TextUtils.equals(home.getId(),(String) selectedId);
    }
}
