/*
 * Builds display text for a Person. The name prefers a non-blank displayName, else joins the
 * trimmed first and last names. The job line joins a trimmed title and company with ", ".
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.model.Person;

public class PersonFormatter {

    public static String getDisplayName(final Person person) {
        // A person that Validator.isNull accepts yields an empty string rather than an exception.
        if (Validator.isNull(person)) return "";

        if(person.displayName!=null&&!person.displayName.trim().isEmpty()){

            // Returned as stored, untrimmed, whenever it has any non-space character.
            return person.displayName;
        }
        String fullName = null;

        boolean addFirstname = true;
        if (person.firstName == null || person.firstName.trim().isEmpty()) {
            addFirstname = false;
        }


        StringBuilder builder = new StringBuilder();
        // First name " Ann " with last "Lee" gives "Ann Lee". A blank first name gives only the
        // trimmed last name, and both missing give "".
        builder.append(addFirstname ? person.firstName.trim() : "").append(addFirstname ? " " : "").append(person.lastName != null ? person.lastName.trim() : "");

        fullName = builder.toString();
        return fullName;
    }

    public static String getJobAndCompany(final Person person) {

        StringBuilder builder = new StringBuilder();

        // The ", " separator is added only after a non-blank title. A title with a company gives
        // "title, company", and a blank title gives only the company.
        boolean jobTitle = !Validator.isBlank(person.jobTitle);


        builder.append(jobTitle ? person.jobTitle.trim() : "").append(jobTitle ? ", " : "").append(Validator.isBlank(person.company) ? "" : person.company.trim());

        return builder.toString();
    }
}
