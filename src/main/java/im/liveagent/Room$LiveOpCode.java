/*
 * Represents the two codes LiveOpOk (0) and LiveOpForbid (1) as an Internal.EnumLite enum, with
 * UNRECOGNIZED for anything else. getNumber turns a constant into its int. forNumber turns an int
 * back into a constant, and valueOf, the value map and the verifier reuse that path.
 */
package im.liveagent;

import com.google.protobuf.Internal;

public enum Room$LiveOpCode
    implements Internal.EnumLite {
  /**
   * <code>LiveOpOk = 0;</code>
   */
  LiveOpOk(0),
  /**
   * <code>LiveOpForbid = 1;</code>
   */
  LiveOpForbid(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>LiveOpOk = 0;</code>
   */
  public static final int LiveOpOk_VALUE = 0;
  /**
   * <code>LiveOpForbid = 1;</code>
   */
  public static final int LiveOpForbid_VALUE = 1;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no real number, so this throws rather than returning its -1.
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
  public static Room$LiveOpCode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for anything but 0 and 1, for example forNumber(2), and the map and verifier
   * inherit that.
   */
  public static Room$LiveOpCode forNumber(int value) {
    switch (value) {
      case 0: return LiveOpOk;
      case 1: return LiveOpForbid;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Room$LiveOpCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Room$LiveOpCode> internalValueMap =
        new Internal.EnumLiteMap<Room$LiveOpCode>() {
          @Override
          public Room$LiveOpCode findValueByNumber(int number) {
            return Room$LiveOpCode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return LiveOpCodeRangeVerifier.INSTANCE;
  }

  /**
   * Stateless, so a single INSTANCE is shared; isInRange(1) is true and isInRange(-1) is false.
   */
  private static final class LiveOpCodeRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new LiveOpCodeRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Room$LiveOpCode.forNumber(number) != null;
    }
  };


  private final int value;

  private Room$LiveOpCode(int value) {
    this.value = value;
  }
}
