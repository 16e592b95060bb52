/*
 * Holds nine int compile-time constants whose values rise by one in declaration order, from
 * LAYOUT_A at 2130968576 to LAYOUT_I at 2130968584; readers get each value inlined at compile
 * time.
 */
package com.dravatia;

/**
 * Resource identifier constants.
 */
public final class LayoutRes {

    public static final int LAYOUT_A = 2130968576;
    public static final int LAYOUT_B = 2130968577;
    public static final int LAYOUT_C = 2130968578;
    public static final int LAYOUT_D = 2130968579;
    public static final int LAYOUT_E = 2130968580;
    public static final int LAYOUT_F = 2130968581;
    public static final int LAYOUT_G = 2130968582;
    public static final int LAYOUT_H = 2130968583;
    public static final int LAYOUT_I = 2130968584;

}
