/*
 * Shows a full-screen popup with a title text and two buttons as soon as it is constructed; the
 * caller needs no separate show call. Either button passes the tapped view to the caller's
 * listener and then closes the popup, so the caller tells the buttons apart by the view. A touch
 * on the dimmed area closes it without calling the listener.
 */
package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.comehome.R;

public class DialogDaiKaiFaHint extends PopupWindow {
  public DialogDaiKaiFaHint(Context context, String text, setOnDialogClickListener onDialogClick) {
    super(context);
    View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_dialog_daikaifa, null);

    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    TextView pwDialogShouye = rootView.findViewById(R.id.pw_dialog_shouye);
    TextView pwDialogConfirm = rootView.findViewById(R.id.pw_dialog_confirm);
    tvTitle.setText(text);
    // Both buttons share this behavior: the listener runs first, then the popup is dismissed.
    pwDialogShouye.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDialogClick.onClick(v);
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

    // A translucent black ARGB color fills the full-screen popup behind the layout.
    ColorDrawable dw = new ColorDrawable(0X50000000);
    setBackgroundDrawable(dw);
    setAnimationStyle(R.style.pupopWindowAnimation);
    showAtLocation(rootView, Gravity.CENTER, 0, 0);
    // Every touch that reaches the root view dismisses the popup and is consumed.
    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return true;
      }
    });
  }

  public interface setOnDialogClickListener {
    void onClick(View view);
  }
}
