/*
 * Takes a listener for init completion, and registers or unregisters a SIP account by number and
 * password.
 */
package cn.aldevia.component.pjsip;

import cn.aldevia.component.base.IComponentProvider;

/**
 * SIP intercom service.
 */
public interface IPjSipService extends IComponentProvider {

    void setOnPjSipInitCompleteListener(OnPjSipInitCompleteListener listener);

    void registerSip(String sipNumber, String sipPassword);

    void unregisterSip();
}
