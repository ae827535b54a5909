/*
 * Names one people category by id and name, with an order used for sorting. Equality and hashing
 * use only id and name, while compareTo uses only order, so sorting ranks categories by ascending
 * order, which is 0 unless set.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.helpers.JsonHelper;

public class PeopleCategory implements Comparable<PeopleCategory> {
    public String id;
    public String name;
    public int order;

    public PeopleCategory(final String id, final String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return JsonHelper.getInstance().toJson(this, PeopleCategory.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        // instanceof rather than a class check lets a subclass instance equal a PeopleCategory.
        if (!(obj instanceof PeopleCategory)) return false;
        final PeopleCategory peopleCategory = (PeopleCategory) obj;
        return (this.id == null ? peopleCategory.id == null : this.id.equals(peopleCategory.id))
                && (this.name == null ? peopleCategory.name == null : this.name.equals(peopleCategory.name));
    }

    @Override
    public int hashCode() {
        return (this.id == null ? 0 : this.id.hashCode()) * 31 + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public int compareTo(final PeopleCategory tag) {
        final int result = this.order - tag.order;
        return result;
    }
}
