/*
 * Plain holder for a scan result string in a public mutable field.
 */
package cn.aldevia.tools.events;

public class H5ScanQrCodeResultEvent {
    public String result;
    public H5ScanQrCodeResultEvent(String result){
        this.result = result;
    }
}
