/*
 * Adds no methods of its own. It gives a type to the adapter that MessageConfig.getConfigAdapter
 * returns.
 */
package cn.aldevia.message.contract;

import cn.aldevia.base.IBaseConfigAdapterContract;

public interface MessageAdapterContract extends IBaseConfigAdapterContract{

}
