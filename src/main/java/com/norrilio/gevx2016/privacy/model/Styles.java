/*
 * Carries the nine color settings for the private-app screen as plain strings, with no checks on
 * their format. A null field means the value was not supplied. PrivateAppResponse.getStyles fills
 * such fields from a defaults object before handing the styles out, so code reading the returned
 * object can expect a value wherever the defaults had one.
 */
package com.norrilio.gevx2016.privacy.model;

public class Styles {
    /**
     * All fields start null and change only through the setters, which accept null and overwrite
     * without merging. A field left null after a merge with defaults that also lacked it stays
     * null.
     */
    private String boxBackgroundColor;
    private String textColor;
    private String fieldBorderColor;
    private String buttonBackgroundColor;
    private String buttonTextBackgroundColor;
    private String buttonTextColor;
    private String fieldTextColor;
    private String fieldBackgroundColor;
    private String buttonBorderColor;

    public String getBoxBackgroundColor() {
        return boxBackgroundColor;
    }

    public void setBoxBackgroundColor(String boxBackgroundColor) {
        this.boxBackgroundColor = boxBackgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getFieldBorderColor() {
        return fieldBorderColor;
    }

    public void setFieldBorderColor(String fieldBorderColor) {
        this.fieldBorderColor = fieldBorderColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public String getButtonTextBackgroundColor() {
        return buttonTextBackgroundColor;
    }

    public void setButtonTextBackgroundColor(String buttonTextBackgroundColor) {
        this.buttonTextBackgroundColor = buttonTextBackgroundColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getFieldTextColor() {
        return fieldTextColor;
    }

    public void setFieldTextColor(String fieldTextColor) {
        this.fieldTextColor = fieldTextColor;
    }

    public String getFieldBackgroundColor() {
        return fieldBackgroundColor;
    }

    public void setFieldBackgroundColor(String fieldBackgroundColor) {
        this.fieldBackgroundColor = fieldBackgroundColor;
    }

    public String getButtonBorderColor() {
        return buttonBorderColor;
    }

    public void setButtonBorderColor(String buttonBorderColor) {
        this.buttonBorderColor = buttonBorderColor;
    }
}
