package cn.aldevia.cache;

import java.util.Collection;

/**
 * Queries about which keys and tags changed values during one refresh cycle, as tracked by
 * CacheRecord.
 */
public interface ICacheDataRecordHandler<K> {

    /**
     * 判断key是否改过值了
     * @param key 数据key
     * @return true:改过值, false:未改过值
     */
    boolean hasValueChanged(K key);

    /**
     * key是否改了指定tag的值
     * @param key 数据key
     * @param tag 数据tag
     * @return true:改过, false:没有改
     */
    boolean hasValueChangedTag(K key, String tag);

    /**
     * 判断指定tag是否有数据
     * @param tag 数据tag
     * @return true:有, false:没有
     */
    boolean hasTagSource(String tag);

    /**
     * 判断多个tag是否有数据
     * @param tags 数据tag
     * @return true:有, false:没有
     */
    boolean hasMultiTagSource(String... tags);

    /**
     * 判断指定来源的某个数据是否改过
     * @param key 数据key
     * @param tagSource 来源tag
     * @return true:改了, false:没改
     */
    boolean hasTagSourceValueChanged(String tagSource, K key);

    /**
     * 获取改变过值的所有数据的key
     */
    Collection<K> getAllValueChangedKeys();

    /**
     * 获得指定key的值改过，涉及到的tag
     * @param key 数据key
     */
    Collection<String> getAllValueChangedTags(K key);

    /**
     * 获得发生数据更改的所有tag
     */
    Collection<String> getAllTagSources();

    /**
     * 获得所有tag来源改过数据的key
     * @param tagSource tag数据
     */
    Collection<K> getAllTagSourceChangedKeys(String tagSource);

    /**
     * 将操作记录的对象信息全部打印出来
     */
    String printAllChangedRecordDesc();
}
