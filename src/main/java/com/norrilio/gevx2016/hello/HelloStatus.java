package com.norrilio.gevx2016.hello;

public enum HelloStatus {

    /**
     * SENT and RECEIVED share the value "sent", so getHelloStatus("sent") always returns SENT.
     */
    SENT("sent"), CONNECTED("accepted"), RECEIVED("sent"), DECLINED("declined"), NONE(
            "none");

    private final String mStatus;

    /**
     * Instantiates a new Hello status.
     *
     * @param status the status
     */
    HelloStatus(final String status) {
        mStatus = status;
    }

    /**
     * Gets hello status value.
     *
     * @return the hello status value
     */
    public String getStatusValue() {
        return mStatus;
    }

    /**
     * Get hello status get hello status.
     *
     * @param helloStatus the hello status
     * @return the hello status
     */
    public static HelloStatus getHelloStatus(final String helloStatus) {
        // A value with no match, including null, gives NONE, since equalsIgnoreCase(null) is
        // false.
        HelloStatus result = NONE;
        for (HelloStatus v : values()) {
            if (v.getStatusValue().equalsIgnoreCase(helloStatus)) {
                result = v;
                break;
            }
        }
        return result;
    }

}
