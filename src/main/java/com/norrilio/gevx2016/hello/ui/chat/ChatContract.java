/*
 * Declares the two sides of the chat screen: View methods a presenter calls to show a person, a
 * hello, message lists, send status, errors, the initial state and loading, and Presenter methods
 * the screen calls to start, stop, open a hello by id, page and send.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import com.norrilio.gevx2016.aws.model.LogStatus;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.Person;

import java.util.List;

/**
 * Contract between the chat screen and its presenter; the presenter only talks to the screen
 * through View.
 */
public interface ChatContract {
    interface View {

        void addMeetingListener(Meeting meeting);

        void removeMeetingListener(Meeting meeting);


        void showPerson(Person person);

        void showHello(Hello hello);

        void showMessages(List<Message> messages, boolean append);

        void logMessageStatus(Hello hello, LogStatus status, String message);

        void appendMessage(Message message, boolean scrollEnd);

        void showError(String message);

        void showInitialState();

        void setLoading(boolean loading);

    }

    /**
     * ChatPresenter implements this side; its stop removes the message listeners that opening a
     * hello registers.
     */
    interface Presenter {
        void start();

        void stop();

        void openHello(String id);

        Person getPerson();

        void loadMoreMessages(int pageIndex);

        void sendMessage(String message);

        void onMessageReceived(Message message);

    }

}
