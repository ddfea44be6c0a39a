package app.relation;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import grpc.feed.Relation;

public final class RelationEvent extends GeneratedMessageLite<RelationEvent, RelationEvent.Builder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 3;
    public static final int FROMUID_FIELD_NUMBER = 1;
    public static final int NEWRELATIONTYPE_FIELD_NUMBER = 5;
    public static final int OLDRELATIONTYPE_FIELD_NUMBER = 4;
    private static volatile Parser<RelationEvent> PARSER = null;
    public static final int PUSHICON_FIELD_NUMBER = 6;
    public static final int TOUID_FIELD_NUMBER = 2;
    private static final RelationEvent DEFAULT_INSTANCE;
    private int action_;
    private long fromUID_;
    private int newRelationType_;
    private int oldRelationType_;
    private String pushIcon_ = "";
    private long toUID_;

    private RelationEvent() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RelationEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RelationEvent.getDefaultInstance());
        }
    }

    static {
        RelationEvent relationEvent = new RelationEvent();
        DEFAULT_INSTANCE = relationEvent;
        GeneratedMessageLite.registerDefaultInstance(RelationEvent.class, relationEvent);
    }

    static RelationEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RelationEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public long getFromUid() {
        return this.fromUID_;
    }

    public Relation.RelationType getNewRelationType() {
        Relation.RelationType forNumber = Relation.RelationType.forNumber(this.newRelationType_);
        return forNumber == null ? Relation.RelationType.UNRECOGNIZED : forNumber;
    }

    public Relation.RelationType getOldRelationType() {
        Relation.RelationType forNumber = Relation.RelationType.forNumber(this.oldRelationType_);
        return forNumber == null ? Relation.RelationType.UNRECOGNIZED : forNumber;
    }

    public String getPushIcon() {
        return this.pushIcon_;
    }

    public long getToUid() {
        return this.toUID_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RelationEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0208", new Object[]{"fromUID_", "toUID_", "action_", "oldRelationType_", "newRelationType_", "pushIcon_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RelationEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (RelationEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
