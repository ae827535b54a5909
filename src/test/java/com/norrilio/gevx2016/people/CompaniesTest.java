package com.norrilio.gevx2016.people;

import android.app.Activity;

import com.norrilio.gevx2016.AppTest;

import org.junit.Test;

/** J17 / J18: exhibitors by category and sponsors by level, each opening a company's detail. */
public class CompaniesTest extends AppTest {

    @Test
    public void exhibitorsByCategoryOpenADetail() throws Exception {
        Activity main = startMain();
        tap(main, "More");
        tap(main, "Exhibitors");
        waitFor(main, "Technology");
        waitFor(main, "Services");
        tap(main, "CareWorks Services");
        waitFor(main, "B4");
    }

    @Test
    public void sponsorsByLevelOpenADetail() throws Exception {
        Activity main = startMain();
        tap(main, "More");
        tap(main, "Sponsors");
        waitFor(main, "Gold");
        waitFor(main, "Silver");
        tap(main, "Gold");
        waitFor(main, "Northbridge Foundation");
    }
}
