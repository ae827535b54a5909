package com.norrilio.gevx2016.notification.model;

/**
 * Kind of a stored notification; the string is kept in NotificationItem.type.
 */
public enum NotificationType {
    /**
     * The strings are what gets stored, so renaming a constant leaves stored values intact.
     */
    HELLO("hello"),
    MESSAGE("message"),
    EVENT("event");

    private final String typeString;

    NotificationType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }
}
