/*
 * Full-screen confirmation popup built on the pw_dialog_daikaifa layout, asking whether the
 * service is finished. Both buttons call the listener with the tapped view and then close the
 * popup. The caller therefore tells confirm from cancel by the view id.
 */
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
 * Asks whether the service is finished, which leads on to the review; the listener gets the
 * tapped button.
 */
public class DialogPingJiaHint extends PopupWindow {
    public DialogPingJiaHint(Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_daikaifa, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("确认服务已完成？");
        ((TextView) rootView.findViewById(R.id.tv_content)).setText("确认后可以对本次服务进行评价");
        // The layout's pw_dialog_shouye button serves as cancel here, so callers see that id
        // rather than a cancel id.
        TextView pwDialogCancel = rootView.findViewById(R.id.pw_dialog_shouye);
        pwDialogCancel.setText("取消");
        ((TextView) rootView.findViewById(R.id.pw_dialog_confirm)).setText("确认完成");
        // One handler for both buttons; only the view passed on says which was tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, even for 取消, so a caller that acts on every
                // call would treat cancel as confirmation.
                onDialogClick.onClick(v);
                dismiss();
            }
        };
        pwDialogCancel.setOnClickListener(listener);
        rootView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(listener);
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
