package unnamed;

public final class PartyCommon {
    private PartyCommon() {
    }

/**
 * Operator kinds numbered 0 to 4 with no gaps. kPTOperatorNormal at 0 is the value an unset field
 * reads as.
 */
public enum PTOperatorType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTOperatorNormal = 0;</code>
   */
  kPTOperatorNormal(0),
  /**
   * <code>kPTOperatorPresenter = 1;</code>
   */
  kPTOperatorPresenter(1),
  /**
   * <code>kPTOperatorAdmin = 2;</code>
   */
  kPTOperatorAdmin(2),
  /**
   * <code>kPTOperatorDashboard = 3;</code>
   */
  kPTOperatorDashboard(3),
  /**
   * <code>kPTOperatorMember = 4;</code>
   */
  kPTOperatorMember(4),
  /**
   * Marks a received number outside 0 to 4; getNumber throws rather than expose its -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kPTOperatorNormal = 0;</code>
   */
  public static final int kPTOperatorNormal_VALUE = 0;
  /**
   * <code>kPTOperatorPresenter = 1;</code>
   */
  public static final int kPTOperatorPresenter_VALUE = 1;
  /**
   * <code>kPTOperatorAdmin = 2;</code>
   */
  public static final int kPTOperatorAdmin_VALUE = 2;
  /**
   * <code>kPTOperatorDashboard = 3;</code>
   */
  public static final int kPTOperatorDashboard_VALUE = 3;
  /**
   * <code>kPTOperatorMember = 4;</code>
   */
  public static final int kPTOperatorMember_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PTOperatorType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PTOperatorType forNumber(int value) {
    // Returns null, never UNRECOGNIZED, for numbers outside 0 to 4. For example, 2 gives
    // kPTOperatorAdmin and 5 gives null.
    switch (value) {
      case 0: return kPTOperatorNormal;
      case 1: return kPTOperatorPresenter;
      case 2: return kPTOperatorAdmin;
      case 3: return kPTOperatorDashboard;
      case 4: return kPTOperatorMember;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PTOperatorType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PTOperatorType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PTOperatorType>() {
          @java.lang.Override
          public PTOperatorType findValueByNumber(int number) {
            return PTOperatorType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTOperatorTypeVerifier.INSTANCE;
  }

  private static final class PTOperatorTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
          new PTOperatorTypeVerifier();
    @java.lang.Override
    public boolean isInRange(int number) {
      // True for 0 to 4 only.
      return PTOperatorType.forNumber(number) != null;
    }
  }

  private final int value;

  private PTOperatorType(int value) {
    this.value = value;
  }
}
}
