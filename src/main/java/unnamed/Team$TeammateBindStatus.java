/*
 * Translates teammate bind status numbers 0, 1 and 2 into enum constants and back, following the
 * protobuf lite enum contract. forNumber holds the mapping, and valueOf, the value map and the
 * verifier all defer to it. getNumber returns the stored number and throws only for UNRECOGNIZED.
 * Number 0 maps to the invalid constant, which is a different constant from the unbound one at 1.
 */
package unnamed;

public enum Team$TeammateBindStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeammateBindStatusInvalid = 0;</code>
   */
  kTeammateBindStatusInvalid(0),
  /**
   * <pre>
   *无绑定关系
   * </pre>
   *
   * <code>kTeammateBindStatusUnbind = 1;</code>
   */
  kTeammateBindStatusUnbind(1),
  /**
   * <pre>
   *已绑定
   * </pre>
   *
   * <code>kTeammateBindStatusBinding = 2;</code>
   */
  kTeammateBindStatusBinding(2),
  /**
   * UNRECOGNIZED uses -1 and has no case in forNumber, so only direct reference reaches it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeammateBindStatusInvalid = 0;</code>
   */
  public static final int kTeammateBindStatusInvalid_VALUE = 0;
  /**
   * <pre>
   *无绑定关系
   * </pre>
   *
   * <code>kTeammateBindStatusUnbind = 1;</code>
   */
  public static final int kTeammateBindStatusUnbind_VALUE = 1;
  /**
   * <pre>
   *已绑定
   * </pre>
   *
   * <code>kTeammateBindStatusBinding = 2;</code>
   */
  public static final int kTeammateBindStatusBinding_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Rejecting UNRECOGNIZED here keeps -1 from passing as a bind status number.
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
  public static Team$TeammateBindStatus valueOf(int value) {
    return forNumber(value);
  }

  public static Team$TeammateBindStatus forNumber(int value) {
    switch (value) {
      case 0: return kTeammateBindStatusInvalid;
      case 1: return kTeammateBindStatusUnbind;
      case 2: return kTeammateBindStatusBinding;
      // Numbers other than 0 to 2 give null; for example forNumber(-1) is null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeammateBindStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeammateBindStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeammateBindStatus>() {
          @java.lang.Override
          public Team$TeammateBindStatus findValueByNumber(int number) {
            // Same behaviour as forNumber, including null for unmatched input.
            return Team$TeammateBindStatus.forNumber(number);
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
      // isInRange(2) is true, isInRange(3) false: validity is exactly forNumber's non-null
      // results.
      return Team$TeammateBindStatus.forNumber(number) != null;
    }
  }

  /**
   * Assigned by the constructor and reported by getNumber.
   */
  private final int value;

  private Team$TeammateBindStatus(int value) {
    this.value = value;
  }
}
