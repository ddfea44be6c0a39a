/*
 * Translates the wire numbers 0, 1 and 2 of a team relation unbind type to enum constants and
 * back, following the protobuf lite enum contract. valueOf, the value map and the range verifier
 * all delegate to forNumber, so its switch alone decides which numbers are valid. getNumber covers
 * the reverse direction and rejects UNRECOGNIZED.
 */
package unnamed;

public enum Team$TeamRelationUnbindType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamRelationUnbindTypeInvalid = 0;</code>
   */
  kTeamRelationUnbindTypeInvalid(0),
  /**
   * <pre>
   *手动解散
   * </pre>
   *
   * <code>kTeamRelationUnbindTypeManual = 1;</code>
   */
  kTeamRelationUnbindTypeManual(1),
  /**
   * <pre>
   *自动解散
   * </pre>
   *
   * <code>kTeamRelationUnbindTypeAuto = 2;</code>
   */
  kTeamRelationUnbindTypeAuto(2),
  /**
   * UNRECOGNIZED has -1 and no matching case in forNumber, so a number lookup never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamRelationUnbindTypeInvalid = 0;</code>
   */
  public static final int kTeamRelationUnbindTypeInvalid_VALUE = 0;
  /**
   * <pre>
   *手动解散
   * </pre>
   *
   * <code>kTeamRelationUnbindTypeManual = 1;</code>
   */
  public static final int kTeamRelationUnbindTypeManual_VALUE = 1;
  /**
   * <pre>
   *自动解散
   * </pre>
   *
   * <code>kTeamRelationUnbindTypeAuto = 2;</code>
   */
  public static final int kTeamRelationUnbindTypeAuto_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Guarding UNRECOGNIZED here keeps -1 from being reported as a declared number.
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
  public static Team$TeamRelationUnbindType valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamRelationUnbindType forNumber(int value) {
    switch (value) {
      case 0: return kTeamRelationUnbindTypeInvalid;
      case 1: return kTeamRelationUnbindTypeManual;
      case 2: return kTeamRelationUnbindTypeAuto;
      // Anything but 0, 1 or 2 gives null instead of an exception; for example forNumber(3) is
      // null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamRelationUnbindType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamRelationUnbindType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamRelationUnbindType>() {
          @java.lang.Override
          public Team$TeamRelationUnbindType findValueByNumber(int number) {
            // Passes straight through to forNumber, so unmatched numbers give null here too.
            return Team$TeamRelationUnbindType.forNumber(number);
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
      // True for 0, 1 and 2 only; for example isInRange(2) is true and isInRange(3) is false.
      return Team$TeamRelationUnbindType.forNumber(number) != null;
    }
  }

  /**
   * Fixed per constant by the constructor and the value getNumber returns.
   */
  private final int value;

  private Team$TeamRelationUnbindType(int value) {
    this.value = value;
  }
}
