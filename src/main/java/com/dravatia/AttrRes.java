/*
 * Holds 35 public int compile-time constants, so javac copies each value into any class that reads
 * it, and a changed value only reaches those classes after they are recompiled. The 35 values are
 * all distinct and fill an unbroken run from 2130771968 to 2130772002, so they can all serve as
 * case labels in one switch. Declaration order does not follow value order.
 */
package com.dravatia;

/**
 * Resource identifier constants.
 */
public final class AttrRes {

    /**
     * The _UPPER fields share one run with the plain fields; for example ATTR_B_UPPER (2130771971)
     * sits between ATTR_F (2130771970) and ATTR_U (2130771972).
     */
    public static final int ATTR_A_UPPER         = 2130771980;
    public static final int ATTR_B_UPPER         = 2130771971;
    public static final int ATTR_C_UPPER         = 2130771986;
    public static final int ATTR_D_UPPER         = 2130771984;
    public static final int ATTR_E_UPPER         = 2130771976;
    public static final int ATTR_F_UPPER         = 2130771982;
    public static final int ATTR_G_UPPER         = 2130771993;
    public static final int ATTR_H_UPPER         = 2130771990;
    public static final int ATTR_I_UPPER         = 2130772001;

    /**
     * ATTR_G holds the lowest value of the class (2130771968) and ATTR_M the highest (2130772002),
     * a span of 34 that matches 35 fields with no repeats.
     */
    public static final int ATTR_A               = 2130771991;
    public static final int ATTR_B               = 2130771999;
    public static final int ATTR_C               = 2130771997;
    public static final int ATTR_D               = 2130772000;
    public static final int ATTR_E               = 2130771969;
    public static final int ATTR_F               = 2130771970;
    public static final int ATTR_G               = 2130771968;
    public static final int ATTR_H               = 2130771994;
    public static final int ATTR_I               = 2130771998;
    public static final int ATTR_J               = 2130771995;
    public static final int ATTR_K               = 2130771992;
    public static final int ATTR_L               = 2130771996;
    public static final int ATTR_M               = 2130772002;
    public static final int ATTR_N               = 2130771987;
    public static final int ATTR_O               = 2130771983;
    public static final int ATTR_P               = 2130771977;
    public static final int ATTR_Q               = 2130771989;
    public static final int ATTR_R               = 2130771979;
    public static final int ATTR_S               = 2130771978;
    public static final int ATTR_T               = 2130771988;
    public static final int ATTR_U               = 2130771972;
    public static final int ATTR_V               = 2130771974;
    public static final int ATTR_W               = 2130771981;
    public static final int ATTR_X               = 2130771973;
    public static final int ATTR_Y               = 2130771985;
    public static final int ATTR_Z               = 2130771975;

}
