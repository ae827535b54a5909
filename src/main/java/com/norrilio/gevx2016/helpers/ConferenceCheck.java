/*
 * Decides whether the build uses one of the conference datasets.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.common.Constants;

public class ConferenceCheck {

    public static boolean isConferenceApp(){

        boolean isConferenceApp = false;

        // The result depends only on Constants.actigageEventsDataset and Constants.aseanSgDataset.
        // Every other comparison is between two fixed, differing literals.
        if ("isca_pc_conf_2019".equals(Constants.actigageEventsDataset)
            || "isca_pc_conf_2019".equals(Constants.aseanSgDataset)
            || "isca_pc_conf_2019".equals("actigage_events_dev")
            || "isca_pc_conf_2019".equals("actigage_events_stg")
            || "isca_pc_conf_2019".equals("market_asia_pacific")
            || "isca_pc_conf_2019".equals("sg_parl_mp")
            || "isca_pc_conf_2019".equals("globalsign_in")
            || "isca_pc_conf_2019".equals("liberty_medical_study_tour")
            ){
            isConferenceApp = true;
        }

        return isConferenceApp;
    }
}
