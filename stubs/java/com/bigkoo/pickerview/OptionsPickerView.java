// Stand-in for PickerView 3.x OptionsPickerView (one level only): show() opens a Dialog listing the
// items' texts; tapping a row selects it, "确定" reports the selected index through
// OnOptionsSelectListener (options2/options3 are 0), "取消" or a tap outside just closes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int dividerColor = Color.LTGRAY;
        private int textSize = 18;
        private int backgroundColor = 0x66000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Labels are not shown by this stand-in, so the flag has no effect. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /** Row text size in sp. */
        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        /** Colour of the mask around the picker. */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        /** The picker is a Dialog over the whole window, so no decor view is needed. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private final List<T> items = new ArrayList<>();
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        selected = 0;
    }

    public void show() {
        show(null);
    }

    /** Opens the picker; v is handed back to onOptionsSelect on confirm. */
    public void show(final View v) {
        Context c = builder.context;
        final Dialog dialog = new Dialog(c, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(c);
        root.setBackgroundColor(builder.backgroundColor);
        root.setOnClickListener(x -> dialog.dismiss());
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(c);
        TextView cancel = button(c, "取消");
        TextView confirm = button(c, "确定");
        bar.addView(cancel);
        bar.addView(new View(c), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        panel.addView(bar);

        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item));
        }
        // A plain ListView stands in for the library's wheel views. The rows are shown as a
        // single-choice list, not as a scrolling wheel.
        ListView list = new ListView(c);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(builder.dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(builder.textSize);
                return row;
            }
        });
        if (selected < items.size()) {
            list.setItemChecked(selected, true);
        }
        // The selection changes only when a row is tapped. In the library, 确定 reports whichever
        // item sits in the wheel's centre, so scrolling alone changes it.
        list.setOnItemClickListener((parent, row, position, id) -> selected = position);
        int maxHeight = (int) (260 * c.getResources().getDisplayMetrics().density);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));

        cancel.setOnClickListener(x -> dialog.dismiss());
        confirm.setOnClickListener(x -> {
            dialog.dismiss();
            if (builder.listener != null && selected < items.size()) {
                builder.listener.onOptionsSelect(selected, 0, 0, v);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    private static TextView button(Context c, String text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTag(text);
        t.setContentDescription(text);
        t.setTextSize(16);
        t.setTextColor(0xFF057DFF);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
