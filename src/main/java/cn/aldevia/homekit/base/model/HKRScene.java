package cn.aldevia.homekit.base.model;

/**
 * Read-only view of a scene.
 */
public interface HKRScene {
    /**
     * 获取id
     * @return
     */
    String getId();

    /**
     * 获取名称
     * @return
     */
    String getName();

    /**
     * 获取描述
     * @return
     */
    String getDescription();

    /**
     * 是否已经启用
     * @return
     */
    boolean isEnable();

    /**
     * Scene type code; the values it can take are not defined in these interfaces.
     */
    int getType();
}
