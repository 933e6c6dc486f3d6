package com.dorlaria.comehome.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One option of a picker: an id and the text shown.
 */
public class CardBean implements IPickerViewData {
    private int id;
    private String text;

    public CardBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
