/*
 * Refreshes conference menus and then starts the wider data loads for one conference. onRun
 * fetches the menus, and on a successful response compares them with what MenuManager holds. The
 * first tabs of the "main" menu decide whether the primary tab order moved, and each linked item's
 * update timestamps decide which resource types changed. MenuManager is then reinitialized with
 * the new menus, and a MenuApiUpdatedEvent is posted if any type changed. Whatever the menu
 * result, it then reloads the agenda and starts session, config, people, sponsor, exhibitor and
 * map loads.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.activity.exceptions.NoMenuItemsException;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.repository.CachePolicy;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MenuApiUpdatedEvent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.MenusResponse;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class SessionsGetJob2 extends BaseJob {

	transient ApiService apiService;
	transient Bus bus;
	transient AgendaRepository agendaStore;
	transient JobDispatcher sessionStore;
	transient PeopleDataSource peopleSync;
	transient SponsorDataSource sponsorStore;
	transient ExhibitorContract exhibitorStore;
	transient MapDataSource mapStore;
	/**
	 * Not transient, so it is saved with the persisted job and is still set when the job is
	 * restored.
	 */
	private String conferenceId;
	
	public SessionsGetJob2(String conferenceId) {
		// requireNetwork makes the queue hold the job until a network is available.
		super( new Params(1).groupBy("SessionsGetJob").requireNetwork().persist());
		this.conferenceId = conferenceId;
	}

	@Override
	public void onAdded() {}

	@Override
	public void onRun() throws NoMenuItemsException, IOException {
		final Call<ArrayList<MenusResponse>> menuCall = apiService.getMenus(conferenceId);
		// Blocking call. An IOException leaves onRun before any of the loads below run and goes to
		// shouldReRunOnThrowable.
		Response<ArrayList<MenusResponse>> response = menuCall.execute();
        final Set<ResourceType> changed = new HashSet<>();
		// Determine if the primary tab order has changed
		boolean positionChange = false;
		// A null or unsuccessful response skips only the menu comparison; the agenda and data
		// loads below still run.
		if (response != null && response.isSuccessful()) {
			// Snapshot of the current menus, read before MenuManager.initialize below replaces
			// them; both comparisons depend on this order.
			final Map<String, MenuItem> oldItems = MenuManager.getInstance().getMenuItemsByName();
            List<MenuItem> oldOrder = MenuManager.getInstance().getMenuItems();
			for (int i = 0; i < response.body().size(); i++) {
				final MenusResponse menu = response.body().get(i);
				if (menu.getLocation().equalsIgnoreCase("main") && menu.getItems() != null) {
					// this list has all the primary tabs in it
                    final List<MenuItem> newOrder = MenuManager.buildPrimaryTabs(menu.getItems()).getMenuItems();
					// there are 5 primary tabs
					final int numItems = newOrder.size() > 5 ? 5 : newOrder.size();
					if (numItems == 0) {
						// This break leaves the loop over all menus, not only this menu.
						break;
					}
					// compare the first 4 items in the new list	with the old List
					for (int t = 0; t < numItems - 1; t++) {
						final MenuItem newItem = newOrder.get(t);
						if (t >= oldOrder.size()) {
							positionChange = true;
							break;
						}
						if (!oldOrder.get(t).getName().equalsIgnoreCase(newItem.getName())) {
							positionChange = true;
							break;
						}
					}
				}
			}
			for (final MenusResponse resp : response.body()) {
				if (resp.getItems() != null) {
					for (final MenuItem item : resp.getItems()) {
						// Do not track non-resource items
						if (item.getLink() == null)
							continue;
						// Items with no old counterpart are skipped, so a newly added item never
						// marks its type as changed.
						final MenuItem oldItem = oldItems.get(item.getName());
						if (oldItem != null) {
							if (oldItem.getLink() != null) {
								// check to see what has been updated
								final ResourceType type = MenuLinkFragments.resourceTypeFor(item.getLink().resourceName);
								// A session set whose sessions timestamp moved also marks
								// SESSIONS, on top of any change to its own type recorded below.
								if (type == ResourceType.SESSION_SETS
										&& UpdateTracker.shouldUpdate(oldItem.getLink().getSessionsLastUpdated(),
												item.getLink().getSessionsLastUpdated()))
									changed.add(ResourceType.SESSIONS);

								if (UpdateTracker.shouldUpdate(oldItem.getLink().getLastUpdated(),
										item.getLink().getLastUpdated())) {
									changed.add(type);
								}
							}
						} else
							continue;
					}
				}
			}
			MenuManager.initialize(getApplicationContext(), response.body());
			// A tab order change alone posts nothing. The event needs at least one changed type,
			// and positionChange is sent along with it.
			if (!changed.isEmpty()) {
				bus.post(new MenuApiUpdatedEvent(changed, positionChange));
			}
		}
		(agendaStore).unsubscribe();
		agendaStore.loadSessions(false, null);

		sessionStore.enqueueSessionSync(conferenceId);
		sessionStore.enqueueConfigSync(conferenceId);
		peopleSync.fetchPeopleCategories("api-resource-update-speaker", PeopleDataSource.PersonRole.SPEAKER, null);
		peopleSync.fetchPeopleCategories("api-resource-update-speaker", PeopleDataSource.PersonRole.ATTENDEE, null);
		peopleSync.fetchPeople(CachePolicy.CLEAN, PeopleDataSource.PersonRole.SPEAKER, null);
		peopleSync.fetchPeople(CachePolicy.CLEAN, PeopleDataSource.PersonRole.ATTENDEE, null);
		sponsorStore.load(true, null);
		exhibitorStore.loadGroups(true, null);
		// store maps
		mapStore.loadMaps(conferenceId, null);


	}

	/**
	 * Cancelling posts no event, unlike AccessTokenGetJob.
	 */
	@Override
	protected void onCancel() {
	}

	// retry with a 1000 ms backoff while shouldRetry allows it, else cancel
	@Override
	public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
		if (shouldRetry(throwable)) {
			return RetryConstraint.createExponentialBackoff(runCount, 1000L);
		}
		return RetryConstraint.CANCEL;
	}

	// retry limit
	@Override
	protected int getRetryLimit() {
		return 1;
	}

	@Override
	public void inject(final AppComponent component) {
		super.inject(component);
		component.inject(this);
	}
}
