/*
 * Holds per-event configuration tables, each a nested class with a static list filled once in a
 * static block and looked up by an event code compared ignoring case, falling back to a freshly
 * built default entry tagged "isca_pc_conf_2019" when nothing matches. Most lookups store their
 * first match in a static cached field and then return it for every later call whatever code is
 * passed, while misses are never stored. The session-window, visibility and color lookups scan on
 * every call instead. PeopleSorter and MeetingComparators build comparators that order people, and
 * meetings by the other party, through one shared name comparison. AgendaEntry builds its color
 * schemes from a ThemeManager once and keeps them.
 */
package com.norrilio.gevx2016;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Has no instance state; everything is reached through static members of the nested classes, whose
 * static blocks run when each nested class is first used.
 */
public class AppConfigHolder {
    /**
     * Maps a code to a day offset and a flag, scanning on every call, so unlike the cached lookups
     * two calls with different codes can return different entries.
     */
    public static class SessionWindowLookup {
        /**
         * List order matters: find returns the first entry whose name matches, so a code listed
         * twice would only ever yield its first entry.
         */
        private static List<SessionWindowEntry> entries = new ArrayList<>();

        static {
            // Each entry pairs a code with a negative offsetDays value and a flag; codes taken
            // from Constants are mixed with literal codes, and their values decide which of these
            // rows can ever match.
            entries.add(new SessionWindowEntry(Constants.SHORT_WINDOW_NAMESPACE, -14, false));
            entries.add(new SessionWindowEntry(Constants.RELEASE_NAMESPACE, -30, false));
            entries.add(new SessionWindowEntry(Constants.LONG_WINDOW_NAMESPACE, -75, false));
            entries.add(new SessionWindowEntry("sg_parl_mp", -7, true));
            entries.add(new SessionWindowEntry(Constants.DEV_POOL_NAMESPACE, -7, true));
            entries.add(new SessionWindowEntry("actigage_events_dev", -7, true));
            entries.add(new SessionWindowEntry("actigage_events_stg", -60, true));
        }

        /**
         * For example find("SG_PARL_MP") matches the row with -7 and true. A null or unknown code
         * matches nothing, because equalsIgnoreCase(null) returns false, and gets the default
         * instead.
         */
        public static SessionWindowEntry find(String code) {
            for (SessionWindowEntry entry : entries) {
                if (entry.name.equalsIgnoreCase(code)) {
                    return entry;
                }
            }

            // The default is a new object on each miss, with offset -7 and the flag false, so
            // callers must read its fields rather than compare it by identity.
            return new SessionWindowEntry("isca_pc_conf_2019", -7, false);
        }

        public static class SessionWindowEntry {
            /**
             * Private and read only by find, so callers see the offset and flag but not which code
             * matched.
             */
            private final String name;
            public final int offsetDays;
            public final boolean enabled;

            /**
             * The parameter offsetDates is stored in offsetDays.
             */
            public SessionWindowEntry(String name, int offsetDates, boolean enabled) {
                this.name = name;
                this.offsetDays = offsetDates;
                this.enabled = enabled;
            }
        }
    }

    /**
     * Stores two colors and a flag per code, but its only query asks whether one fixed code is
     * present, so the colors and flags are never read here.
     */
    public static class ThemeLookup {
        static List<ThemeEntry> entries = new ArrayList<>();

        static {
            // Argument order is primary color first, then the color stored as textColor, then the
            // code and the flag; most rows pair white with black.
            entries.add(new ThemeEntry("#FFFFFF", "#000000", Constants.THEME_NAMESPACE, true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "sfmse", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "mse", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", Constants.LIGHT_THEME_NAMESPACE, true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "ecsingapore", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "echk", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "sgfintechfest", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "iotasia", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "iot_asia_2018", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "lmfasia", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "aseanconnect", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "gic", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "gic_insights", true));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "aseanstom", false));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "saac", false));
            entries.add(new ThemeEntry("#FFFFFF", "#b0161a", "iesingapore", true));
            entries.add(new ThemeEntry("#FFFFFF", "#b0161a", "iadvisory", true));
            entries.add(new ThemeEntry("#FFFFFF", "#b0161a", "aseanstom44", false));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "wief", false));
            entries.add(new ThemeEntry("#FFFFFF", "#000000", "wastemet", true));
            entries.add(new ThemeEntry("#000000", "#000000", "knightfrankapacconf", true));
        }

        /**
         * Takes no argument, so the result depends only on the list contents: true only when some
         * entry's name equals "isca_pc_conf_2019" ignoring case, regardless of that entry's colors
         * or enabled flag.
         */
        public static boolean isConferenceTheme() {
            for (ThemeEntry entry : entries) {
                if ("isca_pc_conf_2019".equalsIgnoreCase(entry.name)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * All fields are private and only name is read, by isConferenceTheme.
         */
        private static class ThemeEntry {
            private String name;
            private final String textColor;
            private String primaryColor;
            private boolean enabled = false;

            /**
             * primaryColorDark is stored in textColor and teamName in name.
             */
            public ThemeEntry(String primaryColor, String primaryColorDark, String teamName, boolean enabled) {
                this.primaryColor = primaryColor;
                this.name = teamName;
                this.textColor = primaryColorDark;
                this.enabled = enabled;
            }
        }
    }

    /**
     * Keeps a code-to-string table queried only for the fixed code "isca_pc_conf_2019".
     */
    public static class BrandLookup {

        static List<BrandEntry> entries = new ArrayList<>();

        static {
            entries.add(new BrandEntry("knightfrankapacconf", "#000000"));
        }

        /**
         * Same presence check as ThemeLookup.isConferenceTheme, but on BrandEntry.key.
         */
        public static boolean isConferenceBrand() {
            for (BrandEntry entry : entries) {
                if ("isca_pc_conf_2019".equalsIgnoreCase(entry.key)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Returns the public name, which holds the constructor's second argument, of the first
         * entry keyed "isca_pc_conf_2019"; when no such entry exists it returns null, so callers
         * must handle null.
         */
        public static String conferenceBrandName() {
            for (BrandEntry entry : entries) {
                if ("isca_pc_conf_2019".equalsIgnoreCase(entry.key)) {
                    return entry.name;
                }
            }

            return null;
        }

        public static class BrandEntry {
            private String key;
            public String name;

            /**
             * The code goes into the private key used for matching; description goes into the
             * public name that conferenceBrandName returns.
             */
            public BrandEntry(String code, String description) {
                this.key = code;
                this.name = description;
            }
        }
    }

    /**
     * Maps a code to a visibility level, scanning on every call with no cache.
     */
    public static class VisibilityLookup {

        public enum Visibility {PRIVATE, _NORMAL}

        static List<VisibilityEntry> entries = new ArrayList<>();

        static {
            entries.add(new VisibilityEntry("aseanstom44", Visibility._NORMAL));
        }

        public static class VisibilityEntry {
            private final String name;
            public final Visibility visibility;

            public VisibilityEntry(String name, Visibility visibility) {
                this.name = name;
                this.visibility = visibility;
            }

            /**
             * Static although nested in VisibilityEntry, and reads the outer entries list. It
             * never returns null: an unknown code yields a new entry that echoes the code with
             * _NORMAL, and a null code yields one with a null name.
             */
            public static VisibilityEntry find(String code) {
                for (VisibilityEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        return entry;
                    }
                }

                return new VisibilityEntry(code, Visibility._NORMAL);
            }
        }
    }

    public static class ToggleLookup {

        /**
         * Public, so other code can read or clear it; once set, find returns it for any code.
         */
        public static ToggleEntry cached;
        static List<ToggleEntry> entries = new ArrayList<>();

        // The first matching entry is cached and returned for every later code
        public static ToggleEntry find(String code) {
            // Only a match sets the cache; a miss returns a fresh default and leaves cached null,
            // so every call rescans until some code matches.
            if (cached == null) {
                for (ToggleEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                // The miss default has enabled set to true.
                return new ToggleEntry("isca_pc_conf_2019", true);
            }

            return cached;
        }

        public static class ToggleEntry {
            public String name;

            public boolean enabled;

            public ToggleEntry(String partner, boolean enabled) {
                this.name = partner;
                this.enabled = enabled;
            }
        }
    }

    /**
     * Maps a namespace to an enabled flag using the same cache-on-first-match rule as
     * ToggleLookup.
     */
    public static class StageLookup {

        public static StageEntry cached;
        static List<StageEntry> entries = new ArrayList<>();

        static {
            // The three registered namespaces all carry true.
            entries.add(new StageEntry(Constants.RELEASE_NAMESPACE, true));
            entries.add(new StageEntry("aac_2019", true));
            entries.add(new StageEntry("actigage_events_dev", true));
        }

        /**
         * After the first matching namespace, every call returns that entry, even for a different
         * namespace, for as long as the class stays loaded.
         */
        public static StageEntry find(String namespace) {
            if (cached == null) {
                for (StageEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(namespace)) {
                        cached = entry;
                        return cached;
                    }
                }

                // Unmatched namespaces get enabled false, the opposite of the registered rows.
                return new StageEntry("isca_pc_conf_2019", false);
            }

            return cached;
        }

        public static class StageEntry {
            public String name;
            public boolean enabled = false;

            public StageEntry(String name, boolean enabled) {
                this.name = name;
                this.enabled = enabled;
            }
        }
    }

    public static class FlagLookup {

        /**
         * Private, so unlike the other caches nothing outside this class can clear it; the first
         * match fixes the result for the life of the class.
         */
        private static FlagEntry cached;
        static List<FlagEntry> entries = new ArrayList<>();

        static {
            // The only registered row carries false, while any unmatched code gets a default with
            // true, so FLAG_NAMESPACE is the one registered code that turns the flag off.
            entries.add(new FlagEntry(Constants.FLAG_NAMESPACE, false));
        }

        public static FlagEntry find(String code) {
            if (cached == null) {
                for (FlagEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                return new FlagEntry("isca_pc_conf_2019", true);
            }

            return cached;
        }

        public static class FlagEntry {
            private final String name;
            private final boolean enabled;

            public FlagEntry(String code, boolean enabled) {
                this.name = code;
                this.enabled = enabled;
            }

            /**
             * The only way to read the flag, since both fields are private.
             */
            public boolean isEnabled() {
                return enabled;
            }
        }
    }

    /**
     * Maps a code to a user-pool id, app client id and client secret for an identity pool in the
     * ap-southeast-1 region, cached on first match like the other lookups.
     */
    public static class CognitoPoolLookup {

        static List<CognitoPoolEntry> entries = new ArrayList<>();

        static {
            entries.add(new CognitoPoolEntry(Constants.DEV_POOL_NAMESPACE, "ap-southeast-1_POOL_ID_1", "CLIENT_ID_1", "CLIENT_SECRET_1"));
            entries.add(new CognitoPoolEntry(Constants.USER_POOL_NAMESPACE, "ap-southeast-1_POOL_ID_2", "CLIENT_ID_2", "CLIENT_SECRET_2"));
            entries.add(new CognitoPoolEntry("actigage_events_stg", "ap-southeast-1_POOL_ID_3", "CLIENT_ID_3", "CLIENT_SECRET_3"));
            // Carries the same pool id, client id and secret as the DEV_POOL_NAMESPACE row, so
            // both codes resolve to one pool.
            entries.add(new CognitoPoolEntry("actigage_events_dev", "ap-southeast-1_POOL_ID_1", "CLIENT_ID_1", "CLIENT_SECRET_1"));
            entries.add(new CognitoPoolEntry(Constants.FLAG_NAMESPACE, "ap-southeast-1_POOL_ID_4", "CLIENT_ID_4", "CLIENT_SECRET_4"));
            entries.add(new CognitoPoolEntry("market_asia_pacific", "ap-southeast-1_POOL_ID_5", "CLIENT_ID_5", "CLIENT_SECRET_5"));
            entries.add(new CognitoPoolEntry("gyss_2019", "ap-southeast-1_POOL_ID_6", "CLIENT_ID_6", "CLIENT_SECRET_6"));
            entries.add(new CognitoPoolEntry("globalsign_in", "ap-southeast-1_POOL_ID_7", "CLIENT_ID_7", "CLIENT_SECRET_7"));
            entries.add(new CognitoPoolEntry("liberty_medical_study_tour", "ap-southeast-1_POOL_ID_8", "CLIENT_ID_8", "CLIENT_SECRET_8"));
            entries.add(new CognitoPoolEntry(Constants.RELEASE_NAMESPACE, "ap-southeast-1_POOL_ID_9", "CLIENT_ID_9", "CLIENT_SECRET_9"));
            entries.add(new CognitoPoolEntry("aac_2019", "ap-southeast-1_POOL_ID_10", "CLIENT_ID_10", "CLIENT_SECRET_10"));
        }

        /**
         * Declared after the static block but has no initializer, so it stays null until the first
         * match in find.
         */
        public static CognitoPoolEntry cached;

        public static CognitoPoolEntry find(String code) {
            if (cached == null) {
                for (CognitoPoolEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                // The miss default carries only empty strings, so it holds no usable pool or
                // client identifiers.
                return new CognitoPoolEntry("isca_pc_conf_2019", "", "", "");
            }

            return cached;
        }

        public static class CognitoPoolEntry {
            public String name;
            public String poolId;
            public String clientId;
            public String clientSecret;

            public CognitoPoolEntry(String code, String poolId, String clientId, String clientSecret) {
                this.name = code;
                this.poolId = poolId;
                this.clientId = clientId;
                this.clientSecret = clientSecret;
            }
        }
    }

    /**
     * Maps a code to an enabled flag and a timeout in milliseconds, cached on first match.
     */
    public static class ReleaseLookup {

        static List<ReleaseEntry> entries = new ArrayList<>();

        static {
            // The one registered row is enabled with timeoutMillis 2000.
            entries.add(new ReleaseEntry(Constants.RELEASE_NAMESPACE, true, 2000));
        }

        public static ReleaseEntry cached;

        public static ReleaseEntry find(String code) {
            if (cached == null) {
                for (ReleaseEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                // Unmatched codes get a disabled entry with timeoutMillis 0.
                return new ReleaseEntry("isca_pc_conf_2019", false, 0);
            }

            return cached;
        }

        public static class ReleaseEntry {
            public String name;
            public boolean enabled = false;
            public long timeoutMillis;

            public ReleaseEntry(String name, boolean enabled, long timeout) {
                this.name = name;
                this.enabled = enabled;
                this.timeoutMillis = timeout;
            }
        }
    }

    /**
     * Maps a code to an enabled flag, cached on first match.
     */
    public static class EnvironmentLookup {

        static List<EnvironmentEntry> entries = new ArrayList<>();

        static {
            entries.add(new EnvironmentEntry("actigage_events_dev", true));
        }

        public static EnvironmentEntry cached;

        public static EnvironmentEntry find(String code) {
            if (cached == null) {
                for (EnvironmentEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                // With the registered row also set to true, enabled reads true whether or not the
                // code matched; only the returned name differs.
                return new EnvironmentEntry("isca_pc_conf_2019", true);
            }

            return cached;
        }

        public static class EnvironmentEntry {
            public String name;
            public boolean enabled = false;

            public EnvironmentEntry(String name, boolean enabled) {
                this.name = name;
                this.enabled = enabled;
            }
        }
    }

    /**
     * Gives primary and secondary color strings per code, scanning on every call with no cache;
     * the list is public, so other code may add rows.
     */
    public static class ColorLookup {

        public static List<ColorEntry> entries = new ArrayList<>();

        static {
            entries.add(new ColorEntry("sfmse", "#FFFFFF", "#FF0000"));
            entries.add(new ColorEntry("iadvisory", "#FFFFFF", "#FF0000"));
        }

        /**
         * Calls equalsIgnoreCase on code itself, so a null code throws NullPointerException rather
         * than falling through to the default.
         */
        public static String findSecondaryColor(String code) {
            for (ColorEntry entry : entries) {
                if (code.equalsIgnoreCase(entry.key)) {
                    return entry.secondaryColor;
                }
            }

            // For registered codes the secondary color is "#FF0000"; unmatched codes get
            // "#FFFFFF". The default pair is the reverse of the registered rows.
            return "#FFFFFF";
        }

        public static String findPrimaryColor(String code) {
            for (ColorEntry entry : entries) {
                if (code.equalsIgnoreCase(entry.key)) {
                    return entry.primaryColor;
                }
            }

            // For example findPrimaryColor("SFMSE") returns "#FFFFFF", while
            // findPrimaryColor("other") reaches this line and returns "#FF0000".
            return "#FF0000";
        }

        public static class ColorEntry {
            private String key;
            private String primaryColor;
            private String secondaryColor;

            public ColorEntry(String key, String primaryColor, String secondaryColor) {
                this.key = key;
                this.primaryColor = primaryColor;
                this.secondaryColor = secondaryColor;
            }
        }
    }

    /**
     * Builds a comparator that orders meetings by the name of the person on the other side.
     */
    public static class MeetingComparators {
        /**
         * The captured people source, session and config are consulted again on every comparison,
         * so the current user id is read each time compare runs.
         */
        public static Comparator<Meeting> createMeetingComparator(final PeopleDataSource people, final SessionState session, final UIConfigManager uiConfig) {
            return new Comparator<Meeting>() {
                @Override
                public int compare(Meeting left, Meeting right) {
                    return compareMeetings(left, right);
                }

                public int compareMeetings(Meeting left, Meeting right) {
                    // ConversationFilter picks the participant id that is not the current user,
                    // and people resolves it to a Person before the names are compared.
                    Person leftPerson = people.findPerson(ConversationFilter.getMeetingOtherParty(left, session.getUser().getId()));
                    Person rightPerson = people.findPerson(ConversationFilter.getMeetingOtherParty(right, session.getUser().getId()));

                    // Delegates to compareByName, so meetings sort in the same name order as a
                    // people list under the same config, blank names last.
                    return PeopleSorter.compareByName(leftPerson, rightPerson, uiConfig);
                }
            };
        }
    }

    /**
     * Combines a per-code sort table, memoized image-loader display options and the person
     * comparators.
     */
    public static class PeopleSorter {

        private static List<SortEntry> entries = new ArrayList<>();

        static {
            // The only row sets both lastNameFirst and speakerOnly to true.
            entries.add(new SortEntry("knightfrankapacconf", true, true));
        }

        public static class SortEntry {
            public enum SortOrder {FIRST_NAME, LAST_NAME}

            public String key;
            public boolean lastNameFirst = false;
            public boolean speakerOnly = false;
            public SortOrder order = SortOrder.LAST_NAME;

            /**
             * order is always set to LAST_NAME here, whatever the flags passed in.
             */
            public SortEntry(String key, boolean lastNameFirst, boolean speakerOnly) {
                this.key = key;
                this.lastNameFirst = lastNameFirst;
                this.speakerOnly = speakerOnly;
                order = SortOrder.LAST_NAME;
            }
        }

        /**
         * Returns the speakerOnly flag of the first row keyed "isca_pc_conf_2019", or false if
         * there is none; lastNameFirst and order are not consulted.
         */
        public static boolean isConferenceEnabled() {
            for (SortEntry entry : entries) {
                if ("isca_pc_conf_2019".equalsIgnoreCase(entry.key)) {
                    return entry.speakerOnly;
                }
            }

            return false;
        }

        /**
         * Memo for buildPlaceholderOptions, kept separate from fallbackOptions.
         */
        private static DisplayImageOptions placeholderOptions;

        /**
         * The drawable passed on the first call is built into the cached options, and drawables
         * passed later are ignored. The options cache images in memory and on disk, decode as
         * RGB_565 (two bytes per pixel, no alpha) and use EXACTLY scaling.
         */
        public static DisplayImageOptions buildPlaceholderOptions(Drawable placeholder) {
            if (placeholderOptions != null) return placeholderOptions;
            placeholderOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(placeholder)
                    .showImageOnLoading(placeholder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .resetViewBeforeLoading(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            return placeholderOptions;
        }

        /**
         * Memo for buildFallbackOptions; it follows the same first-call-wins rule as
         * placeholderOptions.
         */
        private static DisplayImageOptions fallbackOptions;

        /**
         * role picks which indexing setting applies, and count is compared against 50 when that
         * setting is AUTO.
         */
        public static Comparator<Person> createPersonComparator(final UIConfigManager uiConfig, final int count, final PeopleDataSource.PersonRole role) {

            return new Comparator<Person>() {
                @Override
                public int compare(Person lhs, Person rhs) {
                    return comparePersons(lhs, rhs);
                }

                public int comparePersons(Person lhs, Person rhs) {
                    // SPEAKER uses the speaker setting; every other role, including null, uses the
                    // attendee setting. It is read from uiConfig on every comparison.
                    PeopleConfig.IndexingEnabled indexingEnabled = role == PeopleDataSource.PersonRole.SPEAKER ? uiConfig.getPeopleConfig().getIndexingEnabledSpeakers() : uiConfig.getPeopleConfig().getIndexingEnabledAttendees();

                    // Name-only ordering applies for ENABLE, or for AUTO with more than 50 people.
                    // For example AUTO with count 51 sorts by name, while AUTO with count 50 takes
                    // the explicit-order branch.
                    if ((indexingEnabled == PeopleConfig.IndexingEnabled.ENABLE) ||
                            ((indexingEnabled == PeopleConfig.IndexingEnabled.AUTO) && (count > 50))) {
                        return compareByName(lhs, rhs, uiConfig);
                    } else {
                        // Explicit order decides first, and names only break ties, including the 0
                        // that compareByOrder returns when either order is null.
                        int result = compareByOrder(lhs, rhs);
                        if (result == 0) {
                            result = compareByName(lhs, rhs, uiConfig);
                        }
                        return result;
                    }
                }
            };
        }

        /**
         * When either order is null the pair counts as equal here, leaving the decision to the
         * name comparison in the caller.
         */
        private static int compareByOrder(Person lhs, Person rhs) {
            if ((lhs.order == null) || (rhs.order == null)) {
                return 0;
            }
            return lhs.order.compareTo(rhs.order);
        }

        /**
         * Each side picks its own field through sortsByLastName, so with different speaker and
         * attendee settings a speaker's last name can be compared with an attendee's first name.
         */
        public static int compareByName(Person lhs, Person rhs, UIConfigManager config) {
            String lName = sortsByLastName(config, lhs) ? lhs.lastName : lhs.firstName;
            String rName = sortsByLastName(config, rhs) ? rhs.lastName : rhs.firstName;

            // blank names sort last
            if (Validator.isBlank(lName)) {
                // A blank left name sorts after any non-blank right name, and two blank names tie.
                return (Validator.isBlank(rName)) ? 0 : 1;
            } else if (Validator.isBlank(rName)) {
                return -1;
            }

            // Comparison is case-insensitive and ignores surrounding spaces; trimming and
            // lowercasing commute, so the differing call order on each side gives the same result.
            // For example "  smith" against "Adams" compares "smith" with "adams" and returns a
            // positive value.
            return lName.trim().toLowerCase().compareTo(rName.toLowerCase().trim());
        }

        /**
         * A null config means first-name sorting for everyone.
         */
        public static boolean sortsByLastName(UIConfigManager config, Person person) {
            if (Validator.isNull(config)) {
                return false;
            }

            // When the attendee-specific setting is unset, the general setting applies to speakers
            // and attendees alike.
            if (Validator.isNull(config.getPeopleConfig().isSortByLastNameFirstAttendees())) {
                return Boolean.TRUE.equals(config.getPeopleConfig().isSortByLastNameFirst());      // used default
            }

            // Speakers always follow the general setting; Boolean.TRUE.equals treats a null
            // setting as false.
            if (person.isSpeaker) {
                return Boolean.TRUE.equals(config.getPeopleConfig().isSortByLastNameFirst());
            }

            return Boolean.TRUE.equals(config.getPeopleConfig().isSortByLastNameFirstAttendees());
        }

        /**
         * Builds the same options as buildPlaceholderOptions, but with a separate memo, so the two
         * can carry different drawables.
         */
        public static DisplayImageOptions buildFallbackOptions(Drawable fallback) {
            if (fallbackOptions != null) {
                return fallbackOptions;
            }

            fallbackOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(fallback)
                    .showImageOnLoading(fallback)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .resetViewBeforeLoading(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();

            return fallbackOptions;
        }
    }

    /**
     * Maps a code to agenda display settings and color schemes, cached on first match.
     */
    public static class AgendaLookup {

        static List<AgendaEntry> entries = new ArrayList<>();
        /**
         * In date-pattern letters, "LLLL d" puts the month name before the day of month and "d
         * LLLL" after it; each row stores one of them in its label.
         */
        public static String defaultLabel = "LLLL d";
        public static String alternateLabel = "d LLLL";

        static {
            // Arguments are code, title, icon resource id (-1 when none is given), showFlag,
            // useTheme, label, hasPrimary and hasSecondary; only this row supplies a real drawable
            // id.
            entries.add(new AgendaEntry("sgfintechfest", "Full Agenda", R.drawable.ic_session_set_full, true, false, defaultLabel, false, false));
            entries.add(new AgendaEntry("iotasia", "Full Agenda", -1, true, false, defaultLabel, false, false));
            entries.add(new AgendaEntry("iot_asia_2018", "Full Agenda", -1, false, false, defaultLabel, false, false));
            entries.add(new AgendaEntry("aseanstom", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("gic", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("gic_insights", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("iesingapore", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("sfmse", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("iadvisory", null, -1, false, false, alternateLabel, false, false));
            entries.add(new AgendaEntry("ffc", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("wief", null, -1, false, true, defaultLabel, false, false));
            // This repeats the earlier "aseanstom" row with the same values; find always returns
            // the first one.
            entries.add(new AgendaEntry("aseanstom", null, -1, false, true, defaultLabel, false, false));
            entries.add(new AgendaEntry("actigage_events_dev", "Full Programme", -1, false, false, defaultLabel, true, true));
            entries.add(new AgendaEntry(Constants.DEV_POOL_NAMESPACE, "Full Programme", -1, false, false, defaultLabel, true, true));
            entries.add(new AgendaEntry("market_asia_pacific", "Full Programme", -1, false, false, defaultLabel, true, true));
            entries.add(new AgendaEntry(Constants.RELEASE_NAMESPACE, "Full Programme", -1, false, false, alternateLabel, true, false));
        }

        /**
         * Holds the first matching entry; its colorSchemes memo lives on that shared object, so a
         * scheme list is built once per process for it.
         */
        static AgendaEntry cached;

        public static class AgendaEntry {
            /**
             * Every color slot holds a resolved int color except label, which keeps a hex string
             * or stays null.
             */
            public static class AgendaColors {
                public boolean highlight;
                public int secondary;
                public int base;
                public int white;
                public int accent;
                public int background;
                public int text;
                public String label;
            }

            public String name;
            public String title;
            public int iconResId;
            public boolean showFlag;
            /**
             * The constructor always overwrites this default.
             */
            public boolean useTheme = true;
            public String label;
            public boolean hasPrimary = false;
            public boolean hasSecondary = false;
            /**
             * Filled by buildSchemes on first use and returned as-is afterwards; it is public and
             * mutable, so anything a caller adds appears in later calls.
             */
            public List<AgendaColors> colorSchemes = new ArrayList<>();

            public AgendaEntry(String name, String title, int iconResId, boolean showFlag, boolean useTheme, String label, boolean hasPrimary, boolean hasSecondary) {
                this.name = name;
                this.title = title;
                this.iconResId = iconResId;
                this.showFlag = showFlag;
                this.useTheme = useTheme;
                this.label = label;
                this.hasPrimary = hasPrimary;
                this.hasSecondary = hasSecondary;
            }

            /**
             * The first call fills colorSchemes and later calls return it unchanged, so a
             * different theme passed later has no effect. The result holds two schemes when
             * showFlag is set and one otherwise.
             */
            public List<AgendaColors> buildSchemes(ThemeManager theme) {
                if (!colorSchemes.isEmpty()) {
                    return colorSchemes;
                }

                if (showFlag) {
                    // The two iot codes use fixed colors instead of the theme, and both of their
                    // schemes leave highlight at false.
                    if (name.equalsIgnoreCase("iotasia") || name.equalsIgnoreCase("iot_asia_2018")) {
                        AgendaColors alt = new AgendaColors();
                        alt.background = Color.parseColor("#FFFFFF");
                        alt.label = "#4C4C4C";
                        alt.accent = Color.parseColor("#5E2E85");
                        alt.text = Color.parseColor("#4C4C4C");
                        alt.white = Color.parseColor("#FFFFFF");
                        alt.base = Color.parseColor("#5E2E85");
                        alt.secondary = Color.parseColor("#5E2E85");

                        AgendaColors def = new AgendaColors();
                        def.background = Color.parseColor("#FFFFFF");
                        def.label = "#616161";
                        def.accent = Color.parseColor("#5E2E85");
                        def.text = Color.parseColor("#4C4C4C");
                        def.white = Color.parseColor("#FFFFFF");
                        def.base = Color.parseColor("#5E2E85");
                        def.secondary = Color.parseColor("#5E2E85");

                        // The first scheme in the list is the alternate one and the second is the
                        // regular one, the same order as the themed branch below.
                        colorSchemes.add(alt);
                        colorSchemes.add(def);
                    } else {
                        // The themed pair is a highlighted alternate scheme and a regular scheme
                        // with "#616161" text on white.
                        colorSchemes.add(buildAltScheme(theme));
                        colorSchemes.add(buildScheme(theme, "#616161"));
                    }
                } else {
                    if (colorSchemes.isEmpty()) {
                        // Without showFlag the single scheme comes from buildScheme with a null
                        // text color.
                        colorSchemes.add(buildDefaultScheme(theme));
                    }
                }

                return colorSchemes;
            }

            /**
             * A null textColor means a background taken from the theme or white, and black text. A
             * non-null value is used for text and label on a white background.
             */
            private AgendaColors buildScheme(ThemeManager theme, String textColor) {
                AgendaColors scheme = new AgendaColors();

                if (textColor == null) {
                    if (useTheme) {
                        scheme.background = theme.getColor(ThemeManager.ColorRole.Primary);
                    } else {
                        scheme.background = Color.parseColor("#FFFFFF");
                    }
                    scheme.text = Color.parseColor("#000000");
                } else {
                    scheme.background = Color.parseColor("#FFFFFF");
                    scheme.text = Color.parseColor(textColor);
                    scheme.label = textColor;
                }

                // With useTheme the accent slot gets the platform's transparent color resource id;
                // otherwise it gets the resolved theme primary color.
                if (useTheme) {
                    scheme.accent = android.R.color.transparent;
                } else {
                    scheme.accent = theme.getColor(ThemeManager.ColorRole.Primary);
                }

                // These three slots always come from the theme, whichever branch set the
                // background and text.
                scheme.white = theme.getColor(ThemeManager.ColorRole.White);
                scheme.base = theme.getColor(ThemeManager.ColorRole.Base);
                scheme.secondary = theme.getColor(ThemeManager.ColorRole.Secondary);

                // Only buildAltScheme sets highlight to true.
                scheme.highlight = false;

                return scheme;
            }

            /**
             * Same as buildScheme with a null text color, so there is no label and the text is
             * black.
             */
            private AgendaColors buildDefaultScheme(ThemeManager theme) {
                return buildScheme(theme, null);
            }

            /**
             * Builds the highlighted scheme: theme primary as background, grey "#616161" text and
             * label, and light grey "#ECECEC" for accent and base.
             */
            private AgendaColors buildAltScheme(ThemeManager theme) {
                AgendaColors alt = new AgendaColors();
                // Color.parseColor throws IllegalArgumentException if the theme's hex string is
                // not a color format it understands.
                alt.background = Color.parseColor(theme.getColorHex(ThemeManager.ColorRole.Primary));
                alt.label = "#616161";
                alt.accent = Color.parseColor("#ECECEC");
                alt.text = Color.parseColor("#616161");
                // The white slot holds the theme primary color here, not white.
                alt.white = theme.getColor(ThemeManager.ColorRole.Primary);
                alt.base = Color.parseColor("#ECECEC");
                alt.secondary = theme.getColor(ThemeManager.ColorRole.Secondary);

                alt.highlight = true;
                return alt;
            }
        }

        /**
         * Same cache-on-first-match rule as the other lookups: a miss returns a fresh default and
         * leaves cached null.
         */
        public static AgendaEntry find(String code) {
            if (cached == null) {
                for (AgendaEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                // The default has no icon, no flag and no theme, so its buildSchemes yields one
                // scheme with a white background and black text.
                return new AgendaEntry("isca_pc_conf_2019", "Full Programme", -1, false, false, defaultLabel, false, false);
            }

            return cached;
        }
    }

    /**
     * Maps a code to five feature flags, cached on first match.
     */
    public static class FeatureLookup {

        static List<FeatureEntry> entries = new ArrayList<>();

        static {
            // FLAG_NAMESPACE turns all five flags off; every other registered row, and the miss
            // default, turns them all on.
            entries.add(new FeatureEntry(Constants.FLAG_NAMESPACE, false, false, false, false, false));
            entries.add(new FeatureEntry(Constants.FEATURE_NAMESPACE, true, true, true, true, true));
            entries.add(new FeatureEntry(Constants.RELEASE_NAMESPACE, true, true, true, true, true));
            entries.add(new FeatureEntry(Constants.DEV_POOL_NAMESPACE, true, true, true, true, true));
            entries.add(new FeatureEntry(Constants.ALL_FEATURES_NAMESPACE, true, true, true, true, true));
        }

        static FeatureEntry cached;

        /**
         * The flags carry only letter names, and their meaning is defined by the code that reads
         * them.
         */
        public static class FeatureEntry {
            public String name;
            public boolean flagB = false;
            public boolean flagC = false;
            public boolean flagD = false;
            public boolean flagE = false;
            public boolean flagF = false;

            public FeatureEntry(String name, boolean flagB, boolean flagC, boolean flagD, boolean flagE, boolean flagF) {
                this.name = name;
                this.flagB = flagB;
                this.flagC = flagC;
                this.flagD = flagD;
                this.flagE = flagE;
                this.flagF = flagF;
            }
        }

        /**
         * After the first match, every code returns the cached entry; until then, misses return a
         * fresh all-true default.
         */
        public static FeatureEntry find(String code) {
            if (cached == null) {
                for (FeatureEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                return new FeatureEntry("isca_pc_conf_2019", true, true, true, true, true);
            }

            return cached;
        }
    }

    /**
     * Maps a code to a text mode and a link mode, cached on first match.
     */
    public static class SessionTypeLookup {

        public enum TextMode {IMAGE_ONLY, WITH_TEXT}

        public enum LinkMode {WEB, DETAILS}

        static List<SessionTypeEntry> entries = new ArrayList<>();

        static {
            entries.add(new SessionTypeEntry("ecsingapore", TextMode.IMAGE_ONLY, LinkMode.WEB));
            entries.add(new SessionTypeEntry(Constants.RELEASE_NAMESPACE, TextMode.IMAGE_ONLY, LinkMode.WEB));
            entries.add(new SessionTypeEntry("sgfintechfest", TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry(Constants.SESSION_TEXT_NAMESPACE, TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("iotasia", TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("iot_asia_2018", TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("lmfasia", TextMode.WITH_TEXT, LinkMode.DETAILS));
            // Shows image only and links to details, a pairing no other row here uses.
            entries.add(new SessionTypeEntry("ggi", TextMode.IMAGE_ONLY, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("iadvisory", TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("sfmse", TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("mse", TextMode.WITH_TEXT, LinkMode.DETAILS));
            entries.add(new SessionTypeEntry("wief", TextMode.IMAGE_ONLY, LinkMode.DETAILS));
        }

        static SessionTypeEntry cached;

        public static class SessionTypeEntry {
            public String name;
            public TextMode textMode;
            public LinkMode linkMode;

            public SessionTypeEntry(String code, TextMode mode, LinkMode linkMode) {
                this.name = code;
                this.textMode = mode;
                this.linkMode = linkMode;
            }
        }

        /**
         * A miss returns WITH_TEXT and DETAILS, which matches most registered rows but not the
         * IMAGE_ONLY ones.
         */
        public static SessionTypeEntry find(String code) {
            if (cached == null) {
                for (SessionTypeEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                return new SessionTypeEntry("isca_pc_conf_2019", TextMode.WITH_TEXT, LinkMode.DETAILS);
            }

            return cached;
        }
    }

    /**
     * Has the same shape as SessionTypeLookup but its own enums, table and cache, so the two can
     * disagree for one code: "lmfasia" is WITH_TEXT there and IMAGE_ONLY here.
     */
    public static class DisplayLookup {

        public enum DisplayTextMode {IMAGE_ONLY, WITH_TEXT}

        public enum DisplayLinkMode {WEB, DETAILS}

        static List<DisplayEntry> entries = new ArrayList<>();

        static {
            entries.add(new DisplayEntry("ecsingapore", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.WEB));
            entries.add(new DisplayEntry(Constants.RELEASE_NAMESPACE, DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.WEB));
            entries.add(new DisplayEntry("lmfasia", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.DETAILS));
            entries.add(new DisplayEntry("mse", DisplayTextMode.WITH_TEXT, DisplayLinkMode.DETAILS));
            entries.add(new DisplayEntry("iotasia", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.DETAILS));
            entries.add(new DisplayEntry("iot_asia_2018", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.DETAILS));
            entries.add(new DisplayEntry("wastemet", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.DETAILS));
            entries.add(new DisplayEntry("event_tech_for_govt", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.WEB));
            entries.add(new DisplayEntry("gyss", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.WEB));
            entries.add(new DisplayEntry("wief", DisplayTextMode.IMAGE_ONLY, DisplayLinkMode.DETAILS));
        }

        /**
         * Independent of SessionTypeLookup.cached, so the two lookups can have fixed on different
         * codes.
         */
        static DisplayEntry cached;

        public static class DisplayEntry {
            public String name;
            public DisplayTextMode textMode;
            public DisplayLinkMode linkMode;

            public DisplayEntry(String code, DisplayTextMode mode, DisplayLinkMode linkMode) {
                this.name = code;
                this.textMode = mode;
                this.linkMode = linkMode;
            }
        }

        public static DisplayEntry find(String code) {
            if (cached == null) {
                for (DisplayEntry entry : entries) {
                    if (entry.name.equalsIgnoreCase(code)) {
                        cached = entry;
                        return cached;
                    }
                }

                // The miss default is WITH_TEXT with DETAILS, while most registered rows here are
                // IMAGE_ONLY.
                return new DisplayEntry("isca_pc_conf_2019", DisplayTextMode.WITH_TEXT, DisplayLinkMode.DETAILS);
            }

            return cached;
        }
    }
}
