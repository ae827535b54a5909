/*
 * Fetches exhibitor content in two stages over the Otto bus and hands the result to a single
 * stored callback. requestContent stores the callback and enqueues the exhibitor fetch.
 * onExhibitorsReceived builds a partial ExhibitorsContent holding the companies and enqueues the
 * category fetch. onCompanyCategoriesReceived then adds the categories and delivers. The content
 * field is shared between the two handlers, so categories only attach when the exhibitors stage
 * ran first, and the lock guards the callback between requestContent and deliver.
 */
package com.norrilio.gevx2016.fragment.exhibitor.presenter;

import android.content.Context;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.CompanyCategoryResponseWrapper;
import com.norrilio.gevx2016.model.ExhibitorsResponseWrapper;
import com.norrilio.gevx2016.model.helper.ExhibitorHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorContentLoader implements ContentSource {

    /**
     * These fields are package-private so that ExhibitorContentLoaderMembersInjector can assign
     * them.
     */
    Context context;
    Bus bus;
    JobDispatcher dataManager;
    CachePrefs cache;
    EventManager helper;

    /**
     * Only the latest caller is kept: a second requestContent before delivery replaces the first
     * callback.
     */
    private Callback<ExhibitorsContent> callback;
    private ExhibitorsContent content;
    private final Object lock = new Object();

    public ExhibitorContentLoader(AppComponent appComponent) {
        // Injection has to come first because bus is null until the injector sets it.
        appComponent.inject(this);
        // subscribe to the response events posted on the bus
        bus.register(this);
    }

    @Override
    public void requestContent(Callback<ExhibitorsContent> callback) {
        synchronized (lock) {
            this.callback = callback;
            dataManager.enqueueFetchExhibitors(helper.getEventId());
        }
    }

    @Subscribe
    public void onExhibitorsReceived(ExhibitorsResponseWrapper wrapper) {
        if (!Validator.isNull(wrapper)) {
            // A wrapper without content ends the flow here with empty lists, and no categories
            // request is made.
            if (wrapper.hasContent()) {
                content = new ExhibitorsContent();
                content.setCompanies(wrapper.getExhibitors());
                dataManager.enqueueCompanyCategories(helper.getEventId(), ResourceType.EXHIBITORS.getResourceName());
            } else {
                deliver(createEmptyContent());
            }
        }
    }

    @Subscribe
    public void onCompanyCategoriesReceived(CompanyCategoryResponseWrapper wrapper) {
        // Category responses carry a source type, and only those whose type matches the exhibitors
        // resource name, ignoring case, are handled here.
        if (!Validator.isNull(wrapper) && !Validator.isBlank(wrapper.getSourceType())
            && wrapper.getSourceType().equalsIgnoreCase(ResourceType.EXHIBITORS.getResourceName())) {
            if (wrapper.getResponseStatus() == ResponseStatus.SUCCESS) {
                List<CompanyCategory> list = ExhibitorHelper.extractExhibitorCategories(wrapper.getCompanyCategories());
                // If no exhibitors response built content first, content stays null and deliver
                // turns that into onError.
                if (content != null) {
                    content.setCompanyCategories(list);
                }
                deliver(content);
            } else {
                deliver(createEmptyContent());
            }
        }
    }

    private void deliver(ExhibitorsContent item) {
        synchronized (lock) {
            if (callback != null) {
                // The callback is not cleared after delivery, so a later response event reaches it
                // again.
                Callback<ExhibitorsContent> outbound = callback;
                if (item != null) {
                    outbound.onSuccess(item);
                } else {
                    outbound.onError(new Exception());
                }
            }
        }
    }

    /**
     * Empty but non-null lists let callers treat "nothing found" as a success rather than an
     * error.
     */
    private ExhibitorsContent createEmptyContent() {
        ExhibitorsContent content = new ExhibitorsContent();
        content.setCompanies(new ArrayList<Company>());
        content.setCompanyCategories(new ArrayList<CompanyCategory>());
        return content;
    }
}
