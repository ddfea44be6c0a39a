/*
 * Maps the notify business codes 0 and 1000 to enum constants for the protobuf Internal.EnumLite
 * interface, and maps them back. getNumber returns the stored code, and forNumber, the value map
 * and the verifier share one switch. Every code between 1 and 999, and every other unlisted code,
 * maps to null.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImNotify$Biz
        implements Internal.EnumLite {
    /**
     * <code>CommonNotify = 0;</code>
     */
    CommonNotify(0),
    /**
     * <code>BizUserBegin = 1000;</code>
     */
    BizUserBegin(1000),
    /**
     * forNumber(-1) returns null rather than this constant, and getNumber throws on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CommonNotify = 0;</code>
     */
    public static final int CommonNotify_VALUE = 0;
    /**
     * <code>BizUserBegin = 1000;</code>
     */
    public static final int BizUserBegin_VALUE = 1000;


    /**
     * Returns the declared number, so BizUserBegin gives 1000, matching the separate literal
     * BizUserBegin_VALUE.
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
    public static PbImNotify$Biz valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 and 1000 have cases: forNumber(1000) returns BizUserBegin, while forNumber(1001) and
     * forNumber(500) return null.
     */
    public static PbImNotify$Biz forNumber(int value) {
        switch (value) {
            case 0:
                return CommonNotify;
            case 1000:
                return BizUserBegin;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PbImNotify$Biz>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<PbImNotify$Biz>
            internalValueMap =
            new Internal.EnumLiteMap<PbImNotify$Biz>() {
                public PbImNotify$Biz findValueByNumber(int number) {
                    return PbImNotify$Biz.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return BizVerifier.INSTANCE;
    }

    /**
     * isInRange is true only for 0 and 1000, because it mirrors forNumber's non-null results.
     */
    private static final class BizVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new BizVerifier();

        private BizVerifier() {
        }


        public boolean isInRange(int number) {
            return PbImNotify$Biz.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Stores the number from the constant's declaration; getNumber alone reads it.
     */
    private PbImNotify$Biz(int value) {
        this.value = value;
    }
}
