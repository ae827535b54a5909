package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.MeetingInfo;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.squareup.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads meeting slots and posts a MeetingInfo named with eventId on the bus.
 */
public class MeetingSlotsGetJob extends BaseJob {

	transient ApiService api;
	transient b_2 bus;
	transient ApiCaller loader;


private String eventId;
private String requestTag;

	public MeetingSlotsGetJob(final String eventId, final String requestTag) {
		super(new f_2(1)
				.a("MeetingSlotsGetJob")
				.a()
				.b());
		this.eventId = eventId;
		this.requestTag = requestTag;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() {

		// The request is keyed by requestTag, while eventId only labels the posted result.
		final d.c_2<List<MeetingSlot>> call = api.getMeetingSlots(requestTag);

		// Unlike the synchronous jobs, the outcome is delivered through the callback, so no error
		// escapes onRun to trigger a retry.
		loader.execute(call, new ResponseCallback<List<MeetingSlot>>() {
			@Override
			public void onSuccess(List<MeetingSlot> data) {
				bus.c(buildResponse(ResponseStatus.SUCCESS, data));
			}

			@Override
			public void onError(d.p<List<MeetingSlot>> errorResponse, String msg) {
				// Errors post an empty list rather than null, so listeners can iterate without a
				// null check.
				bus.c(buildResponse(ResponseStatus.FAIL, new ArrayList<MeetingSlot>()));
			}

		});
	}

	@Override
	protected void onCancel() {
		// Cancellation posts the same empty FAIL result as a request error.
		bus.c(buildResponse(ResponseStatus.FAIL, new ArrayList<MeetingSlot>()));
	}

	/**
	 * Every outcome goes through here so success, error and cancel events share the same shape.
	 */
	private MeetingInfo buildResponse(ResponseStatus status, List<MeetingSlot> result) {
		MeetingInfo response = new MeetingInfo();
		response.setJob(status);
		response.setMeetings(result);
		response.setName(eventId);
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
