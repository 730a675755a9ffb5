/*
 * Declares an empty interface that only inherits IBaseConfigAdapterContract's members.
 */
package cn.aldevia.login.contract;

import cn.aldevia.base.IBaseConfigAdapterContract;

public interface LoginAdapterContract extends IBaseConfigAdapterContract {

}
