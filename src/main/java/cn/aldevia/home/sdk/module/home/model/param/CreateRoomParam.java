/*
 * Input for creating a room; the constructor sets only the home id and name, so backgroundUrl
 * stays null until it is assigned.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class CreateRoomParam {
    public String homeId;
    public String name;
    public String backgroundUrl;

    public CreateRoomParam(String homeId, String name){
        this.homeId = homeId;
        this.name = name;
    }
}
