package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * 概述：PK座位信息
 */
public final class PkSeatInfo extends
        GeneratedMessageLite<
                PkSeatInfo, PkSeatInfo.PkSeatInfoBuilder> implements
        MessageLiteOrBuilder {
    private PkSeatInfo() {
        seats_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int SEATS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SeatUserInfo> seats_;

    /**
     * <pre>
     *用户信息列表
     * </pre>
     */

    public List<SeatUserInfo> getSeatsList() {
        return seats_;
    }


    public static final int IS_OPEN_SCORES_FIELD_NUMBER = 2;
    private boolean isOpenScores_;

    /**
     * <pre>
     *是否显示分数
     * </pre>
     */

    public boolean getIsOpenScores() {
        return isOpenScores_;
    }

    public static final int PK_INFO_FIELD_NUMBER = 3;
    private PkStatus pkInfo_;

    /**
     * <pre>
     *PK状态
     * </pre>
     */

    public PkStatus getPkInfo() {
        return pkInfo_ == null ? PkStatus.getDefaultInstance() : pkInfo_;
    }

    public static final int PK_ID_FIELD_NUMBER = 4;
    private long pkId_;

    /**
     * <pre>
     * PK ID
     * </pre>
     */

    public long getPkId() {
        return pkId_;
    }

    public static final int ONLY_MEMBER_FIELD_NUMBER = 5;
    private boolean onlyMember_;

    /**
     * <pre>
     * 是否只允许会员上麦
     * </pre>
     */

    public boolean getOnlyMember() {
        return onlyMember_;
    }


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PkSeatInfo();
            }
            case NEW_BUILDER: {
                return new PkSeatInfo.PkSeatInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "seats_",
                        SeatUserInfo.class,
                        "isOpenScores_",
                        "pkInfo_",
                        "pkId_",
                        "onlyMember_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u0007\u0003\u1009\u0000\u0004\u0002\u0005\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PkSeatInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PkSeatInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<PkSeatInfo>(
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

    public static final class PkSeatInfoBuilder extends
            GeneratedMessageLite.Builder<
                    PkSeatInfo, PkSeatInfoBuilder> implements
            MessageLiteOrBuilder {
        private PkSeatInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static PkSeatInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final PkSeatInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PkSeatInfo();
        GeneratedMessageLite.registerDefaultInstance(
                PkSeatInfo.class, DEFAULT_INSTANCE);
    }

    public static PkSeatInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    private static volatile Parser<PkSeatInfo> PARSER;

}
