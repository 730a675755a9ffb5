package cn.aldevia.cache;

/**
 * 缓存数据克隆接口
 * @param <T> 参数类型（克隆数据对象）
 */
public interface CacheCloneable<T> {
    /**
     * 克隆输入的参数对象，返回一个与输入的参数内容一样的全新对象
     */
    T clone(T t);
}
