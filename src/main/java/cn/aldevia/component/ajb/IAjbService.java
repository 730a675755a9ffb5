/*
 * Component service contract with one operation, connecting to a server given as one
 * address-and-port string.
 */
package cn.aldevia.component.ajb;

import cn.aldevia.component.base.IComponentProvider;

public interface IAjbService extends IComponentProvider {

    void connectServer(String serverAddressPort);
}
