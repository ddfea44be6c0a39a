/*
 * Maps the push-kind codes 0, 1 and 1000 to enum constants for the protobuf Internal.EnumLite
 * interface, and maps them back. Each constant keeps its code in value for getNumber, which throws
 * for UNRECOGNIZED. forNumber's switch is shared by the deprecated valueOf, the value map and the
 * verifier. The codes 2 to 999, -1 and any other unlisted code give null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImNotify$CommonPushType
        implements Internal.EnumLite {
    /**
     * <code>Common = 0;</code>
     */
    Common(0),
    /**
     * <code>Recall = 1;</code>
     */
    Recall(1),
    /**
     * <code>PushUserBegin = 1000;</code>
     */
    PushUserBegin(1000),
    /**
     * Holds -1, but forNumber has no case for -1 and returns null, and getNumber refuses this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Common = 0;</code>
     */
    public static final int Common_VALUE = 0;
    /**
     * <code>Recall = 1;</code>
     */
    public static final int Recall_VALUE = 1;
    /**
     * <code>PushUserBegin = 1000;</code>
     */
    public static final int PushUserBegin_VALUE = 1000;


    /**
     * Returns the declared number, for example 1 for Recall; the _VALUE ints are separate literals
     * that must stay equal to these numbers.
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
    public static PbImNotify$CommonPushType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * forNumber(1) returns Recall and forNumber(1000) returns PushUserBegin, while forNumber(2)
     * returns null because the codes jump from 1 to 1000.
     */
    public static PbImNotify$CommonPushType forNumber(int value) {
        switch (value) {
            case 0:
                return Common;
            case 1:
                return Recall;
            case 1000:
                return PushUserBegin;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImNotify$CommonPushType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * One static map whose findValueByNumber only forwards to forNumber, so it returns null for
     * the same gaps.
     */
    private static final Internal.EnumLiteMap<PbImNotify$CommonPushType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImNotify$CommonPushType>() {
                public PbImNotify$CommonPushType findValueByNumber(int number) {
                    return PbImNotify$CommonPushType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return CommonPushTypeVerifier.INSTANCE;
    }

    /**
     * isInRange is true exactly for 0, 1 and 1000, since it just checks forNumber for a non-null
     * result.
     */
    private static final class CommonPushTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new CommonPushTypeVerifier();

        private CommonPushTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImNotify$CommonPushType.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Sets value once from the constant's declaration; getNumber is its only reader.
     */
    private PbImNotify$CommonPushType(int value) {
        this.value = value;
    }
}
