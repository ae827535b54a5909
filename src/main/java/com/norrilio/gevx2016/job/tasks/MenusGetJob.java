/*
 * Downloads the menus for one restaurant, posts them as a MenusLoadedEvent and stores each menu's
 * items through DataRepository. onRun runs the Retrofit call synchronously and throws
 * NetworkException on a non-2xx code, which leaves retries to shouldReRunOnThrowable. A cancelled
 * job posts a FAIL event with null menus.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MenusLoadedEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MenusResponse;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;

public class MenusGetJob extends BaseJob {

	transient ApiService api;
	transient Bus bus;

	private String restaurantId;

	public MenusGetJob(String restaurantId) {
		// Priority 1, run one at a time within its group, waits for network and is persisted, so
		// api and bus are transient and are set again through inject.
		super(new Params(1).groupBy("MenusGetJob").requireNetwork().persist());
		this.restaurantId = restaurantId;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException {

		retrofit2.Call<ArrayList<MenusResponse>> call = api.getMenus(restaurantId);

		retrofit2.Response<ArrayList<MenusResponse>> response = call.execute();
		if (!response.isSuccessful()) {
			throw new NetworkException(response.code());
		}

		final ArrayList<MenusResponse> result = response.body();
		// The event is posted before anything is saved, so subscribers can see the menus before
		// the local copy is written.
		MenusLoadedEvent event = new MenusLoadedEvent(result, ResponseStatus.SUCCESS);
		bus.post(event);

		// Store the items of every menu locally
		for (MenusResponse menu : result) {
			DataRepository.getInstance().saveMenuItems(menu.getItems(), null);
		}
	}

	@Override
	protected void onCancel() {
		MenusLoadedEvent event = new MenusLoadedEvent(null, ResponseStatus.FAIL);
		bus.post(event);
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
