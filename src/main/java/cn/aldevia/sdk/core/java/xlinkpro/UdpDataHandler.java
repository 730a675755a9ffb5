package cn.aldevia.sdk.core.java.xlinkpro;

/**
 * Each registered handler is called for every received item, on the manager's handler thread.
 */
public interface UdpDataHandler {
    /**
     * 处理UDP数据
     * @param type UDP数据类型
     * @param ip 发送方IP
     * @param port 发送方端口
     * @param obj TLV对象已解析
     * @return true : the data has been handled ,false else.
     */
    boolean handleUdpData(short type,String ip,int port,Object obj);
}
