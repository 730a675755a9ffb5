/*
 * Holds a navigation route line together with the settings used to draw it: texture source and
 * path, width, fill color, line type, line mode and depth mode, with the enum settings exposed as
 * int values. updateNaviLineByLocation works on the inherited segments, crossing list and native
 * handles. It picks a direction by comparing the first and last segment's group ids, passes the
 * location to JniNavi for each matching crossing, and then redraws the map. The texture setters
 * store a path and a source kind, and getTexturePath joins them into a single string.
 */
package com.norbetor.android.analysis.navi;

import android.graphics.Color;

import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 导航线对象
 * 包含导航线数据和导航线显示属性配置
 */
public class FMNaviLineMarker extends FMLineMarker {
    /**
     * The default texture is an assets path; each setter below changes the path and the source
     * kind together so the two stay matched.
     */
    private String texturePicPath = "pic/line_track.png";
    private PicResourceType textureSource2 = PicResourceType.RESOURCE_PIC_ASSETS;
    //记录的定位点坐标
    private FMGeoCoord lastCoord;

    /**
     * Each constant carries a suffix that getTexturePath appends to the texture path to mark where
     * the image comes from.
     */
    enum PicResourceType {
        RESOURCE_PIC_SDCARD("_pic_device_sdcard_2015_"),
        RESOURCE_PIC_ASSETS("_pic_app_assets_2015_"),
        RESOURCE_PIC_RES("_pic_app_res_2015_"),
        RESOURCE_PIC_URL("_pic_url_2015_");

        private String suffix = "";

        PicResourceType(String suffix){
            this.suffix = suffix;
        }

        public String getSuffix(){
            return suffix;
        }
    }

    /**
     * A pair of group ids, start and end, for one floor crossing; updateNaviLineByLocation
     * compares the location's group id against them.
     */
    public static class Across{
        public int start = 0;
        public int end = 0;
        public Across(){
            this.start = 0;
            this.end = 0;
        }

        public Across(int start, int end){
            this.start = start;
            this.end = end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        @Override
        public String toString() {
            return "Across{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    protected FMNaviLineMarker(long handle) {
        super(handle);
    }

    protected FMNaviLineMarker(ArrayList<FMSegment> segments) {
        super(segments);
        lastCoord = null;
    }

    /**
     * Returns the inherited list itself, so changes made to it are seen by the update loop.
     */
    protected ArrayList<FMNaviLineMarker.Across> getAcrosss() {
        return this.acrosses;
    }

    /**
     * 更新导航线数据
     * @param location 当前定位点
     * @param isFinishNavi 是否结束导航标识
     */
    protected synchronized void updateNaviLineByLocation(final FMGeoCoord location, boolean isFinishNavi) {
        // A null location, no native handles or no segments each return early, leaving the line
        // and the map untouched.
        if (location == null) {
            return;
        }
        long[] addrarray0 = getHandlesInGaodeMarker();
        if(addrarray0.length == 0){
            return;
        }
        // getHandlesInGaodeMarker returns the field itself, so the native calls are given a
        // separate copy.
        long[] addrarray = new long[addrarray0.length];
        System.arraycopy(addrarray0, 0, addrarray, 0, addrarray0.length);
        ArrayList<FMSegment> segments = getSegments();
        if (segments.size() == 0){
            return;
        }
        // Finishing takes priority over any position update; the map is redrawn once and the
        // crossings are not visited.
        if(isFinishNavi){
            JniNavi.finishNaviLine(addrarray);
            map.updateMap();
            return;
        }
        //起点楼层低于终点楼层
        if(segments.get(0).getGroupId() < segments.get(segments.size() - 1).getGroupId()){
            for ( int indexAcross = 0; indexAcross < acrosses.size();indexAcross ++){
                if(location.getGroupId() > acrosses.get(indexAcross).start){
                    JniNavi.updateNaviLineByLocation(addrarray, location.getGroupId(), location.getCoord(), indexAcross, true, true);
                }
                // This matches a crossing that starts and ends on the location's floor, and the
                // call passes false as the last flag.
                if(location.getGroupId() == acrosses.get(indexAcross).start && location.getGroupId() == acrosses.get(indexAcross).end){
                    JniNavi.updateNaviLineByLocation(addrarray, location.getGroupId(), location.getCoord(), indexAcross, true, false);
                }
            }
        }else{ //起点楼层不低于终点楼层
            // Example: segments on groups 3 then 1, crossing {start=3, end=1}, location on group
            // 2: since 2 < 3, the call passes flags false, true.
            for ( int indexAcross = 0; indexAcross < acrosses.size();indexAcross ++){
                if(location.getGroupId() < acrosses.get(indexAcross).start){
                    JniNavi.updateNaviLineByLocation(addrarray, location.getGroupId(), location.getCoord(), indexAcross, false, true);
                }else if(location.getGroupId() == acrosses.get(indexAcross).start && location.getGroupId() == acrosses.get(indexAcross).end){
                    JniNavi.updateNaviLineByLocation(addrarray, location.getGroupId(), location.getCoord(), indexAcross, false, false);
                }
            }
        }
        // The map is redrawn once, after all crossings have been updated.
        map.updateMap();
    }

    protected FMGeoCoord getUpdateNaviLineByLocation(){
        return this.lastCoord;
    }


    /**
     * A null or empty path is ignored, and the previous path and source stay in place.
     */
    protected void setNaviTextureImageFromSdcard(final String path) {
        if (path == null || path.equals("")) {
            return;
        }
        textureSource2 = PicResourceType.RESOURCE_PIC_SDCARD;
        this.texturePicPath = path;
    }

    protected void setNaviTextureImageFromAssets(final String path) {
        if (path == null || path.equals("")) {
            return;
        }
        textureSource2 = PicResourceType.RESOURCE_PIC_ASSETS;
        this.texturePicPath = path;
    }

    /**
     * A resource id of 0 is ignored; any other id is stored as its decimal string.
     */
    protected void setNaviTextureImageFromRes(final int resId) {
        if (resId == 0) {
            return;
        }
        textureSource2 = PicResourceType.RESOURCE_PIC_RES;
        this.texturePicPath = String.valueOf(resId);
    }

    @Override
    protected String getTexturePath() {
        // An empty path is only logged; the suffix is still appended, and the default gives
        // "pic/line_track.png" followed by the assets suffix.
        if (texturePicPath == null || "".equals(texturePicPath)) {
            FMLog.le("FMLineMarker#getTexturePath", "can't find texture resource..");
        }
        return texturePicPath+textureSource2.getSuffix();
    }

    @Override
    protected ArrayList<FMSegment> getDrawSegments(){
        return this.mDrawSegments;
    }

    @Override
    public long[] getHandlesInGaodeMarker(){
        return this.mHandlesInGaodeMarker;
    }

    private float lineWidth = 2.0f;

    protected void setNaviLineWidth(final float width) {
        lineWidth = width;
    }

    protected float getNaviLineWidth() {
        return lineWidth;
    }

    private int lineFillColor = Color.parseColor("#33cc61");

    protected void setNaviLineFillColor(final int color) {
        lineFillColor = color;
    }

    protected int getNaviLineFillColor() {
        return lineFillColor;
    }

    private FMLineType lineType = FMLineType.FMLINE_TEXTURE_DEFAULT;
    protected void setNaviLineType(final FMLineType type) {
        lineType = type;
    }

    protected int getNaviLineType() {
        return lineType.getValue();
    }

    private FMLineMode lineMode = FMLineMode.FMLINE_PLANE;
    protected void setNaviLineMode(final FMLineMode mode) {
        lineMode = mode;
    }

    protected int getNaviLineMode() {
        return lineMode.getValue();
    }

    private FMLineDepthMode depthMode = FMLineDepthMode.FMLINE_DEPTH_LESS_PASS;
    protected void setNaviDepthMode(final FMLineDepthMode mode){
        depthMode = mode;
    }

    protected int getNaviDepthMode(){
        return this.depthMode.getValue();
    }
}
