/*
 * Appends an "All" category to the given list in place, using the shared people config.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;
import com.norrilio.gevx2016.people.PeopleRepository;

import java.util.List;

/** Adds the "All" people category, ordered first or last as the people config says (or not at all). */
public class PeopleGroupsHelper {

    public static void addCategoryAll(List<PeopleCategory> categories) {
        PeopleConfig config = UIConfigManager.getInstance().getPeopleConfig();
        // Hiding applies only when real categories exist, so an empty list still gets "All".
        if (config.isHideAllCategory() && !categories.isEmpty()) return;
        PeopleCategory all = new PeopleCategory(PeopleRepository.ALL_CATEGORY_ID, "All");
        for (PeopleCategory category : categories) {
            if (config.isShowAllCategoryFirst()) {
                // For example, with category orders 3 and 5, showing "All" first lowers its order
                // to at most 2, and otherwise raises it to at least 6. "All" is always added at
                // the end of the list, so where it shows depends on sorting by order.
                all.order = Math.min(all.order, category.order - 1);
            } else {
                all.order = Math.max(all.order, category.order + 1);
            }
        }
        categories.add(all);
    }
}
