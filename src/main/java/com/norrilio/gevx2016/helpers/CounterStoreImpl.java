/*
 * Keeps one plain count and a concurrent map of per-key counts. getTotal adds the plain count to
 * the sum of the map; a count of 3 with entries 2 and 5 gives 10.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.common.Validator;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CounterStoreImpl implements CounterStore {

    private int count;
    private Map<String, Integer> counts;

    public CounterStoreImpl() {

        // counts is always null at this point, so every instance creates its own map.
        if (counts == null) {
            counts = new ConcurrentHashMap<>();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(Integer userCount) {
        count = userCount;
    }

    @Override
    public int getTotal() {
        return getCount() + getMapTotal();
    }

    /**
     * Blank keys and keys never stored both give 0.
     */
    @Override
    public int getCountFor(String key) {
        int userCount = 0;
        if (!Validator.isBlank(key)) {
            Integer countSaved = counts.get(key);
            userCount = countSaved != null ? countSaved : 0;
        }
        return userCount;
    }

    @Override
    public int getMapTotal() {
        int sum = 0;
        Set<Map.Entry<String, Integer>> entries = counts.entrySet();
        for (Map.Entry<String, Integer> entry : entries) {
            sum += entry.getValue();
        }
        return sum;
    }

    @Override
    public void putCount(String key, int userCount) {
        // ConcurrentHashMap rejects a null key with NullPointerException. A repeated key replaces
        // its earlier count.
        counts.put(key, userCount);
    }

    @Override
    public void clear(){
        counts.clear();
    }
}
