package cn.aldevia.cache;

/**
 * Predicate used to keep matching cache items in a returned list.
 */
public interface Filterable<T> {

    /**
     * 过滤匹配，如果返回true，则该元素被保留在返回的list中
     * @param t 要测试的数据
     * @return true:匹配, false:不匹配
     */
    boolean isMatch(T t);
}
