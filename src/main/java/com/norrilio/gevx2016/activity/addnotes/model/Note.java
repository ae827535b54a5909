/*
 * Holds one user note attached to another object: the object's id and type, the object's JSON, the
 * note text, and its created and updated times, which the editor presenter sets in milliseconds.
 * Only the text and the update time can change after construction; equality and hashing cover all
 * seven fields.
 */
package com.norrilio.gevx2016.activity.addnotes.model;

public class Note {
    /**
     * Used as the storage key when the editor saves the note, and as the lookup id when the list
     * opens it.
     */
    private String objectId;
    private String objectType;
    private String resourceName;
    private String notes;
    private Long createdAt;
    /**
     * Drives list order: the repository sorts notes newest updatedAt first.
     */
    private Long updatedAt;
    /**
     * JSON of the noted object, parsed by the list adapter into a Person, Session or Company
     * according to objectType.
     */
    private String objString;

    public Note(String objectId, String objectType, String resourceName, String notes, Long createdAt, Long updatedAt, String objString) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.resourceName = resourceName;
        this.notes = notes;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.objString = objString;
    }

    @Override
    public String toString() {
        return "AddNotesResponse{" +
                "objectId='" + objectId + '\'' +
                ", objectType='" + objectType + '\'' +
                ", resourceName='" + resourceName + '\'' +
                ", notes='" + notes + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", objString='" + objString + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Note that = (Note) o;

        // Each field is compared null-safely: two nulls are equal, a null and a value are not.
        if (objectId != null ? !objectId.equals(that.objectId) : that.objectId != null) return false;
        if (objectType != null ? !objectType.equals(that.objectType) : that.objectType != null) return false;
        if (resourceName != null ? !resourceName.equals(that.resourceName) : that.resourceName != null) return false;
        if (createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null) return false;
        if (updatedAt != null ? !updatedAt.equals(that.updatedAt) : that.updatedAt != null) return false;
        if (objString != null ? !objString.equals(that.objString) : that.objString != null) return false;
        return notes != null ? notes.equals(that.notes) : that.notes == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, so equal notes hash alike; with every field null
        // each step gives 31 * 0 + 0 and the result is 0.
        int result = objectId != null ? objectId.hashCode() : 0;
        result = 31 * result + (objectType != null ? objectType.hashCode() : 0);
        result = 31 * result + (resourceName != null ? resourceName.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (objString != null ? objString.hashCode() : 0);
        return result;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getObjString() {
        return objString;
    }
}
