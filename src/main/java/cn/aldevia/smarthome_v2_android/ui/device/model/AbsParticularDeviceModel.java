/*
 * Adds nothing to AbsDeviceModel: the constructor and initBeforeLoadDeviceData only delegate to
 * the base class.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

@Deprecated
public abstract class AbsParticularDeviceModel extends AbsDeviceModel {

    public AbsParticularDeviceModel(SHBaseDevice baseDevice) {
        super(baseDevice);
    }

    @Override
    protected void initBeforeLoadDeviceData(SHBaseDevice base) {
        super.initBeforeLoadDeviceData(base);
    }

}
