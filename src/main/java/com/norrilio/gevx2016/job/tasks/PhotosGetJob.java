package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.photos.result.PhotoJobResult;
import com.norrilio.gevx2016.photos.model.Photo;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import d.p;

/**
 * Loads all photos of one event and posts a PhotoJobResult.
 */
public class PhotosGetJob extends BaseJob {
    private String eventId;

    transient ApiService api;
    transient b_2 bus;

    public PhotosGetJob(String eventId) {
        super(new f_2(1).a("PhotosGetJob").a().b());
        this.eventId = eventId;
    }

    // Nothing to do when the job is queued.
    @Override
    public void a() {
    }


    // Loads the event photos; any failure posts an empty list.
    @Override
    public void b() {
        // IOException is caught here, so b never throws and a never sees it for this job.
        try{
            p<List<Photo>> wr = api.getEventPhotos(eventId).a();
            if(wr.c()){
                List<Photo> photoList = wr.d();
                PhotoJobResult photoJobResult = new PhotoJobResult(photoList);
                photoJobResult.setJob(ResponseStatus.SUCCESS);
                bus.c(photoJobResult);
            }
            else{
                PhotoJobResult photoJobResult = new PhotoJobResult(new ArrayList<>());
                photoJobResult.setJob(ResponseStatus.FAIL);
                bus.c(photoJobResult);
            }
        } catch(IOException e){
            PhotoJobResult photoJobResult = new PhotoJobResult(new ArrayList<>());
            photoJobResult.setJob(ResponseStatus.FAIL);
            bus.c(photoJobResult);
            e.printStackTrace();
        }

    }

    @Override
    protected void c() {
        // Results always carry a list, empty on failure, never null.
        PhotoJobResult photoJobResult = new PhotoJobResult(new ArrayList<>());
        photoJobResult.setJob(ResponseStatus.FAIL);
        bus.c(photoJobResult);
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
