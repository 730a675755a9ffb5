/*
 * Holds three plain strings for a renamed button: the property ID it is tied to, the title and the
 * name itself. Every field has a getter and a setter, and none is validated.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class ButtonRename {
    /**
     * 物模型中的属性ID
     */
    private String propertyId;
    /**
     * 名称对应title
     */
    private String buttonTitle;
    /**
     * 实际的名称
     */
    private String buttonName;

    /**
     * Assigns the arguments as given; any of them may be null.
     */
    public ButtonRename(String propertyId, String buttonTitle, String buttonName) {
        this.propertyId = propertyId;
        this.buttonTitle = buttonTitle;
        this.buttonName = buttonName;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}
