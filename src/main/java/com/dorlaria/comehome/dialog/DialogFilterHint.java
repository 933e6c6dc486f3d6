/*
 * Shows a full-screen single-choice filter list over the caller's ShaixuanBean list, marking
 * entries whose type equals the given type as checked. Tapping a row moves the single check mark
 * there by editing the shared list in place and refreshing the adapter. Confirm reports the
 * checked type to the caller; cancel and any touch on the dimmed area close it without reporting.
 * The caller's list keeps these check states after the popup is gone.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.DialogFilterListAdapter;
import com.dorlaria.comehome.bean.ShaixuanBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

public class DialogFilterHint extends PopupWindow {
    DialogFilterListAdapter mAdapter;
    public DialogFilterHint(Context context, List<ShaixuanBean>mList, String type,setOnDialogClickListener onDialogClick){
        super(context);
        View rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_dialog_filter, null);

        RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(context));

        // Only sets matches to checked and never clears the others, so entries that were checked
        // before still show as checked; if two entries share the type, both are checked.
        for (int i = 0; i<mList.size();i++){
            if (type.equals(mList.get(i).getType())){
                mList.get(i).setCheck(true);
            }
        }

        mAdapter = new DialogFilterListAdapter(mList, context);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // All entries are cleared first so that exactly one stays checked, the tapped
                // position; notifyDataSetChanged then redraws every row with the new state.
                for (ShaixuanBean item:mList){
                    item.setCheck(false);
                }
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        TextView pwDialogConfirm = rootView.findViewById(R.id.pw_dialog_confirm);
        pwDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the type of the first checked entry. With nothing checked, the tap
                // does nothing and the popup stays open.
                for (int i = 0;i<mList.size();i++){
                    if (mList.get(i).isCheck()){
                        onDialogClick.onClick(mList.get(i).getType());
                        dismiss();
                        return;
                    }
                }
            }
        });
        View pwDialogCancel = rootView.findViewById(R.id.pw_dialog_cancel);
        // Closes the popup without calling the listener, but any selection already made stays in
        // the caller's list.
        pwDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Touches on the root view close the popup and are consumed, with no callback, just like
        // cancel.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
    /**
     * Receives the getType value of the checked entry when confirm is pressed.
     */
    public interface setOnDialogClickListener{
        void onClick(String type);
    }
}
