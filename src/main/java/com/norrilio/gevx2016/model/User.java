/*
 * Holds the signed-in user's profile. Its id and email are read-only, while the other text fields
 * have setters for profile edits. getFullName builds a display name from whichever name parts are
 * present.
 */
package com.norrilio.gevx2016.model;

/** The signed-in user's profile (Serializable: it travels in persisted jobs such as ProfilePostJob). */
public class User implements java.io.Serializable {

    private String id;
    private String email;
    private String firstName;
    private String lastName;
    private String jobTitle;
    private String company;
    private String avatar;
    private String contactNumber;
    private String profile;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** First and last name joined by a space, leaving out a missing part. */
    public String getFullName() {
        // Examples: first "Jo" and last "Ray" give "Jo Ray"; first "Jo" and last null give "Jo";
        // first null and last "Ray" give "Ray"; both null give null. An empty string counts as
        // present, so first "" and last "Ray" give " Ray".
        if (firstName == null) return lastName;
        return lastName == null ? firstName : firstName + " " + lastName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
