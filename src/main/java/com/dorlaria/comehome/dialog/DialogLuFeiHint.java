package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.comehome.R;

/**
 * Explains the technicians' round-trip travel fee; the button closes it after telling the listener.
 */
public class DialogLuFeiHint extends PopupWindow {
    public DialogLuFeiHint(Context context, String text, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_daikaifa, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("往返路费说明");
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(text);
        rootView.findViewById(R.id.pw_dialog_shouye).setVisibility(View.GONE);
        TextView pwDialogConfirm = rootView.findViewById(R.id.pw_dialog_confirm);
        pwDialogConfirm.setText("我知道了");
        pwDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0X50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
