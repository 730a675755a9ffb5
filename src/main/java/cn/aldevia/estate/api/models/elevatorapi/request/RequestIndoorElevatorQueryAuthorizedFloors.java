/*
 * Request for a person's authorized floors on one device; device_id is an int and defaults to 0 if
 * not set.
 */
package cn.aldevia.estate.api.models.elevatorapi.request;

public class RequestIndoorElevatorQueryAuthorizedFloors {
    public int device_id;
    public String project_id;
    public String person_id;
}
