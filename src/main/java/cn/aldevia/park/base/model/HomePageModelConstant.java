/*
 * Integer request codes for home page model calls, grouped in blocks of ten per feature. Cars use
 * 10 and 11, houses start at 20 and identity is 30. Projects down to houses run from 40 to 44,
 * then user info is 50 and advertisements, notices and news start at 60. Face materials are 70,
 * passages, locks, gates and permissions start at 80, and weather starts at 90. A new code should
 * fit its block and must not repeat an existing number.
 */
package cn.aldevia.park.base.model;

public interface HomePageModelConstant {
    int REQUEST_CAR_IDENTIFIES = 10;
    int REQUEST_CARS = 11;
    // 20 - 29 house
    int REQUEST_HOUSE_IDENTIFIES = 20;
    int REQUEST_OWNER_HOUSES = 21;
    int REQUEST_OWNER_CITY_HOUSES = 22;
    // 30 - 39
    int REQUEST_IDENTITY = 30;
    // 40 - 50
    int REQUEST_PROJECTS = 40;
    int REQUEST_AREAS = 41;
    int REQUEST_BUILDINGS = 42;
    int REQUEST_UNITS = 43;
    int REQUEST_HOUSES = 44;

    int REQUEST_USER_INFO = 50;

    // 60 -
    int REQUEST_ADVERTISEMENTS = 60;
    int REQUEST_ARTICLES = 61;
    int REQUEST_SOCIAL_NOTICES = 62;
    int REQUEST_DEVICE_ALERTS = 63;
    int REQUEST_MESSAGE_NOTICES = 64;
    int REQUEST_CLUBS = 65;
    int REQUEST_NEWS = 66;
    int REQUEST_WEB_SERVICES = 67;
    // 70
    int REQUEST_FACE_MATERIALS = 70;
    // 80
    // 通道管理
    int REQUEST_PASSAGE_LINKS = 80;
    int REQUEST_DOOR_LOCKS = 81;
    int REQUEST_GATE_DEVICES = 82;
    // 用户权限
    int REQUEST_USER_PERMISSION = 83;

    // 气象
    int REQUEST_WEATHER = 90;
    int REQUEST_AIR_QUALITY = 91;
    int REQUEST_GEOGRAPHY = 92;
    int REQUEST_WEATHER_AMAP = 93;

}
