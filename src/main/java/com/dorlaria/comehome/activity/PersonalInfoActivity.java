/*
 * Shows the signed-in user's profile and lets the user change the avatar, name, WeChat ID, sex and
 * age, one field per server request. On creation it binds the views and posts the stored login
 * token to the profile endpoint, then fills the rows from the reply. Tapping a text row opens an
 * input dialog, and that dialog's callback passes a type code and the entered text to comitDate.
 * Tapping the avatar opens the image picker. The picker's result goes through onActivityResult and
 * upFile, and only then reaches comitDate with type "1". Each successful edit updates its own row
 * locally and posts on the "updateFiveFragment" channel.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.FiveFragmentBean;
import com.dorlaria.comehome.bean.PicUpLoadBean;
import com.dorlaria.comehome.dialog.DialogPersonInfoHint;
import com.dorlaria.comehome.dialog.DialogPersonInfoHint2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideEngine;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.btn_head)
    ImageView btnHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_xingming)
    LinearLayout btnXingming;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.btn_xingbie)
    LinearLayout btnXingbie;
    @BindView(R.id.tv_addre)
    TextView tvAddre;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    /**
     * avatar holds the uploaded image URL set in upFile; comitDate reads this field, not its str
     * argument, when it sends type "1".
     */
    private String avatar,username,wechat,age;
    @Override
    public int setBaseView() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initDate, because its response handler writes straight to the
        // bound TextViews and ImageView.
        ButterKnife.bind(this);
        initDate();
    }

    /**
     * Every text row follows the same pattern: a dialog collects a string, and its callback calls
     * comitDate with that row's type code, so nothing is sent until the dialog invokes onClick.
     */
    @OnClick({R.id.btn_address, R.id.btn_xingming, R.id.btn_weixin, R.id.btn_xingbie,R.id.btn_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_head:
                // Single-image gallery pick with free-form cropping and compression; the result
                // comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST, where the
                // upload starts.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_address:
                // The age row uses the second dialog class; its text is sent as type "5" and shown
                // in tvAddre.
                new DialogPersonInfoHint2(mContext, "年龄", new DialogPersonInfoHint2.setOnDialogClickListener() {
                    @Override
                    public void onClick(String str) {
                        comitDate("5",str);
                    }
                });
                break;
            case R.id.btn_xingming:
                new DialogPersonInfoHint(mContext, "姓名", new DialogPersonInfoHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String str) {
                        comitDate("2",str);
                    }
                });
                break;
            case R.id.btn_weixin:
                new DialogPersonInfoHint(mContext, "微信号", new DialogPersonInfoHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String str) {
                        comitDate("3",str);

                    }
                });
                break;
            case R.id.btn_xingbie:
                // The dialog's string is passed on unchanged; comitDate turns it into the numeric
                // code the server expects.
                new DialogPersonInfoHint(mContext, "性别", new DialogPersonInfoHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String str) {
                     comitDate("4",str);

                    }
                });
                break;
        }
    }
    /**
     * Posts only the stored token; on a reply whose code equals Contans.LOGIN_CODE1 it fills the
     * avatar, name, WeChat, sex and age rows, and on any other code it shows the server's msg.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map",map.toString());
        OkgoUtils.postRequest(MyUrl.personalData, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取个人资料", response.body());
                FiveFragmentBean bean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    GlideUtil.ShowCircleImg(mContext,bean.getData().getAvatar(),btnHead);
                    tvName.setText(bean.getData().getUsername());
                    tvWx.setText(bean.getData().getWechat());
                    // "1" 男, "2" 女; a sex never set ("") shows nothing, not 女.
                    tvXingbie.setText("1".equals(bean.getData().getSex())?"男":"2".equals(bean.getData().getSex())?"女":"");
                    // tvAddre holds the age, matching the age dialog and type "5".
                    tvAddre.setText(bean.getData().getAge());

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network failure a generic error string is shown and the rows are left as they
                // were.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, such as a cancelled pick, is ignored and the
        // avatar stays unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first item is read, which matches maxSelectNum(1) in the picker setup.
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                if (select.get(0).isCompressed()) {
                    upFile(select.get(0).getCompressPath());
                } else {
                    if (select.get(0).isCut()) {
                        upFile(select.get(0).getCutPath());
                    } else {
                        // Above P means Android 10 and later, where getAndroidQToPath is used;
                        // older versions upload getPath directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            upFile(select.get(0).getAndroidQToPath());
                        } else {
                            upFile(select.get(0).getPath());
                        }
                    }
                }


            }
        }
    }

    /**
     * Sends the file under the key "file" and shows a progress dialog, which both the success and
     * the error path dismiss. On a success code it stores the returned full URL in avatar, shows
     * it at once, then calls comitDate("1", avatar) so the profile points at the new image.
     */
    private void upFile(String path) {
        UtilBox.showDialog(mContext,"");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                // Only this parse is guarded: a reply that is not valid JSON for PicUpLoadBean
                // shows an upload-failed toast instead of throwing.
                try {
                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    if (Contans.LOGIN_CODE1 == bean.getCode()) {
                        avatar = bean.getData().getFullurl();
                        GlideUtil.ShowCircleImg(mContext,avatar,btnHead);
                        comitDate("1",avatar);
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上传失败");

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
    /**
     * Sends one field change: the token, the type code and exactly one field chosen by type ("1"
     * avatar, "2" username, "3" wechat, "4" sex, "5" age). Any other type sends only the token and
     * type.
     */
    private void comitDate(String type, String str){
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", type);
        switch (type){
            case "1":
                // Reads the avatar field, so upFile must set it before calling with "1".
                map.put("avatar", avatar);
                break;
            case "2":
                map.put("username", str);
                break;
            case "3":
                map.put("wechat", str);
                break;
            case "4":
                // Any text other than 男 is sent as "2"; for example, 女 becomes sex=2, while the
                // row later shows the text 女 itself.
                map.put("sex", "男".equals(str)?"1":"2");
                break;
            case "5":
                map.put("age", str);
                break;
        }
        Logger.d("map",map.toString());
        OkgoUtils.postRequest(MyUrl.modifyUserinfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取个人资料", response.body());
                FiveFragmentBean bean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // After every successful change, an empty payload is posted to any observer of
                    // "updateFiveFragment", before the local row is updated.
                    LiveEventBus.get()
                            .with("updateFiveFragment")
                            .post("");
                    // Type "1" has no case here because upFile already displayed the new avatar
                    // before sending this request.
                    switch (type){
                        case "2":
                            tvName.setText(str);
                            break;
                        case "3":
                            tvWx.setText(str);
                            break;
                        case "4":
                            // Shows the chosen label, not the numeric code sent to the server.
                            tvXingbie.setText(str);
                            break;
                        case "5":
                            tvAddre.setText(str);
                            break;
                    }
                } else {
                    // A rejected change leaves the text row unchanged; for type "1" the avatar
                    // image set in upFile stays shown.
                    ToastUtils.showToast(bean.getMsg());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
