/*
 * Holds the string keys that AbsShellAdapter switches on to pick resource ids, plus fully
 * qualified activity class names for property management pages. The keys are compile-time
 * constants, which is what lets them serve as case labels, and two switch keys sharing a value
 * would stop that switch compiling.
 */
package cn.aldevia.application.constants;

public class ShellConstants {

    public static final String LAYOUT_ACTIVITY_SPLASH = "LAYOUT_ACTIVITY_SPLASH";
    public static final String LAYOUT_ITEM_TAB = "LAYOUT_ITEM_TAB";

    public static final String DRAWABLE_TAB_HOME = "DRAWABLE_TAB_HOME";
    public static final String DRAWABLE_TAB_HOME_SELECTED = "DRAWABLE_TAB_HOME_SELECTED";

    public static final String DRAWABLE_TAB_ASSISTANT = "DRAWABLE_TAB_ASSISTANT";
    public static final String DRAWABLE_TAB_ASSISTANT_SELECTED = "DRAWABLE_TAB_ASSISTANT_SELECTED";

    public static final String DRAWABLE_TAB_PERSONAL = "DRAWABLE_TAB_PERSONAL";
    public static final String DRAWABLE_TAB_PERSONAL_SELECTED = "DRAWABLE_TAB_PERSONAL_SELECTED";

    /**
     * The values drop the TAB_ part of the names, so lookups work only through these constants,
     * not by spelling out the name.
     */
    public static final String DRAWABLE_TAB_SERVICE = "DRAWABLE_SERVICE";
    public static final String DRAWABLE_TAB_SERVICE_SELECTED = "DRAWABLE_SERVICE_SELECTED";

    public static final String DRAWABLE_TAB_MALL = "DRAWABLE_MALL";
    public static final String DRAWABLE_TAB_MALL_SELECTED = "DRAWABLE_MALL_SELECTED";

    public static final String DRAWABLE_TAB_SMART_HOME = "DRAWABLE_TAB_SMART_HOME";
    public static final String DRAWABLE_TAB_SMART_HOME_SELECTED = "DRAWABLE_TAB_SMART_HOME_SELECTED";

    /**
     * These are plain strings, so nothing here checks that the named classes exist.
     */
    public static final String PROPERTY_MANAGER_REPAIR_RECORD_PAGE = "com.ai.community.ui.repair.RepairRecordActivity";
    public static final String PROPERTY_MANAGER_REPAIR_PAGE = "com.ai.community.ui.repair.RepairTypeActivity";
    public static final String PROPERTY_MANAGER_PAYMENT_PAGE = "com.ai.community.ui.cost.PaymentIndexActivity";
    public static final String PROPERTY_MANAGER_COMPLAIN_PAGE = "com.ai.community.ui.complain.ComplainActivity";
    public static final String PROPERTY_MANAGER_COMPLAIN_RECORD_PAGE = "com.ai.community.ui.complain.ComplainRecordActivity";
}
