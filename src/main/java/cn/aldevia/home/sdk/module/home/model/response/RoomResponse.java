/*
 * Holds a room's id, name and background image URL.
 */
package cn.aldevia.home.sdk.module.home.model.response;

public class RoomResponse {

    public String backgroundUrl;
    public String id;
    public String name;
}
