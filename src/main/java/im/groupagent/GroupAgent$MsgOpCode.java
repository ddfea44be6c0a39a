/*
 * Protobuf lite enum mapping wire numbers 0 to 3 to OpInvalid, OpAllow, OpReplace and OpForbid,
 * with UNRECOGNIZED for values outside that list. The value map and the verifier both call
 * forNumber, so its switch decides which numbers resolve and which are reported out of range.
 */
package im.groupagent;

import com.google.protobuf.Internal;

public enum GroupAgent$MsgOpCode implements Internal.EnumLite {
  OpInvalid(0),
  OpAllow(1),
  OpReplace(2),
  OpForbid(3),
  UNRECOGNIZED(-1);

  public static final int OpInvalid_VALUE = 0;
  public static final int OpAllow_VALUE = 1;
  public static final int OpReplace_VALUE = 2;
  public static final int OpForbid_VALUE = 3;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED's -1 is internal, so asking for its number throws instead.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return this.value;
  }

  @Deprecated
  public static GroupAgent$MsgOpCode valueOf(int value) {
    return forNumber(value);
  }

  public static GroupAgent$MsgOpCode forNumber(int value) {
    switch (value) {
      case 0:
        return OpInvalid;
      case 1:
        return OpAllow;
      case 2:
        return OpReplace;
      case 3:
        return OpForbid;
      default:
        // Any number outside 0 to 3, including -1 and 4, yields null.
        return null;
    }
  }

  public static Internal.EnumLiteMap<GroupAgent$MsgOpCode> internalGetValueMap() {
    return internalValueMap;
  }

  private static final Internal.EnumLiteMap<GroupAgent$MsgOpCode> internalValueMap;

  static {
    // Assigned in a static block that runs after the enum constants are built, so forNumber can
    // already see them.
    internalValueMap = new Internal.EnumLiteMap<GroupAgent$MsgOpCode>() {
      @Override
      public GroupAgent$MsgOpCode findValueByNumber(int number) {
        return GroupAgent$MsgOpCode.forNumber(number);
      }
    };
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return MsgOpCodeVerifier.INSTANCE;
  }


  private static final class MsgOpCodeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE;

    @Override
    public boolean isInRange(int number) {
      // isInRange(4) is false because forNumber(4) is null.
      return GroupAgent$MsgOpCode.forNumber(number) != null;
    }

    static {
      INSTANCE = new MsgOpCodeVerifier();
    }
  }

  private final int value;

  private GroupAgent$MsgOpCode(int value) {
    this.value = value;
  }

}
