/*
 * Translates the wire numbers 0 and 1 of a recommend-apply status to enum constants and back,
 * following the protobuf lite enum contract. valueOf, the value map and the range verifier all
 * route through forNumber, so its two cases define the whole accepted range. getNumber returns the
 * stored number for every constant except UNRECOGNIZED, which it refuses.
 */
package unnamed;

public enum Team$TeamRecommendApplyStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamRecommendApplyStatusInvalid = 0;</code>
   */
  kTeamRecommendApplyStatusInvalid(0),
  /**
   * <pre>
   *已发送申请
   * </pre>
   *
   * <code>kTeamRecommendApplyStatusSend = 1;</code>
   */
  kTeamRecommendApplyStatusSend(1),
  /**
   * UNRECOGNIZED holds -1 and is absent from forNumber's switch, so it is never returned by a
   * number lookup.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamRecommendApplyStatusInvalid = 0;</code>
   */
  public static final int kTeamRecommendApplyStatusInvalid_VALUE = 0;
  /**
   * <pre>
   *已发送申请
   * </pre>
   *
   * <code>kTeamRecommendApplyStatusSend = 1;</code>
   */
  public static final int kTeamRecommendApplyStatusSend_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    // This check stops the -1 of UNRECOGNIZED from being reported as a real number.
    if (this == UNRECOGNIZED) {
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
  public static Team$TeamRecommendApplyStatus valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamRecommendApplyStatus forNumber(int value) {
    switch (value) {
      case 0: return kTeamRecommendApplyStatusInvalid;
      case 1: return kTeamRecommendApplyStatusSend;
      // Any number but 0 or 1 yields null; for example forNumber(2) is null here, even though 2 is
      // valid in several sibling enums.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamRecommendApplyStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamRecommendApplyStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamRecommendApplyStatus>() {
          @java.lang.Override
          public Team$TeamRecommendApplyStatus findValueByNumber(int number) {
            return Team$TeamRecommendApplyStatus.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return RangeVerifier.INSTANCE;
  }

  private static final class RangeVerifier implements com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new RangeVerifier();
    @Override
    public boolean isInRange(int number) {
      // Range check built on forNumber: isInRange(1) is true, isInRange(2) is false.
      return Team$TeamRecommendApplyStatus.forNumber(number) != null;
    }
  }

  /**
   * Fixed per constant by the private constructor and returned unchanged by getNumber.
   */
  private final int value;

  private Team$TeamRecommendApplyStatus(int value) {
    this.value = value;
  }
}
