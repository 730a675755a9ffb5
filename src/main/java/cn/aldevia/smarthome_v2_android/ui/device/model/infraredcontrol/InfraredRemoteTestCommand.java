/*
 * Defines the command key strings shared by the infrared remote models and describes one test
 * button as an icon resource id, a display name and an operation string. The remote models switch
 * on or look up these constants, so each value must stay distinct.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InfraredRemoteTestCommand {

    /**
     * The constant is named BACK but its value is COMMAND_KEY_RETURN, so compare against the
     * constant rather than a literal.
     */
    public static final String COMMAND_KEY_BACK = "COMMAND_KEY_RETURN";
    public static final String COMMAND_KEY_CHANNEL_DOWN = "COMMAND_KEY_CHANNEL_DOWN";
    public static final String COMMAND_KEY_CHANNEL_UP = "COMMAND_KEY_CHANNEL_UP";
    public static final String COMMAND_KEY_DOWN = "COMMAND_KEY_DOWN";
    public static final String COMMAND_KEY_LEFT = "COMMAND_KEY_LEFT";
    public static final String COMMAND_KEY_MENU = "COMMAND_KEY_MENU";
    /**
     * These are used as case labels in the air conditioner and fan switches, which requires
     * compile-time constant strings, so they must stay static final literals.
     */
    public static final String COMMAND_KEY_MODE = "COMMAND_KEY_MODE";
    public static final String COMMAND_KEY_OK = "COMMAND_KEY_OK";
    public static final String COMMAND_KEY_POWER = "COMMAND_KEY_POWER";
    public static final String COMMAND_KEY_RIGHT = "COMMAND_KEY_RIGHT";
    public static final String COMMAND_KEY_SHAKE = "COMMAND_KEY_SHAKE";
    public static final String COMMAND_KEY_TEMPERATURE_DOWN = "COMMAND_KEY_TEMPERATURE_DOWN";
    public static final String COMMAND_KEY_TEMPERATURE_UP = "COMMAND_KEY_TEMPERATURE_UP";
    public static final String COMMAND_KEY_TIMING = "COMMAND_KEY_TIMING";
    public static final String COMMAND_KEY_UP = "COMMAND_KEY_UP";
    public static final String COMMAND_KEY_VOLUME_DOWN = "COMMAND_KEY_VOLUME_DOWN";
    public static final String COMMAND_KEY_VOLUME_UP = "COMMAND_KEY_VOLUME_UP";
    public static final String COMMAND_KEY_WIND_SPEED = "COMMAND_KEY_WIND_SPEED";

    /**
     * Source retention means the marker is dropped at compile time; it has no members and only
     * marks values for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandKey{}

    private int iconResId;
    private String commandName;
    private String commandOperation;

    /**
     * All three values are fixed at construction, since there are no setters.
     */
    public InfraredRemoteTestCommand(int iconResId, String commandName, String commandOperation) {
        this.iconResId = iconResId;
        this.commandName = commandName;
        this.commandOperation = commandOperation;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getCommandName() {
        return commandName;
    }

    public String getCommandOperation() {
        return commandOperation;
    }
}
