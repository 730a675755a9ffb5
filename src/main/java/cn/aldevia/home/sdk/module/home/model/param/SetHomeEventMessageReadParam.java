/*
 * isReadAll is a boxed Boolean, so it can stay null alongside messageIds.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import java.util.List;

public class SetHomeEventMessageReadParam {
    public Boolean isReadAll;
    public List<String> messageIds;
}
