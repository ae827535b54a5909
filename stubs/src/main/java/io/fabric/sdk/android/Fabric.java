// Stand-in for the Fabric kit framework's Fabric: with() takes the kits (and those of kit groups) and starts each on a background thread.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits = new ArrayList<>();

    /**
     * The context is ignored here, whereas the Fabric library rejects a null context with an
     * IllegalArgumentException.
     */
    private Fabric(Context context, Kit... kits) {
        add(java.util.Arrays.asList(kits));
    }

    private void add(Collection<? extends Kit> group) {
        for (Kit kit : group) {
            kits.add(kit);
            if (kit instanceof KitGroup) add(((KitGroup) kit).getKits());
        }
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context, kits);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (Kit kit : singleton.kits) {
                        try {
                            kit.doInBackground();
                        } catch (RuntimeException e) {
                            Log.e("Fabric", "Failed to start " + kit.getIdentifier(), e);
                        }
                    }
                }
            }, "Fabric").start();
        }
        return singleton;
    }
}
