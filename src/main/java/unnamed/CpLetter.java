package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class CpLetter extends GeneratedMessageLite<CpLetter, CpLetter.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private CpLetter() {
        content_ = "";
        keyText_ = "";
        ringImg_ = "";
        frontFlash_ = "";
    }

    private int bitField0_;
    public static final int ACCEPT_FIELD_NUMBER = 1;
    private RoomMemberInfo accept_;
    public static final int SENDER_FIELD_NUMBER = 2;
    private RoomMemberInfo sender_;
    public static final int CONTENT_FIELD_NUMBER = 3;
    private String content_;
    public static final int KEY_TEXT_FIELD_NUMBER = 4;
    private String keyText_;
    public static final int CP_ID_FIELD_NUMBER = 5;
    private long cpId_;
    public static final int LETTER_ID_FIELD_NUMBER = 6;
    private long letterId_;
    public static final int RING_ID_FIELD_NUMBER = 7;
    private int ringId_;
    public static final int ACTION_FIELD_NUMBER = 8;
    private int action_;
    public static final int IS_ACCEPT_FIELD_NUMBER = 9;
    private boolean isAccept_;
    public static final int TOTAL_CHARM_FIELD_NUMBER = 10;
    private int totalCharm_;
    public static final int RING_IMG_FIELD_NUMBER = 11;
    private String ringImg_;
    public static final int FRONT_FLASH_FIELD_NUMBER = 12;
    private String frontFlash_;

    public RoomMemberInfo getAccept() {
        return accept_ == null ? RoomMemberInfo.getDefaultInstance() : accept_;
    }

    public RoomMemberInfo getSender() {
        return sender_ == null ? RoomMemberInfo.getDefaultInstance() : sender_;
    }

    public String getContent() {
        return content_;
    }

    public String getKeyText() {
        return keyText_;
    }

    public long getCpId() {
        return cpId_;
    }

    public long getLetterId() {
        return letterId_;
    }

    public int getRingId() {
        return ringId_;
    }

    public int getAction() {
        return action_;
    }

    public boolean getIsAccept() {
        return isAccept_;
    }

    public int getTotalCharm() {
        return totalCharm_;
    }

    public String getRingImg() {
        return ringImg_;
    }

    public String getFrontFlash() {
        return frontFlash_;
    }

    public static CpLetter parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Entry point used by the protobuf-lite runtime for building, parsing and schema lookup.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CpLetter();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "accept_", "sender_", "content_", "keyText_", "cpId_", "letterId_", "ringId_", "action_",
                    "isAccept_", "totalCharm_", "ringImg_", "frontFlash_"};
                String info =
                        "\u0000\f\u0000\u0001\u0001\f\f\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0004\b\u0004\t\u0007\n\u0004\u000b\u0208\f\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CpLetter> parser = PARSER;
                if (parser == null) {
                    synchronized (CpLetter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<CpLetter>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final CpLetter DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CpLetter();
        GeneratedMessageLite.registerDefaultInstance(CpLetter.class, DEFAULT_INSTANCE);
    }

    static CpLetter defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CpLetter> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<CpLetter, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(CpLetter.defaultInstance());
        }
    }
}
