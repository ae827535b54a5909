/*
 * Holds the device's push-messaging token. A stored token is read through CachePrefs and kept in
 * memory, and a fresh one can be requested from Google's InstanceID service for the given sender
 * id.
 */
package com.norrilio.gevx2016.notification;

import android.content.Context;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.model.DeviceToken;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class DeviceTokenManager
{

    private final InstanceID instanceId;
    private final CachePrefs tokenStore;
    private final String senderId;

    /**
     * Filled on the first getToken call and returned as is afterwards.
     */
    private DeviceToken cachedToken;


    public DeviceTokenManager(Context context, CachePrefs tokenStore, String senderId)
    {
        this.instanceId = InstanceID.getInstance(context);
        this.tokenStore = tokenStore;
        this.senderId = senderId;
    }
    /**
     * Writes only to the store; once getToken has filled cachedToken, later getToken calls keep
     * returning that cached object.
     */
    public void saveToken(DeviceToken token)
    {
        this.tokenStore.saveDeviceToken(token);
    }

    /**
     * Never returns null: if the store has no token, an empty DeviceToken is created and cached
     * instead.
     */
    public DeviceToken getToken()
    {
        if ( null == cachedToken)
        {
            cachedToken = this.tokenStore.getDeviceToken();
        }
        if ( null == cachedToken)
        {
            cachedToken = new DeviceToken();
        }
        return cachedToken;
    }

    /**
     * Asks InstanceID for a GCM-scoped token for senderId; this is a blocking request and throws
     * IOException when it fails.
     */
    public String fetchToken() throws IOException
    {
        return this.instanceId.getToken(senderId, "GCM", null);
    }
}
