/*
 * Runs the profile flow end to end against the test backend. openIncompleteProfile edits the
 * shared backend data so user p5 has a blank last name and no hello yet. It then signs in as that
 * user, presses Say Hello on another attendee and confirms the dialog, which must lead to
 * ProfileActivity. pickAvatar registers Gallery so the screen's image-pick result resolves to a
 * temporary file. Each test then saves and checks the request log: the profile PUT always, and the
 * avatar POST only when the file is within the size limit.
 */
package com.norrilio.gevx2016.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norrilio.gevx2016.activity.ProfileActivity;
import com.norrilio.gevx2016.widget.HelloMeetingButton;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sg.org.isca.isca_practitioners_conference.R;

/** A signed-in user with an incomplete profile is sent to the profile screen, saves fields and an avatar. */
public class ProfileTest extends ContentAppTest {

    /** The gallery: one picture, its file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; pickAvatar sets it
         * before registering the provider.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores every argument, so any URI or projection the screen queries resolves to the
         * single row holding path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** David, his last name missing, is sent to the profile screen by Say Hello on Chloe. */
    private static Activity openIncompleteProfile() throws Exception {
        // Edits the backend data before sign-in, so the app receives these values when it fetches
        // them.
        backend.data().getAsJsonObject("helloConfig").addProperty("type", "message");
        for (com.google.gson.JsonElement u : backend.data().getAsJsonArray("users")) {
            // A blank last name for user p5 is what makes this profile incomplete.
            if ("p5".equals(((JsonObject) u).get("id").getAsString())) ((JsonObject) u).addProperty("lastName", "");
        }
        // no hello between David and Chloe yet
        backend.data().getAsJsonArray("hellos").remove(0);
        Activity main = next(eventLogin());
        signIn("david@example.org", "Passw0rd2");
        // Sign-in finishes asynchronously, so the test waits until the More entry appears before
        // navigating.
        waitUntil(() -> screenText(main).contains("More"));
        openMore(main, "Attendees");
        tap(main, "Chloe Ng");
        waitUntil(() -> find(main.getWindow().getDecorView(), "Say Hello") != null);
        // find returns the view carrying the label, which may be a child; the loop below climbs
        // parents until it reaches the HelloMeetingButton that handles the click.
        View connect = find(main.getWindow().getDecorView(), "Say Hello");
        while (!(connect instanceof HelloMeetingButton)) connect = (View) connect.getParent();
        connect.performClick();
        // The dialog appears asynchronously; its positive button leads on to the profile screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity profile = next(main);
        assertTrue(profile instanceof ProfileActivity);
        return profile;
    }

    /** Picks the file as the avatar from the gallery. */
    private static void pickAvatar(Activity profile, File picture) {
        // Must be set before the result is delivered, since Gallery.query reads it when the screen
        // resolves the returned URI.
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Granted so the storage permission check passes when the avatar button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.avatar_btn).performClick();
        // Takes the picker intent the button started and answers it with a URI under the gallery
        // authority registered above, so the lookup goes to Gallery.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        // The condition holds at once; the call only gives waitUntil one pass after the result is
        // delivered.
        waitUntil(() -> true);
    }

    @Test
    public void incompleteProfileIsEditedAndSavedWithAvatar() throws Exception {
        Activity profile = openIncompleteProfile();
        EditText last = profile.findViewById(R.id.lastname);
        // The first name still comes from the backend unchanged; only the last name was blanked.
        assertTrue(((EditText) profile.findViewById(R.id.firstname)).getText().toString().equals("David"));
        last.setText("Lee-Tan");

        File picture = File.createTempFile("avatar", ".png");
        // A four-byte file keeps the upload far below the size limit exercised by the next test.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        pickAvatar(profile, picture);
        profile.findViewById(R.id.btn_save).performClick();
        // The upload and the screen closing are awaited together; the check below then searches
        // the whole request log for the new last name.
        waitUntil(() -> requested("POST", "users/p5/avatar") && profile.isFinishing());
        assertTrue(backend.requests().stream().anyMatch(r -> r.method().equals("PUT") && r.path().equals("users/p5")
                && r.body().contains("\"lastName\":\"Lee-Tan\"")));
    }

    @Test
    public void anAvatarOverFiveMegabytesIsRefusedAndTheScreenIsFreed() throws Exception {
        Activity profile = openIncompleteProfile();
        ((EditText) profile.findViewById(R.id.lastname)).setText("Lee-Tan");
        File picture = File.createTempFile("avatar", ".png");
        // 5121 × 1024 = 5,244,416 bytes, which is one KiB above 5 × 1024 × 1024 = 5,242,880, so
        // the file is just past the five-megabyte limit.
        Files.write(picture.toPath(), new byte[5121 * 1024]);
        pickAvatar(profile, picture);
        // Clears the log after the pick, so the assertions see only requests made by the save.
        backend.clearRequests();
        profile.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> profile.getString(R.string.message_avatar_too_large).equals(ShadowToast.getTextOfLatestToast()));
        // The profile fields are still saved even though the avatar is refused.
        assertTrue(requested("PUT", "users/p5"));
        assertFalse(requested("POST", "users/p5/avatar"));
        // The latest dialog must no longer be showing after the refusal, so the screen is not left
        // blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
