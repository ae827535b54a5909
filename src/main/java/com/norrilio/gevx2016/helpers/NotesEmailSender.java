/*
 * Exports the user's notes as an email. buildNotesHtml renders each note as HTML under a heading
 * for the speaker, attendee, session, sponsor or exhibitor it belongs to. sendNotesByEmail then
 * wraps that text in a mailto intent, with a subject and footer that use the app name from
 * resources.
 */
package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class NotesEmailSender {

    /**
     * ACTION_SENDTO with a mailto: Uri limits the choice to email apps. The activity starts only
     * if one resolves, so with none installed nothing happens and no error is shown.
     */
    public static void sendNotesByEmail(Context context, List<Note> notes) {

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/html");
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Notes for " + context.getResources().getString(R.string.app_name));
        // Html.fromHtml turns the markup into styled text, so apps that accept rich text keep the
        // bold headings and line breaks.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(buildNotesHtml(context,notes)));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    private static String buildNotesHtml(Context context,List<Note> notes){
        String notesHtml = "<html><body>";
        for(Note note : notes){
            // Newlines become <br> so paragraph breaks survive the HTML conversion.
            String message = note.getNotes().replace("\n","<br>");
            // Each note's object type is compared case-insensitively with string resources. Its
            // objString is then parsed as JSON into the matching model to get a display name.
            // Notes of any other type are left out of the email.
            if(note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_speaker))){
                Person person=JsonHelper.getInstance().fromJson(note.getObjString(),Person.class);
                // A person flagged as a speaker gets the SPEAKER heading; any other person gets
                // ATTENDEE.
                String type = person.isSpeaker ? "SPEAKER": "ATTENDEE";
                notesHtml += "<b>"+ type +": </b>" +  person.firstName + " " + person.lastName + "<br>";
                notesHtml += "<b>"+ message + "</b><br><br>";
            } else if(note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_session))){
                Session session=JsonHelper.getInstance().fromJson(note.getObjString(),Session.class);
                notesHtml += "<b>SESSION: </b>" +  session.title + "<br>";
                notesHtml += "<b>"+ message + "</b><br><br>";
            } else if(note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_sponsor))){
                Company sponsor=JsonHelper.getInstance().fromJson(note.getObjString(),Company.class);
                notesHtml += "<b>SPONSOR: </b>" +  sponsor.getCompanyName() + "<br>";
                notesHtml += "<b>"+ message + "</b><br><br>";
            } else if(note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_exhibitor))){
                Company exhibitor=JsonHelper.getInstance().fromJson(note.getObjString(),Company.class);
                notesHtml += "<b>EXHIBITOR: </b>" +  exhibitor.getCompanyName() + "<br>";
                notesHtml += "<b>"+ message + "</b><br><br>";
            }
        }

        String app = context.getResources().getString(R.string.app_name);

        // The footer is appended once, after all notes, even when the list is empty.
        notesHtml += "Sent from " + app + " app<br>";
        notesHtml += "Powered by Eventsoft<br>";
        notesHtml += "<a href=\"http://www.eventsoft.example\">www.eventsoft.example</a><br></body></html>";

        return notesHtml;

    }

}
