// Stand-in for the dou361 ijkplayer widget (not served): playback interruptions.
package com.dou361.ijkplayer.listener;

public interface OnPlayerStatusChangedListener {
    String interruptPlayerStatusChanged(int percent, int cacheMax, String message);
}
