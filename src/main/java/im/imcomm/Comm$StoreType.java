/*
 * Protobuf lite enum with two wire numbers, 0 for OnlineOnly and 1 for OfflineStore, and
 * UNRECOGNIZED for anything else. forNumber's switch is the only number-to-constant table; the
 * value map and the verifier just call it.
 */
package im.imcomm;

import com.google.protobuf.Internal;

public enum Comm$StoreType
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
    // The -1 behind UNRECOGNIZED is never exposed; this throws instead.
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
  public static Comm$StoreType valueOf(int value) {
    return forNumber(value);
  }

  public static Comm$StoreType forNumber(int value) {
    switch (value) {
      case 0: return OnlineOnly;
      case 1: return OfflineStore;
      // Every other number, such as 2, yields null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Comm$StoreType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A shared, stateless map used for protobuf lookups; each call goes straight to forNumber.
   */
  private static final Internal.EnumLiteMap<
      Comm$StoreType> internalValueMap =
        new Internal.EnumLiteMap<Comm$StoreType>() {
          @Override
          public Comm$StoreType findValueByNumber(int number) {
            return Comm$StoreType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return StoreTypeVerifier.INSTANCE;
  }

  private static final class StoreTypeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        INSTANCE = new StoreTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // A number is out of range exactly when forNumber returns null.
      return Comm$StoreType.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Stores the wire number that getNumber returns.
   */
  private Comm$StoreType(int value) {
    this.value = value;
  }

}
