/*
 * Data for one scene log entry: identifying fields set through setters, the list of action rows,
 * and an expanded flag for display. The success flag and the summary text are computed from the
 * rows on each call rather than stored.
 */
package cn.aldevia.message.model;

import cn.aldevia.base.model.ActionLog;

import java.util.List;

/**
 * One scene execution log with its action rows; success and the summary text follow from the rows.
 */
public class SHSceneLogDetail {
    private String id;
    private String sceneId;
    private String name;
    private String time;
    private List<ActionLog> actionLogs;
    /**
     * Defaults to false, so an entry starts collapsed.
     */
    private boolean expanded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ActionLog> getActionLogs() {
        return actionLogs;
    }

    public void setActionLogs(List<ActionLog> actionLogs) {
        this.actionLogs = actionLogs;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * True only when there are rows and every row succeeded.
     */
    public boolean isSuccess() {
        // A null or empty row list counts as failure, so a log with no actions shows the failure
        // text.
        if (actionLogs == null || actionLogs.isEmpty()) {
            return false;
        }
        for (ActionLog log : actionLogs) {
            if (!log.isSuccess()) {
                return false;
            }
        }
        return true;
    }

    public String getContent() {
        // Recomputed on every call; with rows [success, failure], isSuccess stops at the second
        // row and the failure text is returned.
        return isSuccess() ? "执行成功" : "执行失败";
    }
}
