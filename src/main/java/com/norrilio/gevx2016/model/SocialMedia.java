/*
 * ORMLite table row for a person's social link. Each row has a generated dbId and an optional
 * Person foreign key. clone is Object.clone, so the copy shares the same Person reference.
 */
package com.norrilio.gevx2016.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A social media link of a person. */
@DatabaseTable
public class SocialMedia implements Cloneable {

    @DatabaseField(generatedId = true)
    private int dbId;
    @DatabaseField
    public String name;
    @DatabaseField
    public String url;
    @DatabaseField(foreign = true, canBeNull = true)
    private Person person;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
