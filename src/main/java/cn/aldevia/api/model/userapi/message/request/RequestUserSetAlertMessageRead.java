/*
 * Read-marking body whose constructor picks the type: the no-argument form gives 1 with ids null,
 * the list form gives 2 with those ids.
 */
package cn.aldevia.api.model.userapi.message.request;

import java.util.List;

/**
 * desc   :  RequestUserSetAlertMessageRead
 */
public class RequestUserSetAlertMessageRead {
    public int type;
    public List<String> ids;

    public RequestUserSetAlertMessageRead() {
        this.type=1;
    }

    public RequestUserSetAlertMessageRead(List<String> ids) {
        this.ids = ids;
        this.type=2;
    }
}
