/*
 * Singleton that passes device data to registered interceptors and offers helpers to parse topics
 * and decrypt local data. Local and cloud data each have their own interceptor set. Each
 * interceptor is asked in turn, and the first one that returns true ends the walk; data no
 * interceptor accepts is dropped. The sets are copy-on-write, so registering or removing during a
 * dispatch does not disturb the walk already under way.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.encrypt.AesCipher;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;

/**
 * Passes data from devices to the registered interceptors until one of them handles it.
 */
public class XLinkCoreDataDispatcher {
    private static final String TAG = "XLinkCoreDataDispatcher";

    /**
     * Each interceptor is held once, iteration follows insertion order, and iterating needs no
     * lock.
     */
    private final Set<CloudDataInterceptor> cloudInterceptors = new CopyOnWriteArraySet<>();
    private final Set<LocalDataInterceptor> localInterceptors = new CopyOnWriteArraySet<>();

    /**
     * Captures the first run of digits that follows a slash after at least one character. Example:
     * "dev/x/42/data" gives 42, because "x" is not a digit and the lazy prefix grows to "dev/x".
     */
    private final Pattern idPattern = Pattern.compile(".+?/(\\d+).*?");
    /**
     * Finds "device/" anywhere in the topic, followed by a word run and a slash; group 1 is that
     * run. Example: "a/device/abc_1/in" gives "abc_1".
     */
    private static Pattern sessionPattern = Pattern.compile("device/(\\w+)?/");

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static final class Holder {
        private static final XLinkCoreDataDispatcher INSTANCE = new XLinkCoreDataDispatcher();
    }

    public static XLinkCoreDataDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    private XLinkCoreDataDispatcher() {}

    /**
     * Null interceptors are ignored, and registering one already present changes nothing.
     */
    public void registerLocalDataInterceptor(LocalDataInterceptor interceptor) {
        if (interceptor != null && !localInterceptors.contains(interceptor)) {
            localInterceptors.add(interceptor);
        }
    }

    public void unregisterLocalDataInterceptor(LocalDataInterceptor interceptor) {
        if (interceptor != null && localInterceptors.contains(interceptor)) {
            localInterceptors.remove(interceptor);
        }
    }

    public void registerCloudDataInterceptor(CloudDataInterceptor interceptor) {
        if (interceptor != null && !cloudInterceptors.contains(interceptor)) {
            cloudInterceptors.add(interceptor);
        }
    }

    public void unregisterCloudDataInterceptor(CloudDataInterceptor interceptor) {
        if (interceptor != null && cloudInterceptors.contains(interceptor)) {
            cloudInterceptors.remove(interceptor);
        }
    }

    public void unregisterAllInterceptors() {
        cloudInterceptors.clear();
        localInterceptors.clear();
    }

    public void handleDataFromLocalDevice(String session, byte[] data) {
        if (localInterceptors.size() > 0) {
            Iterator<LocalDataInterceptor> iterator = localInterceptors.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().handleDataFromLocalDevice(session, data)) {
                    break;
                }
            }
        }
    }

    public void handleDataFromCloudDevice(int messageId, String topic, byte[] data) {
        if (cloudInterceptors.size() > 0) {
            Iterator<CloudDataInterceptor> iterator = cloudInterceptors.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().handleDataFromCloudDevice(messageId, topic, data)) {
                    break;
                }
            }
        }
    }

    /**
     * Returns -1 when no digits follow a slash, or when the digits overflow an int and parseInt
     * throws.
     */
    public int extractId(String topic) {
        Matcher matcher = idPattern.matcher(topic);
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group(1));
            } catch (NumberFormatException ignore) {

            }
        }
        return -1;
    }

    /**
     * Returns an empty string when the topic has no "device/<word>/" segment.
     */
    public String extractSession(String topic) {
        Matcher matcher = sessionPattern.matcher(topic);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Resolves the session to a device tag, fetches that device's session key and AES-decrypts
     * with the MD5 digest of the key as the cipher key. Returns null when the session maps to no
     * device, the key is empty, or decryption throws; a bad-padding failure also logs the data as
     * hex.
     */
    public byte[] decryptLocalData(String sessionId, byte[] data) {
        byte[] decrypted = null;
        String dev = XLinkCoreDeviceManager.getInstance().getDeviceTagBySessionId(sessionId);
        if (StringUtil.isEmpty(dev)) {
            XLog.w(TAG, null, " decryptLocalData without dev map to unknown sessionId = ", sessionId);
        } else {
            byte[] decryptKey = CoreDeviceHelper.getSessionKey(dev);
            if (CommonUtil.isEmpty(decryptKey)) {
                XLog.w(TAG, null, "session key is null when decryptLocalData with sessionId = ", sessionId, " for device = ", dev);
            } else {
                try {
                    decrypted = AesCipher.decrypt(data, ByteUtil.digestMD5(decryptKey));
                } catch (BadPaddingException e) {
                    XLog.e(TAG, null, "decryptLocalData by BadPaddingException when data = ", ByteUtil.bytesToHex(data), " for device = ", dev);
                } catch (Exception e) {
                    XLog.e(TAG, e, "decryptLocalData when decrypt fail");
                }
            }
        }
        return decrypted;
    }

}
