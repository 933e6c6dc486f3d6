package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.widget.TextView;

import com.dorlaria.comehome.R;

/**
 * Asks before opening a technician's certificates; the listener hears the confirm button only.
 */
public class DialogRenzhengHint extends DialogHint {
    public DialogRenzhengHint(Context context, setOnDialogClickListener onDialogClick) {
        super(context, "技师资质信息仅用于核验技师身份，请勿外传", "", onDialogClick);
        ((TextView) getContentView().findViewById(R.id.pw_dialog_confirm)).setText("查看");
    }
}
