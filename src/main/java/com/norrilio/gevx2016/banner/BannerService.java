/*
 * Android service that, once started, polls the cached resource name on a Handler. When the name
 * is set, sponsor logos are downloaded and the banner is pinned, it posts the name on the event
 * bus as a ResourceNameEvent. Its bus and controller are injected in onCreate, and binding returns
 * an empty binder.
 */
package com.norrilio.gevx2016.banner;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent2;
import com.norrilio.gevx2016.events.ResourceNameEvent;
import com.squareup.otto.Bus;

public class BannerService extends Service{
	public class LocalBinder extends Binder{}
	private IBinder binder = new LocalBinder();

	Bus bus;
	BannerController bannerController;
	private Handler handler;
	// Polls every 500 ms and posts the pending resource name once logos are downloaded and the banner is pinned
	private Runnable refreshTask = new Runnable() {
		public void run() {
			String resourceName = CachePrefs.requireInstance().getResourceName();
			boolean resourcesLoaded = CachePrefs.requireInstance().isSponsorLogosDownloaded();
			boolean pinned = bannerController.isPinned();
			if(!Validator.isBlank(resourceName) && resourcesLoaded && pinned){
				bus.post(new ResourceNameEvent(resourceName));
				// Clearing the name after posting keeps the same name from being posted again on
				// the next tick.
				CachePrefs.requireInstance().saveResourceName(null);
			}
			// The task reschedules itself whether or not it posted, so the loop runs until
			// onDestroy removes the callbacks.
			handler.postDelayed(this, 500);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must finish before onStartCommand posts refreshTask, because the task reads
		// bus and bannerController.
		AppComponent2.builder()
				.module(((ActigageApplication) getApplicationContext()).getAppComponent())
				.build().inject(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler = new Handler();
		handler.post(refreshTask);
		// START_STICKY asks the system to recreate the service if it is killed after starting.
		return START_STICKY;
	}

	@Override
	public void onDestroy(){
		if(!Validator.isNull(handler)){
			handler.removeCallbacksAndMessages(null);
		}
	}
}
