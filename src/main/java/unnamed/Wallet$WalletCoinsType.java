/*
 * Maps wallet coin types to protobuf enum numbers, gold as 0 and diamond as 1, with UNRECOGNIZED
 * holding -1. The value map and the verifier both call forNumber, so a new constant must also be
 * added to forNumber to be found or accepted.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum Wallet$WalletCoinsType implements Internal.EnumLite {
    WalletCoinsTypeGold(0),
    WalletCoinsTypeDiamond(1),
    UNRECOGNIZED(-1);
    
    public static final int WalletCoinsTypeDiamond_VALUE = 1;
    public static final int WalletCoinsTypeGold_VALUE = 0;
    private static final Internal.EnumLiteMap<Wallet$WalletCoinsType> internalValueMap = new Internal.EnumLiteMap<Wallet$WalletCoinsType>() {
        @Override
        public Wallet$WalletCoinsType findValueByNumber(int i) {
            return Wallet$WalletCoinsType.forNumber(i);
        }
    };
    private final int value;

    private static final class CoinsTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new CoinsTypeVerifier();

        @Override
        public boolean isInRange(int i) {
            // True only for 0 and 1, the two numbers forNumber resolves.
            return Wallet$WalletCoinsType.forNumber(i) != null;
        }
    }

    @Deprecated
    public static Wallet$WalletCoinsType valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is never handed out as a number; asking for it throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Any number but 0 or 1 gives null rather than UNRECOGNIZED; forNumber(2) and forNumber(-1)
     * both return null.
     */
    public static Wallet$WalletCoinsType forNumber(int i) {
        if (i == 0) {
            return WalletCoinsTypeGold;
        }
        if (i != 1) {
            return null;
        }
        return WalletCoinsTypeDiamond;
    }

    public static Internal.EnumLiteMap<Wallet$WalletCoinsType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return CoinsTypeVerifier.INSTANCE;
    }

    private Wallet$WalletCoinsType(int i) {
        this.value = i;
    }
}
