package unnamed;

/**
 * <pre>
 * 房间消息通知
 * </pre>
 */
public final class RoomMsgNotice extends
        com.google.protobuf.GeneratedMessageLite<
                RoomMsgNotice, RoomMsgNotice.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RoomMsgNotice() {
        resourceFid_ = "";
        msgContents_ = emptyProtobufList();
        link_ = "";
        linkButtonKey_ = "";
        contentList_ = emptyProtobufList();
        msgTemplate_ = "";
        templateFormat_ = "";
    }

    private int bitField0_;
    public static final int WINNER_FIELD_NUMBER = 1;
    private UserProfile2 winner_;

    /**
     * <pre>
     * 中奖人信息
     * </pre>
     */
    public UserProfile2 getWinner() {
        return winner_ == null ? UserProfile2.getDefaultInstance() : winner_;
    }

    public static final int RESOURCECOUNT_FIELD_NUMBER = 2;
    private ResourceAmount resourceCount_;

    public ResourceAmount getResourceCount() {
        return resourceCount_ == null ? ResourceAmount.getDefaultInstance() : resourceCount_;
    }

    public static final int RESOURCEFID_FIELD_NUMBER = 3;
    private java.lang.String resourceFid_;

    /**
     * <pre>
     * 礼物的fid
     * </pre>
     */
    public java.lang.String getResourceFid() {
        return resourceFid_;
    }


    public static final int MSGCONTENTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<TextTranslation> msgContents_;

    public java.util.List<TextTranslation> getMsgContentsList() {
        return msgContents_;
    }

    public static final int LINK_FIELD_NUMBER = 5;
    private java.lang.String link_;

    /**
     * <pre>
     * 点击后跳转的链接
     * </pre>
     */
    public java.lang.String getLink() {
        return link_;
    }

    public static final int LINKBUTTONKEY_FIELD_NUMBER = 6;
    private java.lang.String linkButtonKey_;

    /**
     * <pre>
     * 跳转按钮的i18n
     * </pre>
     */
    public java.lang.String getLinkButtonKey() {
        return linkButtonKey_;
    }

    public static final int ROOMWINNER_FIELD_NUMBER = 7;
    private RoomMemberInfo roomWinner_;

    /**
     * <pre>
     * 房间中奖人
     * </pre>
     */
    public RoomMemberInfo getRoomWinner() {
        return roomWinner_ == null ? RoomMemberInfo.getDefaultInstance() : roomWinner_;
    }

    public static final int CONTENTLIST_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<MessageContent> contentList_;

    /**
     * <pre>
     * 消息内容
     * </pre>
     */
    public java.util.List<MessageContent> getContentList() {
        return contentList_;
    }

    public static final int TRIGGERBIZINT_FIELD_NUMBER = 9;
    private int triggerBizInt_;

    public int getTriggerBizInt() {
        return triggerBizInt_;
    }

    public static final int SOURCE_FIELD_NUMBER = 11;
    private int source_;

    public static final int MSGTEMPLATE_FIELD_NUMBER = 12;
    private java.lang.String msgTemplate_;

    public java.lang.String getMsgTemplate() {
        return msgTemplate_;
    }

    public static final int TEMPLATEFORMAT_FIELD_NUMBER = 13;
    private java.lang.String templateFormat_;

    public java.lang.String getTemplateFormat() {
        return templateFormat_;
    }

    public static RoomMsgNotice parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomMsgNotice();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "winner_",
                        "resourceCount_",
                        "resourceFid_",
                        "msgContents_",
                        TextTranslation.class,
                        "link_",
                        "linkButtonKey_",
                        "roomWinner_",
                        "contentList_",
                        MessageContent.class,
                        "triggerBizInt_",
                        "source_",
                        "msgTemplate_",
                        "templateFormat_",
                };
                java.lang.String info = "\u0000\f\u0000\u0001\u0001\r\f\u0000\u0002\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0208\u0004\u001b\u0005\u0208\u0006\u0208\u0007\u1009\u0002\b\u001b\t\u0004\u000b\u0004\f\u0208\r\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomMsgNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomMsgNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RoomMsgNotice>(
                                            DEFAULT_INSTANCE);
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


    private static final RoomMsgNotice DEFAULT_INSTANCE;

    static {
        RoomMsgNotice defaultInstance = new RoomMsgNotice();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RoomMsgNotice.class, defaultInstance);
    }

    static RoomMsgNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoomMsgNotice> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RoomMsgNotice, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
