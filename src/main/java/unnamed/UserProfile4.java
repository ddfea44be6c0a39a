package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final
class UserProfile4 extends GeneratedMessageLite<UserProfile4, UserProfile4.Builder> implements MessageLiteOrBuilder {
    public final static int  UID_FIELD_NUMBER = 1;
    public final static int  NAME_FIELD_NUMBER = 2;
    public final static int  GENDER_FIELD_NUMBER = 3;
    public final static int  AVATAR_FIELD_NUMBER = 4;
    public final static int  BIRTHDAY_FIELD_NUMBER = 9;
    public final static int  AVATARDRESSUP_FIELD_NUMBER = 18;
    public final static int  FLASHAVATAR_FIELD_NUMBER = 28;
    public final static int  ISMYSTERY_FIELD_NUMBER = 29;
    public final static int  MYSTERIOUSUSERICON_FIELD_NUMBER = 30;
    public final static int  SID_FIELD_NUMBER = 16;
    private final static UserProfile4  DEFAULT_INSTANCE;
    private volatile static Parser<UserProfile4>  PARSER;
    private int  gender_;
    private boolean  isMystery_;
    private long  sid_;
    private long  uid_;
    private String  name_;
    private String  avatar_;
    private String  birthday_;
    private com.google.protobuf.Internal.ProtobufList<DressUpItem> avatarDressUp_;
    private String  flashAvatar_;
    private String  mysteriousUserIcon_;

    private UserProfile4() {
        super();
        this.name_ = "";
        this.avatar_ = "";
        this.birthday_ = "";
        this.avatarDressUp_ = GeneratedMessageLite.emptyProtobufList();
        this.flashAvatar_ = "";
        this.mysteriousUserIcon_ = "";
        return;
    }

    static {
        DEFAULT_INSTANCE = new UserProfile4();
        GeneratedMessageLite.registerDefaultInstance(UserProfile4.class, UserProfile4.DEFAULT_INSTANCE);
    }

    static UserProfile4 defaultInstance() {
        return UserProfile4.DEFAULT_INSTANCE;
    }

    public static UserProfile4 getDefaultInstance() {
        return UserProfile4.DEFAULT_INSTANCE;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public String getFlashAvatar() {
        return this.flashAvatar_;
    }

    public String getName() {
        return this.name_;
    }

    public long getUid() {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, final Object callDirectoObj, final Object nonCallDirectoObj0) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO: {
                final Object[] messageInfoFields = new Object[] { "uid_", "name_", "gender_", "avatar_", "birthday_", "sid_", "avatarDressUp_", DressUpItem.class, "flashAvatar_", "isMystery_", "mysteriousUserIcon_" };
                return GeneratedMessageLite.newMessageInfo(UserProfile4.DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\u001e\n\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0004\u0004\u0208\t\u0208\u0010\u0002\u0012\u001b\u001c\u0208\u001d\u0007\u001e\u0208", messageInfoFields);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new UserProfile4();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return UserProfile4.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserProfile4> parser;
                if ((parser = UserProfile4.PARSER) == null) {
                    synchronized (UserProfile4.class) {
                        if ((parser = UserProfile4.PARSER) == null) {
                            final GeneratedMessageLite.DefaultInstanceBasedParser<UserProfile4> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<UserProfile4>(UserProfile4.DEFAULT_INSTANCE);
                            parser = parser2;
                            UserProfile4.PARSER = parser2;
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

    public static final class Builder extends GeneratedMessageLite.Builder<UserProfile4, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UserProfile4.defaultInstance());
        }
    }
}
