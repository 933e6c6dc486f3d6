/*
 * Full-screen popup that shows the balance as "余额：¥" plus the given amount and asks for the
 * payment password. It appears as soon as it is constructed, so callers only create it. Confirm
 * with an empty field shows a toast and leaves the popup open; otherwise the typed text goes to
 * the listener and the popup closes. Cancel closes it without calling the listener.
 */
package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.ToastUtils;

/**
 * Shows the balance and asks for the payment password; the listener gets what was typed.
 */
public class DialogPasswordHint extends PopupWindow {
    public DialogPasswordHint(Context context, String money, String orderNo, String payType, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_password, null);
        ((TextView) rootView.findViewById(R.id.tv_money)).setText("余额：¥" + money);
        final EditText etPassword = rootView.findViewById(R.id.et_password);
        rootView.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a password made only of spaces passes the emptiness
                // check and reaches the listener as typed.
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入支付密码");
                    return;
                }
                // The listener runs before dismiss, while the popup is still showing.
                onDialogClick.onClick(password);
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable so the password field can take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0X50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public interface setOnDialogClickListener {
        void onClick(String password);
    }
}
