/*
 * Adapts ExhibitorContract results for a GroupsCallback view, turning errors into an empty list so
 * the view always gets onGroupsLoaded. Each non-create load first reloads groups from the cache.
 * Only the first load on this instance unmarks the resource, so that first request fetches. It
 * then asks for groups, forcing a fetch when onCreate is true.
 */
package com.norrilio.gevx2016.fragment.exhibitor.view;

import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.model.CompanyGroup;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorGroupsPresenter {

    private ExhibitorGroupsContract.GroupsCallback callback;
    private ExhibitorContract contract;
    /**
     * Tracked per instance, so a newly created fragment triggers refresh again.
     */
    private boolean firstLoad = true;

    public ExhibitorGroupsPresenter(ExhibitorGroupsContract.GroupsCallback callback, ExhibitorContract contract) {
        this.callback = callback;
        this.contract = contract;
    }

    public void load(boolean onCreate) {
        if (!onCreate) {
            contract.clear();
        }

        if (firstLoad) {
            contract.refresh();
            firstLoad = false;
        }

        contract.loadGroups(onCreate, new ExhibitorContract.ContractCallback<List<CompanyGroup>>() {
            @Override
            public void onSuccess(List<CompanyGroup> content) {
                callback.onGroupsLoaded(content);
            }

            @Override
            public void onError(Exception e) {
                // Errors become an empty list, which the fragment shows with zero pages and the
                // header visible.
                callback.onGroupsLoaded(new ArrayList<CompanyGroup>());
            }
        });
    }
}
