/*
 * Fetches geography data from EstateApiRepository and converts the API models into the app's
 * Country, Province and City entities before handing them to an OnResponseCallback. Each fetch
 * subscribes to a repository Observable with a DefaultApiObserver. On success it runs the matching
 * convert method. On failure it forwards only the error's code and message to onFailed and drops
 * the Throwable. The lookups form a hierarchy: provinces are asked for by country code, and cities
 * by both country and province code. The convert methods are public, accept null input and return
 * a non-null result whose list may be empty.
 */
package cn.aldevia.smarthome_v2_android.helper.request;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.geographyapi.GeographyCity;
import cn.aldevia.estate.api.models.geographyapi.GeographyCountry;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;
import cn.aldevia.estate.api.models.geographyapi.GeographyProvince;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseCity;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseCountry;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseProvince;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.smarthome_v2_android.api.response.GeographiesResponse;
import cn.aldevia.smarthome_v2_android.entity.geography.City;
import cn.aldevia.smarthome_v2_android.entity.geography.Country;
import cn.aldevia.smarthome_v2_android.entity.geography.Province;

import java.util.ArrayList;
import java.util.List;

public class GeographiesHelper {

    public static GeographiesHelper getInstance() {
        return GeographiesHelper.SingletonHolder.INSTANCE;
    }

    /**
     * The instance is created on the first getInstance call through this holder class.
     */
    private static class SingletonHolder {
        private static final GeographiesHelper INSTANCE = new GeographiesHelper();
    }

    private GeographiesHelper() {
    }

    /**
     * Requests every country, with no filter argument, and delivers them as a CountryResponse
     * built by convertCountry.
     */
    public void getCountryList(final OnResponseCallback<GeographiesResponse.CountryResponse> callback) {
        EstateApiRepository.getInstance().postGeographyGetGeographiesCountry().subscribe(new DefaultApiObserver<ResponseCountry>() {
            @Override
            public void onSuccess(ResponseCountry responseCountry) {
                callback.onSuccess(convertCountry(responseCountry));
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                // The Throwable is not passed on; callers see only the code and message from the
                // Error.
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * countryCode selects the country whose provinces are returned; the reply also carries that
     * country's name and coordinates, which convertProvince copies.
     */
    public void getProvinceList(String countryCode, final OnResponseCallback<GeographiesResponse.ProvinceResponse> callback) {
        EstateApiRepository.getInstance().postGeographyGetGeographiesProvince(countryCode).subscribe(new DefaultApiObserver<ResponseProvince>() {
            @Override
            public void onSuccess(ResponseProvince responseProvince) {
                callback.onSuccess(convertProvince(responseProvince));
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Both codes are needed because cities are requested under a given province of a given
     * country.
     */
    public void getCityList(String countryCode, String provinceCode, final OnResponseCallback<GeographiesResponse.CityResponse> callback) {
        EstateApiRepository.getInstance().postGeographyGetGeographiesCity(countryCode, provinceCode).subscribe(new DefaultApiObserver<ResponseCity>() {
            @Override
            public void onSuccess(ResponseCity responseCity) {
                callback.onSuccess(convertCity(responseCity));
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                callback.onFailed(error.code, error.msg);
            }
        });
    }



    /**
     * Sends all codes in one request and yields one flattened country, province and city record
     * per returned detail.
     */
    public void getCountryProvinceCity(List<String> codeList, final OnResponseCallback<List<GeographiesResponse.CountryProvinceCityResponse>> callback) {
        EstateApiRepository.getInstance().postGeographyGetGeographiesDetail(codeList).subscribe(new DefaultApiObserver<List<GeographyDetail>>() {
            @Override
            public void onSuccess(List<GeographyDetail> cities) {
                callback.onSuccess(convertCountryProvinceCity(cities));
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Copies each GeographyCountry field by field into a new Country, including its count.
     */
    public GeographiesResponse.CountryResponse convertCountry(ResponseCountry responseCountry) {
        GeographiesResponse.CountryResponse response = new GeographiesResponse.CountryResponse();
        List<Country> responseList = new ArrayList<>();
        // A null response or a null list yields an empty list, never null, so callers can iterate
        // without checks.
        if (responseCountry != null && responseCountry.list != null) {
            for (GeographyCountry country : responseCountry.list) {
                Country country1 = new Country();
                country1.setCountryCode(country.countryCode);
                country1.setCountryName(country.countryName);
                country1.setCount(country.count);
                country1.setCountryLatitude(country.countryLatitude);
                country1.setCountryLongitude(country.countryLongitude);
                responseList.add(country1);
            }
        }
        response.setList(responseList);
        return response;
    }

    public GeographiesResponse.ProvinceResponse convertProvince(ResponseProvince responseProvince) {
        GeographiesResponse.ProvinceResponse response = new GeographiesResponse.ProvinceResponse();
        List<Province> responseList = new ArrayList<>();

        // The parent country fields are filled only inside this check, so a response with a null
        // list leaves them unset even when the response itself carries them.
        if (responseProvince != null && responseProvince.list != null) {
            for (GeographyProvince province : responseProvince.list) {
                Province province1 = new Province();
                province1.setProvinceCode(province.provinceCode);
                province1.setProvinceName(province.provinceName);
                province1.setCount(province.count);
                province1.setProvinceLatitude(province.provinceLatitude);
                province1.setProvinceLongitude(province.provinceLongitude);
                responseList.add(province1);
            }

            // These describe the country the provinces belong to and are set once per response,
            // not per province.
            response.setCountryCode(responseProvince.countryCode);
            response.setCountryName(responseProvince.countryName);
            response.setCountryLatitude(responseProvince.countryLatitude);
            response.setCountryLongitude(responseProvince.countryLongitude);
        }

        response.setList(responseList);
        return response;
    }

    /**
     * Unlike the country and province converters, this one copies no count for cities.
     */
    public GeographiesResponse.CityResponse convertCity(ResponseCity responseCity) {
        GeographiesResponse.CityResponse response = new GeographiesResponse.CityResponse();
        List<City> responseList = new ArrayList<>();

        // Same rule as convertProvince: a null response or list gives an empty list and leaves
        // every parent country and province field unset.
        if (responseCity != null && responseCity.list != null) {
            for (GeographyCity city : responseCity.list) {
                City city1 = new City();
                city1.setCityCode(city.cityCode);
                city1.setCityName(city.cityName);
                city1.setCityLatitude(city.cityLatitude);
                city1.setCityLongitude(city.cityLongitude);
                responseList.add(city1);
            }

            response.setCountryCode(responseCity.countryCode);
            response.setCountryName(responseCity.countryName);
            response.setCountryLatitude(responseCity.countryLatitude);
            response.setCountryLongitude(responseCity.countryLongitude);

            // The province fields sit beside the country fields, so a city list carries both of
            // its parent levels.
            response.setProvinceCode(responseCity.provinceCode);
            response.setProvinceName(responseCity.provinceName);
            response.setProvinceLatitude(responseCity.provinceLatitude);
            response.setProvinceLongitude(responseCity.provinceLongitude);

        }

        response.setList(responseList);
        return response;
    }

    /**
     * The output keeps the input order with one response per detail; a null input gives an empty
     * list.
     */
    public List<GeographiesResponse.CountryProvinceCityResponse> convertCountryProvinceCity(List<GeographyDetail> list) {
        List<GeographiesResponse.CountryProvinceCityResponse> responseList = new ArrayList<>();
        if (list != null) {
            for (GeographyDetail cityDetail : list) {

                // Each detail already holds all three levels, so each response is filled from that
                // detail alone.
                GeographiesResponse.CountryProvinceCityResponse response = new GeographiesResponse.CountryProvinceCityResponse();
                response.setCountryCode(cityDetail.countryCode);
                response.setCountryName(cityDetail.countryName);
                response.setCountryLatitude(cityDetail.countryLatitude);
                response.setCountryLongitude(cityDetail.countryLongitude);

                response.setProvinceCode(cityDetail.provinceCode);
                response.setProvinceName(cityDetail.provinceName);
                response.setProvinceLatitude(cityDetail.provinceLatitude);
                response.setProvinceLongitude(cityDetail.provinceLongitude);

                response.setCityCode(cityDetail.cityCode);
                response.setCityName(cityDetail.cityName);
                response.setCityLatitude(cityDetail.cityLatitude);
                response.setCityLongitude(cityDetail.cityLongitude);

                responseList.add(response);
            }
        }

        return responseList;
    }
}
