/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.dravatia;

public final class AppConstantsB {

}
