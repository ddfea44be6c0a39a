/*
 * Maps the numbers 0 and 1 to the two invite-seat-down constants and back. valueOf, the value map
 * and the verifier all go through forNumber, so a new constant needs a case there as well.
 * UNRECOGNIZED marks a number outside that set and has no number it can report.
 */
package unnamed;

public enum PartySeat$InviteSeatDownType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>INVITE_SEAT_DOWN_TYPE_DEFAULT = 0;</code>
   */
  INVITE_SEAT_DOWN_TYPE_DEFAULT(0),
  /**
   * <code>INVITE_SEAT_DOWN_TYPE_SEAT = 1;</code>
   */
  INVITE_SEAT_DOWN_TYPE_SEAT(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>INVITE_SEAT_DOWN_TYPE_DEFAULT = 0;</code>
   */
  public static final int INVITE_SEAT_DOWN_TYPE_DEFAULT_VALUE = 0;
  /**
   * <code>INVITE_SEAT_DOWN_TYPE_SEAT = 1;</code>
   */
  public static final int INVITE_SEAT_DOWN_TYPE_SEAT_VALUE = 1;


  @Override
  public final int getNumber() {
    // The sentinel throws here rather than reporting -1, while INVITE_SEAT_DOWN_TYPE_SEAT returns
    // 1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PartySeat$InviteSeatDownType valueOf(int value) {
    return forNumber(value);
  }

  public static PartySeat$InviteSeatDownType forNumber(int value) {
    switch (value) {
      case 0: return INVITE_SEAT_DOWN_TYPE_DEFAULT;
      case 1: return INVITE_SEAT_DOWN_TYPE_SEAT;
      // Any number other than 0 or 1, including -1, gives null rather than UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PartySeat$InviteSeatDownType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartySeat$InviteSeatDownType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartySeat$InviteSeatDownType>() {
          @Override
          public PartySeat$InviteSeatDownType findValueByNumber(int number) {
            return PartySeat$InviteSeatDownType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return InviteSeatDownTypeVerifier.INSTANCE;
  }

  private static final class InviteSeatDownTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new InviteSeatDownTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // For example, isInRange(1) is true and isInRange(2) is false, because forNumber returns
      // null for 2.
      return PartySeat$InviteSeatDownType.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Each constant keeps its number here. The sentinel's -1 is stored but getNumber never returns
   * it.
   */
  private PartySeat$InviteSeatDownType(int value) {
    this.value = value;
  }
}
