package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PageDetailEvent;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PageDetail;
import com.squareup.a.b_2;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Fetches one page by pageId, posts it, then saves it locally.
 */
public class PageDetailGetJob extends BaseJob {

	transient ApiService api;
	transient b_2 bus;

	private String pageId;

	public PageDetailGetJob(final String pageId) {
		super(new f_2(1)
				.a("PageDetailGetJob")
				.a()
				.b());
		this.pageId = pageId;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException, SQLException {

		d.c_2<PageDetail> call = api.getPage(pageId);
		Logger.log("WEB_PAGE_JOB", "requestPageDetail: " + pageId);

		// Runs synchronously; a failed response is logged with response.b() and then thrown so the
		// retry policy applies.
		d.p<PageDetail> response = call.a();
		if (!response.c()) {
			Logger.log("WEB_PAGE_JOB", "NETWORK FAIL: "+response.b());
			throw new NetworkException(response.a());
		}

		final PageDetail result = response.d();
		Logger.log("WEB_PAGE_JOB", "succsess: "+response);
		PageDetailEvent event = new PageDetailEvent(result, ResponseStatus.SUCCESS);
		// Posting comes before savePage, so a SQLException on save happens after listeners have
		// the result.
		bus.c(event);

		// A save failure escapes onRun and goes through getRetryPolicy like a network error.
		DataRepository.getInstance().savePage(result);
	}

	@Override
	protected void onCancel() {
		Logger.log("WEB_PAGE_JOB", "Cancel");
		// Cancellation posts a null page with FAIL.
		PageDetailEvent event = new PageDetailEvent(null, ResponseStatus.FAIL);
		bus.c(event);
	}

	@Override
	public h_2 getRetryPolicy(Throwable thowable, int i, int i1) {
		return shouldRetry(thowable) ?
				h_2.a(i, 1000) : h_2.b;
	}

	@Override
	protected int getPriority() {
		return 1;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}
}
