// Stand-in for DSBridge (not served): a WebView whose page calls named native methods through window._dsbridge.call(method, json).
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike DSBridge's DWebView, this stub has no callHandler, so Java cannot call functions of the
 * page; calls only go from the page to the registered objects.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    private void callback(final String callbackName, Object value, final boolean complete) {
        if (callbackName == null) {
            return;
        }
        Object wrapped = JSONObject.wrap(value);
        final String data = wrapped == null ? "null"
                : wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        post(() -> evaluateJavascript("try{window['" + callbackName + "']({code:0,data:" + data + "});"
                + (complete ? "delete window['" + callbackName + "'];" : "") + "}catch(e){}", null));
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject result = new JSONObject();
            try {
                result.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : methodName.substring(0, dot);
                String name = methodName.substring(dot + 1);
                // DSBridge's DWebView serves its own built-in methods under the _dsb namespace,
                // but this stub registers nothing there, so such calls find no target and get code
                // -1.
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                if (target == null) {
                    return result.toString();
                }
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                final String callbackName = args.optString("_dscbstub", null);
                Method method = find(target.getClass(), name, true);
                if (method != null) {
                    method.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            callback(callbackName, retValue, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            callback(callbackName, value, false);
                        }
                    });
                    result.put("code", 0);
                    return result.toString();
                }
                method = find(target.getClass(), name, false);
                if (method != null) {
                    result.put("code", 0);
                    result.put("data", JSONObject.wrap(method.invoke(target, data)));
                }
            } catch (Exception e) {
                return "{\"code\":-1}";
            }
            return result.toString();
        }
    }

    private static Method find(Class<?> type, String name, boolean async) {
        try {
            Method method = async ? type.getMethod(name, Object.class, CompletionHandler.class)
                    : type.getMethod(name, Object.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
