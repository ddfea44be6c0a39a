/*
 * Holds two protobuf-lite enums for a voice call: its status and the reason it ended. Each enum
 * turns a wire number into a constant with forNumber and turns it back with getNumber. It also
 * hands forNumber to the protobuf runtime twice over: as a value map that looks numbers up, and as
 * a verifier that accepts a number only when forNumber finds it. The switch in forNumber, the
 * constructor numbers and the _VALUE fields must agree, because the map and the verifier rely on
 * the switch alone.
 */
package unnamed;

public final class VoiceCallOuterClass {
    private VoiceCallOuterClass() {
    }

public enum VoiceCallStatus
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

  /**
   * Compile-time copies of the constructor numbers, usable as switch cases on raw wire ints.
   */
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
    // UNRECOGNIZED holds -1 only as a placeholder, so reading its number throws.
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
  public static VoiceCallStatus valueOf(int value) {
    // Gives the same result as forNumber, null included.
    return forNumber(value);
  }

  public static VoiceCallStatus forNumber(int value) {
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
      // Any number above 10 or below 0 gives null; forNumber(11) is null, while forNumber(10) is
      // ClientPayFailed.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<VoiceCallStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Built once when the enum class loads; findValueByNumber only defers to forNumber, so its nulls
   * pass straight through.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      VoiceCallStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<VoiceCallStatus>() {
          @Override
          public VoiceCallStatus findValueByNumber(int number) {
            return VoiceCallStatus.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    // Returns one shared verifier with no state, not a new one for each call.
    return VoiceCallStatus.VerifierImpl.INSTANCE;
  }

  private static final class VerifierImpl implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new VerifierImpl();
    @Override
    public boolean isInRange(int number) {
      // For example, isInRange(3) is true because forNumber(3) is Busy, and isInRange(-1) is false
      // because UNRECOGNIZED is not in the switch.
      return VoiceCallStatus.forNumber(number) != null;
    }
  }

  /**
   * The wire number given in the constant's declaration; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private VoiceCallStatus(int value) {
    this.value = value;
  }
}

/**
 * Reasons a call ended, numbered 0 to 14 without gaps, handled the same way as VoiceCallStatus.
 */
public enum EndReason
    implements com.google.protobuf.Internal.EnumLite {
  None(0),
  Admin(1),
  Self_Normal(2),
  Side_Normal(3),
  Self_Logout(4),
  Self_InRoom(5),
  TimeOut(6),
  FromHearBeatTimeout(7),
  ToHearBeatTimeout(8),
  RiskDisconnect(9),
  ConnectedTooLongTime(10),
  ConnectingTooLongTime(11),
  CancelCallingReason(12),
  SysFinishOnPayFailed(13),
  ClientAbandon(14),
  UNRECOGNIZED(-1),
  ;

  public static final int None_VALUE = 0;
  public static final int Admin_VALUE = 1;
  public static final int Self_Normal_VALUE = 2;
  public static final int Side_Normal_VALUE = 3;
  public static final int Self_Logout_VALUE = 4;
  public static final int Self_InRoom_VALUE = 5;
  public static final int TimeOut_VALUE = 6;
  public static final int FromHearBeatTimeout_VALUE = 7;
  public static final int ToHearBeatTimeout_VALUE = 8;
  public static final int RiskDisconnect_VALUE = 9;
  public static final int ConnectedTooLongTime_VALUE = 10;
  public static final int ConnectingTooLongTime_VALUE = 11;
  public static final int CancelCallingReason_VALUE = 12;
  public static final int SysFinishOnPayFailed_VALUE = 13;
  public static final int ClientAbandon_VALUE = 14;


  @Override
  public final int getNumber() {
    // The same placeholder rule as for the status: the -1 of UNRECOGNIZED is never returned as a
    // reason.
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
  public static EndReason valueOf(int value) {
    return forNumber(value);
  }

  public static EndReason forNumber(int value) {
    switch (value) {
      case 0: return None;
      case 1: return Admin;
      case 2: return Self_Normal;
      case 3: return Side_Normal;
      case 4: return Self_Logout;
      case 5: return Self_InRoom;
      case 6: return TimeOut;
      case 7: return FromHearBeatTimeout;
      case 8: return ToHearBeatTimeout;
      case 9: return RiskDisconnect;
      case 10: return ConnectedTooLongTime;
      case 11: return ConnectingTooLongTime;
      case 12: return CancelCallingReason;
      case 13: return SysFinishOnPayFailed;
      case 14: return ClientAbandon;
      // Numbers outside 0 to 14 give null, for example forNumber(15). forNumber(0) gives None
      // rather than null, so 0 counts as a valid reason.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<EndReason>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      EndReason> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<EndReason>() {
          @Override
          public EndReason findValueByNumber(int number) {
            return EndReason.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return EndReason.VerifierImpl.INSTANCE;
  }

  private static final class VerifierImpl implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new VerifierImpl();
    @Override
    public boolean isInRange(int number) {
      // isInRange(14) is true and isInRange(15) is false, since the verifier only asks forNumber.
      return EndReason.forNumber(number) != null;
    }
  }

  private final int value;

  private EndReason(int value) {
    this.value = value;
  }
}
}
