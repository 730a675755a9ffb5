/*
 * Carries a scan result string and the isFromH5 flag, which the constructor takes in that order.
 */
package cn.aldevia.park.common.eventbus;

public class ScanQrcodeResultEvent {
    public String result;
    public boolean isFromH5;

    public ScanQrcodeResultEvent(String result,boolean isFormH5){
        this.result = result;
        this.isFromH5 = isFormH5;
    }
}
