/*
 * Bundles the Answers, Beta and CrashlyticsCore kits into one Fabric kit group. Each kit is
 * exposed as a field, and all three, in that order, are returned through getKits, alongside fixed
 * version and identifier strings.
 */
package com.b.a;

import com.crashlytics.android.beta.Beta;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class a_2 extends Kit implements KitGroup {
    public final com.crashlytics.android.answers.Answers a;
    public final Beta b;
    public final com.crashlytics.android.core.CrashlyticsCore c;
    /**
     * Read-only view over the three kits, built once in the constructor; callers cannot add or
     * remove entries.
     */
    public final Collection<? extends Kit> d;

    @Override
    protected Object doInBackground() {
        // The group's own background work is empty, since d() returns null; the child kits are
        // listed separately through getKits.
        return this.d();
    }

    public a_2() {
        this(new com.crashlytics.android.answers.Answers(), new Beta(), new com.crashlytics.android.core.CrashlyticsCore());
    }

    a_2(com.crashlytics.android.answers.Answers firstKit, Beta secondKit, com.crashlytics.android.core.CrashlyticsCore thirdKit) {
        this.a = firstKit;
        this.b = secondKit;
        this.c = thirdKit;
        this.d = Collections.unmodifiableCollection(Arrays.asList(new Kit[]{firstKit, secondKit, thirdKit}));
    }

    @Override
    public String getVersion() {
        return "2.6.8.dev";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public Collection<? extends Kit> getKits() {
        return this.d;
    }

    protected Void d() {
        return null;
    }
}
