/*
 * Shows a searchable list of exhibitors taken from cached exhibitor content, narrowing it as the
 * user types. onCreate loads the full company list, and onViewCreated builds the RecyclerView
 * adapter, wires the search box and fills the list. Each query change or submit calls
 * filterExhibitors, which builds a new filtered list and hands it to the adapter. A tap records
 * the company's position in the full content list and opens its detail screen through the parent
 * container fragment. Closing the search box hides the keyboard and pops this fragment.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.model.Company;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorSearchListingFragment extends BaseContentFragment {

    /**
     * Injected through inject(FragmentVisitor), and must be set before onCreate reads exhibitor
     * content from it.
     */
    @Inject
    CachePrefs dataManager;
    @Inject
    BannerController bannerManager;

    private SearchListingExhibitorAdapter adapter;
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.llHeaderListExhibitors)
    LinearLayout llHeaderListExhibitors;
    @Bind(R.id.tvExhibitors)
    TextView tvExhibitorLabel;
    @Bind(R.id.linearLayout2)
    LinearLayout llDivider;

    /**
     * The list currently shown. filterExhibitors replaces it with a new list on each call instead
     * of editing it.
     */
    private List<Company> companies = new ArrayList<>();
    /**
     * The full unfiltered exhibitor content. Every filter pass starts again from its company list.
     */
    private ExhibitorsContent content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = dataManager.getExhibitorsContent();
        companies = content.getCompanies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_exhibitor_search_listing, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts with the list loaded in onCreate. Soon after, filterExhibitors(null)
        // swaps in a copy.
        adapter = new SearchListingExhibitorAdapter(getActivity(), companies);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setCompanyClickListener(new SearchListingExhibitorAdapter.OnCompanyClickListener() {
            @Override
            public void onCompanyClick(Company company) {
                // The index is taken in the full content list, not the filtered one, so it stays
                // meaningful after a search. indexOf returns -1 if the company is not found there.
                // The detail screen gets the company id and the first entry of its type list, so
                // that list must not be empty.
                final int index = content.getCompanies().indexOf(company);
                content.setIndex(index);
                getHostFragment().showFragment(ExhibitorDetailFragment.newInstance(company.getId(), (String) company.getCompanyTypes().get(0)), true);
            }
        });

        ThemeManager.getInstance().applyTextColor(tvExhibitorLabel, ThemeManager.ColorRole.Secondary);
        ThemeManager.getInstance().applyBackgroundColor(llDivider, ThemeManager.ColorRole.Primary);

        searchView.setFocusable(true);
        // Expanding the search box right away lets the user type without tapping its icon first.
        searchView.setIconified(false);

        // Fills the list with every company before the query listener is attached. An empty query
        // takes the unfiltered branch.
        filterExhibitors(null);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus on submit takes the cursor out of the search box before the
                // results are shown.
                searchView.clearFocus();
                filterExhibitors(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterExhibitors(newText);
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                hideKeyboard();
                // Closing the search box leaves this screen altogether, returning to whatever the
                // container showed before.
                getHostFragment().popLastFragment();
                return true;
            }
        });


    }

    /**
     * Does nothing when no view in the activity has focus, since a window token is needed to hide
     * the soft keyboard.
     */
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * With a null or empty query, the adapter gets a copy of every company. Otherwise it gets the
     * companies whose name contains the query, ignoring case. For example, "lab" matches "Global
     * Labs" but not "Lbx". The header is shown once any query is typed, or when the full list has
     * companies.
     */
    public void filterExhibitors(String text) {

        if (UiUtils.isEmptyString(text)) {
            companies = new ArrayList(content.getCompanies());
            if (companies.size() > 0) {
                llHeaderListExhibitors.setVisibility(View.VISIBLE);
            }
            adapter.setCompanies(companies);
        } else {
            llHeaderListExhibitors.setVisibility(View.VISIBLE);
            companies = new ArrayList<>();
            for (Company company : content.getCompanies()) {
                if (company.getCompanyName().toLowerCase().contains(text.toLowerCase())) {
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

    /**
     * The toolbar is returned as this fragment's content view.
     */
    @Override
    protected View getContentView() {
        return mToolBar;
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return ResourceType.EXHIBITORS.getResourceName();
    }

    @Override
    protected void inject(FragmentVisitor fragmentVisitor) {
        fragmentVisitor.visit(this);
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.EXHIBITORS;
    }

    /**
     * The parent fragment must be an ExhibitorContainerFragment, or the cast throws
     * ClassCastException.
     */
    public ExhibitorContainerFragment getHostFragment() {
        return (ExhibitorContainerFragment) getParentFragment();
    }


    @Override
    protected void refreshContent() {

    }

    /**
     * Adapter for the search results. Each row shows a logo, a name and a booth number, and a tap
     * reports the row's company to an optional listener.
     */
    static class SearchListingExhibitorAdapter extends RecyclerView.Adapter {
        private OnCompanyClickListener listener;
        private List<Company> companies = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;
        private DisplayImageOptions displayOptions;

        /**
         * Keeps the given list reference until setCompanies replaces it with a copy.
         */
        public SearchListingExhibitorAdapter(Context context, List<Company> companies) {
            this.context = context;
            this.companies = companies;
            this.inflater = LayoutInflater.from(context);

            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_person_default)
                    .showImageForEmptyUri(R.drawable.ic_person_default)
                    .showImageOnFail(R.drawable.ic_person_default)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();
        }

        public void setCompanyClickListener(OnCompanyClickListener listener) {
            this.listener = listener;
        }

        /**
         * Copies the incoming list, so later changes to the caller's list do not affect what is
         * shown. It then redraws every row.
         */
        public void setCompanies(List<Company> companies) {
            this.companies = new ArrayList<>(companies);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ViewHolder) holder, position);
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.fragment_exhibitor_item_listing, parent, false));
        }

        /**
         * Stores the company on the holder so the click handler reports the company currently
         * shown in that row, not one tied to an old position. The listener is set again on each
         * bind because holders are reused. A null booth number appears as "Booth Number: null",
         * because String.format turns a null argument into that text.
         */
        public void bindItemViewHolder(final ViewHolder holder, int position) {
            holder.company = companies.get(position);

            holder.mCompanyNameTextView.setText(companies.get(position).getCompanyName());
            holder.mBoothNumberTextView.setText(String.format("Booth Number: %s", companies.get(position).getBoothNumber()));

            ImageLoader.getInstance().displayImage(companies.get(position).getCompanyLogo(), holder.mCompanyLogoImageView);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows tapped before setCompanyClickListener has been called are ignored.
                    if (listener != null) {
                        listener.onCompanyClick(holder.company);
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            // Always the list size, since a size of zero also yields zero.
            return (companies.size() != 0) ? companies.size() : 0;
        }

        public interface OnCompanyClickListener {
            public void onCompanyClick(Company company);
        }

        /**
         * One search-result row. rootView receives the click handler, and company is set during
         * each bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.exhibitors_logo)
            ImageView mCompanyLogoImageView;
            @Bind(R.id.exhibitors_company_name)
            TextView mCompanyNameTextView;
            @Bind(R.id.exhibitors_company_subtitle)
            TextView mBoothNumberTextView;

            View rootView;
            Company company;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                rootView = view;
            }

        }

    }
}
