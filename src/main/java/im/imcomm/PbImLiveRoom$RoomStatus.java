/*
 * Protobuf lite enum for room status with wire numbers 0 (RoomNil), 1 (RoomOnline) and 2
 * (RoomOffline), plus UNRECOGNIZED for numbers it does not list. getNumber gives the number for a
 * constant and forNumber goes back the other way. The value map and the verifier both depend on
 * forNumber.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImLiveRoom$RoomStatus
    implements Internal.EnumLite {
  /**
   * <code>RoomNil = 0;</code>
   */
  RoomNil(0),
  /**
   * <code>RoomOnline = 1;</code>
   */
  RoomOnline(1),
  /**
   * <code>RoomOffline = 2;</code>
   */
  RoomOffline(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>RoomNil = 0;</code>
   */
  public static final int RoomNil_VALUE = 0;
  /**
   * <code>RoomOnline = 1;</code>
   */
  public static final int RoomOnline_VALUE = 1;
  /**
   * <code>RoomOffline = 2;</code>
   */
  public static final int RoomOffline_VALUE = 2;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // UNRECOGNIZED has no number, so this throws rather than returning -1.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PbImLiveRoom$RoomStatus valueOf(int value) {
    return forNumber(value);
  }

  public static PbImLiveRoom$RoomStatus forNumber(int value) {
    switch (value) {
      case 0: return RoomNil;
      case 1: return RoomOnline;
      case 2: return RoomOffline;
      // Any other number, such as 3, gives null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PbImLiveRoom$RoomStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Created once when the class loads; each lookup is delegated to forNumber.
   */
  private static final Internal.EnumLiteMap<
      PbImLiveRoom$RoomStatus> internalValueMap =
        new Internal.EnumLiteMap<PbImLiveRoom$RoomStatus>() {
          @Override
          public PbImLiveRoom$RoomStatus findValueByNumber(int number) {
            return PbImLiveRoom$RoomStatus.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return RoomStatusVerifier.INSTANCE;
  }

  private static final class RoomStatusVerifier implements
       Internal.EnumVerifier {
    /**
     * One shared verifier, returned on every internalGetVerifier call.
     */
    static final Internal.EnumVerifier
        INSTANCE = new RoomStatusVerifier();
    @Override
    public boolean isInRange(int number) {
      // isInRange(1) is true and isInRange(-1) is false.
      return PbImLiveRoom$RoomStatus.forNumber(number) != null;
    }
  };

  private final int value;

  private PbImLiveRoom$RoomStatus(int value) {
    this.value = value;
  }

}
