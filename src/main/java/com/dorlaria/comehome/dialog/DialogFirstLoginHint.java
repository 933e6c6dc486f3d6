/*
 * Policy popup that shows itself on construction: the protected constructor inflates a given
 * layout, wires three buttons to one listener and displays it full screen over a dimmed
 * background, so subclasses only pick the layout. Each button first dismisses the popup, then
 * reports the tapped view to the caller.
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
 * First-launch policy popup: agree, disagree or close; constructing it also shows it.
 */
public class DialogFirstLoginHint extends PopupWindow {
    public DialogFirstLoginHint(Context context, setOnDialogClickListener onDialogClick) {
        this(context, R.layout.pw_dialog_first_login_hint, onDialogClick);
    }

    /**
     * Every layout passed here must contain pw_dialog_confirm, pw_dialog_cancel and
     * pw_dialog_cannle; otherwise findViewById returns null and setting the listener throws.
     */
    protected DialogFirstLoginHint(Context context, int layout, setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The same listener serves all three buttons, so only the id of v tells them
                // apart.
                onDialogClick.onClick(v);
            }
        };
        rootView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(listener);
        rootView.findViewById(R.id.pw_dialog_cancel).setOnClickListener(listener);
        rootView.findViewById(R.id.pw_dialog_cannle).setOnClickListener(listener);
        setContentView(rootView);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Only the buttons close it.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0X50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
