/*
 * Protobuf lite enum of group member roles with sparse wire numbers: 0 to 3, then 1000, 1020, 2000
 * and 3000, plus UNRECOGNIZED. forNumber matches only those exact numbers, and both the lite value
 * map and the range verifier call it. The Begin and End pairs therefore act as single values here,
 * not as ranges.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum PbImGroupComm$GroupMemberRole
    implements Internal.EnumLite {
  /**
   * <code>Invalid = 0;</code>
   */
  Invalid(0),
  /**
   * <code>ImNormal = 1;</code>
   */
  ImNormal(1),
  /**
   * <code>ImAdmin = 2;</code>
   */
  ImAdmin(2),
  /**
   * <code>ImOwner = 3;</code>
   */
  ImOwner(3),
  /**
   * <code>ImBusinessBegin = 1000;</code>
   */
  ImBusinessBegin(1000),
  /**
   * <code>ImBusinessEnd = 1020;</code>
   */
  ImBusinessEnd(1020),
  /**
   * <code>ImInternalBusBegin = 2000;</code>
   */
  ImInternalBusBegin(2000),
  /**
   * <code>ImInternalBusEnd = 3000;</code>
   */
  ImInternalBusEnd(3000),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>Invalid = 0;</code>
   */
  public static final int Invalid_VALUE = 0;
  /**
   * <code>ImNormal = 1;</code>
   */
  public static final int ImNormal_VALUE = 1;
  /**
   * <code>ImAdmin = 2;</code>
   */
  public static final int ImAdmin_VALUE = 2;
  /**
   * <code>ImOwner = 3;</code>
   */
  public static final int ImOwner_VALUE = 3;
  /**
   * <code>ImBusinessBegin = 1000;</code>
   */
  public static final int ImBusinessBegin_VALUE = 1000;
  /**
   * <code>ImBusinessEnd = 1020;</code>
   */
  public static final int ImBusinessEnd_VALUE = 1020;
  /**
   * <code>ImInternalBusBegin = 2000;</code>
   */
  public static final int ImInternalBusBegin_VALUE = 2000;
  /**
   * <code>ImInternalBusEnd = 3000;</code>
   */
  public static final int ImInternalBusEnd_VALUE = 3000;


  @Override
  public final int getNumber() {
    // Rejects UNRECOGNIZED so that its -1 is never reported as a number.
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
  public static PbImGroupComm$GroupMemberRole valueOf(int value) {
    // Gives the same result as forNumber; for example, valueOf(2) returns ImAdmin.
    return forNumber(value);
  }

  public static PbImGroupComm$GroupMemberRole forNumber(int value) {
    switch (value) {
      case 0: return Invalid;
      case 1: return ImNormal;
      case 2: return ImAdmin;
      case 3: return ImOwner;
      // These are exact-match cases only: forNumber(1000) is ImBusinessBegin, but forNumber(1005)
      // falls to default.
      case 1000: return ImBusinessBegin;
      case 1020: return ImBusinessEnd;
      case 2000: return ImInternalBusBegin;
      case 3000: return ImInternalBusEnd;
      // Returns null for every unlisted number, including numbers between a Begin and its End,
      // such as 1500 or 2500.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PbImGroupComm$GroupMemberRole>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single shared map instance whose lookups go through forNumber, so the same exact-number rule
   * applies.
   */
  private static final Internal.EnumLiteMap<
      PbImGroupComm$GroupMemberRole> internalValueMap =
        new Internal.EnumLiteMap<PbImGroupComm$GroupMemberRole>() {
          @Override
          public PbImGroupComm$GroupMemberRole findValueByNumber(int number) {
            return PbImGroupComm$GroupMemberRole.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return GroupMemberRoleVerifier.INSTANCE;
  }

  private static final class GroupMemberRoleVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        INSTANCE = new GroupMemberRoleVerifier();
    @Override
    public boolean isInRange(int number) {
      // isInRange(1020) is true, but isInRange(1010) is false because 1010 has no case in
      // forNumber.
      return PbImGroupComm$GroupMemberRole.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * The value is fixed per constant; for example, ImInternalBusEnd holds 3000.
   */
  private PbImGroupComm$GroupMemberRole(int value) {
    this.value = value;
  }

}
