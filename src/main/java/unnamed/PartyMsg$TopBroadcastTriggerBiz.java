/*
 * Maps integer codes for top broadcast trigger kinds to enum constants for the protobuf lite
 * runtime. The codes are not contiguous: 0 to 7 and 10 to 13 are defined, while 8 and 9 are not.
 * forNumber is the single lookup that valueOf, the value map and the verifier reuse, and it
 * returns null for any unlisted code. UNRECOGNIZED (-1) exists only as a constant whose getNumber
 * throws.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * 触发顶部广播的业务类
 */
public enum PartyMsg$TopBroadcastTriggerBiz
        implements Internal.EnumLite {
    /**
     * 默认触发
     */
    DefaultTriggerBiz(0),
    /**
     * 送礼
     */
    SendGiftTriggerBiz(1),
    /**
     * 财富升级
     */
    WealthLevelUpBiz(2),
    /**
     * 魅力升级
     */
    CharmLevelUpBiz(3),
    /**
     * 中了币雨
     */
    CoinRainBiz(4),
    /**
     * Code 5; its forNumber case and _VALUE constant must carry the same number.
     */
    PrideLixBiz(5),
    /**
     * Code 6; forNumber(6) returns it.
     */
    RaffleBiz(6),
    /**
     * 中了幸运盲盒
     */
    LuckyBoxBiz(7),
    /**
     * 富豪榜升级
     */
    RichUpBiz(10),
    /**
     * 中了幸运礼物
     */
    LuckyGiftBiz(11),
    /**
     * 中了延迟下金币的礼物
     */
    DelayGoldRainBiz(12),
    /**
     * 火箭升级
     */
    kRocketLevelUpBiz(13),
    UNRECOGNIZED(-1),
    ;

    /**
     * 默认触发
     */
    public static final int DefaultTriggerBiz_VALUE = 0;
    /**
     * 送礼
     */
    public static final int SendGiftTriggerBiz_VALUE = 1;
    /**
     * 财富升级
     */
    public static final int WealthLevelUpBiz_VALUE = 2;
    /**
     * 魅力升级
     */
    public static final int CharmLevelUpBiz_VALUE = 3;
    /**
     * 中了币雨
     */
    public static final int CoinRainBiz_VALUE = 4;
    /**
     * Kept equal to PrideLixBiz's constructor argument so raw codes can be switched on with it.
     */
    public static final int PrideLixBiz_VALUE = 5;
    public static final int RaffleBiz_VALUE = 6;
    /**
     * 中了幸运盲盒
     */
    public static final int LuckyBoxBiz_VALUE = 7;
    /**
     * 富豪榜升级
     */
    public static final int RichUpBiz_VALUE = 10;
    /**
     * 中了幸运礼物
     */
    public static final int LuckyGiftBiz_VALUE = 11;
    /**
     * 中了延迟下金币的礼物
     */
    public static final int DelayGoldRainBiz_VALUE = 12;
    /**
     * 火箭升级
     */
    public static final int kRocketLevelUpBiz_VALUE = 13;

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PartyMsg$TopBroadcastTriggerBiz valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Because the switch has no cases for 8 or 9, forNumber(8) and forNumber(9) return null even
     * though they lie between valid codes; forNumber(10) returns RichUpBiz.
     */
    public static PartyMsg$TopBroadcastTriggerBiz forNumber(int value) {
        switch (value) {
            case 0: return DefaultTriggerBiz;
            case 1: return SendGiftTriggerBiz;
            case 2: return WealthLevelUpBiz;
            case 3: return CharmLevelUpBiz;
            case 4: return CoinRainBiz;
            case 5: return PrideLixBiz;
            case 6: return RaffleBiz;
            case 7: return LuckyBoxBiz;
            case 10: return RichUpBiz;
            case 11: return LuckyGiftBiz;
            case 12: return DelayGoldRainBiz;
            case 13: return kRocketLevelUpBiz;
            // Reached for 8, 9, any code above 13 and any negative code, including -1.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PartyMsg$TopBroadcastTriggerBiz>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Shares forNumber's gaps: findValueByNumber(9) yields null.
     */
    private static final Internal.EnumLiteMap<
            PartyMsg$TopBroadcastTriggerBiz> internalValueMap =
              new Internal.EnumLiteMap<PartyMsg$TopBroadcastTriggerBiz>() {
                @Override
                public PartyMsg$TopBroadcastTriggerBiz findValueByNumber(int number) {
                  return PartyMsg$TopBroadcastTriggerBiz.forNumber(number);
                }
              };

    public static Internal.EnumVerifier
            internalGetVerifier() {
        return PartyMsgTopBroadcastTriggerBizVerifier.INSTANCE;
    }

    private static final class PartyMsgTopBroadcastTriggerBizVerifier implements
            Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PartyMsgTopBroadcastTriggerBizVerifier();
    @Override
    public boolean isInRange(int number) {
        // False for 8 and 9 as well as for codes outside 0 to 13, so gaps in the numbering are
        // rejected, not just out-of-range codes.
        return PartyMsg$TopBroadcastTriggerBiz.forNumber(number) != null;
    }
    };

    /**
     * Holds the constructor argument, e.g. 13 for kRocketLevelUpBiz and -1 for UNRECOGNIZED.
     */
    private final int value;

    private PartyMsg$TopBroadcastTriggerBiz(int value) {
        this.value = value;
    }
}
