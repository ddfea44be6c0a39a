package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The body of a file message: the uploaded file's id, name, type, MD5 and size. */
public final class FileMessage extends GeneratedMessageLite<FileMessage, FileMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int MD5_FIELD_NUMBER = 4;
    public static final int SIZE_FIELD_NUMBER = 5;
    private static volatile Parser<FileMessage> PARSER;
    private static final FileMessage DEFAULT_INSTANCE = new FileMessage();
    private String fid_ = "";
    private String name_ = "";
    private int type_;
    private ByteString md5_ = ByteString.EMPTY;
    private long size_;

    private FileMessage() {
    }

    static FileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FileMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setFid(String value) {
        value.getClass();
        this.fid_ = value;
    }

    static void applyFid(FileMessage message, String value) {
        message.setFid(value);
    }

    public String getFid() {
        return fid_;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    static void applyName(FileMessage message, String value) {
        message.setName(value);
    }

    public String getName() {
        return name_;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    static void applyType(FileMessage message, int value) {
        message.setType(value);
    }

    public int getType() {
        return type_;
    }

    private void setMd5(ByteString value) {
        value.getClass();
        this.md5_ = value;
    }

    static void applyMd5(FileMessage message, ByteString value) {
        message.setMd5(value);
    }

    public ByteString getMd5() {
        return md5_;
    }

    private void setSize(long value) {
        this.size_ = value;
    }

    static void applySize(FileMessage message, long value) {
        message.setSize(value);
    }

    public long getSize() {
        return size_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FileMessage, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setFid(String value) {
            copyOnWrite();
            FileMessage.applyFid(instance, value);
            return this;
        }

        public String getFid() {
            return instance.getFid();
        }

        public Builder setName(String value) {
            copyOnWrite();
            FileMessage.applyName(instance, value);
            return this;
        }

        public String getName() {
            return instance.getName();
        }

        public Builder setType(int value) {
            copyOnWrite();
            FileMessage.applyType(instance, value);
            return this;
        }

        public int getType() {
            return instance.getType();
        }

        public Builder setMd5(ByteString value) {
            copyOnWrite();
            FileMessage.applyMd5(instance, value);
            return this;
        }

        public ByteString getMd5() {
            return instance.getMd5();
        }

        public Builder setSize(long value) {
            copyOnWrite();
            FileMessage.applySize(instance, value);
            return this;
        }

        public long getSize() {
            return instance.getSize();
        }

        private Builder() {
            super(FileMessage.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\n\u0005\u0002", new Object[]{"fid_", "name_", "type_", "md5_", "size_"});
            case NEW_MUTABLE_INSTANCE:
                return new FileMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FileMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FileMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(FileMessage.class, DEFAULT_INSTANCE);
    }
}
