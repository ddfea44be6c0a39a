/*
 * Maps the wire numbers 0 to 3 of a notification platform field to enum constants and back,
 * following the protobuf Internal.EnumLite contract. forNumber is the single lookup; the
 * deprecated valueOf, the value map and the range verifier all delegate to it, so a number it
 * rejects is rejected everywhere. UNRECOGNIZED stands for values outside that set and has no
 * number of its own.
 */
package im.impush;

import com.google.protobuf.Internal;

public enum Push$NotificationRequest$Platform
    implements Internal.EnumLite {
  /**
   * <code>PlatFormInvalid = 0;</code>
   */
  PlatFormInvalid(0),
  /**
   * <code>PlatFormIos = 1;</code>
   */
  PlatFormIos(1),
  /**
   * <code>PlatFormAndroid = 2;</code>
   */
  PlatFormAndroid(2),
  /**
   * <code>PlatFormHuawei = 3;</code>
   */
  PlatFormHuawei(3),
  /**
   * Carries -1 only as a placeholder: forNumber sends -1 to its default branch and returns null,
   * so lookup never produces this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PlatFormInvalid = 0;</code>
   */
  public static final int PlatFormInvalid_VALUE = 0;
  /**
   * <code>PlatFormIos = 1;</code>
   */
  public static final int PlatFormIos_VALUE = 1;
  /**
   * <code>PlatFormAndroid = 2;</code>
   */
  public static final int PlatFormAndroid_VALUE = 2;
  /**
   * <code>PlatFormHuawei = 3;</code>
   */
  public static final int PlatFormHuawei_VALUE = 3;


  @Override
  public final int getNumber() {
    // Throwing here keeps the -1 placeholder from ever being handed out as a real number.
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
  public static Push$NotificationRequest$Platform valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null rather than UNRECOGNIZED for unknown input, so forNumber(4) gives null while
   * forNumber(3) gives PlatFormHuawei.
   */
  public static Push$NotificationRequest$Platform forNumber(int value) {
    switch (value) {
      case 0: return PlatFormInvalid;
      case 1: return PlatFormIos;
      case 2: return PlatFormAndroid;
      case 3: return PlatFormHuawei;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Push$NotificationRequest$Platform>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Push$NotificationRequest$Platform> internalValueMap =
        new Internal.EnumLiteMap<Push$NotificationRequest$Platform>() {
          @Override
          public Push$NotificationRequest$Platform findValueByNumber(int number) {
            return Push$NotificationRequest$Platform.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return PlatformRangeVerifier.INSTANCE;
  }

  private static final class PlatformRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PlatformRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Push$NotificationRequest$Platform.forNumber(number) != null;
    }
  };


  private final int value;

  private Push$NotificationRequest$Platform(int value) {
    this.value = value;
  }
}
