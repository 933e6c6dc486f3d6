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

/**
 * 申请入驻: asks which way to join. The listener gets the tapped button: R.id.pw_dialog_shouye is
 * "技师入驻", R.id.pw_dialog_confirm is "商家入驻". A tap outside only closes it.
 */
public class DialogRuzhuHint extends PopupWindow {
    public DialogRuzhuHint(Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_dialog_daikaifa, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("申请入驻");
        ((TextView) rootView.findViewById(R.id.tv_content)).setText("请选择入驻方式");
        TextView jishi = rootView.findViewById(R.id.pw_dialog_shouye);
        TextView shop = rootView.findViewById(R.id.pw_dialog_confirm);
        jishi.setText("技师入驻");
        shop.setText("商家入驻");
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        };
        jishi.setOnClickListener(click);
        shop.setOnClickListener(click);
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0X50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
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
