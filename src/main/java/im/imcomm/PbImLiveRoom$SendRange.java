/*
 * Protobuf lite enum for send range with wire numbers 0 (SendRangeNil), 1 (SendWholeRoom) and 2
 * (SendSpecifyUser), and UNRECOGNIZED for anything unlisted. forNumber holds the only
 * number-to-constant switch, and valueOf(int), the lite value map and the range verifier all
 * delegate to it. A new constant must therefore appear there to resolve anywhere.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImLiveRoom$SendRange
    implements Internal.EnumLite {
  /**
   * <code>SendRangeNil = 0;</code>
   */
  SendRangeNil(0),
  /**
   * <code>SendWholeRoom = 1;</code>
   */
  SendWholeRoom(1),
  /**
   * <code>SendSpecifyUser = 2;</code>
   */
  SendSpecifyUser(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SendRangeNil = 0;</code>
   */
  public static final int SendRangeNil_VALUE = 0;
  /**
   * <code>SendWholeRoom = 1;</code>
   */
  public static final int SendWholeRoom_VALUE = 1;
  /**
   * <code>SendSpecifyUser = 2;</code>
   */
  public static final int SendSpecifyUser_VALUE = 2;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Guards UNRECOGNIZED, whose -1 is not a real wire number.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PbImLiveRoom$SendRange valueOf(int value) {
    return forNumber(value);
  }

  public static PbImLiveRoom$SendRange forNumber(int value) {
    switch (value) {
      case 0: return SendRangeNil;
      case 1: return SendWholeRoom;
      case 2: return SendSpecifyUser;
      // Returns null rather than UNRECOGNIZED for unknown numbers, such as 5.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PbImLiveRoom$SendRange>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A shared instance whose findValueByNumber gives the same result as forNumber.
   */
  private static final Internal.EnumLiteMap<
      PbImLiveRoom$SendRange> internalValueMap =
        new Internal.EnumLiteMap<PbImLiveRoom$SendRange>() {
          @Override
          public PbImLiveRoom$SendRange findValueByNumber(int number) {
            return PbImLiveRoom$SendRange.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SendRangeVerifier.INSTANCE;
  }

  private static final class SendRangeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        INSTANCE = new SendRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True only for 0, 1 and 2.
      return PbImLiveRoom$SendRange.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Called once per constant with the number listed in its declaration.
   */
  private PbImLiveRoom$SendRange(int value) {
    this.value = value;
  }

}
