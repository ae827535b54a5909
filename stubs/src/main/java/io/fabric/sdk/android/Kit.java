// Stand-in for the Fabric kit framework's Kit (io.fabric.sdk.android:fabric): a component that Fabric.with starts in the background.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    protected abstract Result doInBackground();

    public abstract String getVersion();

    public abstract String getIdentifier();
}
