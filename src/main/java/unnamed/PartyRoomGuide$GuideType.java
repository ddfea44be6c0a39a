/*
 * Maps the guide type numbers 0 to 3 to enum constants and back. valueOf, the value map and the
 * verifier all call forNumber, so a new constant also needs a case there. UNRECOGNIZED stands for
 * a number outside that set: forNumber never returns it, and asking it for its number throws.
 */
package unnamed;

/**
 * <pre>
 * 引导类型
 * </pre>
 */
public enum PartyRoomGuide$GuideType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTRoomGuideUnknown = 0;</code>
   */
  kPTRoomGuideUnknown(0),
  /**
   * <code>kPTRoomGuideOnMic = 1;</code>
   */
  kPTRoomGuideOnMic(1),
  /**
   * <code>kPTRoomGuideSendGift = 2;</code>
   */
  kPTRoomGuideSendGift(2),
  /**
   * <code>kPTRoomGuideBeFans = 3;</code>
   */
  kPTRoomGuideBeFans(3),
  /**
   * This sentinel holds -1 but has no case in forNumber, so forNumber(-1) returns null rather than
   * this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kPTRoomGuideUnknown = 0;</code>
   */
  public static final int kPTRoomGuideUnknown_VALUE = 0;
  /**
   * <code>kPTRoomGuideOnMic = 1;</code>
   */
  public static final int kPTRoomGuideOnMic_VALUE = 1;
  /**
   * <code>kPTRoomGuideSendGift = 2;</code>
   */
  public static final int kPTRoomGuideSendGift_VALUE = 2;
  /**
   * <code>kPTRoomGuideBeFans = 3;</code>
   */
  public static final int kPTRoomGuideBeFans_VALUE = 3;


  @Override
  public final int getNumber() {
    // Only the sentinel has no number to give. For example, kPTRoomGuideSendGift.getNumber()
    // returns 2, while UNRECOGNIZED.getNumber() throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PartyRoomGuide$GuideType valueOf(int value) {
    return forNumber(value);
  }

  public static PartyRoomGuide$GuideType forNumber(int value) {
    switch (value) {
      case 0: return kPTRoomGuideUnknown;
      case 1: return kPTRoomGuideOnMic;
      case 2: return kPTRoomGuideSendGift;
      case 3: return kPTRoomGuideBeFans;
      // Any other number, such as 4 or -1, gives null, so callers must check the result before
      // using it.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PartyRoomGuide$GuideType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartyRoomGuide$GuideType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartyRoomGuide$GuideType>() {
          @Override
          public PartyRoomGuide$GuideType findValueByNumber(int number) {
            // Lets the protobuf lite runtime turn a number into a constant. For example, 1 gives
            // kPTRoomGuideOnMic and 7 gives null.
            return PartyRoomGuide$GuideType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return GuideTypeVerifier.INSTANCE;
  }

  private static final class GuideTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new GuideTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly for 0 to 3, the numbers forNumber maps, so 4 gives false.
      return PartyRoomGuide$GuideType.forNumber(number) != null;
    }
  };

  private final int value;

  private PartyRoomGuide$GuideType(int value) {
    this.value = value;
  }
}
