/*
 * Pre-fetches the avatar image of every person that PeopleDataSource returns for PersonRole.ALL
 * into Universal Image Loader's disk and memory caches. A URL is skipped when it is null, already
 * on disk, or fails to load. Otherwise loadImageSync fetches it synchronously on the job thread
 * and the bitmap is put into both caches. Nothing is posted on the bus, and onCancel does nothing.
 */
package com.norrilio.gevx2016.job.tasks;

import android.graphics.Bitmap;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SponsorLogoDownloadJob extends BaseJob {

	transient PeopleDataSource peopleRepository;
	transient Bus bus;

	public SponsorLogoDownloadJob() {
		super(new Params(1)
				.groupBy("SponsorLogoDownloadJob")
				.requireNetwork()
				.persist());
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException {

		// The cast fixes the null argument's type as String for overload resolution of
		// getPeopleByCategory.
		List<Person> sponsors = peopleRepository.getPeopleByCategory(PeopleDataSource.PersonRole.ALL, (String) null);

		for (Person person : sponsors) {

			//Download and pre-load image
			String logo = person.avatar;
			if (logo == null) {
				continue;
			}

			//Check disk cache
			File cachedImage = ImageLoader.getInstance().getDiskCache().get(logo);
			// A cache entry whose file no longer exists counts as missing, so the image is
			// downloaded again.
			if (cachedImage != null && cachedImage.exists()) {
				//This image is already downloaded
				continue;
			} else {

				Bitmap bitmap =	ImageLoader.getInstance().loadImageSync(logo);
				if (bitmap == null) {
					continue;
				}
				ImageLoader.getInstance().getMemoryCache().put(logo, bitmap);
				ImageLoader.getInstance().getDiskCache().save(logo, bitmap);
			}
		}

	}

	@Override
	protected void onCancel() {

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
