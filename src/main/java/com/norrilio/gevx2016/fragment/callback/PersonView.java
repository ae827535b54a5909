package com.norrilio.gevx2016.fragment.callback;

import com.norrilio.gevx2016.model.Person;

/**
 * View contract for fragments showing {@link com.norrilio.gevx2016.model.Person}.
 */
public interface PersonView {

    /**
     * Shows person.
     *
     * @param person the person
     */
    public void showPerson(Person person);

    /**
     * Shows the loading widget.
     */
    public void showLoading();

    /**
     * Shows error.
     */
    public void showError();
}
