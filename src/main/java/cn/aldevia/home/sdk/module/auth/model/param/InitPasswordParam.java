/*
 * Input for setting an initial password; platform picks the adapter and userId is numeric.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class InitPasswordParam {
    public String platform;

    public int userId;
    public String password;
}
