/*
 * Converts the ints 0, 1 and 2 to PushOnlyOnline, PushOnlyOffline and PushAuto and back for
 * protobuf's Internal.EnumLite. Reverse lookup is centralised in forNumber. The value map and
 * range verifier are thin wrappers around it, handed out by the internalGet methods. UNRECOGNIZED
 * lets an out-of-range value be represented, but it cannot be converted to a number.
 */
package im.imrouter;

import com.google.protobuf.Internal;

public enum Router$PushType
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
    // Guard for the -1 placeholder; without it getNumber would return -1 as if it were a defined
    // value.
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
  public static Router$PushType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * For example, forNumber(1) returns PushOnlyOffline and forNumber(5) returns null.
   */
  public static Router$PushType forNumber(int value) {
    switch (value) {
      case 0: return PushOnlyOnline;
      case 1: return PushOnlyOffline;
      case 2: return PushAuto;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Router$PushType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Anonymous map that forwards findValueByNumber to forNumber, so it shares the null result for
   * unknown numbers.
   */
  private static final Internal.EnumLiteMap<
      Router$PushType> internalValueMap =
        new Internal.EnumLiteMap<Router$PushType>() {
          @Override
          public Router$PushType findValueByNumber(int number) {
            return Router$PushType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return PushTypeRangeVerifier.INSTANCE;
  }

  private static final class PushTypeRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PushTypeRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Router$PushType.forNumber(number) != null;
    }
  };


  private final int value;

  private Router$PushType(int value) {
    this.value = value;
  }
}
