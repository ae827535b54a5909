package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.MeetingLoadResult;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.List;

/**
 * Loads the user's meetings for eventId and posts a MeetingLoadResult carrying requestTag as its
 * message.
 */
public class MeetingsGetJob extends BaseJob {

	transient ApiService api;
	transient b_2 bus;
	transient ApiCaller loader;


	private String requestTag;
	private String eventId;

	public MeetingsGetJob(final String requestTag, final String eventId) {
		super(new f_2(1)
				.a("MeetingsGetJob")
				.a()
				.b());
		this.requestTag = requestTag;
		this.eventId = eventId;
	}


	@Override
	public void onAdded() {

	}

	@Override
	public void onRun() {

		// The result comes back through the callback, so a failed request posts FAIL instead of
		// throwing into the retry policy.
		final d.c_2<List<Meeting>> call = api.getUserMeetings(eventId);

		loader.execute(call, new ResponseCallback<List<Meeting>>() {
			@Override
			public void onSuccess(List<Meeting> data) {
				bus.c(buildResponse(ResponseStatus.SUCCESS, data, null));
			}

			@Override
			public void onError(d.p<List<Meeting>> errorResponse, String msg) {
				Exception e = null;
				try {
					// Uses the error body's text when there is one, else a fixed message; reading
					// the body may throw IOException.
					e = (errorResponse != null && errorResponse.e() != null) ? new Exception(errorResponse.e().g()) : new Exception("Failed to fetch Meetings");
				} catch (IOException e1) {
					e1.printStackTrace();
					// If the body cannot be read, that IOException becomes the reported error.
					e = e1;
				}
				// Failures post a null meetings list with the error, unlike the slots job which
				// posts an empty list.
				bus.c(buildResponse(ResponseStatus.FAIL, null, e));
			}

		});
	}

	@Override
	protected void onCancel() {
		// Cancellation carries an Exception with no message so listeners still see a non-null
		// error.
		bus.c(buildResponse(ResponseStatus.FAIL, null, new Exception()));
	}

	/**
	 * Shared by success, error and cancel so all three events share one shape.
	 */
	private MeetingLoadResult buildResponse(ResponseStatus status, List<Meeting> result, Exception e) {
		MeetingLoadResult response = new MeetingLoadResult();
		response.setJob(status);
		response.setMeetings(result);
		response.setMessage(requestTag);
		response.setError(e);
		return response;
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
