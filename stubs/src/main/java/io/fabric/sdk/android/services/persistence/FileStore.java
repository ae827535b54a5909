// Stand-in for the Fabric kit framework's FileStore (where a kit keeps its files).
package io.fabric.sdk.android.services.persistence;

import java.io.File;

public interface FileStore {
    File getFilesDir();
}
