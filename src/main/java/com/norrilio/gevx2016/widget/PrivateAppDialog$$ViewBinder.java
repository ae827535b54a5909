/*
 * Fills the dialog's annotated view fields by id and wires the submit button and logout image to
 * the dialog's click methods. bind must run on an inflated view tree, because each required lookup
 * fails if its id is absent. unbind reverses only the field assignments. Both methods write the
 * target's fields directly, so those fields cannot be private.
 */
package com.norrilio.gevx2016.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

@SuppressWarnings({"UnusedDeclaration", "UnusedParameters", "FieldCanBeLocal"})
public class PrivateAppDialog$$ViewBinder<T extends com.norrilio.gevx2016.widget.PrivateAppDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found in the source by id. findRequiredView fails with an error that quotes
        // the given description when the id is absent. castView converts the view to the field's
        // declared type. The layout must therefore contain all ten of these ids.
        view = finder.findRequiredView(source, R.id.container_root, "field 'rootContainer'");
        target.rootContainer = finder.castView(view, R.id.container_root, "field 'rootContainer'");
        view = finder.findRequiredView(source, R.id.container_box, "field 'boxContainer'");
        target.boxContainer = finder.castView(view, R.id.container_box, "field 'boxContainer'");
        view = finder.findRequiredView(source, R.id.text_view_title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.text_view_title, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.edit_text_passcode, "field 'passcodeEditText'");
        target.passcodeEditText = finder.castView(view, R.id.edit_text_passcode, "field 'passcodeEditText'");
        // The submit button is both a field and a click target, so one lookup serves both, and the
        // description names both for error messages.
        view = finder.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = finder.castView(view, R.id.button_submit, "field 'submitButton'");
        // The debouncing listener forwards clicks to onSubmitClicked, passing the clicked view;
        // quick repeated clicks are collapsed by the library.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSubmitClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_view_logo, "field 'logoImageView'");
        target.logoImageView = finder.castView(view, R.id.image_view_logo, "field 'logoImageView'");
        view = finder.findRequiredView(source, R.id.edit_text_username, "field 'userNameEditText'");
        target.userNameEditText = finder.castView(view, R.id.edit_text_username, "field 'userNameEditText'");
        view = finder.findRequiredView(source, R.id.edit_text_password, "field 'passwordEditText'");
        target.passwordEditText = finder.castView(view, R.id.edit_text_password, "field 'passwordEditText'");
        // The logout image follows the same pattern: one lookup feeds both the field and a
        // debounced listener that calls onEventLogoutCliced.
        view = finder.findRequiredView(source, R.id.btn_event_logout, "field 'eventLogoutImageView' and method 'onEventLogoutCliced'");
        target.eventLogoutImageView = finder.castView(view, R.id.btn_event_logout, "field 'eventLogoutImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onEventLogoutCliced(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_view_blurry_background, "field 'blurryBackgroundImageView'");
        target.blurryBackgroundImageView = finder.castView(view, R.id.image_view_blurry_background, "field 'blurryBackgroundImageView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.rootContainer = null;
        target.boxContainer = null;
        target.titleTextView = null;
        target.passcodeEditText = null;
        target.submitButton = null;
        target.logoImageView = null;
        target.userNameEditText = null;
        target.passwordEditText = null;
        target.eventLogoutImageView = null;
        target.blurryBackgroundImageView = null;
    }
}
