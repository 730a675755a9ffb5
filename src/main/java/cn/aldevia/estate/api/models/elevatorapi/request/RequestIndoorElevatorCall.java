/*
 * Request body for an indoor elevator call. The snake_case fields serialize under their own names,
 * and any int left unset is sent as 0.
 */
package cn.aldevia.estate.api.models.elevatorapi.request;

public class RequestIndoorElevatorCall {
    public String project_id;
    public String person_id;
    public int device_id;
    public int floor_num;
    public int current_floor_num;
    public int call_type;
}
