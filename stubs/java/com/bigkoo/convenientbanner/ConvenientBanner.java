// Stand-in for ConvenientBanner (2.0.x): a RelativeLayout holding a ViewPager with one page per
// item (built by the holders the creator makes), a row of indicator dots and optional auto-turning
// that wraps from the last page to the first when looping is on.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final PageAdapter adapter = new PageAdapter();
    private CBViewHolderCreator creator;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean canLoop = true;
    private boolean turning;
    private long interval;

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (!turning || adapter.count < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next < adapter.count) {
                viewPager.setCurrentItem(next, true);
            } else if (canLoop) {
                viewPager.setCurrentItem(0, true);
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPageIndicatorAlign(PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows datas, one page per item; keeps the list so it can be refilled, see notifyDataSetChanged. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> datas) {
        this.creator = creator;
        this.datas = datas != null ? datas : new ArrayList<T>();
        viewPager.setAdapter(null);
        adapter.pages.clear();
        adapter.count = this.datas.size();
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.count));
        viewPager.setAdapter(adapter);
        buildDots();
        return this;
    }

    /** Rebinds the existing pages and adds or drops pages after the data list changed. */
    public void notifyDataSetChanged() {
        adapter.count = datas.size();
        for (Page<T> page : adapter.pages) {
            if (page.position < adapter.count) {
                page.holder.UpdateUI(getContext(), page.position, datas.get(page.position));
            }
        }
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.count));
        buildDots();
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** ids[0] is the unselected dot drawable, ids[1] the selected one. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /** When true, auto-turning goes from the last page back to the first. */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Advances one page every ms milliseconds while attached; paused while touched. */
    public ConvenientBanner<T> startTurning(long ms) {
        interval = ms;
        turning = true;
        removeCallbacks(turner);
        postDelayed(turner, ms);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turner);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The data index of the page shown. */
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turner);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turner);
            postDelayed(turner, interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turner);
            postDelayed(turner, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicator.addView(dot);
        }
        updateDots(viewPager.getCurrentItem());
    }

    private void updateDots(int selected) {
        for (int i = 0; i < indicator.getChildCount() && indicatorIds != null; i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == selected ? 1 : 0]);
        }
    }

    /** One instantiated page: its view, its holder and the data index it shows. */
    private static final class Page<D> {
        View view;
        Holder<D> holder;
        int position;
    }

    private final class PageAdapter extends PagerAdapter {

        final List<Page<T>> pages = new ArrayList<>();
        /** Item count as of the last setPages/notifyDataSetChanged, as ViewPager requires. */
        int count;

        @Override
        public int getCount() {
            // The count is the real item count, so a manual swipe stops at the first and last
            // pages, and only auto-turning wraps from the last page to the first. In the library,
            // with canLoop on, the pager's count is a multiple of the real count, so swiping by
            // hand wraps as well.
            return creator == null ? 0 : count;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Page<T> page = new Page<>();
            page.holder = (Holder<T>) creator.createHolder();
            page.position = position;
            page.view = page.holder.createView(getContext());
            page.holder.UpdateUI(getContext(), position, datas.get(position));
            page.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(page.view);
            pages.add(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Page<?> page = (Page<?>) object;
            container.removeView(page.view);
            pages.remove(page);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Page<?>) object).view == view;
        }

        @Override
        public int getItemPosition(Object object) {
            return ((Page<?>) object).position < count ? POSITION_UNCHANGED : POSITION_NONE;
        }
    }
}
