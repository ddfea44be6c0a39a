package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class TextTranslation extends GeneratedMessageLite<TextTranslation, TextTranslation.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<TextTranslation> PARSER = null;
    public static final int TEXTTRANSLATES_FIELD_NUMBER = 1;
    public static final int TEXT_COLOR_FIELD_NUMBER = 2;
    private static final TextTranslation DEFAULT_INSTANCE;
    private String textColor_ = "";
    private MapFieldLite<String, String> textTranslates_ = MapFieldLite.emptyMapField();

    private MapFieldLite<String, String> getTextTranslatesInternal() {
        return this.textTranslates_;
    }

    public Map<String, String> getTextTranslates() {
        return Collections.unmodifiableMap(getTextTranslatesInternal());
    }

    private TextTranslation() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextTranslation, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TextTranslation.defaultInstanceForBuilder());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextTranslation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"textTranslates_", DefaultEntryHolder.DEFAULT_ENTRY, "textColor_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0032\u0002\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextTranslation> parser = PARSER;
                if (parser == null) {
                    synchronized (TextTranslation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static TextTranslation defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        TextTranslation defaultInstance = new TextTranslation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TextTranslation.class, defaultInstance);
    }

    private static final class DefaultEntryHolder {
        static final MapEntryLite<String, String> DEFAULT_ENTRY;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(type, "", type, "");
        }
    }
}
