/*
 * Fills one ConvenientBanner page for an invitation poster. createView inflates item_erweima and
 * keeps the view in a field, and UpdateUI then writes the data into that same view, so UpdateUI
 * must come after createView. The QR code is drawn into a 300×300 bitmap, black for set modules
 * and white for the rest. If encoding fails, the QR image view is cleared.
 */
package com.dorlaria.comehome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ERWeimaBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;

/**
 * One invitation poster page: the background picture, the QR code of the invitation link and the
 * invite code. The page is tagged with its position, so the page shown can be found again.
 */
public class BannerErWeiMaHolder implements Holder<ERWeimaBean> {
    /**
     * This field is null until createView runs, and UpdateUI dereferences it.
     */
    private View view;

    @Override
    public View createView(Context context) {
        // The layout is inflated with no parent, so the layout_ attributes of its root are not
        // applied.
        view = LayoutInflater.from(context).inflate(R.layout.item_erweima, null);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, ERWeimaBean data) {
        // Tagging the view with its position lets the page currently shown be matched back to its
        // index.
        view.setTag(position);
        GlideUtil.ShowImage(context, data.getImage(), (ImageView) view.findViewById(R.id.iv_bg));
        ((TextView) view.findViewById(R.id.tv_code)).setText("邀请码：" + data.getInviteCode());
        ((ImageView) view.findViewById(R.id.iv_erweima)).setImageBitmap(qrCode(data.getLinkUrl(), 300));
    }

    private static Bitmap qrCode(String text, int size) {
        try {
            // A null link is encoded as an empty string, which ZXing's QRCodeWriter rejects with
            // IllegalArgumentException; that exception is caught below.
            BitMatrix matrix = new QRCodeWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Pixels are copied one at a time, x as column and y as row, which takes 90,000
            // setPixel calls at size 300.
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // A null return makes setImageBitmap clear the QR image view.
            return null;
        }
    }
}
