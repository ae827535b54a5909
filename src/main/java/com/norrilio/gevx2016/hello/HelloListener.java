package com.norrilio.gevx2016.hello;

import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.model.Person;

/**
 * The interface Hello list controller.
 */
public interface HelloListener
{

    /**
     * On hello received.
     *
     * @param data the data
     * @param position the position
     */
    void onHelloReceived( Hello data, int position);

    /**
     * On person selected.
     *
     * @param person the person
     */
    void onPersonSelected( Person person );

    /**
     * On hello status changed.
     *
     * @param hello the hello
     * @param position the position
     */
    void onHelloStatusChanged( Hello hello , int position);

    /**
     * On hello removed.
     *
     * @param hello the hello
     * @param position the position
     */
    void onHelloRemoved( Hello hello, int position );

}
