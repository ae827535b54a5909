/*
 * Shows a searchable list of sponsor companies taken from cached sponsor content, filters it by
 * company name as the user types, and opens a sponsor pager for a tapped company. onCreate loads
 * the content from the injected cache, and onCreateView binds the views. onViewCreated then builds
 * the adapter, wires the click and query listeners and shows the full list. Each filter pass
 * builds a new list and hands it to the adapter, which copies it again, so nothing here adds to or
 * removes from the content's own list. Navigation goes through the parent
 * SponsorContainerFragment: selecting a company pushes a pager, and closing the search pops this
 * fragment.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.model.Company;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import sg.org.isca.isca_practitioners_conference.R;

import java.util.ArrayList;
import java.util.List;

public class SponsorSearchListingFragment extends BaseContentFragment {

    /**
     * Filled through the visitor call in inject.
     */
    @Inject
    CachePrefs contentManager;
    @Inject
    BannerController bannerManager;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.llHeaderListSponsors)
    LinearLayout llHeaderListSponsors;
    @Bind(R.id.tvSponsors)
    TextView tvSponsorLabel;
    @Bind(R.id.linearLayout2)
    LinearLayout llDivider;

    /**
     * Created in onViewCreated; filterCompanies uses it, so it cannot run before that.
     */
    private SearchListingSponsorAdapter adapter;
    /**
     * Holds the latest filter result. Each pass replaces the list rather than editing it.
     */
    private List<Company> companies = new ArrayList<>();
    private SponsorsContent content;

    public SponsorSearchListingFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate because the injected contentManager must be set before this line;
        // content is then assumed non-null by every filter and click.
        content = contentManager.getSponsorsContent();
        companies = content.getCompanies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sponsor_search_listing, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter first receives the content's list itself; the filterCompanies(null) call
        // below swaps in a copy.
        adapter = new SearchListingSponsorAdapter(getActivity(), companies);
        // Left false because the list's size can change as filtering changes the item count.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new SearchListingSponsorAdapter.CompanySelectionListener() {
            @Override
            public void onCompanySelected(Company company) {
                // Looks the company up in the full content list, not the filtered one, so the
                // stored index counts from the full list. For example, with A, B and C where the
                // filter "c" shows only C, indexOf gives 2. The lookup relies on Company.equals
                // and gives -1 when the company is not found.
                int i = content.getCompanies().indexOf(company);
                content.setIndex(i);
                // The same content object, now carrying the index, goes to the pager, with false
                // as showFragment's second argument.
                getSponsorContainer().showFragment(SponsorPagerFragment.newInstance(content, company), false);
            }
        });

        ThemeManager.getInstance().applyTextColor(tvSponsorLabel, ThemeManager.ColorRole.Secondary);
        ThemeManager.getInstance().applyBackgroundColor(llDivider, ThemeManager.ColorRole.Primary);

        searchView.setFocusable(true);
        // Expands the search box at once, so the user can type without first tapping the icon.
        searchView.setIconified(false);
        // Starts from the unfiltered list.
        filterCompanies(null);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Clears focus on submit, then runs the same filter as on each keystroke.
                searchView.clearFocus();
                filterCompanies(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning true marks the change as handled, so the SearchView takes no default
                // action.
                filterCompanies(s);
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Hides the keyboard before this fragment is popped off the container.
                hideKeyboard();
                SponsorSearchListingFragment.this.getSponsorContainer().popLastFragment();
                return true;
            }
        });

    }

    public void hideKeyboard() {
        // The keyboard is dismissed through the focused view's window token; with no focused view
        // the method does nothing.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void filterCompanies(String search) {
        // An empty query resets to a fresh copy of the full list.
        if (UiUtils.isEmptyString(search)) {
            companies = new ArrayList<>(content.getCompanies());
            // The header is only ever made visible in this class, so an empty content list leaves
            // it as the layout set it.
            if (companies.size() >0){
                llHeaderListSponsors.setVisibility(View.VISIBLE);
            }
            adapter.setCompanies(companies);
        } else {
            // The header is shown even when no company matches.
            llHeaderListSponsors.setVisibility(View.VISIBLE);
            companies = new ArrayList<>();
            for (Company company : content.getCompanies()) {
                // Case-insensitive substring match, since both sides are lowercased: "tech"
                // matches "BioTech Ltd". Each company name must be non-null here.
                if (company.getCompanyName().toLowerCase().contains(search.toLowerCase())) {
                    companies.add(company);
                }
            }
            adapter.setCompanies(companies);
        }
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
        return mToolBar;
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.SPONSORS);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return ResourceType.SPONSORS.getResourceName();
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.SPONSORS;
    }

    public SponsorContainerFragment getSponsorContainer() {
        // The parent must be a SponsorContainerFragment or the cast throws ClassCastException;
        // with no parent the method returns null.
        return (SponsorContainerFragment) getParentFragment();
    }

    @Override
    protected void inject(FragmentVisitor visitor) {
        // Passes this fragment to the visitor so that it can set the @Inject fields.
        visitor.visit(this);
    }

    /**
     * Shows one row per company with its name, booth number and logo, and reports taps through a
     * single listener.
     */
    static class SearchListingSponsorAdapter extends RecyclerView.Adapter<SearchListingSponsorAdapter.ViewHolder> {

        private LayoutInflater inflater;
        private List<Company> companies = new ArrayList<>();
        private DisplayImageOptions imageOptions;
        private Context context;

        private CompanySelectionListener listener;

        public SearchListingSponsorAdapter(Context context, List<Company> companies) {
            this.context = context;
            // Keeps the given list reference; setCompanies copies instead.
            this.companies = companies;
            this.inflater = LayoutInflater.from(context);

            this.imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_person_default)
                    .showImageForEmptyUri(R.drawable.ic_person_default)
                    .showImageOnFail(R.drawable.ic_person_default)
                    .cacheInMemory(true).cacheOnDisc(true).build();
        }

        public void setListener(CompanySelectionListener listener) {
            this.listener = listener;
        }

        public void setCompanies(List<Company> companies) {
            // Copies the list so later changes to the caller's list don't reach the adapter, then
            // redraws every row.
            this.companies = new ArrayList<>(companies);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.fragment_sponsor_item_listing, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // Category headers are never shown in this list.
            holder.mHeaderContainer.setVisibility(View.GONE);

            // The company is refreshed on each bind, so a recycled row reports the company it
            // shows now, not the one it showed when created.
            holder.company = companies.get(position);
            holder.mCompanyNameTextView.setText(companies.get(position).getCompanyName());
            // The text is set before the blank check. The view is shown again when the number
            // isn't blank, so a recycled row never keeps an earlier hidden state.
            holder.mBoothNumberTextView.setText(String.format("Booth Number: %s", companies.get(position).getBoothNumber()));
            if (Validator.isBlank(companies.get(position).getBoothNumber())) {
                holder.mBoothNumberTextView.setVisibility(View.GONE);
            } else {
                holder.mBoothNumberTextView.setVisibility(View.VISIBLE);
            }
            // ImageLoader loads the logo URL asynchronously into the row's image view.
            ImageLoader.getInstance().displayImage(companies.get(position).getCompanyLogo(), holder.mCompanyLogoImageView);

            // The click listener is replaced on each bind and reads holder.company only when the
            // tap happens.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that come before setListener is called do nothing.
                    if (SearchListingSponsorAdapter.this.listener != null) {
                        SearchListingSponsorAdapter.this.listener.onCompanySelected(holder.company);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return companies.size() != 0 ? companies.size() : 0;
        }

        public interface CompanySelectionListener {
            public abstract void onCompanySelected(Company company);
        }

        /**
         * Binds the row views through ButterKnife and themes the header underline and text once,
         * when the holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.fragment_sponsor_item_category_header_container)
            ViewGroup mHeaderContainer;
            @Bind(R.id.fragment_sponsor_item_category_header_divider)
            ImageView mUnderline;
            @Bind(R.id.fragment_sponsor_item_category_header_text)
            TextView mHeaderText;
            @Bind(R.id.sponsors_logo)
            ImageView mCompanyLogoImageView;
            @Bind(R.id.sponsors_company_name)
            TextView mCompanyNameTextView;
            @Bind(R.id.sponsors_company_subtitle)
            TextView mBoothNumberTextView;
            Company company;

            View rootView;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                rootView = v;

                // Theming runs once per holder, not on each bind, because these colours don't
                // depend on the company.
                ThemeManager.getInstance().applyBackgroundColor(mUnderline, ThemeManager.ColorRole.Primary);
                ThemeManager.getInstance().applyTextColor(mHeaderText, ThemeManager.ColorRole.Primary);
            }

        }
    }
}
