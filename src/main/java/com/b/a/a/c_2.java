package com.b.a.a;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

class c_2 {
    final Context a;
    final io.fabric.sdk.android.services.d.a_2 b;

    public c_2(Context context, io.fabric.sdk.android.services.d.a_2 fileStore) {
        this.a = context;
        this.b = fileStore;
    }

    public o a() throws IOException {
        // Building the store touches files, so calling from the main thread fails at once instead
        // of blocking the UI.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        } else {
            u sessionEventTransform = new u();
            io.fabric.sdk.android.services.b.s timestampStrategy = new io.fabric.sdk.android.services.b.s();
            File eventsDirectory = this.b.a();
            // Events are written under the first name and moved under the second when ready to
            // send.
            io.fabric.sdk.android.services.c.l eventsFileStore = new io.fabric.sdk.android.services.c.l(this.a, eventsDirectory, "session_analytics.tap", "session_analytics_to_send");
            return new o(this.a, sessionEventTransform, timestampStrategy, eventsFileStore);
        }
    }
}
