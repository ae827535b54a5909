/*
 * Serves hellos by combining a REST API for loading, sending and reacting with a PubnubManager for
 * paged history and live updates. REST calls go through the injected ApiCaller, and every error
 * path turns the Retrofit error body, if one can be read, into an Exception message for the
 * callback. The instance registers itself with PubnubManager as the hello listener and relays
 * those events to whichever HelloChannelCallback was last given to setListener. Save, reset and
 * invalidate do nothing, so nothing is cached here.
 */
package com.norrilio.gevx2016.hello.repository;

import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class HelloRepository implements com.norrilio.gevx2016.hello.HelloRepository,
        com.norrilio.gevx2016.hello.HelloRepository.HelloChannelCallback<Hello> {

    /**
     * api, executors and callAdapter are package-private so that HelloRepository_MembersInjector
     * can assign them during the constructor's inject call.
     */
    ApiService api;

    AppExecutors executors;

    ApiCaller callAdapter;
    
    private final PubnubManager realtime;

    private HelloChannelCallback<Hello> listener;

    public HelloRepository(AppComponent component, PubnubManager realtime) {
        // Injection has to run first, because every REST method uses api and callAdapter, and
        // those stay null until this call fills them.
        component.inject(this);

        this.realtime = realtime;
        // Live hello events arrive through onSuccess and onError below from the moment the object
        // is built, even before any listener is set.
        this.realtime.setHelloListener(this);
    }

    @Override
    public void saveHellos(List<Hello> hellos) {
        //NO-OP
    }

    @Override
    public void saveHello(Hello hello) {
        //NO-OP
    }

    @Override
    public void reset() {
        //NO-OP
    }

    @Override
    public void loadHellos(String url, final ListCallback<List<Hello>> callback){
        callAdapter.enqueue(api.getUserHellos(url), new ResponseCallback<List<Hello>>() {

            @Override
            public void onSuccess(List<Hello> t) {
                // An empty list goes to onEmpty and never reaches onSuccess, so the UI can show an
                // empty state without checking the size itself.
                if(t.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(t);
                }
            }

            @Override
            public void onError(Response<List<Hello>> response, String message) {

                try {
                    // Missing responses and missing error bodies both become a plain Exception
                    // with no message.
                    if (response == null) {
                        callback.onError(new Exception());
                    } else if (response.errorBody() == null) {
                        callback.onError(new Exception());
                    } else {
                        // errorBody().string() reads the error body and may throw IOException, which is handled
                        // below.
                        String error = response.errorBody().string();
                        // If the error body reads as null, no callback is made at all.
                        if (error != null) {
                            Exception exception = new Exception(error);
                            callback.onError(exception);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read of the error body still reaches the caller as an Exception
                    // with no message.
                    callback.onError(new Exception());
                }
            }
        });
    }

    @Override
    public void refreshHellos(String url, final ListCallback<List<Hello>> callback) {
        // Refreshing simply repeats the REST load, since nothing is cached to clear first.
        loadHellos(url,callback);
    }

    @Override
    public void loadHelloPage(String key, int page, final ListLoadingCallback<List<Hello>> callback) {
        // Each event from PubnubManager is passed straight to the caller, including onLoading.
        realtime.fetchHellos(key, page, new ListLoadingCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onLoading() {
                callback.onLoading();
            }
        });
    }

    //Lookups are not supported here and always return null
    @Override
    public Hello getHelloByKey(String key){
        return null;
    }

    @Override
    public Hello getHelloById(String id){
        return null;
    }

    @Override
    public void sendHello(String url, String id, final SingleCallback<Hello> callback){
        callAdapter.enqueue(api.sendHello(url, id), new ResponseCallback<Hello>() {
            @Override
            public void onSuccess(Hello t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(Response<Hello> response, String message) {
                try {
                    if (response == null) {
                        callback.onError(new Exception());
                    } else if (response.errorBody() == null) {
                        callback.onError(new Exception());
                    } else {
                        String error = response.errorBody().string();
                        if (error != null) {
                            Exception exception = new Exception(error);
                            callback.onError(exception);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(new Exception());
                }
            }
        });
    }

    @Override
    public void acceptHello(String id, final SingleCallback<HelloReaction> callback){
        // The reaction is chosen by the literal action string, "accept" here and "decline" in
        // declineHello, on the same endpoint.
        callAdapter.enqueue(api.reactToHello(id, "accept"), new ResponseCallback<HelloReaction>() {
            @Override
            public void onSuccess(HelloReaction t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(Response<HelloReaction> response, String message) {
                try {
                    if (response == null) {
                        callback.onError(new Exception());
                    } else if (response.errorBody() == null) {
                        callback.onError(new Exception());
                    } else {
                        String error = response.errorBody().string();
                        if (error != null) {
                            Exception exception = new Exception(error);
                            callback.onError(exception);
                        }
                    }
                } catch (IOException e) {
                    // In both reaction methods an IOException from reading the error body is only
                    // printed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void declineHello(String id, final SingleCallback<HelloReaction> callback){
        callAdapter.enqueue(api.reactToHello(id, "decline"), new ResponseCallback<HelloReaction>() {

            @Override
            public void onSuccess(HelloReaction t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(Response<HelloReaction> response, String message) {
                try {
                    if (response == null) {
                        callback.onError(new Exception());
                    } else if (response.errorBody() == null) {
                        callback.onError(new Exception());
                    } else {
                        String error = response.errorBody().string();
                        if (error != null) {
                            Exception exception = new Exception(error);
                            callback.onError(exception);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void updateHelloChannel(String id, String key) {
        // Subscribes this hello's channel on PubnubManager; its events then come back through
        // onSuccess and onError.
        realtime.subscribeHellos(id, key);
    }

    @Override
    public void setListener(HelloChannelCallback<Hello> callback) {
        // Only one listener is kept, and each call replaces the previous one, so passing null
        // stops the relay.
        listener = callback;
    }

    @Override
    public void deleteHello(String id) {
        realtime.removeChannel(id);
    }

    @Override
    public void invalidate() {
        //NO-OP
    }

    @Override
    public void onSuccess(String key, Hello hello) {
        // Events that arrive while no listener is set are dropped, not queued.
        if(listener != null) {
            listener.onSuccess(key, hello);
        }
    }

    @Override
    public void onError(String key, Exception e) {
        if(listener != null) {
            listener.onError(key, e);
        }
    }
}
