/*
 * Maps the four interaction-apply result codes (0, -1, 1072201 and 1072202) between wire numbers
 * and enum constants for protobuf lite code. forNumber holds the only decoding switch, and
 * valueOf, the value map and the verifier all delegate to it, so all three agree on which numbers
 * are known. UNRECOGNIZED marks a value outside that set and cannot report a number.
 */
package unnamed;

public enum Common$InteractionApplyMsgRetCode
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kInteractionApplyMsgAccept = 0;</code>
     */
    kInteractionApplyMsgAccept(0),
    /**
     * <code>kInteractionApplyMsgReject = -1;</code>
     */
    kInteractionApplyMsgReject(-1),
    /**
     * <code>kInteractionApplyMsgDone = 1072201;</code>
     */
    kInteractionApplyMsgDone(1072201),
    /**
     * <code>kInteractionApplyMsgExpire = 1072202;</code>
     */
    kInteractionApplyMsgExpire(1072202),
    /**
     * UNRECOGNIZED is built with -1, the same number as kInteractionApplyMsgReject, but the two
     * stay distinct: forNumber(-1) returns kInteractionApplyMsgReject, and getNumber throws for
     * UNRECOGNIZED rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kInteractionApplyMsgAccept = 0;</code>
     */
    public static final int kInteractionApplyMsgAccept_VALUE = 0;
    /**
     * <code>kInteractionApplyMsgReject = -1;</code>
     */
    public static final int kInteractionApplyMsgReject_VALUE = -1;
    /**
     * <code>kInteractionApplyMsgDone = 1072201;</code>
     */
    public static final int kInteractionApplyMsgDone_VALUE = 1072201;
    /**
     * <code>kInteractionApplyMsgExpire = 1072202;</code>
     */
    public static final int kInteractionApplyMsgExpire_VALUE = 1072202;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Common$InteractionApplyMsgRetCode valueOf(int value) {
        return forNumber(value);
    }

    public static Common$InteractionApplyMsgRetCode forNumber(int value) {
        switch (value) {
            case 0:
                return kInteractionApplyMsgAccept;
            // -1 is a real code here, so a negative number is not by itself a sign of an unknown
            // value.
            case -1:
                return kInteractionApplyMsgReject;
            case 1072201:
                return kInteractionApplyMsgDone;
            case 1072202:
                return kInteractionApplyMsgExpire;
            // Numbers next to the listed ones, such as 1072200 or 1072203, fall through to null.
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Common$InteractionApplyMsgRetCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Common$InteractionApplyMsgRetCode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Common$InteractionApplyMsgRetCode>() {
                @Override
                public Common$InteractionApplyMsgRetCode findValueByNumber(int number) {
                    return Common$InteractionApplyMsgRetCode.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return Common$InteractionApplyMsgRetCode.ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new Common$InteractionApplyMsgRetCode.ValueVerifier();

        @Override
        public boolean isInRange(int number) {
            // For 1072202 forNumber returns kInteractionApplyMsgExpire, so this is true; for 1 it
            // returns null, so this is false.
            return Common$InteractionApplyMsgRetCode.forNumber(number) != null;
        }
    }

    /**
     * Wire number given at construction; it is read only through getNumber.
     */
    private final int value;

    private Common$InteractionApplyMsgRetCode(int value) {
        this.value = value;
    }
}
