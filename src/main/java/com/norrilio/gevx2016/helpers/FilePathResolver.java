/*
 * Turns a content Uri chosen by the user into a file-system path and reports the result through a
 * callback. With either external-storage permission it looks the path up through the MediaStore
 * data column. Before KitKat it uses a CursorLoader; from KitKat on it follows the document-id
 * route. Without permission the Uri itself goes back through onUri, so the caller can read it
 * another way. With permission, a path that can't be found is reported as onFailure.
 */
package com.norrilio.gevx2016.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;

import com.norrilio.gevx2016.common.Validator;

public class FilePathResolver {
    /**
     * Exactly one callback method runs per call, on the calling thread.
     */
    public static void resolvePath(Context context, Uri uri, PathCallback pathCallback) {
        boolean writePermissionGranted = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readPermissionGranted = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (writePermissionGranted || readPermissionGranted) {
            String path = getPath(context, uri);
            if (path != null) {
                pathCallback.onPath(path);
            } else {
                pathCallback.onFailure();
            }
        } else {
            pathCallback.onUri(uri);
        }
    }

    private static String getPath(final Context context, final Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getLegacyPath(context, uri);
        } else {
            return getDocumentPath(context, uri);
        }
    }

    /**
     * For a document Uri whose id splits on ":" into exactly two parts, the second part is used as
     * a MediaStore image id; "image:42" looks up image row 42 in external storage. Any other id
     * shape, or a Uri that isn't a document Uri, falls back to reading the data column of the Uri
     * itself.
     */
    @SuppressLint("NewApi")
    private static String getDocumentPath(final Context context, final Uri uri) {
        // DocumentProvider
        String path = "";
        if (DocumentsContract.isDocumentUri(context, uri)) {

            final String docId = DocumentsContract.getDocumentId(uri);
            final String[] split = docId.split(":");
            if (split.length == 2) {
                final String id = split[1];
                String filePath = null;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // MediaStore.Audio.Media._ID and the image id column share the name "_id", so the
                // selection matches the image row's id.
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn, MediaStore.Audio.Media._ID + "=?", new String[]{id}, null);
                if (!Validator.isNull(cursor)) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    boolean hasData = cursor.moveToFirst();
                    // No matching row gives null, which the caller reports through onFailure.
                    filePath = hasData ? cursor.getString(columnIndex) : null;
                    cursor.close();
                }
                // Null when the query returns no cursor or no row. On this branch the initial
                // empty string is always replaced.
                path = filePath;
            } else {
                path = getDataColumnPath(context, uri);
            }
        } else {
            path = getDataColumnPath(context, uri);
        }
        return path;
    }

    /**
     * Returns the first row's data column for the Uri, or null when the provider returns no
     * cursor. getColumnIndexOrThrow throws IllegalArgumentException when the column is missing.
     * The finally block closes the cursor on every path.
     */
    private static String getDataColumnPath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            final String column = MediaStore.Images.Media.DATA;
            final String[] projection = {column};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (Validator.isNull(cursor))
                return null;
            final int column_index = cursor.getColumnIndexOrThrow(column);
            // An empty result set leaves the cursor on no row, so null is returned.
            return cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Pre-KitKat route. loadInBackground is called directly, so the query runs on the calling
     * thread. It returns the first row's data column, or null.
     */
    @SuppressLint("NewApi")
    private static String getLegacyPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = 0;
        String result = null;
        if (!Validator.isNull(cursor)) {
            column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        }
        return result;
    }


    /**
     * onUri means no storage permission, onPath carries a resolved path, and onFailure means a
     * lookup with permission that found nothing.
     */
    public interface PathCallback {
        void onUri(Uri uri);

        void onPath(String path);

        void onFailure();

    }
}
