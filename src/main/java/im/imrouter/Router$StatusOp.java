/*
 * Maps the status numbers 0 to 4, StatusInvalid through StatusLogout, to enum constants under
 * protobuf's Internal.EnumLite contract. Each constant stores its number in value, which getNumber
 * returns. forNumber reverses that mapping with a switch, and valueOf, internalValueMap and the
 * verifier all depend on it. The five _VALUE fields repeat the same numbers as compile-time ints,
 * so they can serve as switch labels.
 */
package im.imrouter;

import com.google.protobuf.Internal;

public enum Router$StatusOp
    implements Internal.EnumLite {
  /**
   * <code>StatusInvalid = 0;</code>
   */
  StatusInvalid(0),
  /**
   * <code>StatusLogin = 1;</code>
   */
  StatusLogin(1),
  /**
   * <code>StatusTcpClose = 2;</code>
   */
  StatusTcpClose(2),
  /**
   * <code>StatusTimeOut = 3;</code>
   */
  StatusTimeOut(3),
  /**
   * <code>StatusLogout = 4;</code>
   */
  StatusLogout(4),
  /**
   * Placeholder whose -1 lies outside the switch in forNumber, so isInRange(-1) is false and
   * getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>StatusInvalid = 0;</code>
   */
  public static final int StatusInvalid_VALUE = 0;
  /**
   * <code>StatusLogin = 1;</code>
   */
  public static final int StatusLogin_VALUE = 1;
  /**
   * <code>StatusTcpClose = 2;</code>
   */
  public static final int StatusTcpClose_VALUE = 2;
  /**
   * <code>StatusTimeOut = 3;</code>
   */
  public static final int StatusTimeOut_VALUE = 3;
  /**
   * <code>StatusLogout = 4;</code>
   */
  public static final int StatusLogout_VALUE = 4;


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
  public static Router$StatusOp valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Each case must match the constant's constructor argument and its _VALUE field; for example 4
   * returns StatusLogout, while 5 returns null.
   */
  public static Router$StatusOp forNumber(int value) {
    switch (value) {
      case 0: return StatusInvalid;
      case 1: return StatusLogin;
      case 2: return StatusTcpClose;
      case 3: return StatusTimeOut;
      case 4: return StatusLogout;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Router$StatusOp>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Router$StatusOp> internalValueMap =
        new Internal.EnumLiteMap<Router$StatusOp>() {
          @Override
          public Router$StatusOp findValueByNumber(int number) {
            return Router$StatusOp.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return StatusOpRangeVerifier.INSTANCE;
  }

  /**
   * One shared stateless INSTANCE; isInRange is true exactly for the numbers forNumber accepts, 0
   * through 4.
   */
  private static final class StatusOpRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new StatusOpRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Router$StatusOp.forNumber(number) != null;
    }
  };


  private final int value;

  private Router$StatusOp(int value) {
    this.value = value;
  }
}
