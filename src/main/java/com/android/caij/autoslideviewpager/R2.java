/*
 * Holds compile-time int constants, grouped into nested classes by resource kind (drawables, view
 * ids, integer values), so code can refer to resources by these names.
 */
package com.android.caij.autoslideviewpager;

public final class R2 {

    /**
     * Each value is a literal, so every field is a constant expression usable in places such as
     * annotation arguments.
     */
    public static final class Drawables {
        public static final int ic_page_indicator = 2130837875;
        public static final int ic_radio_selected = 2130837883;
        public static final int ic_radio_unselected = 2130837884;
        public static final int point_normal = 2130837938;
        public static final int point_select = 2130837939;
    }


    public static final class Ids {
        public static final int item_llayout_point = 2131951997;
        public static final int item_tv_desc = 2131951996;
        public static final int item_viewpage = 2131951995;
    }

    public static final class Integers {
        public static final int auto_scroll_vertical_viewpage = 2131034172;
        public static final int auto_scroll_viewpage = 2131034173;
    }
}
