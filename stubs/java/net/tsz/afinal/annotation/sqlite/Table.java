/*
 * Working replacement for afinal's @Table (net.tsz.afinal.annotation.sqlite.Table):
 * names the SQLite table that net.tsz.afinal.h stores an entity class in.
 */
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
