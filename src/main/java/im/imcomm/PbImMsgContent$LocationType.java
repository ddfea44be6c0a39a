/*
 * Translates the codes 0 to 2 into location-kind constants for the protobuf Internal.EnumLite
 * interface, and translates them back. getNumber returns the stored code and refuses UNRECOGNIZED.
 * forNumber is the single switch that the deprecated valueOf, the value map and the verifier call,
 * so adding a constant means adding a case there as well. Every other code, including -1, gives
 * null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsgContent$LocationType
        implements Internal.EnumLite {
    /**
     * <code>kLocationUnknown = 0;</code>
     */
    kLocationUnknown(0),
    /**
     * <code>kLocationStatic = 1;</code>
     */
    kLocationStatic(1),
    /**
     * <code>kLocationLive = 2;</code>
     */
    kLocationLive(2),
    /**
     * Although it holds -1, this constant cannot be obtained from forNumber, and getNumber throws
     * on it instead of returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kLocationUnknown = 0;</code>
     */
    public static final int kLocationUnknown_VALUE = 0;
    /**
     * <code>kLocationStatic = 1;</code>
     */
    public static final int kLocationStatic_VALUE = 1;
    /**
     * <code>kLocationLive = 2;</code>
     */
    public static final int kLocationLive_VALUE = 2;


    /**
     * Returns the constructor's number, for example 1 for kLocationStatic; the _VALUE ints hold
     * the same numbers as independent literals.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PbImMsgContent$LocationType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * forNumber(2) returns kLocationLive, while forNumber(5) returns null and so does
     * forNumber(-1).
     */
    public static PbImMsgContent$LocationType forNumber(int value) {
        switch (value) {
            case 0:
                return kLocationUnknown;
            case 1:
                return kLocationStatic;
            case 2:
                return kLocationLive;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImMsgContent$LocationType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The one shared map; its findValueByNumber forwards to forNumber and inherits its null
     * results.
     */
    private static final Internal.EnumLiteMap<PbImMsgContent$LocationType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsgContent$LocationType>() {
                public PbImMsgContent$LocationType findValueByNumber(int number) {
                    return PbImMsgContent$LocationType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return LocationTypeVerifier.INSTANCE;
    }

    /**
     * isInRange is true for 0, 1 and 2 only, because it simply tests whether forNumber returned a
     * constant.
     */
    private static final class LocationTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new LocationTypeVerifier();

        private LocationTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsgContent$LocationType.forNumber(number) != null;
        }
    }

    private final int value;

    private PbImMsgContent$LocationType(int value) {
        this.value = value;
    }
}
