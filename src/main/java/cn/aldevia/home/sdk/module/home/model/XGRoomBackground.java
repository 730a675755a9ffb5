/*
 * A plain record of a room background: its id, name and url.
 */
package cn.aldevia.home.sdk.module.home.model;

import java.io.Serializable;

public class XGRoomBackground implements Serializable {

    public String id;
    public String name;
    public String url;
}
