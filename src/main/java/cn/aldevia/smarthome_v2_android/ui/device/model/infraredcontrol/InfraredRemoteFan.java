/*
 * Tracks a fan's power state while its infrared remote is tested and maps command keys to fixed
 * command names. Only power carries state and alternates between PowerOn and PowerOff, while
 * timing, speed and swing keys send the same text every time.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_POWER;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_SHAKE;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_TIMING;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_WIND_SPEED;

public class InfraredRemoteFan extends AbsInfraredRemoteModel{

    private boolean powerStatus;

    public InfraredRemoteFan(SHBaseDevice device) {
        super(device);
    }

    @Override
    public String getCommandKey(final String commandKey) {
        String command = null;
        switch (commandKey){
            case COMMAND_KEY_POWER:
                // Chosen before the toggle, so a fresh model sends PowerOn first, then PowerOff.
                command = powerStatus ? "PowerOff" : "PowerOn";
                powerStatus = !powerStatus;
                break;
            case COMMAND_KEY_TIMING:
                command = "Timing";
                break;
            case COMMAND_KEY_WIND_SPEED:
                command = "Speed";
                break;
            case COMMAND_KEY_SHAKE:
                command = "Swing";
                break;
            // Keys this model does not handle, such as the temperature and mode keys, return null.
            default:
                break;
        }
        return command;
    }

    @Override
    public void resetTestStatus() {
        // Makes the next power press send PowerOn again.
        powerStatus = false;
    }

    public boolean isPowerStatus() {
        return powerStatus;
    }
}
