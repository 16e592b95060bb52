/*
 * Declares named int constants with no behaviour: AttrResIds holds 141 static final values.
 * Together they fill every integer from 2130903040 to 2130903180 exactly once, with no gap and no
 * repeat. Declaration order does not follow value order, so a field's position in the source says
 * nothing about its number. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.dravatia;

/**
 * Final and holding only static fields, the class serves purely as a holder, and reading a
 * constant never needs an instance.
 */
public final class AttrResIds {
    /**
     * attrA to attrZ run one apart in letter order, from 2130903066 for attrA to 2130903091 for
     * attrZ. The next value, 2130903092, belongs to attrAaa further down.
     */
    public static final int attrA = 2130903066;
    public static final int attrB = 2130903067;
    public static final int attrC = 2130903068;
    public static final int attrD = 2130903069;
    public static final int attrE = 2130903070;
    public static final int attrF = 2130903071;
    public static final int attrG = 2130903072;
    public static final int attrH = 2130903073;
    public static final int attrI = 2130903074;
    public static final int attrJ = 2130903075;
    public static final int attrK = 2130903076;
    public static final int attrL = 2130903077;
    public static final int attrM = 2130903078;
    public static final int attrN = 2130903079;
    public static final int attrO = 2130903080;
    public static final int attrP = 2130903081;
    public static final int attrQ = 2130903082;
    public static final int attrR = 2130903083;
    public static final int attrS = 2130903084;
    public static final int attrT = 2130903085;
    public static final int attrU = 2130903086;
    public static final int attrV = 2130903087;
    public static final int attrW = 2130903088;
    public static final int attrX = 2130903089;
    public static final int attrY = 2130903090;
    public static final int attrZ = 2130903091;

    /**
     * This run starts the whole range: attrAPUTNAME is 2130903040, the smallest value in the
     * class, and each following field adds one, up to attrAPUTVALUE9 at 2130903050.
     */
    public static final int attrAPUTNAME = 2130903040;
    public static final int attrAPUTVALUE = 2130903041;
    public static final int attrAPUTVALUE1 = 2130903042;
    public static final int attrAPUTVALUE2 = 2130903043;
    public static final int attrAPUTVALUE3 = 2130903044;
    public static final int attrAPUTVALUE4 = 2130903045;
    public static final int attrAPUTVALUE5 = 2130903046;
    public static final int attrAPUTVALUE6 = 2130903047;
    public static final int attrAPUTVALUE7 = 2130903048;
    public static final int attrAPUTVALUE8 = 2130903049;
    public static final int attrAPUTVALUE9 = 2130903050;
    /**
     * attrLowerL continues the same run at 2130903051, so the lowercase names l to z take
     * 2130903051 to 2130903065. attrLowerZ plus one is 2130903066, which is attrA, so the two runs
     * adjoin with no gap.
     */
    public static final int attrLowerL = 2130903051;
    public static final int attrLowerM = 2130903052;
    public static final int attrLowerN = 2130903053;
    public static final int attrLowerO = 2130903054;
    public static final int attrLowerP = 2130903055;
    public static final int attrLowerQ = 2130903056;
    public static final int attrLowerR = 2130903057;
    public static final int attrLowerS = 2130903058;
    public static final int attrLowerT = 2130903059;
    public static final int attrLowerU = 2130903060;
    public static final int attrLowerV = 2130903061;
    public static final int attrLowerW = 2130903062;
    public static final int attrLowerX = 2130903063;
    public static final int attrLowerY = 2130903064;
    public static final int attrLowerZ = 2130903065;
    /**
     * Declared before attrAaa but numbered after it: attrAaaaa to attrAzzzz take 2130903118 to
     * 2130903143, picking up right after attrAzz at 2130903117.
     */
    public static final int attrAaaaa = 2130903118;
    public static final int attrAbbbb = 2130903119;
    public static final int attrAccc = 2130903120;
    public static final int attrAddd = 2130903121;
    public static final int attrAeee = 2130903122;
    public static final int attrAfff = 2130903123;
    public static final int attrAggg = 2130903124;
    public static final int attrAhhh = 2130903125;
    public static final int attrAiii = 2130903126;
    public static final int attrAjjj = 2130903127;
    public static final int attrAkkk = 2130903128;
    public static final int attrAlll = 2130903129;
    public static final int attrAmmm = 2130903130;
    public static final int attrAnnn = 2130903131;
    public static final int attrAooo = 2130903132;
    public static final int attrApppp = 2130903133;
    public static final int attrAqqqq = 2130903134;
    public static final int attrArrrr = 2130903135;
    public static final int attrAssss = 2130903136;
    public static final int attrAtttt = 2130903137;
    public static final int attrAuuuu = 2130903138;
    public static final int attrAvvvv = 2130903139;
    public static final int attrAwwww = 2130903140;
    public static final int attrAxxxx = 2130903141;
    public static final int attrAyyyy = 2130903142;
    public static final int attrAzzzz = 2130903143;
    /**
     * attrAaa to attrAzz fill 2130903092 to 2130903117, exactly the span between attrZ at
     * 2130903091 and attrAaaaa at 2130903118.
     */
    public static final int attrAaa = 2130903092;
    public static final int attrAbb = 2130903093;
    public static final int attrAcc = 2130903094;
    public static final int attrAdd = 2130903095;
    public static final int attrAee = 2130903096;
    public static final int attrAff = 2130903097;
    public static final int attrAgg = 2130903098;
    public static final int attrAhh = 2130903099;
    public static final int attrAii = 2130903100;
    public static final int attrAjj = 2130903101;
    public static final int attrAkk = 2130903102;
    public static final int attrAll = 2130903103;
    public static final int attrAmm = 2130903104;
    public static final int attrAnn = 2130903105;
    public static final int attrAoo = 2130903106;
    public static final int attrApp = 2130903107;
    public static final int attrAqq = 2130903108;
    public static final int attrArr = 2130903109;
    public static final int attrAss = 2130903110;
    public static final int attrAtt = 2130903111;
    public static final int attrAuu = 2130903112;
    public static final int attrAvv = 2130903113;
    public static final int attrAww = 2130903114;
    public static final int attrAxx = 2130903115;
    public static final int attrAyy = 2130903116;
    public static final int attrAzz = 2130903117;
    /**
     * attrBbbbb to attrBlllll are eleven values, 2130903170 to 2130903180, so this short run ends
     * the range rather than matching the 26-field runs above.
     */
    public static final int attrBbbbb = 2130903170;
    public static final int attrBcccc = 2130903171;
    public static final int attrBdddd = 2130903172;
    public static final int attrBeeee = 2130903173;
    public static final int attrBffff = 2130903174;
    public static final int attrBgggg = 2130903175;
    public static final int attrBhhhh = 2130903176;
    public static final int attrBiiii = 2130903177;
    public static final int attrBjjjj = 2130903178;
    public static final int attrBkkkk = 2130903179;
    /**
     * This is the largest value in the class, and every value from 2130903040 up to it is already
     * taken. A new field given a number inside that range would equal an existing one, and the two
     * names could not be told apart by value.
     */
    public static final int attrBlllll = 2130903180;
    /**
     * attrBaaa to attrBzz take 2130903144 to 2130903169, sitting between attrAzzzz at 2130903143
     * and attrBbbbb at 2130903170.
     */
    public static final int attrBaaa = 2130903144;
    public static final int attrBbb = 2130903145;
    public static final int attrBcc = 2130903146;
    public static final int attrBdd = 2130903147;
    public static final int attrBee = 2130903148;
    public static final int attrBff = 2130903149;
    public static final int attrBgg = 2130903150;
    public static final int attrBhh = 2130903151;
    public static final int attrBii = 2130903152;
    public static final int attrBjj = 2130903153;
    public static final int attrBkk = 2130903154;
    public static final int attrBll = 2130903155;
    public static final int attrBmm = 2130903156;
    public static final int attrBnn = 2130903157;
    public static final int attrBoo = 2130903158;
    public static final int attrBpp = 2130903159;
    public static final int attrBqq = 2130903160;
    public static final int attrBrr = 2130903161;
    public static final int attrBss = 2130903162;
    public static final int attrBtt = 2130903163;
    public static final int attrBuu = 2130903164;
    public static final int attrBvv = 2130903165;
    public static final int attrBww = 2130903166;
    public static final int attrBxx = 2130903167;
    public static final int attrByy = 2130903168;
    public static final int attrBzz = 2130903169;
}
