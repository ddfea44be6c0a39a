/*
 * Holds the two store kinds OnlineOnly and OfflineStore as protobuf Internal.EnumLite constants
 * numbered 0 and 1, plus an UNRECOGNIZED placeholder. The int-to-constant direction lives only in
 * forNumber. The deprecated valueOf, the value map and the verifier all call it.
 */
package im.imrouter;

import com.google.protobuf.Internal;

public enum Router$StoreType
    implements Internal.EnumLite {
  /**
   * <code>OnlineOnly = 0;</code>
   */
  OnlineOnly(0),
  /**
   * <code>OfflineStore = 1;</code>
   */
  OfflineStore(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>OnlineOnly = 0;</code>
   */
  public static final int OnlineOnly_VALUE = 0;
  /**
   * <code>OfflineStore = 1;</code>
   */
  public static final int OfflineStore_VALUE = 1;


  @Override
  public final int getNumber() {
    // Prevents the -1 placeholder from being reported as a number.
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
  public static Router$StoreType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Only 0 and 1 are known: forNumber(1) returns OfflineStore, and 2 or -1 return null.
   */
  public static Router$StoreType forNumber(int value) {
    switch (value) {
      case 0: return OnlineOnly;
      case 1: return OfflineStore;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Router$StoreType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Router$StoreType> internalValueMap =
        new Internal.EnumLiteMap<Router$StoreType>() {
          @Override
          public Router$StoreType findValueByNumber(int number) {
            return Router$StoreType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return StoreTypeRangeVerifier.INSTANCE;
  }

  /**
   * isInRange follows forNumber, so it is true only for 0 and 1.
   */
  private static final class StoreTypeRangeVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new StoreTypeRangeVerifier();
    @Override
    public boolean isInRange(int number) {
      return Router$StoreType.forNumber(number) != null;
    }
  };


  /**
   * Fixed per constant by the private constructor, so OnlineOnly holds 0 and OfflineStore holds 1.
   */
  private final int value;

  private Router$StoreType(int value) {
    this.value = value;
  }
}
