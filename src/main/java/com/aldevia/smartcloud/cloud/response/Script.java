/*
 * Holds a primitive long id, 0 when unset, and a list of LogicModel entries kept by reference;
 * each entry pairs a notation string with an int en.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

/**
 * The part of a scene script the app reads: its id and its logic entries.
 */
public class Script {

    private long id;
    private List<LogicModel> logic;

    public Script() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<LogicModel> getLogic() {
        return logic;
    }

    public void setLogic(List<LogicModel> logic) {
        this.logic = logic;
    }
}
