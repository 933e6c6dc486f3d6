/*
 * Callback for a click in a dialog, passing the clicked View.
 */
package com.dorlaria.comehome.utils;

import android.view.View;

public interface OnDialogClickListener {
    void onDialogClick(View powerShowView);
}
