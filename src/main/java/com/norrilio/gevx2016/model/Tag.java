package com.norrilio.gevx2016.model;

/** A tag (interest, topic) attached to people, sessions and companies. */
public class Tag implements Cloneable {

    public String id;
    public String name;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
