/*
 * Maps the integers 0 to 10 to eleven avatar dress-up positions, as a protobuf lite enum. All
 * number lookups go through forNumber: the deprecated valueOf, the internalValueMap used by the
 * protobuf runtime, and ValueVerifier's range check. UNRECOGNIZED stands for a number outside that
 * range, so it has no real number of its own.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum FeedNotifyOuterClass$AvatarDressUpLocation implements Internal.EnumLite {
    LocLeftTop(0),
    LocTop(1),
    LocRightTop(2),
    LocLeft(3),
    LocCenter(4),
    LocRight(5),
    LocLeftBottom(6),
    LocBottom(7),
    LocRightBottom(8),
    LocInnerAround(9),
    LocOuterAround(10),
    /**
     * Its -1 is never returned by forNumber and cannot be read back through getNumber.
     */
    UNRECOGNIZED(-1);
    
    public static final int LocBottom_VALUE = 7;
    public static final int LocCenter_VALUE = 4;
    public static final int LocInnerAround_VALUE = 9;
    public static final int LocLeftBottom_VALUE = 6;
    public static final int LocLeftTop_VALUE = 0;
    public static final int LocLeft_VALUE = 3;
    public static final int LocOuterAround_VALUE = 10;
    public static final int LocRightBottom_VALUE = 8;
    public static final int LocRightTop_VALUE = 2;
    public static final int LocRight_VALUE = 5;
    public static final int LocTop_VALUE = 1;
    private static final Internal.EnumLiteMap<FeedNotifyOuterClass$AvatarDressUpLocation> internalValueMap = new Internal.EnumLiteMap<FeedNotifyOuterClass$AvatarDressUpLocation>() {
        @Override
        public FeedNotifyOuterClass$AvatarDressUpLocation findValueByNumber(int number) {
            return FeedNotifyOuterClass$AvatarDressUpLocation.forNumber(number);
        }
    };
    private final int value;

    @Deprecated
    public static FeedNotifyOuterClass$AvatarDressUpLocation valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Only 0 to 10 match a constant. Any other input, for example -1 or 11, returns null rather
     * than UNRECOGNIZED, so callers must check for null.
     */
    public static FeedNotifyOuterClass$AvatarDressUpLocation forNumber(int value2) {
        switch (value2) {
            case 0:
                return LocLeftTop;
            case 1:
                return LocTop;
            case 2:
                return LocRightTop;
            case 3:
                return LocLeft;
            case 4:
                return LocCenter;
            case 5:
                return LocRight;
            case 6:
                return LocLeftBottom;
            case 7:
                return LocBottom;
            case 8:
                return LocRightBottom;
            case 9:
                return LocInnerAround;
            case 10:
                return LocOuterAround;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FeedNotifyOuterClass$AvatarDressUpLocation> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        // getNumber returns the stored number for real constants, for example LocCenter gives 4.
        // Calling it on UNRECOGNIZED throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private FeedNotifyOuterClass$AvatarDressUpLocation(int value2) {
        this.value = value2;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ValueVerifier();

        @Override
        public boolean isInRange(int number) {
            // Returns true exactly for 0 to 10. For example, 11 makes forNumber return null, so
            // the check is false.
            return FeedNotifyOuterClass$AvatarDressUpLocation.forNumber(number) != null;
        }
    }
}
