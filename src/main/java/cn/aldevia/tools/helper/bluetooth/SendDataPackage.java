/*
 * Plain holder for one write chunk: target device, service, characteristic and payload bytes.
 */
package cn.aldevia.tools.helper.bluetooth;

import java.util.UUID;

public class SendDataPackage {
    public UUID serviceUUid;
    public UUID charUUid;
    public String mac;
    public byte[] data;
}
