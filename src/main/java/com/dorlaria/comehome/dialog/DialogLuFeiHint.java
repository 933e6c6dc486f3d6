package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorlaria.comehome.R;

/**
 * Explains the technicians' round-trip travel fee; the button closes it after telling the listener.
 */
public class DialogLuFeiHint extends DialogHint {
    public DialogLuFeiHint(Context context, String text, setOnDialogClickListener onDialogClick) {
        super(context, "往返路费说明", text, onDialogClick);
        getContentView().findViewById(R.id.pw_dialog_shouye).setVisibility(View.GONE);
        ((TextView) getContentView().findViewById(R.id.pw_dialog_confirm)).setText("我知道了");
    }
}
