package cn.aldevia.homekit.base.model;

/**
 * Read-only view of a home, holding only its id and name.
 */
public interface HKRHome {
    /**
     * 获取homeid
     * @return
     */
    String getId();

    /**
     * 获取家庭名称
     * @return
     */
    String getName();
}
