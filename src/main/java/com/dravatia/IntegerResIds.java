/*
 * Holds one int constant, integerRes, which is copied into callers at compile time.
 */
package com.dravatia;

public final class IntegerResIds {
    public static final int integerRes = 2131361792;
}
