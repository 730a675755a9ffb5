/*
 * Each constant carries the suffix added to an image path to mark where the image is read from:
 * device storage, app assets or app resources.
 */
package com.norbetor.android.map.marker;

/**
 * Where a marker image is read from; the suffix appended to the image path tells the renderer.
 */
public enum ImageSourceType {
    RESOURCE_PIC_SDCARD("_pic_device_sdcard_2015_"),
    RESOURCE_PIC_ASSETS("_pic_app_assets_2015_"),
    RESOURCE_PIC_RES("_pic_app_res_2015_");

    private final String suffix;

    ImageSourceType(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getPathSuffix() {
        // Returns the same string as getSuffix.
        return suffix;
    }
}
