/*
 * Holds pairing input as a ticket or a PIN code in byte arrays; the two byte constants name these
 * options, and the arrays are stored and returned as given.
 */
package cn.aldevia.sdk.core.model;

public class XLinkCorePairingOpt {

    public static final byte PAIRING_OPTION_TICKET = 1;
    public static final byte PAIRING_OPTION_PIN_CODE = 2;

    private byte[] ticket;
    private byte[] pinCode;

    public byte[] getTicket() {
        return ticket;
    }

    public byte[] getPinCode() {
        return pinCode;
    }

    public void setPinCode(byte[] pinCode) {
        this.pinCode = pinCode;
    }

    public void setTicket(byte[] ticket) {
        this.ticket = ticket;
    }
}
