/*
 * Holds public static, non-final ints: a two-entry array, a 37-entry array, and named positions.
 * Each attrIndexN simply equals N, so attrIndex0 through attrIndex36 cover exactly the positions
 * of styleableAttrs. Nothing here ties these positions to the arrays, so changes to one must be
 * matched in the other by hand.
 */
package app.res;

public final class StyleableAttrs {

    /**
     * Two entries, so only positions 0 and 1 can be read.
     */
    public static int[] pairAttrs = new int[]{
            2130969423,
            2130969424,
    };

    /**
     * Entries run in ascending numeric order; inserting one moves every later entry up a position
     * while the literal index fields below stay put.
     */
    public static int[] styleableAttrs = new int[]{
            16842986,
            16842987,
            2130970077,
            2130970079,
            2130970080,
            2130970081,
            2130970088,
            2130970089,
            2130970090,
            2130970091,
            2130970092,
            2130970093,
            2130970094,
            2130970097,
            2130970098,
            2130970099,
            2130970100,
            2130970101,
            2130970102,
            2130970103,
            2130970104,
            2130970105,
            2130970106,
            2130970108,
            2130970109,
            2130970110,
            2130970111,
            2130970112,
            2130970113,
            2130970114,
            2130970115,
            2130970116,
            2130970117,
            2130970118,
            2130970119,
            2130970120,
            2130970121,
    };

    /**
     * Literal positions rather than computed ones; attrIndex36 reads the last entry of
     * styleableAttrs, and any index above 36 throws ArrayIndexOutOfBoundsException.
     */
    public static int attrIndex0 = 0;

    public static int attrIndex1 = 1;

    public static int attrIndex2 = 2;

    public static int attrIndex3 = 3;

    public static int attrIndex4 = 4;

    public static int attrIndex5 = 5;

    public static int attrIndex6 = 6;

    public static int attrIndex7 = 7;

    public static int attrIndex8 = 8;

    public static int attrIndex9 = 9;

    public static int attrIndex10 = 10;

    public static int attrIndex11 = 11;

    public static int attrIndex12 = 12;

    public static int attrIndex13 = 13;

    public static int attrIndex14 = 14;

    public static int attrIndex15 = 15;

    public static int attrIndex16 = 16;

    public static int attrIndex17 = 17;

    public static int attrIndex18 = 18;

    public static int attrIndex19 = 19;

    public static int attrIndex20 = 20;

    public static int attrIndex21 = 21;

    public static int attrIndex22 = 22;

    public static int attrIndex23 = 23;

    public static int attrIndex24 = 24;

    public static int attrIndex25 = 25;

    public static int attrIndex26 = 26;

    public static int attrIndex27 = 27;

    public static int attrIndex28 = 28;

    public static int attrIndex29 = 29;

    public static int attrIndex30 = 30;

    public static int attrIndex31 = 31;

    public static int attrIndex32 = 32;

    public static int attrIndex33 = 33;

    public static int attrIndex34 = 34;

    public static int attrIndex35 = 35;

    public static int attrIndex36 = 36;
    /**
     * attrIndexOne and attrIndexUnset hold 1 and 0, the only positions pairAttrs has, though no
     * code here uses them with it.
     */
    public static int attrIndexOne = 1;

    public static int attrIndexUnset = 0;
}
