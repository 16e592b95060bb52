/*
 * Holds 178 public int compile-time constants, 78 with an _UPPER suffix and 100 without, and javac
 * inlines each value into the classes that read it, so changing one means recompiling those
 * classes. All 178 values are distinct and cover every integer from 2131034112 to 2131034289. The
 * two naming groups therefore interleave in one shared run rather than taking separate ranges.
 * Neither the letter order of the names nor the blank-line grouping follows the values.
 */
package com.dravatia;

/**
 * Resource identifier constants.
 */
public final class IdRes {

    /**
     * Values in this block jump widely: ID_Z_UPPER (2131034126) is fourteen above the class
     * minimum, while ID_B_UPPER (2131034281) is near the top.
     */
    public static final int ID_A_UPPER = 2131034137;
    public static final int ID_B_UPPER = 2131034281;
    public static final int ID_C_UPPER = 2131034185;
    public static final int ID_D_UPPER = 2131034261;
    public static final int ID_E_UPPER = 2131034273;
    public static final int ID_F_UPPER = 2131034267;
    public static final int ID_G_UPPER = 2131034201;
    public static final int ID_H_UPPER = 2131034208;
    public static final int ID_I_UPPER = 2131034270;
    public static final int ID_J_UPPER = 2131034209;
    public static final int ID_K_UPPER = 2131034198;
    public static final int ID_L_UPPER = 2131034219;
    public static final int ID_M_UPPER = 2131034244;
    /**
     * ID_N_UPPER (2131034152) sits one below the plain ID_Y (2131034153), showing how closely the
     * two groups interleave.
     */
    public static final int ID_N_UPPER = 2131034152;
    public static final int ID_O_UPPER = 2131034212;
    public static final int ID_P_UPPER = 2131034220;
    public static final int ID_Q_UPPER = 2131034179;
    public static final int ID_R_UPPER = 2131034217;
    public static final int ID_S_UPPER = 2131034247;
    /**
     * ID_T_UPPER and ID_U_UPPER (2131034253, 2131034254) are one of the few pairs whose adjacent
     * values follow name order.
     */
    public static final int ID_T_UPPER = 2131034253;
    public static final int ID_U_UPPER = 2131034254;
    public static final int ID_V_UPPER = 2131034265;
    public static final int ID_W_UPPER = 2131034214;
    public static final int ID_X_UPPER = 2131034157;
    public static final int ID_Y_UPPER = 2131034266;
    public static final int ID_Z_UPPER = 2131034126;

    /**
     * ID_AY_UPPER holds 2131034288, one below the largest value in the class, which belongs to the
     * plain ID_AX.
     */
    public static final int ID_AA_UPPER = 2131034131;
    public static final int ID_AB_UPPER = 2131034175;
    public static final int ID_AC_UPPER = 2131034180;
    public static final int ID_AD_UPPER = 2131034139;
    public static final int ID_AE_UPPER = 2131034231;
    public static final int ID_AF_UPPER = 2131034128;
    public static final int ID_AG_UPPER = 2131034136;
    public static final int ID_AH_UPPER = 2131034207;
    public static final int ID_AI_UPPER = 2131034176;
    public static final int ID_AJ_UPPER = 2131034181;
    public static final int ID_AK_UPPER = 2131034162;
    public static final int ID_AL_UPPER = 2131034190;
    public static final int ID_AM_UPPER = 2131034216;
    public static final int ID_AN_UPPER = 2131034191;
    public static final int ID_AO_UPPER = 2131034149;
    public static final int ID_AP_UPPER = 2131034151;
    public static final int ID_AQ_UPPER = 2131034257;
    public static final int ID_AR_UPPER = 2131034222;
    public static final int ID_AS_UPPER = 2131034233;
    public static final int ID_AT_UPPER = 2131034234;
    public static final int ID_AU_UPPER = 2131034204;
    public static final int ID_AV_UPPER = 2131034132;
    public static final int ID_AW_UPPER = 2131034263;
    public static final int ID_AX_UPPER = 2131034252;
    public static final int ID_AY_UPPER = 2131034288;
    public static final int ID_AZ_UPPER = 2131034163;

    /**
     * ID_BS_UPPER (2131034118) is the lowest _UPPER value, six above ID_A, while ID_BX_UPPER and
     * ID_BY_UPPER take the adjacent values 2131034235 and 2131034236.
     */
    public static final int ID_BA_UPPER = 2131034205;
    public static final int ID_BB_UPPER = 2131034186;
    public static final int ID_BC_UPPER = 2131034140;
    public static final int ID_BD_UPPER = 2131034146;
    public static final int ID_BE_UPPER = 2131034194;
    public static final int ID_BF_UPPER = 2131034148;
    public static final int ID_BG_UPPER = 2131034183;
    public static final int ID_BH_UPPER = 2131034203;
    public static final int ID_BI_UPPER = 2131034227;
    public static final int ID_BJ_UPPER = 2131034160;
    public static final int ID_BK_UPPER = 2131034287;
    public static final int ID_BL_UPPER = 2131034199;
    public static final int ID_BM_UPPER = 2131034249;
    public static final int ID_BN_UPPER = 2131034218;
    public static final int ID_BO_UPPER = 2131034165;
    public static final int ID_BP_UPPER = 2131034171;
    public static final int ID_BQ_UPPER = 2131034255;
    public static final int ID_BR_UPPER = 2131034138;
    public static final int ID_BS_UPPER = 2131034118;
    public static final int ID_BT_UPPER = 2131034211;
    public static final int ID_BU_UPPER = 2131034197;
    public static final int ID_BV_UPPER = 2131034223;
    public static final int ID_BW_UPPER = 2131034238;
    public static final int ID_BX_UPPER = 2131034235;
    public static final int ID_BY_UPPER = 2131034236;
    public static final int ID_BZ_UPPER = 2131034134;

    /**
     * ID_A, ID_C, ID_B and ID_D take the four lowest values in that order (2131034112 to
     * 2131034115), so even neighbouring names are not numbered alphabetically.
     */
    public static final int ID_A                 = 2131034112;
    public static final int ID_B                 = 2131034114;
    public static final int ID_C                 = 2131034113;
    public static final int ID_D                 = 2131034115;
    /**
     * ID_E (2131034174) is one above ID_AV and two above ID_I, three names far apart in the
     * listing.
     */
    public static final int ID_E                 = 2131034174;
    public static final int ID_F                 = 2131034164;
    public static final int ID_G                 = 2131034260;
    public static final int ID_H                 = 2131034229;
    public static final int ID_I                 = 2131034172;
    public static final int ID_J                 = 2131034169;
    public static final int ID_K                 = 2131034120;
    public static final int ID_L                 = 2131034143;
    /**
     * ID_M (2131034275) is directly followed in value by ID_X (2131034276), though the names are
     * eleven letters apart.
     */
    public static final int ID_M                 = 2131034275;
    public static final int ID_N                 = 2131034141;
    public static final int ID_O                 = 2131034271;
    public static final int ID_P                 = 2131034221;
    public static final int ID_Q                 = 2131034210;
    public static final int ID_R                 = 2131034116;
    public static final int ID_S                 = 2131034182;
    public static final int ID_T                 = 2131034243;
    public static final int ID_U                 = 2131034230;
    public static final int ID_V                 = 2131034193;
    public static final int ID_W                 = 2131034127;
    public static final int ID_X                 = 2131034276;
    public static final int ID_Y                 = 2131034153;
    public static final int ID_Z                 = 2131034242;

    /**
     * ID_AD through ID_AH hold the five values 2131034121 to 2131034125, but ID_AG is the lowest
     * of the five and ID_AF the highest.
     */
    public static final int ID_AA                = 2131034239;
    public static final int ID_AB                = 2131034240;
    public static final int ID_AC                = 2131034258;
    public static final int ID_AD                = 2131034124;
    public static final int ID_AE                = 2131034123;
    public static final int ID_AF                = 2131034125;
    public static final int ID_AG                = 2131034121;
    public static final int ID_AH                = 2131034122;
    public static final int ID_AI                = 2131034202;
    public static final int ID_AJ                = 2131034135;
    public static final int ID_AK                = 2131034256;
    public static final int ID_AL                = 2131034158;
    public static final int ID_AM                = 2131034184;
    public static final int ID_AN                = 2131034166;
    public static final int ID_AO                = 2131034147;
    public static final int ID_AP                = 2131034187;
    public static final int ID_AQ                = 2131034224;
    public static final int ID_AR                = 2131034269;
    public static final int ID_AS                = 2131034206;
    public static final int ID_AT                = 2131034225;
    public static final int ID_AU                = 2131034277;
    public static final int ID_AV                = 2131034173;
    public static final int ID_AW                = 2131034154;
    /**
     * ID_AX holds 2131034289, the largest value in the class; reusing a value already held by
     * another field would break the distinctness that lets all 178 share one switch.
     */
    public static final int ID_AX                = 2131034289;
    public static final int ID_AY                = 2131034195;
    public static final int ID_AZ                = 2131034245;

    /**
     * ID_BP and ID_BQ are adjacent (2131034144, 2131034145), while ID_BO sits at 2131034142 with
     * ID_L (2131034143) between them.
     */
    public static final int ID_BA                = 2131034280;
    public static final int ID_BB                = 2131034159;
    public static final int ID_BC                = 2131034228;
    public static final int ID_BD                = 2131034241;
    public static final int ID_BE                = 2131034272;
    public static final int ID_BF                = 2131034200;
    public static final int ID_BG                = 2131034215;
    public static final int ID_BH                = 2131034251;
    public static final int ID_BI                = 2131034232;
    public static final int ID_BJ                = 2131034264;
    public static final int ID_BK                = 2131034246;
    public static final int ID_BL                = 2131034196;
    public static final int ID_BM                = 2131034259;
    public static final int ID_BN                = 2131034167;
    public static final int ID_BO                = 2131034142;
    public static final int ID_BP                = 2131034144;
    public static final int ID_BQ                = 2131034145;
    public static final int ID_BR                = 2131034274;
    public static final int ID_BS                = 2131034161;
    public static final int ID_BT                = 2131034226;
    public static final int ID_BU                = 2131034237;
    public static final int ID_BV                = 2131034150;
    public static final int ID_BW                = 2131034156;
    public static final int ID_BX                = 2131034188;
    public static final int ID_BY                = 2131034177;
    public static final int ID_BZ                = 2131034213;

    /**
     * ID_CC, ID_CD and ID_CE count down from 2131034286 to 2131034284, then ID_CG is 2131034283
     * and ID_CF 2131034282, so this block runs downward with its last two swapped.
     */
    public static final int ID_CA                = 2131034262;
    public static final int ID_CB                = 2131034248;
    public static final int ID_CC                = 2131034286;
    public static final int ID_CD                = 2131034285;
    public static final int ID_CE                = 2131034284;
    public static final int ID_CF                = 2131034282;
    public static final int ID_CG                = 2131034283;
    public static final int ID_CH                = 2131034192;
    public static final int ID_CI                = 2131034268;
    /**
     * ID_CJ (2131034119) and ID_CK (2131034117) sit among the lowest values, with ID_BS_UPPER at
     * 2131034118 between them.
     */
    public static final int ID_CJ                = 2131034119;
    public static final int ID_CK                = 2131034117;
    public static final int ID_CL                = 2131034189;
    public static final int ID_CM                = 2131034155;
    public static final int ID_CN                = 2131034278;
    public static final int ID_CO                = 2131034250;
    public static final int ID_CP                = 2131034129;
    public static final int ID_CQ                = 2131034279;
    public static final int ID_CR                = 2131034178;
    public static final int ID_CS                = 2131034170;
    public static final int ID_CT                = 2131034130;
    public static final int ID_CU                = 2131034168;
    /**
     * ID_CV is the hundredth plain constant; together with the 78 _UPPER fields it makes up the
     * 178 values that fill the run.
     */
    public static final int ID_CV                = 2131034133;

}
