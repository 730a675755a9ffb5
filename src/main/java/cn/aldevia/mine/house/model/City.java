/*
 * City record for an index search list. It keeps city and province codes and names, plus a pinyin
 * form of the city name produced by PinyinUtil. The IndexSearchEntity methods expose that pinyin
 * form as the index field and the plain name as the original text.
 */
package cn.aldevia.mine.house.model;

import android.text.TextUtils;

import cn.aldevia.base.interfaces.IndexSearchEntity;
import cn.aldevia.base.utils.PinyinUtil;

import java.io.Serializable;

/**
 * @Description: 城市信息
 */
public class City implements IndexSearchEntity, Serializable {
    public static final String COUNTRY_CODE="F001";
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    /**
     * Derived from cityName by the four-argument constructor and by setCityName, or set directly
     * by setFieldPinyinIndexBy; the no-argument constructor leaves it null.
     */
    private String cityNamePinyin;

    public City() {
    }

    public City(String cityCode, String cityName, String provinceCode, String provinceName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.cityNamePinyin= PinyinUtil.getPingYin(cityName);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName=cityName;
        this.cityNamePinyin= PinyinUtil.getPingYin(cityName);
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * 获取完整city code
     */
    public String getCompletedCityCode(){
        // The result is COUNTRY_CODE followed by provinceCode and cityCode, so province "11" and
        // city "01" give "F0011101". If either code is null or empty, the result is the empty
        // string.
        String completedCityCode="";
        if(!TextUtils.isEmpty(provinceCode)&&!TextUtils.isEmpty(cityCode)){
            completedCityCode=COUNTRY_CODE.concat(provinceCode).concat(cityCode);
        }
        return completedCityCode;
    }

    @Override
    public String getPinyin() {
        return cityNamePinyin;
    }

    @Override
    public String getOriginal() {
        return cityName;
    }

    @Override
    public String getFieldIndexBy() {
        return cityNamePinyin;
    }

    @Override
    public void setFieldIndexBy(String fieldIndexBy) {
        // Replaces cityName without recomputing cityNamePinyin, unlike setCityName; the pinyin
        // field changes only through setFieldPinyinIndexBy.
        this.cityName=fieldIndexBy;
    }

    @Override
    public void setFieldPinyinIndexBy(String fieldPinyinIndexBy) {
        this.cityNamePinyin=fieldPinyinIndexBy;
    }

    @Override
    public String getItemContent() {
        // City name, a comma, then province name; a null name appears as the text "null".
        return getCityName()+","+getProvinceName();
    }
}
