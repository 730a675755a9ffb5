/*
 * Opens a property manager page through reflection by calling a method named start on the named
 * class with the context, estate id, unit id and phone, or shows an error alert when any of the
 * three strings is empty.
 */
package cn.aldevia.application.util;

import android.content.Context;
import android.util.Pair;

import cn.aldevia.application.R;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.ReflectUtil;
import cn.aldevia.sdk.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShellCommonUtil {

    public static void startServicePropertyManagerActivity(String className, Context context, String estateId, String unitId, String phone) {
        if (StringUtil.isAllNotEmpty(estateId, unitId, phone)) {
            // Each pair holds a parameter type and its value, listed in the order the start method
            // takes them: Context, then three Strings.
            List<Pair<Class, Object>> params = new ArrayList<>(4);
            params.add(new Pair<Class, Object>(Context.class, context));
            params.add(new Pair<Class, Object>(String.class, estateId));
            params.add(new Pair<Class, Object>(String.class, unitId));
            params.add(new Pair<Class, Object>(String.class, phone));
            LogUtil.d("open page -->" + className + " with projectId=" + estateId + ",userId=" + unitId + ",phone=" + phone);
            ReflectUtil.invokeClassMethod(className, "start", params);
        } else {
            DialogUtil.alert(context, R.string.tip, R.string.operation_not_supported_cause_error_data, R.string.common_confirm).show();
        }
    }
}
