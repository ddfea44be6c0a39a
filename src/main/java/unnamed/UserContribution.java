package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 概述：用户贡献记录
 */
public final class UserContribution extends
        GeneratedMessageLite<
                UserContribution, UserContribution.UserContributionBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private UserContribution() {
    }

    private int bitField0_;
    public static final int USER_BASIC_FIELD_NUMBER = 1;
    private UserInfo4 userBasic_;

    /**
     * <pre>
     *用户基本信息
     * </pre>
     */

    public UserInfo4 getUserBasic() {
        return userBasic_ == null ? UserInfo4.getDefaultInstance() : userBasic_;
    }

    public static final int CONTRIBUTION_FIELD_NUMBER = 2;
    private long contribution_;


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserContribution();
            }
            case NEW_BUILDER: {
                return new UserContribution.UserContributionBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "userBasic_",
                        "contribution_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserContribution> parser = PARSER;
                if (parser == null) {
                    synchronized (UserContribution.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<UserContribution>(
                                            DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }

    public static final class UserContributionBuilder extends
            GeneratedMessageLite.Builder<
                    UserContribution, UserContributionBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private UserContributionBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static UserContribution defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final UserContribution DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new UserContribution();
        GeneratedMessageLite.registerDefaultInstance(
                UserContribution.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<UserContribution> PARSER;
}
