/*
 * Translates room gift-sending action numbers 0 to 4 into enum constants and back, through
 * protobuf's lite EnumLite interface. forNumber is the shared lookup behind valueOf, the value map
 * and the verifier. getNumber returns the stored constructor argument.
 */
package unnamed;

/**
 * <pre>
 * 房间内送礼的动作
 * </pre>
 */
public enum Gift$RoomSendGiftAction
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * Zero maps to a named constant, so the number 0 decodes to SendActionInvalid rather than
     * null.
     */
    SendActionInvalid(0),
    SendActionAllMics(1),
    SendActionAllRoom(2),
    SendActionCommon(3),
    SendActionMic(4),
    UNRECOGNIZED(-1),
    ;

    public static final int SendActionInvalid_VALUE = 0;
    public static final int SendActionAllMics_VALUE = 1;
    public static final int SendActionAllRoom_VALUE = 2;
    public static final int SendActionCommon_VALUE = 3;
    public static final int SendActionMic_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
        // Throwing here keeps UNRECOGNIZED's -1 from ever being handed out as an action number.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @java.lang.Deprecated
    public static Gift$RoomSendGiftAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * For example, forNumber(4) returns SendActionMic, while forNumber(5) falls to default and
     * returns null.
     */
    public static Gift$RoomSendGiftAction forNumber(int value) {
        switch (value) {
            case 0:
                return SendActionInvalid;
            case 1:
                return SendActionAllMics;
            case 2:
                return SendActionAllRoom;
            case 3:
                return SendActionCommon;
            case 4:
                return SendActionMic;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gift$RoomSendGiftAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Gift$RoomSendGiftAction> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gift$RoomSendGiftAction>() {
                @java.lang.Override
                public Gift$RoomSendGiftAction findValueByNumber(int number) {
                    return Gift$RoomSendGiftAction.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return RoomSendGiftActionVerifier.VERIFIER;
    }

    /**
     * A single stateless instance is held in VERIFIER and returned by internalGetVerifier, so all
     * callers share it.
     */
    private static final class RoomSendGiftActionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                VERIFIER = new RoomSendGiftActionVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Gift$RoomSendGiftAction.forNumber(number) != null;
        }
    }

    private final int value;

    Gift$RoomSendGiftAction(int value) {
        this.value = value;
    }
}
