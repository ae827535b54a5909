package com.b.a;

import com.b.a.b.c_2;

import io.fabric.sdk.android.h;
import io.fabric.sdk.android.i;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Groups three kits and exposes them together as an unmodifiable collection, always in constructor
 * order.
 */
public class a_2 extends h implements i {
    public final com.b.a.a.a_2 a;
    public final c_2 b;
    public final com.b.a.c.i c;
    public final Collection<? extends h> d;

    @Override
    protected Object e() {
        // Has no work of its own to do; d always returns null.
        return this.d();
    }

    public a_2() {
        this(new com.b.a.a.a_2(), new c_2(), new com.b.a.c.i());
    }

    a_2(com.b.a.a.a_2 firstKit, c_2 secondKit, com.b.a.c.i thirdKit) {
        this.a = firstKit;
        this.b = secondKit;
        this.c = thirdKit;
        // Wrapped so that callers of c cannot add or remove kits.
        this.d = Collections.unmodifiableCollection(Arrays.asList(new h[]{firstKit, secondKit, thirdKit}));
    }

    @Override
    public String a() {
        return "2.6.8.dev";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public Collection<? extends h> c() {
        return this.d;
    }

    protected Void d() {
        return null;
    }
}
