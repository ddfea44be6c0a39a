/*
 * Translates message operation codes 0 to 3 between their int form and OpInvalid, OpAllow,
 * OpReplace and OpForbid under protobuf's Internal.EnumLite interface. Every number-to-constant
 * path (valueOf, the value map and the verifier) runs through forNumber. Adding a constant
 * therefore needs a new case there as well as a new entry. getNumber is the reverse direction and
 * works for every constant except UNRECOGNIZED.
 */
package im.imrouter;

import com.google.protobuf.Internal;

public enum Router$MsgOpCode
    implements Internal.EnumLite {
  /**
   * <code>OpInvalid = 0;</code>
   */
  OpInvalid(0),
  /**
   * <code>OpAllow = 1;</code>
   */
  OpAllow(1),
  /**
   * <code>OpReplace = 2;</code>
   */
  OpReplace(2),
  /**
   * <code>OpForbid = 3;</code>
   */
  OpForbid(3),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>OpInvalid = 0;</code>
   */
  public static final int OpInvalid_VALUE = 0;
  /**
   * <code>OpAllow = 1;</code>
   */
  public static final int OpAllow_VALUE = 1;
  /**
   * <code>OpReplace = 2;</code>
   */
  public static final int OpReplace_VALUE = 2;
  /**
   * <code>OpForbid = 3;</code>
   */
  public static final int OpForbid_VALUE = 3;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED's -1 is not a valid code, so asking for it fails loudly instead of returning
    // -1.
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
  public static Router$MsgOpCode valueOf(int value) {
    return forNumber(value);
  }

  public static Router$MsgOpCode forNumber(int value) {
    switch (value) {
      case 0: return OpInvalid;
      case 1: return OpAllow;
      case 2: return OpReplace;
      case 3: return OpForbid;
      // Any other number, including -1 and 4, yields null, and callers must check for it.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Router$MsgOpCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Router$MsgOpCode> internalValueMap =
        new Internal.EnumLiteMap<Router$MsgOpCode>() {
          @Override
          public Router$MsgOpCode findValueByNumber(int number) {
            return Router$MsgOpCode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return MsgOpCodeRangeVerifier.INSTANCE;
  }

  /**
   * Stateless, so one shared INSTANCE serves all callers; isInRange(2) is true and isInRange(4) is
   * false.
   */
  private static final class MsgOpCodeRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new MsgOpCodeRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Router$MsgOpCode.forNumber(number) != null;
    }
  };


  private final int value;

  private Router$MsgOpCode(int value) {
    this.value = value;
  }
}
