/*
 * The 我的 tab shows the signed-in user's profile and counters and routes its entry views to other
 * screens. Every entry id shares this fragment as click listener, and onClick switches on the id.
 * Data comes from one personalData request, sent whenever the tab becomes visible or
 * "updateFiveFragment" is posted, and only when a token is stored. Logout goes through a confirm
 * dialog, then a server call, then clearing the stored token and user id whatever the server
 * answers.
 */
package com.dorlaria.comehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.activity.AddressManagementListActivity;
import com.dorlaria.comehome.activity.EnterpriseGroupActivity;
import com.dorlaria.comehome.activity.InviteFriendsActivity;
import com.dorlaria.comehome.activity.JifenDesListActivity;
import com.dorlaria.comehome.activity.MyGuanZhuActivity;
import com.dorlaria.comehome.activity.MyPingJiaListActivity;
import com.dorlaria.comehome.activity.MyRefundListActivity;
import com.dorlaria.comehome.activity.MyWalletActivity;
import com.dorlaria.comehome.activity.PersonalInfoActivity;
import com.dorlaria.comehome.activity.SettledJiShiActivity;
import com.dorlaria.comehome.activity.SettledShopActivity;
import com.dorlaria.comehome.activity.VipCenterActivity;
import com.dorlaria.comehome.activity.XieYiActivity;
import com.dorlaria.comehome.bean.FiveFragmentBean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.dialog.DialogHint;
import com.dorlaria.comehome.dialog.DialogRuzhuHint;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的：头像、昵称和余额、积分、优惠券、关注数；个人资料、会员中心、钱包、积分、邀请、关注、地址、评价、退款、企业团购、入驻和退出登录的入口。
 * 显示时、以及资料改动后（"updateFiveFragment"）重新加载
 */
public class FiveFragment extends Fragment implements View.OnClickListener {

    /**
     * Every id here gets a click listener in onCreateView. A missing id gives a null view and
     * setOnClickListener throws; an id with no case in onClick is silently ignored.
     */
    private static final int[] ENTRIES = {R.id.ll_user, R.id.btn_huiyuan, R.id.btn_qianbao, R.id.btn_jifen,
            R.id.btn_yaoqinghaoyou, R.id.btn_wodeguanzhu, R.id.btn_dizhi, R.id.btn_pingjia, R.id.btn_tuikuan, R.id.btn_qiye,
            R.id.btn_ruzhu, R.id.btn_liucheng, R.id.btn_tuichu};
    private ImageView ivHead;
    /**
     * Bound once per onCreateView and filled by initDate's response.
     */
    private TextView tvName, tvPhone, tvInfo, tvVip, tvMoney, tvJifen, tvYouhuiquan, tvGuanzhu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_five, container, false);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvInfo = view.findViewById(R.id.tv_info);
        tvVip = view.findViewById(R.id.tv_vip);
        tvMoney = view.findViewById(R.id.tv_money);
        tvJifen = view.findViewById(R.id.tv_jifen);
        tvYouhuiquan = view.findViewById(R.id.tv_youhuiquan);
        tvGuanzhu = view.findViewById(R.id.tv_guanzhu);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // PersonalInfoActivity posts this after each change of the profile.
        LiveEventBus.get().with("updateFiveFragment", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tabs are switched by hiding fragments, and a hidden fragment still gets onResume. This
        // check skips loading for an invisible tab, while onHiddenChanged covers the tab becoming
        // visible.
        if (!isHidden()) {
            initDate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initDate();
        }
    }

    /**
     * Read from preferences on each call, so a token cleared by loggedOut is seen by the next
     * request.
     */
    private static String token() {
        return SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN);
    }

    private void initDate() {
        // With no token nothing is requested, so the views are left as they are.
        if (TextUtils.isEmpty(token())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token());
        OkgoUtils.postRequest(MyUrl.personalData, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的", response.body());
                FiveFragmentBean bean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                // The response can arrive after the fragment has left its activity; with no
                // activity nothing is drawn.
                if (tvName == null || getActivity() == null) {
                    return;
                }
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    FiveFragmentBean.DataBean data = bean.getData();
                    GlideUtil.ShowCircleImg(getActivity(), data.getAvatar(), ivHead);
                    tvName.setText(data.getUsername());
                    tvPhone.setText(data.getMobile());
                    // 性别、年龄、微信号，未填的不显示
                    List<String> info = new ArrayList<>();
                    // Sex "1" shows 男, "2" shows 女, and any other value is left out.
                    if ("1".equals(data.getSex()) || "2".equals(data.getSex())) {
                        info.add("1".equals(data.getSex()) ? "男" : "女");
                    }
                    if (!TextUtils.isEmpty(data.getAge())) {
                        info.add(data.getAge() + "岁");
                    }
                    if (!TextUtils.isEmpty(data.getWechat())) {
                        info.add("微信：" + data.getWechat());
                    }
                    // Items are joined by two spaces. For example, sex "1", age "25" and an empty
                    // wechat give "男  25岁", and nothing filled gives an empty line.
                    tvInfo.setText(TextUtils.join("  ", info));
                    tvVip.setText(data.getGrade_name());
                    tvMoney.setText(data.getMoney());
                    tvJifen.setText(data.getScore());
                    tvYouhuiquan.setText(data.getCoupon_num());
                    tvGuanzhu.setText(data.getCollect_num());
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(getActivity(), bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any transport error shows the shared network-error string.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void open(Class<?> cls) {
        // Starts cls from the hosting activity with no extras.
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user:
                open(PersonalInfoActivity.class);
                break;
            case R.id.btn_huiyuan:
                open(VipCenterActivity.class);
                break;
            case R.id.btn_qianbao:
                open(MyWalletActivity.class);
                break;
            case R.id.btn_jifen:
                open(JifenDesListActivity.class);
                break;
            case R.id.btn_yaoqinghaoyou:
                open(InviteFriendsActivity.class);
                break;
            case R.id.btn_wodeguanzhu:
                open(MyGuanZhuActivity.class);
                break;
            case R.id.btn_dizhi:
                open(AddressManagementListActivity.class);
                break;
            case R.id.btn_pingjia:
                open(MyPingJiaListActivity.class);
                break;
            case R.id.btn_tuikuan:
                open(MyRefundListActivity.class);
                break;
            case R.id.btn_qiye:
                open(EnterpriseGroupActivity.class);
                break;
            case R.id.btn_ruzhu:
                // The dialog's confirm button (商家入驻) opens SettledShopActivity; any other view it
                // reports, such as 技师入驻, opens SettledJiShiActivity.
                new DialogRuzhuHint(getActivity(), new DialogRuzhuHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        open(view.getId() == R.id.pw_dialog_confirm ? SettledShopActivity.class : SettledJiShiActivity.class);
                    }
                });
                break;
            case R.id.btn_liucheng:
                // 入驻的操作流程（MyUrl.oprationProcess，"申请入驻"）
                startActivity(new Intent(getActivity(), XieYiActivity.class).putExtra("type", "4"));
                break;
            case R.id.btn_tuichu:
                // logout runs only from the dialog's listener, not on the first tap of the entry.
                new DialogHint(getActivity(), "退出登录", "确定退出登录吗？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Tells the server, then drops the stored session (as UtilBox.anewLogin does) and shows the home
     * tab; the session goes even when the server can't be reached.
     */
    private void logout() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token());
        // The current token goes with the request before loggedOut clears it.
        OkgoUtils.postRequest(MyUrl.baselogout, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("退出登录", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                // A success code shows the server's message; any other code falls back to the
                // fixed text. The session is cleared in both cases.
                loggedOut(Contans.LOGIN_CODE1 == bean.getCode() ? bean.getMsg() : "已退出登录");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also clears the session locally.
                loggedOut("已退出登录");
            }
        });
    }

    private void loggedOut(String msg) {
        // initDate here and needLogin in OneFragment test the token with TextUtils.isEmpty, so an
        // empty string reads as logged out.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
        ToastUtils.showToast(msg);
        LiveEventBus.get().with("updateMainActivity").post(0);
    }
}
