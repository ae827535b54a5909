/*
 * Shows the detail screen for one agenda session, identified by the "session-id" argument.
 * onCreate builds an AgendaPresenter around that id, onCreateView binds the views, and
 * onViewCreated sets up the speaker list and asks the repository for the session. The presenter
 * then calls back through the AgendaContract.AgendaView methods to fill in the text, wire the
 * bookmark toggle, switch the rate and note buttons, and open the rating or notes screens. A
 * bookmark toggle adds or removes a calendar event through CalendarHelper, records the change
 * through the presenter and posts a BookmarkChangedEvent on the Otto bus, so any started instance
 * showing that session recolours its button.
 */
package com.norrilio.gevx2016.agenda;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.addnotes.SessionAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.activity.ratesession.SessionRatingActivity;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.presenter.AgendaContract;
import com.norrilio.gevx2016.agenda.presenter.AgendaPresenter;
import com.norrilio.gevx2016.agenda.presenter.cache.SessionCache;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.AppConfigHolder.AgendaLookup;
import com.norrilio.gevx2016.AppConfigHolder.FeatureLookup;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.events.BookmarkChangedEvent;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.speakers.PeoplePagerFragment;
import com.norrilio.gevx2016.fragment.speakers.PeopleViewHolder;
import com.norrilio.gevx2016.fragment.speakers.SpeakerGroupItemBinder;
import com.norrilio.gevx2016.helper.ContentWebViewClient;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helpers.CalendarHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.helpers.ResourceLabels;
import com.norrilio.gevx2016.helpers.SessionTimeFormatter;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.PeopleFragment;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.widget.ActigageWebView;
import com.norrilio.gevx2016.widget.ActionButtonView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import sg.org.isca.isca_practitioners_conference.R;

public class SessionDetailFragment extends BaseFragment implements AgendaContract.AgendaView {

  /**
   * Read from the arguments in onCreate; it stays null when there are none, and then no load is
   * started in onViewCreated. It is matched case-insensitively against session ids delivered by
   * the presenter.
   */
  private String sessionId;
  private AgendaPresenter sessionPresenter;
  private SessionDetailFragment.SpeakerAdapter speakerAdapter;
  /**
   * Becomes true once the speaker adapter has been notified, so setUserVisibleHint forces at most
   * one extra refresh.
   */
  private boolean adapterUpdated;

  @Bind ( R.id.tv_description             )  ActigageWebView tvDescription;
  @Bind ( R.id.fragment_page_header_title )  TextView        tvTitle;
  @Bind ( R.id.actionButtonView           )  ActionButtonView actionButtonView;
                     @Bind (R.id.tv_time) TextView tvTime;
                     @Bind (R.id.recyclerView)
                     RecyclerView recyclerView;
                     @Bind (R.id.tv_location)
                     TextView tvLocation;
                     @Bind (R.id.tags_view) FlowLayout tagsView;
  @Bind ( R.id.session_detail_banner_img_view ) ImageView mBannerImgView;
  @Bind ( R.id.scrollView                 )     NestedScrollView mScrollView;
  @Bind ( R.id.ll_session_detail          )     View parentView;
                     @Bind (R.id.iv_location)
                     ImageView ivLocation;

  /**
   * Set by the first showBookmarkAdded call and replaced by each non-null showScheduleRemoved
   * call. The bookmark listener, the bus handler and the permission retry all read it.
   */
  private Session session;

  @Inject EventManager accountManager;
  @Inject AgendaRepository sessionRepository;
  @Inject SessionSetRepository sessionSetManager;

  /**
   * Queues background jobs such as the ResourceEventJob logged on speaker taps, and is also handed
   * to the description's web view client.
   */
  @Inject JobManager analyticsTracker;

  @Inject AnalyticsManager settings;
  @Inject BannerController bannerManager;
  @Inject PeopleDataSource personManager;
  @Inject RateSessionRepository ratingStore;
  @Inject NotesRepository notesStore;
  @Inject SessionState userSession;

  @Inject
  Bus bus;
  @Inject
  ApiService apiService;

  /**
   * Compared against the code passed to onRequestPermissionsResult to pick out the calendar
   * permission request.
   */
  private final int requestCode = 100;
  private CalendarHelper calendarSync;
  private SpeakerClickListener speakerClickListener;
  /**
   * Holds the bookmark whose calendar event is being removed. While it is non-null, a granted
   * permission result retries that removal instead of adding an event. It is cleared by the retry
   * and by checking the bookmark box.
   */
  private BookmarkResponse pendingCalendarRemoval;



  /**
   * Builds the same arguments as the other factories, plus the boolean under
   * "key-should-restrict-analysis".
   */
  public static Fragment newInstance(Session magazineItem,
                                                                boolean shouldRestrictAnalysis) {
    SessionDetailFragment fragment = new SessionDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("session-id", magazineItem.id);
    bundle.putBoolean("key-should-restrict-analysis",
                                                    shouldRestrictAnalysis);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * Takes the id from the given session and returns the concrete fragment type, unlike the
   * overloads that return Fragment.
   */
  public static SessionDetailFragment newInstance(Session magazineItem) {
    SessionDetailFragment fragment = new SessionDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("session-id", magazineItem.id);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static Fragment newInstance(String sessionId) {
    SessionDetailFragment fragment = new SessionDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("session-id", sessionId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Allows disk and network access on the main thread.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);

    Logger.log("SessionDetailFragment", "onCreate: showPeopleWithCategories");
    // Runs before the presenter is built, because the presenter receives the @Inject repositories
    // as constructor arguments.
    getAppComponent().visit(this);
    if (getArguments() != null) {
      sessionId = getArguments().getString("session-id");
    }

    // sessionId may still be null here when no arguments were set.
    sessionPresenter = new AgendaPresenter(sessionId, this, sessionRepository, personManager,
                                           ratingStore, notesStore);
    calendarSync = new CalendarHelper();
    Logger.log("SessionDetailFragment","onCreate: end");
  }

  @Override
  protected List<ThemedView> getPrimaryItems() {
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
    // The title is the tab title of the sessions menu entry, not the session's own title.
    return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.SESSIONS);
  }

  @Override
  public String getScreenName() {
    return MenuLinkFragments.ResourceType.SESSIONS.getResourceName();
  }

  @Override
  protected void refreshContent() {

  }

  @Override
  protected MenuLinkFragments.ResourceType getMenuType() {
    return null;
  }

  @Override
  public String getSubtitle() {
    // Returns null until a session has been delivered to showBookmarkAdded or showScheduleRemoved.
    if (session != null) {
      return session.title;
    }
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {

    Logger.log("SessionDetailFragment", "onCreateView: showPeopleWithCategories");
    View rootView = inflater.inflate(R.layout.fragment_session_detail, container, false);
    ButterKnife.bind(this, rootView);
    // Both dividers carry the session id as their tag from the moment the view exists.
    actionButtonView.getBottomDivider().setTag(sessionId);
    actionButtonView.getTopDivider().setTag(sessionId);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    bus.register(this);
    // Paired with the call in onStop: the presenter's bus hookup is toggled opposite to this
    // fragment's own registration on bus.
    sessionPresenter.unregisterBus(bus);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    Logger.log("SessionDetailFragment", "onViewCreated: showPeopleWithCategories");
    ContentWebViewClient webViewClient = new ContentWebViewClient(getActivity(), accountManager, settings.getTracker(),
        analyticsTracker, this, sessionPresenter);
    tvDescription.setWebViewClient(webViewClient);
    // The adapter starts empty and is filled later by showSpeakerGroups.
    speakerAdapter = new SpeakerAdapter(getActivity(), new ArrayList<>());
    speakerAdapter.setItemClickListener(new PeopleFragment.PeopleAdapter.PeopleItemListener() {

      @Override
      public void onItemClicked(SearchItem searchItem) {

      }

      @Override
      public void onPersonAction(PeopleFragment.PeopleAdapter.PeopleItemListener.PersonAction action,
              Person person) {

      }

      @Override
      public void onPersonClicked(Person person, int position) {

        if (speakerClickListener != null) {
          speakerClickListener.onSpeakerClicked(person);
        } else {
          List<SpeakerWithGroup> socialPersonList = speakerAdapter.getSpeakers();
          List<Person> finalList = new ArrayList<>();
          for (int i = 0; i < socialPersonList.size(); i++) {
            SpeakerWithGroup socialPerson = socialPersonList.get(i);
            finalList.add(socialPerson.getPerson());
          }
          analyticsTracker.addJobInBackground(
                  new ResourceEventJob(MenuLinkFragments.ResourceType.PEOPLE.getResourceName(),
                          person.id));
          // If the root fragment is not a BaseContentFragment and the activity is not a
          // SearchDetailActivity, the tap is logged but nothing opens.
          Fragment parentFragment = findRootFragment(getParentFragment());
          if (parentFragment instanceof BaseContentFragment) {
            ((BaseContentFragment) parentFragment).showFragment(
                    PeoplePagerFragment.newInstance(finalList, person), true);
          } else if (getActivity() != null && getActivity() instanceof SearchDetailActivity) {
            ((SearchDetailActivity) getActivity()).showFragment(
                    PeoplePagerFragment.newInstance(finalList, person));
          }
        }
      }
    });

    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    // With auto-measure on and nested scrolling off, the list takes the height of its content and
    // scrolls together with the surrounding NestedScrollView instead of scrolling on its own.
    llm.setAutoMeasureEnabled(true);
    recyclerView.setHasFixedSize(false);
    recyclerView.setLayoutManager(llm);
    recyclerView.setAdapter(speakerAdapter);
    ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    Logger.log("SessionDetailFragment","onCreateView: end");

    if (sessionId != null) {
      // A non-null result goes to the presenter's onBookmarkSession, which in turn drives the view
      // callbacks below.
      sessionRepository.loadSession(sessionId, true,
              new AgendaRepository.SingleSessionCallback() {
                @Override
                public void onSession(Session session) {
                  // A null result triggers a second load of the same id, and that callback skips
                  // a null result.
                  if (session != null) {
                    sessionPresenter.onBookmarkSession(session);
                  } else {
                    sessionRepository.loadSession(sessionId, true,
                            new AgendaRepository.SingleSessionCallback() {
                              @Override
                              public void onSession(Session session) {
                                if (session != null) {
                                  sessionPresenter.loadSession(session.id, false);
                                }
                              }
                            });
                  }
                }
              });
    }

            // Posting to the view's queue defers the touch-area changes until after the current
            // layout pass, once the action buttons have been laid out.
            parentView.post(
                    new Runnable() {
                      @Override
                      public void run() {
                        expandTouchArea(actionButtonView.getBookMarkBtn());
                        expandTouchArea(actionButtonView.getRateBtn());
                        expandTouchArea(actionButtonView.getNoteBtn());
                      }
                    });
    Logger.log("SessionDetailFragment", "onViewCreated: showPeopleWithCategories");

  }

  @Override
  public void onResume() {

    super.onResume();
    // The description web view is resumed and paused together with the fragment. The presenter
    // re-checks the session state on every resume.
    tvDescription.onResume();
    sessionPresenter.refreshSessionState();
  }

  @Override
  public void onPause() {

    super.onPause();
    tvDescription.onPause();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {

    super.setUserVisibleHint(isVisibleToUser);
    // This can run before onViewCreated, while the adapter is still null; then nothing happens and
    // the flag stays false for a later call.
    if (!adapterUpdated && speakerAdapter != null) {
      speakerAdapter.notifyDataSetChanged();
      adapterUpdated = true;
    }
  }

  /**
   * Keeps the host as speaker click listener when it implements {@link SpeakerClickListener}.
   *
   * @param context
   */

  @Override
  public void onAttach(Context context) {

    super.onAttach(context);
    if (context instanceof SpeakerClickListener) {
      speakerClickListener = (SpeakerClickListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so that, after detaching, speaker taps fall back to the default pager path.
    speakerClickListener = null;
  }

  /**
   * unregister the application busses
   */
  @Override
  public void onStop() {
    super.onStop();
    // Mirrors onStart so the fragment stops receiving BookmarkChangedEvent once stopped.
    sessionPresenter.registerBus(bus);
    bus.unregister(this);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showSessionError(String message) {

    if (getActivity() != null) {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {

          if (message != null && !Validator.isBlank(message.trim())) {
            mBannerImgView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(message, mBannerImgView,
                    new ImageLoadingListener() {
                      @Override
                      public void onLoadingStarted(String imageUri, View view) {

                      }

                      @Override
                      public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        mBannerImgView.setVisibility(View.GONE);
                      }

                      @Override
                      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mBannerImgView.setImageBitmap(loadedImage);
                      }

                      @Override
                      public void onLoadingCancelled(String imageUri, View view) {

                      }
                    });
          } else {
            mBannerImgView.setVisibility(View.GONE);
          }
        }
      });
    }
  }

  @Override
  public void showBookmarkAdded(Session session) {

    if (this.session == null) {
      this.session = session;
    }
    if (sessionId.equalsIgnoreCase(session.id) && isAdded()) {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {

          Logger.log("SessionDetailFragment",
                  "showSessionInfo: (showPeopleWithCategories) " + session.title + " " + session.isVerified());
          // If the formatter returns D for the date, S for the start and E for the end, the text
          // reads "D  •  S - E".
          String time = String.format("%s  \u2022  %s - %s",
                  SessionTimeFormatter.formatDate(session),
                  SessionTimeFormatter.formatBoundary(session, SessionTimeFormatter.SessionBoundary.START),
                  SessionTimeFormatter.formatBoundary(session, SessionTimeFormatter.SessionBoundary.END));
          tvTime.setText(time);


          Spannable text = new SpannableString(session.title != null ? session.title.toUpperCase() : "");
          // The session-set colour is looked up with the event base colour as its second argument,
          // and is used for the title.
          int colorAccent = sessionSetManager.getSessionColorString(session.id,
                  ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour());
          AgendaLookup.find("isca_pc_conf_2019");
          if ("isca_pc_conf_2019".equalsIgnoreCase("iotasia") ||
                  "isca_pc_conf_2019".equalsIgnoreCase("iot_asia_2018")) {
            List<AgendaLookup.AgendaEntry.AgendaColors> colors = AgendaLookup.find(
                    "isca_pc_conf_2019").buildSchemes(ThemeManager.getInstance());
            colorAccent = colors.get(0).accent;
          }
          // When title highlighting is off, the title is shown upper-cased in the accent colour.
          // When it is on, the title is shown as spans covering the whole title: an accent
          // background with white text. A null title always takes the first branch, where nothing
          // is set.
          if (!UIConfigManager.getInstance().getAgendaConfig().getSessionTitleHighlighted() || session.title == null) {
            if (session.title != null) {
              tvTitle.setText(session.title.toUpperCase());
              tvTitle.setTextColor(colorAccent);
            }
          } else {

            text.setSpan(new BackgroundColorSpan(colorAccent), 0, session.title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            text.setSpan(new ForegroundColorSpan(
                            ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White)), 0,
                    session.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(text);
          }

          // A null or whitespace-only venue hides both the location text and its icon.
          if (session.venue != null && !session.venue.trim().isEmpty()) {
            tvLocation.setVisibility(View.VISIBLE);
            ivLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(session.venue.toUpperCase());
          } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
          }
                            // The description is wrapped in a minimal HTML page with a device-dpi
                            // viewport and a zero-margin body. A blank description leaves the web
                            // view's previous content in place.
                            if (!Validator.isBlank(session.description))
                            {
                                tvDescription.loadDataWithBaseURL(null, "<head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>" +
                                        "<body style=\"margin: 0; padding: 0\">" + session.description.trim() + "</body>",
                                        "text/html", "utf-8", null);
                            }

          ivLocation.setColorFilter(
                  ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Base));
          // Actions are hidden only when the schedule module, the rating module and the feature
          // flag are all off.
          if (shouldHideActions()) {
            actionButtonView.getActionButtonView().setVisibility(View.GONE);
            setActionDividersVisibility(View.GONE);
          } else {
            actionButtonView.getActionButtonView().setVisibility(View.VISIBLE);
            setActionDividersVisibility(View.VISIBLE);
          }

          Logger.log("SessionDetailFragment",
                  "showSessionInfo:(end) " + session.title + " " + session.isVerified());
          // The click listeners are reassigned on every render and capture the session passed to
          // this call, not this.session.
          actionButtonView.getRateBtn()
                  .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                      sessionPresenter.updateScheduleState(session);
                    }
                  });

          actionButtonView.getNoteBtn()
                  .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                      sessionPresenter.updateNotesState(session);
                    }
                  });
        }
      });
    }
  }

  private void setActionDividersVisibility(int visibility) {
    actionButtonView.getBottomDivider().setVisibility(visibility);
    actionButtonView.getTopDivider().setVisibility(visibility);
  }

  /**
   * Returns true only when none of the three switches is on. For example, the rating module alone
   * being on keeps the actions visible.
   */
  private boolean shouldHideActions() {
    return !(UIConfigManager.getInstance().getEventConfig().isMyScheduleModule()
            || UIConfigManager.getInstance().getEventConfig().isRatingModule()
            || FeatureLookup.find("isca_pc_conf_2019").flagB);
  }

  @Override
  public void showScheduleAdded(Session session) {

    Intent intent = new Intent(getActivity(), SessionRatingActivity.class);

    intent.putExtra("session", session.serializedJson());
    startActivity(intent);
    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
  }

  @Override
  public void showBookmarkRemoved() {

    showOptionsPopup("Not Available", "You may only rate this session after it has started.",
            "Dismiss", new OnOptionSelectedListener() {
              @Override
              public void onOptionSelected(int option) {

                if (option == 2) {
                  hidePopup();
                }
              }
            });
  }

  @Override
  public void showBookmarkState(Session session, boolean isEdit) {

    Intent intent = new Intent(getActivity(), SessionAddNotesActivity.class);
    intent.putExtra("edit", (isEdit));
    intent.putExtra("session-obj", session.serializedJson());
    startActivity(intent);
    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
  }

  /**
   * Asks for both calendar permissions together. The answer arrives in onRequestPermissionsResult
   * under code 100.
   */
  private void requestCalendarPermissions() {

    final int requestCode = 100;

    String[] permissions =
            new String[] { Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR };

    requestPermissions(permissions, requestCode);
  }


  /**
   * A successful removal only shows a toast, and a failure is ignored. A true permission result
   * starts the runtime request for both calendar permissions.
   */
  private CalendarHelper.RemoveCallback calendarRemoveCallback
          = new CalendarHelper.RemoveCallback() {
    @Override
    public void onSuccess(String eventId) {

      showToast("Session has been removed from Calendar");
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onPermissionResult(boolean wasGranted) {

      if (wasGranted) {
        requestCalendarPermissions();
      }
    }
  };

  /**
   * A successful add records the bookmark with the real calendar event id. Without calendar sync,
   * the listener records "-1" instead.
   */
  private CalendarHelper.AddCallback calendarAddCallback = new CalendarHelper.AddCallback() {
    @Override
    public void onSuccess(String eventId) {

      sessionPresenter.setBookmark(sessionId, eventId, true);
      showToast("Session added to Calendar");
    }

    @Override
    public void onFailure() {

      showToast("Syncing to Calendar not supported");
    }

    @Override
    public void onPermissionResult(boolean wasGranted) {

      if (wasGranted) {
        requestCalendarPermissions();
      }
    }
  };

  @Override
  public void onAttachFragment(Fragment childFragment) {

    super.onAttachFragment(childFragment);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
          int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the calendar request (code 100) is handled, and only the first grant result decides:
    // denied turns off the custom calendar message, granted retries the pending add or removal.
    if (requestCode == this.requestCode) {
      // An empty results array, which happens when the request is interrupted, matches neither
      // branch, so nothing is retried or stored. A grant with no pending removal adds an event for
      // this.session.
      for (int grantResult : grantResults) {
        if (grantResult == PackageManager.PERMISSION_DENIED) {
          CachePrefs.requireInstance().setShowCustomCalendarMessage(false);
          return;
        } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
          if (pendingCalendarRemoval != null) {
            calendarSync.removeCalendarEvent(getContext(), pendingCalendarRemoval,
                    calendarRemoveCallback);
            pendingCalendarRemoval = null;
          } else {
            calendarSync.addEventToCalendar(getContext(), session, calendarAddCallback);
          }
          return;
        }
      }
    }
  }

  /**
   * Attached only in showScheduleRemoved, after this.session is set. It acts only when the new
   * checked state differs from session.bookmarked, so re-applying the current state does nothing.
   */
  private CompoundButton.OnCheckedChangeListener bookmarkCheckListener
          = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

      if (session.bookmarked != isChecked) {

        session.bookmarked = isChecked;
        if (isChecked) {

          pendingCalendarRemoval = null;
          // When addEventToCalendar returns false, the bookmark is recorded at once with "-1".
          // Otherwise calendarAddCallback records it once the calendar event exists.
          boolean requireCalendarSync = calendarSync.addEventToCalendar(getContext(), session,
                  calendarAddCallback);
          if (!requireCalendarSync) {
            sessionPresenter.setBookmark(session.id, "-1", true);
          }
        } else {
          // When no bookmark is stored for the session, no calendar removal or setBookmark
          // happens. The bus event, the recolouring and the save below still run.
          BookmarkResponse bookmarkResponse = sessionPresenter.getBookmark(session.id);
          if (bookmarkResponse != null) {
            pendingCalendarRemoval = bookmarkResponse;
            calendarSync.removeCalendarEvent(getContext(), bookmarkResponse,
                    calendarRemoveCallback);
            String eventId = String.valueOf(bookmarkResponse.getCalendarEventId());
            sessionPresenter.setBookmark(session.id, eventId, false);
          }
        }
        // Subscribers registered on the bus receive this event. That includes this fragment while
        // it is started, whose handler then reassigns the value it already holds.
        bus.post(new BookmarkChangedEvent(sessionId, isChecked));
        updateBookmarkState(session);
        // A logged-in user's change is sent through the presenter; otherwise the session is saved
        // to the local cache.
        if (userSession.getUser() != null) {
          sessionPresenter.rateSession(accountManager.getEventId(), session.id, "sessions",
                  isChecked);
        } else {
          SessionCache.saveSession(session);
        }
      }
    }
  };

  private void showToast(final String message) {

    // Runs through the activity's UI thread so it can be called from the calendar callbacks. It
    // needs the fragment to still have an activity.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {

        Toast.makeText(SessionDetailFragment.this.getContext(), message, Toast.LENGTH_SHORT)
                .show();
      }
    });
  }

  /**
   * A bookmarked session uses the theme's primary colour; an unbookmarked one uses the detail tint
   * resource. The colour is applied to the button background with MULTIPLY and to the label. If
   * labelFor returns X, the label reads "My X".
   */
  private void updateBookmarkState(Session session) {

    int color;
    if (session.bookmarked) {
      color = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);
    } else {
      color = ContextCompat.getColor(actionButtonView.getBookMarkBtn()
                                                  .getContext(), R.color.detail_action_color_tint);
    }
    actionButtonView.getBookMarkBtn().getBackground()
            .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    String typeName = ResourceLabels.labelFor(MenuManager.getInstance().getMenuItems());
    actionButtonView.getTxtBookMark().setText("My " + typeName);
    actionButtonView.getTxtBookMark().setTextColor(color);

  }

  @Override
  public void showSpeakerGroups(List<SpeakerWithGroup> speakerWithGroupItems) {

    // When the fragment is not added, or the adapter does not exist yet, the update is only logged
    // and dropped.
    if (!isAdded()) {
      Logger.log("SPEAKER_GROUP", "is not added. return");
    } else if (speakerAdapter == null) {
      Logger.log("SPEAKER_GROUP","is not added. return");
      return;
    }else{

    Logger.log("SPEAKER_GROUP", "Updating mAdapter: " + speakerWithGroupItems);
    // The list is replaced and the notify is run on the UI thread, as RecyclerView requires.
    Logger.log("ADAPTER_CHECK", "showSpeakerWithGroupItems: updating mAdapter");
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {

        speakerAdapter.setSpeakers(speakerWithGroupItems);
        speakerAdapter.notifyDataSetChanged();
        adapterUpdated = true;
      }
    });
    }
  }

  @Override
  public void showRateButton() {
    actionButtonView.getRateBtn().setVisibility(View.VISIBLE);
  }

  @Override
  public void hideRateButton() {
    actionButtonView.getRateBtn().setVisibility(View.GONE);
  }

  @Override
  public void showNotesButton() {
    actionButtonView.getNoteBtn().setVisibility(View.VISIBLE);
  }

  @Override
  public void hideNotesButton() {
    actionButtonView.getNoteBtn().setVisibility(View.GONE);
  }

  @Override
  public void showScheduleRemoved(Session session) {
    // A null session is ignored. this.session is replaced before setChecked, so a listener
    // attached by an earlier call finds no change and does not fire its bookmark logic.
    if (session != null) {
      this.session = session;
      actionButtonView.getLlMyAgenda().setVisibility(View.VISIBLE);
      actionButtonView.getBookMarkBtn().setChecked(this.session.bookmarked);
      actionButtonView.getBookMarkBtn().setOnCheckedChangeListener(bookmarkCheckListener);
      updateBookmarkState(this.session);
    }
  }

  @Override
  public void showAddToSchedule() {
    // Hides the whole agenda row, bookmark toggle included.
    actionButtonView.getLlMyAgenda().setVisibility(View.GONE);
  }

  @Override
  public void showRatedState() {
    if (getActivity() != null) {
      actionButtonView.getRateBtn().setState(9, null, false);
    }
  }

  @Override
  public void showRateSessionAction() {
    if (getActivity() != null) {
      actionButtonView.getRateBtn().setState(8, null, false);
    }
  }

  @Override
  public void showNotesSavedState() {
    if (getActivity() != null) {
      actionButtonView.getNoteBtn().setState(11, null,
              false);
    }
  }

  @Override
  public void showAddNotesAction() {
    if (getActivity() != null) {
      actionButtonView.getNoteBtn().setState(10, null, false);
    }
  }

  /**
   * A host activity implementing this receives speaker taps in place of the default pager
   * navigation.
   */
  public interface SpeakerClickListener extends BaseItemClickListener {
    void onSpeakerClicked(Person person);
  }

  @Subscribe
  public void onBookmarkChanged(BookmarkChangedEvent bookmarkEvent) {
    // Keeps the bookmark button in step when a bookmark for this session changes in another
    // screen. Events with a null payload or session id are dropped.
    if (!Validator.isNull(bookmarkEvent) && !Validator.isNull(bookmarkEvent.getSessionId())) {
      // An event arriving before the first session callback is ignored, as this.session is
      // still null then.
      if (session != null && session.id.equalsIgnoreCase(bookmarkEvent.getSessionId())) {
        session.bookmarked = bookmarkEvent.isBookmarked();
        updateBookmarkState(session);
      }
    }
  }

  /**
   * Single-type adapter: each row is a PeopleViewHolder, and binding is handed to
   * SpeakerGroupItemBinder together with the whole list, the position and the click listener.
   */
  static class SpeakerAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private PeopleFragment.PeopleAdapter.PeopleItemListener itemClickListener;
    private SpeakerGroupItemBinder itemBinder;

    private List<SpeakerWithGroup> speakers = new ArrayList<>();

    public void setItemClickListener(PeopleFragment.PeopleAdapter.PeopleItemListener itemClickListener) {
      this.itemClickListener = itemClickListener;
    }

    public void setSpeakers(List<SpeakerWithGroup> speakers) {
      // Copies the incoming list, so later changes by the caller are not seen. The caller must
      // still notify the adapter.
      this.speakers = new ArrayList<>(speakers);
    }

    public SpeakerAdapter(Context context,
                                                                       List<SpeakerWithGroup> speakers) {
      // Unlike setSpeakers, the constructor keeps the given list object itself.
      this.speakers = speakers;
      inflater = LayoutInflater.from(context);
      itemBinder =
          new SpeakerGroupItemBinder(ActigageApplication.defaultAvatarAlt,
              ActigageApplication.defaultAvatar);
    }

    public PeopleViewHolder createItemViewHolder(ViewGroup parent,
        int viewType) {
      return new PeopleViewHolder(
          inflater.inflate(R.layout.view_speaker_list_item, parent, false));
    }

    public void bindItemViewHolder(PeopleViewHolder holder,
        int position) {
      itemBinder.bindItem(holder, speakers, position, itemClickListener);
    }

    @Override
    public int getItemCount() {
      return speakers.size();
    }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates PeopleViewHolder
            // instances.
            bindItemViewHolder((PeopleViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * Returns the adapter's own list. The fragment reads it to build the pager's person list
         * on a speaker tap.
         */
        public List<SpeakerWithGroup> getSpeakers() {
      return speakers;
    }
  }
}
