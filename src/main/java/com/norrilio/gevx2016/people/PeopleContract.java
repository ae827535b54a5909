/*
 * Declares two view roles for the people screen: a page view holding a filter index plus
 * refreshing and loading flags, and a category view that exposes its role filter and shows and
 * selects categories.
 */
package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.model.PeopleCategory;

import java.util.List;

public interface PeopleContract {

    public interface PageView {

        int getFilterIndex();

        void setFilterIndex(int position);

        void setRefreshing(boolean isRefreshing);

        void setLoading(boolean isLoading);
    }

    public interface CategoryView {

        PeopleDataSource.PersonRole getFilter();

        void showCategories(List<PeopleCategory> categories);

        void selectCategory(int position);
    }
}
