/*
 * Fetches one page by id, posts it as a PageDetailEvent and then saves it with DataRepository,
 * logging the request, the result and any cancel under the WEB_PAGE_JOB tag. A non-2xx response
 * ends in NetworkException, so the queue's retry rules decide what happens next. A cancelled job
 * posts a FAIL event with a null page.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PageDetailEvent;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PageDetail;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;

public class PageDetailGetJob extends BaseJob {

	transient ApiService api;
	transient Bus bus;

	private String pageId;

	public PageDetailGetJob(final String pageId) {
		// Priority 1, waits for network and is persisted. Its group name is also used by
		// PageDetailsGetJob, so the two kinds of job run one after another instead of in parallel.
		super(new Params(1)
				.groupBy("PageDetailGetJob")
				.requireNetwork()
				.persist());
		this.pageId = pageId;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException, SQLException {

		retrofit2.Call<PageDetail> call = api.getPage(pageId);
		Logger.log("WEB_PAGE_JOB", "requestPageDetail: " + pageId);

		// Runs synchronously; a failed response is logged with response.message() and then thrown so the
		// retry policy applies.
		retrofit2.Response<PageDetail> response = call.execute();
		if (!response.isSuccessful()) {
			Logger.log("WEB_PAGE_JOB", "NETWORK FAIL: "+response.message());
			throw new NetworkException(response.code());
		}

		final PageDetail result = response.body();
		Logger.log("WEB_PAGE_JOB", "succsess: "+response);
		// The event is posted before savePage runs, so subscribers can receive the page before it
		// is stored.
		PageDetailEvent event = new PageDetailEvent(result, ResponseStatus.SUCCESS);
		bus.post(event);

		DataRepository.getInstance().savePage(result);
	}

	@Override
	protected void onCancel() {
		Logger.log("WEB_PAGE_JOB", "Cancel");
		PageDetailEvent event = new PageDetailEvent(null, ResponseStatus.FAIL);
		bus.post(event);
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable thowable, int i, int i1) {
		return shouldRetry(thowable) ?
				RetryConstraint.createExponentialBackoff(i, 1000) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		// Retry limit of 1; when it is reached, a failing job is cancelled, and onCancel logs
		// "Cancel" and posts FAIL.
		return 1;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}
}
