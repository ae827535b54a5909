/*
 * Loads meeting slots through ApiCaller and posts a MeetingInfo on the bus, carrying either
 * SUCCESS with the slot list or FAIL with an empty list. onRun hands the Retrofit call to
 * loader.execute with a callback, so the result is posted from that callback instead of being
 * returned. onCancel posts the same FAIL shape, so on failure subscribers get an empty list rather
 * than null. buildResponse stamps each result with eventId as its name.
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
import com.norrilio.gevx2016.meetings.MeetingInfo;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class MeetingSlotsGetJob extends BaseJob {

	transient ApiService api;
	transient Bus bus;
	transient ApiCaller loader;


private String eventId;
private String requestTag;

	public MeetingSlotsGetJob(final String eventId, final String requestTag) {
		// Priority 1, run one at a time within its group, waits for network and is persisted;
		// persistence is why the service fields are transient and are set again by inject.
		super(new Params(1)
				.groupBy("MeetingSlotsGetJob")
				.requireNetwork()
				.persist());
		this.eventId = eventId;
		this.requestTag = requestTag;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() {

		// The call is built from requestTag, while eventId is used only as the name on the posted
		// MeetingInfo.
		final retrofit2.Call<List<MeetingSlot>> call = api.getMeetingSlots(requestTag);

		loader.execute(call, new ResponseCallback<List<MeetingSlot>>() {
			@Override
			public void onSuccess(List<MeetingSlot> data) {
				bus.post(buildResponse(ResponseStatus.SUCCESS, data));
			}

			@Override
			public void onError(retrofit2.Response<List<MeetingSlot>> errorResponse, String msg) {
				bus.post(buildResponse(ResponseStatus.FAIL, new ArrayList<MeetingSlot>()));
			}

		});
	}

	@Override
	protected void onCancel() {
		bus.post(buildResponse(ResponseStatus.FAIL, new ArrayList<MeetingSlot>()));
	}

	/**
	 * Shared by the callback and onCancel, so success and failure results carry the same fields;
	 * setJob holds the status.
	 */
	private MeetingInfo buildResponse(ResponseStatus status, List<MeetingSlot> result) {
		MeetingInfo response = new MeetingInfo();
		response.setJob(status);
		response.setMeetings(result);
		response.setName(eventId);
		return response;
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable thowable, int i, int i1) {
		return shouldRetry(thowable) ?
				RetryConstraint.createExponentialBackoff(i, 1000) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		// Retry limit of 1; when it is reached, a failing job is cancelled and onCancel posts FAIL
		// with an empty list.
		return 1;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}
}
