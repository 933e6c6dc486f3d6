/*
 * The orders tab is a row of status tabs built from TITLES, each selecting one OrderListFragment
 * inside fl_order. Lists are created on first selection, then hidden and shown rather than
 * replaced, so each keeps what it has loaded. A posted "updateFourFragment" is forwarded to the
 * lists as "updateOrderListFragment".
 */
package com.dorlaria.comehome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorlaria.comehome.R;

/**
 * 订单：每种订单状态一个列表（OrderListFragment，参数type），订单状态变化时各列表重新加载
 */
public class FourFragment extends Fragment {

    private static final String[] TITLES = {"全部", "待支付", "待接单", "待服务", "服务中", "待评价", "已完成"};
    /**
     * One slot per title, null until that tab is first shown. The index is also the list's type
     * argument; for example, 待接单 at index 2 gets type "2".
     */
    private final OrderListFragment[] lists = new OrderListFragment[TITLES.length];
    private LinearLayout llTabs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        llTabs = view.findViewById(R.id.ll_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            // Tabs are added in TITLES order, so child i of llTabs is tab i, which showTab relies
            // on when colouring.
            TextView tab = (TextView) inflater.inflate(R.layout.item_day_tab, llTabs, false);
            tab.setText(TITLES[i]);
            tab.setTextSize(13);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            llTabs.addView(tab);
        }
        // The first tab, 全部, is selected when the view is created.
        showTab(0);
        // An order changed state: every list loads again from its first page.
        LiveEventBus.get().with("updateFourFragment", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LiveEventBus.get().with("updateOrderListFragment").post("");
            }
        });
        return view;
    }

    private void showTab(int index) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            ((TextView) llTabs.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.themeColor : R.color.color22));
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every existing list is hidden first, so only the selected one stays visible.
        for (OrderListFragment list : lists) {
            if (list != null) {
                transaction.hide(list);
            }
        }
        if (lists[index] == null) {
            lists[index] = new OrderListFragment();
            Bundle args = new Bundle();
            args.putString("type", String.valueOf(index));
            lists[index].setArguments(args);
            transaction.add(R.id.fl_order, lists[index]);
        } else {
            transaction.show(lists[index]);
        }
        // commitNow runs the transaction at once, so lists[index] is attached before the next tap,
        // and nothing goes on the back stack.
        transaction.commitNow();
    }
}
