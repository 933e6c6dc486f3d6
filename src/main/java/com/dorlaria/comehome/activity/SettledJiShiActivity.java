/*
 * Collects a technician's sign-up details and submits them to the server in one request. On start
 * it loads two server lists: the cities offered for work, shown as a three-column grid, and the
 * work-experience options that feed a picker. City and identity details can also arrive through
 * sticky LiveEventBus events posted by other screens. Sex, age and experience come from one shared
 * options picker. Each image goes through PictureSelector and is uploaded on its own. The
 * photoType field, set before the gallery opens, tells the upload callback which URL field or list
 * gets the result. The submit button checks the collected fields in a fixed order and then posts
 * them all.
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
import com.dorlaria.comehome.adapter.SelectPhotoListAdapter;
import com.dorlaria.comehome.bean.CardBean;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.bean.PicUpLoadBean;
import com.dorlaria.comehome.bean.RenZhengBean;
import com.dorlaria.comehome.bean.SettledJiShiActivityBean;
import com.dorlaria.comehome.bean.SettledJiShiActivityBean2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideEngine;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.ImageZoom;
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

//技师入驻
public class SettledJiShiActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycleView_address)
    NoScrollRecycleView recycleViewAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Declared as an EditText, but it is also the target view the experience picker writes its
     * label into; its id is what routes the picked value to work_experience_id.
     */
    @BindView(R.id.tv_experience)
    EditText tvExperience;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.recycleView_shenghuozhao)
    NoScrollRecycleView recycleViewShenghuozhao;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.btn_renzheng)
    LinearLayout btnRenzheng;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_iv_shenfenzheng_zheng)
    RoundImageView btnIvShenfenzhengZheng;
    @BindView(R.id.btn_iv_shenfenzheng_fan)
    RoundImageView btnIvShenfenzhengFan;
    @BindView(R.id.btn_iv_zigezheng)
    RoundImageView btnIvZigezheng;
    @BindView(R.id.btn_iv_jiankangzheng)
    RoundImageView btnIvJiankangzheng;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.btn_sex)
    LinearLayout btnSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.btn_age)
    LinearLayout btnAge;
    @BindView(R.id.btn_work_experience)
    LinearLayout btnWorkExperience;
    /**
     * Cities loaded by initDate; the check flag on each entry marks the one selected in the grid,
     * and at most one is set by the click handler.
     */
    private List<SettledJiShiActivityBean.DataBean> mList = new ArrayList<>();
    private ChoiceWorkCityAdapter mAdapter;
    /**
     * Uploaded life-photo URLs, newest first, plus one placeholder entry (the add-tile resource id
     * as a string) at the end while fewer than maxPic photos are held.
     */
    private List<String> mListPhoto = new ArrayList<>();
    private SelectPhotoListAdapter mAdapterPhoto;
    /**
     * Cap on the photo list's size including the placeholder, so nine real photos fill it and the
     * placeholder is then dropped.
     */
    private int maxPic = 9;
    /**
     * Rebuilt by initOptionPicker on every sex, age or experience tap, so it always points at the
     * list and view of the last button pressed.
     */
    private OptionsPickerView pvOptions;

    @Override
    public int setBaseView() {
        return R.layout.activity_settled_ji_shi;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initViews and the text watchers below use the bound
        // views.
        ButterKnife.bind(this);
        //通知栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        // initViews creates both adapters before the network calls in initDate can reach
        // notifyDataSetChanged on them.
        initViews();
        initDate();
        initData();
        initDate2();
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter text; nothing in this class stops input past 50
                // characters.
                tvTextNum.setText(s.toString().length() + "/" + 50);
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRemarkNum.setText(s.toString().length() + "/" + 50);
            }
        });
        //收到城市通知，更新城市
        LiveEventBus.get().with("updateSettledJiShiActivity", CityBean.class).observeSticky(this,
                new Observer<CityBean>() {
                    @Override
                    public void onChanged(CityBean cityBean) {
                        tvCity.setText(cityBean.getCity());
                        work_city_id = cityBean.getCityId();
                    }
                });

        //收到实名认证通知
        LiveEventBus.get().with("updateSettledJiShiActivity2", RenZhengBean.class).observeSticky(this,
                new Observer<RenZhengBean>() {
                    @Override
                    public void onChanged(RenZhengBean bean) {
                        cardName = bean.getName();
                        cardCode = bean.getCardID();
                        tvRenzheng.setText("已认证");
                    }
                });
    }

    private List<CardBean> mListSex = new ArrayList<>();
    private List<CardBean> mListAge = new ArrayList<>();
    private List<CardBean> mListJingyan = new ArrayList<>();

    /**
     * Sex ids are 1 and 2. The age loop runs i from 18 to 70 inclusive, 53 entries, and each
     * entry's id equals the age itself, so picking 20 stores age = "20".
     */
    private void initData() {
        mListSex.add(new CardBean(1, "男"));
        mListSex.add(new CardBean(2, "女"));

        for (int i = 18; i < 71; i++) {
            mListAge.add(new CardBean(i, i + "岁"));
        }
    }

    /**
     * One handler for all bound buttons, switching on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_city, R.id.btn_renzheng, R.id.btn_comit, R.id.btn_iv_zigezheng,
            R.id.btn_iv_shenfenzheng_zheng, R.id.btn_iv_shenfenzheng_fan, R.id.btn_iv_jiankangzheng,
            R.id.btn_sex, R.id.btn_age, R.id.btn_work_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_city:
                // The chosen city comes back through the "updateSettledJiShiActivity" event, not
                // through onActivityResult.
                startActivity(new Intent(mContext, ChoiceCityActivity2.class));
                break;
            case R.id.btn_renzheng:
                // Passes the current identity values, which are null until the first
                // authentication event has arrived.
                startActivity(new Intent(mContext, RealNameAuthenticationActivity2.class).
                        putExtra("code", cardCode).putExtra("name", cardName));
                break;
            case R.id.btn_comit:
                // Text fields are read only at submit time, while city, sex, age, experience and
                // image URLs were stored as they were chosen.
                name = etName.getText().toString();
                mobile = etPhone.getText().toString();
                address = etAddress.getText().toString();
                work_experien = etContext.getText().toString();
                remark = etRemark.getText().toString();

                // Checks run in a fixed order and the first failure shows its toast and returns,
                // so the user sees one message per tap.
                if (TextUtils.isEmpty(work_city_id)) {
                    ToastUtils.showToast("请选择工作城市");
                    return;
                }
                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.showToast("请实名认证");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showToast("请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请填写手机号");
                    return;
                }
                // Only the length is checked here, exactly 11 characters; the content is not
                // checked.
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请填写正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请填写居住地址");
                    return;
                }
                // work_experience_id is set only by the options picker, so a value typed straight
                // into tvExperience does not pass this check.
                if (TextUtils.isEmpty(work_experience_id)) {
                    ToastUtils.showToast("请填写工作经验");
                    return;
                }
                if (TextUtils.isEmpty(work_experien)) {
                    ToastUtils.showToast("请填写工作经历");
                    return;
                }
                // These URLs are set only after an upload succeeds in upFile, so picking an image
                // whose upload fails still fails this check.
                if (TextUtils.isEmpty(legal_person_id_card_image_people)) {
                    ToastUtils.showToast("请选择身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(legal_person_id_card_image_guohui)) {
                    ToastUtils.showToast("请选择身份证反面照");
                    return;
                }

                // Reset before joining so repeated submit taps don't append twice. The placeholder
                // entry is skipped: for ["u2", "u1", placeholder] the loop yields "u2,u1,".
                life_photo = "";
                for (int i = 0; i < mListPhoto.size(); i++) {
                    if (!String.valueOf(R.mipmap.tianjiatupian).equals(mListPhoto.get(i))) {
                        life_photo += mListPhoto.get(i) + ",";
                    }
                }
                if (TextUtils.isEmpty(life_photo)) {
                    ToastUtils.showToast("请选择生活照");
                    return;
                }
                // Drops the trailing comma, turning "u2,u1," into "u2,u1"; the emptiness check
                // above guarantees at least one character exists.
                life_photo = life_photo.substring(0, life_photo.length() - 1);

                if (TextUtils.isEmpty(remark)) {
                    ToastUtils.showToast("请填写备注");
                    return;
                }
                updateINFO();
                break;
            case R.id.btn_iv_shenfenzheng_zheng:
                // Every picker launch uses the same CHOOSE_REQUEST code, so photoType is the only
                // thing telling upFile which field the uploaded URL belongs to. One image is
                // picked, cropped freely and compressed.
                photoType = "1";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_iv_shenfenzheng_fan:
                // Same flow as the front side, routed to the back-side ID image field by type "2".
                photoType = "2";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_iv_zigezheng:
                // Type "3" routes the upload to technician_certificate, which the submit checks do
                // not require.
                photoType = "3";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_iv_jiankangzheng:
                // Type "4" routes the upload to health_certificate_image, also not among the
                // submit checks.
                photoType = "4";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_sex:
                // Hides the soft keyboard before the picker is shown; the picker is rebuilt for
                // this list and target view first, since pvOptions is shared.
                UtilBox.hideKeyboard(this);
                initOptionPicker(mListSex, tvSex);
                pvOptions.show();
                break;
            case R.id.btn_age:
                UtilBox.hideKeyboard(this);
                initOptionPicker(mListAge, tvAge);
                pvOptions.show();
                break;
            case R.id.btn_work_experience:
                UtilBox.hideKeyboard(this);
                // mListJingyan is filled only when initDate2's request succeeds, so until then
                // this picker is given an empty list.
                initOptionPicker(mListJingyan, tvExperience);
                pvOptions.show();
                break;
        }
    }

    /**
     * The listener captures the list and target view. On selection it reads the label at options1,
     * stores the entry's id in sex, age or work_experience_id according to the view's id, and
     * shows the label. For the age list, options1 = 2 gives CardBean(20, "20岁"), so age becomes
     * "20".
     */
    private void initOptionPicker(List<CardBean> cardItem, TextView view) {//条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1).getPickerViewText();
                switch (view.getId()) {
                    case R.id.tv_sex:
                        sex = cardItem.get(options1).getId() + "";
                        break;
                    case R.id.tv_age:
                        age = cardItem.get(options1).getId() + "";
                        break;
                    case R.id.tv_experience:
                        work_experience_id = cardItem.get(options1).getId() + "";
                        break;
                }

                view.setText(tx);
            }
        })
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0x00ffffff)
                .setDecorView(null)
                .build();
        // Only one level is set, so options2 and options3 in the listener are not used.
        pvOptions.setPicker(cardItem);//一级选择器
    }


    private void initViews() {
        //开通城市列表
        mAdapter = new ChoiceWorkCityAdapter(mContext, mList);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        recycleViewAddress.setLayoutManager(manager1);
        recycleViewAddress.setAdapter(mAdapter);
        // Single choice: every entry is unchecked before the tapped one is checked, and the city
        // id is stored for submit. tvCity is not changed here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                for (SettledJiShiActivityBean.DataBean bean : mList) {
                    bean.setCheck(false);
                }
                mList.get(i).setCheck(true);
                work_city_id = mList.get(i).getCity_id();
                mAdapter.notifyDataSetChanged();
            }
        });

        //生活照列表
        mListPhoto.add(String.valueOf(R.mipmap.tianjiatupian));
        mAdapterPhoto = new SelectPhotoListAdapter(mListPhoto, mContext);
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        recycleViewShenghuozhao.setLayoutManager(manager2);
        recycleViewShenghuozhao.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        photoType = "5";
                        // Tapping the placeholder opens the gallery; tapping a photo opens the
                        // zoom view. Because uploads are inserted at the front and the placeholder
                        // sits last, removing it leaves every photo at the same position in urls.
                        if (String.valueOf(R.mipmap.tianjiatupian).equals(mListPhoto.get(position))) {
                            PictureSelector.create(SettledJiShiActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(true)
                                    .compress(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            List<String> urls = new ArrayList<>(mListPhoto);
                            urls.remove(String.valueOf(R.mipmap.tianjiatupian));
                            ImageZoom.show(SettledJiShiActivity.this, position, urls);
                        }
                        break;
                    case R.id.iv_close:
                        // After removal the placeholder is appended again if it was missing, which
                        // happens only when the list had been full at nine photos.
                        mListPhoto.remove(position);
                        if (!mListPhoto.contains(String.valueOf(R.mipmap.tianjiatupian))) {
                            mListPhoto.add(mListPhoto.size(), String.valueOf(R.mipmap.tianjiatupian));
                        }
                        mAdapterPhoto.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Posts with an empty parameter map; on the success code the returned cities are appended and
     * the grid refreshed, otherwise the server message is shown.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.openCity2, this, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("开通城市列表列表", response.body());
                        SettledJiShiActivityBean bean = new Gson().fromJson(response.body(), SettledJiShiActivityBean.class);
                        if (Contans.LOGIN_CODE1 == bean.getCode()) {
                            mList.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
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

    /**
     * Sends the stored login token and converts each returned entry into a CardBean of its id and
     * title, which the experience picker then displays.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));//用户标识
        OkgoUtils.postRequest(MyUrl.workExperience, this, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("工作经验列表", response.body());
                        SettledJiShiActivityBean bean = new Gson().fromJson(response.body(), SettledJiShiActivityBean.class);
                        if (Contans.LOGIN_CODE1 == bean.getCode()) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                mListJingyan.add(new CardBean(bean.getData().get(i).getId(), bean.getData().get(i).getTitle()));
                            }
                        } else {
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

    //用户提交技师信息
    private String work_city_id, name, cardName, cardCode, sex, age, address,
            mobile, work_experience_id, legal_person_id_card_image_people,
            legal_person_id_card_image_guohui, technician_certificate,
            health_certificate_image, life_photo, work_experien, remark;
    /**
     * Empty until an image button or the placeholder tile is tapped; then holds "1" to "5" and is
     * read when the upload response arrives.
     */
    private String photoType = "";

    /**
     * Shows a progress dialog and uploads the file as multipart field "file". Both callbacks
     * dismiss the dialog. On the success code the returned full URL is stored in the field picked
     * by photoType and, for single images, shown in the tapped view.
     */
    private void upFile(String path) {
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                // Only a malformed JSON body is caught here; it shows an upload-failed toast
                // instead of routing the result.
                try {
                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    if (Contans.LOGIN_CODE1 == bean.getCode()) {
                        switch (photoType) {
                            case "1":
                                legal_person_id_card_image_people = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, legal_person_id_card_image_people, btnIvShenfenzhengZheng);
                                break;
                            case "2":
                                legal_person_id_card_image_guohui = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, legal_person_id_card_image_guohui, btnIvShenfenzhengFan);
                                break;
                            case "3":
                                technician_certificate = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, technician_certificate, btnIvZigezheng);
                                break;
                            case "4":
                                health_certificate_image = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, health_certificate_image, btnIvJiankangzheng);
                                break;
                            case "5":
                                // New photos go to the front. With eight photos and the
                                // placeholder (size 9), adding one gives 10 and the last entry,
                                // the placeholder, is removed, leaving nine photos and no add
                                // tile.
                                mListPhoto.add(0, bean.getData().getFullurl());
                                if (mListPhoto.size() > maxPic) {
                                    mListPhoto.remove(mListPhoto.size() - 1);
                                }
                                mAdapterPhoto.notifyDataSetChanged();
                                break;
                        }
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, so photoType keeps its value without any upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的

                if (selectList.get(0).isCompressed()) {
                    upFile(selectList.get(0).getCompressPath());
                } else if (selectList.get(0).isCut()) {
                    upFile(selectList.get(0).getCutPath());
                } else {
                    // SDK_INT above P means Android 10 or later, where the selector's Android Q
                    // path is used instead of the raw path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        upFile(selectList.get(0).getAndroidQToPath());
                    } else {
                        upFile(selectList.get(0).getPath());
                    }
                }

            }
        }
    }

    /**
     * All checked fields are non-empty by now. The two certificate URLs are not checked on submit,
     * so they carry whatever upFile last stored, or null if nothing was uploaded.
     */
    private void updateINFO() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));//用户标识
        map.put("work_city_id", work_city_id);
        map.put("name", name);
        map.put("realname", cardName);
        map.put("id_number", cardCode);
        map.put("sex", sex);
        map.put("age", age);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("work_experience_id", work_experience_id);
        map.put("work_experien", work_experien);
        map.put("legal_person_id_card_image_people", legal_person_id_card_image_people);
        map.put("legal_person_id_card_image_guohui", legal_person_id_card_image_guohui);
        map.put("technician_certificate", technician_certificate);
        map.put("health_certificate_image", health_certificate_image);
        map.put("life_photo", life_photo);
        map.put("remark", remark);
        OkgoUtils.postRequest(MyUrl.userSubmitTechnicianinfo, this, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UtilBox.dismissDialog();
                        Logger.d("用户提交技师信息", response.body());
                        SettledJiShiActivityBean2 bean = new Gson().fromJson(response.body(), SettledJiShiActivityBean2.class);
                        // The server message is shown in either case; the screen closes only when
                        // the code equals LOGIN_CODE1.
                        ToastUtils.showToast(bean.getMsg());
                        if (Contans.LOGIN_CODE1 == bean.getCode()) {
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
}
