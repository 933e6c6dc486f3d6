package com.dorlaria.comehome.bean;

/**
 * A passed real-name check, handed to the join forms: the verified name and ID number.
 */
public class RenZhengBean {
    private String name;
    private String cardID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }
}
