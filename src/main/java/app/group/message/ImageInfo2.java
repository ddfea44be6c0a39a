package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ImageInfo2 extends GeneratedMessageLite<ImageInfo2, ImageInfo2.ImageInfoBuilder> implements MessageLiteOrBuilder {
    public static final int FID_FIELD_NUMBER = 1;
    public static final int HEIGH_FIELD_NUMBER = 6;
    public static final int MD5_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<ImageInfo2> PARSER = null;
    public static final int SIZE_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 7;
    private static final ImageInfo2 DEFAULT_INSTANCE = new ImageInfo2();
    private String fid_ = "";
    private String name_ = "";
    private int type_;
    private ByteString md5_ = ByteString.EMPTY;
    private int size_;
    private int heigh_;
    private int width_;

    static {
        registerDefaultInstance(ImageInfo2.class, DEFAULT_INSTANCE);
    }

    static void applyFid(ImageInfo2 message, String value) {
        message.setFid(value);
    }

    static void applyName(ImageInfo2 message, String value) {
        message.setName(value);
    }

    static void applyType(ImageInfo2 message, int value) {
        message.setType(value);
    }

    static void applySize(ImageInfo2 message, int value) {
        message.setSize(value);
    }

    static void applyHeigh(ImageInfo2 message, int value) {
        message.setHeigh(value);
    }

    static void applyWidth(ImageInfo2 message, int value) {
        message.setWidth(value);
    }

    public int getSize() {
        return size_;
    }

    public static final class ImageInfoBuilder extends Builder<ImageInfo2, ImageInfo2.ImageInfoBuilder> implements MessageLiteOrBuilder {
        private ImageInfoBuilder() {
            super(ImageInfo2.DEFAULT_INSTANCE);
        }

        public ImageInfoBuilder setFid(String value) {
            copyOnWrite();
            ImageInfo2.applyFid(this.instance, value);
            return this;
        }

        public ImageInfoBuilder setName(String value) {
            copyOnWrite();
            ImageInfo2.applyName(this.instance, value);
            return this;
        }

        public ImageInfoBuilder setType(int value) {
            copyOnWrite();
            ImageInfo2.applyType(this.instance, value);
            return this;
        }

        public ImageInfoBuilder setSize(int value) {
            copyOnWrite();
            ImageInfo2.applySize(this.instance, value);
            return this;
        }

        public int getSize() {
            return instance.getSize();
        }

        public ImageInfoBuilder setHeigh(int value) {
            copyOnWrite();
            ImageInfo2.applyHeigh(this.instance, value);
            return this;
        }

        public ImageInfoBuilder setWidth(int value) {
            copyOnWrite();
            ImageInfo2.applyWidth(this.instance, value);
            return this;
        }
    }

    private ImageInfo2() {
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

    private void setSize(int value) {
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

    public static ImageInfoBuilder newBuilder() {
        return (ImageInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ImageInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageInfo2();
            case NEW_BUILDER:
                return new ImageInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\n\u0005\u0004\u0006\u0004\u0007\u0004", new Object[]{"fid_", "name_", "type_", "md5_", "size_", "heigh_", "width_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImageInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageInfo2.class) {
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
