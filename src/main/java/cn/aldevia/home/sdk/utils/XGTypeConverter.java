/*
 * Converts between the SDK's device and data-point models and this module's XGDevice and
 * XGDeviceProperty; every method returns null for null input. Device ids travel as decimal strings
 * and property ids as "id_index", and each reverse method parses those strings back. The forward
 * methods keep the source object as extra.
 */
package cn.aldevia.home.sdk.utils;

import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.home.sdk.module.device.model.XGDeviceProperty;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;

/**
 * XGTypeConverter
 */
 public class XGTypeConverter {

     /**
      * Numeric device and gateway ids become decimal strings. For example, device id 1024 gives
      * "1024", which toXDevice later parses back.
      */
     public static XGDevice toXGDevice(XDevice xDevice) {
         if(xDevice == null) {
             return null;
         }
         XGDevice xgDevice = new XGDevice("xlink", String.valueOf(xDevice.getDeviceId()), xDevice.getMacAddress(), xDevice.getProductId(), xDevice.isGatewayDevice(), xDevice.isOnline());
         xgDevice.setCloudConnectState(xDevice.getCloudConnectionState());
         xgDevice.setLocalConnectState(xDevice.getLocalConnectionState());
         xgDevice.setGatewayId(String.valueOf(xDevice.getGatewayId()));
         xgDevice.setSn(xDevice.getSN());
         xgDevice.setName(xDevice.getDeviceName());
         xgDevice.setAuthority(xDevice.getAuthority());
         xgDevice.setExtra(xDevice);
         return xgDevice;
     }

     public static XDevice toXDevice(XGDevice xgDevice) {
         if(xgDevice == null) {
             return null;
         }
         // Looks up the device by numeric id first and falls back to the MAC address when none
         // matches; the result can still be null. A non-numeric id throws NumberFormatException
         // before the fallback is tried.
         XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.parseInt(xgDevice.getId()));
         if (xDevice == null) {
             xDevice = XLinkDeviceManager.getInstance().getDeviceFromMacAddress(xgDevice.getMac());
         }
         return xDevice;
     }

     public static XGDeviceProperty toDeviceProperty(XLinkDataPoint dataPoint) {
         if(dataPoint == null) {
             return null;
         }
         // Example: a data point with id 5 and index 2 gets the property id "5_2".
         String id = String.format("%s_%s", dataPoint.getId(), dataPoint.getIndex());
         XGDeviceProperty xgDeviceProperty = new XGDeviceProperty(id, dataPoint.getType(), dataPoint.getValue());
         xgDeviceProperty.setName(dataPoint.getName());
         xgDeviceProperty.setDescription(dataPoint.getDescription());
         xgDeviceProperty.setExtra(dataPoint);
         return xgDeviceProperty;
     }

    public static XLinkDataPoint toDataPoint(XGDeviceProperty property) {
         if(property == null) {
             return null;
         }
         // Splits the "id_index" form made by toDeviceProperty. For "5_2" the pieces are "5" and
         // "2", and only the second, 2, goes into the new data point. Name and description are not
         // carried over. An id with no underscore makes idIndex[1] throw
         // ArrayIndexOutOfBoundsException.
         String[] idIndex = property.getId().split("_");
         return new XLinkDataPoint(Integer.parseInt(idIndex[1]), property.getType(), property.getValue());
    }
}
