/*
 * Declares 124 static final int constants whose values together fill each integer from 2131099648
 * to 2131099771 exactly once. The names fall into groups: single capitals, two capitals, a capital
 * plus a lowercase letter, B plus a lowercase letter, and the Lower names. Within and across these
 * groups the numbers are shuffled, so neither a name nor its position tells its value. As
 * compile-time constants, the values are copied into each reading class when that class is
 * compiled.
 */
package com.dravatia;

/**
 * Every value from 2131099648 to 2131099771 is already taken, so a new field inside that range
 * would equal one already here and could not be told apart from it by value.
 */
public final class StringResIds {
    /**
     * The single-capital names are scattered across the range: stringC is 2131099652, near the
     * bottom, while stringO is 2131099768, just three below the top.
     */
    public static final int stringA = 2131099663;
    public static final int stringB = 2131099658;
    public static final int stringC = 2131099652;
    public static final int stringD = 2131099676;
    public static final int stringE = 2131099677;
    /**
     * stringF, stringP, stringN and stringO hold 2131099765, 2131099766, 2131099767 and 2131099768
     * in that order, a rare case of nearby names sharing consecutive values.
     */
    public static final int stringF = 2131099765;
    public static final int stringG = 2131099733;
    public static final int stringH = 2131099717;
    public static final int stringI = 2131099696;
    public static final int stringJ = 2131099684;
    public static final int stringK = 2131099682;
    public static final int stringL = 2131099685;
    public static final int stringM = 2131099683;
    public static final int stringN = 2131099767;
    public static final int stringO = 2131099768;
    public static final int stringP = 2131099766;
    public static final int stringQ = 2131099715;
    public static final int stringR = 2131099716;
    public static final int stringS = 2131099712;
    public static final int stringT = 2131099707;
    public static final int stringU = 2131099752;
    public static final int stringV = 2131099753;
    public static final int stringW = 2131099755;
    public static final int stringX = 2131099757;
    public static final int stringY = 2131099758;
    public static final int stringZ = 2131099754;

    /**
     * The two-capital group has no run of its own. For example, stringAP and stringAQ are
     * 2131099694 and 2131099695, while stringAS, stringAT and stringAU are 2131099735 to
     * 2131099737.
     */
    public static final int stringAA = 2131099722;
    public static final int stringAB = 2131099709;
    public static final int stringAC = 2131099719;
    public static final int stringAD = 2131099745;
    public static final int stringAE = 2131099731;
    public static final int stringAF = 2131099741;
    public static final int stringAG = 2131099727;
    public static final int stringAH = 2131099746;
    public static final int stringAI = 2131099732;
    public static final int stringAJ = 2131099742;
    public static final int stringAK = 2131099728;
    public static final int stringAL = 2131099743;
    public static final int stringAM = 2131099729;
    public static final int stringAN = 2131099739;
    public static final int stringAO = 2131099725;
    public static final int stringAP = 2131099694;
    public static final int stringAQ = 2131099695;
    public static final int stringAR = 2131099713;
    public static final int stringAS = 2131099735;
    public static final int stringAT = 2131099736;
    public static final int stringAU = 2131099737;
    public static final int stringAV = 2131099734;
    public static final int stringAW = 2131099702;
    public static final int stringAX = 2131099701;
    public static final int stringAY = 2131099700;
    public static final int stringAZ = 2131099704;
    public static final int stringAa = 2131099756;
    public static final int stringAb = 2131099714;
    public static final int stringAc = 2131099711;
    public static final int stringAd = 2131099691;
    public static final int stringAe = 2131099688;
    public static final int stringAf = 2131099693;
    public static final int stringAg = 2131099687;
    public static final int stringAh = 2131099686;
    public static final int stringAi = 2131099692;
    /**
     * stringAj through stringAo together take 2131099759 to 2131099764, but not in letter order:
     * stringAo is the lowest and stringAk the highest.
     */
    public static final int stringAj = 2131099762;
    public static final int stringAk = 2131099764;
    public static final int stringAl = 2131099763;
    public static final int stringAm = 2131099761;
    public static final int stringAn = 2131099760;
    public static final int stringAo = 2131099759;
    public static final int stringAp = 2131099708;
    public static final int stringAq = 2131099710;
    public static final int stringAr = 2131099721;
    public static final int stringAs = 2131099720;
    public static final int stringAt = 2131099724;
    public static final int stringAu = 2131099744;
    public static final int stringAv = 2131099730;
    public static final int stringAw = 2131099740;
    public static final int stringAx = 2131099726;
    public static final int stringAy = 2131099738;
    public static final int stringAz = 2131099723;
    public static final int stringBa = 2131099703;
    public static final int stringBb = 2131099706;
    public static final int stringBc = 2131099705;
    public static final int stringBd = 2131099718;
    public static final int stringBe = 2131099749;
    public static final int stringBf = 2131099748;
    public static final int stringBg = 2131099751;
    public static final int stringBh = 2131099750;
    public static final int stringBi = 2131099747;
    public static final int stringBj = 2131099690;
    public static final int stringBk = 2131099689;
    /**
     * stringBl, stringBm and stringBn are 2131099697, 2131099698 and 2131099699, in the same order
     * as their names.
     */
    public static final int stringBl = 2131099697;
    public static final int stringBm = 2131099698;
    public static final int stringBn = 2131099699;
    /**
     * stringBo to stringBt occupy 2131099670 to 2131099675, with stringBr the lowest and stringBp
     * the highest.
     */
    public static final int stringBo = 2131099674;
    public static final int stringBp = 2131099675;
    public static final int stringBq = 2131099672;
    public static final int stringBr = 2131099670;
    public static final int stringBs = 2131099671;
    public static final int stringBt = 2131099673;

    /**
     * The Lower group holds both ends of the range: stringLowerH is 2131099648, the smallest, and
     * stringLowerG is 2131099771, the largest. 2131099771 minus 2131099648 plus one gives 124, the
     * number of constants declared.
     */
    public static final int stringLowerA = 2131099669;
    public static final int stringLowerB = 2131099661;
    public static final int stringLowerC = 2131099770;
    public static final int stringLowerD = 2131099650;
    public static final int stringLowerE = 2131099657;
    public static final int stringLowerF = 2131099656;
    public static final int stringLowerG = 2131099771;
    public static final int stringLowerH = 2131099648;
    public static final int stringLowerI = 2131099651;
    public static final int stringLowerJ = 2131099678;
    public static final int stringLowerK = 2131099680;
    public static final int stringLowerL = 2131099679;
    public static final int stringLowerM = 2131099654;
    public static final int stringLowerN = 2131099655;
    public static final int stringLowerO = 2131099649;
    public static final int stringLowerP = 2131099668;
    /**
     * stringLowerQ, stringLowerC and stringLowerG are the top three values, 2131099769, 2131099770
     * and 2131099771.
     */
    public static final int stringLowerQ = 2131099769;
    public static final int stringLowerR = 2131099660;
    public static final int stringLowerS = 2131099659;
    public static final int stringLowerT = 2131099681;
    public static final int stringLowerU = 2131099653;
    public static final int stringLowerV = 2131099665;
    public static final int stringLowerW = 2131099667;
    public static final int stringLowerX = 2131099666;
    public static final int stringLowerY = 2131099662;
    public static final int stringLowerZ = 2131099664;
}
