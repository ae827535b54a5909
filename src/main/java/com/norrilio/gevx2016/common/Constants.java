/*
 * Shared static strings: dataset names, date-time patterns, a document viewer URL prefix and a
 * group of namespace keys. The fields above the namespace keys are public and non-final, so any
 * code can reassign them at run time. Only the namespace keys are final.
 */
package com.norrilio.gevx2016.common;

public class Constants {

    public static String encodedCredential = "YOUR_ENCODED_CREDENTIAL";

    public static String apmfDataset = "apmf";

    public static String fmseDataset = "fmse";

    public static String actigageTestDataset = "actigage_test";

    /**
     * Holds the same value as actigageTestDataset.
     */
    public static String actigageTestDatasetAlias = "actigage_test";

    public static String actigageEventsDataset = "actigage_events";

    public static String aseanSgDataset = "asean_sg_2018";

    public static String apmfDataset2018 = "apmf_2018";

    public static String aipaDataset2018 = "aipa_2018";

    public static String aipaAssemblyDataset2018 = "aipa_general_assembly_2018";

    public static String gcaDataset = "gca";

    public static String wcsDataset = "wcs";

    public static String wcsDataset2016 = "wcs2016";

    public static String igbcDataset = "igbc";

    public static String switchDataset2018 = "switch_2018";

    public static String wshDataset2018 = "wsh_2018";

    public static String iflaDataset2018 = "ifla_2018";

    /**
     * Date pattern in which HH is a 0-23 hour and SSS is milliseconds. The quoted 'Z' is a literal
     * letter, not a zone field, so the formatter's own time zone decides how the time is read.
     */
    public static String isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Same as isoDateTimePattern but uses hh, a 1-12 hour, and has no AM/PM field.
     */
    public static String isoDateTimePatternHour12 = "yyyy-MM-dd'T'hh:mm:ss.SSS'Z'";

    /**
     * A document address is appended directly after "url=".
     */
    public static String docViewerUrlPrefix = "https://docs.google.com/viewer?url=";

    // Codes of other event datasets listed in the AppConfigHolder tables (none is this app's code).
    public static final String SHORT_WINDOW_NAMESPACE = "short_window";
    public static final String RELEASE_NAMESPACE = "release";
    public static final String LONG_WINDOW_NAMESPACE = "long_window";
    public static final String DEV_POOL_NAMESPACE = "dev_pool";
    public static final String THEME_NAMESPACE = "theme";
    public static final String LIGHT_THEME_NAMESPACE = "light_theme";
    public static final String FLAG_NAMESPACE = "flag";
    public static final String USER_POOL_NAMESPACE = "user_pool";
    public static final String FEATURE_NAMESPACE = "feature";
    public static final String ALL_FEATURES_NAMESPACE = "all_features";
    public static final String SESSION_TEXT_NAMESPACE = "session_text";

}
