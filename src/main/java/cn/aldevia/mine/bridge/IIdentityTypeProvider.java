/*
 * Provides IdentityType items and validates an ID number for a type code.
 */
package cn.aldevia.mine.bridge;

import cn.aldevia.base.provider.IConfigProvider;

public interface IIdentityTypeProvider extends IConfigProvider<IdentityType> {
    boolean isValidIdentityId(@IdentityType.IdentityTypes int type, String identityId);
}
