/*
 * Copies the city and province codes and names from an API geography detail into a new City model.
 * A null input throws NullPointerException on the first field read.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;
import cn.aldevia.mine.house.model.City;

public class GeographyDetail2CityConverter extends EntityConverter<GeographyDetail, City> {
    @Override
    public City convert(GeographyDetail geographyDetail) {
        City city = new City();
        city.setCityCode(geographyDetail.cityCode);
        city.setCityName(geographyDetail.cityName);
        city.setProvinceCode(geographyDetail.provinceCode);
        city.setProvinceName(geographyDetail.provinceName);
        return city;
    }
}
