package com.norrilio.gevx2016.fragment.callback;

/**
 * A contract for fragments able to retry an operation.
 */
public interface Retryable {
    /**
     * Redoes an operation.
     */
    public void retry();

}
