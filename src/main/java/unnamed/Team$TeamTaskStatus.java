/*
 * Translates team task status numbers 0, 1 and 2 into enum constants and back, following the
 * protobuf lite enum contract. forNumber is the one lookup table, reused by valueOf, the value map
 * and the RangeVerifier. Unknown numbers come back as null or false rather than raising errors.
 * getNumber returns the stored number, except for UNRECOGNIZED, which it refuses.
 */
package unnamed;

public enum Team$TeamTaskStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamTaskStatusInvalid = 0;</code>
   */
  kTeamTaskStatusInvalid(0),
  /**
   * <pre>
   *未完成
   * </pre>
   *
   * <code>kTeamTaskStatusRunning = 1;</code>
   */
  kTeamTaskStatusRunning(1),
  /**
   * <pre>
   *已完成
   * </pre>
   *
   * <code>kTeamTaskStatusComplete = 2;</code>
   */
  kTeamTaskStatusComplete(2),
  /**
   * Declared with -1 and missing from forNumber, so number lookups cannot yield UNRECOGNIZED.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamTaskStatusInvalid = 0;</code>
   */
  public static final int kTeamTaskStatusInvalid_VALUE = 0;
  /**
   * <pre>
   *未完成
   * </pre>
   *
   * <code>kTeamTaskStatusRunning = 1;</code>
   */
  public static final int kTeamTaskStatusRunning_VALUE = 1;
  /**
   * <pre>
   *已完成
   * </pre>
   *
   * <code>kTeamTaskStatusComplete = 2;</code>
   */
  public static final int kTeamTaskStatusComplete_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // This throw ensures -1 is never returned as though it were a valid status number.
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
  public static Team$TeamTaskStatus valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamTaskStatus forNumber(int value) {
    switch (value) {
      case 0: return kTeamTaskStatusInvalid;
      case 1: return kTeamTaskStatusRunning;
      case 2: return kTeamTaskStatusComplete;
      // Any other number returns null; for example forNumber(3) is null, so callers must check the
      // result.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamTaskStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamTaskStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamTaskStatus>() {
          @java.lang.Override
          public Team$TeamTaskStatus findValueByNumber(int number) {
            // Delegates to forNumber, so the map answers exactly as the switch does.
            return Team$TeamTaskStatus.forNumber(number);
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
      // Accepts only 0, 1 and 2, the numbers forNumber maps.
      return Team$TeamTaskStatus.forNumber(number) != null;
    }
  }

  /**
   * Set once by the private constructor; getNumber returns it for every constant but UNRECOGNIZED.
   */
  private final int value;

  private Team$TeamTaskStatus(int value) {
    this.value = value;
  }
}
