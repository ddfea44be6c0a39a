/*
 * Maps the wire numbers 0 to 2 of a protobuf-lite enum to constants through forNumber, and maps
 * them back through getNumber. UNRECOGNIZED is a constant with no number of its own.
 */
package unnamed;

public final class SystemMsg {
    private SystemMsg() {
    }

    /**
     * Kind of a system notice: one that opens the chat page, or one that asks for the log to be uploaded quietly.
     */
    public enum SystemNotifyMsgType
            implements com.google.protobuf.Internal.EnumLite {
        MsgTypeUnknown(0),
        MsgTypeChatPage(1),
        MsgTypeSilentUploadLog(2),
        UNRECOGNIZED(-1),
        ;

        public static final int MsgTypeUnknown_VALUE = 0;
        public static final int MsgTypeChatPage_VALUE = 1;
        public static final int MsgTypeSilentUploadLog_VALUE = 2;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED holds -1 only as a placeholder, so asking for its number throws instead
            // of returning it.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static SystemNotifyMsgType forNumber(int value) {
            switch (value) {
                case 0:
                    return MsgTypeUnknown;
                case 1:
                    return MsgTypeChatPage;
                case 2:
                    return MsgTypeSilentUploadLog;
                // Any other number, such as 3 or -1, yields null rather than UNRECOGNIZED.
                default:
                    return null;
            }
        }

        private final int value;

        SystemNotifyMsgType(int value) {
            this.value = value;
        }
    }
}
