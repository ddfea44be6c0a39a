package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final
class EmotionBetInfo extends GeneratedMessageLite<EmotionBetInfo, EmotionBetInfo.Builder> implements MessageLiteOrBuilder {
    public final static int  EMOTION_ID_FIELD_NUMBER = 1;
    public final static int  NAME_FIELD_NUMBER = 2;
    public final static int  TYPE_FIELD_NUMBER = 3;
    public final static int  ICON_FIELD_NUMBER = 4;
    public final static int  GIF_URL_FIELD_NUMBER = 5;
    public final static int  SHOW_TIME_FIELD_NUMBER = 6;
    public final static int  RESULT_FIELD_NUMBER = 7;
    public final static int  RESULT_SHOW_TIME_FIELD_NUMBER = 8;
    public final static int  TAG_FIELD_NUMBER = 9;
    public final static int  BET_RESULT_FIELD_NUMBER = 10;
    private final static EmotionBetInfo  DEFAULT_INSTANCE;
    private volatile static Parser<EmotionBetInfo>  PARSER;
    private int  betResult_;
    private int  emotionId_;
    private String  gifUrl_;
    private String  icon_;
    private String  name_;
    private String  result_;
    private long  resultShowTime_;
    private long  showTime_;
    private int  tag_;
    private int  type_;

    private EmotionBetInfo() {
        super();
        this.name_ = "";
        this.icon_ = "";
        this.gifUrl_ = "";
        this.result_ = "";
        return;
    }

    static {
        DEFAULT_INSTANCE = new EmotionBetInfo();
        GeneratedMessageLite.registerDefaultInstance(EmotionBetInfo.class, EmotionBetInfo.DEFAULT_INSTANCE);
    }

    private void setGifUrl(final String gifUrl) {
        gifUrl.getClass();
        this.gifUrl_ = gifUrl;
        return;
    }

    private void setIcon(final String icon) {
        icon.getClass();
        this.icon_ = icon;
        return;
    }

    private void setName(final String name) {
        name.getClass();
        this.name_ = name;
        return;
    }

    private void setResult(final String result) {
        result.getClass();
        this.result_ = result;
        return;
    }

    private void setResultShowTime(final long resultShowTime) {
        this.resultShowTime_ = resultShowTime;
        return;
    }

    private void setShowTime(final long showTime) {
        this.showTime_ = showTime;
        return;
    }

    private void setTag(final int tag) {
        this.tag_ = tag;
        return;
    }

    private void setType(final int type) {
        this.type_ = type;
        return;
    }

    static void applyBetResult(final EmotionBetInfo emotionBetInfo, final int betResult) {
        emotionBetInfo.setBetResult(betResult);
        return;
    }

    static void applyEmotionId(final EmotionBetInfo emotionBetInfo, final int emotionId) {
        emotionBetInfo.setEmotionId(emotionId);
        return;
    }

    static void applyGifUrl(final EmotionBetInfo emotionBetInfo, final String gifUrl) {
        emotionBetInfo.setGifUrl(gifUrl);
        return;
    }

    static void applyIcon(final EmotionBetInfo emotionBetInfo, final String icon) {
        emotionBetInfo.setIcon(icon);
        return;
    }

    static void applyName(final EmotionBetInfo emotionBetInfo, final String name) {
        emotionBetInfo.setName(name);
        return;
    }

    static void applyResult(final EmotionBetInfo emotionBetInfo, final String result) {
        emotionBetInfo.setResult(result);
        return;
    }

    static void applyResultShowTime(final EmotionBetInfo emotionBetInfo, final long resultShowTime) {
        emotionBetInfo.setResultShowTime(resultShowTime);
        return;
    }

    static void applyShowTime(final EmotionBetInfo emotionBetInfo, final long showTime) {
        emotionBetInfo.setShowTime(showTime);
        return;
    }

    static void applyTag(final EmotionBetInfo emotionBetInfo, final int tag) {
        emotionBetInfo.setTag(tag);
        return;
    }

    static void applyType(final EmotionBetInfo emotionBetInfo, final int type) {
        emotionBetInfo.setType(type);
        return;
    }

    static EmotionBetInfo defaultInstance() {
        return EmotionBetInfo.DEFAULT_INSTANCE;
    }

    public static EmotionBetInfo getDefaultInstance() {
        return EmotionBetInfo.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return EmotionBetInfo.DEFAULT_INSTANCE.createBuilder();
    }

    private void setBetResult(final int betResult) {
        this.betResult_ = betResult;
        return;
    }

    private void setEmotionId(final int emotionId) {
        this.emotionId_ = emotionId;
        return;
    }

    public int getBetResult() {
        return this.betResult_;
    }

    public int getEmotionId() {
        return this.emotionId_;
    }

    public String getGifUrl() {
        return this.gifUrl_;
    }

    public String getIcon() {
        return this.icon_;
    }

    public String getName() {
        return this.name_;
    }

    public String getResult() {
        return this.result_;
    }

    public long getResultShowTime() {
        return this.resultShowTime_;
    }

    public long getShowTime() {
        return this.showTime_;
    }

    public int getTag() {
        return this.tag_;
    }

    public int getType() {
        return this.type_;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, final Object callDirectoObj, final Object nonCallDirectoObj0) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO: {
                final Object[] messageInfoFields = new Object[] { "emotionId_", "name_", "type_", "icon_", "gifUrl_", "showTime_", "result_", "resultShowTime_", "tag_", "betResult_" };
                return GeneratedMessageLite.newMessageInfo(EmotionBetInfo.DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0002\u0007\u0208\b\u0002\t\u0004\n\u0004", messageInfoFields);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EmotionBetInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return EmotionBetInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EmotionBetInfo> parser;
                if ((parser = EmotionBetInfo.PARSER) == null) {
                    synchronized (EmotionBetInfo.class) {
                        if ((parser = EmotionBetInfo.PARSER) == null) {
                            final GeneratedMessageLite.DefaultInstanceBasedParser<EmotionBetInfo> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<EmotionBetInfo>(EmotionBetInfo.DEFAULT_INSTANCE);
                            parser = parser2;
                            EmotionBetInfo.PARSER = parser2;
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EmotionBetInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(EmotionBetInfo.defaultInstance());
        }

        public Builder setBetResult(final int betResult) {
            this.copyOnWrite();
            EmotionBetInfo.applyBetResult(this.instance, betResult);
            return this;
        }

        public Builder setEmotionId(final int emotionId) {
            this.copyOnWrite();
            EmotionBetInfo.applyEmotionId(this.instance, emotionId);
            return this;
        }

        public Builder setGifUrl(final String gifUrl) {
            this.copyOnWrite();
            EmotionBetInfo.applyGifUrl(this.instance, gifUrl);
            return this;
        }

        public Builder setIcon(final String icon) {
            this.copyOnWrite();
            EmotionBetInfo.applyIcon(this.instance, icon);
            return this;
        }

        public Builder setName(final String name) {
            this.copyOnWrite();
            EmotionBetInfo.applyName(this.instance, name);
            return this;
        }

        public Builder setResult(final String result) {
            this.copyOnWrite();
            EmotionBetInfo.applyResult(this.instance, result);
            return this;
        }

        public Builder setResultShowTime(final long resultShowTime) {
            this.copyOnWrite();
            EmotionBetInfo.applyResultShowTime(this.instance, resultShowTime);
            return this;
        }

        public Builder setShowTime(final long showTime) {
            this.copyOnWrite();
            EmotionBetInfo.applyShowTime(this.instance, showTime);
            return this;
        }

        public Builder setTag(final int tag) {
            this.copyOnWrite();
            EmotionBetInfo.applyTag(this.instance, tag);
            return this;
        }

        public Builder setType(final int type) {
            this.copyOnWrite();
            EmotionBetInfo.applyType(this.instance, type);
            return this;
        }
    }
}
