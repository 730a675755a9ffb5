/*
 * Query for indoor elevator devices, scoped to one owner and one project; setPerson_id sets both
 * values together.
 */
package cn.aldevia.estate.api.models.elevatorapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestIndoorElevatorQueryDevices extends RequestQuery {

    /**
     * 业主id
     */
    public String person_id;
    /**
     * 项目id
     */
    public String project_id;

    /**
     * 同时设置业主id与项目id
     *
     * @param person_id  业主id
     * @param project_id 项目id
     */
    public void setPerson_id(String person_id, String project_id) {
        // Neither argument is checked, so null values are stored exactly as given.
        this.person_id = person_id;
        this.project_id = project_id;
    }
}
