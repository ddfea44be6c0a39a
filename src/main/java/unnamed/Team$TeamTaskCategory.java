package unnamed;

/**
 * Kind of team task, as carried in protobuf messages. Categories are numbered 1 to 7 with no gaps;
 * 0 is the proto3 default and names no category.
 */
public enum Team$TeamTaskCategory
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>kTeamTaskCategoryInvalid = 0;</code>
   */
  kTeamTaskCategoryInvalid(0),
  /**
   * <pre>
   *互相关注
   * </pre>
   *
   * <code>kDoubleFollow = 1;</code>
   */
  kDoubleFollow(1),
  /**
   * <pre>
   *邀请队员到派对
   * </pre>
   *
   * <code>kInviteParty = 2;</code>
   */
  kInviteParty(2),
  /**
   * <pre>
   *队员首次充值
   * </pre>
   *
   * <code>kTeammateFirstPay = 3;</code>
   */
  kTeammateFirstPay(3),
  /**
   * <pre>
   * 互相聊天
   * </pre>
   *
   * <code>kDoubleChat = 4;</code>
   */
  kDoubleChat(4),
  /**
   * <pre>
   *队员连续加入派对
   * </pre>
   *
   * <code>kTeammateContinuousJoinParty = 5;</code>
   */
  kTeammateContinuousJoinParty(5),
  /**
   * <pre>
   *互相上麦
   * </pre>
   *
   * <code>kDoubleOnMicStaying = 6;</code>
   */
  kDoubleOnMicStaying(6),
  /**
   * <pre>
   *队员在派对内送礼
   * </pre>
   *
   * <code>kSendGiftInParty = 7;</code>
   */
  kSendGiftInParty(7),
  /**
   * Any category number not listed here, such as 8, maps to this when parsed.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>kTeamTaskCategoryInvalid = 0;</code>
   */
  public static final int kTeamTaskCategoryInvalid_VALUE = 0;
  /**
   * <pre>
   *互相关注
   * </pre>
   *
   * <code>kDoubleFollow = 1;</code>
   */
  public static final int kDoubleFollow_VALUE = 1;
  /**
   * <pre>
   *邀请队员到派对
   * </pre>
   *
   * <code>kInviteParty = 2;</code>
   */
  public static final int kInviteParty_VALUE = 2;
  /**
   * <pre>
   *队员首次充值
   * </pre>
   *
   * <code>kTeammateFirstPay = 3;</code>
   */
  public static final int kTeammateFirstPay_VALUE = 3;
  /**
   * <pre>
   * 互相聊天
   * </pre>
   *
   * <code>kDoubleChat = 4;</code>
   */
  public static final int kDoubleChat_VALUE = 4;
  /**
   * <pre>
   *队员连续加入派对
   * </pre>
   *
   * <code>kTeammateContinuousJoinParty = 5;</code>
   */
  public static final int kTeammateContinuousJoinParty_VALUE = 5;
  /**
   * <pre>
   *互相上麦
   * </pre>
   *
   * <code>kDoubleOnMicStaying = 6;</code>
   */
  public static final int kDoubleOnMicStaying_VALUE = 6;
  /**
   * <pre>
   *队员在派对内送礼
   * </pre>
   *
   * <code>kSendGiftInParty = 7;</code>
   */
  public static final int kSendGiftInParty_VALUE = 7;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // A task with an unknown category cannot report a number; this throws instead of giving -1.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Team$TeamTaskCategory valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Adding a category needs a new constant, a matching _VALUE field and a case here; the verifier
   * and the value map pick it up through this method.
   */
  public static Team$TeamTaskCategory forNumber(int value) {
    switch (value) {
      case 0: return kTeamTaskCategoryInvalid;
      case 1: return kDoubleFollow;
      case 2: return kInviteParty;
      case 3: return kTeammateFirstPay;
      case 4: return kDoubleChat;
      case 5: return kTeammateContinuousJoinParty;
      case 6: return kDoubleOnMicStaying;
      case 7: return kSendGiftInParty;
      // Null for numbers outside 0 to 7, never UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Team$TeamTaskCategory>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Value map for the protobuf runtime; it keeps no table of its own and calls forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Team$TeamTaskCategory> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Team$TeamTaskCategory>() {
          @java.lang.Override
          public Team$TeamTaskCategory findValueByNumber(int number) {
            return Team$TeamTaskCategory.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return RangeVerifier.INSTANCE;
  }

  /**
   * Accepts 0 to 7; -1 fails because forNumber(-1) is null.
   */
  private static final class RangeVerifier implements com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new RangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Team$TeamTaskCategory.forNumber(number) != null;
    }
  }

  private final int value;

  private Team$TeamTaskCategory(int value) {
    this.value = value;
  }
}
