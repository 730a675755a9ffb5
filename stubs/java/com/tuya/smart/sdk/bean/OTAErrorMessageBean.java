// Stand-in for the Tuya device SDK (not served): text of a failed firmware update.
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
    public String text;
}
