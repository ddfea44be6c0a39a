/*
 * Protobuf lite enum with three wire numbers, 0 to 2, and UNRECOGNIZED for any other number.
 * getNumber returns the constructor value and forNumber reverses it. The lite value map and range
 * verifier are thin wrappers over forNumber, so its switch is the one table that has to match the
 * constant list.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum Comm$PushType
    implements Internal.EnumLite {
  /**
   * <code>PushOnlyOnline = 0;</code>
   */
  PushOnlyOnline(0),
  /**
   * <code>PushOnlyOffline = 1;</code>
   */
  PushOnlyOffline(1),
  /**
   * <code>PushAuto = 2;</code>
   */
  PushAuto(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PushOnlyOnline = 0;</code>
   */
  public static final int PushOnlyOnline_VALUE = 0;
  /**
   * <code>PushOnlyOffline = 1;</code>
   */
  public static final int PushOnlyOffline_VALUE = 1;
  /**
   * <code>PushAuto = 2;</code>
   */
  public static final int PushAuto_VALUE = 2;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Thrown so that UNRECOGNIZED's -1 is never handed out as a real number.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Comm$PushType valueOf(int value) {
    return forNumber(value);
  }

  public static Comm$PushType forNumber(int value) {
    switch (value) {
      case 0: return PushOnlyOnline;
      case 1: return PushOnlyOffline;
      case 2: return PushAuto;
      // Numbers 3 and above, and negative numbers, give null rather than UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Comm$PushType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Comm$PushType> internalValueMap =
        new Internal.EnumLiteMap<Comm$PushType>() {
          @Override
          public Comm$PushType findValueByNumber(int number) {
            return Comm$PushType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return PushTypeVerifier.INSTANCE;
  }

  private static final class PushTypeVerifier implements
       Internal.EnumVerifier {
    /**
     * A single instance, created eagerly and returned by internalGetVerifier.
     */
    static final Internal.EnumVerifier
        INSTANCE = new PushTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // isInRange(2) is true and isInRange(3) is false.
      return Comm$PushType.forNumber(number) != null;
    }
  };

  private final int value;

  private Comm$PushType(int value) {
    this.value = value;
  }

}
