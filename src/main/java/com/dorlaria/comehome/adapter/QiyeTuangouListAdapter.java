/*
 * Maps each field bean to a row layout by its type, then binds whatever views that layout has,
 * found by null checks on the holder. Binding also collects input: the text watcher and the
 * checkbox listeners write straight into the bean objects of the caller's list, so the answers are
 * read back from that list. Radio and image rows change nothing in the bean here. Each bind first
 * detaches or clears what the holder's previous bind left behind.
 */
package com.dorlaria.comehome.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.EnterpriseGroupActivityBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rows of a server-defined form, one layout per field type. Text rows write what is typed
 * into value; the radio row and the image row hand their tap (tv_text_dan, iv_img) to the
 * listener; the checkbox row keeps its checked option indexes in value2 as "[0, 2]".
 */
public class QiyeTuangouListAdapter extends RecyclerView.Adapter<QiyeTuangouListAdapter.ViewHolder> {
    /**
     * TYPES and LAYOUTS are parallel. A type's index in TYPES is both its view type and the index
     * of its layout, so a new type must be added at the same position in both.
     */
    private static final List<String> TYPES = Arrays.asList("text", "textarea", "image", "radio", "checkbox");
    private static final int[] LAYOUTS = {R.layout.item_qiye_text, R.layout.item_qiye_textarea,
            R.layout.item_qiye_image, R.layout.item_qiye_radio, R.layout.item_qiye_checkbox};
    private List<EnterpriseGroupActivityBean.DataBean.FormFieldBean> mList;
    private Context mContext;
    OnItemClickListener onItemClickListener;

    public QiyeTuangouListAdapter(List<EnterpriseGroupActivityBean.DataBean.FormFieldBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown or null type gives indexOf -1, which max turns into 0, so the field shows as
        // a text row. For example, checkbox gives 4 and inflates item_qiye_checkbox.
        return Math.max(0, TYPES.indexOf(mList.get(position).getType()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(LAYOUTS[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final EnterpriseGroupActivityBean.DataBean.FormFieldBean bean = mList.get(position);
        // A bean whose is_required is 1 gets a leading star on its title; any other value shows
        // the name alone.
        holder.tvName.setText(("1".equals(bean.getIs_required()) ? "*" : "") + bean.getName());
        // The listener must be set before a radio or image row is tapped, because this handler
        // calls it directly.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        if (holder.etText != null) {
            // The old watcher is removed before setText. Otherwise setting this bean's text would
            // fire it and write into the bean the holder showed before.
            if (holder.watcher != null) {
                holder.etText.removeTextChangedListener(holder.watcher);
            }
            holder.etText.setText(bean.getValue());
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // bean is the final local of this bind, so each keystroke updates the value of
                    // the field now on screen.
                    bean.setValue(s.toString());
                }
            };
            holder.etText.addTextChangedListener(holder.watcher);
        }
        if (holder.ivImg != null) {
            GlideUtil.ShowImage(mContext, bean.getValue(), holder.ivImg);
            holder.ivImg.setOnClickListener(click);
        }
        if (holder.tvTextDan != null) {
            holder.tvTextDan.setText(bean.getValue2());
            holder.tvTextDan.setOnClickListener(click);
        }
        if (holder.llCheck != null) {
            // A missing value2 is stored as [] so that the parse below, and later reads, see an
            // empty selection.
            if (bean.getValue2() == null) {
                bean.setValue2("[]");
            }
            final List<Integer> checked = new ArrayList<>();
            // value2 is parsed by stripping brackets and spaces and then splitting on commas. [0,
            // 2] becomes 0,2 and then the indexes 0 and 2, while [] leaves one empty piece that is
            // skipped. Any piece that is not a whole number makes Integer.valueOf throw.
            for (String index : bean.getValue2().replaceAll("[\\[\\] ]", "").split(",")) {
                if (!index.isEmpty()) {
                    checked.add(Integer.valueOf(index));
                }
            }
            // Boxes from the holder's previous bind are dropped before the rebuild.
            holder.llCheck.removeAllViews();
            // Options come from value split on the full-width comma; a null value gives no boxes.
            String[] options = bean.getValue() == null ? new String[0] : bean.getValue().split("，");
            for (int i = 0; i < options.length; i++) {
                // index is boxed so that checked.remove(index) removes that value. With an int it
                // would remove by list position instead.
                final Integer index = i;
                CheckBox box = new CheckBox(mContext);
                box.setText(options[i]);
                // The state is set before any listener is attached, so it does not trigger a
                // write-back.
                box.setChecked(checked.contains(index));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Removing and then re-adding keeps one copy of each index, and sorting
                        // keeps value2 in order. From [0, 2], ticking option 1 gives [0, 1, 2],
                        // and then unticking 0 gives [1, 2].
                        checked.remove(index);
                        if (isChecked) {
                            checked.add(index);
                        }
                        Collections.sort(checked);
                        // List.toString writes the indexes as [0, 1, 2], the same form the parse
                        // above reads back.
                        bean.setValue2(checked.toString());
                    }
                });
                holder.llCheck.addView(box);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One holder for every row type: each layout has the title and the views of its type only.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @Nullable
        @BindView(R.id.et_text)
        EditText etText;
        @Nullable
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @BindView(R.id.tv_text_dan)
        TextView tvTextDan;
        @Nullable
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        /**
         * The watcher attached by the last bind, kept so the next bind of this holder can detach
         * it.
         */
        TextWatcher watcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
