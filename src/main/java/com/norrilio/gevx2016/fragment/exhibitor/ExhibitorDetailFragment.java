/*
 * Shows the details of one exhibitor or sponsor company. The company id and resource name come
 * from the fragment arguments set by the two factory methods. onCreateView looks up every view,
 * then calls loadCompany. The repository callback stores the result in the shared company field
 * and fills the screen through bindCompany and populateTags. An event-bus subscriber can later
 * swap in a fresher copy of the same company and rebuild only its tags. The resource name decides
 * three things: the sponsor or exhibitor type used for fetching and for the title, whether the
 * note action button shows, and which feature flag gates that button.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.BannerDetailActivity;
import com.norrilio.gevx2016.activity.addnotes.CompanyAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ColorUtils;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.FragmentProvider;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.ContentWebViewClient;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.helpers.IconHelper;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.maps.FloorPlanFragment;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyResponseWrapper;
import com.norrilio.gevx2016.model.Tag;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageWebView;
import com.norrilio.gevx2016.widget.ActionButtonView;
import com.path.android.jobqueue.JobManager;
import com.joanzapata.iconify.widget.IconTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorDetailFragment extends BaseFragment {

    /**
     * Argument keys. The literal "resource-name" is also read directly in loadCompany, so it must
     * stay equal to RESOURCE_NAME.
     */
    private static final String ARG_COMPANY_ID = "company-id";
    /**
     * When this flag is true, the profile web view client is built with AnalyticsMode.DENY. When
     * it is absent or false, the client uses ALLOW.
     */
    private static final String KEY_SHOULD_RESTRICT_ANALYTICS = "key-should-restrict-analysis";
    private static final String RESOURCE_NAME = "resource-name";

    @Inject
    JobDispatcher dataManager;

    @Inject
    BannerController bannerManager;

    @Inject
    JobManager analyticsTracker;

    @Inject
    Repository companyRepository;

    @Inject
    AnalyticsManager userSession;

    @Inject
    NotesRepository notesRepository;

    @Inject
    EventManager urlResolver;

    /**
     * Package-private so that onViewCreated can post work to it once the view is laid out.
     */
    View detailContainer;

    private String resourceName;

    private DetailCallbacks detailCallbacks;

    private TextView companyNameView;
    private ImageView companyLogoView;
    private TextView boothNumberView;
    private ActigageWebView profileWebView;
    private FlowLayout tagsLayout;

    private ImageView pinDropView;
    private ActigageResourceHeaderView contactInfoHeader;
    private ActionButtonView actionButtonView;

    private NestedScrollView scrollView;
    private ExhibitorDetailListener itemClickListener;
    /**
     * Stays null until the repository callback delivers a company. onCompanyReceived may replace
     * it later, but only with a response whose id matches.
     */
    private Company company = null;
    private ViewGroup contactInfoContainer;
    private View rootView;
    /**
     * Set by bindCompany to whether a note existed for the company at bind time. onResume
     * refreshes the button without updating it.
     */
    boolean hasNotes = false;

    /**
     * No restrict flag is stored, so getBoolean falls back to false and the web view reports
     * analytics (ALLOW).
     */
    public static ExhibitorDetailFragment newInstance(String companyId, String resourceName) {
        ExhibitorDetailFragment fragment = new ExhibitorDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        args.putString(RESOURCE_NAME, resourceName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, but also stores the analytics-restriction flag read in onCreateView.
     */
    public static ExhibitorDetailFragment newInstanceRestricted(String companyId, String resourceName, boolean shouldRestrictAnalysis) {
        ExhibitorDetailFragment fragment = new ExhibitorDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        args.putString(RESOURCE_NAME, resourceName);
        args.putBoolean(KEY_SHOULD_RESTRICT_ANALYTICS, shouldRestrictAnalysis);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No themed view lists and no content view are handed to the base class. This screen tints its
     * own views in bindCompany and populateTags.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, which is before onCreateView, so the repositories and managers are
        // set before loadCompany or the web view client use them.
        getAppComponent().inject(this);
    }

    /**
     * When action access is granted before the fetch has returned, company is still null and the
     * note state is left to bindCompany.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment lifecycle to the profile web view so it pauses and resumes
        // together with the fragment.
        profileWebView.onResume();
        // This is re-checked on every resume, so returning from the notes screen shows whether a
        // note was just saved or removed.
        if (hasActionAccess()) {
            showActionButtons();
            if (company != null && notesRepository.getNote(company.getId()) != null)
                showNoteSaved();
            else showNoteUnsaved();
        } else hideActionButtons();
    }

    /**
     * The action row, both dividers and the note button are shown together; hideActionButtons
     * hides the same four views.
     */
    public void showActionButtons() {
        actionButtonView.getActionButtonView().setVisibility(View.VISIBLE);
        actionButtonView.getTopDivider().setVisibility(View.VISIBLE);
        actionButtonView.getBottomDivider().setVisibility(View.VISIBLE);
        actionButtonView.getNoteBtn().setVisibility(View.VISIBLE);
    }

    public void hideActionButtons() {
        actionButtonView.getActionButtonView().setVisibility(View.GONE);
        actionButtonView.getTopDivider().setVisibility(View.GONE);
        actionButtonView.getBottomDivider().setVisibility(View.GONE);
        actionButtonView.getNoteBtn().setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        profileWebView.onPause();
    }

    /**
     * Receives company responses from the event bus. The work is posted to the UI thread because
     * it touches views. A response is applied only when it succeeded and carries the same id as
     * the current company, so responses for other companies are ignored. Only the tags are
     * rebuilt; name, logo and contact rows keep their earlier values.
     */
    @Subscribe
    public void onCompanyReceived(final CompanyResponseWrapper response) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.getResponseStatus() == ResponseStatus.SUCCESS) {
                    if (company.getId().equals(response.getCompany().getId())) {
                        company = response.getCompany();
                        if (tagsLayout != null) {
                            populateTags(tagsLayout);
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_exhibitor_detail, container, false);

        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        companyNameView = (TextView) rootView.findViewById(R.id.fragment_exhibitor_details_company_name);
        pinDropView = (ImageView) rootView.findViewById(R.id.fragment_page_pin_drop);
        boothNumberView = (TextView) rootView.findViewById(R.id.fragment_exhibitor_details_booth_number);
        companyLogoView = (ImageView) rootView.findViewById(R.id.fragment_exhibitor_details_company_logo);
        profileWebView = (ActigageWebView) rootView.findViewById(R.id.fragment_exhibitor_details_profile_header);
        // The web view client gets the URL resolver, the analytics tracker and job manager, this
        // fragment, and an analytics mode. The mode is DENY only when arguments exist and the
        // restriction flag is true.
        profileWebView.setWebViewClient(new ContentWebViewClient(getActivity(), urlResolver, userSession.getTracker(), analyticsTracker, this, null,
                getArguments() != null && getArguments().getBoolean(KEY_SHOULD_RESTRICT_ANALYTICS) ? LinkFragment.AnalyticsMode.DENY : LinkFragment.AnalyticsMode.ALLOW));
        tagsLayout = (FlowLayout) rootView.findViewById(R.id.tags_view);

        contactInfoContainer = (ViewGroup) rootView.findViewById(R.id.exhibitors_contact_info_container);
        // The contact header is looked up inside the contact container, not the root. Hiding that
        // container in populateContactInfo therefore hides the header too.
        contactInfoHeader = (ActigageResourceHeaderView) contactInfoContainer.findViewById(R.id.company_contact_info_resource_header);
        actionButtonView = (ActionButtonView) rootView.findViewById(R.id.actionButtonView);

        detailContainer = rootView.findViewById(R.id.ll_exhibitor_detail);

        // On tap, a note stored under the company id marks the button as saved and opens the notes
        // screen in edit mode. Without one, the screen opens with edit set to false.
        actionButtonView.getNoteBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean editValue = false;
                if (notesRepository.getNote(company.getId()) != null) {
                    showNoteSaved();
                    editValue = true;

                }
                openAddNotes(company, editValue);
            }
        });

        // The floor plan opens only when the company has at least one pin location. It is shown
        // through a parent FragmentProvider if there is one, otherwise through a
        // BannerDetailActivity host. With neither host the tap does nothing.
        boothNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (company.getPinLocations() != null && !company.getPinLocations().isEmpty()) {
                    if (getParentFragment() instanceof FragmentProvider) {
                        ((FragmentProvider) getParentFragment()).getFragment()
                                .showFragment(FloorPlanFragment.newInstance(company), true);
                    } else if (getActivity() instanceof BannerDetailActivity)
                        ((BannerDetailActivity) getActivity()).showFragment(FloorPlanFragment.newInstance(company), true);
                }
            }
        });

        // Called only after every view reference is set, because the fetch callback binds straight
        // into those views.
        loadCompany();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the call until after layout, so the note button has its real size when
        // its touch area is expanded.
        detailContainer.post(new Runnable() {
            @Override
            public void run() {
                expandTouchArea(actionButtonView.getNoteBtn());
            }
        });
    }

    /**
     * 11 and 10 are the two state values this class passes to the note button, for a stored note
     * and for no note. Both methods do nothing once the fragment has no activity.
     */
    public void showNoteSaved() {
        if (getActivity() != null)
            actionButtonView.getNoteBtn().setState(11, null, false);
    }

    public void showNoteUnsaved() {
        if (getActivity() != null)
            actionButtonView.getNoteBtn().setState(10, null, false);
    }

    /**
     * A null company opens nothing. The intent carries the edit flag, the company serialized as
     * JSON and the resource name as objType. The new screen slides up over this one.
     */
    private void openAddNotes(Company company, boolean editValue) {

        if (company != null) {
            Intent intent = new Intent(getActivity(), CompanyAddNotesActivity.class);
            intent.putExtra("edit", editValue);

            intent.putExtra("company-obj", company.serializedJson());
            intent.putExtra("objType", resourceName);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);

        }

    }

    /**
     * Without arguments or a company id there is no fetch: company stays null and nothing is
     * bound. The type passed to the repository is SPONSORS only when resourceName equals the
     * sponsors resource name; any other value, e.g. an exhibitors name, maps to EXHIBITORS.
     */
    private void loadCompany() {
        if (getArguments() != null && getArguments().getString(ARG_COMPANY_ID) != null) {
            String companyId = getArguments().getString(ARG_COMPANY_ID);
            // resourceName is set only here, so getTitle, getScreenName, getMenuType and
            // hasActionAccess rely on onCreateView having run with a non-null resource name
            // argument.
            resourceName = getArguments().getString("resource-name");
            companyRepository.fetchCompany(
                    Repository.CachePolicy.DIRTY_CLEAN,
                    resourceName.equals(MenuLinkFragments.ResourceType.SPONSORS.getResourceName()) ? MenuLinkFragments.ResourceType.SPONSORS :
                            MenuLinkFragments.ResourceType.EXHIBITORS, companyId, new Repository.ResultCallback<Company>() {
                        @Override
                        public void onSuccess(Company success) {
                            if (success != null) {
                                company = success;
                                bindCompany(rootView);
                                if (tagsLayout != null) {
                                    populateTags(tagsLayout);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                        }
                    });
        }
    }

    /**
     * The resource name is compared case-insensitively with the key_sponsor and key_exhibitor
     * string resources. The result comes from flagE or flagF of the same feature entry; any other
     * resource name gets no action buttons.
     */
    private boolean hasActionAccess() {
        if (resourceName.equalsIgnoreCase(getString(R.string.key_sponsor))) {
            return AppConfigHolder.FeatureLookup.find("isca_pc_conf_2019").flagE;
        } else if (resourceName.equalsIgnoreCase(getString(R.string.key_exhibitor))) {
            return AppConfigHolder.FeatureLookup.find("isca_pc_conf_2019").flagF;
        }
        return false;
    }

    private void bindCompany(View rootView) {
        // The fetch callback can arrive after the fragment has been removed. isAdded keeps
        // binding, and calls such as getString, away from a detached fragment.
        if (this.isAdded()) {
            if (hasActionAccess()) {
                showActionButtons();
                if (notesRepository.getNote(company.getId()) != null) {
                    showNoteSaved();
                    hasNotes = true;
                } else {
                    showNoteUnsaved();
                    hasNotes = false;
                }
            } else {
                hideActionButtons();
            }
            ImageLoader.getInstance().displayImage(company.getCompanyLogo(), companyLogoView);
            companyNameView.setText(company.getCompanyName());
            // Only a null booth number hides both the booth text and the pin icon. An empty string
            // is still shown as "Booth Number: ".
            if (company.getBoothNumber() != null) {
                boothNumberView.setText(String.format("Booth Number: %s", company.getBoothNumber()));
                boothNumberView.setVisibility(View.VISIBLE);
                pinDropView.setVisibility(View.VISIBLE);
            } else {
                boothNumberView.setVisibility(View.GONE);
                pinDropView.setVisibility(View.GONE);
            }

            // A blank profile leaves the web view untouched. Otherwise the trimmed HTML is wrapped
            // in a body with a device-dpi viewport and zero margin and padding, and loaded with no
            // base URL.
            if (!Validator.isBlank(company.getProfile())) {
                profileWebView.loadDataWithBaseURL(null, "<head>" +
                        "<meta name='viewport' content='target-densityDpi=device-dpi'/></head><body style=\"margin: 0; padding: 0\">" +
                        company.getProfile().trim() + "</body>", "text/html", "utf-8", null);
            }

            // The order matters here. populateContactInfo replaces the pin image with a freshly
            // tinted bitmap, and the tint on the next line then applies to that new drawable.
            ViewGroup infoContainer = (ViewGroup) rootView.findViewById(R.id.fragment_exhibitor_details_information_container);
            populateHeader();
            populateContactInfo(infoContainer);
            ColorUtils.tintDrawable(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary), pinDropView.getDrawable());

        }
    }

    /**
     * The layout is cleared first, so repeated calls from the fetch callback and from
     * onCompanyReceived do not duplicate tags. With no tags, the layout is given zero margins and
     * padding so it takes no extra space.
     */
    private void populateTags(FlowLayout tagsLayout) {
        tagsLayout.removeAllViews();
        if (company.tags != null && company.tags.size() > 0) {

            int cornerRadius = (int) getActivity().getResources().getDimension(R.dimen.tag_corner_radius);
            int height = (int) getActivity().getResources().getDimension(R.dimen.tag_height);
            int PadleftRight = (int) getActivity().getResources().getDimension(R.dimen.tag_padding_left_right);
            int margin = (int) getActivity().getResources().getDimension(R.dimen.tag_margin_right_bottom);
            // One GradientDrawable, filled with the event base colour, is shared as the background
            // of every tag button.
            GradientDrawable gradient = new GradientDrawable();
            gradient.setColor(Color.parseColor(ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour()));
            gradient.setCornerRadius(cornerRadius);


            for (Tag tag : company.tags) {
                // Each tag becomes a non-clickable button with white upper-case text. The buttons
                // are created with the application context.
                Button b = new Button(ActigageApplication.appContext);
                b.setText(tag.name.toUpperCase());
                b.setClickable(false);
                b.setBackgroundDrawable(gradient);
                b.setTextColor(Color.WHITE);
                b.setPadding(PadleftRight, 0, PadleftRight, 0);
                b.setGravity(Gravity.CENTER);
                // Each tag wraps its width, uses a fixed height from dimens, and gets right and
                // bottom margins only, which gives the spacing between rows and columns of the
                // flow.
                FlowLayout.LayoutParams tagParams = new FlowLayout.LayoutParams
                        (WindowManager.LayoutParams.WRAP_CONTENT,
                                height);
                tagParams.setMargins(0, 0, margin, margin);
                tagsLayout.addView(b, tagParams);
            }
        } else {

            // LinearLayout params with MATCH_PARENT width, WRAP_CONTENT height and no margins
            // replace the layout's params.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams
                            (WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            tagsLayout.setLayoutParams(layoutParams);
            tagsLayout.setPadding(0, 0, 0, 0);
        }
    }

    private void populateHeader() {

        // show the booth number as a link when pin locations are available
        if (company != null) {
            // The booth number gets the hyperlink colour under the same condition that makes its
            // click open the floor plan: a non-empty pin location list.
            if (company.getPinLocations() != null && !company.getPinLocations().isEmpty()) {
                boothNumberView.setTextColor(ContextCompat.getColor(getActivity(), R.color.hyperlink_color));
            }
        }
        contactInfoHeader.bindHeader(ThemeManager.getInstance(), getString(R.string.exhibitor_detail_information_header_meta));
    }

    /**
     * Clears the container, then adds one row per non-blank field in this order: email, phone,
     * website, address, country. Email, phone and website become links; address and country stay
     * plain text. When no row was added, the whole contact section, header included, is hidden.
     * Nothing here makes it visible again.
     */
    private void populateContactInfo(ViewGroup infoContainer) {
        infoContainer.removeAllViews();
        int paddingAbove = getResources().getDimensionPixelOffset(R.dimen.text_margin_small);

        if (!Validator.isBlank(company.getContactEmail())) {
            infoContainer.addView(createInfoRow(IconHelper.buildIcon(getContext(), R.string.fa_envelope, getString(R.color.hyperlink_color)) + "  " + company.getContactEmail(),
                    paddingAbove, true, false));
        }
        if (!Validator.isBlank(company.getContactNumber()))
            infoContainer.addView(createInfoRow(IconHelper.buildIcon(getContext(), R.string.fa_phone, getString(R.color.hyperlink_color)) + "  " + company.getContactNumber(),
                    paddingAbove, true, false));
        if (!Validator.isBlank(company.getWebsite())) {
            infoContainer.addView(createInfoRow(IconHelper.buildIcon(getContext(), R.string.fa_globe, getString(R.color.hyperlink_color)) + "  " + company.getWebsite(),
                    paddingAbove, true, true));
        }

        if (!Validator.isBlank(company.getAddress())) {
            infoContainer.addView(createInfoRow(IconHelper.buildIcon(getContext(), R.string.fa_home, getString(R.color.hyperlink_color))+ "  " + company.getAddress(),
                    paddingAbove, false, false));
        }
        if (!Validator.isBlank(company.getCountry())) {
            infoContainer.addView(createInfoRow(IconHelper.buildIcon(getContext(), R.string.fa_flag, getString(R.color.hyperlink_color))+ "  " + company.getCountry(),
                    paddingAbove, false, false));
        }

        if (infoContainer.getChildCount() == 0) {
            contactInfoContainer.setVisibility(View.GONE);
        }

        // The pin icon is decoded and tinted with the theme base colour on every bind, then set on
        // pinDropView.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pin);
        bitmap = BitmapTinter.tint(getActivity(), bitmap, ThemeManager.getInstance().getBaseColour());
        pinDropView.setImageBitmap(bitmap);

    }

    /**
     * An IconTextView is used so the icon markup from IconHelper at the start of the text renders
     * as a glyph. Only top padding is applied, which spaces the rows vertically.
     */
    private TextView createInfoRow(String info, int paddingAbove, boolean allowLinks, boolean isWebsite) {
        TextView view = new IconTextView(getActivity());
        view.setPadding(0, paddingAbove, 0, 0);
        view.setText(info);
        view.setLinkTextColor(getResources().getColor(R.color.hyperlink_color));

        // With allowLinks false the row is plain text. A website row routes its link taps to the
        // in-app browser. Other link rows rely on Linkify's default handling.
        if (allowLinks) {
            if (isWebsite) {
                // website links open in the in-app browser and are reported as screen views
                me.saket.bettermovementmethod.BetterLinkMovementMethod.linkify(Linkify.ALL, view).setOnLinkClickListener(new me.saket.bettermovementmethod.BetterLinkMovementMethod.OnLinkClickListener() {
                    @Override
                    public boolean onClick(TextView textView, String url) {
                        // A screen-view report and a Firebase event are both sent under the
                        // LinkFragment name with the tapped URL before the browser opens.
                        AnalyticsHelper.sendScreenViewReport(userSession.getTracker(), LinkFragment.class.getSimpleName(), url);
                        AnalyticsHelper.logFirebaseEvent(userSession.getFirebaseAnalytics(), userSession.getAppName(), AnalyticsEventType.SCREEN_VIEW, LinkFragment.class.getSimpleName(), url);
                        UrlUtils.openInAppBrowser(getActivity(), url);
                        // Returning true marks the tap as handled, so the default link handling
                        // does not also open the URL.
                        return true;
                    }
                });
            } else Linkify.addLinks(view, Linkify.ALL);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is kept only when the host implements ExhibitorDetailListener; any other
        // host leaves it null.
        if (context instanceof ExhibitorDetailFragment.ExhibitorDetailListener) {
            itemClickListener = (ExhibitorDetailFragment.ExhibitorDetailListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both host references are cleared on detach so the fragment holds nothing from the
        // activity it was attached to.
        detailCallbacks = null;
        itemClickListener = null;
    }

    @Override
    public String getTitle() {
        // The title is the menu tab title for the same sponsor or exhibitor type that loadCompany
        // fetched.
        return MenuManager.getInstance().getTabTitle(resourceName.equals(MenuLinkFragments.ResourceType.SPONSORS.getResourceName()) ? MenuLinkFragments.ResourceType.SPONSORS :
                MenuLinkFragments.ResourceType.EXHIBITORS);
    }

    @Override
    public String getScreenName() {
        return (resourceName.equals(MenuLinkFragments.ResourceType.SPONSORS.getResourceName()) ? MenuLinkFragments.ResourceType.SPONSORS :
                MenuLinkFragments.ResourceType.EXHIBITORS).getResourceName();
    }

    /**
     * Nothing to refresh on request; content changes only through the fetch callback and the bus
     * subscriber.
     */
    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return resourceName.equals(MenuLinkFragments.ResourceType.SPONSORS.getResourceName()) ? MenuLinkFragments.ResourceType.SPONSORS :
                MenuLinkFragments.ResourceType.EXHIBITORS;
    }

    @Override
    public String getSubtitle() {
        // Null until the company has loaded, then the company name.
        return company != null ? company.getCompanyName() : null;
    }

    /**
     * Both interfaces declare no members of their own. Only ExhibitorDetailListener is checked
     * for, in onAttach.
     */
    public interface DetailCallbacks {
    }

    public interface ExhibitorDetailListener extends BaseItemClickListener {
    }
}
