package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VideoInfo2 extends GeneratedMessageLite<VideoInfo2, VideoInfo2.VideoInfoBuilder> implements MessageLiteOrBuilder {
    public static final int DURATION_FIELD_NUMBER = 6;
    public static final int FID_FIELD_NUMBER = 1;
    public static final int HEIGH_FIELD_NUMBER = 8;
    public static final int MD5_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<VideoInfo2> PARSER = null;
    public static final int SIZE_FIELD_NUMBER = 7;
    public static final int THUMB_FID_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 9;
    private static final VideoInfo2 DEFAULT_INSTANCE = new VideoInfo2();
    private String fid_ = "";
    private String name_ = "";
    private int type_;
    private ByteString md5_ = ByteString.EMPTY;
    private String thumbFid_ = "";
    private int duration_;
    private long size_;
    private int heigh_;
    private int width_;

    static {
        registerDefaultInstance(VideoInfo2.class, DEFAULT_INSTANCE);
    }

    static void applyFid(VideoInfo2 message, String value) {
        message.setFid(value);
    }

    static void applyName(VideoInfo2 message, String value) {
        message.setName(value);
    }

    static void applyType(VideoInfo2 message, int value) {
        message.setType(value);
    }

    static void applyMd5(VideoInfo2 message, ByteString value) {
        message.setMd5(value);
    }

    static void applyThumbFid(VideoInfo2 message, String value) {
        message.setThumbFid(value);
    }

    static void applyDuration(VideoInfo2 message, int value) {
        message.setDuration(value);
    }

    static void applySize(VideoInfo2 message, long value) {
        message.setSize(value);
    }

    static void applyHeigh(VideoInfo2 message, int value) {
        message.setHeigh(value);
    }

    static void applyWidth(VideoInfo2 message, int value) {
        message.setWidth(value);
    }

    public static final class VideoInfoBuilder extends Builder<VideoInfo2, VideoInfoBuilder> implements MessageLiteOrBuilder {
        private VideoInfoBuilder() {
            super(VideoInfo2.DEFAULT_INSTANCE);
        }

        public VideoInfoBuilder setFid(String value) {
            copyOnWrite();
            VideoInfo2.applyFid(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setName(String value) {
            copyOnWrite();
            VideoInfo2.applyName(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setType(int value) {
            copyOnWrite();
            VideoInfo2.applyType(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setMd5(ByteString value) {
            copyOnWrite();
            VideoInfo2.applyMd5(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setThumbFid(String value) {
            copyOnWrite();
            VideoInfo2.applyThumbFid(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setDuration(int value) {
            copyOnWrite();
            VideoInfo2.applyDuration(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setSize(long value) {
            copyOnWrite();
            VideoInfo2.applySize(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setHeigh(int value) {
            copyOnWrite();
            VideoInfo2.applyHeigh(this.instance, value);
            return this;
        }

        public VideoInfoBuilder setWidth(int value) {
            copyOnWrite();
            VideoInfo2.applyWidth(this.instance, value);
            return this;
        }
    }

    private VideoInfo2() {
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

    public ByteString getMd5() {
        return this.md5_;
    }

    private void setMd5(ByteString value) {
        if (value != null) {
            this.md5_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getThumbFid() {
        return this.thumbFid_;
    }

    private void setThumbFid(String value) {
        if (value != null) {
            this.thumbFid_ = value;
            return;
        }
        throw new NullPointerException();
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

    public int getHeigh() {
        return this.heigh_;
    }

    private void setHeigh(int value) {
        this.heigh_ = value;
    }

    public int getWidth() {
        return this.width_;
    }

    private void setWidth(int value) {
        this.width_ = value;
    }

    public static VideoInfoBuilder newBuilder() {
        return (VideoInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VideoInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoInfo2();
            case NEW_BUILDER:
                return new VideoInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\n\u0005\u0208\u0006\u0004\u0007\u0002\b\u0004\t\u0004", new Object[]{"fid_", "name_", "type_", "md5_", "thumbFid_", "duration_", "size_", "heigh_", "width_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VideoInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoInfo2.class) {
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
