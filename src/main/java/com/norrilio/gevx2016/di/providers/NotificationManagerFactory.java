/*
 * Creates a NotificationContract by gathering a PubnubManager, a DataRepository and AppExecutors
 * from three providers and passing them, in that order, to
 * AppModule.provideRemoteNotificationRepository. Every get() repeats all three lookups and the
 * module call, so any single-instance behaviour lives in the providers or the module.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.notification.NotificationContract;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationContract> {
  private final AppModule module;

  private final Provider<PubnubManager> contextHolderProvider;

  private final Provider<DataRepository> engineClientProvider;

  private final Provider<AppExecutors> scheduleStoreProvider;

  public NotificationManagerFactory(
      AppModule module, 
      Provider<PubnubManager> contextHolderProvider, 
      Provider<DataRepository> engineClientProvider, 
      Provider<AppExecutors> scheduleStoreProvider) {  
    // These null checks are Java asserts, active only with -ea; otherwise a null provider fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert contextHolderProvider != null;
    this.contextHolderProvider = contextHolderProvider;
    assert engineClientProvider != null;
    this.engineClientProvider = engineClientProvider;
    assert scheduleStoreProvider != null;
    this.scheduleStoreProvider = scheduleStoreProvider;
  }

  @Override
  public NotificationContract get() {  
    // Providers are resolved left to right before the module runs, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemoteNotificationRepository(contextHolderProvider.get(), engineClientProvider.get(), scheduleStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationContract> create(
      AppModule module, 
      Provider<PubnubManager> contextHolderProvider, 
      Provider<DataRepository> engineClientProvider, 
      Provider<AppExecutors> scheduleStoreProvider) {
    return new NotificationManagerFactory(module, contextHolderProvider, engineClientProvider, scheduleStoreProvider);
  }
}
