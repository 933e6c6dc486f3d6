/*
 * Renders text passed in the intent's "content" extra inside a WebView through UtilBox.showInfo,
 * and sets the title from the "title" extra. No request is made here, because the caller supplies
 * the complete content.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.UtilBox;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int setBaseView() {
        return R.layout.activity_web_view;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showInfo, because webView stays null until binding.
        ButterKnife.bind(this);
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        UtilBox.showInfo(webView,content);
        setTitle(title);
    }
}
