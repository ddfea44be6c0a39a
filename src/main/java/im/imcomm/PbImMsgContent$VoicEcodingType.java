/*
 * Converts the voice encoding codes 0 to 2 to enum constants for the protobuf Internal.EnumLite
 * interface, and converts them back. getNumber returns the stored code and throws for
 * UNRECOGNIZED. forNumber's switch is the single lookup, used by the deprecated valueOf, the
 * shared value map and VoiceEncodingTypeVerifier. Codes other than 0, 1 and 2 yield null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsgContent$VoicEcodingType
        implements Internal.EnumLite {
    /**
     * <code>kUnknown = 0;</code>
     */
    kUnknown(0),
    /**
     * <code>kAmr = 1;</code>
     */
    kAmr(1),
    /**
     * <code>kAAC = 2;</code>
     */
    kAAC(2),
    /**
     * forNumber never returns this constant, since -1 has no case; asking it for its number
     * throws.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kUnknown = 0;</code>
     */
    public static final int kUnknown_VALUE = 0;
    /**
     * <code>kAmr = 1;</code>
     */
    public static final int kAmr_VALUE = 1;
    /**
     * <code>kAAC = 2;</code>
     */
    public static final int kAAC_VALUE = 2;


    /**
     * Returns the constructor's number, for example 2 for kAAC; kAAC_VALUE holds the same 2 as a
     * separate literal.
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
    public static PbImMsgContent$VoicEcodingType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * forNumber(1) returns kAmr, while forNumber(3) and forNumber(-1) return null, so callers must
     * handle the missing case.
     */
    public static PbImMsgContent$VoicEcodingType forNumber(int value) {
        switch (value) {
            case 0:
                return kUnknown;
            case 1:
                return kAmr;
            case 2:
                return kAAC;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImMsgContent$VoicEcodingType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<PbImMsgContent$VoicEcodingType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsgContent$VoicEcodingType>() {
                public PbImMsgContent$VoicEcodingType findValueByNumber(int number) {
                    return PbImMsgContent$VoicEcodingType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return VoiceEncodingTypeVerifier.INSTANCE;
    }

    /**
     * Accepts a number exactly when forNumber maps it, so isInRange(0) is true and isInRange(3) is
     * false.
     */
    private static final class VoiceEncodingTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new VoiceEncodingTypeVerifier();

        private VoiceEncodingTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsgContent$VoicEcodingType.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Keeps the declared number for getNumber, which is its only reader.
     */
    private PbImMsgContent$VoicEcodingType(int value) {
        this.value = value;
    }
}
