/*
 * Fetches sponsor content in two queued steps whose replies arrive as Otto bus events. fetch
 * stores the callback and enqueues a sponsors job for the current event. onSponsorsReceived starts
 * a new content object holding the companies and enqueues the company categories for the sponsors
 * resource. onCompanyCategoriesReceived attaches those categories, assigns categories to the
 * companies, sorts them, then posts a SponsorsEvent and calls the callback. The callback and
 * content fields are shared across these steps, so a second fetch before the replies arrive
 * replaces the first one's callback, and a categories reply needs an earlier sponsors reply to
 * have created content.
 */
package com.norrilio.gevx2016.fragment.sponsor.data;

import android.content.Context;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.events.SponsorsEvent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.helpers.ReflectionCopier;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.CompanyCategoryResponseWrapper;
import com.norrilio.gevx2016.model.SponsorsResponseWrapper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SponsorFetcherImpl implements SponsorFetcher {
    /**
     * Package-private so that SponsorFetcherImplMembersInjector can assign it, like the other
     * three injected fields.
     */
    JobDispatcher dataService;
    Bus eventBus;

    EventManager eventProvider;
    Context context;

    /**
     * Holds only the latest callback, so replies go to whichever fetch call came last.
     */
    private FetchCallback<SponsorsContent> callback;
    /**
     * Built across both replies: created by the sponsors reply and completed by the categories
     * reply.
     */
    private SponsorsContent content;

    public SponsorFetcherImpl(AppComponent component) {
        // Injection must come before registration, since eventBus is an injected field and would
        // still be null before it.
        component.inject(this);
        eventBus.register(this);
    }

    @Override
    public void fetch(FetchCallback<SponsorsContent> callback) {
        this.callback = callback;

        // Returns at once; the result comes later through the @Subscribe handlers below.
        this.dataService.enqueueSponsors(this.eventProvider.getEventId());
    }

    @Subscribe
    public void onSponsorsReceived(SponsorsResponseWrapper responseWrapper) {
        // A null reply is dropped without telling the callback, while a reply without content
        // reports an error.
        if(Validator.isNull(responseWrapper)) {
            return;
        } else if(!responseWrapper.hasContent()) {
            callback.onError(new Exception());
            return;
        }

        content = new SponsorsContent();
        content.setCompanies(responseWrapper.getSponsors());

        // The sponsors resource name tags the request so that onCompanyCategoriesReceived can tell
        // this reply apart from category replies for other resources.
        dataService.enqueueCompanyCategories(this.eventProvider.getEventId(), ResourceType.SPONSORS.getResourceName());
    }

    @Subscribe
    public void onCompanyCategoriesReceived(CompanyCategoryResponseWrapper responseWrapper) {
        // Category replies for other resources, or with a blank source type, are ignored here.
        if(Validator.isNull(responseWrapper)
                || Validator.isBlank(responseWrapper.getSourceType())
                || !responseWrapper.getSourceType().equalsIgnoreCase(ResourceType.SPONSORS.getResourceName())) {
            return;
        }

        if (responseWrapper.getResponseStatus() != ResponseStatus.SUCCESS) {
            // Failure is reported both on the bus, with null content, and to the callback.
            eventBus.post(new SponsorsEvent(null, ResponseStatus.FAIL));
            callback.onError(new Exception());
            return;
        }

        // Must be set before assignCategories, because findCategory and getMaxOrder read the
        // categories from content.
        content.setCompanyCategories(responseWrapper.getCompanyCategories());

        List<Company> items = assignCategories(content.getCompanies());
        items = sortCompanies(items);

        content.setCompanies(items);
        eventBus.post(new SponsorsEvent(content, ResponseStatus.SUCCESS));
        callback.onSuccess(content);
    }

    // Gives each company one category, copying companies that belong to several;
    // companies without a known category get a fallback sponsors category.
    private List<Company> assignCategories(List<Company> companies) {
        List<Company> populatedList = new ArrayList<>();
        List<Company> uncategorizedList = new ArrayList<>();

        CompanyCategory companyCategory;
        Company company;

        for(Company item: companies) {
            if (Validator.isEmptyCollection(item.getCategories())) {
                uncategorizedList.add(item);
            } else {
                // A single known category is set on the original object; an unknown one sends the
                // company to the fallback list.
                if (item.getCategories().size() == 1) {
                    companyCategory = findCategory(item.getCategories().get(0));

                    if (companyCategory != null) {
                        item.setCompanyCategory(companyCategory);
                        populatedList.add(item);
                    } else {
                        uncategorizedList.add(item);
                    }
                } else if (item.getCategories().size() > 1) {
                    // Each category id gets its own copy holding only that id; for categories "a"
                    // and "b" with only "a" known, one copy goes to populatedList under "a" and
                    // one to uncategorizedList. A null copy is skipped.
                    for (String catId : item.getCategories()) {
                        company = (Company)ReflectionCopier.copy(item);

                        if(company != null) {
                            companyCategory = findCategory(catId);

                            if(companyCategory != null) {
                                List<String> singleCat = new ArrayList<>();
                                singleCat.add(catId);

                                company.setCategories(singleCat);
                                company.setCompanyCategory(companyCategory);

                                populatedList.add(company);
                            } else {
                                uncategorizedList.add(company);
                            }
                        }
                    }
                }
            }
        }

        // When uncategorizedList has as many entries as the input, for example an empty input (0
        // == 0) or every company a single unmatched category, the input list is returned as is and
        // no fallback category is set.
        if (uncategorizedList.size() != companies.size()) {
            // Fallbacks take the highest existing category order; this one-company branch differs
            // from the several-company branch only in the second constructor argument.
            if (uncategorizedList.size() > 0 && uncategorizedList.size() == 1) {
                uncategorizedList.get(0).setCompanyCategory(
                        new CompanyCategory(
                                uncategorizedList.get(0).getEventId(),
                                "SPONSOR",
                                getMaxOrder(),
                                "sponsors",
                                "1"
                        ));

                populatedList.addAll(uncategorizedList);
            } else if (uncategorizedList.size() > 0 && uncategorizedList.size() > 1) {
                for (Company com : uncategorizedList) {
                    com.setCompanyCategory(
                            new CompanyCategory(
                                    com.getEventId(),
                                    "SPONSORS",
                                    getMaxOrder(),
                                    "sponsors",
                                    "1"
                            ));
                }

                populatedList.addAll(uncategorizedList);
            }

            return populatedList;
        }

        return companies;
    }

    /**
     * Highest order among the categories, or 0 if there are none or none is positive; orders 2, 5
     * and 3 give 5.
     */
    private int getMaxOrder() {
        int maxOrder = 0;

        for(CompanyCategory category: content.getCompanyCategories()) {
            maxOrder = (category.getOrder() > maxOrder) ? category.getOrder() : maxOrder;
        }

        return maxOrder;
    }

    /**
     * Case-insensitive id match; the first matching category wins, and null means the id is
     * unknown.
     */
    private CompanyCategory findCategory(String categoryId) {
        for (CompanyCategory category: content.getCompanyCategories()) {
            if (categoryId.equalsIgnoreCase(category.getId())) {
                return category;
            }
        }

        return null;
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    private List<Company> sortCompanies(List<Company> companies) {
        Collections.sort(companies, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return compareCompanies((Company) a, (Company) b);
            }

            public int compareCompanies(Company a, Company b) {
                // Companies in the same category, or with a missing category, compare by their own
                // order and then by lowercased name; otherwise by category order, so companies in
                // a category of order 1 come before those in a category of order 2 whatever their
                // own order.
                if (Validator.isNull(a.getCompanyCategory()) || Validator.isNull(b.getCompanyCategory())
                        || a.getCompanyCategory().equals(b.getCompanyCategory())) {
                    return (a.getOrder() == b.getOrder()) ? a.getCompanyName().toLowerCase().compareTo(b.getCompanyName().toLowerCase()) : a.getOrder() - b.getOrder();
                } else {
                    return a.getCompanyCategory().getOrder() - b.getCompanyCategory().getOrder();
                }
            }
        });

        return companies;
    }
}
