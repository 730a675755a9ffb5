/*
 * Keeps a keyed cache in which each key owns its own mutable live data in mMap, publishes the
 * whole map through mMapResult, and, when list observation is enabled, turns each map publication
 * into a filtered, ordered list on mListResult. Each LifecycleOwner that observes gets one
 * LifecycleObserver, kept in mLifeCycleObservers, which does two jobs. It remembers observers
 * registered for all values or for one key, so that a later put of a new key attaches them to the
 * new live data. It also records which keys and tags changed, copying those records into readable
 * maps when a map dispatch to that owner begins and clearing them when it ends. The clone variants
 * wrap observers so that they receive copies made by CacheCloneable instead of the stored objects.
 * Writes set the value directly on the main thread and post it from other threads, and new-key
 * registration is moved onto the main thread.
 */
package cn.aldevia.cache;

import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.cache.sys.XMediatorLiveData;
import cn.aldevia.cache.sys.XMutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个支持Lifecycle、缓存、深浅拷贝、数据变化操作等能力的通用缓存操作类，用于快速实现组件的缓存操作，
 * 你可随意操作Map可集合数据，观察者能够自动监听到数据变化，无需手动调用通知方法
 * <p>
 * (注意：本库不会管理你的缓存数据，你需要保证在合适的时机清空数据)
 * <p>
 * 本操作类具备如下特点：
 * 1. 支持View直接订阅整个Map数据、列表数据或者单个key数据
 * <p>
 * 2. 支持深拷贝数据，你可以获取并操作拷贝后的数据，而不影响到原数据
 * <p>
 * 3. 支持Android组件生命周期绑定，Lifecycle销毁后不会再收到数据推送
 * <p>
 * 4. 支持按key移除已记录的观察者
 */
public abstract class AbsStandardCacheHelper<K, T> {
    /**
     * 默认的内容比较器，当从Map中拿出来数据时，可以根据此比较器进行排序
     */
    protected Comparator<T> mDefaultValueComparator;
    /**
     * 当使用列表排列数据时，需要用到
     */
    protected Map<K, Integer> keySortMap;
    /**
     * 按照 keySortMap 中的索引对键值对进行排序的比较器
     */
    private SortComparator sortComparator;
    /**
     * 是否初始化了列表监听
     */
    private boolean initListObserve = false;

    /**
     * 打印观察信息，主要是观察生命周期后的Value变化记录
     */
    private boolean printObserveDebug = true;
    /**
     * 是否已经初始化，可以通过{@link #markInitialized()} 手动标记，写入数据时也会被标记
     */
    private boolean isInitialized = false;

    /**
     * 某次读取数据是否失败了，默认执行成功，意味着初始值为 {@code false}
     */
    private boolean isLastDataLoadFailed = false;

    /**
     * 真正保存数据的地方，可以通过 {@link XMutableLiveData#postValue(Object)} 来通知其他观察者变化
     */
    protected final Map<K, XLiveData<T>> mMap;

    /**
     * 对数据 {@link #mMap} 的封装，所有的数据均由此通知状态
     */
    protected final XMediatorLiveData<Map<K, XLiveData<T>>> mMapResult;

    /**
     * 由 {@link #mMapResult} 转换得到的列表结果，已过滤空值并排序。
     * <p></p>
     * 该变量可以通过 {@link #observeSourceList(LifecycleOwner, Observer)} 或者 {@link #observeCloneList(LifecycleOwner, Observer)} 进行观察。
     */
    protected final XMediatorLiveData<List<T>> mListResult;

    /**
     * Created once in the constructor from createCacheCloneable; when it is null, every clone path
     * (clone observers, getCloneListData, getCloneDataByKey) throws IllegalStateException through
     * assertNotSupportCloneable.
     */
    protected final CacheCloneable<T> mCloneable;

    /**
     * The live data and the map are built before createCacheCloneable is called and before the
     * list observer is set up, so both find their fields ready. Because createCacheCloneable runs
     * inside this super constructor, a subclass implementation cannot rely on its own instance
     * fields, which Java has not initialized yet.
     */
    public AbsStandardCacheHelper(boolean initAutoObserveListResult) {
        this.initListObserve = initAutoObserveListResult;
        mMapResult = new XMediatorLiveData<>();
        mListResult = new XMediatorLiveData<>();
        mMap = new HashMap<>();
        mCloneable = createCacheCloneable();
        // 可以对组件销毁后的观察者移除以及逻辑维护
        mMapResult.setDispatchValueListener(new XLiveData.OnDispatchValueListener() {
            // The listener is given the owner being dispatched to. The begin callback snapshots
            // that owner's pending change records, so ICacheDataRecordHandler queries made inside
            // its observers can see which keys and tags changed. The finish callback then clears
            // them.
            @Override
            public void onDispatchValueBegin(LifecycleOwner context) {
                // 将修改数据记录的容器分两个，一个是可写容器，一个是可读容器，
                // 每次数据变化时，先将数据写入可写容器，然后交由LiveData处理，在此方法中将可写容器的对象数据全部复制到可读容器结构中进行数据分发，
                // 分发完毕后，回调 onDispatchValueFinished 进行回收，以此循环。
                LifecycleObserver lifecycleObserver = mLifeCycleObservers.get(context);
                // An owner that has no record (never registered through this helper, or already
                // removed on destroy) has nothing to snapshot, so it is skipped.
                if (lifecycleObserver != null) {
                    lifecycleObserver.markChangedRecord();
                }
            }

            @Override
            public void onDispatchValueFinished(LifecycleOwner context) {
                LifecycleObserver lifecycleObserver = mLifeCycleObservers.get(context);
                if (lifecycleObserver != null) {
                    lifecycleObserver.recycleChangedRecord();
                }
            }
        });
        // Runs last, so the forever observer it registers attaches to the fully built mMapResult.
        initListObserverIfNeed();
    }

    /**
     * The default constructor turns list observation on, so mListResult is fed from every map
     * publication.
     */
    public AbsStandardCacheHelper() {
        this(true);
    }

    /**
     * 正确创建一个缓存对象的拷贝工具。
     *
     * @return 如果返回为空，意味着不支持拷贝操作
     */
    protected abstract CacheCloneable<T> createCacheCloneable();


    /**
     * 过滤不用于列表展示的数据，可以通过{@link #mMap} 进行内部数据处理，再由 {@link #mListResult} 直接接收。
     *
     * @param value 源数据
     * @return {@code true}，则不会展示到列表上，{@code false}则显示
     */
    protected boolean filterValue2Result(T value) {
        // The default keeps every non-null value; MapForeverObserver has already dropped null
        // values before it asks this filter.
        return false;
    }

    /**
     * 通知某个特定的源数据变化，以当前值重新设置一次该key的数据
     *
     * @param key 源数据key
     */
    public void notifyItemChanged(K key) {
        // An absent key does nothing. A present key is re-put with its own current value and a
        // null tag, which adds a change record, sets the value again and republishes the whole
        // map.
        XLiveData<T> liveData = mMap.get(key);
        if (liveData != null) {
            putWithTag(key, liveData.getValue(), null);
        }
    }

    /**
     * 通知整个Map的变化
     */
    public void notifyDataChanged() {
        // Posts the live mMap itself, so observers receive the same map instance that later writes
        // modify.
        notifyMapResult();
    }


    /**
     * 获取一个可操作的观察辅助类，在必要时可以进行动态的数据通知以及影响操作
     *
     * @param lifecycleOwner 观察者
     * @return 辅助类
     */
    public ICacheDataRecordHandler<K> getRecordHandler(LifecycleOwner lifecycleOwner) {
        // Returns null for an owner that has never observed through this helper, or whose record
        // was removed when its lifecycle reached DESTROYED.
        return mLifeCycleObservers.get(lifecycleOwner);
    }

    /**
     * 观察整个Map的源数据变化，可以随时通过 {@link #put(Object, Object)} 进行数据的存储，观察数据会主动更新
     *
     * @param lifecycleOwner 观察者
     * @param observer       数据监听
     */
    public void observeSourceMap(LifecycleOwner lifecycleOwner, Observer<Map<K, XLiveData<T>>> observer) {
        // Observers receive mMap itself, so changes they make to it change the cache.
        internalObserveMap(mMapResult, lifecycleOwner, observer, false);
    }

    /**
     * 观察整个Map的克隆数据变化，可以直接操作数据（但不会同步最新数据），观察数据会主动更新
     * <p>
     * <strong>注意：</strong>
     * 对数据的修改将不会同步到源数据中，如果需要修改源数据，请使用 {@link #observeSourceMap(LifecycleOwner, Observer)}
     *
     * @param lifecycleOwner 观察者
     * @param observer       数据监听，数据为源数据属性拷贝
     */
    public void observeCloneMap(LifecycleOwner lifecycleOwner, Observer<Map<K, XLiveData<T>>> observer) {
        // The observer is wrapped in MapCloneObserver, which copies every entry before each
        // delivery.
        internalObserveMap(mMapResult, lifecycleOwner, observer, true);
    }

    /**
     * 观察源列表结果
     *
     * @param lifecycleOwner 观察者
     * @param observer       观察的值
     */
    public void observeSourceList(LifecycleOwner lifecycleOwner, Observer<List<T>> observer) {
        // Receives the same list object that mListResult holds; without list observation enabled
        // at construction, this list may never be filled.
        internalObserveList(mListResult, lifecycleOwner, observer, false);
    }

    /**
     * 为列表数据提供克隆版本的数据观察，拿到的数据可以直接处理、展示。
     *
     * @param lifecycleOwner 观察者
     * @param observer       观察的值
     */
    public void observeCloneList(LifecycleOwner lifecycleOwner, Observer<List<T>> observer) {
        // Each delivery copies the list and each element through mCloneable, so the observer may
        // change its copy freely.
        internalObserveList(mListResult, lifecycleOwner, observer, true);
    }

    /**
     * 根据 key 观察源单个 value 的值，如果不存在则先记录，待该key被添加后再观察
     *
     * @param key            观察的键
     * @param lifecycleOwner 观察者
     * @param observer       观察的值
     */
    public void observeSourceValue(K key, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        // The observer is recorded first, so a later put that creates this key attaches it through
        // registerNewValueObserver. Calling this twice with the same observer records it twice,
        // because the per-key lists allow duplicates.
        LifecycleObserver recordObserver = createLifeCycleObserverIfNotExist(lifecycleOwner);
        // 记录下这个key 对应的 observer 监听。此时 mMap 中可能没有这个key，但是后续可能会有添加操作，所以先监听着
        recordObserver.addSpecificValueObserver(key, observer, false);

        // If the key already exists, the observer is attached to its live data now, in addition to
        // the record kept for new keys.
        XLiveData<T> liveData = mMap.get(key);
        if (liveData != null) {
            internalObserveValue(liveData, lifecycleOwner, observer, false);
        }
    }

    /**
     * 根据 key 观察克隆单个 value 的值，如果不存在则先记录。通过{@link Observer#onChanged(T)}进行内容的返回，请注意 {@link #mCloneable} 是否实现了拷贝逻辑
     *
     * @param key            观察的键
     * @param lifecycleOwner 观察者
     * @param observer       观察的值
     */
    public void observeCloneValue(K key, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        LifecycleObserver recordObserver = createLifeCycleObserverIfNotExist(lifecycleOwner);
        recordObserver.addSpecificValueObserver(key, observer, true);

        XLiveData<T> liveData = mMap.get(key);
        if (liveData != null) {
            internalObserveValue(liveData, lifecycleOwner, observer, true);
        }
    }

    /**
     * 观察源所有子项数据
     *
     * @param lifecycleOwner 观察者
     * @param observer       观察的值
     */
    public void observeAllSourceValue(LifecycleOwner lifecycleOwner, Observer<T> observer) {
        // Attaches to every key present now and is remembered in the owner's set so that keys
        // added later are attached as well.
        intervalObserveAllValue(lifecycleOwner, observer, false);
    }

    /**
     * 观察克隆所有子项数据，可以操作子项数据，请注意 {@link #mCloneable} 是否实现了拷贝逻辑
     *
     * @param lifecycleOwner 观察者
     * @param observer       观察的值
     */
    public void observeAllCloneValue(LifecycleOwner lifecycleOwner, Observer<T> observer) {
        // Fails with IllegalStateException when no cloneable exists, because the
        // ValueCloneObserver constructor checks for one.
        intervalObserveAllValue(lifecycleOwner, observer, true);
    }

    /**
     * 移除指定key下记录的观察者，被移除后，该key新添加的数据不会再注册给此观察者。
     *
     * @param key            指定移除的观察key
     * @param lifecycleOwner 观察者
     * @param observer       观察者实例
     */
    public void removeObserver(K key, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        // Only the record used for future registrations is removed; an observation already
        // attached to an existing key's live data is not touched by this method.
        LifecycleObserver recordObserver = mLifeCycleObservers.get(lifecycleOwner);
        if (recordObserver != null) {
            recordObserver.removeSpecificValueObserver(key, observer);
        }
    }

    /**
     * 如果组件内想使用某个具体的按照关键字列表索引来排序的话，可以使用此方法
     *
     * @param orderKeyList 位置与排列顺序相关联的键值列表
     */
    public final void setSortOrderByList(List<K> orderKeyList) {
        // A null list leaves the current ordering unchanged. An empty list clears the map but
        // keeps it non-null, so sorting still runs and every key counts as unmapped. With a
        // duplicate, the later position wins: [a, b, a] gives a=2 and b=1. No republish happens
        // here, so the new order shows up only on the next map dispatch.
        if (orderKeyList != null) {
            if (keySortMap == null) {
                keySortMap = new HashMap<>(orderKeyList.size());
            }
            keySortMap.clear();
            int i = 0;
            for (K key : orderKeyList) {
                keySortMap.put(key, i);
                ++i;
            }
        }
    }

    /**
     * 设置默认的排序比较器，比较排序
     * <p>如果同时存在 {@link #keySortMap} 与 {@link #mDefaultValueComparator}，先按 {@link #keySortMap} 排序，再按此比较器排序</p>
     *
     * @param comparator 比较器，当为空时，即清除掉默认的排序操作
     * @return 之前的比较器
     */
    public final Comparator<T> setDefaultValueComparator(Comparator<T> comparator) {
        // Only replaces the field; the list is re-sorted with the new comparator on the next map
        // dispatch.
        final Comparator<T> old = mDefaultValueComparator;
        mDefaultValueComparator = comparator;
        return old;
    }

    /**
     * 获取当前比较器
     *
     * @return 比较器
     */
    public Comparator<T> getDefaultValueComparator() {
        return mDefaultValueComparator;
    }

    /**
     * 获取源列表结果，这是一个可以直接展示的数据，但是请注意，这可能是一个实时变化的数据，请勿尝试增删操作。
     * 如果必要，可使用 {@link #internalGetCloneList(List)} 生成一个深克隆数据
     *
     * @return 源数据列表
     */
    public List<T> getSourceListData() {
        // Null until MapForeverObserver has run with isInitialized set, and null again after
        // clearAll.
        return mListResult.getValue();
    }

    /**
     * 获取列表的深克隆数据，请注意实现 {@link #createCacheCloneable()}
     *
     * @return 克隆后的数据
     */
    public List<T> getCloneListData() {
        // Checks for a cloneable before doing any work, so a helper without one fails even when
        // the list is null.
        assertNotSupportCloneable();
        return internalGetCloneList(getSourceListData());
    }

    /**
     * 使用特定的键值是否包含
     *
     * @param key key
     * @return 包含值
     */
    public boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    /**
     * 获取源数据集合大小
     *
     * @return 集合中的元素个数
     */
    public int getSourceMapSize() {
        return mMap.size();
    }

    /**
     * 存放或者更新数据
     *
     * @param key   键
     * @param value 值
     */
    public void put(K key, T value) {
        // A null tag is still recorded, under the null key of the tag-to-key records.
        putWithTag(key, value, null);
    }

    /**
     * 存放或者更新数据，并附带标记
     *
     * @param key   键
     * @param value 值
     * @param tag   标记，用于通知时反向查询处理数据
     */
    public void putWithTag(K key, T value, String tag) {
        // 更新时，通知结果
        internalPutData(key, value, true, tag);
    }

    /**
     * 删除某个key，返回成功与否
     *
     * @param key 键
     * @return 是否原本包含此key
     */
    public boolean removeByKey(K key) {
        // The removal is done under the mMap lock, the same lock used by the insert in
        // internalPutData and by the entry copy in getOrderListBySourceKeys.
        XMutableLiveData<T> methodLiveCacheHelper;
        synchronized (mMap) {
            methodLiveCacheHelper = (XMutableLiveData<T>) mMap.remove(key);
        }
        // Setting null on the removed live data lets observers attached directly to that key see
        // the removal. It also records a change and marks the refresh as successful, as every
        // internalSetValue call does.
        if (methodLiveCacheHelper != null) {
            // 设置空数据，触发观察逻辑
            internalSetValue(methodLiveCacheHelper, key, null, null);
            // 进行数据通知
            notifyMapResult();
            return true;
        }
        return false;
    }


    /**
     * 标记为了刷新数据请求失败了
     */
    public void markRefreshDataFailed() {
        isLastDataLoadFailed = true;
    }

    /**
     * 上一次刷新请求的状态，是否失败了，
     * 主要为了表达：尽管有一些缓存数据到达例如内存Map中，但是最近一次请求刷新是失败的。便于后续业务层进行处理
     *
     * @return 刷新请求状态
     */
    public boolean isRefreshDataFailed() {
        return isLastDataLoadFailed;
    }

    /**
     * 是否初始化
     *
     * @return {@code true} 已经初始化，不意味着缓存数据已经有效，但是可以判断发起请求的次数
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * 标记了对数据进行了初始化操作（不管结果如何）
     */
    public void markInitialized() {
        isInitialized = true;
    }

    /**
     * 清空所有数据，主要用于切换场景后的操作。
     * <p>
     * 清空操作后的状态将恢复到：未标记初始化数据状态、数据请求失败状态被重置、当前所有的Map数据会被重置。
     */
    public void clearAll() {
        // Because isInitialized is false by the time the map posts, MapForeverObserver publishes a
        // null list. The per-key live data are dropped without being given null, so observers
        // attached to single keys get no callback.
        isInitialized = false;
        isLastDataLoadFailed = false;
        mMap.clear();
        notifyMapResult();
    }

    /**
     * 根据某个key只更新其Value，如果key不存在，不会执行任何逻辑
     *
     * @param key   key
     * @param value 已经赋值过的值，内部只做更新处理，不做其他任何数据属性改动
     * @return {@code true}表示key有值被更新
     */
    public boolean update(K key, T value) {
        // Returns false and stores nothing when the key is absent; it never creates a key.
        return updateWithTag(key, value, null);
    }

    /**
     * 根据某个key只更新其Value，如果key不存在，不会执行任何逻辑
     *
     * @param key   key
     * @param value 已经赋值过的值，内部只做更新处理，不做其他任何数据属性改动
     * @param tag   存储标记，用于后续查询是谁添加了此数据
     * @return {@code true}表示key有值被更新
     */
    public boolean updateWithTag(K key, T value, String tag) {
        // 更新时，通知结果
        return internalUpdateData(key, value, true, tag);
    }

    /**
     * 普通Set化的Key数据
     *
     * @return Key集合
     */
    public Set<K> getCloneKeySet() {
        // A copy, so later puts and removals do not change the returned set.
        return new HashSet<>(mMap.keySet());
    }

    /**
     * 普通List化的Key数据
     *
     * @param arrayList 为空时，创建新的列表
     * @return Key列表
     */
    public List<K> getKeySetAsList(List<K> arrayList) {
        // A passed-in list is appended to, not cleared, so keys already in it stay ahead of the
        // added ones.
        if (arrayList == null) {
            arrayList = new ArrayList<>(getSourceMapSize());
        }
        // Keys come in HashMap iteration order, which is neither insertion order nor the
        // keySortMap order.
        arrayList.addAll(mMap.keySet());
        return arrayList;
    }


    /**
     * 获取某个特定KEY对应的数据
     *
     * @param key key
     * @return 数据，如果无数据，返回 {@code null}
     */
    public T getSourceDataByKey(K key) {
        // Returns null both for an absent key and for a key whose stored value is null, so
        // containsKey is needed to tell the two apart.
        XLiveData<T> methodLiveCacheHelper = mMap.get(key);
        return methodLiveCacheHelper != null ? methodLiveCacheHelper.getValue() : null;
    }

    /**
     * 深克隆数据资源，请保证实现了 {@link #createCacheCloneable()} 的有效性，否则可能抛出异常
     *
     * @param key key
     * @return 数据对象克隆数据
     */
    public T getCloneDataByKey(K key) {
        // Whatever getSourceDataByKey returns, including null for an absent key, is passed to the
        // cloneable.
        return internalGetCloneValue(getSourceDataByKey(key));
    }

    /**
     * 判断Map中是否存在符合规则的数据
     *
     * @param filterable 过滤规则
     * @return {@code true} 符合
     */
    public boolean containsValue(Filterable<T> filterable) {
        // The filterable may receive null for keys whose live data holds no value yet or was set
        // to null.
        for (XLiveData<T> liveData : mMap.values()) {
            if (filterable.isMatch(liveData.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得Map中第一个符合规则的数据，如果没有返回 {@code null}
     *
     * @param filterable 过滤规则
     * @return 符合规则的数据
     */
    public T filterFirstValueByValue(Filterable<T> filterable) {
        for (XLiveData<T> liveData : mMap.values()) {
            if (filterable.isMatch(liveData.getValue())) {
                // The match is the first one in HashMap iteration order, so with several matches
                // which one comes back does not follow insertion order.
                return liveData.getValue();
            }
        }
        return null;
    }

    /**
     * 标记数据刷新成功，同时标记为已初始化
     */
    protected void markRefreshDataSuccess() {
        // Called by every internalSetValue, so any write, update or removal marks the helper
        // initialized and clears the failed flag.
        isInitialized = true;
        isLastDataLoadFailed = false;
    }


    /**
     * 获取当前数据的深克隆数据，请注意实现 {@link #createCacheCloneable()}
     *
     * @param list 源数据
     * @return 克隆后的数据
     */
    protected List<T> internalGetCloneList(List<T> list) {
        // A null list gives null, not an empty list; each element is cloned into a new list of the
        // same order.
        List<T> cloneList = null;
        assertNotSupportCloneable();
        if (list != null) {
            cloneList = new ArrayList<>(list.size());
            for (T t : list) {
                cloneList.add(mCloneable.clone(t));
            }
        }
        return cloneList;
    }

    /**
     * 深克隆数据，请注意需要实现 {@link #createCacheCloneable()},否则会抛出 {@link IllegalStateException} 异常
     *
     * @param value 源数据
     * @return 克隆后的数据
     */
    protected T internalGetCloneValue(T value) {
        assertNotSupportCloneable();
        return mCloneable.clone(value);
    }

    /**
     * 监听对象克隆操作
     */
    protected class ValueCloneObserver extends InternalObserver<T> {

        /**
         * The check runs at registration, so a helper without a cloneable fails when the clone
         * observe is called, not on the first change.
         */
        public ValueCloneObserver(Observer<T> sourceObserver) {
            super(sourceObserver);
            assertNotSupportCloneable();
        }

        @Override
        public void onChanged(T value) {
            // A new copy is made on every delivery, so changes the observer makes never reach the
            // stored value or other observers.
            T source = mCloneable.clone(value);
            sourceObserver.onChanged(source);
        }
    }

    /**
     * 监听集合对象克隆操作
     */
    protected class ListCloneObserver extends InternalObserver<List<T>> {

        public ListCloneObserver(Observer<List<T>> sourceObserver) {
            super(sourceObserver);
            assertNotSupportCloneable();
        }

        @Override
        public void onChanged(List<T> list) {
            // A null list is passed on as null, which MapForeverObserver produces before
            // initialization.
            List<T> source = null;
            if (list != null) {
                source = new ArrayList<>(list.size());
                for (T t : list) {
                    source.add(mCloneable.clone(t));
                }
            }
            sourceObserver.onChanged(source);
        }
    }

    /**
     * 监听Map对象克隆操作
     */
    protected class MapCloneObserver extends InternalObserver<Map<K, XLiveData<T>>> {

        public MapCloneObserver(Observer<Map<K, XLiveData<T>>> sourceObserver) {
            super(sourceObserver);
            assertNotSupportCloneable();
        }

        @Override
        public void onChanged(Map<K, XLiveData<T>> map) {
            // Each entry gets a new XMutableLiveData holding a copied value. These new live data
            // are not in mMap, so observing them will not report later changes to the source. A
            // null entry stays null.
            Map<K, XLiveData<T>> source = null;
            if (map != null) {
                source = new HashMap<>(map.size());
                for (Map.Entry<K, XLiveData<T>> entry : map.entrySet()) {
                    XLiveData<T> liveData = entry.getValue();
                    if (liveData != null) {
                        XMutableLiveData<T> newLiveData = new XMutableLiveData<>();
                        // 分发回调在主线程，直接设置值以便观察者立即取到克隆数据
                        newLiveData.setValue(mCloneable.clone(liveData.getValue()));
                        source.put(entry.getKey(), newLiveData);
                    } else {
                        source.put(entry.getKey(), null);
                    }
                }
            }
            sourceObserver.onChanged(source);
        }
    }


    /**
     * 内部映射多个观察者的逻辑实现类
     */
    private class LifecycleObserver implements GenericLifecycleObserver, ICacheDataRecordHandler<K> {
        // 观察者的Tag
        private String mTag = "";

        // 生命周期宿主的类名
        private final String tagOwnerClassName;

        // 生命周期宿主
        private final LifecycleOwner mOwner;

        // 全量数据观察集合
        private final Set<Observer<T>> mObservers = new HashSet<>(16);
        /**
         * Sets, so adding the same all-value observer twice stores it once, unlike the per-key
         * lists.
         */
        private final Set<Observer<T>> mCloneObservers = new HashSet<>(16);

        // 特定的单个Key Value 数据观察集合
        private Map<K, List<Observer<T>>> mSpecificObservers;
        /**
         * Both per-key maps stay null until addSpecificValueObserver first needs one, which is why
         * every reader checks them for null.
         */
        private Map<K, List<Observer<T>>> mSpecificCloneObservers;

        // 常规读写缓存数据
        private final Map<K, CacheRecord<String>> mWritableKey2TagRecordMap = new HashMap<>(32);
        /**
         * Filled by addChangedRecord from any writing thread, with each map guarded by its own
         * lock.
         */
        private final Map<String, CacheRecord<K>> mWritableTag2KeyRecordMap = new HashMap<>(32);

        // 分发回调中的只读记录结果
        private final Map<K, CacheRecord<String>> mReadableKey2TagRecordMap = new HashMap<>(32);
        /**
         * Filled only by markChangedRecord and emptied by recycleChangedRecord; every
         * ICacheDataRecordHandler query reads these readable maps.
         */
        private final Map<String, CacheRecord<K>> mReadableTag2KeyRecordMap = new HashMap<>(32);

        /**
         * The owner's simple class name is kept only for log messages.
         */
        public LifecycleObserver(LifecycleOwner owner) {
            mOwner = owner;
            tagOwnerClassName = owner.getClass().getSimpleName();
        }

        /**
         * 设置标记，用于调试跟踪记录
         *
         * @param tag 标记
         * @return 当前观察者
         */
        AbsStandardCacheHelper<K, T>.LifecycleObserver setTag(String tag) {
            // Returns this so creation and tagging fit in one expression in
            // createLifeCycleObserverIfNotExist.
            mTag = tag;
            return this;
        }

        @Override
        public boolean hasValueChanged(K key) {
            // Reads only the readable snapshot, so it answers meaningfully only inside a dispatch
            // to this owner; after the finish callback the maps are empty and this returns false.
            return mReadableKey2TagRecordMap.containsKey(key);
        }

        @Override
        public boolean hasValueChangedTag(K key, String tag) {
            CacheRecord<String> cacheRecord = mReadableKey2TagRecordMap.get(key);
            return cacheRecord != null && cacheRecord.containRecord(tag);
        }

        @Override
        public boolean hasTagSource(String tag) {
            return mReadableTag2KeyRecordMap.containsKey(tag);
        }

        @Override
        public boolean hasMultiTagSource(String... tags) {
            // Null or empty tags give false; the first tag found returns true.
            if (tags != null) {
                for (String tag : tags) {
                    if (mReadableTag2KeyRecordMap.containsKey(tag)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean hasTagSourceValueChanged(String tag, K key) {
            CacheRecord<K> cacheRecord = mReadableTag2KeyRecordMap.get(tag);
            return cacheRecord != null && cacheRecord.containRecord(key);
        }

        @Override
        public Collection<K> getAllValueChangedKeys() {
            // Returns the HashMap's live key view, not a copy, so it empties when the records are
            // cleared after dispatch; callers that keep it must copy it.
            return mReadableKey2TagRecordMap.keySet();
        }

        @Override
        public Collection<String> getAllValueChangedTags(K key) {
            CacheRecord<String> cacheRecord = mReadableKey2TagRecordMap.get(key);
            // An unknown key gives an immutable empty set instead of null.
            return cacheRecord != null ? cacheRecord.getRecords() : Collections.emptySet();
        }

        @Override
        public Collection<String> getAllTagSources() {
            return mReadableTag2KeyRecordMap.keySet();
        }

        @Override
        public Collection<K> getAllTagSourceChangedKeys(String tag) {
            CacheRecord<K> cacheRecord = mReadableTag2KeyRecordMap.get(tag);
            return cacheRecord != null ? cacheRecord.getRecords() : Collections.emptySet();
        }

        @Override
        public String printAllChangedRecordDesc() {
            // Keys are written with String.valueOf, so two keys with the same string form share
            // one JSON field and the later one wins. A JSONException stops the loop and returns
            // whatever was built so far.
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<K, CacheRecord<String>> entry : mReadableKey2TagRecordMap.entrySet()) {
                    CacheRecord<String> cacheRecord = entry.getValue();
                    object.put(String.valueOf(entry.getKey()), new JSONArray(cacheRecord.getRecords()));
                }
            } catch (JSONException e) {
                // ignore
            }
            return object.toString();
        }


        /**
         * 本类监听每次源数据的变化，进行数据更新的记录。
         *
         * @param key 数据通知
         * @param tag 标记，可能为空（没有任何意义）
         */
        void addChangedRecord(K key, String tag) {
            // The two maps are locked one after the other, never nested. For example, put(a, v,
            // "net") and then put(b, w, "net") leave key-to-tag {a:[net], b:[net]} and tag-to-key
            // {net:[a, b]}.
            synchronized (mWritableKey2TagRecordMap) {
                // 待写入的Key-Tag数据表结构
                CacheRecord<String> cacheRecord = mWritableKey2TagRecordMap.get(key);
                if (cacheRecord == null) {
                    cacheRecord = CacheRecord.obtain();
                    mWritableKey2TagRecordMap.put(key, cacheRecord);
                }
                cacheRecord.addRecord(tag);
            }
            synchronized (mWritableTag2KeyRecordMap) {
                // 待写入的Tag-Key数据表结构
                CacheRecord<K> cacheRecord = mWritableTag2KeyRecordMap.get(tag);
                if (cacheRecord == null) {
                    cacheRecord = CacheRecord.obtain();
                    mWritableTag2KeyRecordMap.put(tag, cacheRecord);
                }
                cacheRecord.addRecord(key);
            }
        }

        /**
         * 标记记录结果，在分发数据前调用，将可写容器中的变化记录同步到可读容器中
         */
        void markChangedRecord() {
            // putAll copies references to the same CacheRecord objects, so the readable and
            // writable maps share records, and a write made after this snapshot still changes the
            // records being read.
            synchronized (mWritableKey2TagRecordMap) {
                mReadableKey2TagRecordMap.putAll(mWritableKey2TagRecordMap);
            }
            synchronized (mWritableTag2KeyRecordMap) {
                mReadableTag2KeyRecordMap.putAll(mWritableTag2KeyRecordMap);
            }
        }

        /**
         * 回收掉记录的数据集合
         */
        void recycleChangedRecord() {
            // printObserveDebug starts true, so the changed records of every dispatch to this
            // owner are logged.
            if (printObserveDebug) {
                LogUtil.i(mTag + " with owner=" + tagOwnerClassName + " -> ", printAllChangedRecordDesc());
            }
            Collection<CacheRecord<String>> valueChangedTagsValues = mReadableKey2TagRecordMap.values();
            Collection<CacheRecord<K>> tagSourceChangeTagsKeys = mReadableTag2KeyRecordMap.values();

            // Both readable and writable maps are cleared, so records added between the begin and
            // finish callbacks are dropped as well.
            mReadableKey2TagRecordMap.clear();
            mReadableTag2KeyRecordMap.clear();
            mWritableTag2KeyRecordMap.clear();
            mWritableKey2TagRecordMap.clear();

            for (CacheRecord<String> cacheRecord : valueChangedTagsValues) {
                CacheRecord.recycle(cacheRecord);
            }
            for (CacheRecord<K> cacheRecord : tagSourceChangeTagsKeys) {
                CacheRecord.recycle(cacheRecord);
            }
        }

        /**
         * 添加全量数据的观察者们
         *
         * @param liveDataObserver LiveData的观察者回调
         * @param clone            是否是克隆数据
         */
        void addAllValueObserver(Observer<T> liveDataObserver, boolean clone) {
            // The clone flag decides which set is used, and registerNewValueObserver later
            // attaches observers from each set with the matching clone setting.
            if (clone) {
                this.mCloneObservers.add(liveDataObserver);
            } else {
                this.mObservers.add(liveDataObserver);
            }
        }

        /**
         * 添加单个数据观察者
         *
         * @param key              标记数据
         * @param liveDataObserver liveData的观察者回调
         * @param clone            是否是克隆数据
         */
        void addSpecificValueObserver(K key, Observer<T> liveDataObserver, boolean clone) {
            // 初始化保存数据的地方
            Map<K, List<Observer<T>>> target = clone ? mSpecificCloneObservers : mSpecificObservers;
            // The map is created lazily and stored in the field that matches the clone flag.
            if (target == null) {
                target = new HashMap<>();
                if (clone) {
                    mSpecificCloneObservers = target;
                } else {
                    mSpecificObservers = target;
                }
            }
            // 拿出监听该 Key 的观察者们
            List<Observer<T>> observers = target.get(key);
            if (observers == null) {
                // A new list is created the first time a key is observed; lists keep duplicates,
                // so one observer added twice is attached twice when the key appears.
                target.put(key, observers = new ArrayList<>());
            }
            // 添加该观察
            observers.add(liveDataObserver);
        }

        /**
         * 在某个范围内移除指定的观察者，部分指定的观察者可能找不到
         *
         * @param key              观察的键
         * @param liveDataObserver 指定的观察者
         * @return {@code true}表示指定的观察者，已经成功移除
         */
        boolean removeSpecificValueObserver(K key, Observer<T> liveDataObserver) {
            // Removes one occurrence, trying the source list before the clone list; an observer
            // present in both loses only its source entry per call.
            if (mSpecificObservers != null) {
                List<Observer<T>> observers = mSpecificObservers.get(key);
                // 移除该观察
                if (observers != null && observers.remove(liveDataObserver)) {
                    return true;
                }
            }
            if (mSpecificCloneObservers != null) {
                List<Observer<T>> observers = mSpecificCloneObservers.get(key);
                // 移除该观察
                if (observers != null && observers.remove(liveDataObserver)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 注册新的liveData，此方法在Map中添加新的key时进行注册
         *
         * @param key      键
         * @param liveData live数据
         */
        void registerNewValueObserver(K key, XLiveData<T> liveData) {
            // Called on the main thread by internalPutData for every owner when a new key is
            // created. It attaches all-value observers and this key's specific observers, each
            // with its own clone setting.
            Log.i("LifecycleObserver", "register new live data from observe to this owner[" + tagOwnerClassName + "]");
            for (Observer<T> observer : mObservers) {
                internalObserveValue(liveData, mOwner, observer, false);
            }
            for (Observer<T> observer : mCloneObservers) {
                internalObserveValue(liveData, mOwner, observer, true);
            }
            if (mSpecificObservers != null) {
                List<Observer<T>> observers = mSpecificObservers.get(key);
                if (observers != null) {
                    for (Observer<T> observer : observers) {
                        internalObserveValue(liveData, mOwner, observer, false);
                    }
                }
            }
            if (mSpecificCloneObservers != null) {
                List<Observer<T>> observers = mSpecificCloneObservers.get(key);
                if (observers != null) {
                    for (Observer<T> observer : observers) {
                        internalObserveValue(liveData, mOwner, observer, true);
                    }
                }
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // The state is checked instead of the event, so any callback arriving in DESTROYED
            // releases the owner. The all-value sets are cleared and the whole record is dropped
            // from mLifeCycleObservers.
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                Log.i("LifecycleObserver", "release this owner[" + tagOwnerClassName + "] observers with sourceObservers[" + mObservers.size() + "] and cloneObservers[" + mCloneObservers.size() + "]");
                mCloneObservers.clear();
                mObservers.clear();
                // 同步移除重复订阅的owner
                synchronized (mLifeCycleObservers) {
                    // Locked on the same map that writers use, so removal does not overlap a write
                    // loop that goes over the records.
                    mLifeCycleObservers.remove(source);
                }
            }
        }
    }

    /**
     * Orders entries by their keySortMap index, ascending, with unmapped keys after mapped ones.
     * Collections.sort is stable, so unmapped keys keep their HashMap iteration order. For
     * example, with {b:0, a:1} the entries a, c, b come out as b, a, c.
     */
    private class SortComparator implements Comparator<Map.Entry<K, XLiveData<T>>> {
        @Override
        public int compare(Map.Entry<K, XLiveData<T>> o1, Map.Entry<K, XLiveData<T>> o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null || o2 == null) {
                return 1;
            }
            Integer index1 = keySortMap.get(o1.getKey());
            Integer index2 = keySortMap.get(o2.getKey());
            if (index1 == index2) {
                return 0;
            }
            if (index1 == null) {
                return 1;
            }
            if (index2 == null) {
                return -1;
            }
            // When the indexes come from setSortOrderByList they are list positions, so they are
            // non-negative, smaller than the list size, and their difference cannot overflow.
            return Integer.compare(index1 - index2, 0);
        }
    }

    /**
     * 默认订阅Map数据变化，将其转换为排序、过滤后的列表结果
     */
    private class MapForeverObserver implements Observer<Map<K, XLiveData<T>>> {
        @Override
        public void onChanged(Map<K, XLiveData<T>> source) {
            // Before initialization the list is null rather than empty, which lets observers tell
            // "never loaded" apart from "loaded but empty".
            if (!isInitialized) {
                // 未初始化则置空
                mListResult.postValue(null);
            } else {
                // Entries arrive in keySortMap order. Entries whose live data holds null, or that
                // filterValue2Result rejects, are left out.
                List<T> sourceList = new ArrayList<>(source.size());
                for (Map.Entry<K, XLiveData<T>> entry : getOrderListBySourceKeys(source)) {
                    if (entry.getValue().getValue() != null && !filterValue2Result(entry.getValue().getValue())) {
                        sourceList.add(entry.getValue().getValue());
                    }
                }
                if (mDefaultValueComparator != null) {
                    // The sort is stable, so the comparator decides the order and keySortMap order
                    // only breaks ties. For example, with a comparator by price and keys ordered
                    // [x, y], two items of equal price keep x before y.
                    Collections.sort(sourceList, mDefaultValueComparator);
                }
                // Posted, so the list reaches its observers after the map dispatch that produced
                // it.
                mListResult.postValue(sourceList);
            }
        }
    }



/* ***********************************   内 部 方 法   *********************************** */
    /**
     * 保证所有观察集合数据的唯一性（各个观察涉及到K-V的组合情况）
     */
    private final Map<LifecycleOwner, LifecycleObserver> mLifeCycleObservers = new HashMap<>();

    private final Map<LifecycleOwner, Map<String, LifecycleObserver>> mElementLifeCycleObservers = new HashMap<>();

    /**
     * 根据内部初始化条件构建列表结果的监听器
     */
    private void initListObserverIfNeed() {
        // 如果已经初始化了主动分发数据，则添加全局监听
        if (initListObserve) {
            // Registration is handed to the UI thread, so right after construction returns the
            // list observer may not be attached yet.
            BaseApplication.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMapResult.observeForever(new MapForeverObserver());
                }
            });
        }
    }

    /**
     * 观察Map数据的统一入口
     *
     * @param data      数据操作容器
     * @param owner     容器信息
     * @param observer  观察者
     * @param asClone   {@code true}代表克隆数据
     */
    protected void internalObserveMap(XLiveData<Map<K, XLiveData<T>>> data, LifecycleOwner owner, Observer<Map<K, XLiveData<T>>> observer, boolean asClone) {
        // The record is created before observing, so the dispatch listener finds this owner's
        // LifecycleObserver when the map is delivered.
        createLifeCycleObserverIfNotExist(owner);
        // 不存在则新建
        data.observe(owner, asClone ? new MapCloneObserver(observer) : observer);
    }

    protected void internalObserveList(XLiveData<List<T>> listResult, LifecycleOwner owner, Observer<List<T>> observer, boolean asClone) {
        // Only logs a warning; observing still goes ahead even though mListResult may never be
        // fed.
        checkIfListObserver();
        // 不存在则新建
        createLifeCycleObserverIfNotExist(owner);
        listResult.observe(owner, asClone ? new ListCloneObserver(observer) : observer);
    }

    protected void internalObserveValue(XLiveData<T> data, LifecycleOwner owner, Observer<T> observer, boolean asClone) {
        // 不存在则新建
        createLifeCycleObserverIfNotExist(owner);
        // Each call wraps in a new ValueCloneObserver, so registering the same clone observer
        // twice gives two separate live data observers.
        data.observe(owner, asClone ? new ValueCloneObserver(observer) : observer);
    }


    /**
     * 在母体中监听所有的数据，相关的子监听一并记录，在这将逻辑进行统一归纳，而无需维护大量的逻辑细节
     *
     * @param lifecycleOwner 主体介质
     * @param observer       子项观察
     * @param asClone        {@code true}代表克隆数据
     */
    protected void intervalObserveAllValue(LifecycleOwner lifecycleOwner, Observer<T> observer, boolean asClone) {
        // 创建或获取一个Life的同类实例
        LifecycleObserver recordObserver = createLifeCycleObserverIfNotExist(lifecycleOwner);
        // Recorded first so keys added later are covered, then attached to every key that already
        // exists.
        recordObserver.addAllValueObserver(observer, asClone);

        for (XLiveData<T> liveData : mMap.values()) {
            internalObserveValue(liveData, lifecycleOwner, observer, asClone);
        }
    }

    protected void notifyMapResult() {
        // Posts the same mMap instance every time rather than a snapshot.
        mMapResult.postValue(mMap);
    }

    /**
     * 更新数据时，主动添加数据，此方法不会替换掉旧的变量，以便于外部引用能继续做数据通知，供内部进行分发
     *
     * @param key                  键
     * @param value                值
     * @param checkPostMapLiveData 是否进行数据通知
     * @param tag                  标记
     */
    protected void internalPutData(K key, T value, boolean checkPostMapLiveData, String tag) {
        // An existing key keeps its live data and only changes value, so observers already
        // attached to it stay attached; only a new key gets a new live data.
        if (!internalUpdateData(key, value, checkPostMapLiveData, tag)) {
            XMutableLiveData<T> methodLiveCacheHelper = new XMutableLiveData<>();
            // The value and its change record are set before the live data is put into mMap.
            internalSetValue(methodLiveCacheHelper, key, value, tag);
            synchronized (mMap) {
                mMap.put(key, methodLiveCacheHelper);
            }
            // 如果之前整个数据对应的key对应生命周期有订阅一些数据，则同步注册给新的数据，切实的做到订阅全量数据过来
            final K registerKey = key;
            final XMutableLiveData<T> registerLiveData = methodLiveCacheHelper;
            Runnable registerTask = new Runnable() {
                @Override
                public void run() {
                    synchronized (mLifeCycleObservers) {
                        for (LifecycleObserver recordObserver : mLifeCycleObservers.values()) {
                            recordObserver.registerNewValueObserver(registerKey, registerLiveData);
                        }
                    }
                }
            };
            // On the main thread, registration runs before the map is republished; from another
            // thread it is queued and runs after this method returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                registerTask.run();
            } else {
                BaseApplication.getInstance().runOnUiThread(registerTask);
            }
            if (checkPostMapLiveData) {
                notifyMapResult();
            }
        }
    }

    /**
     * An absent key returns false and stores nothing; a null value is accepted and stored as null.
     */
    protected boolean internalUpdateData(K key, T value, boolean checkPostMapLiveData, String tag) {
        XMutableLiveData<T> methodLiveCacheHelper = (XMutableLiveData<T>) mMap.get(key);
        if (methodLiveCacheHelper != null) {
            internalSetValue(methodLiveCacheHelper, key, value, tag);
            if (checkPostMapLiveData) {
                notifyMapResult();
            }
            return true;
        }
        return false;
    }

    protected void internalSetValue(XMutableLiveData<T> liveData, K key, T value, String tag) {
        // 先记录再发出通知，以确保所有 Value 资源得以正常使用
        synchronized (mLifeCycleObservers) {
            for (LifecycleObserver recordObserver : mLifeCycleObservers.values()) {
                recordObserver.addChangedRecord(key, tag);
            }
        }
        // 如果当前在主线程，则直接设置值，否则投递到主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
        // Every set, including the null set made by removeByKey, marks the helper initialized and
        // successful.
        markRefreshDataSuccess();
    }

    /**
     * 遍历所有键值对时，可以通过key映射后的数值索引来对源数据进行排序，以让 {@link #mListResult} 结果能有相对的数据顺序
     *
     * @param source 源数据
     * @return 按照键映射顺序处理的键值集合数据
     */
    protected List<Map.Entry<K, XLiveData<T>>> getOrderListBySourceKeys(Map<K, XLiveData<T>> source) {
        List<Map.Entry<K, XLiveData<T>>> sortList;
        // When called from MapForeverObserver, source is mMap itself, so locking on it shares the
        // lock used by insert and remove while the entries are copied.
        synchronized (source) {
            sortList = new ArrayList<>(source.entrySet());
        }
        // 如果设置了ID映射列表，则将ID映射数据优先展示到列表上，后续可能会有非映射ID列表混合在一起展示，此过程中需要保持原本的分布顺序
        if (keySortMap != null) {
            // Created once and reused; it reads keySortMap at compare time, so a later
            // setSortOrderByList takes effect without a new comparator.
            if (sortComparator == null) {
                sortComparator = new SortComparator();
            }
            Collections.sort(sortList, sortComparator);
        }
        return sortList;
    }

    /**
     * 内部构建 LifecycleObserver 的方法，请确保此处是单例的，应复用
     *
     * @param lifecycleOwner 生命周期管理实例
     * @return {@link LifecycleObserver}
     */
    private AbsStandardCacheHelper<K, T>.LifecycleObserver createLifeCycleObserverIfNotExist(LifecycleOwner lifecycleOwner) {
        // One record per owner is reused across all observe calls. Adding the same observer to an
        // androidx Lifecycle again is ignored, so calling addObserver on every call does not
        // register it twice.
        synchronized (mLifeCycleObservers) {
            LifecycleObserver recordObserver = mLifeCycleObservers.get(lifecycleOwner);
            if (recordObserver == null) {
                // The tag is the concrete subclass's simple name, which prefixes the debug log of
                // changed records.
                recordObserver = new LifecycleObserver(lifecycleOwner).setTag(getClass().getSimpleName());
                mLifeCycleObservers.put(lifecycleOwner, recordObserver);
                LogUtil.i("AbsStandardCacheHelper: store life owner count:" + mLifeCycleObservers.size());
            }
            lifecycleOwner.getLifecycle().addObserver(recordObserver);
            return recordObserver;
        }
    }

    /**
     * 确保当前调用的方法支持深克隆
     */
    private void assertNotSupportCloneable() {
        // Called by every clone path before mCloneable is used, so the failure is this message
        // rather than a NullPointerException.
        if (mCloneable == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " not support cloneSerializableObject,please check if this class has implemented 'createCacheCloneable()' method");
        }
    }

    /**
     * 检查是否有调用 {@link #initListObserve} 进行初始化
     */
    private void checkIfListObserver() {
        // Only warns; the list stays unfed because no forever observer was registered at
        // construction.
        if (!initListObserve) {
            Log.w(getClass().getSimpleName(), "warning: you are observing a list but hasn't initialized list observe when cacheHelper created. The list may not notify changed state in time");
        }
    }
}
