/*
 * Small working replacement for AndroidSwipeLayout (not served by any registry): how many rows of a
 * BaseSwipeAdapter may be open at once.
 */
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        Single, Multiple
    }
}
