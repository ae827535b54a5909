package com.norrilio.gevx2016.hello.ui.connections;

import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.model.Person;

import java.util.List;

public interface ConnectionsContract {

    interface ConnectionsView {
        void showHello(Hello hello);

        void showConnections(List<Hello> connections, List<Hello> sent, List<Hello> received);

        void showBadge(String id, int state);

        void showPerson(Person person);
    }
}
