/*
 * Lets the signed-in user edit their profile and optionally replace their avatar. onCreate fills
 * the form from the session user, then watches edits to mark the form dirty and reveal the save
 * button. Saving sends the edited fields through the job dispatcher and shows a progress dialog.
 * Results come back on the Otto bus, which this activity only listens to between onResume and
 * onPause. A type-1 success stores the new fields and either finishes or uploads the picked
 * avatar, and a type-2 success then records the avatar URL and finishes. Errors and failed checks
 * dismiss the shared dialog at any step.
 */
package com.norrilio.gevx2016.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.FilePathResolver;
import com.norrilio.gevx2016.helpers.SessionHelper;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.ErrorResponse;
import com.norrilio.gevx2016.model.ErrorResponseWrapper;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class ProfileActivity extends BaseActivity {

    /**
     * Filled by ProfileActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.toolbar) View mToolBar;
    @Bind(R.id.toolbarLogo) ImageView toolbarLogo;
    @Bind(R.id.btn_back) ImageView backBtn;
    @Bind(R.id.avatar) ImageView avatar;
    @Bind(R.id.firstname) EditText firstname;
    @Bind(R.id.lastname) EditText lastname;
    @Bind(R.id.position) EditText position;
    @Bind(R.id.company) EditText company;
    @Bind(R.id.phone) EditText phone;
    @Bind(R.id.profile) EditText profile;
    @Bind(R.id.email) EditText email;
    @Bind(R.id.btn_save) ImageView save;
    @Bind(R.id.profile_resource_header) ActigageResourceHeaderView actigageResourceHeaderView;

    /**
     * These four are injected by injectProfileActivity at the start of onCreate, before anything
     * reads them.
     */
    @Inject
    Bus eventBus;
    @Inject
    JobDispatcher profileService;
    @Inject
    AnalyticsManager analyticsInfo;
    @Inject
    SessionState userStore;

    /**
     * Session copy of the signed-in user, loaded only when the session is authorized; its id
     * addresses both the profile update and the avatar upload.
     */
    private User user;

    /**
     * Set by any edit or avatar pick, and cleared only when the save chain succeeds; onBackPressed
     * uses it to decide whether to ask before leaving.
     */
    private boolean dirty = false;
    /**
     * An empty string means no new avatar was picked; after the profile update succeeds, a
     * non-empty value sends the chain on to the upload.
     */
    private String avatarPath = "";
    /**
     * Holds the picked image URI while the storage permission request is pending, so the grant
     * handler can resolve it again.
     */
    private Uri avatarUri;
    /**
     * One dialog spans the whole save chain, from the field update through the optional avatar
     * upload, and each ending dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before the layout and binding, so the injected services are ready for
        // the setup that follows.
        getActivityComponent().injectProfileActivity(this);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        AnalyticsHelper.sendScreenViewReport(analyticsInfo.getTracker(), "EditProfile", null);
        AnalyticsHelper.logFirebaseEvent(analyticsInfo.getFirebaseAnalytics(), analyticsInfo.getAppName(), AnalyticsEventType.SCREEN_VIEW, "EditProfile", null);

        trackTopNavImage(backBtn);
        trackTopNavImage(save);

        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(),
                getString(R.string.profile_setting_header));
        // The form is filled before next() attaches the text watchers, so loading the stored
        // values does not mark the form dirty.
        initUserProfile();
        next();
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        return true;
    }

    @OnClick(R.id.avatar_btn)
    public void onAvatarBtnClick(View v) {
        // Below API 19 a chooser for any image content is shown; newer versions pick from external
        // media images. Both use request code 1, which onActivityResult handles.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Avatar"), 1);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @OnClick(R.id.btn_save)
    public void onBtnSaveClick(View v) {
        // A fresh User carries only the six editable fields; the id sent with it comes from the
        // session user.
        User user = new User();
        user.setFirstName(firstname.getText().toString());
        user.setLastName(lastname.getText().toString());
        user.setJobTitle(position.getText().toString());
        user.setCompany(company.getText().toString());
        user.setContactNumber(phone.getText().toString());
        user.setProfile(profile.getText().toString());

        hideSoftKeyboard();

        showProgressDialog();
        // The result arrives later on the bus as a UserResponseWrapper or an ErrorResponseWrapper.
        profileService.enqueueUserTask(this.user.getId(), user);
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.label_update_profile));
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled, so the user cannot leave it while the update or upload
        // is in progress.
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(null);
        progressDialog.show();
    }

    @Subscribe
    public void onUpdateProfileEvent(final UserResponseWrapper response) {
        // Otto calls subscribers on the posting thread, so the dialog and toast work is moved onto
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(response.getResponseStatus() == ResponseStatus.SUCCESS) {
                    switch (response.getType()) {
                        // profile fields updated
                        case 1:
                            updateUser(response.getUser());
                            // With an avatar picked, the dialog stays open and the chain continues
                            // to the type-2 event. Without one, the save ends here.
                            if(!avatarPath.isEmpty()) {
                                uploadAvatar(avatarPath);
                            } else {
                                dirty = false;
                                progressDialog.dismiss();
                                Toast.makeText(ProfileActivity.this,
                                        getString(R.string.message_update_profile_success), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            break;
                        // avatar uploaded
                        case 2:
                            onAvatarUploaded(response.getUser().getAvatar());
                            break;
                        default:
                            break;
                    }
                } else {
                    // A non-success status ends the save chain, so the progress dialog is dismissed.
                    progressDialog.dismiss();
                    Toast.makeText(ProfileActivity.this,
                            getString(R.string.message_update_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Subscribe
    public void onErrorResponseEvent(final ErrorResponseWrapper errorWrapper) {
        // The dialog is dismissed first, so any error event ends the save chain wherever it stood.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                ErrorResponse errorResponse = errorWrapper.getErrorResponse();
                if(!Validator.isNull(errorResponse)) {
                    // Each field error gets its own toast. If there are none, the top-level
                    // message is shown, and if that is null or empty as well, no toast appears.
                    if(!Validator.isEmptyCollection(errorResponse.getErrors())) {
                        String message;
                        for (com.norrilio.gevx2016.model.Error error : errorResponse.getErrors()) {
                            // Each occurrence of the error context's key in the message text is
                            // replaced with the error's path.
                            message = error.getMessage().replace(error.getContext().getKey(), error.getPath());
                            Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } else if (errorResponse.getMessage() != null && !errorResponse.getMessage().isEmpty()) {
                        Toast.makeText(ProfileActivity.this, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initUserProfile() {
        // Email is shown but not editable, and onBtnSaveClick does not send it.
        email.setEnabled(false);

        // When the session is not authorized, the form stays empty and user stays null.
        if (userStore.isAuthorized()) {
            user = userStore.getUser();

            if (user.getAvatar() != null) {
                ImageLoader.getInstance().displayImage(user.getAvatar(), avatar);
            } else {
                avatar.setImageResource(R.mipmap.profile_default);
            }

            // Null values become empty strings, so the fields show blank rather than the text
            // "null".
            firstname.setText(user.getFirstName() != null ? user.getFirstName() : "");
            lastname.setText(user.getLastName() != null ? user.getLastName() : "");
            position.setText(user.getJobTitle() != null ? user.getJobTitle() : "");
            company.setText(user.getCompany() != null ? user.getCompany() : "");
            phone.setText(user.getContactNumber() != null ? user.getContactNumber() : "");
            profile.setText(user.getProfile() != null ? user.getProfile() : "");
            email.setText(user.getEmail());

            SessionHelper.refreshSession(this);
        }
    }

    /**
     * Copies the server's returned fields onto the session user, keeping its id, email and avatar,
     * and writes the result back to the session store.
     */
    private void updateUser(User user) {
        this.user.setFirstName(user.getFirstName());
        this.user.setLastName(user.getLastName());
        this.user.setJobTitle(user.getJobTitle());
        this.user.setCompany(user.getCompany());
        this.user.setProfile(user.getProfile());
        this.user.setContactNumber(user.getContactNumber());

        userStore.setUser(this.user);
    }

    /**
     * A null path or an oversized file ends the chain here with a toast, and no upload is queued.
     */
    private void uploadAvatar(final String path){
        // A missing or oversized file stops the chain with a toast. The progress dialog is then
        // dismissed, and the profile fields are already saved.
        if(path == null) {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.message_avatar_selected_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        if(isAvatarTooLarge(path)) {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.message_avatar_too_large), Toast.LENGTH_SHORT).show();
            return;
        }

        // The same open dialog is reused, with only its message changed for the upload step.
        if(!Validator.isNull(progressDialog)) {
            progressDialog.setMessage(getString(R.string.label_update_avatar));
        }

        // Success comes back as a type-2 UserResponseWrapper and is handled by onAvatarUploaded.
        profileService.enqueueUserAvatarPost(this.user.getId(), path);
    }


    /**
     * Final step of a save that includes an avatar: it stores the returned URL, clears the pending
     * path and the dirty flag, then closes the screen.
     */
    private void onAvatarUploaded(String uri) {
        this.user.setAvatar(uri);
        userStore.setUser(this.user);

        this.avatarPath = "";
        this.dirty = false;

        progressDialog.dismiss();
        Toast.makeText(this, getString(R.string.message_update_profile_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * One shared watcher covers the six editable fields. Email is left out because it is disabled.
     */
    private void next() {
        this.firstname.addTextChangedListener(textWatcher);
        this.lastname.addTextChangedListener(textWatcher);
        this.position.addTextChangedListener(textWatcher);
        this.company.addTextChangedListener(textWatcher);
        this.phone.addTextChangedListener(textWatcher);
        this.profile.addTextChangedListener(textWatcher);
    }

    // size limit in kilobytes
    private boolean isAvatarTooLarge(final String path) {
        // Integer division truncates to whole kilobytes. A 6,000,000-byte file gives 5859, which
        // is over 5120 and rejected. A 5,242,880-byte file gives exactly 5120 and passes.
        long fileSize = new File(path).length() / 1024L;
        return fileSize > 5120L;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected void onPasscodeCancel() {}

    @Override
    protected View getPanelOne() {
        return null;
    }

    /**
     * The toolbar and its logo are the only navigation views this screen supplies; the other hooks
     * return null or do nothing.
     */
    @Override
    protected View getNavBarView() {
        return mToolBar;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if(resultCode == RESULT_OK) {
                    // The resolver answers through imagePickerCallback with a file path, a URI
                    // that needs the storage permission, or a failure.
                    FilePathResolver.resolvePath(this, data.getData(), imagePickerCallback);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            // Code 2000 matches the request made in imagePickerCallback.onUri. Both branches
            // return, so only the first grant result decides the outcome; a grant resolves the
            // stored avatarUri again.
            case 2000:
                for (int result : grantResults){
                    if(result == PackageManager.PERMISSION_DENIED){
                        Toast.makeText(this, "Permission denied. Unable to access image gallery.", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(result == PackageManager.PERMISSION_GRANTED){
                        FilePathResolver.resolvePath(this, avatarUri, imagePickerCallback);
                        return;
                    }
                }
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bus events are delivered only while the activity is registered, between onResume and
        // onPause.
        eventBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, Yes leaves the screen and No keeps the user on it with the edits
        // intact.
        if (this.dirty) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.message_profile_confirm))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            previous();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        } else {
            previous();
        }
    }

    private void previous(){
        // The result is RESULT_CANCELED with an empty intent, and the slide-down animation
        // replaces the default exit transition.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any keystroke in any watched field marks the form dirty and reveals the save button.
            dirty = true;
            save.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private FilePathResolver.PathCallback imagePickerCallback = new FilePathResolver.PathCallback() {

        @Override
        public void onUri(final Uri uri) {
            // From API 23 on, the URI is kept and storage permission is requested;
            // onRequestPermissionsResult resumes resolution when it is granted.
            if(Build.VERSION.SDK_INT >= 23 ) {
                avatarUri = uri;
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        2000);
            }
        }

        @Override
        public void onPath(final String path) {
            // The preview is shown only when the file exists, but the path is recorded either way;
            // uploadAvatar checks the size later.
            File file = new File(path);
            if (file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                avatar.setImageBitmap(myBitmap);
            }

            dirty = true;
            save.setVisibility(View.VISIBLE);
            avatarPath = path;
        }

        @Override
        public void onFailure() {
            // On failure, avatarPath and the dirty flag are left as they were.
            Toast.makeText(ProfileActivity.this, "Image not found.", Toast.LENGTH_SHORT).show();
        }
    };
}
