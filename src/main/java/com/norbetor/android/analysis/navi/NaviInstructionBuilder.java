/*
 * Turns planned route results into a list of text navigation instructions. setNaviResults splits
 * the point list of each result with two or more points into segments, then merges neighbouring
 * segments on the same group whose directions lie within 15° of each other (or of the reverse)
 * into legs. buildGuideItems compares each pair of neighbouring legs and emits one turn item, or
 * two items where the group changes, then adds an arrival item for the last leg. Phrases come from
 * fields that setLanguage can reload from a JSON file, and facility names at group changes come
 * from a circle search through the analyser given to the constructor. setNaviResults must run
 * before buildGuideItems, which reads the legs it leaves.
 */
package com.norbetor.android.analysis.navi;

import android.content.Context;

import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.analysis.search.FMSearchResult;
import com.norbetor.android.analysis.search.facility.FMSearchFacilityByCircleRequest;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导航指令构建器,把无方向路径生成导航指令
 */
class NaviInstructionBuilder {

    /**
     * cos15° 前进方向和两条前进合理误差直线,三角函数需要
     */
    private static final float straightCos = (float) Math.cos(FMMath.degreeToRad(15));
    /**
     * cos10° 继续直行误差
     */
    private static final float stillStraightCos = (float) Math.cos(FMMath.degreeToRad(10));
    /**
     * cos80° 转弯误差
     */
    private static final float turnCos = (float) Math.cos(FMMath.degreeToRad(80));
    /**
     * cos22.5° 偏左或右
     */
    private static final float slightTurnCos = (float) Math.cos(FMMath.degreeToRad(22.5));
    /**
     * cos67.5° 左右转弯误差
     */
    private static final float sideCos = (float) Math.cos(FMMath.degreeToRad(67.5));
    /**
     * 北向量点坐标
     */
    private static final FMMapCoord northVector = new FMMapCoord(0, 1, 0);

    /**
     * Last facility search issued by addLevelChangeItems; replaced at each group change.
     */
    private FMSearchFacilityByCircleRequest searchRequest;
    // 导航结果列表
    private ArrayList<FMNaviResult> naviResults = new ArrayList<FMNaviResult>(0);
    /**
     * Filled by collectSegments and emptied at the end of buildLegs, so it only holds data between
     * those two calls inside setNaviResults.
     */
    private ArrayList<NaviSegment> segments = new ArrayList<NaviSegment>();
    /**
     * Merged runs of segments; read by buildGuideItems and kept until the next setNaviResults or
     * clear.
     */
    private ArrayList<NaviLeg> legs = new ArrayList<NaviLeg>();
    /**
     * Set by addLevelChangeItems to the index of the first leg on the new group.
     */
    private int currentIndex = 0;// 楼层切换后下一条腿的索引

    /**
     * buildGuideItems clears and refills this same list and returns it, so a reference held from
     * an earlier call sees the new contents.
     */
    private ArrayList<NaviGuideItem> guideItems = new ArrayList<NaviGuideItem>();

    /**
     * The Chinese default phrases below are in effect for "CN" without any file being read.
     */
    private String language = "CN";// 语言
    /**
     * Language in effect when buildGuideItems last finished.
     */
    protected String lastLanguage;
    private String straight = "直行";  //直行
    private String stillGoStraight = "继续直行";  //继续直行
    private String backTo = "后退";  //后退
    private String turnRight = "右转";  //右转
    private String turnLeft = "左转";  //左转
    private String rightFront = "右前方 继续直行";  //右前方
    private String leftFront = "左前方 继续直行";   //左前方
    private String turnRightRear = "右后方转";   //右后方转
    private String turnLeftRear = "左后方转";   //左后方转
    private String upTo = "上行到达";   //上行到达
    private String downTo = "下行到达";   //下行到达
    private String meter = "米";   //米
    private String arrived = "到达目的地";  //到达目的地
    private String front = "前方";   //前方
    /**
     * Also overwritten by addLevelChangeItems with the found facility name, so that name carries
     * into later items and into a later group change with no search hit.
     */
    private String stair = "楼梯";   //楼梯
    private String take = "乘";  //乘
    private String east = "东";  //东
    private String west = "西";  //西
    private String south = "南";  //南
    private String north = "北";  //北
    private String southEast = "东南";  //东南
    private String northEast = "东北";  //东北
    private String southWest = "西南";  //西南
    private String northWest = "西北";  //西北
    private String faceTo = "向";  //向
    private FMSearchAnalyser searchAnalyser;

    /**
     * The analyser answers the facility searches and group-name lookups made at group changes.
     */
    NaviInstructionBuilder(FMSearchAnalyser analyser) {
        this.searchAnalyser = analyser;
    }

    /**
     * 设置语言
     *
     * @param language 语言 CN:中文 EN:英文
     *                 默认 CN:中文
     * @return 是否设置成功
     */
    public boolean setLanguage(Context context, String language) {
        // 跟当前语言一样则直接返回true
        if (this.language.equals(language)) {
            // No reload happens when the code matches, so a repeated call with the current code
            // returns true whatever the earlier load returned.
            return true;
        }

        // Assigned before the file is read, so the field holds the new code even when this method
        // later returns false.
        this.language = language;
        // 读取json文本文件
        String instructString = FMFileUtils.readTextFromSDcard(context, "file/navikey.json");
        if (instructString == null) {
            FMLog.le("setLanguage ERROR", "check navikey.json is exists");
            return false;
        }
        // 取出语言
        try {
            JSONObject jsonObject = new JSONObject(instructString);
            // The entry under the language code is read as text and parsed again; it must hold
            // every key read below, or getString throws and the method returns false with the
            // phrases already copied kept.
            instructString = jsonObject.getString(language);
            jsonObject = new JSONObject(instructString);

            straight = jsonObject.getString("straight");
            stillGoStraight = jsonObject.getString("still_go_straight");
            backTo = jsonObject.getString("back_to");
            turnRight = jsonObject.getString("turn_right");
            turnLeft = jsonObject.getString("turn_left");
            rightFront = jsonObject.getString("right_front");
            leftFront = jsonObject.getString("left_front");
            turnRightRear = jsonObject.getString("turn_right_rear");
            turnLeftRear = jsonObject.getString("turn_left_rear");
            upTo = jsonObject.getString("up_to");
            downTo = jsonObject.getString("down_to");
            meter = jsonObject.getString("meter");
            arrived = jsonObject.getString("arrived");
            front = jsonObject.getString("front");
            stair = jsonObject.getString("stair");
            take = jsonObject.getString("take");
            east = jsonObject.getString("east");
            west = jsonObject.getString("west");
            south = jsonObject.getString("south");
            north = jsonObject.getString("north");
            southEast = jsonObject.getString("southeast");
            northEast = jsonObject.getString("northeast");
            southWest = jsonObject.getString("southwest");
            northWest = jsonObject.getString("northwest");
            faceTo = jsonObject.getString("face_to");

        } catch (JSONException e) {
            e.printStackTrace();
            FMLog.le("JSON failed", "Language Json file json failed");
            return false;
        }
        return true;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Keeps the list by reference and rebuilds segments and legs from it at once; guide items are
     * built only when buildGuideItems is called.
     */
    public void setNaviResults(ArrayList<FMNaviResult> results) {
        naviResults = results;
        collectSegments();
        buildLegs();
    }

    /**
     * Empties the derived lists but leaves naviResults, the language and its phrases as they are.
     */
    public void clear() {
        legs.clear();
        segments.clear();
        guideItems.clear();
    }

    /**
     * 生成导航引导列表
     */
    public ArrayList<NaviGuideItem> buildGuideItems() {
        // 清除原有指引项
        guideItems.clear();
        // legs must hold at least one leg, since the end item reads legs.get(size - 1); with one
        // leg the loop does nothing and only the end item is produced.
        int size = legs.size();
        NaviLeg fromLeg;
        NaviLeg toLeg;
        for (int i = 0; i < size - 1; i++) {
            fromLeg = legs.get(i);
            toLeg = legs.get(i + 1);
            // 取前后腿方向
            FMMapCoord dirA = fromLeg.getDirection();
            FMMapCoord dirB = toLeg.getDirection();
            float length = fromLeg.length;
            // Legs on different groups are not compared by angle; the pair yields two level-change
            // items instead.
            if (fromLeg.groupId != toLeg.groupId) {
                addLevelChangeItems(fromLeg, toLeg, length, i);
            } else {
                // dotNormalized overwrites x and y of its arguments, so clones are passed; a
                // direction of zero length makes it divide 0 by 0 and return NaN.
                float cos = (float) dotNormalized(dirA.clone(), dirB.clone());
                double z = cross(dirA.clone(), dirB.clone());
                // Skips pairs whose angle is undefined; no item is then added for fromLeg, so its
                // distance appears in no text.
                if (length == 0.0f || Float.isNaN(cos) || Double.isNaN(z)) {
                    continue;
                }
                addTurnGuideItem(fromLeg, length, cos, z, i);
            }
        }
        // 添加结束点
        NaviGuideItem endGuideItem;
        // The last leg always gets its own item: its rounded-up length followed by the arrival
        // phrase.
        NaviLeg endLeg = legs.get(size - 1);
        float length = endLeg.length;
        endGuideItem = new NaviGuideItem();
        endGuideItem.groupId = endLeg.groupId;
        endGuideItem.startCoord = endLeg.start;
        endGuideItem.targetGroupId = endLeg.groupId;
        endGuideItem.endCoord = endLeg.end;
        endGuideItem.distance = length;
        // Rounded up, so 0.3 becomes 1 and only a length of exactly 0 gives the bare arrival text.
        double len = Math.ceil(length);
        if (len == 0) {
            endGuideItem.text = String.format("%s", arrived);
        } else {
            endGuideItem.text = String.format("%s %d %s %s", straight, (int) len, meter, arrived);
        }
        guideItems.add(endGuideItem);

        lastLanguage = language;
        return guideItems;
    }

    /**
     * 添加楼层切换引导
     *
     * @param fromLeg 起始楼层的腿
     * @param toLeg   到达楼层的腿
     * @param length  长度
     * @param i       起始腿的索引
     */
    private void addLevelChangeItems(NaviLeg fromLeg, NaviLeg toLeg, float length, int i) {
        // The leg after a group change is the first leg on the new group.
        currentIndex = i + 1;
        String upOrDown = downTo;
        // A larger target group id selects the up phrase; equal ids never reach this method.
        if (fromLeg.groupId < toLeg.groupId) {
            upOrDown = upTo;
        }

        // Searches facilities within radius 1.0 of the point where fromLeg ends, on its own group,
        // and takes the first hit's name; for EN the fixed word is used instead.
        searchRequest = new FMSearchFacilityByCircleRequest(fromLeg.groupId, fromLeg.end, 1.0f);
        ArrayList<FMSearchResult> searchResults = searchAnalyser.executeFMSearchRequest(searchRequest);
        if (!searchResults.isEmpty()) {
            FMSearchResult searchResult = searchResults.get(0);
            if (language.equals("EN")) {
                stair = "stair";
            } else {
                stair = (String) searchResult.get("name");
            }
        }
        // The defaults are restored for the language codes "CN", "CH", "ZH" and "EN".
        if (stair.equals("")) {
            if (language.equals("ZH") || language.equals("CN") || language.equals("CH")) {
                stair = "楼梯";
            }
            if (language.equals("EN")) {
                stair = "stair";
            }
        }

        // 直行并乘坐楼梯等设施
        NaviGuideItem upOrDownItem = new NaviGuideItem();
        upOrDownItem.groupId = fromLeg.groupId;
        upOrDownItem.startCoord = fromLeg.start;
        upOrDownItem.action = "";
        upOrDownItem.targetGroupId = fromLeg.groupId;
        upOrDownItem.endCoord = fromLeg.end;
        upOrDownItem.facilityName = stair;
        upOrDownItem.distance = length;
        // Example: length 12.4 rounds up to 13, giving "直行 13 米 乘 楼梯" with the default phrases.
        double len = Math.ceil(length);
        if (len == 0) {
            upOrDownItem.text = String.format("%s %s", take,stair);
        } else {
            upOrDownItem.text = String.format("%s %d %s %s %s", straight, (int) len, meter, take,stair);
        }
        guideItems.add(upOrDownItem);

        // 上行或下行到达目标楼层
        upOrDownItem = new NaviGuideItem();
        upOrDownItem.groupId = fromLeg.groupId;
        // The second item spans the jump between groups: it starts where fromLeg ends, ends where
        // toLeg starts, has distance 0 and names the target group in upper case.
        upOrDownItem.startCoord = fromLeg.end;
        upOrDownItem.action = upOrDown;
        upOrDownItem.targetGroupId = toLeg.groupId;
        upOrDownItem.endCoord = toLeg.start;
        upOrDownItem.facilityName = "";
        upOrDownItem.distance = 0;
        upOrDownItem.text = String.format("%s %s", upOrDown, searchAnalyser.getGroupName(upOrDownItem.targetGroupId).toUpperCase());
        guideItems.add(upOrDownItem);
    }

    /**
     * 添加转向导航项
     *
     * @param fromLeg 腿
     * @param length  腿长
     * @param cos     前后腿之间的余弦
     * @param z       腿的向量叉乘Z,判断方向
     * @param i       腿的索引
     */
    private void addTurnGuideItem(NaviLeg fromLeg, float length, float cos, double z, int i) {
        // z is the 2D cross product of fromLeg's and the next leg's directions; the z < 0 branch
        // uses right-hand phrases and the other branch, which also takes z == 0, uses left-hand
        // ones. Each item reads as walking fromLeg and then acting at its end.
        NaviGuideItem turnItem;

        if (z < 0) {
            turnItem = new NaviGuideItem();
            turnItem.groupId = fromLeg.groupId;
            turnItem.startCoord = fromLeg.start;
            turnItem.targetGroupId = fromLeg.groupId;
            turnItem.endCoord = fromLeg.end;
            turnItem.distance = length;
            int currentLength = (int) Math.ceil(length);
            // cos >= cos10° (about 0.985): a deviation of at most 10° counts as going on straight.
            if (cos >= stillStraightCos) {
                turnItem.action = "";
                turnItem.facilityName = stillGoStraight;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, stillGoStraight);
            } else if (Math.abs(cos) < turnCos) {
                turnItem.action = "";
                turnItem.facilityName = turnRight;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, turnRight);
            } else if (cos >= turnCos && cos <= stillStraightCos) {
                turnItem.action = "";
                turnItem.facilityName = rightFront;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, rightFront);
            } else if (cos > -stillStraightCos && cos < -turnCos) {
                turnItem.action = "";
                turnItem.facilityName = turnRightRear;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, turnRightRear);
            } else {
                turnItem.action = "";
                turnItem.facilityName = backTo;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, backTo);
            }
            guideItems.add(turnItem);
        } else {
            // Mirrors the branch above with left-hand phrases; collinear legs with z == 0 have cos
            // of 1 or -1, so they get only the straight or turn-back phrase.
            turnItem = new NaviGuideItem();
            turnItem.groupId = fromLeg.groupId;
            turnItem.startCoord = fromLeg.start;
            turnItem.targetGroupId = fromLeg.groupId;
            turnItem.endCoord = fromLeg.end;
            turnItem.distance = length;
            int currentLength = (int) Math.ceil(length);
            if (cos >= stillStraightCos) {
                turnItem.action = "";
                turnItem.facilityName = stillGoStraight;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, stillGoStraight);
            } else if (Math.abs(cos) < turnCos) {
                turnItem.action = "";
                turnItem.facilityName = turnLeft;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, turnLeft);
            } else if (cos >= turnCos && cos <= stillStraightCos) {
                turnItem.action = "";
                turnItem.facilityName = leftFront;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, leftFront);
            } else if (cos > -stillStraightCos && cos < -turnCos) {
                turnItem.action = "";
                turnItem.facilityName = turnLeftRear;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, turnLeftRear);
            } else {
                turnItem.action = "";
                turnItem.facilityName = backTo;
                turnItem.text = String.format("%s %d %s %s", straight, currentLength, meter, backTo);
            }
            guideItems.add(turnItem);
        }
    }

    /**
     * 把线段合并成腿
     */
    private void buildLegs() {
        // 清除原有的腿
        legs.clear();
        // 段
        int size = segments.size();
        // With no segments, legs stays empty.
        if (size == 0) {
            return;
        }

        // 是否与上一条腿合并
        boolean mergeWithLast = true;
        NaviSegment seg;
        NaviSegment nextSeg;
        // 第一条腿
        NaviLeg fLeg = new NaviLeg();
        NaviSegment firstSegment = segments.get(0);
        fLeg.end = firstSegment.end;
        fLeg.start = firstSegment.start;
        fLeg.length = firstSegment.getLength();
        fLeg.groupId = firstSegment.groupId;
        legs.add(fLeg);

        for (int i = 0; i < size - 1; i++) {
            seg = segments.get(i);
            nextSeg = segments.get((i + 1));

            // 添加腿
            if (i > 0) {
                NaviLeg leg = new NaviLeg();
                leg.start = seg.start;
                leg.end = seg.end;
                leg.length = seg.getLength();
                leg.groupId = seg.groupId;
                // 上一处是转向点或楼层切换则新建腿,否则与上一腿合并
                if (!mergeWithLast) {
                    legs.add(leg);
                } else {
                    NaviLeg lastLeg = legs.get(legs.size() - 1);
                    // Merging moves the end point and sums segment lengths, so a leg's length is
                    // the path length along its segments, not the straight distance from start to
                    // end.
                    lastLeg.end = leg.end;
                    lastLeg.length = lastLeg.length + leg.length;
                }
            }

            /**
             * 同一楼层且方向近似共线时合并,过滤掉转向特征不明显的点
             */
            mergeWithLast = false;
            // Segments on different groups never merge, so each group change starts a new leg.
            if (seg.groupId == nextSeg.groupId) {
                // 前后段方向夹角余弦的绝对值
                float cos = Math.abs((float) dotNormalized(seg.getDirection(), nextSeg.getDirection()));
                mergeWithLast = cos > straightCos;
            }
        }
        // 最后一条腿
        NaviLeg lLeg = new NaviLeg();
        NaviSegment lastSegment = segments.get(size - 1);
        lLeg.start = lastSegment.start;
        lLeg.end = lastSegment.end;
        lLeg.length = lastSegment.getLength();
        lLeg.groupId = lastSegment.groupId;
        // With a single segment it already forms the first leg, so neither branch runs.
        if (size > 1 && !mergeWithLast) {
            legs.add(lLeg);
        } else if (size > 1) {
            NaviLeg lastLeg = legs.get(legs.size() - 1);
            lastLeg.end = lLeg.end;
            lastLeg.length = lastLeg.length + lLeg.length;
        }

        // Segments are dropped once legs exist, so calling buildLegs again without collectSegments
        // would leave legs empty.
        segments.clear();
    }

    /**
     * 收集段
     */
    private void collectSegments() {
        segments.clear();
        ArrayList<FMMapCoord> pointList;
        NaviSegment seg;
        for (FMNaviResult result : naviResults) {
            // A result with n points of two or more yields at most n - 1 segments.
            if (result.getPointList().size() < 2) {
                continue;
            }
            pointList = result.getPointList();
            int size = pointList.size();
            for (int i = 0; i < size - 1; i++) {
                seg = new NaviSegment();
                seg.groupId = result.getGroupId();
                seg.start = pointList.get(i);
                seg.end = pointList.get(i + 1);
                // 过滤小于1cm的无效路径
                if (seg.getLength() < 0.01f) {
                    continue;
                }
                segments.add(seg);
            }
        }
    }

    /**
     * z component of the cross product of the x/y parts; positive when v2 points counter-clockwise
     * from v1.
     */
    private double cross(FMMapCoord v1, FMMapCoord v2) {
        return ((v1.x * v2.y) - (v2.x * v1.y));
    }

    /**
     * Cosine of the angle between the x/y parts, ignoring z; it overwrites the x and y of both
     * arguments with unit values and returns NaN when either has zero x/y length.
     */
    private double dotNormalized(FMMapCoord v1, FMMapCoord v2) {
        // 取二维向量进行单位余弦计算
        double nx = Math.sqrt((v1.x * v1.x) + (v1.y * v1.y));
        v1.x = v1.x / nx;
        v1.y = v1.y / nx;
        double ni = Math.sqrt((v2.x * v2.x) + (v2.y * v2.y));
        v2.x = v2.x / ni;
        v2.y = v2.y / ni;
        return v1.x * v2.x + v1.y * v2.y;
    }

    /**
     * One straight piece between two neighbouring route points on one group.
     */
    private static class NaviSegment {
        FMMapCoord start;
        FMMapCoord end;
        int groupId;

        /**
         * 获取段方向向量
         */
        public FMMapCoord getDirection() {
            return FMMath.subtract(end, start);
        }

        public float getLength() {
            return (float) FMMath.length(start, end);
        }
    }

    /**
     * A run of merged segments; its direction goes from the first segment's start to the last
     * segment's end.
     */
    private static class NaviLeg {
        FMMapCoord start;
        FMMapCoord end;
        float length;
        int groupId;

        /**
         * 获取腿方向向量
         */
        public FMMapCoord getDirection() {
            return FMMath.subtract(end, start);
        }
    }
}
