/*
 * Translates team relation role numbers 0 to 4 into enum constants and back, following the
 * protobuf lite enum contract. forNumber holds the only number-to-constant table; valueOf, the
 * anonymous value map and the RangeVerifier singleton all call it. Any number they do not match
 * comes back as null or false, never as an exception. getNumber is the reverse direction and
 * throws only for UNRECOGNIZED.
 */
package unnamed;

public enum Team$TeamRelationRoleType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamRelationRoleTypeInvalid = 0;</code>
   */
  kTeamRelationRoleTypeInvalid(0),
  /**
   * <pre>
   *队长候选人
   * </pre>
   *
   * <code>kTeamRelationRoleTypeCandidateCaptain = 1;</code>
   */
  kTeamRelationRoleTypeCandidateCaptain(1),
  /**
   * <code>kTeamRelationRoleTypeCaptain = 2;</code>
   */
  kTeamRelationRoleTypeCaptain(2),
  /**
   * <pre>
   *队员
   * </pre>
   *
   * <code>kTeamRelationRoleTypeTeammate = 3;</code>
   */
  kTeamRelationRoleTypeTeammate(3),
  /**
   * <pre>
   *毕业队员
   * </pre>
   *
   * <code>kTeamRelationRoleTypeGraduateTeammate = 4;</code>
   */
  kTeamRelationRoleTypeGraduateTeammate(4),
  /**
   * UNRECOGNIZED is declared with -1 but has no case in forNumber, so lookups by number cannot
   * produce it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamRelationRoleTypeInvalid = 0;</code>
   */
  public static final int kTeamRelationRoleTypeInvalid_VALUE = 0;
  /**
   * <pre>
   *队长候选人
   * </pre>
   *
   * <code>kTeamRelationRoleTypeCandidateCaptain = 1;</code>
   */
  public static final int kTeamRelationRoleTypeCandidateCaptain_VALUE = 1;
  /**
   * <code>kTeamRelationRoleTypeCaptain = 2;</code>
   */
  public static final int kTeamRelationRoleTypeCaptain_VALUE = 2;
  /**
   * <pre>
   *队员
   * </pre>
   *
   * <code>kTeamRelationRoleTypeTeammate = 3;</code>
   */
  public static final int kTeamRelationRoleTypeTeammate_VALUE = 3;
  /**
   * <pre>
   *毕业队员
   * </pre>
   *
   * <code>kTeamRelationRoleTypeGraduateTeammate = 4;</code>
   */
  public static final int kTeamRelationRoleTypeGraduateTeammate_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    // Refusing UNRECOGNIZED here means getNumber never returns -1.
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
  public static Team$TeamRelationRoleType valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamRelationRoleType forNumber(int value) {
    switch (value) {
      case 0: return kTeamRelationRoleTypeInvalid;
      case 1: return kTeamRelationRoleTypeCandidateCaptain;
      case 2: return kTeamRelationRoleTypeCaptain;
      case 3: return kTeamRelationRoleTypeTeammate;
      case 4: return kTeamRelationRoleTypeGraduateTeammate;
      // Numbers outside 0 to 4 return null; for example forNumber(5) and forNumber(-1) are both
      // null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamRelationRoleType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamRelationRoleType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamRelationRoleType>() {
          @java.lang.Override
          public Team$TeamRelationRoleType findValueByNumber(int number) {
            // Delegates directly, so the map gives the same answers as forNumber, including null
            // for unmatched numbers.
            return Team$TeamRelationRoleType.forNumber(number);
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
      // True only for 0 through 4, the five numbers forNumber maps; 5 gives false.
      return Team$TeamRelationRoleType.forNumber(number) != null;
    }
  }

  /**
   * Set once by the constructor; for the captain constant it is 2, and that is what getNumber
   * reports.
   */
  private final int value;

  private Team$TeamRelationRoleType(int value) {
    this.value = value;
  }
}
