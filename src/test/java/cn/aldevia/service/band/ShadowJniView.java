package cn.aldevia.service.band;

import org.robolectric.annotation.Implements;

/**
 * The map SDK's native view calls have no library on the JVM; shadowing the class makes them
 * return nothing, so the band pages can build their map view (which then draws nothing).
 */
@Implements(className = "com.norbetor.android.map.JniView", isInAndroidSdk = false)
public class ShadowJniView {
}
