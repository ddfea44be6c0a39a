/*
 * Maps game identifiers, carried as plain integers, to enum constants and back, following
 * protobuf's lite EnumLite contract. forNumber does all the decoding: the deprecated valueOf, the
 * value map and the verifier all delegate to it. So a number it does not list is reported as null,
 * or as out of range, in every one of those paths at once. getNumber converts the other way and
 * refuses UNRECOGNIZED.
 */
package unnamed;

public enum Game$GalvaVikGameId
        implements com.google.protobuf.Internal.EnumLite {
    GalvaVikGameIdInvalid(0),
    GalvaVikGameIdGreedCat(45),
    GalvaVikGameIdCoinRain(46),
    GalvaVikGameIdBag(48),
    GalvaVikGameIdLottery(49),
    GalvaVikGameIdTaskCenter(101),
    GalvaVikGameIdYummy(3008),
    GalvaVikGameIdBcRocket(3009),
    GalvaVikGameIdRoulette(3010),
    GalvaVikGameIdFishing(3011),
    /**
     * UNRECOGNIZED holds -1, but forNumber has no case for -1, so decoding never produces it;
     * within this enum its only effect is making getNumber throw.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Each constant repeats the number given to the matching constructor call above and the
     * matching case in forNumber. All three must change together, or getNumber and forNumber stop
     * round-tripping.
     */
    public static final int GalvaVikGameIdInvalid_VALUE = 0;
    public static final int GalvaVikGameIdGreedCat_VALUE = 45;
    public static final int GalvaVikGameIdCoinRain_VALUE = 46;
    public static final int GalvaVikGameIdBag_VALUE = 48;
    public static final int GalvaVikGameIdLottery_VALUE = 49;
    public static final int GalvaVikGameIdTaskCenter_VALUE = 101;
    public static final int GalvaVikGameIdYummy_VALUE = 3008;
    public static final int GalvaVikGameIdBcRocket_VALUE = 3009;
    public static final int GalvaVikGameIdRoulette_VALUE = 3010;
    public static final int GalvaVikGameIdFishing_VALUE = 3011;


    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @java.lang.Deprecated
    public static Game$GalvaVikGameId valueOf(int value) {
        return forNumber(value);
    }

    /**
     * The numbers are sparse, so gaps decode to null: forNumber(47) falls between CoinRain (46)
     * and Bag (48), reaches default and returns null, as do 102 and 3007.
     */
    public static Game$GalvaVikGameId forNumber(int value) {
        switch (value) {
            case 0:
                return GalvaVikGameIdInvalid;
            case 45:
                return GalvaVikGameIdGreedCat;
            case 46:
                return GalvaVikGameIdCoinRain;
            case 48:
                return GalvaVikGameIdBag;
            case 49:
                return GalvaVikGameIdLottery;
            case 101:
                return GalvaVikGameIdTaskCenter;
            case 3008:
                return GalvaVikGameIdYummy;
            case 3009:
                return GalvaVikGameIdBcRocket;
            case 3010:
                return GalvaVikGameIdRoulette;
            case 3011:
                return GalvaVikGameIdFishing;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Game$GalvaVikGameId>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Created once at class load and shared by every caller of internalGetValueMap; each lookup
     * goes straight to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Game$GalvaVikGameId> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Game$GalvaVikGameId>() {
                @java.lang.Override
                public Game$GalvaVikGameId findValueByNumber(int number) {
                    return Game$GalvaVikGameId.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return GalvaVikGameIdVerifier.VERIFIER;
    }

    private static final class GalvaVikGameIdVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                VERIFIER = new GalvaVikGameIdVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Game$GalvaVikGameId.forNumber(number) != null;
        }
    }

    private final int value;

    Game$GalvaVikGameId(int value) {
        this.value = value;
    }
}
