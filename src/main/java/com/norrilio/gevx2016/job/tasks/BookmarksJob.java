/*
 * Fetches the bookmarks of one event through ApiCaller and posts them on the bus as a
 * BookmarksEvent carrying the caller's tag and SUCCESS. The api, bus and client fields are
 * transient, so inject must fill them before onRun, both after creation and after the job is
 * restored from storage. Cancellation posts a FAIL event, and a throwable leads to a retry with
 * exponential backoff only when BaseJob.shouldRetry accepts it.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.events.BookmarksEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.squareup.otto.Bus;

import java.util.List;

import retrofit2.Response;

public class BookmarksJob extends BaseJob {

	private String tag;
	private String eventId;

	transient ApiService api;
	transient Bus bus;
	transient ApiCaller client;

	public BookmarksJob(String tag, String eventId) {
		// Priority 1, grouped so bookmark jobs run one at a time, held until a network is present,
		// and persisted across restarts.
		super(new Params(1).groupBy("BookmarksJob").requireNetwork().persist());
		this.tag = tag;
		this.eventId = eventId;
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
	public void onRun() {

		client.execute(api.getEventBookmarks(eventId), new ResponseCallback<List<BookmarkResponse>>() {
			@Override
			public void onSuccess(List<BookmarkResponse> items) {
				bus.post(new BookmarksEvent(items, tag, ResponseStatus.SUCCESS));
			}

			@Override
			public void onError(Response<List<BookmarkResponse>> response, String message) {
				throw new NetworkException(response.code());
			}
		});

	}

	@Override
	protected void onCancel() {
		// The failure event has no items and no tag, so subscribers cannot match it to a
		// particular request.
		bus.post(new BookmarksEvent(null, null, ResponseStatus.FAIL));
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		return shouldRetry(throwable) ?
				RetryConstraint.createExponentialBackoff(runCount, 500L) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		return 1;
	}
}
