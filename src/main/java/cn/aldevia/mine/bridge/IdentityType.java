/*
 * Pairs an identity type code with its display name and builds lists of these pairs from codes.
 * The four int constants are the only codes createDefaultIdentityTypes knows, and the IntDef lets
 * lint flag other values wherever the annotation is used.
 */
package cn.aldevia.mine.bridge;

import androidx.annotation.IntDef;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class IdentityType {
    private String typeName;
    private int type;
    /**
     * Codes run from 1 to 4 and are the ints providers store and pass to isValidIdentityId, so
     * changing one changes which type every caller's value refers to.
     */
    public static final int ID_CARD = 1;
    public static final int PASSPORT = 2;
    public static final int MILITARY_OFFICER_CARD = 3;
    public static final int HONG_KONG_AND_MACAU_PASS = 4;

    @IntDef(value = {ID_CARD,PASSPORT,MILITARY_OFFICER_CARD,HONG_KONG_AND_MACAU_PASS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IdentityTypes{

    }
    public IdentityType(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    public static List<IdentityType> createDefaultIdentityTypes(int... types) {
        if (types == null)
            return null;
        // Codes without a string resource are skipped, so the list can be shorter than the input:
        // codes 1, 9, 2 give two items, ID card then passport, in input order.
        List<IdentityType> list = new ArrayList<>(types.length);
        for (int type : types) {
            int nameId;
            switch (type) {
                case ID_CARD:
                    nameId = R.string.identity_type_id_card;
                    break;
                case PASSPORT:
                    nameId = R.string.identity_type_passport;
                    break;
                case MILITARY_OFFICER_CARD:
                    nameId = R.string.identity_type_military_officer_card;
                    break;
                case HONG_KONG_AND_MACAU_PASS:
                    nameId = R.string.identity_type_hong_kong_and_macau_pass;
                    break;
                default:
                    nameId = 0;
                    break;
            }
            if (nameId != 0) {
                list.add(new IdentityType(CommonUtil.getString(nameId), type));
            }
        }
        return list;
    }
}
