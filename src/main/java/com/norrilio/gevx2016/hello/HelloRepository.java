/*
 * A contract for loading, storing and changing hellos. Results come back through callbacks, except
 * for the two lookups, which return directly. HelloRepositoryImpl implements it and also uses two
 * other instances of it as its local and remote layers.
 */
package com.norrilio.gevx2016.hello;

import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;

import java.util.List;

public interface HelloRepository {
	void loadHellos(String errorKey, ListCallback<List<Hello>> callback);

	void refreshHellos(String errorKey, ListCallback<List<Hello>> callback);

	void saveHellos(List<Hello> response);

	void saveHello(Hello hello);

	void reset();

	void loadHelloPage(String page, int pageSize, ListLoadingCallback<List<Hello>> callback);

	Hello getHelloByKey(String helloKey);

	Hello getHelloById(String helloId);

	void sendHello(String recipientId, String message,
			SingleCallback<Hello> callback);

	void acceptHello(String helloId,
			SingleCallback<HelloReaction> callback);

	void declineHello(String helloId,
			SingleCallback<HelloReaction> callback);

	void updateHelloChannel(String helloId, String newChannelName);

	void setListener(HelloChannelCallback<Hello> listener);

	void deleteHello(String helloId);

	void invalidate();

	/**
	 * Keeps an empty result (onEmpty) apart from a result that has data (onSuccess), so callers
	 * need not test the list's size themselves.
	 */
	public interface ListCallback<T> {
		void onSuccess(T data);

		void onEmpty();

		void onError(Exception e);
	}

	/**
	 * This has the same shape as ListCallback, plus onLoading, which lets a paged remote load
	 * report progress.
	 */
	interface ListLoadingCallback<T> {
		void onSuccess(T data);

		void onEmpty();

		void onLoading();

		void onError(Exception e);
	}

	public interface SingleCallback<T> {
		void onSuccess(T data);

		void onError(Exception e);
	}

	/**
	 * Both methods carry the channel the event belongs to, along with the hello or the error.
	 */
	interface HelloChannelCallback<T> {
		void onSuccess(String channel, T data);

		void onError(String channel, Exception error);
	}
}
