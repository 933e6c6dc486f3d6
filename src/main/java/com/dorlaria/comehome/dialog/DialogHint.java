/*
 * Confirmation popup that shows itself as soon as it is built: it fills a title and message into a
 * shared layout, relabels one button as cancel and displays full screen over a dimmed background.
 * Cancel only dismisses; confirm calls the listener and then dismisses.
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
 * Asks the user to confirm; the listener hears the confirm button only.
 */
public class DialogHint extends PopupWindow {
    public DialogHint(Context context, String title, String text, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_daikaifa, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(text);
        TextView pwDialogCancel = rootView.findViewById(R.id.pw_dialog_shouye);
        // The layout's pw_dialog_shouye button is reused as the cancel button, so its text is
        // replaced here.
        pwDialogCancel.setText("取消");
        pwDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the callback before dismissing, so the popup is still showing while the
                // listener works; a null listener would throw here on tap.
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
