/*
 * Holds 38 int compile-time constants, 12 with an _UPPER suffix and 26 without. All are distinct
 * and together fill every value from 2131296256 to 2131296293, so the two groups interleave rather
 * than splitting the range. Readers receive the values inlined, so edits here need those readers
 * rebuilt.
 */
package com.dravatia;

/**
 * Resource identifier constants.
 */
public final class StringRes {

    /**
     * STRING_A_UPPER holds the lowest value of the class, while STRING_C_UPPER and STRING_D_UPPER
     * (2131296291, 2131296292) sit near the top.
     */
    public static final int STRING_A_UPPER = 2131296256;
    public static final int STRING_B_UPPER = 2131296267;
    public static final int STRING_C_UPPER = 2131296291;
    public static final int STRING_D_UPPER = 2131296292;
    public static final int STRING_E_UPPER = 2131296268;
    public static final int STRING_F_UPPER = 2131296269;
    public static final int STRING_G_UPPER = 2131296270;
    public static final int STRING_H_UPPER = 2131296271;
    public static final int STRING_I_UPPER = 2131296272;
    public static final int STRING_J_UPPER = 2131296273;
    public static final int STRING_K_UPPER = 2131296274;
    public static final int STRING_L_UPPER = 2131296290;

    /**
     * STRING_Y and STRING_Z (2131296257, 2131296258) directly follow STRING_A_UPPER, and STRING_K
     * (2131296293) is the largest value in the class.
     */
    public static final int STRING_A = 2131296288;
    public static final int STRING_B = 2131296286;
    public static final int STRING_C = 2131296287;
    public static final int STRING_D = 2131296289;
    public static final int STRING_E = 2131296261;
    public static final int STRING_F = 2131296262;
    public static final int STRING_G = 2131296263;
    public static final int STRING_H = 2131296265;
    public static final int STRING_I = 2131296264;
    public static final int STRING_J = 2131296266;
    public static final int STRING_K = 2131296293;
    public static final int STRING_L = 2131296259;
    public static final int STRING_M = 2131296260;
    public static final int STRING_N = 2131296282;
    public static final int STRING_O = 2131296283;
    public static final int STRING_P = 2131296284;
    public static final int STRING_Q = 2131296285;
    public static final int STRING_R = 2131296275;
    public static final int STRING_S = 2131296276;
    public static final int STRING_T = 2131296277;
    public static final int STRING_U = 2131296278;
    public static final int STRING_V = 2131296279;
    public static final int STRING_W = 2131296280;
    public static final int STRING_X = 2131296281;
    public static final int STRING_Y = 2131296257;
    public static final int STRING_Z = 2131296258;

}
