/*
 * Bottom-anchored full-screen popup listing share targets. One shared click handler closes the
 * popup first and then passes the tapped view to the listener, except for the cancel button, which
 * only closes. Callers tell the targets apart by view id.
 */
package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorlaria.comehome.R;

/**
 * The share targets (WeChat, Moments, QQ, QZone, QR poster); the listener gets the tapped one.
 */
public class DialogShareHint extends PopupWindow {
    public DialogShareHint(Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_share, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the popup is already closing when the listener starts
                // sharing.
                dismiss();
                if (v.getId() != R.id.pw_dialog_cancel) {
                    onDialogClick.onClick(v);
                }
            }
        };
        // Each of these six ids must exist in pw_dialog_share, or findViewById returns null and
        // the constructor throws.
        for (int id : new int[]{R.id.btn_weixn, R.id.btn_pengyouquan, R.id.btn_qq, R.id.btn_qqkongjian, R.id.btn_erweima, R.id.pw_dialog_cancel}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0X50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
