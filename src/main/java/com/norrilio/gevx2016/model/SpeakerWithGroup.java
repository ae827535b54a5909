/*
 * Pairs a speaker (Person) with a Group so that the two can be compared and hashed as one value.
 * It also offers a static comparator for strings that may be null.
 */
package com.norrilio.gevx2016.model;

public class SpeakerWithGroup {

    private Person person;
    private Group group;

    public SpeakerWithGroup(Person person, Group group) {
        this.person = person;
        this.group = group;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching requires the exact same class, and person and group must both be non-null, or
        // the calls below throw.
        if (o == null || getClass() != o.getClass()) return false;

        SpeakerWithGroup that = (SpeakerWithGroup) o;

        return person.equals(that.person) && group.equals(that.group);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual 31 multiplier, consistent with equals.
        int result = person.hashCode();
        result = 31 * result + group.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the person's first name and the group's people list.
        return "SpeakerWithGroup{" +
                "person=" + person.firstName +
                ", group=" + group.getPeople() +
                '}';
    }

    /**
     * A null string sorts before any non-null one, and two nulls are equal; otherwise the strings
     * are compared ignoring case. Examples: (null, "a") gives -1 and ("B", "b") gives 0.
     */
    public static int nullSafeStringComparator(final String one, final String two) {
        if (one == null ^ two == null) {
            return (one == null) ? -1 : 1;
        }

        if (one == null && two == null) {
            return 0;
        }
        return one.toLowerCase().compareToIgnoreCase(two.toLowerCase());
    }
}
