/*
 * Sets a NetworkMapDataSource's floorPlanApi and bus from two providers. The NetworkMapDataSource
 * constructor needs bus filled by injection before it registers on it.
 */
package com.norrilio.gevx2016.maps.data;

import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapRepositoryInjector
    implements MembersInjector<NetworkMapDataSource> {
  private final Provider<JobDispatcher> floorPlanApiProvider;
  private final Provider<Bus> busProvider;

  public MapRepositoryInjector(Provider<JobDispatcher> floorPlanApiProvider,
      Provider<Bus> busProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at get.
    assert floorPlanApiProvider != null;
    this.floorPlanApiProvider = floorPlanApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NetworkMapDataSource> create(Provider<JobDispatcher> floorPlanApiProvider,
      Provider<Bus> busProvider) {
    return new MapRepositoryInjector(floorPlanApiProvider, busProvider);
  }

  @Override
  public void injectMembers(NetworkMapDataSource instance) {
    injectFields(instance);
  }

  /**
   * Throws NullPointerException for null, then assigns floorPlanApi before bus.
   */
  public void injectFields(NetworkMapDataSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.floorPlanApi = floorPlanApiProvider.get();
    instance.bus = busProvider.get();
  }
}
