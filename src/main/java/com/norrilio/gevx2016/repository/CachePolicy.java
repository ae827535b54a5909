package com.norrilio.gevx2016.repository;

/**
 * A top-level copy of Repository.CachePolicy; the two enums are separate types and their values do
 * not convert.
 */
public enum CachePolicy {
    DIRTY,
    CLEAN,
    DIRTY_CLEAN // fetch from the dirty source, then from the clean one
}
