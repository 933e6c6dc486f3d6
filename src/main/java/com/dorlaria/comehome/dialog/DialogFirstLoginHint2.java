package com.dorlaria.comehome.dialog;

import android.content.Context;

import com.dorlaria.comehome.R;

/**
 * Second chance after the policy was refused: agree, or leave the app; constructing it also shows it.
 */
public class DialogFirstLoginHint2 extends DialogFirstLoginHint {
    public DialogFirstLoginHint2(Context context, setOnDialogClickListener onDialogClick) {
        super(context, R.layout.pw_dialog_first_login_hint2, onDialogClick);
    }

    public interface setOnDialogClickListener extends DialogFirstLoginHint.setOnDialogClickListener {
    }
}
