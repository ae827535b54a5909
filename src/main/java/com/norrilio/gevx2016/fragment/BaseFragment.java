/*
 * Supplies the shared lifecycle for the app's screens. onCreate builds a per-fragment component
 * from the application's component and passes the fragment to its visit. It then creates a bus
 * subscriber that onStart registers and onStop removes; that subscriber calls the subclass's
 * refreshContent when a menu update names the subclass's getMenuType. Subclasses supply the
 * content view, the themed view lists and a screen name. The base colours the content view, keeps
 * the view on a hardware layer during transition animations, and passes the end of each animation
 * to a parent BaseContentFragment. Helpers show a single-option bottom popup, fill empty-state
 * texts, and search fragment managers for the visible top fragment.
 */
package com.norrilio.gevx2016.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.DaggerAppComponent;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.events.MenuApiUpdatedEvent;
import com.norrilio.gevx2016.fragment.callback.Navigable;
import com.norrilio.gevx2016.fragment.callback.ProgressListener;
import com.norrilio.gevx2016.helpers.ResourceLabels;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * getActigageApplication casts the application context, so subclasses must be attached to an
 * activity whose application is an ActigageApplication before onCreate runs.
 */
abstract public class BaseFragment extends Fragment implements TitledFragment {

    private PageLoadCallback listener;
    private Object busSubscriber;
    private com.orhanobut.dialogplus.DialogPlus popup;
    private List<ThemedView> items = new ArrayList<>();
    public int selectedPosition = -1;

    /**
     * Package-private so BaseFragment_MembersInjector in the same package can assign it;
     * registerItems and unregisterItems colour views through it.
     */
    ThemeManager listManager;

    FragmentVisitor appComponent;

    public EventManager dataStore;

    public AnalyticsManager networkMonitor;

    public com.squareup.otto.Bus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component exists only from onCreate on, so getAppComponent returns null before then.
        appComponent = DaggerAppComponent.builder()
                .appComponent(getActigageApplication().getAppComponent())
                .build();
        appComponent.visit(this);

        // The anonymous subscriber is kept in a field so that the same instance is registered in
        // onStart() and unregistered in onStop().
        busSubscriber = new Object() {
            @com.squareup.otto.Subscribe
            public void onMenuApiUpdated(MenuApiUpdatedEvent event) {
                // Events whose resource types leave out this screen's menu type are ignored, so
                // one broadcast refreshes only the matching fragments.
                if (!event.getResourceTypes().contains(getMenuType()))
                    return;

                // The event may arrive off the main thread, so the refresh is posted to the UI
                // thread, and only while isAdded() holds, so that getActivity() is usable.
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshContent();
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes taps, so they do not fall through to views beneath this
        // fragment.
        view.setClickable(true);

        View root = getContentView();

        // getContentView may return null, and then no background is applied.
        if (root != null) {
            // The White role is used only when either dataset constant equals this literal,
            // ignoring case; in every other case the role is Primary.
            if (!"isca_pc_conf_2019".equalsIgnoreCase(Constants.fmseDataset) && !"isca_pc_conf_2019".equalsIgnoreCase(Constants.wcsDataset2016)) {
                ThemeManager.getInstance().applyBackgroundColor(root, ThemeManager.ColorRole.Primary);
            } else {
                ThemeManager.getInstance().applyBackgroundColor(root, ThemeManager.ColorRole.White);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The load callback is optional and fires each time onResume() runs, not just once.
        if (listener != null)
            listener.onLoaded();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop() are paired, so the fragment gets bus events only
        // between these two calls.
        eventBus.register(busSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(busSubscriber);
    }

    /**
     * Walks up getParentFragment() until a fragment has no parent. A null argument is returned as is.
     */
    protected Fragment findRootFragment(Fragment childFragment) {
        if (childFragment == null || childFragment.getParentFragment() == null)
            return childFragment;
        else
            return findRootFragment(childFragment.getParentFragment());
    }

    abstract protected void refreshContent();

    abstract protected MenuLinkFragments.ResourceType getMenuType();

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the support library's private child fragment manager field
        try {
            // The private field "mChildFragmentManager" is cleared by reflection after super.onDetach(). If that field name
            // is not found, a RuntimeException is thrown and onDetach() fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    abstract public String getScreenName();

    /**
     * Applies background colours to the primary list, while unregisterItems applies text colours
     * to the secondary list; neither method keeps any state.
     */
    protected void registerItems() {
        listManager.applyBackgroundColors(getPrimaryItems());
    }

    protected void unregisterItems() {
        listManager.applyTextColors(getSecondaryItems());
    }

    protected abstract List<ThemedView> getPrimaryItems();

    protected abstract List<ThemedView> getSecondaryItems();

    protected abstract View getContentView();

    protected ActigageApplication getActigageApplication() {
        // Throws when the fragment is detached, since getActivity is then null, or when the
        // application is not an ActigageApplication.
        return (ActigageApplication) getActivity().getApplicationContext();
    }

    protected FragmentVisitor getAppComponent() {
        return appComponent;
    }

    /**
     * Example: a hit rect of (10,20)-(60,70) in the parent becomes a delegate area of
     * (-90,-30)-(160,120), 100 px wider on each side and 50 px taller above and below. The rect is
     * read once, so call this after layout; before layout it is (0,0)-(0,0) and becomes
     * (-100,-50)-(100,50).
     */
    protected void expandTouchArea(final View bigView) {
        final Rect hitRect = new Rect();
        bigView.getHitRect(hitRect);
        hitRect.right += 100;
        hitRect.left -= 100;
        hitRect.top -= 50;
        hitRect.bottom += 50;

        TouchDelegate touchDelegate = new TouchDelegate(hitRect, bigView);

        // getParent returns a ViewParent, which may not be a View, and then nothing is set. A
        // parent holds only one TouchDelegate, so expanding two children of the same parent keeps
        // only the last.
        if (View.class.isInstance(bigView.getParent())) {
            ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);

        // setLayerType needs API 11, so older devices get the animation with no layer handling and
        // onAnimationDone is never called.
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT >= 11) {
            // When the superclass gives no animation, the resource in nextAnim is loaded so that
            // the listener can still be attached; a nextAnim of 0 means no animation.
            if (animation == null && nextAnim != 0) {
                animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }
            // Render on a hardware layer while the transition runs
            if (animation != null && getView() != null) {
                getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // This replaces any listener already on the animation. When there is no animation
                // or no view, no listener is set and onAnimationDone never runs.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The view may be gone by the time the animation ends, so it is checked
                        // again.
                        if (getView() != null)
                            getView().setLayerType(View.LAYER_TYPE_NONE, null);

                        onAnimationDone();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
        return animation;
    }

    /**
     * Passes the end of a transition up to a BaseContentFragment parent; overrides that skip super
     * break that chain.
     */
    protected void onAnimationDone() {
        if (getParentFragment() instanceof BaseContentFragment) {
            ((BaseContentFragment) getParentFragment()).onAnimationDone();
        }
    }

    /**
     * The callback fires on every onResume, and passing null turns it off.
     */
    public void setPageLoadCallback(PageLoadCallback listener) {
        this.listener = listener;
    }


    public interface OnOptionSelectedListener {

        void onOptionSelected(int position);
    }

    /**
     * The popup is built only on the first call, and later calls reuse it, ignoring their
     * arguments. The rows are title (0), description (1) and option (2). listenerOption gets the
     * tapped row's position, so a tap on the option reports 2. setCancelable(false) keeps back and
     * outside taps from closing it, so hidePopup closes it.
     */
    protected void showOptionsPopup(String title, String description, String negativeOption, final OnOptionSelectedListener listenerOption) {
        if (popup == null) {
            final TextItemAdapter adapter = new TextItemAdapter(getContext(), sg.org.isca.isca_practitioners_conference.R.layout.layout_item_text);
            adapter.setTitle(title);
            adapter.setDescription(description);
            adapter.addOption(negativeOption);

            adapter.setOnOptionSelectedListener(listenerOption);

            popup = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity()).
                    setAdapter(adapter).setCancelable(false).create();
        }

        // A popup that is already visible is not shown a second time.
        if (!popup.isShowing()) {
            popup.show();
        }

    }

    public void hidePopup() {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    /**
     * Keeps its rows in its own list and overrides getCount and getView, so ArrayAdapter's
     * internal storage stays empty.
     */
    private class TextItemAdapter extends ArrayAdapter<String> {

        private final Context context;
        private final int layoutRes;
        private final List<String> items;
        private OnOptionSelectedListener listener;

        public TextItemAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
            this.context = context;
            this.layoutRes = layoutRes;
            this.items = new ArrayList<>();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is inflated anew and convertView is never reused; with a null parent, the
            // layout params on the root of the row XML are not applied.
            View retView = LayoutInflater.from(getContext()).inflate(sg.org.isca.isca_practitioners_conference.R.layout.layout_item_text, null, false);
            TextView textTextView = (TextView) retView.findViewById(sg.org.isca.isca_practitioners_conference.R.id.more_item_title);
            View divider = (View) retView.findViewById(sg.org.isca.isca_practitioners_conference.R.id.bottom_sheet_divider);

            String text = items.get(position);

            // The first row is the title, the second the description, the rest are options
            if (position == 0) {
                divider.setVisibility(View.GONE);
                textTextView.setText(text != null ? text.toUpperCase() : "");
            } else {
                divider.setVisibility(View.VISIBLE);
                textTextView.setText(text == null ? "" : text);
            }

            // The listener field is read at click time, so a listener set after the row was built
            // still gets the tap. The title and description rows are clickable too and report 0
            // and 1.
            textTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOptionSelected(position);
                    }
                }
            });

            // Rows 0 and 1 get gray text and every later row gets blue, which sets the option
            // apart from the title and description.
            if (position < 2) {
                textTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, sg.org.isca.isca_practitioners_conference.R.color.ios_gray_text));
            } else {
                textTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, sg.org.isca.isca_practitioners_conference.R.color.ios_blue_text));
            }
            return retView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Overwrites row 0, or appends the title when the list is empty.
         */
        public void setTitle(String title) {
            if (!items.isEmpty()) {
                items.set(0, title);
            } else {
                items.add(title);
            }
        }

        /**
         * With fewer than two rows the description is appended. So if this runs before setTitle it
         * lands at row 0, and the next setTitle overwrites it.
         */
        public void setDescription(String description) {
            if (items.size() >= 2) {
                items.set(1, description);
            } else {
                items.add(description);
            }
        }

        public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
            this.listener = listener;
        }

        /**
         * At most a third row is ever added: with fewer than two rows this throws, and with three
         * or more rows the option is dropped without notice.
         */
        public void addOption(String option) {
            if (items.size() < 2) {
                throw new IllegalStateException("Please set description and title first");
            }

            if (items.size() == 2) {
                items.add(option);
            }
        }
    }

    /**
     * true maps to onLoadStarted and false to onLoadFinished; nothing happens when the activity
     * does not implement ProgressListener.
     */
    protected void setToolbarVisible(boolean visible) {
        if (getActivity() instanceof ProgressListener) {
            ProgressListener pl = (ProgressListener) getActivity();
            if (visible) {
                pl.onLoadStarted();
            } else {
                pl.onLoadFinished();
            }
        }
    }

    /**
     * true calls previous and false calls next; nothing happens when the activity is not
     * Navigable.
     */
    protected void setBottomBarVisible(boolean visible) {
        if (getActivity() instanceof Navigable) {
            Navigable nv = (Navigable) getActivity();
            if (visible) {
                nv.previous();
            } else {
                nv.next();
            }
        }
    }

    public void showEmptyState(View root, String contentResource) {
        // root must contain both text views, or findViewById returns null and the setText calls
        // below throw.
        TextView tvGeneral = (TextView) root.findViewById(sg.org.isca.isca_practitioners_conference.R.id.no_text);
        TextView tvEnterMenuItemHint = (TextView) root.findViewById(sg.org.isca.isca_practitioners_conference.R.id.add_text);

        // A null or blank name falls back to this default before it goes through ResourceLabels.
        if (Validator.isBlank(contentResource)) {
            contentResource = "Resource";
        }

        tvGeneral.setText("No " + ResourceLabels.toLabel(contentResource) + " has been added");
        EventDetail cachedEventConfig = CachePrefs.requireInstance().getColorConfig();
        // The hint shows only when a cached config exists and its status equals draft, ignoring
        // case. Otherwise it is hidden, so reusing a root always resets the hint's visibility.
        if (!Validator.isNull(cachedEventConfig) && !Validator.isBlank(cachedEventConfig.getStatus())
                && cachedEventConfig.getStatus().equalsIgnoreCase("draft")) {
            String tempInsertString = "Add " + ResourceLabels.toLabel(contentResource) + " using Nimbus Event App Builder at builder.nimbus-events.example";
            tvEnterMenuItemHint.setVisibility(View.VISIBLE);
            tvEnterMenuItemHint.setText(tempInsertString);
        } else {
            tvEnterMenuItemHint.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showEmptyState, this hides the general text and always shows the hint, with no blank
     * fallback and no draft check.
     */
    public void showAddContentHint(View root, String contentResource) {
        TextView tvGeneral = (TextView) root.findViewById(sg.org.isca.isca_practitioners_conference.R.id.no_text);
        TextView tvEnterMenuItemHint = (TextView) root.findViewById(sg.org.isca.isca_practitioners_conference.R.id.add_text);

        tvGeneral.setVisibility(View.GONE);
        String tempInsertString = "Add text or HTML content in " + ResourceLabels.toLabel(contentResource) +
                " using Nimbus Event App Builder at builder.nimbus-events.example";

        tvEnterMenuItemHint.setVisibility(View.VISIBLE);
        tvEnterMenuItemHint.setText(tempInsertString);
    }

    /**
     * Scans from the last fragment back to the first and takes the first visible one. If that
     * fragment's child manager has back stack entries, the search goes on inside it and can return
     * null there rather than fall back to the parent. A null or empty manager gives null, and null
     * entries are skipped.
     */
    public Fragment findTopFragment(android.support.v4.app.FragmentManager manager) {
        if (manager != null) {
            List<Fragment> childFragments = manager.getFragments();
            if (childFragments != null && childFragments.size() > 0) {
                for (int i = childFragments.size() - 1; i >= 0; i--) {
                    Fragment childFragment = childFragments.get(i);
                    if (childFragment != null) {
                        if (childFragment.isVisible()) {
                            return childFragment.getChildFragmentManager().getBackStackEntryCount() > 0 ? findTopFragment(childFragment.getChildFragmentManager()) : childFragment;
                        }
                    }
                }
            }
        }

        return null;
    }
}
