/*
 * Shows a remote page in a WebView with JavaScript enabled and exposes a bridge object named
 * "Android" that the page can use to hand back a client id. The URL and a "from" tag arrive in the
 * launching intent, and the tag selects the title. Back presses step through the page history
 * before closing the activity. On destroy the activity posts two LiveEventBus events, and the
 * second one carries whatever id the page sent, or null if it sent none.
 */
package com.dorlaria.comehome.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.Logger;

public class WebView2Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Written only by the JavaScript bridge and read in onDestroy, so it stays null unless the
     * page calls sendClientId first.
     */
    private String clientid;

    @Override
    public int setBaseView() {
        return R.layout.activity_web_view2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        Logger.d("网页地址",url);

        String from = getIntent().getStringExtra("from");
        // Any other "from" value keeps the title that setTitleText supplies.
        switch (from) {
            case "oneFragment":
                setTitle("详情");
                break;
            case "MessageListActivity":
                setTitle("客服中心");
                break;
        }
        // Installs the client and the settings before loadUrl so that the first load already uses
        // them.
        initView();
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JSInterface(),"Android");


    }

    @Override
    public void backListener() {
        //返回键推出webview
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    protected void onDestroy() {
        webView = null;
        // Both events are posted on every destroy, whether or not a client id ever arrived.
        LiveEventBus.get().with("updateMessageListActivity").post("");
        LiveEventBus.get().with("updateMessageListActivity2").post(clientid);
        super.onDestroy();
    }

    public void initView() {
        //设置 不使用系统浏览器打开链接
        webView.setWebViewClient(new WebViewClient() {
            //处理https请求
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such a page stays blank.
                handler.cancel();
            }
        });

        //设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);               //将图片调整到适合webview的大小
        // LOAD_NO_CACHE makes every visit fetch its resources from the network again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);              //设置缓存
        webSettings.setLoadWithOverviewMode(true);          // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        webSettings.setBlockNetworkImage(false);         //加载内容资源
        webSettings.setJavaScriptEnabled(true);             //支持Js脚本运行
        webSettings.setSupportZoom(true);                //是否支持缩放
    }

    class JSInterface{
        @JavascriptInterface
        public void sendClientId(String id){
            Logger.d("chuanscand",id);
            clientid = id;
        }
    }

    /**
     * 监听系统键盘的按键事件  回退键回退webview的浏览记录
     * @param event 按键事件
     * @return 返回true表示消耗了该事件。 否则会将该事件传递给Window
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back steps through page history first, once per press (on its key down); only with no
        // history left does the activity handle it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
       return super.dispatchKeyEvent(event);
    }
}
