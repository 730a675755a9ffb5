/*
 * Base for entity mappers, plus a static registry that holds one instance per converter class.
 * Converters are registered by class, created reflectively, and later fetched with the same class
 * object through getConverter. Subclasses must implement convert. reconvert throws unless
 * overridden, and the list helpers apply these mappings element by element.
 */
package com.aldevia.smartcloud.converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实体转换器
 *
 * @param <OriginalEntity> 原始类型
 * @param <TargetEntity>   转换类型
 */
public abstract class EntityConverter<OriginalEntity, TargetEntity> {

    /**
     * Maps each converter class to its single instance; static, so every caller shares it.
     */
    private static final HashMap<Class, EntityConverter> mConverterMap = new HashMap<>();

    /**
     * 注册转换器
     *
     * @param clazz {@link EntityConverter}
     * @return 是否成功
     */
    public static boolean registerConverter(Class<? extends EntityConverter> clazz) {
        // A class that is already registered is left alone and still reports true. newInstance
        // needs an accessible no-argument constructor, and any exception during creation returns
        // false without adding an entry.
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
     * 移除转换器
     *
     * @param clazz {@link EntityConverter}
     */
    public static void unregisterConverter(Class<? extends EntityConverter> clazz) {
        mConverterMap.remove(clazz);
    }

    /**
     * 注册转换器
     *
     * @param clazzes {@link EntityConverter}s
     */
    public static void registerConverters(Class<? extends EntityConverter>... clazzes) {
        for (Class<? extends EntityConverter> clazz : clazzes) {
            // Null entries are skipped, and a failure for one class is ignored because the boolean
            // result is discarded.
            if (clazz != null) registerConverter(clazz);
        }
    }

    /**
     * 获取已注册的转换器
     *
     * @param clazz  {@link EntityConverter}
     * @param <T>    {@link EntityConverter}
     * @return {@link EntityConverter}
     */
    @SuppressWarnings("ConstantConditions")
    public static <T extends EntityConverter> T getConverter(Class<T> clazz) {
        EntityConverter entityConverter = mConverterMap.get(clazz);
        // The stack trace is printed to standard error before the throw, so the missing
        // registration is reported even if a caller catches the exception.
        if (entityConverter == null) {
            RuntimeException e = new NullPointerException("have you registered [" + clazz.getSimpleName() + "] converter after module initialized?");
            e.printStackTrace();
            throw e;
        }
        return (T) entityConverter;
    }

    public abstract TargetEntity convert(OriginalEntity originalEntity);

    public OriginalEntity reconvert(TargetEntity targetEntity) {
        throw new UnsupportedOperationException("methods hasn't be overridden");
    }

    public List<TargetEntity> convertList(List<OriginalEntity> originalEntities) {
        List<TargetEntity> targetEntities = new ArrayList<>();
        for (OriginalEntity originalEntity : originalEntities) {
            TargetEntity targetEntity = convert(originalEntity);
            // A null from convert drops that element, so the output can be shorter than the input.
            if (targetEntity != null) {
                targetEntities.add(targetEntity);
            }
        }
        return targetEntities;
    }

    public List<OriginalEntity> reconvertList(List<TargetEntity> targetEntities) {
        List<OriginalEntity> originalEntities = new ArrayList<>();
        for (TargetEntity targetEntity : targetEntities) {
            // Null results are dropped, and the element added comes from a second reconvert call.
            // Without an override, any non-empty list throws UnsupportedOperationException on its
            // first element.
            if (reconvert(targetEntity) != null) {
                originalEntities.add(reconvert(targetEntity));
            }

        }
        return originalEntities;
    }
}
