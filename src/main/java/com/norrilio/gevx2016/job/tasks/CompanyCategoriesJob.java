/*
 * Loads the company categories of one event and posts them on the bus in a
 * CompanyCategoryResponseWrapper tagged with the resource type and SUCCESS. Only the exhibitors
 * and sponsors resource names are accepted, and the request runs synchronously on the job thread.
 * A bad HTTP status throws NetworkException, which, like IOException, goes to
 * shouldReRunOnThrowable; a cancelled job posts a FAIL wrapper. The transient api and bus must be
 * injected before onRun.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.CompanyCategoryResponseWrapper;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyCategoriesJob extends BaseJob {
	private String resourceType;

	transient ApiService api;
	transient Bus bus;
	private String eventId;

	public CompanyCategoriesJob(String eventId, String resourceType) {
		super(new Params(1).groupBy("CompanyCategoriesGetJob").requireNetwork().persist());
		this.eventId = eventId;
		this.resourceType = resourceType;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}

	@Override
	public void onAdded() {

	}

	@Override
	public void onRun() throws IOException {
		// The Call is only built here; no request is sent unless the resource type check below
		// passes.
		Call<List<CompanyCategory>> call = api.getCompanyCategories(eventId);

		Bus bus = this.bus;
		List<CompanyCategory> companyCategories;
		// The comparison ignores case against each ResourceType's resource name; a null
		// resourceType throws NullPointerException from equalsIgnoreCase.
		if (resourceType.equalsIgnoreCase(ResourceType.EXHIBITORS.getResourceName())
				|| resourceType.equalsIgnoreCase(ResourceType.SPONSORS.getResourceName())) {


			Response<List<CompanyCategory>> response = call.execute();

			if (response.isSuccessful()) {
				companyCategories = response.body();
			} else {
				// A status outside 200-299 becomes a NetworkException carrying the code, leaving
				// the retry decision to shouldReRunOnThrowable.
				throw new NetworkException(response.code());
			}

			CompanyCategoryResponseWrapper companyCategoryResponse =
					new CompanyCategoryResponseWrapper();
			companyCategoryResponse.setCompanyCategories(companyCategories);
			companyCategoryResponse.setSourceType(resourceType);
			companyCategoryResponse.setResponseStatus(ResponseStatus.SUCCESS);
			bus.post(companyCategoryResponse);

		} else {
			throw new IllegalArgumentException("Must either be of type SupportedResourcePage.SPONSOR or SupportedResourcePage.EXHIBITOR");
		}
	}


	@Override
	protected void onCancel() {
		// The cancel path posts a CompanyCategoryResponseWrapper marked FAIL, tagged with the
		// resource type.
		CompanyCategoryResponseWrapper response = new CompanyCategoryResponseWrapper();
		response.setSourceType(resourceType);
		response.setResponseStatus(ResponseStatus.FAIL);
		bus.post(response);
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		// The backoff delay starts from a 1000 ms base and grows with runCount.
		return shouldRetry(throwable) ?
				RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		return 1;
	}
}
