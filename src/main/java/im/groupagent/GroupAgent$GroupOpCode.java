/*
 * Protobuf lite enum with two wire numbers, 0 and 1, plus UNRECOGNIZED for numbers a parsed
 * message carries that this enum does not list. forNumber is the single lookup: valueOf(int), the
 * EnumLiteMap and the verifier all delegate to it. A new constant must therefore be added to its
 * switch to be found anywhere.
 */
package im.groupagent;

import com.google.protobuf.Internal;

public enum GroupAgent$GroupOpCode
    implements Internal.EnumLite {
  /**
   * <code>GroupOpOk = 0;</code>
   */
  GroupOpOk(0),
  /**
   * <code>GroupOpForbid = 1;</code>
   */
  GroupOpForbid(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>GroupOpOk = 0;</code>
   */
  public static final int GroupOpOk_VALUE = 0;
  /**
   * <code>GroupOpForbid = 1;</code>
   */
  public static final int GroupOpForbid_VALUE = 1;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number of its own, and its -1 is never returned.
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
  public static GroupAgent$GroupOpCode valueOf(int value) {
    return forNumber(value);
  }

  public static GroupAgent$GroupOpCode forNumber(int value) {
    switch (value) {
      case 0: return GroupOpOk;
      case 1: return GroupOpForbid;
      // Unknown numbers give null, not UNRECOGNIZED; forNumber(-1) is null too.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<GroupAgent$GroupOpCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      GroupAgent$GroupOpCode> internalValueMap =
        new Internal.EnumLiteMap<GroupAgent$GroupOpCode>() {
          @Override
          public GroupAgent$GroupOpCode findValueByNumber(int number) {
            return GroupAgent$GroupOpCode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return GroupOpCodeVerifier.INSTANCE;
  }

  private static final class GroupOpCodeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        INSTANCE = new GroupOpCodeVerifier();
    @Override
    public boolean isInRange(int number) {
      // For example, 1 is in range and 2 is not.
      return GroupAgent$GroupOpCode.forNumber(number) != null;
    }
  };

  private final int value;

  private GroupAgent$GroupOpCode(int value) {
    this.value = value;
  }

}
