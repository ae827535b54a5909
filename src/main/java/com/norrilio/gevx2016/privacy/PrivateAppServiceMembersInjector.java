/*
 * Injects a PrivateAppService by calling each stored provider once per injection and assigning the
 * repository and state machine fields directly. The null check comes first, so nothing is resolved
 * for a null service.
 */
package com.norrilio.gevx2016.privacy;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link PrivateAppService}.
 */
public final class PrivateAppServiceMembersInjector implements MembersInjector<PrivateAppService> {
  private final Provider<PrivateAppRepository> privateAppRepository;
  private final Provider<PrivateAppStateMachine> stateMachine;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers.
   */
  public PrivateAppServiceMembersInjector(
      Provider<PrivateAppRepository> privateAppRepository,
      Provider<PrivateAppStateMachine> stateMachine) {
    this.privateAppRepository = privateAppRepository;
    this.stateMachine = stateMachine;
  }

  public static MembersInjector<PrivateAppService> create(
      Provider<PrivateAppRepository> privateAppRepository,
      Provider<PrivateAppStateMachine> stateMachine) {
    return new PrivateAppServiceMembersInjector(privateAppRepository, stateMachine);
  }

  @Override
  public void injectMembers(PrivateAppService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private, so this class must stay in the service's package.
    instance.privateAppRepository = privateAppRepository.get();
    instance.stateMachine = stateMachine.get();
  }
}
