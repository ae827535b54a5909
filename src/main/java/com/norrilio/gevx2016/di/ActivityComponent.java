/*
 * Widens AppComponent with fourteen more methods, each taking one activity of a fixed type and
 * returning nothing. An ActivityComponent therefore also carries every AppComponent getter and
 * inject overload, and can be passed wherever an AppComponent is expected. What each method does
 * with the activity it receives is up to the class that implements the interface.
 */
package com.norrilio.gevx2016.di;

import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.ErrorScreenActivity;
import com.norrilio.gevx2016.activity.LoginActivity;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.ProfileActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.activity.addnotes.CompanyAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.PersonAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.SessionAddNotesActivity;
import com.norrilio.gevx2016.activity.ratesession.SessionRatingActivity;
import com.norrilio.gevx2016.activity.ratespeaker.SpeakerRatingActivity;
import com.norrilio.gevx2016.photos.activity.PhotoDetailActivity;
import com.norrilio.gevx2016.search.SearchActivity;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;

public interface ActivityComponent extends AppComponent {

    void injectErrorScreenActivity(ErrorScreenActivity errorScreenActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectProfileActivity(ProfileActivity profileActivity);

    void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);

    /**
     * Declared type is BaseActivity; since every method here has its own name, the method a caller
     * writes is the one that runs, whatever subclass of BaseActivity is passed.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    void injectCompanyAddNotesActivity(CompanyAddNotesActivity companyAddNotesActivity);

    void injectPersonAddNotesActivity(PersonAddNotesActivity personAddNotesActivity);

    void injectSessionAddNotesActivity(SessionAddNotesActivity sessionAddNotesActivity);

    void injectSessionRatingActivity(SessionRatingActivity sessionRatingActivity);

    void injectSpeakerRatingActivity(SpeakerRatingActivity speakerRatingActivity);

    void injectPhotoDetailActivity(PhotoDetailActivity photoDetailActivity);

    void injectSearchActivity(SearchActivity searchActivity);

    void injectSearchDetailActivity(SearchDetailActivity searchDetailActivity);
}
