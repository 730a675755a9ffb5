/*
 * Single callback receiving the forwarding gateway, the list of XLinkPassThrough records and the
 * source value.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;

/**
 * Told about the pass-through data a gateway forwards; from is the source (1 local, 2 cloud).
 */
public interface XLinkPassthroughListener {

    void onPassthroughListener(XDevice gateway, List<XLinkPassThrough> passThroughs, int from);
}
