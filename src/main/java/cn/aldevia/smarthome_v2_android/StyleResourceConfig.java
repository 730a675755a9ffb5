/*
 * Holds two style switches, one for device cards and one for the home tab. The getters read them
 * from the Builder the instance keeps by reference, so setter calls on that Builder after build()
 * still change what the built config reports.
 */
package cn.aldevia.smarthome_v2_android;

public class StyleResourceConfig {
    private Builder builder;

    private StyleResourceConfig(Builder builder) {
        this.builder = builder;
    }

    public boolean isDeviceCardUsingSimulatedIcon() {
       return getBuilder().isDeviceCardUsingSimulatedIcon;
    }
    public boolean isHomeTabModeFixed() {
        return getBuilder().isHomeTabModeFixed;
    }

    private Builder getBuilder() {
        return builder;
    }

    /**
     * Both switches default to false. One Builder built twice yields two configs that share its
     * fields.
     */
    public static class Builder {
        private boolean isDeviceCardUsingSimulatedIcon;
        private boolean isHomeTabModeFixed;

        public Builder setDeviceCardUsingSimulatedIcon(boolean deviceCardUsingSimulatedIcon) {
            isDeviceCardUsingSimulatedIcon = deviceCardUsingSimulatedIcon;
            return this;
        }

        public Builder setHomeTabModeFixed(boolean homeTabModeFixed) {
            isHomeTabModeFixed = homeTabModeFixed;
            return this;
        }

        public StyleResourceConfig build(){
            return new StyleResourceConfig(this);
        }

    }
}
