/*
 * Keeps two lookup tables for gateway sub-devices: sub-device tag to gateway tag, and sub-device
 * tag to a hardware state byte. Each read and write locks that table's own map, so the two tables
 * are guarded separately, and a batch put is applied under a single lock. Looking up the
 * sub-devices of a gateway scans the whole relationship map. The class is a lazily created
 * singleton. It also inherits a String-to-Integer store from AbsManager, which none of the methods
 * shown here use.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.data.AbsManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class XLinkGatewayDeviceManager extends AbsManager<String, Integer> {
	private static final String TAG = "XLinkGatewayDeviceManager";
	private final Map<String, String> mSubDeviceMapGateway = new HashMap<>(32);
	private final Map<String, Byte> mSubDeviceMapHardwareState = new HashMap<>(32);

	public static XLinkGatewayDeviceManager getInstance() {
		return Holder.INSTANCE;
	}

	private XLinkGatewayDeviceManager() {
	}


	public void putSubDeviceHardwareState(@NotNull String devTag, byte hardwareType) {
		synchronized (mSubDeviceMapHardwareState) {
			mSubDeviceMapHardwareState.put(devTag, hardwareType);
		}
	}

	public void removeDeviceHardwareState(@NotNull String devTag) {
		synchronized (mSubDeviceMapHardwareState) {
			mSubDeviceMapHardwareState.remove(devTag);
		}
	}

	public byte getSubDeviceHardwareState(@NotNull String devTag) {
		// An unknown tag returns 0.
		Byte type;
		synchronized (mSubDeviceMapHardwareState) {
			type = mSubDeviceMapHardwareState.get(devTag);
		}
		return type != null ? type : 0;
	}

	public void putSubDeviceTagMapGateway(@NotNull String subDevTag, @NotNull String gatewayTag) {
		synchronized (mSubDeviceMapGateway) {
			mSubDeviceMapGateway.put(subDevTag, gatewayTag);
		}
	}

	/**
	 * A later put for the same sub-device replaces its gateway, so each sub-device maps to at most
	 * one gateway.
	 */
	public void putSubDeviceTagsMapGateway(@NotNull Collection<String> subDevTags, @NotNull String gatewayTag) {
		synchronized (mSubDeviceMapGateway) {
			for (String subDevTag : subDevTags) {
				mSubDeviceMapGateway.put(subDevTag, gatewayTag);
			}
		}
	}

	/**
	 * Null devices in the collection are skipped.
	 */
	public void putSubDevicesMapGateway(@NotNull Collection<XLinkCoreDevice> subDevs, @NotNull String gatewayTag) {
		synchronized (mSubDeviceMapGateway) {
			for (XLinkCoreDevice device : subDevs) {
				if (device != null) {
					mSubDeviceMapGateway.put(device.getDeviceTag(), gatewayTag);
				}
			}
		}
	}

	/**
	 * Only the gateway link is removed; the hardware state entry stays until
	 * removeDeviceHardwareState is called.
	 */
	public void removeDeviceRelationship(@NotNull String subDevTag) {
		synchronized (mSubDeviceMapGateway) {
			mSubDeviceMapGateway.remove(subDevTag);
		}
	}

	/**
	 * A null tag returns null without taking the lock.
	 */
	public String getGatewayDevTag(String subDevTag) {
		if (subDevTag == null) {
			return null;
		}
		synchronized (mSubDeviceMapGateway) {
			return mSubDeviceMapGateway.get(subDevTag);
		}
	}

	/**
	 * Matches are appended to the caller's collection, which is not cleared first. An empty or
	 * null gateway tag adds nothing. For example, with s1 and s2 under g1 and s3 under g2, a query
	 * for g1 adds s1 and s2 in HashMap iteration order.
	 */
	public void getSubDeviceTagsFromGateway(String gatewayDevTag, @NotNull Collection<String> storageCollection) {
		if (!StringUtil.isEmpty(gatewayDevTag)) {
			synchronized (mSubDeviceMapGateway) {
				for (Map.Entry<String, String> entry : mSubDeviceMapGateway.entrySet()) {
					if (gatewayDevTag.equals(entry.getValue())) {
						storageCollection.add(entry.getKey());
					}
				}
			}
		}
	}


	private static final class Holder {
		private static final XLinkGatewayDeviceManager INSTANCE = new XLinkGatewayDeviceManager();
	}
}
