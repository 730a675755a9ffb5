/*
 * Paged house query; type is a nullable Integer, so it can be left unset.
 */
package cn.aldevia.home.sdk.module.house.model.param;

import cn.aldevia.home.sdk.model.PageParam;

import java.util.List;

public class CityHouseListParam extends PageParam {

    public Integer type;

    public List<Double> coordinate;
}
