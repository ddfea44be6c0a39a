package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class TeamPkTimeInfo
        extends GeneratedMessageLite<TeamPkTimeInfo, TeamPkTimeInfo.Builder>
        implements MessageLiteOrBuilder {
    public static final int CURRENT_STATUS_FIELD_NUMBER = 2;
    public static final int LEFT_TIME_FIELD_NUMBER = 3;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int SHOW_TEAM_PK_FIELD_NUMBER = 6;
    public static final int TEAMPK_TIME_CONFIG_FIELD_NUMBER = 7;
    public static final int TIME_CONFIG_FIELD_NUMBER = 4;
    public static final int TIME_DEFAULT_FIELD_NUMBER = 5;

    private static final TeamPkTimeInfo DEFAULT_INSTANCE;
    private static volatile Parser<TeamPkTimeInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TeamPkTimeInfo.class, DEFAULT_INSTANCE = new TeamPkTimeInfo());
    }

    private int bitField0_;
    private int currentStatus_;
    private long leftTime_;
    private PromptInfo rspHead_;
    private boolean showTeamPk_;
    private int teampkTimeConfig_;
    private Internal.IntList timeConfig_;
    private int timeDefault_;
    private int timeConfigMemoizedSerializedSize;

    private TeamPkTimeInfo() {
        this.timeConfigMemoizedSerializedSize = -1;
        this.timeConfig_ = GeneratedMessageLite.emptyIntList();
    }

    static TeamPkTimeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TeamPkTimeInfo parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(TeamPkTimeInfo.DEFAULT_INSTANCE, array);
    }

    public List<Integer> getTimeConfigList() {
        return this.timeConfig_;
    }

    public int getTimeDefault() {
        return this.timeDefault_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            default: {
                throw new UnsupportedOperationException();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new TeamPkTimeInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array2;
                final Object[] array = array2 = new Object[8];
                array2[0] = "bitField0_";
                array2[1] = "rspHead_";
                array2[2] = "currentStatus_";
                array2[3] = "leftTime_";
                array2[4] = "timeConfig_";
                array2[5] = "timeDefault_";
                array2[6] = "showTeamPk_";
                array2[7] = "teampkTimeConfig_";
                return GeneratedMessageLite.newMessageInfo(TeamPkTimeInfo.DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0002\u0004\u0027\u0005\u0004\u0006\u0007\u0007\u0004", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return TeamPkTimeInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TeamPkTimeInfo> parser;
                if ((parser = TeamPkTimeInfo.PARSER) == null) {
                    synchronized (TeamPkTimeInfo.class) {
                        if ((parser = TeamPkTimeInfo.PARSER) == null) {
                            TeamPkTimeInfo.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TeamPkTimeInfo>(TeamPkTimeInfo.DEFAULT_INSTANCE));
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
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamPkTimeInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TeamPkTimeInfo.getDefaultInstance());
        }
    }
}
