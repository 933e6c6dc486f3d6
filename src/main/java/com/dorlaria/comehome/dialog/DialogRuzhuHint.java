package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.widget.TextView;

import com.dorlaria.comehome.R;

/**
 * 申请入驻: asks which way to join. The listener gets the tapped button: R.id.pw_dialog_shouye is
 * "技师入驻", R.id.pw_dialog_confirm is "商家入驻". A tap outside only closes it.
 */
public class DialogRuzhuHint extends DialogDaiKaiFaHint {
    public DialogRuzhuHint(Context context, setOnDialogClickListener onDialogClick) {
        super(context, "申请入驻", onDialogClick);
        ((TextView) getContentView().findViewById(R.id.tv_content)).setText("请选择入驻方式");
        ((TextView) getContentView().findViewById(R.id.pw_dialog_shouye)).setText("技师入驻");
        ((TextView) getContentView().findViewById(R.id.pw_dialog_confirm)).setText("商家入驻");
    }
}
