/*
 * Names the six properties of a metering socket (switch, current, voltage, power, energy used and
 * powered time) and reports them as its full property list; it keeps no state of its own.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class StandardMeteringSocket extends AbsDeviceModel {

    /**
     * 开关
     */
    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";

    /**
     * 电流
     */
    public static final String PROPERTY_CURRENT = "Current";

    /**
     * 电压
     */
    public static final String PROPERTY_VOLTAGE = "Voltage";

    /**
     * 功率
     */
    public static final String PROPERTY_POWER = "Power";

    /**
     * 电能
     */
    public static final String PROPERTY_ENERGY_USED = "EnergyUsed";

    /**
     * 用电时长
     */
    public static final String PROPERTY_ELECTRICITY_TIME = "ElectricityTime";





    public StandardMeteringSocket(SHBaseDevice shDeviceInfo) {
        super(shDeviceInfo);
    }

    @Override
    public String[] getAllProperties() {
        // A new array is built on each call, in a fixed order with the switch first.
        return new String[]{
                PROPERTY_POWER_SWITCH,
                PROPERTY_CURRENT,
                PROPERTY_VOLTAGE,
                PROPERTY_POWER,
                PROPERTY_ENERGY_USED,
                PROPERTY_ELECTRICITY_TIME
        };
    }

    /**
     * No setup is needed before device data loads.
     */
    @Override
    protected void initBeforeLoadDeviceData(SHBaseDevice shBaseDevice) {

    }
}
