package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MenusLoadedEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MenusResponse;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches menus for restaurantId, posts them, then stores each menu's items.
 */
public class MenusGetJob extends BaseJob {

	transient ApiService api;
	transient b_2 bus;

	private String restaurantId;

	/**
	 * Passes null job parameters, and restaurantId is never assigned here, so it stays null unless
	 * set elsewhere.
	 */
	protected MenusGetJob() {
		super(null);
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException {

		d.c_2<ArrayList<MenusResponse>> call = api.getMenus(restaurantId);

		// Synchronous call; an unsuccessful response is thrown so the retry policy decides.
		d.p<ArrayList<MenusResponse>> response = call.a();
		if (!response.c()) {
			throw new NetworkException(response.a());
		}

		final ArrayList<MenusResponse> result = response.d();
		MenusLoadedEvent event = new MenusLoadedEvent(result, ResponseStatus.SUCCESS);
		// The event is posted before the items are saved, so listeners may run before storage
		// finishes.
		bus.c(event);

		// Store the items of every menu locally
		for (MenusResponse menu : result) {
			DataRepository.getInstance().saveMenuItems(menu.getItems(), null);
		}
	}

	@Override
	protected void onCancel() {
		// Cancel posts a null list with FAIL so listeners get an answer.
		MenusLoadedEvent event = new MenusLoadedEvent(null, ResponseStatus.FAIL);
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
