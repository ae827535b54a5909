/*
 * Base for tab pages that keep a stack of child fragments in container_framelayout and send back
 * presses through that stack. onCreate builds the dependency graph, lets the subclass inject
 * itself, and only then listens for child back-stack changes. Each change recomputes toolbar,
 * top-banner and activity control state from the fragment now in the container. showFragment and
 * popLastFragment change the stack and onPageHidden clears it. The view is saved to a bitmap in
 * onPause, and onDestroyView sets that bitmap as the view's background.
 */
package com.norrilio.gevx2016.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragment;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.AppConfigHolder.SessionWindowLookup;
import com.norrilio.gevx2016.di.DaggerAppComponent;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.callback.ActionControls;
import com.norrilio.gevx2016.fragment.callback.AvatarViewHolder;
import com.norrilio.gevx2016.fragment.callback.Enableable;
import com.norrilio.gevx2016.fragment.callback.PersonView;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorSearchListingFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorSearchListingFragment;
import com.norrilio.gevx2016.helpers.ConferenceCheck;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.notification.NotificationFragment;
import com.norrilio.gevx2016.notification.ui.NotificationListFragment;

import java.util.Iterator;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public abstract class BaseContentFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener, MainActivity.TabPage {


    /**
     * Set by BaseContentFragmentInjector, and told about the fragment on top after each back-stack
     * change.
     */
    BannerController bannerController;

    protected boolean bannerVisible = false;

    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
    }

    /**
     * Snapshot taken in onPause and cleared in onDestroyView; null when no capture was made or it
     * was already used.
     */
    private Bitmap backgroundBitmap = null;
    private Fragment currentFragment=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the graph
        FragmentVisitor applicationComponent = DaggerAppComponent.builder()
                .appComponent(getActigageApplication().getAppComponent()).build();

        applicationComponent.visit(this);
        inject(applicationComponent);

        // The listener is registered after injection because onBackStackChanged calls
        // bannerController without a null check.
        getChildFragmentManager().addOnBackStackChangedListener(this);

    }

    /**
     * Subclasses pass the component to their own injection here, so their fields are set during
     * onCreate.
     */
    protected abstract void inject(FragmentVisitor visitor);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prevent click to go through the fragment
        view.setClickable(true);
    }

    @Override
    public void onPause() {
        try {
            // An ARGB_8888 capture takes 4 bytes per pixel, so a 1080 x 1920 view needs 1080 x
            // 1920 x 4 = 8,294,400 bytes, and that allocation can run out of memory.
            backgroundBitmap = captureView(getView());
        } catch (OutOfMemoryError oOM) {
            oOM.printStackTrace();
            // Running out of memory only skips the snapshot; super.onPause() still runs in the finally
            // block.
            return;
        } finally {
            super.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (backgroundBitmap == null) {
            super.onDestroyView();
            return;
        }
        // The snapshot becomes the view's background, so the last drawn frame is painted under the
        // view from here on; clearing the field means each snapshot is applied at most once.
        BitmapDrawable dr = new BitmapDrawable(backgroundBitmap);
        getView().setBackgroundDrawable(dr);
        backgroundBitmap = null;
        super.onDestroyView();
    }

    public static Bitmap captureView(View view) {
        // A view that has not been laid out has height 0, so no bitmap is made and the caller gets
        // null.
        if (view.getHeight() <= 0) {
            return null;
        } else {

            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            if (b == null || b.isRecycled())
                return null;

            Canvas c = new Canvas(b);
            // Lays the view out at the origin at its current size, so it draws from (0, 0) of the
            // bitmap.
            view.layout(0, 0, view.getWidth(), view.getHeight());
            view.draw(c);
            return b;
        }
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean consumesBack() {
        // True when a fragment in the child tree handled the press or a back stack was popped;
        // false leaves the press to the activity.
        return handleBackPressed(getChildFragmentManager());
    }

    /**
     * Works depth-first. Each added fragment may consume the press itself, then its own child tree
     * is tried, and this manager's stack is popped only when all of them decline. For example, if
     * a child holds two stacked entries, the child's stack is popped before this manager's.
     */
    private boolean handleBackPressed(FragmentManager fm) {
        if (fm == null)
            return false;

        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment frag : fragments) {
                if (frag == null)
                    continue;

                Logger.log("BACKPRESSED", "onBackPressed() called with: frag = [" + frag.getClass().getSimpleName() + "]");

                if (!frag.isAdded()) continue;

                if (frag instanceof BackPressHandler) {
                    BackPressHandler backPressHandler = (BackPressHandler) frag;
                    boolean eaten = backPressHandler.handleBackPressed();
                    if (eaten)
                        return true;
                }

                if (handleBackPressed(frag.getChildFragmentManager())) {
                    return true;
                }

            }
        }

        // popBackStack is asynchronous, so the entry is actually removed after this returns true.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }

        return false;
    }

    @Override
    public boolean isAtFirstTab() {
        return getBackStackCount() > 0;
    }

    @Override
    public void onPageHidden() {
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only what was
            // added without a back-stack entry. executePendingTransactions applies the pops right
            // away. Exceptions, such as popping after state is saved, are printed and ignored.
            getChildFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getChildFragmentManager().executePendingTransactions();
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    public void showFragment(Fragment fragment, boolean backStack) {
        // The two search listings hide the bottom bar; this method never shows it again.
        if (fragment instanceof SponsorSearchListingFragment || fragment instanceof ExhibitorSearchListingFragment)
            setBottomBarVisible(false);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (backStack)
            ft.addToBackStack(fragment.getClass().getSimpleName());

        // Custom animations apply only to operations added after this call, so it must stay before
        // replace. The four resources are enter, exit, pop-enter and pop-exit.
        ft.setCustomAnimations(R.anim.enter,R.anim.stay,R.anim.stay,R.anim.pop_exit);

        ft.replace(R.id.container_framelayout, fragment);
        ft.commit();
    }

    public boolean popLastFragment() {
        boolean successfulPop = false;
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            successfulPop = true;
            getChildFragmentManager().popBackStack();
        }
        setToolbarVisible(false);
        return successfulPop;
    }

    public int getBackStackCount() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    @Override
    public Fragment findTopFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null)
            return null;

        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            // Scans from the most recently added fragment backwards and stops at the first added
            // one. If that fragment's child manager has a back stack, the search goes into it, and
            // the nested result is returned even if it is null.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment frag = fragments.get(i);
                if (frag == null)
                    continue;

                if (!frag.isAdded())
                    continue;

                FragmentManager childFM = frag.getChildFragmentManager();
                if (childFM.getBackStackEntryCount() > 0) {
                    frag = findTopFragment(childFM);
                }

                return frag;
            }
        }

        return null;
    }

    protected View getTopBanner() {
        if(ConferenceCheck.isConferenceApp() && getActivity() instanceof AvatarViewHolder) {
            return ((AvatarViewHolder) getActivity()).getAvatarView();
        }
        return null;
    }

    @Override
    public void onBackStackChanged() {
       // Counts entries across the nested managers, starting from the activity. Zero means the
       // root page is showing, so the toolbar is hidden and the avatar banner shown; otherwise the
       // reverse.
       if(countBackStackEntries(getActivity().getSupportFragmentManager()) == 0) {
            setToolbarVisible(false);
            View topBanner = getTopBanner();
            if(topBanner!=null)
                topBanner.setVisibility(View.VISIBLE);
        } else {
           setToolbarVisible(true);
           View topBanner = getTopBanner();
           if(topBanner!=null)
                topBanner.setVisibility(View.GONE);
       }

       // The container's current fragment is read after the change, and that one value drives the
       // banner and all three activity updates.
       Fragment topFragment = getChildFragmentManager().findFragmentById(R.id.container_framelayout);
       bannerController.onFragmentChanged(topFragment);
       updateNavigationState(topFragment);
       updateChatState(topFragment);
       updateNotesState(topFragment);
    }

    private void updateNavigationState(Fragment topFragment) {
        // Applies only when the session window found by that key is enabled and the activity
        // implements ActionControls. Notification screens hide the actions; any other fragment
        // shows them.
        if(SessionWindowLookup.find("isca_pc_conf_2019").enabled && getActivity() instanceof ActionControls) {
            if(topFragment instanceof NotificationListFragment || topFragment instanceof NotificationFragment)
                ((ActionControls) getActivity()).hideActions();
            else
                ((ActionControls) getActivity()).showActions();
        }
    }

    /**
     * Update chat state.
     * @param topFragment the top fragment
     */
    private void updateChatState(Fragment topFragment) {
        if(getActivity() instanceof PersonView) {
            if(topFragment instanceof ChatFragment) {
                ((PersonView) getActivity()).showLoading();
            } else {
                ((PersonView) getActivity()).showError();
            }
        }
    }

    /**
     * Update notes state.
     * @param topFragment the top fragment
     */
    private void updateNotesState(Fragment topFragment) {
        // The activity is enabled only while the notes list is on top.
        if(getActivity() instanceof Enableable) {
            if(topFragment instanceof AddNotesListFragment) {
                ((Enableable) getActivity()).setEnabled(true);
            } else {
                ((Enableable) getActivity()).setEnabled(false);
            }
        }
    }

    @Override
    protected void onAnimationDone() {
        super.onAnimationDone();
    }

    public int countBackStackEntries(FragmentManager fragmentManager) {
        int result = 1;
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = iterator.next();
                if (fragment != null && fragment.isAdded()) {
                    // Example: an activity manager with 1 entry, whose added page has 2 child
                    // entries and no deeper stacks, gives 2 + 1 = 3. Only the first added child
                    // that has a stack is followed.
                    if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        // The first added child with its own back stack adds its entries to this manager's
                        return countBackStackEntries(fragment.getChildFragmentManager()) + fragmentManager.getBackStackEntryCount();
                    }
                }
            }

            return fragmentManager.getBackStackEntryCount();
        } else {
            return result;
        }
    }
}
