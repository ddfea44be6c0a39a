package unnamed;

public enum VoiceCallOuterClass$VoiceCallStatus
    implements com.google.protobuf.Internal.EnumLite {
  Calling(0),
  Accept(1),
  Reject(2),
  Busy(3),
  Cancel(4),
  NotAnswer(5),
  Finish(6),
  Connected(7),
  AdminStopped(8),
  CancelCalling(9),
  ClientPayFailed(10),
  UNRECOGNIZED(-1),
  ;

  public static final int Calling_VALUE = 0;
  public static final int Accept_VALUE = 1;
  public static final int Reject_VALUE = 2;
  public static final int Busy_VALUE = 3;
  public static final int Cancel_VALUE = 4;
  public static final int NotAnswer_VALUE = 5;
  public static final int Finish_VALUE = 6;
  public static final int Connected_VALUE = 7;
  public static final int AdminStopped_VALUE = 8;
  public static final int CancelCalling_VALUE = 9;
  public static final int ClientPayFailed_VALUE = 10;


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
  public static VoiceCallOuterClass$VoiceCallStatus valueOf(int value) {
    return forNumber(value);
  }

  public static VoiceCallOuterClass$VoiceCallStatus forNumber(int value) {
    switch (value) {
      case 0: return Calling;
      case 1: return Accept;
      case 2: return Reject;
      case 3: return Busy;
      case 4: return Cancel;
      case 5: return NotAnswer;
      case 6: return Finish;
      case 7: return Connected;
      case 8: return AdminStopped;
      case 9: return CancelCalling;
      case 10: return ClientPayFailed;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<VoiceCallOuterClass$VoiceCallStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      VoiceCallOuterClass$VoiceCallStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<VoiceCallOuterClass$VoiceCallStatus>() {
          @Override
          public VoiceCallOuterClass$VoiceCallStatus findValueByNumber(int number) {
            return VoiceCallOuterClass$VoiceCallStatus.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return VoiceCallOuterClass$VoiceCallStatus.VerifierImpl.INSTANCE;
  }

  private static final class VerifierImpl implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new VerifierImpl();
    @Override
    public boolean isInRange(int number) {
      return VoiceCallOuterClass$VoiceCallStatus.forNumber(number) != null;
    }
  }

  private final int value;

  private VoiceCallOuterClass$VoiceCallStatus(int value) {
    this.value = value;
  }
}
