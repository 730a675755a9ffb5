/*
 * Maps twelve command keys to fixed TV command names through a lookup table filled once in the
 * constructor. Unlike the air conditioner and fan models, it keeps no test state, so the same key
 * always yields the same name and there is nothing to reset.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.HashMap;
import java.util.Map;

import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_BACK;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_CHANNEL_DOWN;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_CHANNEL_UP;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_DOWN;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_LEFT;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_MENU;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_OK;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_POWER;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_RIGHT;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_UP;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_VOLUME_DOWN;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_VOLUME_UP;

public class InfraredRemoteTv extends AbsInfraredRemoteModel{

    //Power、Volume+、Volume-、Menu、OK、Back、Channel、Left、Right、Up、Down
    private Map<String, String> commandKeysMap = new HashMap<>();

    public InfraredRemoteTv(SHBaseDevice device){
        super(device);
        commandKeysMap.put(COMMAND_KEY_POWER, "Power");
        commandKeysMap.put(COMMAND_KEY_VOLUME_UP, "Volume+");
        commandKeysMap.put(COMMAND_KEY_VOLUME_DOWN, "Volume-");
        commandKeysMap.put(COMMAND_KEY_MENU, "Menu");
        commandKeysMap.put(COMMAND_KEY_OK, "OK");
        commandKeysMap.put(COMMAND_KEY_BACK, "Back");
        // The field comment lists a single Channel entry, but two keys are added, Channel+ and
        // Channel-, which brings the table to twelve entries.
        commandKeysMap.put(COMMAND_KEY_CHANNEL_UP, "Channel+");
        commandKeysMap.put(COMMAND_KEY_CHANNEL_DOWN, "Channel-");
        commandKeysMap.put(COMMAND_KEY_LEFT, "Left");
        commandKeysMap.put(COMMAND_KEY_RIGHT, "Right");
        commandKeysMap.put(COMMAND_KEY_UP, "Up");
        commandKeysMap.put(COMMAND_KEY_DOWN, "Down");
    }

    @Override
    public String getCommandKey(String commandKey) {
        // Keys missing from the table, such as COMMAND_KEY_MODE or the temperature keys, return
        // null, and a null key also returns null because HashMap accepts it.
        return commandKeysMap.get(commandKey);
    }

    /**
     * Command names here never depend on earlier presses, so there is no state to clear.
     */
    @Override
    public void resetTestStatus() {
        //nothing to do
    }
}
