/*
 * Maps the two message-type integers 0 and 3001 to enum constants and back, with UNRECOGNIZED for
 * anything else. forNumber decides membership, and valueOf, the value map and the verifier all
 * reuse it, so only 0 and 3001 ever resolve.
 */
package unnamed;

public enum VoiceCallOuterClass$MsgType
    implements com.google.protobuf.Internal.EnumLite {
  IMReserve(0),
  SingleImage(3001),
  /**
   * -1 has no case in forNumber, so a lookup never yields UNRECOGNIZED.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int IMReserve_VALUE = 0;
  public static final int SingleImage_VALUE = 3001;


  @Override
  public final int getNumber() {
    // getNumber throws for UNRECOGNIZED instead of returning -1.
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
  public static VoiceCallOuterClass$MsgType valueOf(int value) {
    return forNumber(value);
  }

  public static VoiceCallOuterClass$MsgType forNumber(int value) {
    // The numbers are sparse: forNumber(1) through forNumber(3000) all return null, and only 3001
    // gives SingleImage.
    switch (value) {
      case 0: return IMReserve;
      case 3001: return SingleImage;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<VoiceCallOuterClass$MsgType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      VoiceCallOuterClass$MsgType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<VoiceCallOuterClass$MsgType>() {
          @Override
          public VoiceCallOuterClass$MsgType findValueByNumber(int number) {
            return VoiceCallOuterClass$MsgType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return VoiceCallOuterClass$MsgType.VerifierImpl.INSTANCE;
  }

  private static final class VerifierImpl implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new VerifierImpl();
    @Override
    public boolean isInRange(int number) {
      // isInRange(3001) is true and isInRange(5) is false, because it only tests forNumber for
      // null.
      return VoiceCallOuterClass$MsgType.forNumber(number) != null;
    }
  }

  /**
   * Set once per constant by the constructor and returned by getNumber.
   */
  private final int value;

  private VoiceCallOuterClass$MsgType(int value) {
    this.value = value;
  }
}
