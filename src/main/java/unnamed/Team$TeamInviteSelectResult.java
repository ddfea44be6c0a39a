/*
 * Translates between the wire numbers 0, 1 and 2 of an invite-select result and enum constants,
 * following the protobuf lite enum contract. Every lookup by number goes through forNumber:
 * valueOf, the value map from internalGetValueMap and the verifier from internalGetVerifier all
 * delegate to it. Adding a constant therefore needs a new case there for all three to accept it.
 * getNumber goes the other way and rejects UNRECOGNIZED.
 */
package unnamed;

public enum Team$TeamInviteSelectResult
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamInviteSelectResultInvalid = 0;</code>
   */
  kTeamInviteSelectResultInvalid(0),
  /**
   * <pre>
   *接受
   * </pre>
   *
   * <code>kTeamInviteSelectResultAccept = 1;</code>
   */
  kTeamInviteSelectResultAccept(1),
  /**
   * <pre>
   *拒绝
   * </pre>
   *
   * <code>kTeamInviteSelectResultReject = 2;</code>
   */
  kTeamInviteSelectResultReject(2),
  /**
   * UNRECOGNIZED carries -1 but has no case in forNumber, so no number lookup ever yields it; it
   * marks a number outside 0 to 2.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamInviteSelectResultInvalid = 0;</code>
   */
  public static final int kTeamInviteSelectResultInvalid_VALUE = 0;
  /**
   * <pre>
   *接受
   * </pre>
   *
   * <code>kTeamInviteSelectResultAccept = 1;</code>
   */
  public static final int kTeamInviteSelectResultAccept_VALUE = 1;
  /**
   * <pre>
   *拒绝
   * </pre>
   *
   * <code>kTeamInviteSelectResultReject = 2;</code>
   */
  public static final int kTeamInviteSelectResultReject_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here instead of returning -1 keeps -1 from ever being handed back as if it were a
    // declared number.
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
  public static Team$TeamInviteSelectResult valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeamInviteSelectResult forNumber(int value) {
    switch (value) {
      case 0: return kTeamInviteSelectResultInvalid;
      case 1: return kTeamInviteSelectResultAccept;
      case 2: return kTeamInviteSelectResultReject;
      // Every number other than 0, 1 or 2 gives null rather than an exception, including -1; for
      // example forNumber(3) is null, so callers must check.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamInviteSelectResult>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamInviteSelectResult> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamInviteSelectResult>() {
          @java.lang.Override
          public Team$TeamInviteSelectResult findValueByNumber(int number) {
            return Team$TeamInviteSelectResult.forNumber(number);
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
      // True exactly when forNumber finds a constant: 0, 1 and 2 pass, while 3 or -1 fail.
      return Team$TeamInviteSelectResult.forNumber(number) != null;
    }
  }

  private final int value;

  private Team$TeamInviteSelectResult(int value) {
    this.value = value;
  }
}
