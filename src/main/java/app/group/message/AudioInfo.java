package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioInfo extends GeneratedMessageLite<AudioInfo, AudioInfo.AudioInfoBuilder> implements MessageLiteOrBuilder {
    public static final int DURATION_FIELD_NUMBER = 4;
    public static final int FID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<AudioInfo> PARSER = null;
    public static final int SIZE_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 3;
    private static final AudioInfo DEFAULT_INSTANCE = new AudioInfo();
    private String fid_ = "";
    private String name_ = "";
    private int type_;
    private int duration_;
    private long size_;

    static {
        registerDefaultInstance(AudioInfo.class, DEFAULT_INSTANCE);
    }

    static void applyFid(AudioInfo message, String value) {
        message.setFid(value);
    }

    static void applyName(AudioInfo message, String value) {
        message.setName(value);
    }

    static void applyType(AudioInfo message, int value) {
        message.setType(value);
    }

    static void applyDuration(AudioInfo message, int value) {
        message.setDuration(value);
    }

    static void applySize(AudioInfo message, long value) {
        message.setSize(value);
    }

    public static final class AudioInfoBuilder extends Builder<AudioInfo, AudioInfoBuilder> implements MessageLiteOrBuilder {
        private AudioInfoBuilder() {
            super(AudioInfo.DEFAULT_INSTANCE);
        }

        public AudioInfoBuilder setFid(String value) {
            copyOnWrite();
            AudioInfo.applyFid(this.instance, value);
            return this;
        }

        public AudioInfoBuilder setName(String value) {
            copyOnWrite();
            AudioInfo.applyName(this.instance, value);
            return this;
        }

        public AudioInfoBuilder setType(int value) {
            copyOnWrite();
            AudioInfo.applyType(this.instance, value);
            return this;
        }

        public AudioInfoBuilder setDuration(int value) {
            copyOnWrite();
            AudioInfo.applyDuration(this.instance, value);
            return this;
        }

        public AudioInfoBuilder setSize(long value) {
            copyOnWrite();
            AudioInfo.applySize(this.instance, value);
            return this;
        }
    }

    private AudioInfo() {
    }

    public String getFid() {
        return this.fid_;
    }

    private void setFid(String value) {
        if (value != null) {
            this.fid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getName() {
        return this.name_;
    }

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public int getType() {
        return this.type_;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    public int getDuration() {
        return this.duration_;
    }

    private void setDuration(int value) {
        this.duration_ = value;
    }

    public long getSize() {
        return this.size_;
    }

    private void setSize(long value) {
        this.size_ = value;
    }

    public static AudioInfoBuilder newBuilder() {
        return (AudioInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AudioInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioInfo();
            case NEW_BUILDER:
                return new AudioInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0002", new Object[]{"fid_", "name_", "type_", "duration_", "size_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AudioInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioInfo.class) {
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
}
