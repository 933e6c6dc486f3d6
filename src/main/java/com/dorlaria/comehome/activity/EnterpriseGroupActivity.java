/*
 * Shows a form definition fetched from the server, lets the user fill it in, and posts the answers
 * back. onCreate reads an optional form id, binds views and starts initDate, whose response fills
 * mList, which the adapter renders. Row taps go either to a one-column picker, which writes the
 * chosen option text into that row's value2, or to the gallery, whose result flows through
 * onActivityResult and upFile into the row saved in IndexPos. The submit button validates required
 * rows, flattens every row into mapList and calls formSubmit, which posts custom_form_id with
 * mapList as JSON.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.QiyeTuangouListAdapter;
import com.dorlaria.comehome.bean.CardBean;
import com.dorlaria.comehome.bean.EnterpriseGroupActivityBean;
import com.dorlaria.comehome.bean.PicUpLoadBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideEngine;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.NoScrollRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseGroupActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycleView)
    NoScrollRecycleView recycleView;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.ll_fanhui)
    RelativeLayout llFanhui;
    @BindView(R.id.tv_tuangou)
    TextView tvTuangou;
    @BindView(R.id.tv_3)
    TextView tv3;
    /**
     * Form rows shared by the adapter, the picker callback, the upload callback and the submit
     * code. For radio rows getValue holds the options separated by full-width commas and getValue2
     * the picked text. For checkbox rows getValue2 holds bracketed indexes into those options.
     */
    private List<EnterpriseGroupActivityBean.DataBean.FormFieldBean> mList = new ArrayList<>();
    private QiyeTuangouListAdapter mAdapter;
    private OptionsPickerView pvOptions;
    /**
     * Picker entries, rebuilt from the tapped row on each tap, each paired with its position in
     * the options string.
     */
    private List<CardBean> mListDan = new ArrayList<>();
    /**
     * Row waiting for an uploaded image URL. It is set when an image cell is tapped and read when
     * the upload succeeds, so only one upload target is tracked at a time.
     */
    private int IndexPos = 0;
    /**
     * Sent with the fetch when non-empty, then replaced by the id in the fetch response, which is
     * the value formSubmit sends.
     */
    private String custom_form_id = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_enterprise_group;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        custom_form_id = getIntent().getStringExtra("id");
        // A non-empty id both clears the hint text here and selects the banner form endpoint in
        // initDate.
        if(!TextUtils.isEmpty(custom_form_id)){
            tv3.setText("");
        }else{
            tv3.setText("先填写信息提交后会有工作人员联系您");
        }
        // initView runs first so that mAdapter exists before initDate's response calls
        // notifyDataSetChanged on it.
        initView();
        initDate();
    }

    @OnClick({R.id.btn_back, R.id.btn_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_comit:
                Logger.d("打印", new Gson().toJson(mList));
                // Validation pass: only rows whose is_required is "1" are checked. The first empty
                // one shows a toast and returns, so nothing is sent. Radio and checkbox rows are
                // checked through value2 and the other types through value. A checkbox counts as
                // empty only when value2 is exactly "[]".
                for (int a = 0; a < mList.size(); a++) {
                    if ("1".equals(mList.get(a).getIs_required())) {
                        switch (mList.get(a).getType()) {
                            case "text"://单行文本
                                if (TextUtils.isEmpty(mList.get(a).getValue())) {
                                    ToastUtils.showToast("标题为" + mList.get(a).getName() + "的内容不能为空");
                                    return;
                                }
                                break;
                            case "textarea"://多行文本
                                if (TextUtils.isEmpty(mList.get(a).getValue())) {
                                    ToastUtils.showToast("标题为" + mList.get(a).getName() + "的内容不能为空");
                                    return;
                                }
                                break;
                            case "image"://图文
                                if (TextUtils.isEmpty(mList.get(a).getValue())) {
                                    ToastUtils.showToast("标题为" + mList.get(a).getName() + "的图片没有上传");
                                    return;
                                }
                                break;
                            case "radio"://单选
                                if (TextUtils.isEmpty(mList.get(a).getValue2())) {
                                    ToastUtils.showToast("标题为" + mList.get(a).getName() + "的内容不能为空");
                                    return;
                                }
                                break;
                            case "checkbox"://多选
                                if ("[]".equals(mList.get(a).getValue2())) {
                                    ToastUtils.showToast("标题为" + mList.get(a).getName() + "的选择没有选中");
                                    return;
                                }
                                break;
                        }
                    }
                }
                // Cleared first so that a repeated submit tap does not append a second copy of
                // every row.
                mapList.clear();
                for (int a = 0; a < mList.size(); a++) {
                    Map<String, String> map = new HashMap<>();
                    // Each row becomes a name/type/value map. A row whose type matches no case
                    // still adds an empty map, so mapList keeps one entry per row in mList order.
                    switch (mList.get(a).getType()) {
                        case "text"://单行文本
                            map.put("name", mList.get(a).getName());
                            map.put("type", mList.get(a).getType());
                            map.put("value", mList.get(a).getValue());
                            break;
                        case "textarea"://多行文本
                            map.put("name", mList.get(a).getName());
                            map.put("type", mList.get(a).getType());
                            map.put("value", mList.get(a).getValue());
                            break;
                        case "image"://图文
                            map.put("name", mList.get(a).getName());
                            map.put("type", mList.get(a).getType());
                            map.put("value", mList.get(a).getValue());
                            break;
                        case "radio"://单选
                            map.put("name", mList.get(a).getName());
                            map.put("type", mList.get(a).getType());
                            // For radio rows the picked text in value2 is sent, not the options
                            // string in value.
                            map.put("value", mList.get(a).getValue2());
                            break;
                        case "checkbox"://多选
                            if ("[]".equals(mList.get(a).getValue2())) {
                                map.put("name", mList.get(a).getName());
                                map.put("type", mList.get(a).getType());
                                // An unselected checkbox is sent with an empty value instead of
                                // "[]".
                                map.put("value", "");
                            } else {
                                // Turns the chosen indexes into option text. With value2 "[0, 2]"
                                // and value "A，B，C", mdata is "0, 2" and array is {"0","2"}, so
                                // valueString ends as "A,C," with its trailing comma kept.
                                String mdata = mList.get(a).getValue2().substring(1, mList.get(a).getValue2().length() - 1);//转成字符串并去掉头尾的括号
                                String[] array = mdata.split(", ");
                                String[] options = mList.get(a).getValue().split("，");
                                String valueString = "";
                                for (int b = 0; b < array.length; b++) {
                                    valueString += options[Integer.parseInt(array[b])] + ",";
                                }
                                map.put("name", mList.get(a).getName());
                                map.put("type", mList.get(a).getType());
                                map.put("value", valueString);
                            }
                            break;
                    }
                    mapList.add(map);
                }
                // mapList is fully rebuilt at this point, so formSubmit sends the current answers.
                formSubmit();
                break;
        }
    }

    /**
     * 提交的表单内容
     */
    List<Map<String, String>> mapList = new ArrayList<>();

    /**
     * Wires the list and routes item clicks by the id of the clicked child view: the radio text
     * cell opens the picker and the image cell opens the gallery.
     */
    private void initView() {
        mAdapter = new QiyeTuangouListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_text_dan://单选
                        String optionText = mList.get(position).getValue();
                        // A radio row with no option text opens nothing.
                        if (!TextUtils.isEmpty(optionText)) {
                            String[] options = optionText.split("，");
                            mListDan.clear();
                            for (int a = 0; a < options.length; a++) {
                                mListDan.add(new CardBean(a, options[a]));
                            }
                            // A new picker is built on every tap, so its listener captures this
                            // row's position and this options list.
                            initOptionPicker(mListDan, position);
                            pvOptions.show();
                        }
                        break;
                    case R.id.iv_img://上传图片
                        // Request code PictureConfig.CHOOSE_REQUEST must match the case in
                        // onActivityResult.
                        IndexPos = position;
                        // Opens the gallery for one image, with free-style cropping and
                        // compression.
                        PictureSelector.create(EnterpriseGroupActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .freeStyleCropEnabled(true)
                                .compress(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });
    }

    /**
     * Builds a one-level picker. The selection callback uses only options1, the index into
     * cardItem, and stores that item's text as value2 of row index before refreshing the list.
     */
    private void initOptionPicker(final List<CardBean> cardItem, int index) {//条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1).getPickerViewText();
                mList.get(index).setValue2(tx);
                mAdapter.notifyDataSetChanged();
            }
        })
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentTextSize(20)//滚轮文字大小
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvOptions.setPicker(cardItem);//设置选择的数据
    }

    /**
     * Fetches the form definition. With a form id it posts the token and custom_form_id to the
     * banner form endpoint; without one it posts only the token to the enterprise form endpoint.
     */
    private void initDate() {// 初始化数据
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        String url;
        if(!TextUtils.isEmpty(custom_form_id)){
            map.put("custom_form_id", custom_form_id);
            url = MyUrl.getBannerFormField;
        }else{
            url = MyUrl.getEnterpriseFormField;
        }
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(url, EnterpriseGroupActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("企业团购", response.body());
                EnterpriseGroupActivityBean mBean = new Gson().fromJson(response.body(), EnterpriseGroupActivityBean.class);
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    // Kept for formSubmit, overriding the id from the Intent.
                    custom_form_id=mBean.getData().getCustom_form_id();
                    tvTuangou.setText(mBean.getData().getForm_title());
                    // Returned rows are appended to mList and do not replace rows already there.
                    mList.addAll(mBean.getData().getForm_field());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows a toast and leaves mList unchanged.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Sends the token, the form id and mapList, serialized by Gson as a JSON array string under
     * "content". It relies on onViewClicked having rebuilt mapList just before.
     */
    private void formSubmit() {// 提交表单
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("custom_form_id", custom_form_id);
        map.put("content", new Gson().toJson(mapList));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.formSubmit, EnterpriseGroupActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("企业团购提交", response.body());
                EnterpriseGroupActivityBean mBean = new Gson().fromJson(response.body(), EnterpriseGroupActivityBean.class);
                // The server message is shown whatever the code, and only a success code closes
                // the screen.
                ToastUtils.showToast(mBean.getMsg());
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    finish();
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
     * Only a RESULT_OK return is handled, so a cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //上传图片回调
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    if (selectList.get(0).isCompressed()) {
                        // The path is chosen in this order: the compressed file, then the cropped
                        // file, then on API levels above P the path from getAndroidQToPath, else
                        // the original path. Only the first selected item is used.
                        upFile(selectList.get(0).getCompressPath());
                    } else {
                        if (selectList.get(0).isCut()) {
                            upFile(selectList.get(0).getCutPath());
                        } else {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                upFile(selectList.get(0).getAndroidQToPath());
                            } else {
                                upFile(selectList.get(0).getPath());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the chosen file as the multipart field "file" while a progress dialog is shown. Both
     * the success and error callbacks dismiss the dialog.
     */
    private void upFile(String pickPath) {
        UtilBox.showDialog(mContext, "");
        File file = new File(pickPath);
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", file, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {
                    PicUpLoadBean mBean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    // The full URL becomes the value of the row saved in IndexPos.
                    if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                        mList.get(IndexPos).setValue(mBean.getData().getFullurl());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    // A body that is not valid JSON shows a failure toast instead of crashing.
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
}
