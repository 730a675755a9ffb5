/*
 * Lets an implementor hand out the SocketFactory to use for SSL connections.
 */
package cn.aldevia.sdk.core.java;

import javax.net.SocketFactory;

public interface SSLFactoryProviderable {

    SocketFactory getSSLFactory();

}
