/*
 * Click callback reporting the view plus group and child positions.
 */
package com.dorlaria.comehome.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int groupPosition , int childPosition);
}
