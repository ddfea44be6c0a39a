/*
 * Maps the integers 0 to 12 to VIP privilege enum constants and back, with UNRECOGNIZED for any
 * other number. forNumber is the one lookup. The deprecated valueOf, the internal value map and
 * the verifier all delegate to it, so a number with no case comes back as null or out of range.
 * Each constant keeps its number in the value field, and getNumber returns it.
 */
package unnamed;

public enum Vip$VipPrivilege
    implements com.google.protobuf.Internal.EnumLite {
  NO_VIP_PRIVILEGE(0),
  VIP_LOGO(1),
  VIP_VOICE_SPEED_UP(2),
  VIP_MATCH_COUNT(3),
  VIP_GREET_COUNT(4),
  VIP_VISITOR_RECORD(5),
  VIP_TEXT_SPEED_UP(6),
  VIP_APPROACH_EFFECT(7),
  VIP_NAME_DAZZLE(8),
  VIP_SEAT_EMOJI(9),
  VIP_CHAT_BUBBLE(10),
  VIP_DAILY_SIGN_DOUBLE_AWARD(11),
  VIP_PROFILE_BACKGROUND(12),
  /**
   * UNRECOGNIZED holds -1, but forNumber has no case for -1, so a lookup never returns it and
   * getNumber throws rather than give -1 out.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Compile-time copies of each constant's number, usable as switch labels; each must equal the
   * constructor argument of its constant above.
   */
  public static final int NO_VIP_PRIVILEGE_VALUE = 0;
  public static final int VIP_LOGO_VALUE = 1;
  public static final int VIP_VOICE_SPEED_UP_VALUE = 2;
  public static final int VIP_MATCH_COUNT_VALUE = 3;
  public static final int VIP_GREET_COUNT_VALUE = 4;
  public static final int VIP_VISITOR_RECORD_VALUE = 5;
  public static final int VIP_TEXT_SPEED_UP_VALUE = 6;
  public static final int VIP_APPROACH_EFFECT_VALUE = 7;
  public static final int VIP_NAME_DAZZLE_VALUE = 8;
  public static final int VIP_SEAT_EMOJI_VALUE = 9;
  public static final int VIP_CHAT_BUBBLE_VALUE = 10;
  public static final int VIP_DAILY_SIGN_DOUBLE_AWARD_VALUE = 11;
  public static final int VIP_PROFILE_BACKGROUND_VALUE = 12;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED is the one constant whose number is refused, so -1 is never reported as a real
    // privilege number.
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
  public static Vip$VipPrivilege valueOf(int value) {
    return forNumber(value);
  }

  public static Vip$VipPrivilege forNumber(int value) {
    // Example: forNumber(7) gives VIP_APPROACH_EFFECT, while forNumber(13) or forNumber(-1) falls
    // to default and gives null, so callers must handle null.
    switch (value) {
      case 0: return NO_VIP_PRIVILEGE;
      case 1: return VIP_LOGO;
      case 2: return VIP_VOICE_SPEED_UP;
      case 3: return VIP_MATCH_COUNT;
      case 4: return VIP_GREET_COUNT;
      case 5: return VIP_VISITOR_RECORD;
      case 6: return VIP_TEXT_SPEED_UP;
      case 7: return VIP_APPROACH_EFFECT;
      case 8: return VIP_NAME_DAZZLE;
      case 9: return VIP_SEAT_EMOJI;
      case 10: return VIP_CHAT_BUBBLE;
      case 11: return VIP_DAILY_SIGN_DOUBLE_AWARD;
      case 12: return VIP_PROFILE_BACKGROUND;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Vip$VipPrivilege>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single shared lookup object handed out by internalGetValueMap; it adds nothing beyond
   * calling forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Vip$VipPrivilege> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Vip$VipPrivilege>() {
          @Override
          public Vip$VipPrivilege findValueByNumber(int number) {
            return Vip$VipPrivilege.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return VipPrivilegeVerifier.INSTANCE;
  }

  private static final class VipPrivilegeVerifier implements
       com.google.protobuf.Internal.EnumVerifier
       {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new VipPrivilegeVerifier();
    @Override
    public boolean isInRange(int number) {
      // A number counts as in range exactly when forNumber knows it, so 0 to 12 pass and 13 or -1
      // fail.
      return Vip$VipPrivilege.forNumber(number) != null;
    }
  }

  /**
   * The number given to each constant by its constructor; it is read only through getNumber.
   */
  private final int value;

  private Vip$VipPrivilege(int value) {
    this.value = value;
  }
}
