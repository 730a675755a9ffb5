/*
 * Keeps one instance per registered QrCodeParserHandler subclass in a static map and hands scanned
 * QR text to them. Registration builds each instance with its no-argument constructor, and
 * getHandler returns the stored instance or throws. parserQrCodes offers the text to each handler
 * until one returns true, and shows a failure toast if none does.
 */
package cn.aldevia.tools.helper.qrscan;

import cn.aldevia.base.utils.ToastUtil;
import cn.aldevia.tools.R;

import java.util.HashMap;

public abstract class QrCodeParserHandler {

    private static HashMap<Class, QrCodeParserHandler> mHandlerMap = new HashMap<>();

    /**
     * 注册处理者
     */
    public static boolean registerHandler(Class<? extends QrCodeParserHandler> clazz) {
        // Registering a class that is already present changes nothing and still returns true. A
        // class that newInstance cannot create, such as one that is abstract or lacks an
        // accessible no-argument constructor, returns false and is not stored.
        if (!mHandlerMap.containsKey(clazz)) {
            try {
                QrCodeParserHandler handler = clazz.newInstance();
                mHandlerMap.put(clazz, handler);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 取消注册处理者
     */
    public static void unregisterHandler(Class<? extends QrCodeParserHandler> clazz) {
        mHandlerMap.remove(clazz);
    }

    /**
     * 注册处理者
     */
    public static void registerHandlers(Class<? extends QrCodeParserHandler>... classes) {
        for (Class<? extends QrCodeParserHandler> clazz : classes) {
            if (clazz == null) {
                continue;
            }
            registerHandler(clazz);
        }
    }

    /**
     * 获取处理者
     */
    public static <T extends QrCodeParserHandler> T getHandler(Class<T> clazz) {
        QrCodeParserHandler handler = mHandlerMap.get(clazz);
        if (handler == null) {
            NullPointerException exception = new NullPointerException("have you registered [" + clazz.getSimpleName() + "] converter after module initialized?");
            exception.printStackTrace();
            throw exception;
        }
        return (T) handler;
    }

    public static void parserQrCodes(String url) {
        boolean voiceSupport = false;

        // HashMap iteration order is not registration order, so when several handlers accept the
        // same text, which one handles it is not defined.
        for (QrCodeParserHandler handler : mHandlerMap.values()) {
            if (handler == null) {
                continue;
            }

            if (handler.parserQrCode(url)) {
                voiceSupport = true;
                break;
            }
        }

        if (!voiceSupport) {
            ToastUtil.getInstance().shortToast(R.string.text_parse_qr_code_fail);
        }
    }

    public abstract boolean parserQrCode(String url);
}
