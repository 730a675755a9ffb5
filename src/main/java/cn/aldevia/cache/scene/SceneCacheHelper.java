/*
 * Caches scenes keyed by id on top of the generic CacheHelper and splits them into two observable
 * lists. Each change of the base map result rebuilds a manual list (type 2) and an auto list (type
 * 1), sorts both newest first by creation time, and posts them. Scenes of any other type appear in
 * neither list. Callers read or observe either list as source objects or as clones made by
 * serialization.
 */
package cn.aldevia.cache.scene;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.cache.CacheCloneable;
import cn.aldevia.cache.CacheHelper;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.cache.sys.XMediatorLiveData;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SceneCacheHelper extends CacheHelper<String, SHScene> {

    /**
     * Both lists are filled only by the single source registered on mManualScenes in the
     * constructor.
     */
    private final XMediatorLiveData<List<SHScene>> mManualScenes = new XMediatorLiveData<List<SHScene>>();
    private final XMediatorLiveData<List<SHScene>> mAutoScenes = new XMediatorLiveData<List<SHScene>>();

    public SceneCacheHelper() {
        mManualScenes.addSource(mMapResult, new Observer<Map<String, XLiveData<SHScene>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHScene>> stringXLiveDataMap) {
                // Both lists are rebuilt from scratch on every map change, so a removed scene
                // drops out of whichever list held it.
                List<SHScene> manualList = new ArrayList<SHScene>();
                List<SHScene> autoList = new ArrayList<SHScene>();
                for (XLiveData<SHScene> data : stringXLiveDataMap.values()) {
                    if (data.getValue().getType() == 2){
                        manualList.add(data.getValue());
                    } else if (data.getValue().getType() == 1) {
                        autoList.add(data.getValue());
                    }
                }
                // Sorting is skipped while no comparator is set.
                if (mDefaultValueComparator != null) {
                    Collections.sort(manualList, mDefaultValueComparator);
                    Collections.sort(autoList, mDefaultValueComparator);
                }
                // postValue delivers later, so right after a change the getSource methods may
                // still return the previous lists.
                mManualScenes.postValue(manualList);
                mAutoScenes.postValue(autoList);
            }
        });

        setDefaultValueComparator(new Comparator<SHScene>() {
            @Override
            public int compare(SHScene x, SHScene y) {
                // Scenes with an empty or null createTime sort first. The rest compare as strings
                // in reverse, so for createTime values "b" and "a" the "b" scene comes first.
                if (TextUtils.isEmpty(x.getCreateTime())) {
                    return TextUtils.isEmpty(y.getCreateTime()) ? 0 : -1;
                }
                if (TextUtils.isEmpty(y.getCreateTime())) {
                    return 1;
                }
                return (x.getCreateTime().compareTo(y.getCreateTime())) * -1;
            }
        });
    }

    @Override
    public String getKeyFromValue(SHScene value) {
        return value.getId();
    }

    @Override
    protected CacheCloneable<SHScene> createCacheCloneable() {
        return new CacheCloneable<SHScene>() {
            @Override
            public SHScene clone(SHScene value) {
                // Clones by serializing the scene.
                return FileUtil.cloneSerializableObject(value);
            }
        };
    }

    @Override
    public void clearAll() {
        super.clearAll();
    }

    public void observeSourceManualScenes(LifecycleOwner lifecycleOwner, Observer<List<SHScene>> observer) {
        internalObserveList(mManualScenes, lifecycleOwner, observer, false);
    }

    public void observeCloneManualScenes(LifecycleOwner lifecycleOwner, Observer<List<SHScene>> observer) {
        internalObserveList(mManualScenes, lifecycleOwner, observer, true);
    }

    public List<SHScene> getSourceManualScenes() {
        // Returns the last delivered list itself, or null before any list has been posted.
        return mManualScenes.getValue();
    }

    public List<SHScene> getCloneManualScenes() {
        return internalGetCloneList(getSourceManualScenes());
    }

    public List<SHScene> getSourceAutoScenes() {
        return mAutoScenes.getValue();
    }

    public List<SHScene> getCloneAutoScenes() {
        return internalGetCloneList(getSourceAutoScenes());
    }
}
