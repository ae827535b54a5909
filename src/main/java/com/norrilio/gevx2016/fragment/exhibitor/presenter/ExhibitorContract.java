/*
 * Data contract for the exhibitors screen: load company groups (optionally forcing a refresh),
 * look up the companies under one tab title, and clear or flag the data for refresh. Results come
 * back through ContractCallback.
 */
package com.norrilio.gevx2016.fragment.exhibitor.presenter;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyGroup;

import java.util.List;

public interface ExhibitorContract extends Dated {

    void loadGroups(boolean forceRefresh, ContractCallback<List<CompanyGroup>> callback);
    void loadCompanies(String tabTitle, ContractCallback<List<Company>> listener);
    void clear();
    void refresh();

    interface ContractCallback<T> {
        void onSuccess(T content);
        void onError(Exception e);
    }
}
