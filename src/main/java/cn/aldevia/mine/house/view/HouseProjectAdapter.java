/*
 * Adapts Project entities to the indexed list adapter, using each project's name as the text shown
 * and indexed.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;

import cn.aldevia.base.widgets.adapter.AbsDefaultIndexAdapter;
import cn.aldevia.mine.house.model.Project;

public class HouseProjectAdapter extends AbsDefaultIndexAdapter<Project> {

    public HouseProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public String getContent(Project entity) {
        return entity.getName();
    }
}
