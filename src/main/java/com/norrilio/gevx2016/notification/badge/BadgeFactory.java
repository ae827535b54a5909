package com.norrilio.gevx2016.notification.badge;

import cn.nekocode.badge.BadgeDrawable;

/**
 * Count badges: type 1 shows the count, type 2 the overflow label.
 */
public class BadgeFactory {

    /**
     * TYPE_ONLY_ONE_TEXT ignores count and always shows "99+". Any other type shows count.
     */
    public static BadgeDrawable createBadge(int type, int count) {
        BadgeDrawable.Builder builder = new BadgeDrawable.Builder().type(type);
        if (type == BadgeDrawable.TYPE_ONLY_ONE_TEXT) {
            builder.text1("99+");
        } else {
            builder.number(count);
        }
        return builder.build();
    }
}
