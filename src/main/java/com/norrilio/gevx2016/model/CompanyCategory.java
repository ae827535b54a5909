/*
 * Holds an exhibitor or sponsor category whose id is matched against Company.categories. There are
 * no setters, so the values are fixed by the constructor or by Gson.
 */
package com.norrilio.gevx2016.model;

/** A category of exhibitors or sponsors (type "exhibitors"/"sponsors"), ordered by order. */
public class CompanyCategory {

    private String id;
    private String eventId;
    private String name;
    private int order;
    private String type;

    /**
     * The id comes last in the argument list, after the type, so callers must not pass it first.
     */
    public CompanyCategory(String eventId, String name, int order, String type, String id) {
        this.eventId = eventId;
        this.name = name;
        this.order = order;
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }
}
