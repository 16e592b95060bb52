/*
 * Names thirteen int constants that between them cover each value from 2131165184 to 2131165196
 * exactly once, though letter order does not follow the numbers.
 */
package com.dravatia;

public final class DimenResIds {
    /**
     * dimenLowerA is 2131165186, only third lowest; dimenLowerB holds the smallest, 2131165184,
     * and dimenLowerI the largest, 2131165196.
     */
    public static final int dimenLowerA = 2131165186;
    public static final int dimenLowerB = 2131165184;
    public static final int dimenLowerC = 2131165185;
    public static final int dimenLowerD = 2131165193;
    public static final int dimenLowerE = 2131165190;
    public static final int dimenLowerF = 2131165191;
    public static final int dimenLowerG = 2131165187;
    public static final int dimenLowerH = 2131165188;
    public static final int dimenLowerI = 2131165196;
    public static final int dimenLowerJ = 2131165189;
    public static final int dimenLowerK = 2131165195;
    public static final int dimenLowerL = 2131165194;
    public static final int dimenLowerM = 2131165192;
}
