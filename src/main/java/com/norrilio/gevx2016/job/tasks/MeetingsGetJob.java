/*
 * Fetches the user's meetings for eventId through ApiCaller and posts a MeetingLoadResult on the
 * bus that carries the status, the list, requestTag as its message, and an error. On success it
 * posts the list with a null error. On failure it posts a null list with an Exception built from
 * the error body text when there is one. onCancel posts FAIL with an Exception that has no
 * message.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.MeetingLoadResult;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class MeetingsGetJob extends BaseJob {

	transient ApiService api;
	transient Bus bus;
	transient ApiCaller loader;


	private String requestTag;
	private String eventId;

	/**
	 * Parameter order is requestTag first, then eventId; this is the reverse of the
	 * MeetingSlotsGetJob constructor.
	 */
	public MeetingsGetJob(final String requestTag, final String eventId) {
		super(new Params(1)
				.groupBy("MeetingsGetJob")
				.requireNetwork()
				.persist());
		this.requestTag = requestTag;
		this.eventId = eventId;
	}


	@Override
	public void onAdded() {

	}

	@Override
	public void onRun() {

		final retrofit2.Call<List<Meeting>> call = api.getUserMeetings(eventId);

		loader.execute(call, new ResponseCallback<List<Meeting>>() {
			@Override
			public void onSuccess(List<Meeting> data) {
				bus.post(buildResponse(ResponseStatus.SUCCESS, data, null));
			}

			@Override
			public void onError(retrofit2.Response<List<Meeting>> errorResponse, String msg) {
				// Reading errorBody().string() can throw IOException. In that case the IOException
				// itself becomes the posted error, so the FAIL event is still sent. With no
				// response or no body, the message falls back to "Failed to fetch Meetings".
				Exception e = null;
				try {
					e = (errorResponse != null && errorResponse.errorBody() != null) ? new Exception(errorResponse.errorBody().string()) : new Exception("Failed to fetch Meetings");
				} catch (IOException e1) {
					e1.printStackTrace();
					e = e1;
				}
				bus.post(buildResponse(ResponseStatus.FAIL, null, e));
			}

		});
	}

	@Override
	protected void onCancel() {
		bus.post(buildResponse(ResponseStatus.FAIL, null, new Exception()));
	}

	/**
	 * Used by both callbacks and onCancel; requestTag goes into the message field, so subscribers
	 * can match a result to their request.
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
