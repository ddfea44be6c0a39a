/*
 * Pairs gender constants with protobuf wire numbers 0 to 2: forNumber reads a number into a
 * constant, getNumber gives it back, and UNRECOGNIZED has no number.
 */
package unnamed;

public enum User$Gender
        implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int MALE_VALUE = 1;
    public static final int FEMALE_VALUE = 2;

    @Override
    public final int getNumber() {
        // The -1 of UNRECOGNIZED is not a wire number, so it is never returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static User$Gender forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return MALE;
            case 2:
                return FEMALE;
            // Numbers outside 0 to 2, for example forNumber(3), give null.
            default:
                return null;
        }
    }

    private final int value;

    User$Gender(int value) {
        this.value = value;
    }
}
