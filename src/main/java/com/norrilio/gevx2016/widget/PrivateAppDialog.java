/*
 * Shows a full-window themed dialog that asks for either a user name and password or an access
 * code. A Builder collects colours, the dialog type and two click listeners. onCreate inflates the
 * layout, binds the views through ButterKnife, tints the backgrounds, picks the inputs for the
 * type and fades the content in. Submitting from the button or the keyboard goes through
 * performSubmit, which hands control to the submit listener; callers then read the typed values
 * through the getters. dismissWithAnimation fades the content out before dismissing, and
 * adjustForKeyboard slides a view when the keyboard changes.
 */
package com.norrilio.gevx2016.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.NetworkUtils;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.helpers.ConferenceCheck;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * The constructor is private, so instances come only from Builder.build. The fields below copy the
 * builder's values once, at construction.
 */
public class PrivateAppDialog extends Dialog {

    /**
     * Taken from the builder and used for drawables, resources and toasts.
     */
    private Context context;

    /**
     * Colour ints from the builder. Any colour never set stays 0, which is a fully transparent
     * colour.
     */
    private int         backgroundTint;
    private int         titleTextColor;
    private int         passcodeStrokeColor;
    private int         inputTextColor;
    private int         inputBackgroundColor;
    private int         buttonBackgroundColor;
    private int         buttonTextColor;
    private int         buttonStrokeColor;
    private String      text;
    /**
     * When null, submitting or logging out just dismisses the dialog; see performSubmit and
     * performLogout.
     */
    private View.OnClickListener submitListener;
    private View.OnClickListener logoutListener;

    /**
     * Selects the title and inputs shown in onCreate. Null, or any unmatched value, leaves the
     * layout's defaults.
     */
    private PrivateAppType dialogType;

    // The ViewBinder<T> class generates own code with Generics parameter.
    // That's why fields should have higher access (not private or protected).

    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.container_root)          ViewGroup rootContainer;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.container_box)           ViewGroup boxContainer;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.text_view_title)         TextView  titleTextView;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.edit_text_passcode)      public EditText passcodeEditText;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.button_submit)           Button    submitButton;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.image_view_logo)         ImageView logoImageView;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.edit_text_username)      public EditText userNameEditText;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.edit_text_password)      public EditText passwordEditText;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.btn_event_logout)        public ImageView eventLogoutImageView;
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.image_view_blurry_background) public ImageView blurryBackgroundImageView;

    /**
     * Created in onCreate and shared by the password and passcode fields, so Done or Enter in
     * either one submits.
     */
    private TextView.OnEditorActionListener editorActionListener;

    private PrivateAppDialog(Context context, Builder builder) {
        // Uses the MainTheme style. The context argument and builder.context are the same object
        // when the dialog is made through build.
        super(context, R.style.MainTheme);

        this.context = builder.context;

        this.backgroundTint = builder.backgroundTint;
        this.titleTextColor = builder.titleTextColor;
        this.passcodeStrokeColor = builder.passcodeStrokeColor;
        this.inputTextColor = builder.inputTextColor;
        this.inputBackgroundColor = builder.inputBackgroundColor;
        this.buttonBackgroundColor = builder.buttonBackgroundColor;
        this.buttonTextColor = builder.buttonTextColor;
        this.buttonStrokeColor = builder.buttonStrokeColor;
        this.text = builder.text;
        this.dialogType = builder.dialogType;
        this.submitListener = builder.submitListener;
        this.logoutListener = builder.logoutListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make it transparent
        super.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // no outside-cancel, the back key still cancels
        super.setCanceledOnTouchOutside(false);
        super.setCancelable(true);

        // copy lay params
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());

        // The content must be set before ButterKnife.bind, because binding looks up every field in
        // the inflated tree and fails on a missing id.
        this.setContentView(R.layout.dialog_private_app);

        ButterKnife.bind(this);

        // Apply tinting
        Drawable boxBackground = ContextCompat.getDrawable(context, R.drawable.background_passcode);
        // SRC_IN keeps the drawable's own shape and alpha but replaces its colours with
        // backgroundTint.
        boxBackground.setColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN);

        // The cast requires the layout to give the passcode field a shape (GradientDrawable)
        // background; any other drawable type throws ClassCastException here.
        GradientDrawable passcodeBackground = (GradientDrawable) passcodeEditText.getBackground();
        // Converts 1dp to pixels for the stroke width, and the int cast truncates. For example,
        // density 2.0 gives 2px, while density 1.5 gives 1.5, cut to 1px.
        float strokeWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        passcodeBackground.setStroke((int) strokeWeight, passcodeStrokeColor);
        passcodeBackground.setColor(inputBackgroundColor);

        GradientDrawable submitBackground = (GradientDrawable) submitButton.getBackground();
        submitBackground.setStroke((int) strokeWeight, buttonStrokeColor);
        submitBackground.setColor(buttonBackgroundColor);

        // setBackground exists only from Jelly Bean on; older versions use the deprecated
        // setBackgroundDrawable to the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.boxContainer.setBackground(boxBackground);
            this.passcodeEditText.setBackground(passcodeBackground);
            // The user name and password fields get the very same drawable object as the passcode
            // field. All three share its stroke and fill, and any later change to that drawable
            // shows on all three.
            this.userNameEditText.setBackground(passcodeBackground);
            this.passwordEditText.setBackground(passcodeBackground);
            this.submitButton.setBackground(submitBackground);
        } else {
            //noinspection deprecation
            this.boxContainer.setBackgroundDrawable(boxBackground);
            //noinspection deprecation
            this.passcodeEditText.setBackgroundDrawable(passcodeBackground);
            //noinspection deprecation
            this.userNameEditText.setBackgroundDrawable(passcodeBackground);
            //noinspection deprecation
            this.passwordEditText.setBackgroundDrawable(passcodeBackground);
            //noinspection deprecation
            this.submitButton.setBackgroundDrawable(submitBackground);
        }

        titleTextView.setTextColor(titleTextColor);
        submitButton.setTextColor(buttonTextColor);
        passcodeEditText.setTextColor(inputTextColor);

        userNameEditText.setTextColor(inputTextColor);
        passwordEditText.setTextColor(inputTextColor);

        // When the event has a splash image, it becomes the blurred backdrop. With no image, or a
        // failed load, the background view keeps whatever the layout gives it.
        String splashScreen = EventManager.getInstance().getSplashImage();

        if (splashScreen != null) {
            ImageLoader.getInstance().loadImage(splashScreen, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                    // The first load only confirms the image can be fetched; the URI is then
                    // passed to displayImage, which puts it into the background view.
                    ImageLoader.getInstance().displayImage(uri, blurryBackgroundImageView);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }

        // LOGIN swaps the single passcode field for user name and password fields. Both code types
        // keep the passcode field and change only the title and hint.
        if (dialogType == PrivateAppType.LOGIN) {
            titleTextView.setText("Please enter your login credentials");

            userNameEditText.setVisibility(View.VISIBLE);
            passwordEditText.setVisibility(View.VISIBLE);
            passcodeEditText.setVisibility(View.GONE);
        } else if (dialogType == PrivateAppType.USER_PASSCODE) {
            titleTextView.setText("Please enter user access code");
            passcodeEditText.setHint("Access Code");
        } else if (dialogType == PrivateAppType.PASSCODE) {
            titleTextView.setText("Please enter your access code");
            passcodeEditText.setHint("Access Code");
        }

        editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Detect "enter" key right from keyboard
                boolean enterKeyDown = false;
                // event is null when the callback comes from an IME action rather than a hardware
                // key, so the key code is read only after the null check.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    enterKeyDown = true;
                }

                boolean enterKeyUp = enterKeyDown && event.getAction() == KeyEvent.ACTION_UP;
                boolean enterKeyPress = enterKeyDown && event.getAction() == KeyEvent.ACTION_DOWN;

                // A soft-keyboard Done gives IME_ACTION_DONE with a null event and submits once. A
                // hardware Enter gives ACTION_DOWN, which is consumed, then ACTION_UP, which
                // submits, so one press submits once.
                if (actionId == EditorInfo.IME_ACTION_DONE || enterKeyUp) {
                    // No view is at hand here, so the submit listener receives null as its clicked
                    // view.
                    performSubmit(null);
                    handled = true;
                } else if (enterKeyPress) {
                    // consume the key down so that only the key up submits
                    handled = true;
                }

                return handled;
            }
        };

        // The user name field gets no listener, so its Enter or Done action does not submit.
        passwordEditText.setOnEditorActionListener(editorActionListener);
        passcodeEditText.setOnEditorActionListener(editorActionListener);

        // Load the right logo
        ThemeManager.getInstance().loadLogo(logoImageView);

        // Fades the whole content in from 20% to full opacity over 1.5 seconds, starting 100 ms
        // after the animation begins.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1500L);
        animation.setStartOffset(100L);

        rootContainer.startAnimation(animation);

        // Show the Logout button if it's a Conference App
        if (ConferenceCheck.isConferenceApp()) {
            // Otherwise the logout button keeps the visibility set in the layout.
            eventLogoutImageView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @OnClick(R.id.button_submit)
    public void onSubmitClicked(View view) {
        performSubmit(view);
    }

    /**
     * Without a submit listener the dialog just closes. With one, the listener runs only when
     * NetworkUtils reports a connection; otherwise a toast asks the user to retry and the dialog
     * stays open.
     */
    private void performSubmit(View view) {
        if (submitListener != null) {
            if (NetworkUtils.isNetworkAvailable()) {
                submitListener.onClick(view);
            } else {
                Toast.makeText(context, "Please check your Internet connection and try again.", Toast.LENGTH_SHORT).show();
            }
        } else {
            dismiss();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_event_logout) public void onEventLogoutCliced(View v) {
        performLogout(v);
    }

    /**
     * Unlike submit, logout does not check the network; with no listener it just dismisses.
     */
    private void performLogout(View v) {
        if (logoutListener != null) {
            logoutListener.onClick(v);
        } else {
            dismiss();
        }
    }

    // region Animation
    public void dismissWithAnimation(final DismissCallback callback) {
        // When the dialog is not showing, nothing happens and the callback is never called. The
        // callback must not be null, because both animation hooks call it.
        if (isShowing()) {
            // Fades from full to zero opacity over one second, with no delay and no repeat.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000L);
            animation.setStartOffset(0L);
            animation.setRepeatCount(0);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    callback.onDismissStart();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // dismiss runs before onDismissEnd, so the callback sees the dialog already
                    // closed.
                    dismiss();
                    callback.onDismissEnd();
                    rootContainer.setLayoutAnimationListener(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            rootContainer.startAnimation(animation);
        }
    }

    /**
     * Notified when the fade-out in dismissWithAnimation begins, and again after the dialog has
     * been dismissed.
     */
    public static interface DismissCallback {
        void onDismissStart();
        void onDismissEnd();
    }
    // endregion

    public static class Builder {
        /**
         * Mirrors the dialog's fields. Any setter not called leaves 0 for colours and null for the
         * type and listeners.
         */
        private Context context;

        private int         backgroundTint;
        private int         titleTextColor;
        private int         passcodeStrokeColor;
        private int         inputTextColor;
        private int         inputBackgroundColor;
        private int         buttonBackgroundColor;
        private int         buttonTextColor;
        private int         buttonStrokeColor;
        private String      text;
        private PrivateAppType dialogType;
        private View.OnClickListener submitListener;
        private View.OnClickListener logoutListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundTint(int tintColor) {
            backgroundTint = tintColor;

            return this;
        }

        public Builder titleTextColor(int textColor) {
            titleTextColor = textColor;

            return this;
        }

        public Builder passcodeStrokeColor(int strokeColor) {
            passcodeStrokeColor = strokeColor;

            return this;
        }

        public Builder buttonBackgroundColor(int backColorColor) {
            buttonBackgroundColor = backColorColor;

            return this;
        }

        public Builder buttonTextColor(int textColor) {
            buttonTextColor = textColor;

            return this;
        }

        public Builder dialogType(PrivateAppType type) {
            dialogType = type;

            return this;
        }

        public Builder submitListener(View.OnClickListener submitListener) {
            this.submitListener = submitListener;

            return this;
        }

        public Builder inputTextColor(int textColor) {
            inputTextColor = textColor;

            return this;
        }

        public Builder inputBackgroundColor(int backgroundColor) {
            inputBackgroundColor = backgroundColor;

            return this;
        }

        public Builder buttonStrokeColor(int strokeColor) {
            buttonStrokeColor = strokeColor;

            return this;
        }

        public Builder logoutListener(View.OnClickListener logoutListener) {
            this.logoutListener = logoutListener;

            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values. The dialog copies
         * them, so later builder changes do not affect dialogs already built.
         */
        public PrivateAppDialog build() {
            return new PrivateAppDialog(context, this);
        }
    }

    public String getPasscode() {
        // Returns the text typed so far, or an empty string when the field is empty. The field is
        // null until onCreate has bound the views.
        return passcodeEditText.getText().toString();
    }

    public String getUserName() {
        return userNameEditText.getText().toString();
    }

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    public PrivateAppType getDialogType() {
        return dialogType;
    }

    public void setKeyboardShown(boolean keyboardShown) {

    }

    /**
     * Returns the bound box view, which stays null until onCreate has run.
     */
    public ViewGroup getBoxContainer() {
        return boxContainer;
    }

    /**
     * Slides view vertically by the keyboard height with a 500 ms translationY animation.
     * keyboardShown is true when the reported height is below 200, which gives direction +1;
     * otherwise the direction is -1. For example, 150 moves the view down 150px, and 800 moves it
     * up 800px.
     */
    public void adjustForKeyboard(Activity activity, View rootView, View view, int keyboardHeight) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int baseHeight = rootView.getMeasuredHeight();
        int screenHeight = displaymetrics.heightPixels;

        // Fixed threshold on the reported keyboard height.
        boolean keyboardShown = keyboardHeight < 200;

        Logger.log("PRIVATE_APP_D", "====================");

        // This reduces to baseHeight, the root view's measured height; for example, a screen of
        // 1920 and a root of 1800 give 1800.
        int actualScreenHeight = screenHeight - (screenHeight - baseHeight);

        int screenHeightWithKeyboardOffset = actualScreenHeight - keyboardHeight;

        Logger.log("PRIVATE_APP_D", "keyboardHeight: " + keyboardHeight);
        Logger.log("PRIVATE_APP_D", "actualScreenHeight (minus status bar): " + actualScreenHeight);
        Logger.log("PRIVATE_APP_D", "screenHeightWithKeyboardOffset: " + screenHeightWithKeyboardOffset);

        int[] location = new int[2];

        view.getLocationOnScreen(location);

        Logger.log("PRIVATE_APP_D", "originalY: " + location[1]);
        Logger.log("PRIVATE_APP_D", "view.getY(): " + view.getY());

        int keyboardDirection = keyboardShown ? 1 : -1;

        // Logged for diagnosis only; the offset actually applied is computed in the next
        // statement.
        Logger.log("PRIVATE_APP_D", "move by y: " + keyboardDirection * ((screenHeightWithKeyboardOffset) / 2 ));

        // translationY is an absolute offset, so repeated calls replace the previous offset rather
        // than adding to it.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view,
                "translationY",
                keyboardDirection * keyboardHeight);

        oa.setDuration(500);
        oa.start();
    }

    /**
     * Checks the user name, password and passcode fields in that order and returns the first one
     * with focus, or null when none has focus.
     */
    public View getFocusedEditText() {
        if (userNameEditText.isFocused()) {
            return userNameEditText;
        } else if (passwordEditText.isFocused()) {
            return passwordEditText;
        } else if (passcodeEditText.isFocused()) {
            return passcodeEditText;
        } else {
            return null;
        }
    }
}
