/*
 * Translates team relation status numbers 0 to 5 into enum constants and back, following the
 * protobuf lite enum contract. forNumber is the single table for number lookups, and valueOf, the
 * value map and the verifier simply wrap it. An unmatched number yields null from the lookups and
 * false from the verifier. getNumber returns each constant's stored number but throws for
 * UNRECOGNIZED.
 */
package unnamed;

public enum Team$TeamRelationStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamRelationStatusInvalid = 0;</code>
   */
  kTeamRelationStatusInvalid(0),
  /**
   * <code>kTeamRelationStatusBuilding = 1;</code>
   */
  kTeamRelationStatusBuilding(1),
  /**
   * <code>kTeamRelationStatusRunning = 2;</code>
   */
  kTeamRelationStatusRunning(2),
  /**
   * <code>kTeamRelationStatusRejected = 3;</code>
   */
  kTeamRelationStatusRejected(3),
  /**
   * <code>kTeamRelationStatusExpired = 4;</code>
   */
  kTeamRelationStatusExpired(4),
  /**
   * <code>kTeamRelationStatusUnbind = 5;</code>
   */
  kTeamRelationStatusUnbind(5),
  /**
   * UNRECOGNIZED carries -1, which forNumber has no case for, so it is unreachable by number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamRelationStatusInvalid = 0;</code>
   */
  public static final int kTeamRelationStatusInvalid_VALUE = 0;
  /**
   * <code>kTeamRelationStatusBuilding = 1;</code>
   */
  public static final int kTeamRelationStatusBuilding_VALUE = 1;
  /**
   * <code>kTeamRelationStatusRunning = 2;</code>
   */
  public static final int kTeamRelationStatusRunning_VALUE = 2;
  /**
   * <code>kTeamRelationStatusRejected = 3;</code>
   */
  public static final int kTeamRelationStatusRejected_VALUE = 3;
  /**
   * <code>kTeamRelationStatusExpired = 4;</code>
   */
  public static final int kTeamRelationStatusExpired_VALUE = 4;
  /**
   * <code>kTeamRelationStatusUnbind = 5;</code>
   */
  public static final int kTeamRelationStatusUnbind_VALUE = 5;


  @java.lang.Override
  public final int getNumber() {
    // Throws instead of exposing -1, so only the declared numbers 0 to 5 ever come out of
    // getNumber.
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
  public static Team$TeamRelationStatus valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamRelationStatus forNumber(int value) {
    switch (value) {
      case 0: return kTeamRelationStatusInvalid;
      case 1: return kTeamRelationStatusBuilding;
      case 2: return kTeamRelationStatusRunning;
      case 3: return kTeamRelationStatusRejected;
      case 4: return kTeamRelationStatusExpired;
      case 5: return kTeamRelationStatusUnbind;
      // Numbers past 5 or below 0 give null; for example forNumber(6) is null, so callers must
      // handle the missing constant.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamRelationStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamRelationStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamRelationStatus>() {
          @java.lang.Override
          public Team$TeamRelationStatus findValueByNumber(int number) {
            // Same result as forNumber for every input, null included.
            return Team$TeamRelationStatus.forNumber(number);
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
      // Accepts exactly 0 through 5; 6 and -1 are rejected.
      return Team$TeamRelationStatus.forNumber(number) != null;
    }
  }

  /**
   * Assigned once per constant by the private constructor and read back by getNumber.
   */
  private final int value;

  private Team$TeamRelationStatus(int value) {
    this.value = value;
  }
}
