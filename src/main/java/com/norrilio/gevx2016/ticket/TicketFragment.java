/*
 * Shows the signed-in user's event ticket. Name, job, company and avatar come from the cached
 * user, and the registration id comes from the fragment's arguments. When the session is
 * authorized it also queues a ResourceEventJob for the cached person whose id matches the session
 * user. The job queue and session state are fields filled by TicketFragment_MembersInjector and
 * are dereferenced in onCreateView.
 */
package com.norrilio.gevx2016.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class TicketFragment  extends BaseContentFragment {

    /**
     * Assigned only by TicketFragment_MembersInjector and used to queue the ticket view job.
     */
    JobManager tracker;
    SessionState userSession;
    /**
     * Read from the "registration-id" argument. It stays null when no arguments are set, which is
     * how newInstance creates the fragment.
     */
    private String registrationId;


    public static TicketFragment newInstance() {
        return new TicketFragment();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The component visit comes before onCreateView, which dereferences userSession and
        // tracker.
        getAppComponent().visit(this);
        // Without arguments, registrationId stays null and the fallback ticket text is shown.
        if(getArguments()!=null){
            registrationId = getArguments().getString("registration-id");
        }
    }

    @Override
    protected void inject(FragmentVisitor fragmentVisitor) {

    }

    @Override
    public String getScreenName() {
        // The same MY_TICKET resource name is sent with the ResourceEventJob.
        return MenuLinkFragments.ResourceType.MY_TICKET.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.MY_TICKET;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {

        View v;
        // attachToRoot is false because the fragment host adds the returned view. The container is
        // still passed so layout parameters resolve.
        v = inflater.inflate(R.layout.activity_event_ticket, container, false);

        TextView toolbarTitle = (TextView) v.findViewById(R.id.fragment_page_header_title);
        TextView userName = (TextView) v.findViewById(R.id.text_view_ticket_user_name);
        TextView jobTitle = (TextView)v.findViewById(R.id.text_view_ticket_job_description);
        TextView company = (TextView)v.findViewById(R.id.text_view_ticket_company);
        TextView registrationIdText = (TextView)v.findViewById(R.id.text_view_ticket_reg_id);
        ViewGroup bottomView = (ViewGroup)v.findViewById(R.id.ll_bottom);


        // The footer gets the Primary background, and the header title gets a White background
        // with Secondary text.
        ThemeManager.getInstance().applyBackgroundColor(bottomView, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().applyTextColor(toolbarTitle, ThemeManager.ColorRole.Secondary);

        ThemeManager.getInstance().applyBackgroundColor((View)toolbarTitle, ThemeManager.ColorRole.White);
        ThemeManager.getInstance().applyTextColor(toolbarTitle, ThemeManager.ColorRole.Secondary);

        ImageView logo = (ImageView)v.findViewById(R.id.toolbarLogo);
        ThemeManager.getInstance().loadLogo(logo);

        ImageView avatar = (ImageView)v.findViewById(R.id.avatar);
        ImageView encodeImage = (ImageView)v.findViewById(R.id.image_view_encoding);
        // With no cached user, only the header title and logo are filled, and the other text views
        // keep their layout values.
        User user= CachePrefs.requireInstance().getUser();
        toolbarTitle.setText("MY TICKET");
        if(user!=null){
            userName.setText(user.getFullName());
            jobTitle.setText(user.getJobTitle());
            company.setText(user.getCompany());
            ImageLoader.getInstance().displayImage(user.getAvatar(), avatar);

            // Ticket text and the tracking job depend on an authorized session. Otherwise the
            // registration text stays as inflated.
            if(userSession.isAuthorized()){
                List<Person> people = CachePrefs.requireInstance().getPeople();
                // Ids match regardless of case. The break stops after the first match, so at most
                // one job is queued per view creation.
                for(Person person : people){
                    if(person.getId().equalsIgnoreCase(userSession.getUser().getId())){
                        // addJobInBackground queues the job without waiting for it.
                        tracker.addJobInBackground(new ResourceEventJob(MenuLinkFragments.ResourceType.MY_TICKET.getResourceName(), person.id));
                        break;
                    }
                }
                if(registrationId==null){
                    // A missing registration id shows this message instead of an id.
                    registrationIdText.setText("Your event ticket is not available");
                }else {
                    registrationIdText.setText(registrationId);
                }

            }
        }

        int size = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);

        return v;
    }

    @Override
    protected List<ThemedView> getPrimaryItems() {
        // No themed item lists or content view are supplied to the base class.
        return null;
    }

    @Override
    protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public String getTitle() {
        // The title comes from MenuManager's tab title for MY_TICKET.
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.MY_TICKET);
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the registration id, so it is null when no argument was given.
        return registrationId;
    }
}
