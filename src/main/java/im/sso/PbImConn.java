package im.sso;

import com.google.protobuf.Internal;

/**
 * Enums of the sso connection protocol, in the generated-lite shape of the other im.* enums.
 */
public final class PbImConn {
    private PbImConn() {
    }

    /** The app state sent with the handshake and each heartbeat. */
    public enum OnlineStatus implements Internal.EnumLite {
        kNotOnline(0),
        kOnlineStatusForeground(1),
        kOnlineStatusBackground(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        OnlineStatus(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /** Null, never UNRECOGNIZED, for an unlisted number. */
        public static OnlineStatus forNumber(int value) {
            for (OnlineStatus s : values()) {
                if (s != UNRECOGNIZED && s.value == value) return s;
            }
            return null;
        }
    }

    /**
     * Commands of the sso layer itself. Handshake and heartbeat match the frames the connection
     * engine (com.lanvalix.corelib.mnet.ConnectionsManager) sends.
     */
    public enum SsoCommad implements Internal.EnumLite {
        SsoCmdHandShake(1),
        SsoCmdHeartBeat(2),
        SsoCmdHandShakeInfoReq(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        SsoCommad(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /** Null, never UNRECOGNIZED, for an unlisted number. */
        public static SsoCommad forNumber(int value) {
            for (SsoCommad c : values()) {
                if (c != UNRECOGNIZED && c.value == value) return c;
            }
            return null;
        }
    }
}
