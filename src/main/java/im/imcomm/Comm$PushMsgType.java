/*
 * Protobuf lite enum for four wire numbers, 0 through 3, plus UNRECOGNIZED. Decoding through
 * internalGetValueMap and checking through internalGetVerifier both end in forNumber's switch, the
 * only place numbers are matched to constants.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum Comm$PushMsgType implements Internal.EnumLite {

  Unknown(0),

  C2CMsg(1),

  G2CMsg(2),

  G2CSystemMsg(3),
  UNRECOGNIZED(-1),
  ;

  public static final int Unknown_VALUE = 0;

  public static final int C2CMsg_VALUE = 1;

  public static final int G2CMsg_VALUE = 2;

  public static final int G2CSystemMsg_VALUE = 3;

  @Override
  public final int getNumber() {
    // Only UNRECOGNIZED lacks a usable number; every other constant returns the value given to its
    // constructor.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Deprecated
  public static Comm$PushMsgType valueOf(int value) {
    // This overload takes an int; the enum's built-in valueOf(String) is separate and matches by
    // name.
    return forNumber(value);
  }


  public static Comm$PushMsgType forNumber(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return C2CMsg;
      case 2:
        return G2CMsg;
      case 3:
        return G2CSystemMsg;
      default:
        // Returns null for unknown numbers. For example, forNumber(7) is null, so the verifier
        // reports 7 as out of range.
        return null;
    }
  }


  public static Internal.EnumLiteMap<Comm$PushMsgType> internalGetValueMap() {
    return internalValueMap;
  }

  private static final Internal.EnumLiteMap<Comm$PushMsgType> internalValueMap = new Internal.EnumLiteMap<Comm$PushMsgType>() {
    @Override
    public Comm$PushMsgType findValueByNumber(int number) {
      return Comm$PushMsgType.forNumber(number);
    }
  };

  public static Internal.EnumVerifier internalGetVerifier() {
    return PushMsgTypeVerifier.INSTANCE;
  }


  private static final class PushMsgTypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PushMsgTypeVerifier();


    @Override
    public boolean isInRange(int number) {
      return Comm$PushMsgType.forNumber(number) != null;
    }

  }

  private final int value;

  private Comm$PushMsgType(int value) {
    this.value = value;
  }

}
