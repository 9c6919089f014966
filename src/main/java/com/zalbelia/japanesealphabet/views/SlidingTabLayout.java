/*
 * Builds a tab strip for a ViewPager, with one centred text tab per page title. A tap on a tab
 * moves the pager to that page. The listener registered on the pager marks the selected page's tab
 * and forwards all three page events to the optional outside listener. markTab shows the selection
 * by setting the selected state and alpha, then scrolls the strip so the chosen tab sits at its
 * left edge.
 */
package com.zalbelia.japanesealphabet.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.japanesealphabet.R;

/**
 * Tab strip for a ViewPager: one tab per page title, a tap shows its page, the current page's tab
 * is marked, and page changes are passed on to the listener set here.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The only child of this scroll view, holding one TextView per page in page order, so child
     * index equals page position.
     */
    private final LinearLayout tabStrip;
    /**
     * This must be set before setViewPager, since it is read only when the tabs are built.
     */
    private boolean distributeEvenly;
    /**
     * Can be set before or after setViewPager, because the forwarding listener reads it on each
     * event.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The strip is stretched to at least the scroll view's width, which lets evenly
        // distributed tabs fill the bar.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Old tabs are removed first, so calling this again for a new adapter does not keep stale
        // tabs.
        tabStrip.removeAllViews();
        // The pager must already have its adapter, because the tab count and titles come from it.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextColor(getResources().getColor(R.color.icons));
            // A final copy of the index lets each click lambda capture its own page number.
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Evenly distributed tabs get zero width and weight 1, so three tabs each take a third
            // of the strip. Otherwise each tab is as wide as its text.
            tabStrip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The tab is marked before the outside listener hears of the change.
                markTab(position);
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
        // Marks the pager's current page straight away, because onPageSelected fires only on later
        // changes.
        markTab(viewPager.getCurrentItem());
    }

    /**
     * For position 1 of three tabs, tab 1 becomes selected at full opacity while tabs 0 and 2 turn
     * unselected at 60 percent opacity.
     */
    private void markTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
            tabStrip.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        // Guards against a position with no tab, such as position 0 of an empty adapter, which
        // would otherwise leave nothing to scroll to.
        if (tabStrip.getChildAt(position) != null) {
            // Scrolls horizontally to the tab's left edge, so a tab off screen to the right slides
            // into view.
            smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
        }
    }
}
