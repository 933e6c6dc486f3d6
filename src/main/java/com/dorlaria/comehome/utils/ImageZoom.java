/*
 * Opens a full-screen dialog holding a pager with one image view per address, starting at a chosen
 * page. The pager asks for each page when it needs it. The page is loaded through GlideUtil and
 * removed again once the pager lets it go. A tap on any picture closes the whole dialog. The
 * address form finds the start page and hands over to the position form.
 */
package com.dorlaria.comehome.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorlaria.comehome.utils.Glide.GlideUtil;

import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the tapped one; a tap closes it.
 */
public class ImageZoom {

    public static void show(Context context, String url, List<String> urls) {
        // indexOf gives -1 for an address that isn't in the list, and max turns that into the
        // first page.
        show(context, Math.max(0, urls.indexOf(url)), urls);
    }

    public static void show(Context context, int position, final List<String> urls) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's view itself as its key, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the dialog, so a tap on any page closes the whole
                        // viewer.
                        dialog.dismiss();
                    }
                });
                GlideUtil.ShowImage(container.getContext(), urls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter, because a pager with no adapter or no pages ignores the
        // position.
        pager.setCurrentItem(position);
        dialog.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
