/*
 * Reduces lists of hellos and meetings to at most one item per other party for a given user. It
 * also builds chat messages and works out who the other party is. filterHellos and filterMeetings
 * walk their input once. They drop items whose two parties are not both known to the
 * PeopleDataSource or differ in tester flag. They find the other party with getHelloOtherParty or
 * getMeetingOtherParty, and keep only the latest-updated item per party that matches the requested
 * status. A HashMap keyed by other-party id holds the running result, so the returned list has no
 * defined order. createMessage stands apart and stamps a new Message from a hello and a Date.
 */
package com.norrilio.gevx2016.hello.utils;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.HelloStatus;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ConversationFilter {

    public static List<Hello> filterHellos(String userId,
                                           HelloStatus type,
                                           List<Hello> pubnubHellos,
                                           PeopleDataSource peopleDataSource) {

        HashMap<String, Hello> hellosMap = new HashMap<>();
        for (Hello currHello : pubnubHellos) {

            if (!isSameTesterGroup(peopleDataSource, currHello)) {
                continue;
            }

            if (currHello.isToMe(userId) || currHello.isFromMe(userId)) {
                String otherPartyId = getHelloOtherParty(currHello, userId);
                Person person = peopleDataSource.findPerson(otherPartyId);
                if (Validator.isNull(person)) {
                    continue;
                }
                // A hello that is newer than, or as recent as, the stored one for the same party
                // removes the stored one before the status switch runs. If the newer hello then
                // fails its case, that party ends up with no entry, so the result reflects only
                // each party's latest hello. Equal updatedAt values let the later list item win,
                // because before() is false for equal dates.
                if (hellosMap.containsKey(otherPartyId)) {
                    Hello mappedHello = hellosMap.get(otherPartyId);
                    if (currHello.getUpdatedAt().before(mappedHello.getUpdatedAt())) {
                        continue;
                    } else {
                        hellosMap.remove(otherPartyId);
                    }
                }
                // RECEIVED and SENT also require the user to be the addressee or sender, and they
                // exclude self-addressed hellos. CONNECTED checks status alone. Any other
                // requested type keeps the latest hello whatever its status.
                switch (type) {
                    case RECEIVED:
                        if (currHello.getTo().equals(userId)
                                && currHello.getStatus().equals(HelloStatus.RECEIVED.getStatusValue())
                                && !currHello.getFrom().equals(userId)) {
                            hellosMap.put(otherPartyId, currHello);
                        }
                        break;
                    case SENT:
                        if (currHello.getFrom().equals(userId)
                                && currHello.getStatus().equals(HelloStatus.SENT.getStatusValue())
                                && !currHello.getTo().equals(userId)) {
                            hellosMap.put(otherPartyId, currHello);
                        }
                        break;
                    case CONNECTED:
                        if (currHello.getStatus().equals(HelloStatus.CONNECTED.getStatusValue())) {
                            hellosMap.put(otherPartyId, currHello);
                        }
                        break;
                    default:
                        hellosMap.put(otherPartyId, currHello);
                        break;
                }

            }
        }
        return new ArrayList<>(hellosMap.values());
    }

    /**
     * Same per-party reduction as filterHellos, applied to meetings and their MeetingStatus
     * values.
     */
    public static List<Meeting> filterMeetings(final String userId,
                                               MeetingStatus type,
                                               List<Meeting> meetings,
                                               PeopleDataSource peopleDataSource) {
        HashMap<String, Meeting> meetingsMap = new HashMap<>();
        for (Meeting currMeeting : meetings) {
            if (!isSameMeetingTesterGroup(peopleDataSource, currMeeting)) {
                continue;
            }
            if (currMeeting.isToMe(userId) || currMeeting.isFromMe(userId)) {
                String otherPartyId = getMeetingOtherParty(currMeeting, userId);
                Person person = peopleDataSource.findPerson(otherPartyId);
                if (Validator.isNull(person)) {
                    continue;
                }
                if (meetingsMap.containsKey(otherPartyId)) {
                    Meeting mappedMeeting = meetingsMap.get(otherPartyId);
                    if (currMeeting.getUpdatedAt().before(mappedMeeting.getUpdatedAt())) {
                        continue;
                    } else {
                        meetingsMap.remove(otherPartyId);
                    }
                }

                // Cancelled meetings are skipped only after any older meeting for that party has
                // been removed. A cancelled latest meeting therefore leaves that party out of the
                // result entirely.
                if (currMeeting.getStatus() == MeetingStatus.CANCELLED) {
                    continue;
                }

                switch (type) {
                    case RECEIVED:
                        if (currMeeting.getReceiver().equals(userId)
                                && currMeeting.getStatus() == MeetingStatus.RECEIVED
                                && !currMeeting.getSender().equals(userId)) {
                            meetingsMap.put(otherPartyId, currMeeting);
                        }
                        break;
                    // SENT also keeps DECLINED meetings the user sent, so declined invitations
                    // still appear among sent ones.
                    case SENT:
                        if (currMeeting.getSender().equals(userId)
                                && (currMeeting.getStatus() == MeetingStatus.SENT
                                    || currMeeting.getStatus() == MeetingStatus.DECLINED)
                                && !currMeeting.getReceiver().equals(userId)) {
                            meetingsMap.put(otherPartyId, currMeeting);
                        }
                        break;
                    case CONNECTED:
                        if (currMeeting.getStatus() == MeetingStatus.CONNECTED) {
                            meetingsMap.put(otherPartyId, currMeeting);
                        }
                        break;
                    // The status change below is made on the caller's Meeting object itself, so it
                    // persists in the input list after this method returns.
                    default:
                        // for any other type, take every meeting
                        if (currMeeting.getSender().equals(userId) && currMeeting.getStatus() == MeetingStatus.RECEIVED) {
                            // over-write meeting status to show as 'sent'
                            currMeeting.setStatus(MeetingStatus.SENT);
                        }
                        meetingsMap.put(otherPartyId, currMeeting);
                        break;
                }
            }
        }
        return new ArrayList<>(meetingsMap.values());
    }

    /**
     * A hello counts only when both sender and recipient resolve to a Person and share the same
     * isTester value, which keeps testers and non-testers apart in this filter.
     */
    private static boolean isSameTesterGroup(PeopleDataSource datasource, Hello hello) {
        Person fromPerson = datasource.findPerson(hello.getFrom());
        Person toPerson = datasource.findPerson(hello.getTo());
        return fromPerson != null
                && toPerson != null
                && fromPerson.isTester == toPerson.isTester;
    }

    /**
     * Meeting counterpart of isSameTesterGroup, using sender and receiver.
     */
    private static boolean isSameMeetingTesterGroup(PeopleDataSource datasource, Meeting meeting) {
        Person fromPerson = datasource.findPerson(meeting.getSender());
        Person toPerson = datasource.findPerson(meeting.getReceiver());
        return fromPerson != null
                && toPerson != null
                && fromPerson.isTester == toPerson.isTester;
    }

    /**
     * Builds an outgoing Message on the hello's channel with a fresh random UUID as its id. From a
     * date.getTime() of 1,500,000,000,123 ms, unixTimestamp becomes 1,500,000,000 seconds by
     * integer division, while pubnubTimeStamp keeps the full milliseconds. The pretty date holds
     * only month name, day and year, formatted in the default locale.
     */
    public static Message createMessage(Hello hello, String msg, String senderId, Date date) {
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        Message message = new Message();
        message.setSenderId(senderId);
        message.setContent(msg);
        message.setHelloId(hello.getId());
        message.setChannel(hello.getChannel());
        message.setUnixTimestamp(date.getTime() / 1000);
        message.setPubnubTimeStamp(date.getTime());
        message.setPrettyDateAndTime(dateFormat.format(date.getTime()));
        message.setId(UUID.randomUUID().toString());
        return message;
    }

    /**
     * Ids are compared ignoring case. If the user is the recipient, this returns the sender, or an
     * empty string when the user addressed the hello to themselves; a null sender in that case
     * throws NullPointerException naming the hello id. In every other case it returns the
     * recipient as is, which may be null and is not compared with userId.
     */
    public static String getHelloOtherParty(Hello hello, String userId) {
        String otherPartyId;

        //Figure out who the other party is
        if (hello.getTo() != null && hello.getTo().equalsIgnoreCase(userId)) {
            if (hello.getFrom() == null) {
                throw new NullPointerException("invalid Hello.from, hello.getId():" + hello.getId());
            }
            if(hello.getFrom().equalsIgnoreCase(userId)) {
                otherPartyId = "";
            } else {
                otherPartyId = hello.getFrom();
            }
        } else {
            otherPartyId = hello.getTo();
        }
        return otherPartyId;
    }

    /**
     * Mirrors getHelloOtherParty for meetings, but returns an empty string for a null meeting
     * instead of throwing.
     */
    public static String getMeetingOtherParty(Meeting meeting, String userId) {
        String otherPartyId;
        if(Validator.isNull(meeting)) {
            otherPartyId = "";
        } else if (meeting.getReceiver() != null && meeting.getReceiver().equalsIgnoreCase(userId)) {
            if (meeting.getSender() == null) {
                throw new NullPointerException("invalid Meeting.sender, meeting.getId():" + meeting.getId());
            }
            if(meeting.getSender().equalsIgnoreCase(userId)) {
                otherPartyId = "";
            } else {
                otherPartyId = meeting.getSender();
            }
        } else {
            otherPartyId = meeting.getReceiver();
        }
        return otherPartyId;
    }

}
