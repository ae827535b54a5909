package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.helper.PeopleGroupsHelper;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the people categories of the view's role (with the "all" category added) and hands them to
 * the view while it is resumed (only the "all" category when none load); a result that arrives before then waits for setRefreshing(true).
 */
public class PeopleCategoryPresenter implements PeopleContract.PageView {

    @Inject
    JobDispatcher jobDispatcher;
    @Inject
    EventManager eventManager;
    @Inject
    Bus bus;
    @Inject
    AppExecutors appExecutors;
    @Inject
    CachePrefs cachePrefs;
    @Inject
    PeopleDataSource peopleDataSource;
    @Inject
    PersonFilter personFilter;

    private final PeopleContract.CategoryView view;
    private int filterIndex;
    private boolean refreshing;
    private List<PeopleCategory> pending;

    public PeopleCategoryPresenter(PeopleContract.CategoryView view, FragmentVisitor visitor) {
        this.view = view;
        visitor.visit(this);
    }

    @Override
    public int getFilterIndex() {
        return filterIndex;
    }

    @Override
    public void setFilterIndex(int position) {
        filterIndex = position;
        view.selectCategory(position);
    }

    @Override
    public synchronized void setRefreshing(boolean isRefreshing) {
        refreshing = isRefreshing;
        // A parked result is shown once and dropped; a later false and then true does not show it
        // again.
        if (refreshing && pending != null) {
            view.showCategories(pending);
            pending = null;
        }
    }

    /**
     * True starts a load of the categories; false changes nothing.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (!isLoading) return;
        peopleDataSource.fetchPeopleCategories(PeopleCategoryPresenter.class.getSimpleName(), view.getFilter(),
                new PeopleDataSource.Callback<List<PeopleCategory>>() {
                    @Override
                    public void onSuccess(List<PeopleCategory> categories) {
                        // The callback's list is changed in place: the "all" category is added,
                        // then the list is sorted by the natural order of PeopleCategory.
                        PeopleGroupsHelper.addCategoryAll(categories);
                        Collections.sort(categories);
                        deliver(categories);
                    }

                    @Override
                    public void onEmpty() {
                        // Empty and failed loads both go through onSuccess, so the view still gets
                        // a list with the "all" category.
                        onSuccess(new ArrayList<PeopleCategory>());
                    }

                    @Override
                    public void onError(Exception e) {
                        onSuccess(new ArrayList<PeopleCategory>());
                    }
                });
    }

    private synchronized void deliver(List<PeopleCategory> categories) {
        // While not refreshing, only the latest result is kept, and any earlier pending one is
        // replaced.
        if (refreshing) {
            view.showCategories(categories);
        } else {
            pending = categories;
        }
    }
}
