/*
 * Registers this device's push token for an event with the server, but only when Google Play
 * services reports SUCCESS; otherwise onRun returns without posting anything. The token comes from
 * DeviceTokenManager. With a Cognito session the request goes through ApiCaller with callbacks;
 * otherwise it runs synchronously on the job thread. On success, both paths save the returned
 * DeviceToken, set the channel preference from its event channel id and token, and post a SUCCESS
 * DeviceTokenResponseWrapper. HTTP failures are logged and posted as FAIL rather than thrown, so
 * only thrown exceptions such as IOException reach the retry logic.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.DeviceToken;
import com.norrilio.gevx2016.model.DeviceTokenResponseWrapper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.account.SessionState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class DeviceTokenPostJob extends BaseJob {

	transient ApiService api;
	transient Bus bus;
	transient HelloRepository hello;
	transient CachePrefs common;
	transient NotificationContract channelRegistrar;
	transient SessionState config;
	transient ApiCaller client;
	transient DeviceTokenManager tokenStore;

	private String eventId;
	/**
	 * Not transient, so the push type is kept with the persisted job; every request sends it
	 * unchanged.
	 */
	private String pushType = "gcm";

	public DeviceTokenPostJob(String eventId) {
		// Grouped so token posts run one at a time, and persisted until a network is available.
		super(new Params(1).groupBy("DeviceTokenPostJob").requireNetwork().persist());
		this.eventId = eventId;
	}

	@Override
	public void inject(AppComponent appComponent) {
		super.inject(appComponent);
		appComponent.inject(this);
	}

	@Override
	public void onAdded() {

	}

	@Override
	public void onRun() throws IOException {

		final int googlePlayServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
		if (googlePlayServicesStatus == ConnectionResult.SUCCESS) {

			final String token = tokenStore.fetchToken();

			// A signed-in user registers through ApiCaller (user headers); otherwise a plain call on this thread
			if (config.hasCognitoSession()) {
				client.execute(api.registerDeviceToken(eventId, token, pushType),
						new ResponseCallback<DeviceToken>() {
							@Override
							public void onSuccess(DeviceToken deviceToken) {
								tokenStore.saveToken(deviceToken);
								// The channel preference pairs the event channel id with the token
								// returned by the server, not the token fetched above.
								channelRegistrar.setPreference(deviceToken.getEventChannelId(), deviceToken.getToken());
								bus.post(new DeviceTokenResponseWrapper(deviceToken,
										ResponseStatus.SUCCESS));
							}

							@Override
							public void onError(Response<DeviceToken> response, String message) {
								// When the callback gets no response, nothing is logged or posted,
								// so subscribers receive no event for that failure.
								if (response != null) {
									Logger.log("DeviceToken", "onRun: FAILED: code: " + response.code());
									bus.post(new DeviceTokenResponseWrapper(null,
											ResponseStatus.FAIL));
								}
							}
						});
			} else {
				Response<DeviceToken> deviceTokenResponse =
						api.registerDeviceToken(eventId, token, pushType).execute();

				if (deviceTokenResponse.isSuccessful()) {
					DeviceToken deviceToken = deviceTokenResponse.body();
					tokenStore.saveToken(deviceToken);
					channelRegistrar.setPreference(deviceToken.getEventChannelId(), deviceToken.getToken());
					bus.post(new DeviceTokenResponseWrapper(deviceToken, ResponseStatus.SUCCESS));
				} else {
					// The failure is posted, not thrown, so onRun returns normally and no retry
					// happens for a bad status.
					Logger.log("DeviceToken", "onRun: FAILED: code: " + deviceTokenResponse.code());
					bus.post(new DeviceTokenResponseWrapper(null, ResponseStatus.FAIL));
				}

			}
		}
	}

	@Override
	protected void onCancel() {
		bus.post(new DeviceTokenResponseWrapper(null, ResponseStatus.FAIL));
	}

	@Override
	public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		return shouldRetry(throwable) ?
				RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
	}

	@Override
	protected int getRetryLimit() {
		return 1;
	}

}
