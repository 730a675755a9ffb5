/*
 * Supplies the identity document types offered to the user and checks an entered number against
 * the chosen type. The no-argument constructor offers all four types defined in IdentityType, and
 * another list of codes can be passed instead. createConfigItems turns the stored codes into named
 * items each time it is called.
 */
package cn.aldevia.mine.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.utils.IdcardUtils;
import cn.aldevia.base.utils.InputVerifyUtil;

import java.util.List;
import java.util.Map;

public class DefaultIdentityTypeProvider implements IIdentityTypeProvider {

    private int[] defaultTypes;

    public DefaultIdentityTypeProvider() {
        this(IdentityType.ID_CARD, IdentityType.PASSPORT, IdentityType.MILITARY_OFFICER_CARD, IdentityType.HONG_KONG_AND_MACAU_PASS);
    }

    public DefaultIdentityTypeProvider(int... defaultTypes) {
        this.defaultTypes = defaultTypes;
    }

    @Override
    public List<IdentityType> createConfigItems(Map<String, Object> params) {
        // A null array gives null rather than an empty list, and unknown codes are dropped by
        // createDefaultIdentityTypes.
        return defaultTypes != null ? IdentityType.createDefaultIdentityTypes(defaultTypes) : null;
    }

    @Override
    public boolean isValidIdentityId(@IdentityType.IdentityTypes int type, String identityId) {
        // Resident ID numbers get their own validator, the other three types share the
        // matchesValidateNumberWord check, and any other code fails.
        switch (type){
            case IdentityType.ID_CARD:
                return IdcardUtils.getInstance().isValidatedAllIdcard(identityId);
            case IdentityType.HONG_KONG_AND_MACAU_PASS:
            case IdentityType.MILITARY_OFFICER_CARD:
            case IdentityType.PASSPORT:
                return InputVerifyUtil.matchesValidateNumberWord(identityId);
            default:
                return false;
        }
    }

    @Override
    public boolean handleConfigItem(Context activityContext, Fragment fragment, IdentityType item, Map<String, Object> params) {
        // Both handlers ignore their arguments and return false.
        return false;
    }

    @Override
    public boolean handleOnContextResult(Context activityContext, Fragment fragment, int requestCode, int resultCode, Intent data) {
        return false;
    }

}
