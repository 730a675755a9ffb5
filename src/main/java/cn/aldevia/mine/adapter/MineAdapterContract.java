/*
 * Marker interface that adds no members to the base config adapter contract.
 */
package cn.aldevia.mine.adapter;

import cn.aldevia.base.IBaseConfigAdapterContract;

public interface MineAdapterContract extends IBaseConfigAdapterContract{
}
