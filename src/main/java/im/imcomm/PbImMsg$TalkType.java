/*
 * Maps the integer codes 0 to 3 to talk-kind constants for the protobuf Internal.EnumLite
 * interface, and maps them back. getNumber returns the stored code, while forNumber, the value map
 * and the verifier all rely on one switch. Any code outside 0 to 3 maps to null, and -1 counts as
 * outside that range.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsg$TalkType
        implements Internal.EnumLite {
    /**
     * <code>Talk_Invalid = 0;</code>
     */
    Talk_Invalid(0),
    /**
     * <code>Talk_C2C = 1;</code>
     */
    Talk_C2C(1),
    /**
     * <code>Talk_C2G = 2;</code>
     */
    Talk_C2G(2),
    /**
     * <code>Talk_Live = 3;</code>
     */
    Talk_Live(3),
    /**
     * forNumber(-1) gives null rather than this constant, and getNumber throws on it, so its -1
     * never travels as a code.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Talk_Invalid = 0;</code>
     */
    public static final int Talk_Invalid_VALUE = 0;
    /**
     * <code>Talk_C2C = 1;</code>
     */
    public static final int Talk_C2C_VALUE = 1;
    /**
     * <code>Talk_C2G = 2;</code>
     */
    public static final int Talk_C2G_VALUE = 2;
    /**
     * <code>Talk_Live = 3;</code>
     */
    public static final int Talk_Live_VALUE = 3;


    /**
     * Returns the constructor's number, for example 2 for Talk_C2G; the matching _VALUE int is a
     * separate literal that must be kept equal to it.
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
    public static PbImMsg$TalkType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0, 1, 2 and 3 have cases here; forNumber(4) returns null. A constant added without a
     * case here is unreachable by number and fails the verifier.
     */
    public static PbImMsg$TalkType forNumber(int value) {
        switch (value) {
            case 0:
                return Talk_Invalid;
            case 1:
                return Talk_C2C;
            case 2:
                return Talk_C2G;
            case 3:
                return Talk_Live;
            default:
                // Negative and large codes both end up in this branch, so callers must check for
                // null.
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImMsg$TalkType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<PbImMsg$TalkType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsg$TalkType>() {
                public PbImMsg$TalkType findValueByNumber(int number) {
                    return PbImMsg$TalkType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return TalkTypeVerifier.INSTANCE;
    }

    /**
     * isInRange is true exactly for 0 to 3, because it only asks whether forNumber found a
     * constant.
     */
    private static final class TalkTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new TalkTypeVerifier();

        private TalkTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsg$TalkType.forNumber(number) != null;
        }
    }

    private final int value;

    private PbImMsg$TalkType(int value) {
        this.value = value;
    }
}
