/*
 * Simulates an air conditioner's state while its infrared remote is tested, turning each command
 * key into a command string that also advances that state. Power toggles, temperature buttons step
 * by one and are clamped between minTemp and maxTemp, and mode and wind speed cycle through fixed
 * counts. The state can be saved to JSON and restored from it, and resetTestStatus clears only
 * power and temperature.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import org.json.JSONObject;

import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_MODE;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_POWER;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_TEMPERATURE_DOWN;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_TEMPERATURE_UP;
import static cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand.COMMAND_KEY_WIND_SPEED;

public class InfraredRemoteAirCondition extends AbsInfraredRemoteModel{

    private boolean powerStatus;

    //最大温度和最小温度
    private int maxTemp = 30;
    private int minTemp = 16;
    private int temperature; //温度

    private int modeLength = 5;//从制冷、制热、自动、除湿、通风模式轮流
    private int mode; //制冷、制热、自动、除湿、通风

    private int speedLength = 4;//低风速->中风速->高风速 轮流
    private int speed; //低风速、中风速、高风速、自动风速

    //所有温度列表
    private int[] temperatureValues  = null;

    public InfraredRemoteAirCondition(SHBaseDevice device) {
        super(device);
        // Builds one entry per whole degree: with 16 and 30 the array has 15 values, 16 through
        // 30.
        temperatureValues = new int[maxTemp - minTemp + 1];
        for(int loop = 0; loop < temperatureValues.length; loop ++){
            temperatureValues[loop] = minTemp + loop;
        }
        temperature = minTemp;
    }

    @Override
    public String getCommandKey(final String commandKey) {
        String command = null;
        // A null key throws NullPointerException from the string switch, while unknown keys fall
        // to default and return null.
        switch (commandKey){
            case COMMAND_KEY_POWER:
                // The command is chosen from the state before toggling, so a fresh model sends
                // PowerOn first and PowerOff on the second press.
                command = powerStatus ? "PowerOff" : "PowerOn";
                powerStatus = !powerStatus;
                break;
            case COMMAND_KEY_TEMPERATURE_UP:
                // The temperature is changed first and then sent: from 16 an up press yields T17,
                // and at 30 it stays T30.
                command = "T" + getNextTemperature(true);
                break;
            case COMMAND_KEY_TEMPERATURE_DOWN:
                command = "T" + getNextTemperature(false);
                break;
            case COMMAND_KEY_MODE:
                // Mode cycles 0 to 4, so a fresh model sends M1 first and a press from 4 wraps to
                // M0.
                command = "M" + getNextMode();
                break;
            case COMMAND_KEY_WIND_SPEED:
                // Speed cycles 0 to 3, so presses from 0 send F1, F2, F3, then F0.
                command = "F" + getNextSpeed();
                break;
            default:
                break;
        }
        return command;
    }

    @Override
    public void resetTestStatus() {
        // Mode and speed are left as they were, so the next mode or speed press continues from its
        // last value.
        powerStatus = false;
        temperature = minTemp;
    }

    @Override
    public String getDeviceStatusStoreJson() {
        return new JsonBuilder()
                .put("powerStatus", powerStatus)
                .put("temperature", temperature)
                .put("mode", mode)
                .put("speed", speed)
                .toString();
    }

    @Override
    public void loadDeviceStatusStoreJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys fall back to off, minTemp and 0, and values are not checked against the
            // ranges: a loaded temperature of 40 stays 40 until an up press clamps it to 30, while
            // a down press gives 39.
            boolean powerStatus = jsonObject.optBoolean("powerStatus", false);
            int temperatur = jsonObject.optInt("temperature", minTemp);
            int mode = jsonObject.optInt("mode", 0);
            int speed = jsonObject.optInt("speed", 0);
            // Fields are assigned only after every read has succeeded, so JSON that fails to parse
            // throws before any change, the exception is caught and the current state stays as it
            // was.
            this.powerStatus = powerStatus;
            this.temperature = temperatur;
            this.mode = mode;
            this.speed = speed;
        }catch (Exception ex){

        }
    }

    public boolean isPowerStatus() {
        return powerStatus;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * No range check here; from 10, the next down press gives max(9, 16), which is 16.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    private int getNextTemperature(boolean isUp) {
        if(isUp){
            temperature = Math.min((temperature + 1), maxTemp);
        }else{
            temperature = Math.max((temperature - 1), minTemp);
        }
        return temperature;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    private int getNextMode(){
        mode = (mode + 1) % modeLength;
        return mode;
    }

    private int getNextSpeed(){
        speed = (speed + 1) % speedLength;
        return speed;
    }
}
