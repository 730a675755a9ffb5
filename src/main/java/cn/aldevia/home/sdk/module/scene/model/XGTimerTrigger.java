/*
 * Trigger tagged timer whose cron expression sits inside a Params object in the field parms, so
 * its JSON key is parms.
 */
package cn.aldevia.home.sdk.module.scene.model;

import java.io.Serializable;

public class XGTimerTrigger implements XGTrigger {
    public final String type = "timer";
    public Params parms;
    public static class Params implements Serializable {
        public String cron;
    }
}
