/*
 * Base for infrared remote test models: each subclass maps a command key to the command text to
 * send and can reset its own test state.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

public abstract class AbsInfraredRemoteModel extends AbsDeviceModel{

    public AbsInfraredRemoteModel(SHBaseDevice device) {
        super(device);
    }

    @Override
    protected void initBeforeLoadDeviceData(SHBaseDevice device) {
        //nothing to do
    }

    public abstract String getCommandKey(final String commandKey);

    public abstract void resetTestStatus();

    /**
     * 获取测试状态的json文本
     * @return
     */
    public String getDeviceStatusStoreJson(){
        // Default of an empty JSON object, paired with a load method that ignores its input.
        return "{}";
    }

    /**
     * 还原到测试状态的json文本
     * @param json
     */
    public void loadDeviceStatusStoreJson(String json){

    }
}
