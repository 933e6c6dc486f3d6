/*
 * Full-screen popup that asks for one profile value and hands it to the listener as a string. In
 * text mode, confirm trims the input and refuses it when empty. For the number variant it also
 * refuses anything that is not an integer from 1 to 120. Cancel closes without calling the
 * listener. For the title "性别" the text field is hidden and the two buttons become the choices 男
 * and 女, each delivering its own label. The popup shows itself at the end of the constructor.
 */
package com.dorlaria.comehome.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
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

/**
 * 个人资料: asks for one line of text under the title ("姓名", "微信号"), or 男/女 for "性别". Confirm
 * hands the trimmed text to the listener and closes; empty text is refused. Cancel or a tap outside
 * closes.
 */
public class DialogPersonInfoHint extends PopupWindow {

    /**
     * Free-text form: the keyboard is plain text and no range check runs.
     */
    public DialogPersonInfoHint(Context context, String title, setOnDialogClickListener onDialogClick) {
        this(context, title, false, onDialogClick);
    }

    /**
     * number: digits only, 1 to 120 (an age).
     */
    protected DialogPersonInfoHint(Context context, final String title, final boolean number, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_person_info, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        final EditText etText = rootView.findViewById(R.id.et_text);
        etText.setHint("请输入" + title);
        // The input type only picks the keyboard; the range is enforced on confirm.
        etText.setInputType(number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        rootView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String str = etText.getText().toString().trim();
                if (str.isEmpty()) {
                    ToastUtils.showToast("请输入" + title);
                    return;
                }
                // The regex runs first, so parseInt only ever sees one to three digits and cannot
                // throw. "0" and "121" fail the range, "1000" fails the regex, and "007" passes as
                // 7 but is delivered as "007".
                if (number && (!str.matches("\\d{1,3}") || Integer.parseInt(str) < 1 || Integer.parseInt(str) > 120)) {
                    ToastUtils.showToast("请输入正确的" + title);
                    return;
                }
                onDialogClick.onClick(str);
                dismiss();
            }
        });
        rootView.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title must equal "性别" exactly for the two-choice mode.
        if ("性别".equals(title)) {
            // 性别 is one of two: the buttons are the choices.
            etText.setVisibility(View.GONE);
            View.OnClickListener pick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDialogClick.onClick(((TextView) v).getText().toString());
                    dismiss();
                }
            };
            // setOnClickListener replaces the confirm and cancel handlers set above. In this mode
            // no emptiness check runs, and cancel no longer just closes: it picks 男.
            for (int id : new int[]{R.id.pw_dialog_cancel, R.id.pw_dialog_confirm}) {
                TextView choice = rootView.findViewById(id);
                choice.setText(id == R.id.pw_dialog_cancel ? "男" : "女");
                choice.setOnClickListener(pick);
            }
        }
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0X50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Touches that no child consumes reach the root and close the popup; returning true
        // consumes them.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    public interface setOnDialogClickListener {
        void onClick(String str);
    }
}
