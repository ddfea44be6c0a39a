/*
 * Groups the team reward-box status enum inside a holder class that cannot be instantiated. The
 * nested enum translates numbers 0 to 3 into constants and back, following the protobuf lite enum
 * contract. forNumber is its single lookup table, shared by valueOf, the value map and the
 * verifier. getNumber gives the reverse mapping and throws only for UNRECOGNIZED.
 */
package unnamed;

public final class Team {
    /**
     * A private constructor with no factory, so Team serves only as a namespace for its nested
     * enum.
     */
    private Team() {
    }

/**
 * Nested rather than top-level, so outside code names it as Team.TeammateRewardBoxStatus.
 */
public enum TeammateRewardBoxStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeammateRewardBoxStatusInvalid = 0;</code>
   */
  kTeammateRewardBoxStatusInvalid(0),
  /**
   * <pre>
   *未完成
   * </pre>
   *
   * <code>kTeammateRewardBoxStatusNotComplete = 1;</code>
   */
  kTeammateRewardBoxStatusNotComplete(1),
  /**
   * <pre>
   *可领取
   * </pre>
   *
   * <code>kTeammateRewardBoxStatusCanReceive = 2;</code>
   */
  kTeammateRewardBoxStatusCanReceive(2),
  /**
   * <pre>
   *已领取
   * </pre>
   *
   * <code>kTeammateRewardBoxStatusAlreadyReceived = 3;</code>
   */
  kTeammateRewardBoxStatusAlreadyReceived(3),
  /**
   * UNRECOGNIZED has -1 and no case in forNumber, so no number lookup returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeammateRewardBoxStatusInvalid = 0;</code>
   */
  public static final int kTeammateRewardBoxStatusInvalid_VALUE = 0;
  /**
   * <pre>
   *未完成
   * </pre>
   *
   * <code>kTeammateRewardBoxStatusNotComplete = 1;</code>
   */
  public static final int kTeammateRewardBoxStatusNotComplete_VALUE = 1;
  /**
   * <pre>
   *可领取
   * </pre>
   *
   * <code>kTeammateRewardBoxStatusCanReceive = 2;</code>
   */
  public static final int kTeammateRewardBoxStatusCanReceive_VALUE = 2;
  /**
   * <pre>
   *已领取
   * </pre>
   *
   * <code>kTeammateRewardBoxStatusAlreadyReceived = 3;</code>
   */
  public static final int kTeammateRewardBoxStatusAlreadyReceived_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws rather than returning -1, so getNumber only ever yields 0 to 3.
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
  public static TeammateRewardBoxStatus valueOf(int value) {
    return forNumber(value);
  }

  public static TeammateRewardBoxStatus forNumber(int value) {
    switch (value) {
      case 0: return kTeammateRewardBoxStatusInvalid;
      case 1: return kTeammateRewardBoxStatusNotComplete;
      case 2: return kTeammateRewardBoxStatusCanReceive;
      case 3: return kTeammateRewardBoxStatusAlreadyReceived;
      // Numbers outside 0 to 3 give null; for example forNumber(4) is null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<TeammateRewardBoxStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      TeammateRewardBoxStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<TeammateRewardBoxStatus>() {
          @java.lang.Override
          public TeammateRewardBoxStatus findValueByNumber(int number) {
            // Delegates to forNumber, so unmatched numbers give null here as well.
            return TeammateRewardBoxStatus.forNumber(number);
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
      // True only for 0 through 3; 4 and -1 are out of range.
      return TeammateRewardBoxStatus.forNumber(number) != null;
    }
  }

  /**
   * Fixed per constant by the private constructor and returned by getNumber.
   */
  private final int value;

  private TeammateRewardBoxStatus(int value) {
    this.value = value;
  }
}
}
