package com.norrilio.gevx2016.gcm.model;

import com.norrilio.gevx2016.hello.model.Message;
import com.google.gson.annotations.SerializedName;

/**
 * The type Pubnub hello wrapper.
 */
public class PubnubHelloWrapper
{
    /**
     * The Pubnub gcm hello.
     */
    @SerializedName("pn_gcm")
    private PubnubGcmHello pubnubGcmHello;

    /**
     * The Message.
     */
    @SerializedName("message")
    private Message message;

    /**
     * The pn apns.
     */
    @SerializedName("pn_apns")
    private PubnubApnsHello pubnubApnsHello;

    /**
     * Gets pubnub gcm hello.
     *
     * @return the pubnub gcm hello
     */
    public PubnubGcmHello getPubnubGcmHello()
    {
        return pubnubGcmHello;
    }

    /**
     * Sets pubnub gcm hello.
     *
     * @param hello the hello
     */
    public void setPubnubGcmHello( PubnubGcmHello hello )
    {
        pubnubGcmHello = hello;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public Message getMessage()
    {
        return message;
    }

    /**
     * Sets message.
     *
     * @param message the message
     */
    public void setMessage( Message message )
    {
        this.message = message;
    }

    /**
     * Gets pubnub apns hello.
     *
     * @return the pubnub apns hello
     */
    public PubnubApnsHello getPubnubApnsHello()
    {
        return pubnubApnsHello;
    }

    /**
     * Sets pubnub apns hello.
     *
     * @param apns the apns
     */
    public void setPubnubApnsHello( PubnubApnsHello apns )
    {
        this.pubnubApnsHello = apns;
    }

}
