package com.dorlaria.comehome.dialog;

import android.content.Context;

/**
 * 个人资料: asks for a number under the title ("年龄"), 1 to 120.
 */
public class DialogPersonInfoHint2 extends DialogPersonInfoHint {

    public DialogPersonInfoHint2(Context context, String title, setOnDialogClickListener onDialogClick) {
        super(context, title, true, onDialogClick);
    }
}
