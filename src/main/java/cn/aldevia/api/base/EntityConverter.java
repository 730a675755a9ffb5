package cn.aldevia.api.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实体转换类，用于把 服务器返回或发送 的数据转为 app 可以理解的类
 *
 * <pre>
 *     TargetEntity       app与服务器间的实体
 *     OriginalEntity     app内部模块可以理解的实体
 *
 *
 *     使用该类有特殊的注意事项
 *     这些 Converter 必须在模块初始化时，被注册。
 *     如果没有即时注册，则一定会存在没法解析的问题
 * </pre>
 */

public abstract class EntityConverter<OriginalEntity, TargetEntity> {

    /**
     * One shared instance per converter class. Access is not synchronized, so registration should
     * happen during module initialization.
     */
    private static final HashMap<Class, EntityConverter> mConverterMap = new HashMap<>();

    /**
     * <pre>
     *     将一个 converter class 注册到这里。
     *     注意，这里每次返回的都是 同一个 instance，如果你的 converter 里面存在变量，线程不安全
     * </pre>
     *
     * @param clazz the own target converter class
     * @return {@code true}:if register or registered
     * {@code false}:register failed
     * @see #unregisterConverter(Class)
     */
    public static boolean registerConverter(Class<? extends EntityConverter> clazz) {
        // Registering a class twice is a no-op that returns true. Classes without an accessible
        // no-arg constructor return false.
        if (!mConverterMap.containsKey(clazz)) {
            try {
                mConverterMap.put(clazz, clazz.newInstance());
            } catch (Exception e) {
                return false;
            }
        }

        return true;
    }

    /**
     * <pre>
     *     将一个 converter class 从这里解注册。
     * </pre>
     *
     * @param clazz the own target converter class
     */
    public static void unregisterConverter(Class<? extends EntityConverter> clazz) {
        mConverterMap.remove(clazz);
    }

    public static void registerConverters(Class<? extends EntityConverter>... clazz) {
        for (Class clz : clazz) {
            if (clz != null) {
                registerConverter(clz);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends EntityConverter> T getConverter(Class<T> clazz) {
        // An unregistered class throws a NullPointerException right away instead of failing later.
        EntityConverter converter = mConverterMap.get(clazz);
        if (converter == null) {
            RuntimeException ex = new NullPointerException("have you registered [" + clazz.getSimpleName() + "] converter after module initialized?");
            ex.printStackTrace();
            throw ex;
        }

        return (T) converter;
    }

    public abstract TargetEntity convert(OriginalEntity entity);

    /**
     * Optional. Subclasses that do not override it throw when reconvert or reconvertList is
     * called.
     */
    public OriginalEntity reconvert(TargetEntity entity) {
        throw new UnsupportedOperationException("methods hasn't be overridden");
    }

    /**
     * Null conversion results are dropped, so the output list can be shorter than the input. A
     * null input list throws.
     */
    public List<TargetEntity> convertList(List<OriginalEntity> entities) {
        List<TargetEntity> datas = new ArrayList<>();
        for (OriginalEntity entity : entities) {
            TargetEntity data = convert(entity);
            if (data != null) {
                datas.add(data);
            }
        }

        return datas;
    }

    public List<OriginalEntity> reconvertList(List<TargetEntity> entities) {
        List<OriginalEntity> datas = new ArrayList<>();
        for (TargetEntity entity : entities) {
            // reconvert runs twice for each element, so it should be side-effect free and cheap.
            if (reconvert(entity) != null) {
                datas.add(reconvert(entity));
            }
        }
        return datas;
    }
}
