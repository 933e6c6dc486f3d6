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
 * Asks before opening a technician's certificates; the listener hears the confirm button only.
 */
public class DialogRenzhengHint extends PopupWindow {
    public DialogRenzhengHint(Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_daikaifa, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView pwDialogCancel = rootView.findViewById(R.id.pw_dialog_shouye);
        TextView pwDialogConfirm = rootView.findViewById(R.id.pw_dialog_confirm);
        tvTitle.setText("技师资质信息仅用于核验技师身份，请勿外传");
        pwDialogCancel.setText("取消");
        pwDialogConfirm.setText("查看");
        pwDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
