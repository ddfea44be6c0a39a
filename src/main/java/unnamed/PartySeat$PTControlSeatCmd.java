/*
 * Maps the seat control commands, numbered 0 to 4, to enum constants and back. forNumber is the
 * single lookup: valueOf, the value map used by the protobuf lite runtime and the range verifier
 * all delegate to it, so each added command needs its own case there. UNRECOGNIZED covers numbers
 * outside 0 to 4 and cannot report a number.
 */
package unnamed;

/**
 * <pre>
 *麦位控制
 * </pre>
 */
public enum PartySeat$PTControlSeatCmd implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTControlDefault = 0;</code>
   */
  kPTControlDefault(0),
  /**
   * <code>kPTControlMute = 1;</code>
   */
  kPTControlMute(1),
  /**
   * <code>kPTControlUnmute = 2;</code>
   */
  kPTControlUnmute(2),
  /**
   * <code>kPTControlLock = 3;</code>
   */
  kPTControlLock(3),
  /**
   * <code>kPTControlUnlock = 4;</code>
   */
  kPTControlUnlock(4),
  /**
   * Sentinel for a number that has no constant. forNumber has no case for -1, so it never returns
   * this.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kPTControlDefault = 0;</code>
   */
  public static final int kPTControlDefault_VALUE = 0;
  /**
   * <code>kPTControlMute = 1;</code>
   */
  public static final int kPTControlMute_VALUE = 1;
  /**
   * <code>kPTControlUnmute = 2;</code>
   */
  public static final int kPTControlUnmute_VALUE = 2;
  /**
   * <code>kPTControlLock = 3;</code>
   */
  public static final int kPTControlLock_VALUE = 3;
  /**
   * <code>kPTControlUnlock = 4;</code>
   */
  public static final int kPTControlUnlock_VALUE = 4;


  @Override
  public final int getNumber() {
    // Only the sentinel throws here, while kPTControlLock.getNumber() returns 3.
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
  public static PartySeat$PTControlSeatCmd valueOf(int value) {
    return forNumber(value);
  }

  public static PartySeat$PTControlSeatCmd forNumber(int value) {
    switch (value) {
      case 0: return kPTControlDefault;
      case 1: return kPTControlMute;
      case 2: return kPTControlUnmute;
      case 3: return kPTControlLock;
      case 4: return kPTControlUnlock;
      // Numbers above 4 or below 0 give null, so a caller must check for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PartySeat$PTControlSeatCmd>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartySeat$PTControlSeatCmd> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartySeat$PTControlSeatCmd>() {
          @Override
          public PartySeat$PTControlSeatCmd findValueByNumber(int number) {
            // Lets the runtime turn a number into a command. For example, 2 gives kPTControlUnmute
            // and 5 gives null.
            return PartySeat$PTControlSeatCmd.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTControlSeatCmdVerifier.INSTANCE;
  }

  private static final class PTControlSeatCmdVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PTControlSeatCmdVerifier();
    @Override
    public boolean isInRange(int number) {
      // True for 0 through 4 and false otherwise, matching the cases of forNumber.
      return PartySeat$PTControlSeatCmd.forNumber(number) != null;
    }
  };

  private final int value;

  private PartySeat$PTControlSeatCmd(int value) {
    this.value = value;
  }
}
