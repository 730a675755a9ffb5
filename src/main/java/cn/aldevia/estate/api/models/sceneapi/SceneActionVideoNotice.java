/*
 * The ioc, members and targets parts of a notice rule, without its name, message or durations.
 */
package cn.aldevia.estate.api.models.sceneapi;

import java.util.List;

public class SceneActionVideoNotice {
    public SceneActionVideoNoticeIoc ioc;
    public List<SceneActionVideoNoticeMember> members;

    public List<Integer> targets;
}
