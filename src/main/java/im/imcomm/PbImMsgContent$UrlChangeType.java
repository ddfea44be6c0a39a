/*
 * Maps the URL change codes 0 to 4 to enum constants for the protobuf Internal.EnumLite interface,
 * and maps them back. Each constant keeps its code in value, which getNumber returns except for
 * UNRECOGNIZED. forNumber holds the only code-to-constant table. The deprecated valueOf, the
 * static value map and the verifier all call it, so their answers match. Codes outside 0 to 4
 * resolve to null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsgContent$UrlChangeType
        implements Internal.EnumLite {
    /**
     * <code>ChangeNone = 0;</code>
     */
    ChangeNone(0),
    /**
     * <code>ChangeToRichMsg = 1;</code>
     */
    ChangeToRichMsg(1),
    /**
     * <code>ChangeToVideoMsg = 2;</code>
     */
    ChangeToVideoMsg(2),
    /**
     * <code>ChangeToVoiceMsg = 3;</code>
     */
    ChangeToVoiceMsg(3),
    /**
     * <code>ChangeAdaptive = 4;</code>
     */
    ChangeAdaptive(4),
    /**
     * Carries -1, yet forNumber(-1) returns null instead of this constant, and getNumber on it
     * throws IllegalArgumentException.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ChangeNone = 0;</code>
     */
    public static final int ChangeNone_VALUE = 0;
    /**
     * <code>ChangeToRichMsg = 1;</code>
     */
    public static final int ChangeToRichMsg_VALUE = 1;
    /**
     * <code>ChangeToVideoMsg = 2;</code>
     */
    public static final int ChangeToVideoMsg_VALUE = 2;
    /**
     * <code>ChangeToVoiceMsg = 3;</code>
     */
    public static final int ChangeToVoiceMsg_VALUE = 3;
    /**
     * <code>ChangeAdaptive = 4;</code>
     */
    public static final int ChangeAdaptive_VALUE = 4;


    /**
     * Returns the declared number, for example 4 for ChangeAdaptive; the _VALUE ints restate these
     * numbers separately and must match them.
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
    public static PbImMsgContent$UrlChangeType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Contiguous cases 0 to 4: forNumber(3) returns ChangeToVoiceMsg, and forNumber(5) falls to
     * the default branch. A new constant needs a case here to be found by number or accepted by
     * the verifier.
     */
    public static PbImMsgContent$UrlChangeType forNumber(int value) {
        switch (value) {
            case 0:
                return ChangeNone;
            case 1:
                return ChangeToRichMsg;
            case 2:
                return ChangeToVideoMsg;
            case 3:
                return ChangeToVoiceMsg;
            case 4:
                return ChangeAdaptive;
            default:
                // Any code outside 0 to 4 ends up here, so callers must check the result for null
                // before use.
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImMsgContent$UrlChangeType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Built once as a static field; findValueByNumber adds nothing beyond the forNumber call, so
     * both return null for the same codes.
     */
    private static final Internal.EnumLiteMap<PbImMsgContent$UrlChangeType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsgContent$UrlChangeType>() {
                public PbImMsgContent$UrlChangeType findValueByNumber(int number) {
                    return PbImMsgContent$UrlChangeType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return UrlChangeTypeVerifier.INSTANCE;
    }

    /**
     * isInRange is true exactly for 0 to 4, because it only checks that forNumber found a
     * constant.
     */
    private static final class UrlChangeTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new UrlChangeTypeVerifier();

        private UrlChangeTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsgContent$UrlChangeType.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Stores the number from each constant's declaration; only getNumber reads it.
     */
    private PbImMsgContent$UrlChangeType(int value) {
        this.value = value;
    }
}
