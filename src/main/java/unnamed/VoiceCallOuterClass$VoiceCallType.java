/*
 * Maps the call-type integers 0 and 1 to VoiceDirect and VoiceMatch and back, with UNRECOGNIZED
 * for any other number. Every lookup path, namely valueOf, the internal value map and the
 * verifier, goes through forNumber, so they agree on which numbers are known.
 */
package unnamed;

public enum VoiceCallOuterClass$VoiceCallType
    implements com.google.protobuf.Internal.EnumLite {
  VoiceDirect(0),
  VoiceMatch(1),
  /**
   * No case in forNumber returns UNRECOGNIZED, and getNumber throws for it, so its -1 never leaves
   * the enum.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int VoiceDirect_VALUE = 0;
  public static final int VoiceMatch_VALUE = 1;


  @Override
  public final int getNumber() {
    // The check runs before the return so that UNRECOGNIZED fails loudly instead of reporting -1.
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
  public static VoiceCallOuterClass$VoiceCallType valueOf(int value) {
    return forNumber(value);
  }

  public static VoiceCallOuterClass$VoiceCallType forNumber(int value) {
    // Example: forNumber(1) gives VoiceMatch; forNumber(2) falls to default and returns null, so
    // callers must check for null.
    switch (value) {
      case 0: return VoiceDirect;
      case 1: return VoiceMatch;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<VoiceCallOuterClass$VoiceCallType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared map instance; findValueByNumber gives the same result as forNumber, null included.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      VoiceCallOuterClass$VoiceCallType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<VoiceCallOuterClass$VoiceCallType>() {
          @Override
          public VoiceCallOuterClass$VoiceCallType findValueByNumber(int number) {
            return VoiceCallOuterClass$VoiceCallType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return VoiceCallOuterClass$VoiceCallType.VerifierImpl.INSTANCE;
  }

  private static final class VerifierImpl implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new VerifierImpl();
    @Override
    public boolean isInRange(int number) {
      // A number is in range only when forNumber finds a constant, so 0 and 1 pass and every other
      // int fails.
      return VoiceCallOuterClass$VoiceCallType.forNumber(number) != null;
    }
  }

  /**
   * The number passed to each constant's constructor and returned by getNumber.
   */
  private final int value;

  private VoiceCallOuterClass$VoiceCallType(int value) {
    this.value = value;
  }
}
