/*
 * Maps three wire numbers, 0 to 2, to the constants LoginOpNormal, LoginOpAllow and LoginForbid as
 * an Internal.EnumLite enum. The per-constant value field feeds getNumber. The switch in forNumber
 * drives the reverse lookup, which the deprecated valueOf, internalValueMap and
 * OpCodeRangeVerifier all reuse.
 */
package im.imrouter;

import com.google.protobuf.Internal;

public enum Router$OpCode
    implements Internal.EnumLite {
  /**
   * <code>LoginOpNormal = 0;</code>
   */
  LoginOpNormal(0),
  /**
   * <code>LoginOpAllow = 1;</code>
   */
  LoginOpAllow(1),
  /**
   * <code>LoginForbid = 2;</code>
   */
  LoginForbid(2),
  /**
   * Lookup never returns this constant: forNumber(-1) falls to the default case and gives null,
   * and getNumber on it throws.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>LoginOpNormal = 0;</code>
   */
  public static final int LoginOpNormal_VALUE = 0;
  /**
   * <code>LoginOpAllow = 1;</code>
   */
  public static final int LoginOpAllow_VALUE = 1;
  /**
   * <code>LoginForbid = 2;</code>
   */
  public static final int LoginForbid_VALUE = 2;


  @Override
  public final int getNumber() {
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
  public static Router$OpCode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Numbers outside 0 to 2 give null, so forNumber(3) is null here even though Router$MsgOpCode
   * accepts 3.
   */
  public static Router$OpCode forNumber(int value) {
    switch (value) {
      case 0: return LoginOpNormal;
      case 1: return LoginOpAllow;
      case 2: return LoginForbid;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Router$OpCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Router$OpCode> internalValueMap =
        new Internal.EnumLiteMap<Router$OpCode>() {
          @Override
          public Router$OpCode findValueByNumber(int number) {
            return Router$OpCode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return OpCodeRangeVerifier.INSTANCE;
  }

  private static final class OpCodeRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new OpCodeRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Router$OpCode.forNumber(number) != null;
    }
  };


  /**
   * Set once by the private constructor from each constant's argument; this is what getNumber
   * returns.
   */
  private final int value;

  private Router$OpCode(int value) {
    this.value = value;
  }
}
