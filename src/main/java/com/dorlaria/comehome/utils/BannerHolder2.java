/*
 * Fills one ConvenientBanner page with a single centre-cropped image built in code, loading the
 * banner's picture URL into it with Glide.
 */
package com.dorlaria.comehome.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorlaria.comehome.bean.BannerBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;

/**
 * One banner page: the banner's picture, filling the page.
 */
public class BannerHolder2 implements Holder<BannerBean> {
    /**
     * Set by createView and reused by UpdateUI, so UpdateUI needs createView to have run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        GlideUtil.ShowImage(context, data.getImage(), imageView);
    }
}
