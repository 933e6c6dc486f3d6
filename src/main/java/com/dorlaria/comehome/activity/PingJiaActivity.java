/*
 * Lets the user review the order whose id arrives in the intent extra "id". Tapping one of three
 * choices sets type to "1", "2" or "3"; three rows of five stars set scores, which default to 5
 * each; and a three-column grid shows uploaded photo URLs followed by an add tile. The add tile
 * opens PictureSelector for one image, onActivityResult picks a file path, and upFile uploads it
 * and puts the returned URL at the front of the list. toEvaluation checks the inputs, posts
 * everything, and on success posts to three LiveEventBus channels and finishes.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorlaria.comehome.adapter.SelectPhotoListAdapter;
import com.dorlaria.comehome.bean.PicUpLoadBean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideEngine;
import com.dorlaria.comehome.utils.ImageZoom;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单（extra "id"）：好评/中评/差评、内容、三项星级（1-5）和图片
 */
public class PingJiaActivity extends BaseActivity {

    /**
     * The add tile sits in mListPhoto as the string form of a drawable id; it is told apart from
     * photo URLs only by equals, and photos() strips it.
     */
    private static final String ADD = String.valueOf(R.mipmap.tianjiatupian);
    /**
     * The add tile is removed once the list holds more than 6 entries: with 5 photos plus the tile
     * there are 6 entries, one more upload makes 7, so the tile goes and 6 photos remain.
     */
    private static final int MAX_PIC = 6;
    /**
     * CHOICES, ICONS, ON and OFF are parallel arrays; index c in 0..2 maps to type c + 1.
     */
    private static final int[] CHOICES = {R.id.btn_haoping, R.id.btn_zhongping, R.id.btn_chaping};
    private static final int[] ICONS = {R.id.iv_haoping, R.id.iv_zhongping, R.id.iv_chaping};
    private static final int[] ON = {R.mipmap.haoping, R.mipmap.zhongping, R.mipmap.chaping};
    private static final int[] OFF = {R.mipmap.haopingaa, R.mipmap.zhongpijngaa, R.mipmap.chapingaa};
    /**
     * STARS[row][k] is star k + 1 of rating row, and row indexes scores in the same order.
     */
    private static final int[][] STARS = {
            {R.id.btn_xingxing11, R.id.btn_xingxing12, R.id.btn_xingxing13, R.id.btn_xingxing14, R.id.btn_xingxing15},
            {R.id.btn_xingxing21, R.id.btn_xingxing22, R.id.btn_xingxing23, R.id.btn_xingxing24, R.id.btn_xingxing25},
            {R.id.btn_xingxing31, R.id.btn_xingxing32, R.id.btn_xingxing33, R.id.btn_xingxing34, R.id.btn_xingxing35}};

    /**
     * Taken from the intent extra without a check and sent as order_id.
     */
    private String id;
    /** 评价类型 "1" 好评 "2" 中评 "3" 差评，未选为 null */
    private String type;
    /** 描述相符、服务技能、服务态度 */
    private final int[] scores = {5, 5, 5};
    /**
     * Photo URLs with the newest first, followed by ADD when it is present; the adapter reads this
     * list directly.
     */
    private final List<String> mListPhoto = new ArrayList<>();
    private SelectPhotoListAdapter mAdapterPhoto;
    private TextView etPingjia;

    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_center;
    }

    @Override
    public String setTitleText() {
        return "评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        etPingjia = findViewById(R.id.et_pingjia);
        etPingjia.setEnabled(true);
        for (int i = 0; i < CHOICES.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing loop index.
            final int c = i;
            findViewById(CHOICES[i]).setOnClickListener(v -> choose(c));
        }
        for (int r = 0; r < STARS.length; r++) {
            for (int k = 0; k < 5; k++) {
                final int row = r, score = k + 1;
                // Example: tapping the third star of row 1 sets scores[1] = 3, lights stars 0 to 2
                // of that row and dims stars 3 and 4.
                findViewById(STARS[r][k]).setOnClickListener(v -> {
                    scores[row] = score;
                    for (int j = 0; j < 5; j++) {
                        ((ImageView) findViewById(STARS[row][j])).setImageResource(j < score ? R.mipmap.xingxinger : R.mipmap.xingxinger1);
                    }
                });
            }
        }
        // Puts the add tile in place before any photo exists, so the grid starts with one tile.
        initPhotos();
        View btnComit = findViewById(R.id.btn_comit);
        btnComit.setVisibility(View.VISIBLE);
        btnComit.setOnClickListener(v -> toEvaluation());
    }

    private void choose(int c) {
        // Example: c = 1 gives type "2"; only that choice gets the ON icon and the bordered
        // background, and the other two revert.
        type = String.valueOf(c + 1);
        for (int i = 0; i < CHOICES.length; i++) {
            ((ImageView) findViewById(ICONS[i])).setImageResource(i == c ? ON[i] : OFF[i]);
            findViewById(CHOICES[i]).setBackgroundResource(i == c ? R.drawable.bg_00c3a1_border_8 : R.drawable.bg_white_cor8);
        }
    }

    private void initPhotos() {
        mListPhoto.add(ADD);
        mAdapterPhoto = new SelectPhotoListAdapter(mListPhoto, mContext);
        RecyclerView recycleViewPic = findViewById(R.id.recycleView_pic);
        recycleViewPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleViewPic.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener((view, position) -> {
            // After a removal the tile is appended again if it had been dropped at the limit, so
            // it stays last.
            if (view.getId() == R.id.iv_close) {
                mListPhoto.remove(position);
                if (!mListPhoto.contains(ADD)) {
                    mListPhoto.add(ADD);
                }
                mAdapterPhoto.notifyDataSetChanged();
            } else if (ADD.equals(mListPhoto.get(position))) {
                // maxSelectNum(1) means the result holds one item, read with get(0) in
                // onActivityResult under the same CHOOSE_REQUEST code.
                PictureSelector.create(PingJiaActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // The position in mListPhoto equals the index in photos(), because every URL comes
                // before the add tile.
                ImageZoom.show(PingJiaActivity.this, position, photos());
            }
        });
    }

    /** The uploaded photos' URLs, without the add tile. */
    private List<String> photos() {
        // Works on a copy so mListPhoto keeps its tile; remove(Object) drops the first entry equal
        // to ADD.
        List<String> list = new ArrayList<>(mListPhoto);
        list.remove(ADD);
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result is ignored and nothing is uploaded.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            // Picks the compressed file first, then the cropped one, then the original, using
            // getAndroidQToPath above API level 28.
            if (media.isCompressed()) {
                upFile(media.getCompressPath());
            } else if (media.isCut()) {
                upFile(media.getCutPath());
            } else {
                upFile(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? media.getAndroidQToPath() : media.getPath());
            }
        }
    }

    private void upFile(String pickPath) {
        // The dialog is dismissed in both onSuccess and onError.
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(pickPath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                // A body that is not valid JSON shows an upload failure message instead of
                // throwing.
                try {
                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    if (Contans.LOGIN_CODE1 == bean.getCode()) {
                        // the new photo goes first; the add tile stays last while there is room
                        mListPhoto.add(0, bean.getData().getFullurl());
                        if (mListPhoto.size() > MAX_PIC) {
                            mListPhoto.remove(ADD);
                        }
                        // The grid redraws from mListPhoto after the insert and any tile removal.
                        mAdapterPhoto.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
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

    private void toEvaluation() {
        // Trimmed, so text of only spaces counts as empty and is refused.
        String content = etPingjia.getText().toString().trim();
        // The choice is checked before the content, so with both missing only the choice message
        // shows.
        if (type == null) {
            ToastUtils.showToast("请选择评价");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请填写评价内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        map.put("type", type);
        map.put("content", content);
        // scores[0], scores[1] and scores[2] go in the same order as the three star rows; an
        // untouched row sends 5.
        map.put("evaluation_true_description", String.valueOf(scores[0]));
        map.put("evaluation_service_skill", String.valueOf(scores[1]));
        map.put("evaluation_service_attitude", String.valueOf(scores[2]));
        // Photo URLs are joined with commas; with no photos this sends an empty string.
        map.put("images", TextUtils.join(",", photos()));
        OkgoUtils.postRequest(MyUrl.toEvaluation, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("评价订单", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                // The server's msg is shown on success and on refusal alike.
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Posting an empty string on these three channels is sent only after success;
                    // a refusal keeps the screen open with its inputs.
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    LiveEventBus.get().with("updateOrderDetailsActivity").post("");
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
}
