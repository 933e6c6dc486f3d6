package com.dorlaria.comehome.bean;

/**
 * One option of the home filter: the type sent to the server, its name and whether it is checked.
 */
public class ShaixuanBean {
    private String type;
    private String name;
    private boolean check;

    public ShaixuanBean(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
