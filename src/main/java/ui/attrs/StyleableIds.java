/*
 * Public static int constants and int arrays for shared use. No field is final, so any code can
 * reassign a value or swap an array at runtime, and every reader sees the change. Entries inside
 * each array can also be overwritten in place.
 */
package ui.attrs;

public final class StyleableIds {

    /**
     * zeroValue through elevenValue span 0 to 11, the same range as the valid indices of the
     * twelve-entry arrays attrsLayout, attrsText and attrsIcon.
     */
    public static int oneValue = 1;

    public static int twoValue = 2;

    public static int threeValue = 3;

    public static int fourValue = 4;

    public static int fiveValue = 5;

    public static int sixValue = 6;

    public static int sevenValue = 7;

    public static int eightValue = 8;

    public static int nineValue = 9;

    public static int tenValue = 10;

    public static int elevenValue = 11;

    public static int zeroValue = 0;

    /**
     * Has no initializer, so Java gives it 0, the same value as zeroValue.
     */
    public static int flagZero;

    public static int flagOne = 0x00000001;

    public static int flagTwo = 0x00000002;

    public static int flagThree = 0x00000003;

    /**
     * Extra leading hex zeros do not change a value: flagFour through flagSix are just 4, 5 and 6,
     * and flagNine is 9.
     */
    public static int flagFour = 0x000000004;

    public static int flagFive = 0x000000005;

    public static int flagSix = 0x000000006;

    public static int flagSeven = 0x000000007;

    public static int flagEight = 0x00000008;

    public static int flagNine = 0x0000009;

    /**
     * Values in each array below are in ascending order, with the eight-digit values before the
     * ten-digit ones.
     */
    public static int[] attrsCommon = {
            16843173,
            16843551,
            16844359,
            2130968670,
            2130969335
    };

    public static int[] attrsLayout = new int[]{
            2130968666,
            2130968667,
            2130969023,
            2130969024,
            2130969025,
            2130969138,
            2130969139,
            2130969331,
            2130969673,
            2130969957,
            2130969958,
            2130969959
    };

    public static int[] attrsMenu = new int[]{
            2130969352,
            2130969403,
            2130969404,
            2130969405,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969419,
            2130969425
    };

    public static int[] attrsShape = new int[]{
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969186,
            2130969187
    };

    public static int[] attrsTheme = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969178,
            2130969188,
            2130969189,
            2130969190,
            2130970357
    };

    public static int[] attrsText = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    /**
     * Its first entry, 16843173, also opens attrsCommon; the two arrays are separate objects, so
     * changing one does not change the other.
     */
    public static int[] attrsTint = new int[]{
            16843173,
            16844052
    };

    public static int[] attrsIcon = new int[]{
            16842948,
            16842987,
            16842993,
            2130969130,
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969351,
            2130969870,
            2130970025,
            2130970139
    };
}
