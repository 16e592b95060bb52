/*
 * Holds two kinds of constants: small int positions from 0 to 18, and six int arrays. Read in the
 * order styleableGroupL, styleableGroupLowerM, styleableGroupJ, styleableGroupLowerA,
 * styleableGroupLowerK, styleableGroupG, the array entries count up one at a time from 2130771968
 * to 2130772002. Only the scalars are compile-time constants; the arrays are built once, when the
 * class is initialised.
 */
package com.dravatia;

public final class StyleableResIds {
		/**
		 * Values repeat across names, so six fields equal 0. The largest, styleableLowerQ at 18,
		 * is a valid position only in styleableGroupLowerM, whose 19 entries take indexes 0 to 18;
		 * none of the other arrays has more than 9 entries.
		 */
		public static final int styleableA = 9;
		public static final int styleableB = 0;
		public static final int styleableC = 15;
		public static final int styleableD = 13;
		public static final int styleableE = 5;
		public static final int styleableF = 11;
		public static final int styleableH = 1;
		public static final int styleableI = 0;
		public static final int styleableK = 0;
		public static final int styleableM = 1;
		public static final int styleableN = 2;
		public static final int styleableO = 0;
		public static final int styleableLowerB = 0;
		public static final int styleableLowerC = 8;
		public static final int styleableLowerD = 6;
		public static final int styleableLowerE = 3;
		public static final int styleableLowerF = 7;
		public static final int styleableLowerG = 4;
		public static final int styleableLowerH = 1;
		public static final int styleableLowerI = 5;
		public static final int styleableLowerJ = 2;
		public static final int styleableLowerL = 0;
		public static final int styleableLowerN = 16;
		public static final int styleableLowerO = 12;
		public static final int styleableLowerP = 6;
		public static final int styleableLowerQ = 18;
		public static final int styleableLowerR = 8;
		public static final int styleableLowerS = 7;
		public static final int styleableLowerT = 17;
		public static final int styleableLowerU = 1;
		public static final int styleableLowerV = 3;
		public static final int styleableLowerW = 10;
		public static final int styleableLowerX = 2;
		public static final int styleableLowerY = 14;
		public static final int styleableLowerZ = 4;

	/**
	 * final fixes the reference, not the contents: each element can still be assigned, and every
	 * reader shares this one array.
	 */
	public static final int[] styleableGroupLowerA = new int[] {
			2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999
		};

	public static final int[] styleableGroupLowerK = new int[] {
			2130772000
		};

	/**
	 * Nineteen ascending entries, 2130771971 to 2130771989, continuing directly after
	 * styleableGroupL ends at 2130771970.
	 */
	public static final int[] styleableGroupLowerM = new int[] {
			2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
			2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988,
			2130771989
		};

	public static final int[] styleableGroupG = new int[] {
			2130772001, 2130772002
		};

	public static final int[] styleableGroupJ = new int[] {
			2130771990
		};

	public static final int[] styleableGroupL = new int[] {
			2130771968, 2130771969, 2130771970
		};

}
