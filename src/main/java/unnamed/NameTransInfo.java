package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class NameTransInfo extends GeneratedMessageLite<NameTransInfo, NameTransInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int COUNT_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 3;
    public static final int NAME_TRANS_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<NameTransInfo> PARSER = null;
    private static final NameTransInfo DEFAULT_INSTANCE = new NameTransInfo();
    private int count_;
    private long id_;
    private MapFieldLite<String, String> nameTrans_ = MapFieldLite.emptyMapField();

    public static final class Builder extends GeneratedMessageLite.Builder<NameTransInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(NameTransInfo.getDefaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NameTransInfo.class, DEFAULT_INSTANCE);
    }

    private NameTransInfo() {
    }

    static NameTransInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private MapFieldLite<String, String> getNameTransInternal() {
        return this.nameTrans_;
    }

    public int getCount() {
        return this.count_;
    }

    public long getId() {
        return this.id_;
    }

    public Map<String, String> getNameTrans() {
        return Collections.unmodifiableMap(getNameTransInternal());
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NameTransInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0032\u0002\u0004\u0003\u0002", new Object[]{"nameTrans_", MapEntryHolder.entry, "count_", "id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<NameTransInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (NameTransInfo.class) {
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

    // Default entry describing the string-to-string nameTrans_ map.
    private static final class MapEntryHolder {
        static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            entry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }
}
