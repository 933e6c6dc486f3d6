/*
 * Shows a full-screen popup asking for a quantity as soon as it is constructed. Only the confirm
 * button can close it: an empty entry or a number below 1 shows a toast and keeps it open. A valid
 * entry is handed to the caller's listener as the raw text, and then the popup is dismissed.
 */
package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.ToastUtils;

public class DialogEditNumHint extends PopupWindow{
    public DialogEditNumHint(Context context, setOnDialogClickListener onDialogClick){
        super(context);
        View rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_dialog_edit_num, null);
        EditText editText = rootView.findViewById(R.id.et_text);
        TextView pwDialogConfirm = rootView.findViewById(R.id.pw_dialog_confirm);
        pwDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is checked before parsing, so the parse only runs on non-empty input;
                // "0" parses to 0 and is rejected by the lower bound.
                String num = editText.getText().toString();
                if (TextUtils.isEmpty(num)){
                    ToastUtils.showToast("请输入兑换数量");
                    return;
                }
                if (Integer.parseInt(num)<1){
                    ToastUtils.showToast("兑换数量最少为一个");
                    return;
                }
                // The listener receives the text as typed, not the parsed int, so "05" arrives as
                // "05".
                onDialogClick.onClick(num);
                dismiss();
            }
        });
        setContentView(rootView);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0X50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Returning true consumes touches on the root view without dismissing, so only a valid
        // confirm closes this popup.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    public interface setOnDialogClickListener{
        void onClick(String number);
    }
}
