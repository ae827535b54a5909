package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.photos.result.PhotoListingData;
import com.norrilio.gevx2016.photos.model.PhotoCategory;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import d.p;

/**
 * Loads the photo categories of one event; the result carries no request id.
 */
public class PhotoCategoriesGetJob extends BaseJob {
    private String eventId;

    transient ApiService api;
    transient b_2 bus;

    public PhotoCategoriesGetJob(String eventId) {
        super(new f_2(1).a("PhotoCategoriesGetJob").a().b());
        this.eventId = eventId;
    }

    // Nothing to do when the job is queued.
    @Override
    public void a() {
    }

    // Loads the photo categories; a failed response posts an empty list.
    @Override
    public void b() throws IOException {

        // Only IOException from the call escapes; an unsuccessful response is posted, not thrown,
        // so it never triggers a retry.
        p<List<PhotoCategory>> wr = api.getEventPhotoCategories(eventId).a();
        if(wr.c()){
            List<PhotoCategory> photoCategories = wr.d();
            PhotoListingData listingData = new PhotoListingData();
            listingData.setCategories(photoCategories);
            listingData.setJob(ResponseStatus.SUCCESS);
            bus.c(listingData);
        }
        else{
            PhotoListingData listingData = new PhotoListingData();
            // Failure posts an empty list, not null, so listeners may iterate categories without a
            // null check.
            listingData.setCategories(new ArrayList<>());
            listingData.setJob(ResponseStatus.FAIL);
            bus.c(listingData);
        }
    }

    @Override
    protected void c() {
        // Same FAIL shape as a failed response, so listeners handle both alike.
        PhotoListingData listingData = new PhotoListingData();
        listingData.setCategories(new ArrayList<>());
        listingData.setJob(ResponseStatus.FAIL);
        bus.c(listingData);
    }

    @Override
    public h_2 a(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return h_2.a(runCount, 1000);
        } else {
            return h_2.b;
        }
    }

    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
