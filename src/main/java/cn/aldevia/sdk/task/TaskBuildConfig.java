/*
 * Holds the library's version name as a compile-time constant.
 */
package cn.aldevia.sdk.task;

public class TaskBuildConfig {
    public static final String VERSION_NAME = "1.0.0.0";
}
