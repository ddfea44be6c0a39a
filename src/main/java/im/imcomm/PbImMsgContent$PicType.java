/*
 * Maps the picture-kind codes 0 and 1 to enum constants for the protobuf Internal.EnumLite
 * interface, and maps them back. getNumber reads the code stored by the constructor, and
 * forNumber's switch is the lookup behind the deprecated valueOf, the value map and the verifier.
 * Any other code, negative ones included, maps to null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImMsgContent$PicType
        implements Internal.EnumLite {
    /**
     * <code>kPicTypeNormal = 0;</code>
     */
    kPicTypeNormal(0),
    /**
     * <code>kPicTypeGif = 1;</code>
     */
    kPicTypeGif(1),
    /**
     * Not reachable through forNumber, since -1 has no case, and getNumber throws on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kPicTypeNormal = 0;</code>
     */
    public static final int kPicTypeNormal_VALUE = 0;
    /**
     * <code>kPicTypeGif = 1;</code>
     */
    public static final int kPicTypeGif_VALUE = 1;


    /**
     * Returns the constructor's number, so kPicTypeGif gives 1, which is also the value of the
     * separate literal kPicTypeGif_VALUE.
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
    public static PbImMsgContent$PicType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 and 1 have cases; forNumber(2) returns null, so callers must allow for a missing
     * constant.
     */
    public static PbImMsgContent$PicType forNumber(int value) {
        switch (value) {
            case 0:
                return kPicTypeNormal;
            case 1:
                return kPicTypeGif;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImMsgContent$PicType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<PbImMsgContent$PicType>
            internalValueMap =
            new Internal.EnumLiteMap<PbImMsgContent$PicType>() {
                public PbImMsgContent$PicType findValueByNumber(int number) {
                    return PbImMsgContent$PicType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return PicTypeVerifier.INSTANCE;
    }

    /**
     * isInRange(1) is true and isInRange(2) is false, because the verifier accepts exactly what
     * forNumber resolves.
     */
    private static final class PicTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new PicTypeVerifier();

        private PicTypeVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImMsgContent$PicType.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Keeps the declared number in value, which only getNumber reads.
     */
    private PbImMsgContent$PicType(int value) {
        this.value = value;
    }
}
