/*
 * Gson-mapped banner settings: an enabled flag, two string lists (hideOnModules and
 * disabledOnSessions), and two integer timings (delay and duration). Each value is read from the
 * JSON key named in its SerializedName annotation. Instances come from Gson, from the constructor,
 * or from the nested Builder.
 */
package com.norrilio.gevx2016.banner.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerSettings implements Serializable {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("hideOnModules")
    private ArrayList<String> hideOnModules;

    @SerializedName("delay")
    private int delay;

    @SerializedName("duration")
    private int duration;

    @SerializedName("disabledOnSessions")
    private ArrayList<String> disabledOnSessions;

    public BannerSettings(boolean isEnabled, ArrayList<String> hideOnModules,
                          int delay, int duration, ArrayList<String> disabledOnSessions) {

        // The lists are stored by reference and not copied, so later changes to the caller's lists
        // also appear through getHideOnModules.
        this.enabled = isEnabled;
        this.hideOnModules = hideOnModules;
        this.delay = delay;
        this.duration = duration;
        this.disabledOnSessions = disabledOnSessions;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ArrayList<String> getHideOnModules() {
        return hideOnModules;
    }

    public int getDelay() {
        return delay;
    }


    /**
     * Only the enabled flag has a setter here. build passes every other field at its Java default,
     * which is null for the lists and 0 for the integers.
     */
    public static class Builder {

        private boolean enabled;
        private ArrayList<String> hideOnModules;
        private int delay;
        private int duration;
        private ArrayList<String> disabledOnSessions;

        public Builder setEnabled(boolean isEnabled) {
            this.enabled = isEnabled;
            return this;
        }

        public BannerSettings build(){
            return new BannerSettings(
                    enabled,
                    hideOnModules,
                    delay,
                    duration,
                    disabledOnSessions
            );
        }
    }
}
