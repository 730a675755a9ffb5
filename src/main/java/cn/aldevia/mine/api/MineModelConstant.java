/*
 * Integer request codes for the mine module's data requests, grouped by tens per topic: cars,
 * houses, identity, projects and location levels, user info, face materials. All fourteen values
 * are distinct.
 */
package cn.aldevia.mine.api;

public interface MineModelConstant {
    int REQUEST_IDENTITY = 30;

    int REQUEST_CARS = 11;

    int REQUEST_HOUSE_IDENTIFIES = 20;
    int REQUEST_OWNER_HOUSES = 21;
    int REQUEST_OWNER_CITY_HOUSES = 22;
    int REQUEST_PROJECTS = 40;
    int REQUEST_CAR_IDENTIFIES = 10;
    int REQUEST_AREAS = 41;
    int REQUEST_BUILDINGS = 42;
    int REQUEST_UNITS = 43;
    int REQUEST_HOUSES = 44;
    int REQUEST_FLOORS = 45;
    int REQUEST_USER_INFO = 50;
    int REQUEST_FACE_MATERIALS = 70;
}
