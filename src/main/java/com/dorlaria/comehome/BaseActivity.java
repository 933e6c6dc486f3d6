package com.dorlaria.comehome;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dorlaria.comehome.utils.ActivityUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.UtilBox;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Parent of every screen: sets the page from setBaseView(), with a title bar and a back button
 * when setTitleText() is not null, keeps the screen in the activity stack, and sends the user to
 * log in again when the push socket says the account logged in elsewhere.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private RelativeLayout rlTitle;
    private ImageView btnBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtils.getInstance().addActivity(this);
        String title = setTitleText();
        if (title == null) {
            setContentView(setBaseView());
        } else {
            setContentView(R.layout.activity_base);
            rlTitle = findViewById(R.id.rl_title);
            btnBack = findViewById(R.id.btn_back);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(title);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backListener();
                }
            });
            FrameLayout content = findViewById(R.id.fl_content);
            getLayoutInflater().inflate(setBaseView(), content, true);
        }

        // MainActivity's push socket posts "logintwo" here. Every screen observes it, but only the
        // top one answers, and only while the session still stands: LiveData also hands the event
        // to a screen below when it starts again, after the top one has already ended the session.
        LiveEventBus
                .get()
                .with("updateBaseActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String msg) {
                        if (ActivityUtils.getInstance().currentActivity() == BaseActivity.this
                                && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                            UtilBox.anewLogin(mContext, msg);
                        }
                    }
                });
    }

    /**
     * 设置子Activity的View
     */
    public abstract int setBaseView();

    /**
     * 设置子Activity的标题，null 时没有标题栏
     */
    public abstract String setTitleText();

    /**
     * Title bar back button; closes the screen.
     */
    public void backListener() {
        finish();
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleBackground(int colorRes) {
        if (rlTitle != null) {
            rlTitle.setBackgroundColor(getResources().getColor(colorRes));
        }
    }

    public void setBackImg(int imgRes) {
        if (btnBack != null) {
            btnBack.setImageResource(imgRes);
        }
    }

    /**
     * Transparent status bar over the page.
     */
    public void SetTranslanteBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
