/*
 * Callback contract for creating, reading, updating and deleting a per-device session keyed by
 * device tag. Update and delete report success as a boolean.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.core.CoreCallbackMarker;

public interface SessionActionInterceptor extends CoreCallbackMarker {

	boolean updateSession(String deviceTag, String sessionId, byte[] devSessionPubKey);

	boolean deleteSession(String deviceTag);

	SessionReadable generateSession(String deviceTag);

	SessionReadable getReadableSession(String deviceTag);
}
