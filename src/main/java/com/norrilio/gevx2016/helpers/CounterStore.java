/*
 * Contract for storing one plain count and per-key counts, and for reading their totals.
 */
package com.norrilio.gevx2016.helpers;

public interface CounterStore {

    int getCount();

    int getCountFor(String key);

    void setCount(Integer userCount);

    void putCount(String key, int userCount);

    int getTotal();

    int getMapTotal();

    void clear();
}
