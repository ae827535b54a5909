package com.norrilio.gevx2016.hello.ui.connections;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.HelloStatus;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the hello list: loads the user's hellos split into connections, sent and received, and
 * reloads when a hello changes.
 */
public class ConnectionsPresenter {

    private PeopleDataSource peopleManager;
    private SessionState session;
    private HelloRepository helloService;
    private EventManager connectionSource;
    private HelloPresenter helloEventSource;
    private ConnectionsContract.ConnectionsView view;

    private final HelloPresenter.HelloStatusListener helloListener = new HelloPresenter.HelloStatusListener() {
        @Override
        public void onHelloAdded(Hello hello) {
            loadHellos();
        }

        @Override
        public void onHelloRemoved(Hello hello) {
            loadHellos();
        }
    };

    private final HelloPresenter.UnreadListener unreadListener = new HelloPresenter.UnreadListener() {
        @Override
        public void onUnreadCount(String key, int count) {
            if (view != null) {
                view.showBadge(key, count);
            }
        }
    };

    private final HelloRepository.SingleCallback<HelloReaction> reload = new HelloRepository.SingleCallback<HelloReaction>() {
        @Override
        public void onSuccess(HelloReaction data) {
            loadHellos();
        }

        @Override
        public void onError(Exception e) {
            loadHellos();
        }
    };

    public void start() {
        helloEventSource.addHelloStatusListener(helloListener);
        helloEventSource.addUnreadListener(unreadListener);
        loadHellos();
    }

    public void stop() {
        helloEventSource.removeHelloStatusListener(helloListener);
        helloEventSource.removeUnreadListener(unreadListener);
    }

    private void loadHellos() {
        helloService.loadHellos(connectionSource.getEventId(), new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> hellos) {
                if (view == null || !session.isAuthorized()) return;
                String userId = session.getUser().getId();
                view.showConnections(
                        ConversationFilter.filterHellos(userId, HelloStatus.CONNECTED, hellos, peopleManager),
                        ConversationFilter.filterHellos(userId, HelloStatus.SENT, hellos, peopleManager),
                        ConversationFilter.filterHellos(userId, HelloStatus.RECEIVED, hellos, peopleManager));
            }

            @Override
            public void onEmpty() {
                showNone();
            }

            @Override
            public void onError(Exception e) {
                showNone();
            }
        });
    }

    private void showNone() {
        if (view != null) {
            view.showConnections(new ArrayList<Hello>(), new ArrayList<Hello>(), new ArrayList<Hello>());
        }
    }

    public void acceptHello(Hello hello) {
        helloService.acceptHello(hello.getId(), reload);
    }

    public void declineHello(Hello hello) {
        helloService.declineHello(hello.getId(), reload);
    }

    public void showPerson(Person person) {
        if (view != null && person != null) {
            view.showPerson(person);
        }
    }

    public void showHello(Hello hello) {
        if (view != null && hello != null) {
            view.showHello(hello);
        }
    }

    public void setPeopleManager(PeopleDataSource peopleManager) {
        this.peopleManager = peopleManager;
    }

    public void setSession(SessionState session) {
        this.session = session;
    }

    public void setHelloService(HelloRepository helloService) {
        this.helloService = helloService;
    }

    public void setConnectionSource(EventManager connectionSource) {
        this.connectionSource = connectionSource;
    }

    public void setHelloEventSource(HelloPresenter helloEventSource) {
        this.helloEventSource = helloEventSource;
    }

    public void setView(ConnectionsContract.ConnectionsView view) {
        this.view = view;
    }
}
