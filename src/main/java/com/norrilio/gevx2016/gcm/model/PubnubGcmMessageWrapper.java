package com.norrilio.gevx2016.gcm.model;

import com.google.gson.annotations.SerializedName;

/**
 * The type Pubnub gcm message wrapper.
 */
public class PubnubGcmMessageWrapper
{

    /**
     * The Pubnub gcm message.
     */
    @SerializedName("message")
    private PubnubHelloWrapper pubnubGcmMessage;

    /**
     * The Time token.
     */
    @SerializedName("timetoken")
    private long timeToken;

    /**
     * Gets pubnub gcm message.
     *
     * @return the pubnub gcm message
     */
    public PubnubHelloWrapper getPubnubGcmMessage()
    {
        return pubnubGcmMessage;
    }

    /**
     * Sets pubnub gcm message.
     *
     * @param message the message
     */
    public void setPubnubGcmMessage( PubnubHelloWrapper message )
    {
        pubnubGcmMessage = message;
    }

    /**
     * Gets time token.
     *
     * @return the time token
     */
    public long getTimeToken()
    {
        return timeToken;
    }

    /**
     * Sets time token.
     *
     * @param timeToken the time token
     */
    public void setTimeToken( long timeToken )
    {
        this.timeToken = timeToken;
    }

    /**
     * It is valid
     *
     * @return whether a message is present
     */
    public boolean isValid()
    {
        // Only the message decides validity; a zero time token still counts as valid.
        return ( null != pubnubGcmMessage );
    }
}
