package com.dorlaria.comehome.bean;

/**
 * The service time picked for an order: the day's timestamp, its label and the hour.
 */
public class ChoiceTimeBean {
    private long shijianchuo;
    private String day;
    private String time;

    public ChoiceTimeBean(long shijianchuo, String day, String time) {
        this.shijianchuo = shijianchuo;
        this.day = day;
        this.time = time;
    }

    public long getShijianchuo() {
        return shijianchuo;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
