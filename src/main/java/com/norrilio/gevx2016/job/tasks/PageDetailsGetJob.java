package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.model.PageDetail;
import com.squareup.a.b_2;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Fetches every page of sectionId and saves them; no event is posted, so callers learn nothing
 * directly.
 */
public class PageDetailsGetJob extends BaseJob {

	transient ApiService api;
	transient b_2 bus;

	private String sectionId;

	public PageDetailsGetJob(final String sectionId) {
		// Uses the same name string as PageDetailGetJob.
		super(new f_2(1)
				.a("PageDetailGetJob")
				.a()
				.b());
		this.sectionId = sectionId;
	}

	@Override
	public void onAdded() {
	}

	@Override
	public void onRun() throws IOException, SQLException {

		d.c_2<List<PageDetail>> call = api.getPages(sectionId);

		d.p<List<PageDetail>> response = call.a();
		if (!response.c()) {
			throw new NetworkException(response.a());
		}

		// Saves one page at a time; a failure partway leaves earlier pages stored, and a retry
		// saves them again.
		for (PageDetail page : response.d()) {
			DataRepository.getInstance().savePage(page);
		}
	}

	@Override
	protected void onCancel() {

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
