/*
 * Fetches one company by id with a synchronous Retrofit call on the job thread and posts it on the
 * bus in a CompanyResponseWrapper marked SUCCESS. A status outside 200-299 throws NetworkException
 * with the code. That exception and IOException reach shouldReRunOnThrowable, which retries with
 * exponential backoff from 1000 ms only when BaseJob.shouldRetry agrees, and otherwise cancels.
 * Cancellation posts a wrapper with a null company and FAIL.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyResponseWrapper;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class CompanyJob extends BaseJob {

	private String companyId;

	transient ApiService api;
	transient Bus bus;

	public CompanyJob(String companyId) {
		// Grouped so company fetches run one at a time, held until a network is present, and
		// persisted; api and bus are transient, so inject must run after a restore.
		super(new Params(1).groupBy("CompanyJob").requireNetwork().persist());
		this.companyId = companyId;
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

		Response<Company> companyResponse = api.getCompany(companyId).execute();

		if (companyResponse.isSuccessful()) {
			Company company = companyResponse.body();
			CompanyResponseWrapper companyResponseWrapper = new CompanyResponseWrapper(company,
					ResponseStatus.SUCCESS);
			bus.post(companyResponseWrapper);
		} else {
			throw new NetworkException(companyResponse.code());
		}

	}


	@Override
	protected void onCancel() {
		bus.post(new CompanyResponseWrapper(null, ResponseStatus.FAIL));
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		return shouldRetry(throwable) ?
				RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		return 1;
	}
}
