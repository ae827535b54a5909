package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MapLoadedEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.List;

/**
 * Fetches the maps for one plan and posts them on the bus tagged with requestTag.
 */
public class FloorPlanGetJob2 extends BaseJob {

	/**
	 * Transient fields are set by inject rather than the constructor, so they are absent until
	 * inject has run.
	 */
	transient ApiService api;
	transient b_2 bus;

	private String planId;
	private String requestTag;

	public FloorPlanGetJob2(final String planId, final String requestTag) {
		super(new f_2(1).a("FloorPlanGetJob").b());
		this.planId = planId;
		this.requestTag = requestTag;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException {
		d.c_2<List<MapResponse>> call = api.getEventMaps(planId);

		// The call runs synchronously on the job's thread; an unsuccessful response is thrown so
		// the retry policy can decide.
		d.p<List<MapResponse>> response = call.a();
		if (!response.c()) {
			throw new NetworkException(response.a());
		}

		final List<MapResponse> result = response.d();
		MapLoadedEvent event = new MapLoadedEvent(result, requestTag, ResponseStatus.SUCCESS);
		bus.c(event);

	}

	@Override
	protected void onCancel() {
		// Cancellation still posts an event, with a null list and FAIL, so listeners waiting on
		// requestTag are not left hanging.
		MapLoadedEvent event = new MapLoadedEvent(null, requestTag, ResponseStatus.FAIL);
		bus.c(event);
	}

	@Override
	public h_2 getRetryPolicy(Throwable thowable, int i, int i1) {
		// A retryable error retries with the run count and 1000; any other error takes h_2.b.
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
