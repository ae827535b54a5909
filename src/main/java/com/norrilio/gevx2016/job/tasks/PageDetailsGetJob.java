/*
 * Downloads every page of one section and saves each through DataRepository without posting any
 * bus event. A non-2xx response throws NetworkException and the queue's retry rules apply.
 * onCancel is empty, so a failed or cancelled load sends no event.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.model.PageDetail;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class PageDetailsGetJob extends BaseJob {

	transient ApiService api;
	transient Bus bus;

	private String sectionId;

	public PageDetailsGetJob(final String sectionId) {
		// The group is "PageDetailGetJob", shared with PageDetailGetJob, so section loads and
		// single-page loads run one at a time in the same queue group.
		super(new Params(1)
				.groupBy("PageDetailGetJob")
				.requireNetwork()
				.persist());
		this.sectionId = sectionId;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException, SQLException {

		retrofit2.Call<List<PageDetail>> call = api.getPages(sectionId);

		retrofit2.Response<List<PageDetail>> response = call.execute();
		if (!response.isSuccessful()) {
			throw new NetworkException(response.code());
		}

		// Pages are saved one at a time in response order; if a save throws, the pages after it
		// are not saved on that run.
		for (PageDetail page : response.body()) {
			DataRepository.getInstance().savePage(page);
		}
	}

	@Override
	protected void onCancel() {

	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable thowable, int i, int i1) {
		return shouldRetry(thowable) ?
				RetryConstraint.createExponentialBackoff(i, 1000) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		return 1;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}
}
