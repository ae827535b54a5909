/*
 * Makes a ViewPager wrap around endlessly: the adapter reports a huge page count, maps each
 * adapter position onto the subclass's PageProvider pages with a modulo, creates each page view on
 * demand and removes it when the pager discards it.
 */
package com.android.caij.autoslideviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends PagerAdapter implements PageProvider {

    // Effectively endless so the pages can wrap around
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so the key object and the view match by
        // identity.
        return arg0 == arg1;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
    /**
     * @return the position of the underlying content
     */
    public int getRealPosition(int position) {
        if(getPageCount() > 0) {
            // For example, with 3 pages position 7 maps to 7 % 3 = 1; with no pages the result is
            // 0.
            return position % getPageCount();
        } else {
            return 0;
        }
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        final int pageCount = getPageCount();
        View itemView  = createPageView(pageCount > 0 ? position % pageCount : position);
        container.addView(itemView);
        return itemView;
    }
}
