/*
 * Collects a shop's application to join the platform and posts it to the server. onCreate binds
 * the views, loads the open cities into a selectable grid, fills the two yes/no picker lists and
 * subscribes to sticky LiveEventBus results for city choice and real-name verification. Image taps
 * record a slot in photoType and open PictureSelector; onActivityResult picks a file path and
 * upFile uploads it, storing the returned URL in the field that matches the slot. The submit tap
 * reads the inputs, checks them in a fixed order and stops at the first gap, then updateINFO posts
 * everything gathered in the string fields and closes the screen on a success code.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.dorlaria.comehome.adapter.ChoiceWorkCityAdapter;
import com.dorlaria.comehome.bean.CardBean;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.bean.PicUpLoadBean;
import com.dorlaria.comehome.bean.RenZhengBean;
import com.dorlaria.comehome.bean.SettledJiShiActivityBean;
import com.dorlaria.comehome.bean.SettledJiShiActivityBean2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideEngine;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.StatusBarCompat;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>商家入驻页面</p>
 */
public class SettledShopActivity extends BaseActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null before that call, so
     * no code that touches them may run earlier.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.btn_city)
    LinearLayout btnCity;
    @BindView(R.id.btn_renzheng)
    LinearLayout btnRenzheng;
    @BindView(R.id.btn_iv_shenfenzheng_zheng)
    RoundImageView btnIvShenfenzhengZheng;
    @BindView(R.id.btn_iv_shenfenzheng_fan)
    RoundImageView btnIvShenfenzhengFan;
    @BindView(R.id.btn_iv_zigezheng)
    RoundImageView btnIvZigezheng;
    @BindView(R.id.btn_shifouchongshiguo)
    LinearLayout btnShifouchongshiguo;
    @BindView(R.id.btn_tuandui_jingyan)
    LinearLayout btnTuanduiJingyan;
    @BindView(R.id.recycleView_address)
    NoScrollRecycleView recycleViewAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_shifoucongshiguo)
    TextView tvShifoucongshiguo;
    @BindView(R.id.tv_tuanduijingyan)
    TextView tvTuanduijingyan;

    /**
     * mList is the same list instance handed to mAdapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced. Each item's check flag marks the one selected
     * city.
     */
    private List<SettledJiShiActivityBean.DataBean> mList = new ArrayList<>();
    private ChoiceWorkCityAdapter mAdapter;

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * cardCode and cardName are filled only by the verification event. They are also sent back to
     * the verification screen, which receives null on the first visit.
     */
    private String cardCode; // 身份证
    private String cardName; // 姓名

    /**
     * open_city_ids has two writers, a tap in the city grid and the city event from the chooser
     * screen, and whichever fires last decides the value that is submitted.
     */
    private String open_city_ids; // 开通城市id
    private String shop_name; // 商家姓名
    /**
     * teams_num is read from the etAddress input on submit.
     */
    private String teams_num; // 技师团队数量
    private String mobile; // 手机号
    private String email; // 邮箱
    private String remark; // 备注


    /**
     * These three image fields hold the URLs returned by the upload, not local paths, and stay
     * null until that slot's upload succeeds.
     */
    private String legal_person_id_card_image_people; // 法人身份证正面照
    private String legal_person_id_card_image_guohui; // 法人身份证国徽面照
    private String lisence; // 资格证照片
    /**
     * Both flags hold the picked CardBean id as a string, "1" or "0", and stay null until a picker
     * choice is made, which the submit checks reject.
     */
    private String is_have_team_management; // 是否有过团队管理经验

    private String is_worked_massage; // 是否从事过按摩推拿行业

    /**
     * photoType is "1" for the ID front, "2" for the ID back and "3" for the qualification image;
     * it is empty until an image button is tapped.
     */
    private String photoType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        // initViews must run before initDate because the city request's callback calls
        // mAdapter.notifyDataSetChanged.
        initViews();
        initDate();
        // initData only fills the picker lists, which are read when a picker is opened, so its
        // place after the request does no harm.
        initData();

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 50, for example typing "hello" shows "5/50".
                tvRemarkNum.setText(editable.toString().length() + "/50");
            }
        });

        // observeSticky also delivers the last value posted before this observer was registered,
        // so a city chosen on the chooser screen reaches this screen when it is active again.
        LiveEventBus.get().with("updateSettledJiShiActivity", CityBean.class).observeSticky(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean cityBean) {
                tvCity.setText(cityBean.getCity());
                open_city_ids = cityBean.getCityId();
            }
        });

        // Verification has its own key, apart from the city's, and marks the screen as verified
        // once a name and ID arrive.
        LiveEventBus.get().with("updateSettledJiShiActivity2", RenZhengBean.class).observeSticky(this, new Observer<RenZhengBean>() {
            @Override
            public void onChanged(RenZhengBean bean) {
                cardName = bean.getName();
                cardCode = bean.getCardID();
                tvRenzheng.setText("已认证");
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_city, R.id.btn_renzheng, R.id.btn_comit, R.id.btn_iv_shenfenzheng_zheng,
            R.id.btn_iv_shenfenzheng_fan, R.id.btn_iv_zigezheng,
            R.id.btn_shifouchongshiguo, R.id.btn_tuandui_jingyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_city:
                startActivity(new Intent(mContext, ChoiceCityActivity2.class));
                break;
            case R.id.btn_renzheng:
                // Passes the current verification values so that screen can show them; both are
                // null until a verification event has arrived.
                startActivity(new Intent(mContext, RealNameAuthenticationActivity2.class)
                        .putExtra("code", cardCode).putExtra("name", cardName));
                break;
            case R.id.btn_comit:

                // All inputs are copied into the fields before any check runs, so the fields hold
                // the latest text even when a check stops the submit.
                shop_name = etShopName.getText().toString();
                mobile = etPhone.getText().toString();
                email = etEmail.getText().toString();
                teams_num = etAddress.getText().toString();
                remark = etRemark.getText().toString();

                // The checks run top to bottom and each one returns after its toast, so only the
                // first missing item is reported; with no city and no verification, only the city
                // message shows.
                if (TextUtils.isEmpty(open_city_ids)) {
                    ToastUtils.showToast("请选择入驻城市");
                    return;
                }

                // Verification counts as done when cardName is non-empty.
                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.showToast("请实名认证");
                    return;
                }

                if (TextUtils.isEmpty(shop_name)) {
                    ToastUtils.showToast("请填写商家姓名");
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请填写手机号");
                    return;
                }

                // Only the length is checked: a 10-digit entry stops here, an 11-character one
                // moves on to the email check.
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请填写正确手机号");
                    return;
                }

                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showToast("请填写邮箱");
                    return;
                }

                if (TextUtils.isEmpty(teams_num)) {
                    ToastUtils.showToast("请填写技师团队数量");
                    return;
                }


                // These two values come from the option pickers, not from text inputs.
                if (TextUtils.isEmpty(is_have_team_management)) {
                    ToastUtils.showToast("请选择是否有过团队管理经验");
                    return;
                }

                if (TextUtils.isEmpty(is_worked_massage)) {
                    ToastUtils.showToast("请选择是否从事过按摩推拿行业");
                    return;
                }

                if (TextUtils.isEmpty(legal_person_id_card_image_people)) {
                    ToastUtils.showToast("请选择身份证正面照");
                    return;
                }

                if (TextUtils.isEmpty(legal_person_id_card_image_guohui)) {
                    ToastUtils.showToast("请选择身份证反面照");
                    return;
                }

                // Runs only after every check above has passed.
                updateINFO();
                break;
            case R.id.btn_iv_shenfenzheng_zheng:
                // All three image buttons share request code PictureConfig.CHOOSE_REQUEST, so
                // photoType is the only record of which slot a picked image belongs to.
                photoType = "1";
                // Opens the gallery for one image with cropping and compression on; the result
                // comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .enableCrop(true)// 是否裁剪 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .compress(true)// 是否压缩 true or false
                        .loadImageEngine(GlideEngine.createGlideEngine())// 选择图片回显
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.btn_iv_shenfenzheng_fan:
                photoType = "2";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .enableCrop(true)// 是否裁剪 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .compress(true)// 是否压缩 true or false
                        .loadImageEngine(GlideEngine.createGlideEngine())// 选择图片回显
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.btn_iv_zigezheng:
                photoType = "3";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .enableCrop(true)// 是否裁剪 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .compress(true)// 是否压缩 true or false
                        .loadImageEngine(GlideEngine.createGlideEngine())// 选择图片回显
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.btn_shifouchongshiguo:
                // Closes the soft keyboard before the picker is shown.
                UtilBox.hideKeyboard(this);
                // initOptionPicker builds a new pvOptions bound to this list and this TextView, so
                // it must run before show; the TextView's id later decides which flag the choice
                // writes.
                initOptionPicker(mListAnMO, tvShifoucongshiguo);
                pvOptions.show();
                break;
            case R.id.btn_tuandui_jingyan:
                UtilBox.hideKeyboard(this);
                initOptionPicker(mListTuan, tvTuanduijingyan);
                pvOptions.show();
                break;
        }
    }

    private void initViews() {

        // Lays the open cities out three per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mAdapter = new ChoiceWorkCityAdapter(mContext, mList);

        recycleViewAddress.setLayoutManager(manager);
        recycleViewAddress.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps a single selection: every item is cleared, then the tapped one is set.
                // Tapping position 2 after position 0 leaves only position 2 checked, and
                // open_city_ids becomes that city's id.
                for (SettledJiShiActivityBean.DataBean dataBean : mList) {
                    dataBean.setCheck(false);
                }
                mList.get(position).setCheck(true);
                open_city_ids = mList.get(position).getCity_id();
                // A full refresh is used because two rows change, the old choice and the new one.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * pvOptions is replaced on each picker tap and is null until the first one.
     */
    private OptionsPickerView pvOptions;

    /**
     * 条件选择器
     */
    private void initOptionPicker(final List<CardBean> cardItem, final TextView view) {
        // options1 is the index into cardItem; the label goes to the TextView and the id to a
        // flag. Picking "否" at index 1 gives id 0, stored as "0".
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String label = cardItem.get(options1).getPickerViewText();

                // The target TextView's id chooses the flag to set; for any other id only the
                // label changes.
                switch (view.getId()) {
                    case R.id.tv_shifoucongshiguo:
                        is_worked_massage = "" + cardItem.get(options1).getId();
                        break;
                    case R.id.tv_tuanduijingyan:
                        is_have_team_management = "" + cardItem.get(options1).getId();
                        break;
                }

                view.setText(label);
            }
        }).isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // A single-level list, so only options1 is used by the callback.
        pvOptions.setPicker(cardItem);
    }

    /**
     * Both lists carry the same two entries; a choice is stored by its id, not by its index.
     */
    private List<CardBean> mListTuan = new ArrayList<>();
    private List<CardBean> mListAnMO = new ArrayList<>();

    private void initData() {

        // Index 0 maps to id 1 and index 1 to id 0, which is what the picker callback turns into
        // "1" or "0".
        mListTuan.add(new CardBean(1, "是"));
        mListTuan.add(new CardBean(0, "否"));

        mListAnMO.add(new CardBean(1, "是"));
        mListAnMO.add(new CardBean(0, "否"));
    }


    private void initDate() {
        // The city request sends no parameters.
        Map<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.openCity2, this,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("开通城市列表列表", response.body());
                        Gson gson = new Gson();
                        SettledJiShiActivityBean mData = gson.fromJson(response.body(), SettledJiShiActivityBean.class);
                        // Only a response whose code equals Contans.LOGIN_CODE1 fills the grid;
                        // any other code shows the server's message and leaves mList as it was.
                        if (Contans.LOGIN_CODE1 == mData.getCode()) {
                            // The cities are appended to the list the adapter already holds, then
                            // the grid is redrawn.
                            mList.addAll(mData.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mData.getMsg());
                        }
                    }

                    // On a network failure the grid stays empty, and the city can still be set
                    // through the chooser screen.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(getResources().getString(R.string.errintent));
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves every image field and its
        // preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图库回调
                    // One image is allowed, so only the first entry is used. The path is chosen in
                    // this order: compressed, then cropped, then the copy from getAndroidQToPath
                    // above API 28, else the original path. With compression on, a result that is
                    // both compressed and cropped uploads the compressed file.
                    List<LocalMedia> mListLocalMedia = PictureSelector.obtainMultipleResult(data);
                    if (mListLocalMedia.get(0).isCompressed()) {
                        upFile(mListLocalMedia.get(0).getCompressPath());
                    } else if (mListLocalMedia.get(0).isCut()) {
                        upFile(mListLocalMedia.get(0).getCutPath());
                    } else {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            upFile(mListLocalMedia.get(0).getAndroidQToPath());
                        } else {
                            upFile(mListLocalMedia.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }

    private void upFile(String path) {
        // The dialog opened here is closed in both the success and the error callback.
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext,
                "file", new File(path), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UtilBox.dismissDialog();
                        Logger.d("上传图片", response.body());

                        try {
                            Gson gson = new Gson();
                            PicUpLoadBean mData = gson.fromJson(response.body(), PicUpLoadBean.class);
                            if (Contans.LOGIN_CODE1 == mData.getCode()) {


                                // photoType is read when the response arrives, so the URL goes to
                                // the slot tapped most recently.
                                switch (photoType) {
                                    case "1":
                                        // The stored value is the server's full URL, which is both
                                        // submitted later and loaded into the preview.
                                        legal_person_id_card_image_people = mData.getData().getFullurl();
                                        GlideUtil.ShowImage(mContext, legal_person_id_card_image_people, btnIvShenfenzhengZheng);
                                        break;
                                    case "2":
                                        legal_person_id_card_image_guohui = mData.getData().getFullurl();
                                        GlideUtil.ShowImage(mContext, legal_person_id_card_image_guohui, btnIvShenfenzhengFan);
                                        break;
                                    case "3":
                                        lisence = mData.getData().getFullurl();
                                        GlideUtil.ShowImage(mContext, lisence, btnIvZigezheng);
                                        break;
                                }


                            } else {
                                ToastUtils.showToast(mData.getMsg());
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
     * 提交商家入驻信息
     */
    private void updateINFO() {
        // The dialog stays up until one of the two callbacks closes it.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        // The login token saved in shared preferences is sent with the form.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("open_city_ids", open_city_ids);
        map.put("shop_name", shop_name);
        map.put("is_have_team_management", is_have_team_management);
        map.put("is_worked_massage", is_worked_massage);
        map.put("teams_num", teams_num);
        map.put("lisence", lisence);
        map.put("legal_person_id_card_image_people", legal_person_id_card_image_people);
        map.put("legal_person_id_card_image_guohui", legal_person_id_card_image_guohui);
        map.put("mobile", mobile);
        map.put("email", email);
        map.put("remark", remark);

        // 日志中不输出登录token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());

        OkgoUtils.postRequest(MyUrl.userSubmitShopinfo, this,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UtilBox.dismissDialog();
                        Logger.d("技师提交技师信息", response.body());
                        Gson gson = new Gson();
                        SettledJiShiActivityBean2 mData = gson.fromJson(response.body(), SettledJiShiActivityBean2.class);
                        // The server's message is shown whatever the code is; only a success code
                        // closes the screen, so on any other code the user stays to correct the
                        // form.
                        ToastUtils.showToast(mData.getMsg());
                        if (Contans.LOGIN_CODE1 == mData.getCode()) {
                            finish();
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

    @Override
    public int setBaseView() {
        // Supplies the layout this screen shows.
        return R.layout.activity_settled_shop;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
