package com.norrilio.gevx2016.fragment;

/**
 * Supplies the content fragment that a host should display for this provider.
 */
public interface FragmentProvider {

    /**
     * Gets fragment.
     *
     * @return the fragment
     */
    public BaseContentFragment getFragment();

}
