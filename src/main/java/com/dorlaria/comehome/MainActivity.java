/*
 * Hosts the app's five bottom tabs as fragments created on first use, and on start-up runs
 * location, an update check, push registration and a WebSocket push channel. Tab clicks and
 * "updateMainActivity" bus events go through goPage, which swaps fragments inside ll_top and
 * recolors the tab bar. The WebSocket delivers text on its own threads; onMessage hands each
 * message to the main-thread handler, which raises notifications or binds the socket client id to
 * the logged-in user, and onClose schedules reconnectSocket until onDestroy sets socketStopped.
 * Location results feed locationListener, which stores coordinates and, from the third successful
 * result, resolves the city id once and posts it to the home fragment. initData and getCityid
 * share one reply pattern: LOGIN_CODE1 is success, LOGIN_CODE2 sends the user to log in again, and
 * any other code is shown as a toast.
 */
package com.dorlaria.comehome;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.bean.MainActivityBangBean;
import com.dorlaria.comehome.bean.MainActivityBean;
import com.dorlaria.comehome.bean.MainActivityBean2;
import com.dorlaria.comehome.bean.PushMessageBean;
import com.dorlaria.comehome.bean.UpdateVersion;
import com.dorlaria.comehome.dialog.DialogDaiKaiFaHint;
import com.dorlaria.comehome.fragment.FiveFragment;
import com.dorlaria.comehome.fragment.FourFragment;
import com.dorlaria.comehome.fragment.OneFragment;
import com.dorlaria.comehome.fragment.ThreeFragment;
import com.dorlaria.comehome.fragment.TwoFragment;
import com.dorlaria.comehome.utils.ActivityUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.NotificationManagerUtils;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UpVersion;
import com.dorlaria.comehome.utils.UtilBox;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity {

    /**
     * Becomes true once getCityid has been called, so the city lookup runs at most once per
     * activity instance even though the location client keeps reporting every 10 s.
     */
    private boolean isfirst;

    /**
     * Container for every tab fragment; showFragment adds each fragment here once and afterwards
     * only toggles its visibility.
     */
    @BindView(R.id.ll_top)
    FrameLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The btnLy views are the five tab buttons handled by onViewClicked; img1 to img5 and tv1 to
     * tv5 are their icons and labels, which resetTextView and showText recolor.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.btn_ly1)
    LinearLayout btnLy1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_ly2)
    LinearLayout btnLy2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.btn_ly3)
    LinearLayout btnLy3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.btn_ly4)
    LinearLayout btnLy4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.btn_ly5)
    LinearLayout btnLy5;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Mirrors the saved "dingweimain" flag; it is false only until the first-launch location
     * dialog is answered, and every answer saves true.
     */
    private boolean dingweimain = false;

    /**
     * Count of successful location results since this activity was created; the listener skips the
     * city lookup until it reaches 3.
     */
    private long indexjishu = 0L;

    /**
     * Tab fragments are created on first display by showFragment and kept for the life of the
     * activity; null means that tab has not been shown yet. Index 0 maps to oneFragment and index
     * 4 to fiveFragment.
     */
    FiveFragment fiveFragment;

    FourFragment fourFragment;

    ThreeFragment threeFragment;

    TwoFragment twoFragment;

    OneFragment oneFragment;

    /**
     * Created once in initViewSocket; later reconnects reuse this same object through reconnect().
     */
    private WebSocketClient webSocketClient;
    /** Set in onDestroy: the push socket is closed for good and is not reconnected. */
    private volatile boolean socketStopped;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private long exitTime = 0L;

    /**
     * Running text log shared by the socket callbacks on the socket's threads and the handler on
     * the main thread; it only grows, so each Logger.d of it prints the whole accumulated history.
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * Built during construction on the main thread, so it uses the main looper; onMessage posts
     * each socket text here and onClose schedules reconnectSocket here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            sb.append("服务器返回数据：");
            sb.append(msg.obj.toString());
            sb.append("\n");
            // The same text is parsed twice, first by Gson for the notification type and then by
            // org.json for the session "type" field; a failure in one parse is caught separately
            // and does not stop the other.
            String json = msg.obj.toString();
            Logger.d("serviveer",json);
            try {
                PushMessageBean pushMessageBean = new Gson().fromJson(json, PushMessageBean.class);
                String m_type = pushMessageBean.getM_type();
                // A missing or empty m_type becomes "0", which matches no case below, so no
                // notification is shown.
                if(TextUtils.isEmpty(m_type)){
                    m_type="0";
                }
                // Only types 1, 2, 3, 5, 6, 7 and 8 raise a notification, each with its own title
                // and the message content as text; any other value is ignored.
                switch (m_type){
                    case "1":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","收到优惠券",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                    case "2":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","收到分佣",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                    case "3":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","充值",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                    case "5":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","会员升级",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                    case "6":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","会员临近到期",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                    case "7":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","会员到期",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                    case "8":
                        NotificationManagerUtils.startNotificationManager(mContext,pushMessageBean.getM_type(),"","下级增加",pushMessageBean.getContent(),R.mipmap.logo);
                        break;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            try {
                JSONObject jb = new JSONObject(msg.obj.toString());
                // getString throws JSONException when "type" is absent, so a message without it
                // ends in the catch below.
                String type = jb.getString("type");
                // A "login" message carries the socket's client_id; it is bound to the user
                // through initData only while a login token is stored.
                if ("login".equals(type)) {
                    String client_id = jb.getString("client_id");
                    Logger.d("serviveer", "运行了");
                    if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                        initData(client_id);
                    }
                }else if("logintwo".equals(type)){
                    String content =  jb.getString("content");
                    LiveEventBus
                            .get()
                            .with("updateBaseActivity")
                            .post(content);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returning true marks the message as handled.
            return true;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initShow or goPage touch btnLy2 and the tab icons.
        ButterKnife.bind(this);
        SetTranslanteBar();
        initShow();
        // Every start opens on the first tab.
        goPage(0);
        // On the first launch a non-cancelable dialog appears; every button path then saves the
        // flag as true and runs the same start sequence as the else branch, so later launches skip
        // the dialog.
        dingweimain = SharedPreferenceUtil.getBooleanData("dingweimain");
        if(!dingweimain){
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,R.style.Theme_AppCompat_Dialog);
            View view = getLayoutInflater().inflate(R.layout.shenqing_quanxian,null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();
            TextView btn_queding = view.findViewById(R.id.btn_queding);
            TextView btn_quxiao = view.findViewById(R.id.btn_quxiao);
            btn_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //定位
                    XXPermissions.with(MainActivity.this)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .request(new OnPermissionCallback() {

                                // Granted and denied run identical steps, so starting location
                                // does not depend on the permission result.
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    SharedPreferenceUtil.SaveData("dingweimain",true);
                                    dialog.dismiss();
                                    // Privacy consent is recorded before initLocation creates the
                                    // client, here and in every other start path.
                                    AMapLocationClient.updatePrivacyShow(MainActivity.this,true,true);
                                    AMapLocationClient.updatePrivacyAgree(MainActivity.this,true);
                                    initLocation();
                                    locationClient.startLocation();
                                    initVersion();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    SharedPreferenceUtil.SaveData("dingweimain",true);
                                    dialog.dismiss();
                                    AMapLocationClient.updatePrivacyShow(MainActivity.this,true,true);
                                    AMapLocationClient.updatePrivacyAgree(MainActivity.this,true);
                                    initLocation();
                                    locationClient.startLocation();
                                    initVersion();
                                }
                            });
                }
            });

            // Declining also starts location; only the permission request is skipped.
            btn_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferenceUtil.SaveData("dingweimain",true);
                    dialog.dismiss();
                    AMapLocationClient.updatePrivacyShow(MainActivity.this,true,true);
                    AMapLocationClient.updatePrivacyAgree(MainActivity.this,true);
                    initLocation();
                    locationClient.startLocation();
                    initVersion();
                }
            });

        }else {
            // Later launches go straight to the start sequence without asking.
            AMapLocationClient.updatePrivacyShow(this,true,true);
            AMapLocationClient.updatePrivacyAgree(this,true);
            initLocation();
            locationClient.startLocation();
            initVersion();
        }
        //极光推送
        JPushInterface.setDebugMode(true);
        JCoreInterface.setWakeEnable(this,false);
        JPushInterface.init(this);
        // Push is resumed only when it was stopped and a login token exists; a logged-out user
        // keeps it stopped.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                JPushInterface.resumePush(getApplicationContext());
            }
        }
        // Starts the push socket, whose messages reach the handler defined above.
        initViewSocket();

        // Lets other screens switch tabs by posting a page index from 0 to 4; the observer is tied
        // to this activity's lifecycle.
        LiveEventBus
                .get()
                .with("updateMainActivity", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer page) {
                        goPage(page);
                    }
                });

        LiveEventBus
                .get()
                .with("updateMainActivity2", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        loginApp();
                    }
                });
        // This delayed post to the activity's own key makes loginApp run about 3 s after onCreate;
        // any later post to "updateMainActivity2" runs it again.
        LiveEventBus
                .get()
                .with("updateMainActivity2")
                .postDelay("",3000);

    }

    /**
     * Runs once per install, tracked by "isFirstMessage"; it is called from initPer and onPerDen.
     */
    private void initMessage() {
        boolean isFirstMessage = SharedPreferenceUtil.getBooleanData("isFirstMessage");
        if (!isFirstMessage) {
            SharedPreferenceUtil.SaveData("isFirstMessage", true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist from API 26; on older versions the flag is still saved and nothing
            // else happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the package name.
                NotificationChannel notificationChannel = new NotificationChannel(getPackageName(), "通知消息(如约至家)", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                // The check reads the importance set on this local object, IMPORTANCE_HIGH, so the
                // channel settings screen opens and the toast asks the user to turn notifications
                // on.
                if (notificationChannel.getImportance() > NotificationManager.IMPORTANCE_NONE) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                    startActivity(intent);
                    Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Maps a tab index to both its fragment and its highlighted icon; values outside 0 to 4 change
     * nothing. For example goPage(3) shows fourFragment and highlights img4 and tv4.
     */
    private void goPage(int num) {
        switch (num) {
            case 0:
                showFragment(0);
                showText(0);
                break;
            case 1:
                showFragment(1);
                showText(1);
                break;
            case 2:
                showFragment(2);
                showText(2);
                break;
            case 3:
                showFragment(3);
                showText(3);
                break;
            case 4:
                showFragment(4);
                showText(4);
                break;
        }
    }

    /**
     * Resets all five tabs to the normal icon and color first, then applies the selected icon and
     * themeColor to one, so exactly one tab looks active.
     */
    private void showText(int num) {
        switch (num) {
            case 0:
                resetTextView();
                img1.setImageResource(R.mipmap.xx);
                tv1.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 1:
                resetTextView();
                img2.setImageResource(R.mipmap.fxx);
                tv2.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 2:
                resetTextView();
                img3.setImageResource(R.mipmap.daodianaa);
                tv3.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 3:
                resetTextView();
                img4.setImageResource(R.mipmap.ddxc);
                tv4.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 4:
                resetTextView();
                img5.setImageResource(R.mipmap.wddd);
                tv5.setTextColor(getResources().getColor(R.color.themeColor));
                break;
        }
    }

    //重置tab
    private void resetTextView() {
        // colorCB is the unselected label color; each tab has a separate normal and selected icon.
        int nomalTvColor = getResources().getColor(R.color.colorCB);
        img1.setImageResource(R.mipmap.shoueye);
        tv1.setTextColor(nomalTvColor);
        img2.setImageResource(R.mipmap.faxian);
        tv2.setTextColor(nomalTvColor);
        img3.setImageResource(R.mipmap.daodian);
        tv3.setTextColor(nomalTvColor);
        img4.setImageResource(R.mipmap.dingdan);
        tv4.setTextColor(nomalTvColor);
        img5.setImageResource(R.mipmap.wode);
        tv5.setTextColor(nomalTvColor);
    }

    /**
     * Fragments are added once and afterwards only hidden and shown, so each keeps its views and
     * state between tab switches; a fragment created in this call is not hidden, because its field
     * was still null when hideFragments ran.
     */
    private void showFragment(int index) {//显示
        //开启一个Fragment事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //先隐藏所有Fragment,防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (oneFragment != null) {
                    //如果不为空，就直接显示
                    transaction.show(oneFragment);
                } else {
                    //oneFragment为空，则创建一个并添加到界面上
                    oneFragment = new OneFragment();
                    transaction.add(R.id.ll_top, oneFragment);
                }
                break;
            case 1:
                if (twoFragment != null) {
                    transaction.show(twoFragment);
                } else {
                    twoFragment = new TwoFragment();
                    transaction.add(R.id.ll_top, twoFragment);
                }
                break;
            case 2:
                if (threeFragment != null) {
                    transaction.show(threeFragment);
                } else {
                    threeFragment = new ThreeFragment();
                    transaction.add(R.id.ll_top, threeFragment);
                }
                break;
            case 3:
                if (fourFragment != null) {
                    transaction.show(fourFragment);
                } else {
                    fourFragment = new FourFragment();
                    transaction.add(R.id.ll_top, fourFragment);
                }
                break;
            case 4:
                if (fiveFragment != null) {
                    transaction.show(fiveFragment);
                } else {
                    fiveFragment = new FiveFragment();
                    transaction.add(R.id.ll_top, fiveFragment);
                }
                break;
        }
        // 事务提交
        transaction.commit();
    }

    /**
     * Null fields are skipped, so only fragments already created are hidden.
     */
    public void hideFragments(FragmentTransaction transaction) {//隐藏
        //隐藏所有Fragment
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
        if (fiveFragment != null) {
            transaction.hide(fiveFragment);
        }

    }

    /**
     * Tab clicks map to page indexes; btnLy3 never switches pages.
     */
    @OnClick({R.id.btn_ly1, R.id.btn_ly2, R.id.btn_ly3, R.id.btn_ly4, R.id.btn_ly5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ly1:
                goPage(0);
                break;
            case R.id.btn_ly2:
                goPage(1);
                break;
            case R.id.btn_ly3:
                // Only shows a not-yet-available hint dialog whose click handler does nothing.
                new DialogDaiKaiFaHint(mContext, "暂无开通 敬请期待",  new DialogDaiKaiFaHint.setOnDialogClickListener(){
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.btn_ly4:
                // Without a stored token the user is sent to log in and the current tab stays
                // selected; the same rule guards tab 5.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }
                goPage(3);
                break;
            case R.id.btn_ly5:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }
                goPage(4);
                break;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so that socket callbacks arriving during shutdown, and the onClose
        // triggered by close() below, do not schedule a reconnect.
        socketStopped = true;
        // Drops queued socket messages and any pending reconnectSocket run.
        handler.removeCallbacksAndMessages(null);
        // locationClient is still null if the first-launch dialog was never answered, so the null
        // check guards that case.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. Trace: a press at t=10000 shows the toast and
            // stores 10000; a press at t=11500 differs by 1500 and exits; a press at t=12500
            // instead would differ by 2500, toast again and restart the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Finishes every tracked activity and then ends the process.
                ActivityUtils.getInstance().finishAllActivity();
                System.exit(0);
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called through the dispatcher when both location permissions are granted; runs the start
     * sequence and then the notification prompt.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void initPer() {
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        initLocation();
        locationClient.startLocation();
        initVersion();
        initMessage();
    }

    /**
     * On denial only the notification prompt runs; location is not started from this path.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onPerDen() {
        initMessage();
    }

    /**
     * Rationale dialog: proceed() lets the dispatcher issue the system request, and cancel()
     * abandons it.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showper(PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage("使用此功能需要您的定位和读写SD卡权限来为您提供服务，务必请您同意授权，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required for the PermissionsDispatcher callbacks above to fire.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The address comes from the "comehome.pushUrl" system property, with a fixed default.
     * Callbacks run on the library's threads, so besides appending to sb they only post work to
     * handler.
     */
    private void initViewSocket() {
        URI uri = URI.create(System.getProperty("comehome.pushUrl", "ws://push.example/ws"));
        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // A connection that opens after onDestroy is closed at once; since socketStopped
                // is set, the resulting onClose does not schedule another attempt.
                if (socketStopped) {
                    // reconnected while the screen was being destroyed
                    close();
                    return;
                }
                sb.append("onOpen at time：");
                sb.append(new Date());
                sb.append("服务器状态：");
                sb.append(handshakedata.getHttpStatusMessage());
                sb.append("\n");
                Logger.d("serviveer", sb.toString());
            }

            @Override
            public void onMessage(String message) {
                // Each text frame is wrapped in a Message and processed on the main thread by
                // handler, in arrival order.
                if (socketStopped) {
                    return;
                }
                Message msg = Message.obtain();
                msg.obj = message;
                handler.sendMessage(msg);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                sb.append("onClose at time：");
                sb.append(new Date());
                sb.append("\n");
                sb.append("onClose info:");
                sb.append(code);
                sb.append(reason);
                sb.append(remote);
                sb.append("\n");
                Logger.d("serviveer", sb.toString());
                // While the screen is alive every close, remote or local, schedules
                // reconnectSocket 3 s later on the main thread.
                if (!socketStopped) {
                    handler.postDelayed(reconnectSocket, 3000);
                }
            }

            @Override
            public void onError(Exception ex) {
                // a failed or broken connection also ends in onClose, which reconnects
                sb.append("onError at time：");
                sb.append(new Date());
                sb.append("\n");
                sb.append(ex);
                sb.append("\n");
                Logger.d("serviveer", sb.toString());
            }
        };
        // connect() returns at once; the handshake completes on the library's own thread.
        webSocketClient.connect();
    }

    /**
     * A used WebSocketClient can't connect() again: reconnect() it. reconnect() waits for the old
     * connection's threads and may not run on them, so it runs on a thread of its own.
     */
    private final Runnable reconnectSocket = new Runnable() {
        @Override
        public void run() {
            // Checked again when the delay ends, in case the screen was destroyed during the wait.
            if (!socketStopped) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // If this attempt fails, its onClose schedules the next one, giving a
                        // retry every 3 s while the screen lives.
                        webSocketClient.reconnect();
                    }
                }, "push-reconnect").start();
            }
        }
    };

    /**
     * Binds the socket client id to the stored user id and token on the chatbind endpoint; the
     * handler calls this for each "login" message while logged in.
     */
    private void initData(String cid) {

        Map<String, String> chatbindmap = new HashMap<>();
        chatbindmap.put("client_id", cid);
        chatbindmap.put("type", "1");
        chatbindmap.put("user_id", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        chatbindmap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", chatbindmap.toString());

        OkgoUtils.postRequest(MyUrl.chatbind, null,null,chatbindmap,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("注册消息",response.body());
                MainActivityBangBean mainActivityBangBean =  new Gson().fromJson(response.body(),MainActivityBangBean.class);
                // LOGIN_CODE1 needs no action; LOGIN_CODE2 forces a new login with the server's
                // message, and any other code shows that message.
                if(Contans.LOGIN_CODE1 == mainActivityBangBean.getCode()){

                }else if(Contans.LOGIN_CODE2 == mainActivityBangBean.getCode()){
                    UtilBox.anewLogin(mContext,mainActivityBangBean.getMsg());
                }else {
                    ToastUtils.showToast(mainActivityBangBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures show the generic errintent string.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Resolves a place name to the server's city id; on success both are saved to preferences and
     * posted to "updateOneFragment" 200 ms later as a CityBean.
     */
    private void getCityid(final String city_name){
        Map<String, String> map = new HashMap<>();
        map.put("city_name", city_name);
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.getCityid,null,null,map,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("根据城市名得到城市id",response.body());
                MainActivityBean2 cityIdBean = new Gson().fromJson(response.body(),MainActivityBean2.class);
                if(Contans.LOGIN_CODE1 == cityIdBean.getCode()){
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CITY,city_name);
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CITYID,cityIdBean.getData().getCity_id());
                    CityBean cityBean = new CityBean();
                    cityBean.setCity(city_name);
                    cityBean.setCityId(cityIdBean.getData().getCity_id());
                    LiveEventBus
                            .get()
                            .with("updateOneFragment")
                            .postDelay(cityBean,200);
                }else if(Contans.LOGIN_CODE2 == cityIdBean.getCode()){
                    UtilBox.anewLogin(mContext,cityIdBean.getMsg());
                }else {
                    ToastUtils.showToast(cityIdBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }

    /*高德定位*/
    private void initLocation() {
        //初始化client
        try {
            // If creation throws, the exception is only printed and locationClient keeps its
            // previous value.
            locationClient = new AMapLocationClient(mContext);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for continuous high-accuracy results every 10000 ms with a reverse-geocoded address and
     * no cached results; the address fields are what the listener's city lookup reads.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(10000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(false);
        //可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * Each successful result saves latitude and longitude as strings; the city lookup waits for
     * the third success and then runs once.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result is only logged; the StringBuffer built below is a local log buffer
            // that hides the shared field sb.
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Counts only successes; failed results do not advance it.
                    indexjishu++;
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");

                    // Coordinates are saved on every success, including the first two that are
                    // otherwise skipped.
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_LATITUDE, loc.getLatitude() + "");//维度
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_LONGITUDE, loc.getLongitude() + "");//经度

                    // Trace: the first success gives 1 and returns, the second gives 2 and
                    // returns, the third gives 3 and goes on; at the 10 s interval that is about
                    // 20 s after the first result at the earliest. These early returns also skip
                    // the quality report and the log below.
                    if(indexjishu<3){
                        return;
                    }

                    // An empty city leaves isfirst false, so a later result can still trigger the
                    // lookup.
                    if (!TextUtils.isEmpty(loc.getCity())) {
                        if (!isfirst) {
                            isfirst = true;
                            // When the city field holds the province name "海南省", the district name
                            // is sent instead.
                            if ("海南省".equals(loc.getCity())) {
                                getCityid(loc.getDistrict());
                            }else {
                                getCityid(loc.getCity());
                            }

                        }
                    }
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }

                // Reached for failed results and for successes from the third on.
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");

                //解析定位结果，
                String result = sb.toString();
                Logger.d("定位", result);
            } else {
                Logger.d("定位", "定位失败，loc is null");
            }
        }
    };

    //更新版本检测
    private void initVersion() {
        // Sends the installed version code and token; when the reply succeeds and is_update is 1,
        // UpVersion shows a dialog with the download link, notes and enforce value.
        Map<String, String> map = new HashMap<>();
        map.put("version", UtilBox.getVersionCode(mContext));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.checkUpdate, MainActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("版本检测", response.body());
                UpdateVersion updateVersion = new Gson().fromJson(response.body(), UpdateVersion.class);
                // Any non-success reply only shows the server's message.
                if (Contans.LOGIN_CODE1 == updateVersion.getCode()) {
                    String downloadurl = updateVersion.getData().getDownloadurl();
                    String content = updateVersion.getData().getContent();
                    int enforce = updateVersion.getData().getEnforce();
                    if (1 == updateVersion.getData().getIs_update()) {
                        new UpVersion(MainActivity.this, downloadurl, content, enforce).openDailog();
                    }
                } else {
                    ToastUtils.showToast(updateVersion.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //极光推送
    private void loginApp() {
        // Registers the JPush registration id with the server under the stored token; the reply is
        // only logged and failures are silent.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("regid", JPushInterface.getRegistrationID(this));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.addRegid, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("极光绑定", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initShow() {
        // Sends an empty JSON body; the server's isShow value decides whether tab 2 appears.
        HashMap<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());

        OkgoUtils.upJson(MyUrl.isShow, map, new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                MainActivityBean showBean = new Gson().fromJson(response.body(), MainActivityBean.class);
                // On failure or a non-success code btnLy2 keeps its layout visibility.
                if (Contans.LOGIN_CODE1 == showBean.getCode()) {
                    // The value is saved first and then read back from preferences, so visibility
                    // follows what was stored: "1" shows btnLy2 and anything else hides it.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW, showBean.getData().getIsShow());
                    if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                        btnLy2.setVisibility(View.VISIBLE);
                    } else {
                        btnLy2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


    }

}
