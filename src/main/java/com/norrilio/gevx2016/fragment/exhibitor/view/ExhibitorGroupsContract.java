/*
 * Callback through which the groups presenter hands loaded company groups to the view.
 */
package com.norrilio.gevx2016.fragment.exhibitor.view;

import com.norrilio.gevx2016.model.CompanyGroup;

import java.util.List;

public interface ExhibitorGroupsContract {

    interface GroupsCallback {
        void onGroupsLoaded(List<CompanyGroup> groups);
    }
}
