package com.norrilio.gevx2016.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norrilio.gevx2016.activity.BannerDetailActivity;
import com.norrilio.gevx2016.banner.BannerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import sg.org.isca.isca_practitioners_conference.R;

/** J19 / J35: the sponsor banner on the main screen, pinned by BannerService, opening the sponsor's detail. */
public class BannerTest extends Screens {

    @Test
    public void bannerRotatesTheSponsorsAndOpensTheDetail() throws Exception {
        Activity main = startMain();
        Robolectric.buildService(BannerService.class).create().startCommand(0, 1);
        try { waitUntil(() -> screenText(main.findViewById(R.id.main_banner)).contains("GOLD")); } catch (AssertionError e) {
            android.view.View b = main.findViewById(R.id.main_banner);
            System.out.println("BANNERDBG>> vis=" + b.getVisibility() + " count=" + ((android.support.v4.view.ViewPager) b).getAdapter().getCount() + " children=" + ((android.view.ViewGroup) b).getChildCount());
            for (stubs.backend.Backend.Recorded r : backend.requests()) System.out.println("REQ>> " + r.method + " " + r.path);
            throw e;
        }
        System.out.println("BANNER>>\n" + screenText(main.findViewById(R.id.main_banner)));
        tap(main, "Northbridge Foundation");
        Activity detail = next(main);
        assertEquals(BannerDetailActivity.class, detail.getClass());
        waitFor(detail, "Northbridge Foundation");
        System.out.println("BDETAIL>>\n" + screenText(detail.getWindow().getDecorView()));
    }
}
