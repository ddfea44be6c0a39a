/*
 * Protobuf lite enum for wire numbers 0 to 2 (UnknownBiz, Sso, Agent) plus UNRECOGNIZED. Every
 * lookup by number, whether through valueOf(int), the EnumLiteMap or the EnumVerifier, is routed
 * to forNumber.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum Comm$SenderBiz
    implements Internal.EnumLite {
  /**
   * <code>UnknownBiz = 0;</code>
   */
  UnknownBiz(0),
  /**
   * <code>Sso = 1;</code>
   */
  Sso(1),
  /**
   * <code>Agent = 2;</code>
   */
  Agent(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UnknownBiz = 0;</code>
   */
  public static final int UnknownBiz_VALUE = 0;
  /**
   * <code>Sso = 1;</code>
   */
  public static final int Sso_VALUE = 1;
  /**
   * <code>Agent = 2;</code>
   */
  public static final int Agent_VALUE = 2;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // UNRECOGNIZED carries -1 internally, but asking for its number throws.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    // Returns the value passed to the constructor; for example, Agent yields 2.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Comm$SenderBiz valueOf(int value) {
    return forNumber(value);
  }

  public static Comm$SenderBiz forNumber(int value) {
    switch (value) {
      case 0: return UnknownBiz;
      case 1: return Sso;
      case 2: return Agent;
      // Returns null for any number other than 0, 1 or 2, so forNumber(-1) does not return
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Comm$SenderBiz>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Built once at class initialization and shared; findValueByNumber simply calls forNumber.
   */
  private static final Internal.EnumLiteMap<
      Comm$SenderBiz> internalValueMap =
        new Internal.EnumLiteMap<Comm$SenderBiz>() {
          @Override
          public Comm$SenderBiz findValueByNumber(int number) {
            return Comm$SenderBiz.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return SenderBizVerifier.INSTANCE;
  }

  private static final class SenderBizVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        INSTANCE = new SenderBizVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly for 0, 1 and 2.
      return Comm$SenderBiz.forNumber(number) != null;
    }
  };

  private final int value;

  private Comm$SenderBiz(int value) {
    this.value = value;
  }

}
