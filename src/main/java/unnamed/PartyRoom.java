/*
 * Converts the room-join switch numbers 0, 1 and 99 to enum constants and back, for the protobuf
 * lite runtime. The value map and the verifier both call forNumber, so they accept exactly the
 * same numbers. Any other number, including 2 to 98, is treated as unknown.
 */
package unnamed;

public final class PartyRoom {
    private PartyRoom() {
    }

/**
 * <pre>
 * 用户进房开关
 * </pre>
 */
public enum PTJoinRoomSwitch implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PTJoinRoomSwitch_allow = 0;</code>
   */
  PTJoinRoomSwitch_allow(0),
  /**
   * <code>PTJoinRoomSwitch_apply = 1;</code>
   */
  PTJoinRoomSwitch_apply(1),
  /**
   * <code>PTJoinRoomSwitch_Max = 99;</code>
   */
  PTJoinRoomSwitch_Max(99),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PTJoinRoomSwitch_allow = 0;</code>
   */
  public static final int PTJoinRoomSwitch_allow_VALUE = 0;
  /**
   * <code>PTJoinRoomSwitch_apply = 1;</code>
   */
  public static final int PTJoinRoomSwitch_apply_VALUE = 1;
  /**
   * <code>PTJoinRoomSwitch_Max = 99;</code>
   */
  public static final int PTJoinRoomSwitch_Max_VALUE = 99;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED's -1 is not a real number, so asking for it throws instead of returning -1.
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
  public static PTJoinRoomSwitch valueOf(int value) {
    return forNumber(value);
  }

  public static PTJoinRoomSwitch forNumber(int value) {
    // Only 0, 1 and 99 match a case. For example, 50 returns null even though it lies below 99,
    // because the known numbers have a gap between them.
    switch (value) {
      case 0: return PTJoinRoomSwitch_allow;
      case 1: return PTJoinRoomSwitch_apply;
      case 99: return PTJoinRoomSwitch_Max;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PTJoinRoomSwitch>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PTJoinRoomSwitch> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PTJoinRoomSwitch>() {
          @Override
          public PTJoinRoomSwitch findValueByNumber(int number) {
            return PTJoinRoomSwitch.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTJoinRoomSwitchVerifier.INSTANCE;
  }

  private static final class PTJoinRoomSwitchVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
    /**
     * This shared instance is what internalGetVerifier returns, and it reports a number as in
     * range only when forNumber finds a constant for it.
     */
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PTJoinRoomSwitchVerifier();
    @Override
    public boolean isInRange(int number) {
      return PTJoinRoomSwitch.forNumber(number) != null;
    }
  };

  /**
   * Holds the number passed to the constructor, which getNumber returns.
   */
  private final int value;

  private PTJoinRoomSwitch(int value) {
    this.value = value;
  }
}
}
