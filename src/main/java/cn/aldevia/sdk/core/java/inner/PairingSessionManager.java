/*
 * Holds pairing data keyed by pairing key in one process-wide instance, which is created lazily
 * and reached only through getInstance.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.data.AbsManager;

final class PairingSessionManager extends AbsManager<String, PairingData> {

	public static PairingSessionManager getInstance() {
		return Holder.INSTANCE;
	}

	private static final class Holder {
		private static final PairingSessionManager INSTANCE = new PairingSessionManager();
	}

	private PairingSessionManager() {
	}

}
