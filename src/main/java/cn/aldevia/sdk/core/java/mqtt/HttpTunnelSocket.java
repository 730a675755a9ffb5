/*
 * Opens a tunnel through an HTTP proxy. After the normal TCP connect, the socket sends an HTTP
 * CONNECT request naming its own remote IP and port. It keeps the stream only if the reply looks
 * like a 200 response; otherwise it closes itself and throws IOException. Each constructor calls a
 * connecting Socket constructor and then stores the given timeout.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public class HttpTunnelSocket extends Socket {
    private int tunnelTimeout;

    public HttpTunnelSocket(String host, int port, int tunnelTimeout)
            throws UnknownHostException, IOException {
        super(host, port);
        setTunnelTimeout(tunnelTimeout);
    }

    public HttpTunnelSocket(InetAddress address, int port, int connectTimeout) throws IOException {
        super(address, port);
        setTunnelTimeout(connectTimeout);
    }

    public HttpTunnelSocket(String host, int port, InetAddress localAddr, int localPort, int connectTimeout) throws IOException {
        super(host, port, localAddr, localPort);
        setTunnelTimeout(connectTimeout);
    }

    public HttpTunnelSocket(InetAddress address, int port, InetAddress localAddr, int localPort, int connectTimeout) throws IOException {
        super(address, port, localAddr, localPort);
        setTunnelTimeout(connectTimeout);
    }

    @Override
    public void connect(SocketAddress remoteAddr, int timeout) throws IOException {
        super.connect(remoteAddr, timeout);
        handshake();
    }

    private void handshake() throws IOException {
        BufferedOutputStream out = new BufferedOutputStream(getOutputStream());
        BufferedInputStream in = new BufferedInputStream(getInputStream());
        String connectCommand = buildConnectRequest();
        out.write(connectCommand.getBytes());
        out.flush();
        byte[] http_ret_code = new byte[512];
        // Only this one read of up to 512 bytes is checked as the proxy reply.
        int count = in.read(http_ret_code);
        byte[] codeBytes = ByteUtil.sliceByteArray(http_ret_code, 0, count);

        if (count == -1) {
            close();
            throw new IOException("connect http tunnel fail:read = -1");
        }
        String httpRetCode = StringUtil.getStringEmptyDefault(codeBytes);
        // For example, "HTTP/1.1 200 Connection established" passes, while "HTTP/1.1 403
        // Forbidden" fails because "200" appears nowhere in it. The prefix test accepts only
        // all-lower or all-upper "http".
        if ((!httpRetCode.startsWith("http") && !httpRetCode.startsWith("HTTP")) || !httpRetCode.contains("200")) {
            close();
            throw new IOException("connect http tunnel fail:" + httpRetCode);
        }
    }

    public void setTunnelTimeout(int tunnelTimeout) {
        this.tunnelTimeout = tunnelTimeout;
    }

    public int getTunnelTimeout() {
        return tunnelTimeout;
    }

    private String buildConnectRequest() {
        String targetIp = getInetAddress().getHostAddress();
        int targetPort = getPort();
        String endPoint = targetIp + ":" + targetPort;
        return String.format("CONNECT %s HTTP/1.1\r\nHost: %s\r\n\r\n", endPoint, endPoint);
    }

}
