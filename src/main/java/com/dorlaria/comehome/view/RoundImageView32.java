package com.dorlaria.comehome.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The technician page's large avatar: an image view with wider rounded corners.
 */
public class RoundImageView32 extends RoundImageView {

    public RoundImageView32(Context context, AttributeSet attrs) {
        super(context, attrs, 32);
    }
}
