/*
 * Single callback whose argument is an integer network type code.
 */
package cn.aldevia.sdk.v5.listener;

/**
 * Told when the network of the phone changes.
 */
public interface XLinkEnvironmentChangedListener {

    void onNetworkChanged(int networkType);
}
