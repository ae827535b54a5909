/*
 * Gson model that wraps one BannerSettings object under the JSON key "sponsor".
 */
package com.norrilio.gevx2016.banner.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sponsor implements Serializable {

    @SerializedName("sponsor")
    private BannerSettings sponsorBanner;

    public Sponsor(BannerSettings sponsorBanner) {
        this.sponsorBanner = sponsorBanner;
    }

    public BannerSettings getSponsorBanner() {
        return sponsorBanner;
    }

}
