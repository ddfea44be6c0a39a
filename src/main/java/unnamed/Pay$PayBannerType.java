/*
 * Maps the banner types numbered 0 to 3 to enum constants and back. valueOf, the value map and the
 * verifier all go through forNumber, so its cases alone fix the set of accepted numbers.
 * UNRECOGNIZED marks a number outside that set and has no number of its own to report.
 */
package unnamed;

/**
 * <pre>
 * banner位置对应type
 * </pre>
 */
public enum Pay$PayBannerType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PayBannerTypeInvalid = 0;</code>
   */
  PayBannerTypeInvalid(0),
  /**
   * <code>PayBannerTypeSuperPack = 1;</code>
   */
  PayBannerTypeSuperPack(1),
  /**
   * <code>PayBannerTypeVip = 2;</code>
   */
  PayBannerTypeVip(2),
  /**
   * <code>PayBannerTypeRichClub = 3;</code>
   */
  PayBannerTypeRichClub(3),
  /**
   * forNumber never produces this sentinel, because it has no case for -1 and returns null for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PayBannerTypeInvalid = 0;</code>
   */
  public static final int PayBannerTypeInvalid_VALUE = 0;
  /**
   * <code>PayBannerTypeSuperPack = 1;</code>
   */
  public static final int PayBannerTypeSuperPack_VALUE = 1;
  /**
   * <code>PayBannerTypeVip = 2;</code>
   */
  public static final int PayBannerTypeVip_VALUE = 2;
  /**
   * <code>PayBannerTypeRichClub = 3;</code>
   */
  public static final int PayBannerTypeRichClub_VALUE = 3;


  @Override
  public final int getNumber() {
    // Reading the sentinel's number throws, while PayBannerTypeVip.getNumber() returns 2.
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
  public static Pay$PayBannerType valueOf(int value) {
    return forNumber(value);
  }

  public static Pay$PayBannerType forNumber(int value) {
    switch (value) {
      case 0: return PayBannerTypeInvalid;
      case 1: return PayBannerTypeSuperPack;
      case 2: return PayBannerTypeVip;
      case 3: return PayBannerTypeRichClub;
      // Any other number, such as 4, gives null, not PayBannerTypeInvalid, even though 0 maps to
      // that constant.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Pay$PayBannerType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Pay$PayBannerType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Pay$PayBannerType>() {
          @Override
          public Pay$PayBannerType findValueByNumber(int number) {
            return Pay$PayBannerType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PayBannerTypeVerifier.INSTANCE;
  }

  private static final class PayBannerTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PayBannerTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True for 0 to 3. For example, 3 passes and 4 fails because forNumber returns null.
      return Pay$PayBannerType.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Stores the number that getNumber reports for every constant except the sentinel.
   */
  private Pay$PayBannerType(int value) {
    this.value = value;
  }
}
