/*
 * Gives UI screens their agenda, people, company and event configuration, read lazily from
 * CachePrefs and cached until reset. The agenda, people and company getters fall back to built
 * defaults when no source or stored value exists, so they never return null; the event getter has
 * no default. Two in-memory boolean flags are kept alongside the configs, and they are never
 * loaded from the source.
 */
package com.norrilio.gevx2016.common;

import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.model.config.agenda.AgendaConfig;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;

public class UIConfigManager {
    private static UIConfigManager instance;
    private CachePrefs configSource;
    private AgendaConfig agendaConfig;
    private EventDetail eventConfig;
    private PeopleConfig peopleConfig;
    private CompanyConfig companyConfig;
    /**
     * Held only in memory; set through the setters and never read from configSource.
     */
    private boolean enabledFlagOne;
    private boolean enabledFlagTwo;

    private UIConfigManager(CachePrefs configSource) {
        this.configSource = configSource;
    }

    /**
     * Only the first call sets configSource; later calls are ignored.
     */
    public static void init(CachePrefs configSource) {
        if (instance == null) {
            instance = new UIConfigManager(configSource);
        }
    }

    public static UIConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Make sure to call UIConfigManager.init() before using UIConfigManager");
        }

        return instance;
    }

    /**
     * Read once and cached. A missing source or stored value falls back to the built default, so
     * this never returns null.
     */
    public AgendaConfig getAgendaConfig() {
        if (agendaConfig == null) {
            agendaConfig = configSource != null ? configSource.getAgendaConfig() : null;
            if (agendaConfig == null) {
                agendaConfig = buildDefaultAgendaConfig();
            }
        }

        return agendaConfig;
    }

    public boolean isEnabledFlagOne() {
        return enabledFlagOne;
    }

    public void setEnabledFlagOne(boolean enabledFlagOne) {
        this.enabledFlagOne = enabledFlagOne;
    }

    public boolean isEnabledFlagTwo() {
        return enabledFlagTwo;
    }

    public void setEnabledFlagTwo(boolean enabledFlagTwo) {
        this.enabledFlagTwo = enabledFlagTwo;
    }

    /**
     * With no configSource, a fresh default is built on every call; otherwise the stored value is
     * read once and cached, with a default if none is stored.
     */
    public PeopleConfig getPeopleConfig() {
        if(configSource == null){
            peopleConfig = buildDefaultPeopleConfig();
        }

        if (peopleConfig != null) {
            return peopleConfig;
        } else {
            peopleConfig = configSource.getPeopleConfig();
            if (peopleConfig == null) {
                peopleConfig = buildDefaultPeopleConfig();
            }

            return peopleConfig;
        }
    }

    public CompanyConfig getCompanyConfig() {
        if (companyConfig == null) {
            companyConfig = configSource != null ? configSource.getCompanyConfig() : null;
            if (companyConfig == null) {
                companyConfig = buildDefaultCompanyConfig();
            }
        }

        return companyConfig;
    }

    /**
     * Has no default: returns null when the source or stored colour config is missing, and a null
     * result is looked up again on the next call.
     */
    public EventDetail getEventConfig() {
        if (eventConfig == null) {
            eventConfig = configSource != null ? configSource.getColorConfig() : null;
        }

        return eventConfig;
    }

    private AgendaConfig buildDefaultAgendaConfig() {
        return new AgendaConfig.Builder()
                .setShowPoweredByActigage(true)
                .setShowSeparatorLine(false)
                .setDateTitleMonthFirst(true)
                .setSessionTitleHighlighted(true)
                .setAlternatingRows(false)
                .setFastDeceleration(false)
                .setStyles(null)
                .build();
    }

    private PeopleConfig buildDefaultPeopleConfig() {
        return new PeopleConfig.Builder()
                .setHideAllCategory(false)
                .setShowAllCategoryFirst(true)
                .setIndexingEnabledSpeakers(PeopleConfig.IndexingEnabled.AUTO)
                .setIndexingEnabledAttendees(PeopleConfig.IndexingEnabled.AUTO)
                .setSortByLastNameFirst(true)
                .setSortByLastNameFirstAttendees(true)
                .build();
    }

    private CompanyConfig buildDefaultCompanyConfig() {
        return new CompanyConfig.Builder()
                .setHideAllCategoryExhibitors(false)
                .setShowAllCategoryFirstExhibitors(true)
                .setLayoutTypeSponsors(CompanyConfig.LayoutType.SIMPLE)
                .setLayoutTypeExhibitors(CompanyConfig.LayoutType.DEFAULT)
                .setLinkTypeSponsors(CompanyConfig.LinkType.DETAIL)
                .setLinkTypeExhibitors(CompanyConfig.LinkType.DETAIL)
                .build();
    }

    /**
     * Clears the cached configs so that each getter reads configSource again; enabledFlagOne is
     * reset, while enabledFlagTwo keeps its value.
     */
    public void reset(){
        eventConfig = null;
        agendaConfig = null;
        peopleConfig = null;
        companyConfig = null;
        enabledFlagOne = false;
    }
}
