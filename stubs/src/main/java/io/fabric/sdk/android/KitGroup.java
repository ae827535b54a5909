// Stand-in for the Fabric kit framework's KitGroup: a kit that brings further kits.
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {
    Collection<? extends Kit> getKits();
}
