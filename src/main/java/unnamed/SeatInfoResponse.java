package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/*
 * 概述：座位信息返回信息
 */
public final class SeatInfoResponse extends
        GeneratedMessageLite<
                SeatInfoResponse, SeatInfoResponse.SeatInfoResponseBuilder> implements
        MessageLiteOrBuilder {
    private SeatInfoResponse() {
        availableSeatNums_ = emptyIntList();
        seatToast_ = "";
        allSeatNums_ = emptyIntList();
        memberToast_ = "";
    }

    private int bitField0_;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private PromptInfo rspHead_;

    public static final int AVAILABLE_SEAT_NUMS_FIELD_NUMBER = 2;
    private Internal.IntList availableSeatNums_;
    private int availableSeatNumsMemoizedSerializedSize = -1;

    /**
     * <pre>
     *可用座位索引列表
     * </pre>
     */
    public List<Integer>
    getAvailableSeatNumsList() {
        return availableSeatNums_;
    }

    public static final int SEAT_TOAST_FIELD_NUMBER = 3;
    private String seatToast_;

    public static final int NOW_SEAT_NUM_FIELD_NUMBER = 4;
    private int nowSeatNum_;

    /**
     * <pre>
     *用户当前所在麦位
     * </pre>
     */
    public int getNowSeatNum() {
        return nowSeatNum_;
    }

    public static final int ALL_SEAT_NUMS_FIELD_NUMBER = 5;
    private Internal.IntList allSeatNums_;
    private int allSeatNumsMemoizedSerializedSize = -1;

    /**
     * <pre>
     * 全量麦位索引列表
     * </pre>
     */
    public List<Integer>
    getAllSeatNumsList() {
        return allSeatNums_;
    }

    public static final int ONLY_MEMBER_FIELD_NUMBER = 6;
    private boolean onlyMember_;

    public static final int MEMBER_TOAST_FIELD_NUMBER = 7;
    private String memberToast_;


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SeatInfoResponse();
            }
            case NEW_BUILDER: {
                return new SeatInfoResponse.SeatInfoResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "rspHead_",
                        "availableSeatNums_",
                        "seatToast_",
                        "nowSeatNum_",
                        "allSeatNums_",
                        "onlyMember_",
                        "memberToast_",
                };
                String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u1009\u0000\u0002\u0027\u0003\u0208\u0004\u0004\u0005\u0027\u0006\u0007\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SeatInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SeatInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<SeatInfoResponse>(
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

    public static final class SeatInfoResponseBuilder extends
            GeneratedMessageLite.Builder<
                    SeatInfoResponse, SeatInfoResponseBuilder> implements
            MessageLiteOrBuilder {
        private SeatInfoResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static SeatInfoResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final SeatInfoResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SeatInfoResponse();
        GeneratedMessageLite.registerDefaultInstance(
                SeatInfoResponse.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<SeatInfoResponse> PARSER;

    public static SeatInfoResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
