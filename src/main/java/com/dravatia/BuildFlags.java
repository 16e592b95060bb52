package com.dravatia;

/**
 * Contains build flags.
 */
public final class BuildFlags {

    /** Whether the application is in debugging mode. */
    public static final boolean DEBUG_MODE = false;

}
