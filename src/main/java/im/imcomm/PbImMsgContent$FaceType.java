/*
 * Converts the codes 0 to 2 to face-kind constants for the protobuf Internal.EnumLite interface,
 * and converts them back. Each constant keeps its code in value for getNumber. forNumber's switch
 * is the lookup used by the deprecated valueOf, by the shared value map and by the verifier, so
 * all of them agree on what is valid. Codes other than 0, 1 and 2 give null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsgContent$FaceType
        implements Internal.EnumLite {
    /**
     * <code>FaceTypeUnKnown = 0;</code>
     */
    FaceTypeUnKnown(0),
    /**
     * <code>FaceTypeSys = 1;</code>
     */
    FaceTypeSys(1),
    /**
     * <code>FaceTypeThird = 2;</code>
     */
    FaceTypeThird(2),
    /**
     * forNumber never yields this constant, since -1 has no case; getNumber on it throws
     * IllegalArgumentException.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>FaceTypeUnKnown = 0;</code>
     */
    public static final int FaceTypeUnKnown_VALUE = 0;
    /**
     * <code>FaceTypeSys = 1;</code>
     */
    public static final int FaceTypeSys_VALUE = 1;
    /**
     * <code>FaceTypeThird = 2;</code>
     */
    public static final int FaceTypeThird_VALUE = 2;


    /**
     * Returns the constructor's number, so FaceTypeThird gives 2; FaceTypeThird_VALUE repeats the
     * 2 as a separate literal.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PbImMsgContent$FaceType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * forNumber(1) returns FaceTypeSys, while forNumber(3) or forNumber(-1) returns null, so
     * callers must test for null.
     */
    public static PbImMsgContent$FaceType forNumber(int value) {
        switch (value) {
            case 0:
                return FaceTypeUnKnown;
            case 1:
                return FaceTypeSys;
            case 2:
                return FaceTypeThird;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImMsgContent$FaceType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<PbImMsgContent$FaceType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsgContent$FaceType>() {
                public PbImMsgContent$FaceType findValueByNumber(int number) {
                    return PbImMsgContent$FaceType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return FaceTypeVerifier.INSTANCE;
    }

    /**
     * A number is in range exactly when forNumber finds it, so isInRange(2) is true and
     * isInRange(3) is false.
     */
    private static final class FaceTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new FaceTypeVerifier();

        private FaceTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsgContent$FaceType.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Stores the number given in the constant's declaration; getNumber is the only place that
     * reads it.
     */
    private PbImMsgContent$FaceType(int value) {
        this.value = value;
    }
}
