package com.aldevia.smartcloud.ui.widget.address.bean;

import java.util.List;

/**
 * Province, as the data source in wheel view
 */
public class Province {

    public String name;
    public List<City> array;

    public static class City {
        public String name;
        public List<Region> array;
    }

    public static class Region {
        public String name;
        public List<String> array;
    }

}
