/*
 * Hosts one menu screen as a container. It reads a menu id and a link source from its arguments
 * and inflates an empty frame layout. Once its view exists, it shows a SubMenuListFragment for the
 * same id and source. SubMenuListFragment later calls showFragment on this parent to push the next
 * screen into the same container. The banner is shown only when the source is MORE.
 */
package com.norrilio.gevx2016.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class MenuPageFragment extends BaseContentFragment {


    private String menuId = null;
    private MenuLinkFragments.LinkSource linkSource = null;

    public static MenuPageFragment newInstance(MenuLinkFragments.LinkSource linkSource, String idToLoad) {
        MenuPageFragment f = new MenuPageFragment();
        Bundle b = new Bundle();
        b.putString("menu-id", idToLoad);
        // The enum is stored by ordinal and turned back in onCreate through values(), so the order
        // of the LinkSource constants must stay the same while saved arguments can be restored.
        // For example, ordinal 1 always reads back as the second constant.
        b.putInt("type", linkSource.ordinal());
        f.setArguments(b);
        return f;
    }


    @Override
    protected void inject(FragmentVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, menuId and linkSource stay null and the banner visibility is left as
        // it is.
        if (getArguments() != null) {
            menuId = getArguments().getString("menu-id");
            linkSource = LinkSource.values()[getArguments().getInt("type")];
            setBannerVisible(linkSource == LinkSource.MORE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.root_container_framelayout, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // SubMenuListFragment.newInstance calls ordinal() on linkSource, so this line needs the
        // arguments read in onCreate.
        showFragment(SubMenuListFragment.newInstance(linkSource, menuId), false);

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
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.MENUS);
    }

    @Override
    public String getScreenName() {
        return ResourceType.MENUS.getResourceName();
    }


    @Override
    protected void refreshContent() {

    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.MENUS;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
