/*
 * Pairs each relation between two users with a number from 0 to 3 and maps numbers back to
 * constants through the EnumLite interface. getNumber reads the number the constructor stored, and
 * forNumber turns a number back into a constant with a switch.
 */
package grpc.feed;

public final class Relation {
    private Relation() {
    }

    /**
     * How one user stands to another: no relation, following, followed or friends (both ways).
     */
    public enum RelationType
            implements com.google.protobuf.Internal.EnumLite {
        None(0),
        Follow(1),
        Followed(2),
        Friend(3),
        UNRECOGNIZED(-1),
        ;

        public static final int None_VALUE = 0;
        public static final int Follow_VALUE = 1;
        public static final int Followed_VALUE = 2;
        public static final int Friend_VALUE = 3;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED keeps -1 only internally, so asking for its number throws instead of
            // returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static RelationType forNumber(int value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return Follow;
                case 2:
                    return Followed;
                case 3:
                    return Friend;
                // Any other number, such as 4 or -1, gives null rather than UNRECOGNIZED, so
                // callers must handle null.
                default:
                    return null;
            }
        }

        private final int value;

        RelationType(int value) {
            this.value = value;
        }
    }
}
