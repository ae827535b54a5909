/*
 * Declares the calls a pager presenter makes on its screen: set the tab list, toggle the empty
 * state and loading indicator, and read back the tabs now shown.
 */
package com.norrilio.gevx2016.hello.ui.pager;

import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;

import java.util.List;

public interface PagerContract {

    interface View {

        void setPages(List<ResourceType> pages);

        void setEmptyState(boolean empty);

        void setLoading(boolean loading);

        List<ResourceType> getPages();
    }
}
