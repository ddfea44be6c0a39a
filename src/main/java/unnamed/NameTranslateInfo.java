package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class NameTranslateInfo extends GeneratedMessageLite<NameTranslateInfo, NameTranslateInfo.Builder> implements MessageLiteOrBuilder {
    public static final int COUNT_FIELD_NUMBER = 2;
    public static final int FID_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 3;
    public static final int NAMETRANSLATES_FIELD_NUMBER = 1;
    private static final NameTranslateInfo DEFAULT_INSTANCE;
    private static volatile Parser<NameTranslateInfo> PARSER;
    private long count_;
    private String fid_ = "";
    private long id_;
    private MapFieldLite<String, String> nameTranslates_ = MapFieldLite.emptyMapField();

    // Default entry describing the string-to-string map field.
    private static final class MapDefaults {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private NameTranslateInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NameTranslateInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NameTranslateInfo.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NameTranslateInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0032\u0002\u0002\u0003\u0002\u0004\u0208", new Object[]{"nameTranslates_", MapDefaults.defaultEntry, "count_", "id_", "fid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NameTranslateInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (NameTranslateInfo.class) {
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

    static {
        NameTranslateInfo nameTranslateInfo = new NameTranslateInfo();
        DEFAULT_INSTANCE = nameTranslateInfo;
        GeneratedMessageLite.registerDefaultInstance(NameTranslateInfo.class, nameTranslateInfo);
    }

    static NameTranslateInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
