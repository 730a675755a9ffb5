/*
 * Pairs two plain strings, cn and en, used as the name object for attributes, events and services
 * in this package.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import java.io.Serializable;

public class SHThingModelName implements Serializable {
    public String cn;
    public String en;

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
