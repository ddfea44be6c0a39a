/*
 * Gives three feed notification kinds the wire numbers 0, 1 and 2 for protobuf Lite, inside a
 * holder class that cannot be instantiated. Every lookup by number goes through forNumber, which
 * the value map, the verifier and the deprecated valueOf share, so an unknown number gives null.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class FeedNotifyOuterClass {
    private FeedNotifyOuterClass() {
    }

public enum FeedNotifyType implements Internal.EnumLite {
    FeedNotifyTypeLike(0),
    FeedNotifyTypeComment(1),
    FeedNotifyTypeReplyComment(2),
    UNRECOGNIZED(-1);
    
    public static final int FeedNotifyTypeComment_VALUE = 1;
    public static final int FeedNotifyTypeLike_VALUE = 0;
    public static final int FeedNotifyTypeReplyComment_VALUE = 2;
    private static final Internal.EnumLiteMap<FeedNotifyType> internalValueMap = new Internal.EnumLiteMap<FeedNotifyType>() {
        @Override
        public FeedNotifyType findValueByNumber(int number) {
            return FeedNotifyType.forNumber(number);
        }
    };
    private final int value;

    @Deprecated
    public static FeedNotifyType valueOf(int number) {
        return forNumber(number);
    }

    public static FeedNotifyType forNumber(int value2) {
        if (value2 == 0) {
            return FeedNotifyTypeLike;
        }
        if (value2 == 1) {
            return FeedNotifyTypeComment;
        }
        // With 0 and 1 already handled, only 2 gets past this test: forNumber(2) returns
        // FeedNotifyTypeReplyComment, while forNumber(3) returns null.
        if (value2 != 2) {
            return null;
        }
        return FeedNotifyTypeReplyComment;
    }

    public static Internal.EnumLiteMap<FeedNotifyType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        // Every listed constant returns its number here, and only UNRECOGNIZED reaches the
        // exception below.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private FeedNotifyType(int value2) {
        this.value = value2;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ValueVerifier();

        @Override
        public boolean isInRange(int number) {
            return FeedNotifyType.forNumber(number) != null;
        }
    }
}
}
