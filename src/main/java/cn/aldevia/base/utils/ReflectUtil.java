/*
 * Looks up classes by name and calls static methods on them by reflection, turning lookup and
 * invocation failures into a false return plus an error log instead of exceptions. The two invoke
 * variants differ only in how they choose parameter types: explicit type–value pairs, or the
 * runtime classes of the arguments.
 */
package cn.aldevia.base.utils;

import android.text.TextUtils;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class ReflectUtil {
    public static boolean hasClass(String classPath) {
        Class<?> cls = null;
        // A null or empty path returns false without a lookup; when the class is found,
        // Class.forName also initializes it.
        if(!TextUtils.isEmpty(classPath)) {
            try {
                cls = Class.forName(classPath);
            } catch (ClassNotFoundException e) {
            }
        }
        return cls != null;
    }

    public static boolean invokeClassMethod(String classPath, String methodName, List<Pair<Class, Object>> paramList) {
        try {
            Class[] paramTypes = null;
            Object[] paramData = null;
            // A null list leaves both arrays null, which reflection treats as a no-argument
            // method.
            if(paramList != null) {
                paramTypes = new Class[paramList.size()];
                paramData = new Object[paramList.size()];
                for (int i = 0; i < paramList.size(); i++) {
                    Pair<Class, Object> param = paramList.get(i);
                    paramTypes[i] = param.first;
                    paramData[i] = param.second;
                }
            }
            Class<?> amapMapClz = Class.forName(classPath);
            // getDeclaredMethod finds only methods declared on that class, not inherited ones.
            // setAccessible lets private methods be called, and the null receiver below means the
            // target must be a static method.
            Method method = amapMapClz.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            method.invoke(null, paramData);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException
                | InvocationTargetException | IllegalAccessException e) {
            LogUtil.e("invoke class method fail for class=" + classPath + ", method=" + methodName);
            return false;
        }
    }

    public static boolean invokeClassMethodWithParamsSourceClassType(String classPath, String methodName, Object...args) {
        try {
            Class[] paramTypes = null;
            if(args != null) {
                paramTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Types come from the arguments' runtime classes, so an Integer argument
                    // matches only a parameter declared Integer, not int or Number. A mismatch
                    // ends in NoSuchMethodException and a false return.
                    paramTypes[i] = args[i].getClass();
                }
            }
            Class<?> amapMapClz = Class.forName(classPath);
            Method method = amapMapClz.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            method.invoke(null, args);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException
                | InvocationTargetException | IllegalAccessException e) {
            LogUtil.e("invoke class method fail for class=" + classPath + ", method=" + methodName);
            return false;
        }
    }
}
