package com.android.internal.util;

/**
 * Stand-in for the hidden platform interface that Fresco 0.9.0 links against and that
 * android-all 15 (the Robolectric host) no longer has.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
