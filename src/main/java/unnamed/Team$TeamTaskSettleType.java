package unnamed;

/**
 * How a team task is settled, in protobuf messages. 1 to 3 are settle types; 0 is the unset
 * default and is not one of them.
 */
public enum Team$TeamTaskSettleType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamTaskSettleTypeInvalid = 0;</code>
   */
  kTeamTaskSettleTypeInvalid(0),
  /**
   * <pre>
   *永久生效
   * </pre>
   *
   * <code>kTeamTaskSettleTypePermanent = 1;</code>
   */
  kTeamTaskSettleTypePermanent(1),
  /**
   * <pre>
   *累计有效 保底有上限
   * </pre>
   *
   * <code>kTeamTaskSettleTypeCumulative = 2;</code>
   */
  kTeamTaskSettleTypeCumulative(2),
  /**
   * <pre>
   *累计有效，保底无上限
   * </pre>
   *
   * <code>kTeamTaskSettleTypeCumulativeNoLimit = 3;</code>
   */
  kTeamTaskSettleTypeCumulativeNoLimit(3),
  /**
   * Stands for a settle type number outside 0 to 3 seen in parsed data.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamTaskSettleTypeInvalid = 0;</code>
   */
  public static final int kTeamTaskSettleTypeInvalid_VALUE = 0;
  /**
   * <pre>
   *永久生效
   * </pre>
   *
   * <code>kTeamTaskSettleTypePermanent = 1;</code>
   */
  public static final int kTeamTaskSettleTypePermanent_VALUE = 1;
  /**
   * <pre>
   *累计有效 保底有上限
   * </pre>
   *
   * <code>kTeamTaskSettleTypeCumulative = 2;</code>
   */
  public static final int kTeamTaskSettleTypeCumulative_VALUE = 2;
  /**
   * <pre>
   *累计有效，保底无上限
   * </pre>
   *
   * <code>kTeamTaskSettleTypeCumulativeNoLimit = 3;</code>
   */
  public static final int kTeamTaskSettleTypeCumulativeNoLimit_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws so an unknown settle type is never turned into the number -1.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Team$TeamTaskSettleType valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamTaskSettleType forNumber(int value) {
    switch (value) {
      case 0: return kTeamTaskSettleTypeInvalid;
      case 1: return kTeamTaskSettleTypePermanent;
      case 2: return kTeamTaskSettleTypeCumulative;
      case 3: return kTeamTaskSettleTypeCumulativeNoLimit;
      // Null for unknown numbers; for example forNumber(4) gives null, and switching on that null
      // result throws NullPointerException.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamTaskSettleType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Value map handed to the protobuf runtime; it has no table of its own and calls forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamTaskSettleType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamTaskSettleType>() {
          @java.lang.Override
          public Team$TeamTaskSettleType findValueByNumber(int number) {
            return Team$TeamTaskSettleType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return RangeVerifier.INSTANCE;
  }

  /**
   * Range 0 to 3, as decided by forNumber.
   */
  private static final class RangeVerifier implements com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new RangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Team$TeamTaskSettleType.forNumber(number) != null;
    }
  }

  private final int value;

  private Team$TeamTaskSettleType(int value) {
    this.value = value;
  }
}
