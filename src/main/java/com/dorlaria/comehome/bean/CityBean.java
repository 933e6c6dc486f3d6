package com.dorlaria.comehome.bean;

/**
 * The located city, handed to the home tab.
 */
public class CityBean {
    private String city;
    private String cityId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
