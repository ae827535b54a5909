// Stand-in for AndroidSwipeLayout's (com.daimajia.swipe:library) Attributes.Mode: one or many rows open at a time.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
