package com.norrilio.gevx2016.people;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.norrilio.gevx2016.AppTest;

import org.junit.Test;

import sg.org.isca.isca_practitioners_conference.R;

/** Exhibitors by category and sponsors by level, each opening a company's detail. */
public class CompaniesTest extends AppTest {

    @Test
    public void exhibitorsByCategoryOpenADetail() throws Exception {
        Activity main = startMain();
        tap(main, "More");
        tap(main, "Exhibitors");
        // Both category headers must show before the rows are checked.
        waitFor(main, "Technology");
        waitFor(main, "Services");
        // the company config says "simple" for exhibitors: rows show the logos only
        await(() -> find(main.findViewById(R.id.main_container), RecyclerView.class).getChildCount() > 0);
        RecyclerView list = find(main.findViewById(R.id.main_container), RecyclerView.class);
        // In the simple layout the rows hold no company names.
        assertFalse(screenText(list).contains("Brightpath Software"));
        // The first row's detail names the company, which the logo-only row did not.
        tap(list.getChildAt(0));
        waitFor(main, "Brightpath Software");
    }

    @Test
    public void sponsorsByLevelOpenADetail() throws Exception {
        Activity main = startMain();
        tap(main, "More");
        tap(main, "Sponsors");
        waitFor(main, "Gold");
        waitFor(main, "Silver");
        // the company config says "default": rows show the names (not only the logos)
        tap(main.findViewById(R.id.main_container), "Northbridge Foundation");
        // The booth number shows only in the detail, so it proves the detail opened.
        waitFor(main, "Booth Number: G1");
    }
}
