package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PartyBillboard extends
        GeneratedMessageLite<PartyBillboard, PartyBillboard.Builder>
        implements MessageLiteOrBuilder {
    private PartyBillboard() {
        newCover_ = "";
    }

    private int bitField0_;
    public static final int BILLBOARD_FIELD_NUMBER = 1;
    private String billboard_ = "";
    public static final int COVER_FID_FIELD_NUMBER = 2;
    private String coverFid_ = "";
    public static final int TITLE_FIELD_NUMBER = 3;
    private String title_ = "";
    public static final int SEND_MSG_LEVEL_FIELD_NUMBER = 4;
    private int sendMsgLevel_;
    public static final int PARTY_TAG_FIELD_NUMBER = 5;
    private PartyTag partyTag_;
    public static final int BACKGROUND_FID_FIELD_NUMBER = 6;
    private RoomInfo2 backgroundFid_;
    public static final int SHOW_ID_FIELD_NUMBER = 8;
    private String showId_ = "";
    public static final int NEW_COVER_FIELD_NUMBER = 9;
    private String newCover_;

    public String getBillboard() {
        return billboard_;
    }

    public RoomInfo2 getBackgroundFid() {
        return backgroundFid_ == null ? RoomInfo2.getDefaultInstance() : backgroundFid_;
    }

    public String getShowId() {
        return showId_;
    }

    public String getTitle() {
        return title_;
    }

    public String getNewCover() {
        return newCover_;
    }

    public PartyTag getPartyTag() {
        return partyTag_ == null ? PartyTag.getDefaultInstance() : partyTag_;
    }

    private void setBackgroundFid(RoomInfo2 value) {
        value.getClass();
        backgroundFid_ = value;
        // marks backgroundFid as present
        bitField0_ |= 2;
    }

    private void setNewCover(String value) {
        value.getClass();
        newCover_ = value;
    }

    private void setPartyTag(PartyTag value) {
        value.getClass();
        partyTag_ = value;
        // marks partyTag as present
        bitField0_ |= 1;
    }

    private void setTitle(String value) {
        value.getClass();
        title_ = value;
    }

    // Lets the builder reach the private setters.
    static void applyBackgroundFid(PartyBillboard instance, RoomInfo2 value) {
        instance.setBackgroundFid(value);
    }

    static void applyNewCover(PartyBillboard instance, String value) {
        instance.setNewCover(value);
    }

    static void applyPartyTag(PartyBillboard instance, PartyTag value) {
        instance.setPartyTag(value);
    }

    static void applyTitle(PartyBillboard instance, String value) {
        instance.setTitle(value);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PartyBillboard parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PartyBillboard();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "billboard_",
                        "coverFid_",
                        "title_",
                        "sendMsgLevel_",
                        "partyTag_",
                        "backgroundFid_",
                        "showId_",
                        "newCover_",
                };
                String info =
                        "\u0000\b\u0000\u0001\u0001\t\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u1009\u0000\u0006\u1009\u0001\b\u0208\t\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PartyBillboard> parser = PARSER;
                if (parser == null) {
                    synchronized (PartyBillboard.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<PartyBillboard>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<PartyBillboard, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBackgroundFid(RoomInfo2 value) {
            copyOnWrite();
            PartyBillboard.applyBackgroundFid(instance, value);
            return this;
        }

        public Builder setNewCover(String value) {
            copyOnWrite();
            PartyBillboard.applyNewCover(instance, value);
            return this;
        }

        public Builder setPartyTag(PartyTag value) {
            copyOnWrite();
            PartyBillboard.applyPartyTag(instance, value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            PartyBillboard.applyTitle(instance, value);
            return this;
        }
    }

    private static final PartyBillboard DEFAULT_INSTANCE;

    static PartyBillboard getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new PartyBillboard();
        GeneratedMessageLite.registerDefaultInstance(
                PartyBillboard.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PartyBillboard> PARSER;
}
