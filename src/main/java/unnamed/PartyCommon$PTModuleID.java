package unnamed;

/**
 * Module identifiers numbered 0 to 9 with no gaps. kPTModuleDefault at 0 is what an unset field
 * reads as. A new entry needs its constant, its _VALUE field and its forNumber case added
 * together.
 */
public enum PartyCommon$PTModuleID
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kPTModuleDefault = 0;</code>
   */
  kPTModuleDefault(0),
  /**
   * <code>kPTStaticModuleRank = 1;</code>
   */
  kPTStaticModuleRank(1),
  /**
   * <code>kPTStaticModuleSeat = 2;</code>
   */
  kPTStaticModuleSeat(2),
  /**
   * <code>kPTStaticModuleRoomMeta = 3;</code>
   */
  kPTStaticModuleRoomMeta(3),
  /**
   * <code>kPTStaticModuleUser = 4;</code>
   */
  kPTStaticModuleUser(4),
  /**
   * <code>kPTStaticModuleRoom = 5;</code>
   */
  kPTStaticModuleRoom(5),
  /**
   * <code>kPTStaticModuleBoardRank = 6;</code>
   */
  kPTStaticModuleBoardRank(6),
  /**
   * <code>kPTStaticModuleGiftRankV20 = 7;</code>
   */
  kPTStaticModuleGiftRankV20(7),
  /**
   * <code>kPTStaticModuleRoomLevel = 8;</code>
   */
  kPTStaticModuleRoomLevel(8),
  /**
   * <code>kPTStaticModuleFamilyInfo = 9;</code>
   */
  kPTStaticModuleFamilyInfo(9),
  /**
   * Marks a received number outside 0 to 9; getNumber never returns its -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kPTModuleDefault = 0;</code>
   */
  public static final int kPTModuleDefault_VALUE = 0;
  /**
   * <code>kPTStaticModuleRank = 1;</code>
   */
  public static final int kPTStaticModuleRank_VALUE = 1;
  /**
   * <code>kPTStaticModuleSeat = 2;</code>
   */
  public static final int kPTStaticModuleSeat_VALUE = 2;
  /**
   * <code>kPTStaticModuleRoomMeta = 3;</code>
   */
  public static final int kPTStaticModuleRoomMeta_VALUE = 3;
  /**
   * <code>kPTStaticModuleUser = 4;</code>
   */
  public static final int kPTStaticModuleUser_VALUE = 4;
  /**
   * <code>kPTStaticModuleRoom = 5;</code>
   */
  public static final int kPTStaticModuleRoom_VALUE = 5;
  /**
   * <code>kPTStaticModuleBoardRank = 6;</code>
   */
  public static final int kPTStaticModuleBoardRank_VALUE = 6;
  /**
   * <code>kPTStaticModuleGiftRankV20 = 7;</code>
   */
  public static final int kPTStaticModuleGiftRankV20_VALUE = 7;
  /**
   * <code>kPTStaticModuleRoomLevel = 8;</code>
   */
  public static final int kPTStaticModuleRoomLevel_VALUE = 8;
  /**
   * <code>kPTStaticModuleFamilyInfo = 9;</code>
   */
  public static final int kPTStaticModuleFamilyInfo_VALUE = 9;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so this throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PartyCommon$PTModuleID valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PartyCommon$PTModuleID forNumber(int value) {
    // Returns null, never UNRECOGNIZED, for any number outside 0 to 9. For example, 7 gives
    // kPTStaticModuleGiftRankV20 and 10 gives null.
    switch (value) {
      case 0: return kPTModuleDefault;
      case 1: return kPTStaticModuleRank;
      case 2: return kPTStaticModuleSeat;
      case 3: return kPTStaticModuleRoomMeta;
      case 4: return kPTStaticModuleUser;
      case 5: return kPTStaticModuleRoom;
      case 6: return kPTStaticModuleBoardRank;
      case 7: return kPTStaticModuleGiftRankV20;
      case 8: return kPTStaticModuleRoomLevel;
      case 9: return kPTStaticModuleFamilyInfo;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTModuleID>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PartyCommon$PTModuleID> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PartyCommon$PTModuleID>() {
          @java.lang.Override
          public PartyCommon$PTModuleID findValueByNumber(int number) {
            return PartyCommon$PTModuleID.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PTModuleIDVerifier.INSTANCE;
  }

  private static final class PTModuleIDVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
          new PTModuleIDVerifier();
    @java.lang.Override
    public boolean isInRange(int number) {
      // True for 0 to 9 only, so -1 and 10 both fail.
      return PartyCommon$PTModuleID.forNumber(number) != null;
    }
  }

  private final int value;

  private PartyCommon$PTModuleID(int value) {
    this.value = value;
  }
}
