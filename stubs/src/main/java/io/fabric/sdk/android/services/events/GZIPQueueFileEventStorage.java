// Stand-in for the Fabric kit framework's GZIPQueueFileEventStorage: events go to a working file in the working folder and, when
// rolled over, into the target folder inside it (the folders are made here).
package io.fabric.sdk.android.services.events;

import android.content.Context;

import java.io.File;

public class GZIPQueueFileEventStorage {
    /**
     * Stores no events; Fabric's storage also opens a queue file here.
     */
    public GZIPQueueFileEventStorage(Context context, File workingDirectory, String workingFileName, String targetDirectoryName) {
        workingDirectory.mkdirs();
        new File(workingDirectory, targetDirectoryName).mkdirs();
    }
}
