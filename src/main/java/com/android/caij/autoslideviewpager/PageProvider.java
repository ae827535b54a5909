/*
 * Contract for supplying pages: how many exist, and a view for a given page index.
 */
package com.android.caij.autoslideviewpager;

import android.view.View;

public interface PageProvider {

    public int getPageCount();
    
    public View createPageView(int position);
}
