// Stand-in for the PJSIP intercom engine module (a native SIP stack, not in the tree and not served): it is ready at
// once, keeps the SIP account it is given and reaches no SIP server; no call comes in or goes out.
package cn.aldevia.pjsip;

import cn.aldevia.component.pjsip.IPjSipService;
import cn.aldevia.component.pjsip.OnPjSipInitCompleteListener;

public class PjSipService implements IPjSipService {

    private String sipNumber;
    private String sipPassword;

    /** Nothing is started, so the engine's init is complete as soon as someone listens. */
    @Override
    public void setOnPjSipInitCompleteListener(OnPjSipInitCompleteListener listener) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    /** A later account replaces the earlier one, as one engine holds one account. */
    @Override
    public void registerSip(String sipNumber, String sipPassword) {
        this.sipNumber = sipNumber;
        this.sipPassword = sipPassword;
    }

    @Override
    public void unregisterSip() {
        sipNumber = null;
        sipPassword = null;
    }

    /** The registered account's number, null when none is. */
    public String getSipNumber() {
        return sipNumber;
    }

    public String getSipPassword() {
        return sipPassword;
    }
}
