/*
 * Declares an empty final class that holds no members at all.
 */
package com.dravatia;

public final class ReservedConstants {

}
