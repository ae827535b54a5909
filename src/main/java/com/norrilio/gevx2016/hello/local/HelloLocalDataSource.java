/*
 * Hello store backed by the preferences cache. It reads, upserts and removes hellos in the list
 * CachePrefs keeps. Operations that need the server, such as paging, sending, accepting and
 * declining, throw IllegalStateException, and the channel and listener hooks do nothing. The two
 * writers are synchronized, so their read-copy-modify-write of the cached list cannot interleave
 * within one instance.
 */
package com.norrilio.gevx2016.hello.local;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hellos kept in the preferences cache; requests and live updates belong to the remote source.
 */
public class HelloLocalDataSource implements HelloRepository {

    private final CachePrefs cachePrefs;

    public HelloLocalDataSource(AppComponent component, CachePrefs cachePrefs) {
        // The component is asked to inject this object before cachePrefs is assigned. The cache
        // itself comes from the constructor argument, not from injection.
        component.inject(this);
        this.cachePrefs = cachePrefs;
    }

    @Override
    public void loadHellos(String key, ListCallback<List<Hello>> callback) {
        List<Hello> hellos = cachePrefs.getHelloList();
        if (hellos == null || hellos.isEmpty()) {
            callback.onEmpty();
        } else {
            callback.onSuccess(hellos);
        }
    }

    @Override
    public void refreshHellos(String key, ListCallback<List<Hello>> callback) {
        // There is no server here, so a refresh is just another read of the cache.
        loadHellos(key, callback);
    }

    @Override
    public synchronized void saveHellos(List<Hello> hellos) {
        List<Hello> stored = new ArrayList<>(cachePrefs.getHelloList());
        for (Hello hello : hellos) {
            remove(stored, hello.getId());
            stored.add(hello);
        }
        cachePrefs.saveHelloList(stored);
    }

    @Override
    public void saveHello(Hello hello) {
        List<Hello> hellos = new ArrayList<>();
        hellos.add(hello);
        saveHellos(hellos);
    }

    @Override
    public void reset() {
        cachePrefs.clearHelloList();
    }

    @Override
    public void loadHelloPage(String key, int page, ListLoadingCallback<List<Hello>> callback) {
        // Paging needs the server. A caller must route this request to the remote source or it
        // gets this exception.
        throw new IllegalStateException("Should use Hello Remote Datasource");
    }

    @Override
    public Hello getHelloByKey(String key) {
        for (Hello hello : cachePrefs.getHelloList()) {
            if (key != null && (key.equals(hello.getFrom()) || key.equals(hello.getTo()))) {
                return hello;
            }
        }
        return null;
    }

    @Override
    public Hello getHelloById(String id) {
        for (Hello hello : cachePrefs.getHelloList()) {
            if (hello.getId() != null && hello.getId().equals(id)) {
                return hello;
            }
        }
        return null;
    }

    @Override
    public void sendHello(String recipientId, String message, SingleCallback<Hello> callback) {
        throw new IllegalStateException("Should use Hello Remote Datasource");
    }

    @Override
    public void acceptHello(String helloId, SingleCallback<HelloReaction> callback) {
        throw new IllegalStateException("Should use Hello Remote Datasource");
    }

    @Override
    public void declineHello(String helloId, SingleCallback<HelloReaction> callback) {
        throw new IllegalStateException("Should use Hello Remote Datasource");
    }

    @Override
    public void updateHelloChannel(String helloId, String newChannelName) {
        //NO-OP
    }

    @Override
    public void setListener(HelloChannelCallback<Hello> listener) {
        //NO-OP
    }

    @Override
    public synchronized void deleteHello(String helloId) {
        List<Hello> stored = new ArrayList<>(cachePrefs.getHelloList());
        remove(stored, helloId);
        // an empty list is not written by saveHelloList, so it is cleared instead
        if (stored.isEmpty()) {
            cachePrefs.clearHelloList();
        } else {
            cachePrefs.saveHelloList(stored);
        }
    }

    @Override
    public void invalidate() {
        //NO-OP
    }

    /**
     * Removes every entry with this id, not only the first one. Entries with a null id are never
     * removed, and a null id removes nothing.
     */
    private static void remove(List<Hello> hellos, String id) {
        Iterator<Hello> iterator = hellos.iterator();
        while (iterator.hasNext()) {
            String helloId = iterator.next().getId();
            if (helloId != null && helloId.equals(id)) {
                iterator.remove();
            }
        }
    }
}
