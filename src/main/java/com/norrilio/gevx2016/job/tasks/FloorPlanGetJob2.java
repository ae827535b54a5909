/*
 * Fetches the event maps for one plan id on the job queue and posts the outcome on the Otto bus as
 * a MapLoadedEvent tagged with requestTag. onRun runs the Retrofit call synchronously and throws
 * NetworkException on a non-2xx code, so the failure goes through shouldReRunOnThrowable. Once the
 * job is cancelled, onCancel posts a FAIL event with null data. The ApiService and Bus fields are
 * transient and are set by inject, because the job is persisted and these fields are not
 * serialized with it.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MapLoadedEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class FloorPlanGetJob2 extends BaseJob {

	transient ApiService api;
	transient Bus bus;

	private String planId;
	private String requestTag;

	public FloorPlanGetJob2(final String planId, final String requestTag) {
		// Priority 1, run one at a time within the "FloorPlanGetJob" group and persisted to disk;
		// unlike the other fetch jobs in this package it does not require network.
		super(new Params(1).groupBy("FloorPlanGetJob").persist());
		this.planId = planId;
		this.requestTag = requestTag;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException {
		retrofit2.Call<List<MapResponse>> call = api.getEventMaps(planId);

		retrofit2.Response<List<MapResponse>> response = call.execute();
		if (!response.isSuccessful()) {
			throw new NetworkException(response.code());
		}

		final List<MapResponse> result = response.body();
		MapLoadedEvent event = new MapLoadedEvent(result, requestTag, ResponseStatus.SUCCESS);
		bus.post(event);

	}

	@Override
	protected void onCancel() {
		MapLoadedEvent event = new MapLoadedEvent(null, requestTag, ResponseStatus.FAIL);
		bus.post(event);
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable thowable, int i, int i1) {
		// A retryable error retries with the run count and 1000; any other error takes RetryConstraint.CANCEL.
		return shouldRetry(thowable) ?
				RetryConstraint.createExponentialBackoff(i, 1000) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		// Retry limit for the job queue; when it is reached, a failing job is cancelled and
		// onCancel posts the FAIL event.
		return 1;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}
}
