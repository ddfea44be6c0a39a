package unnamed;

/**
 * Roles fall in two bands, 0–3 and 1000–1003. Ordinal and number diverge from Visitor on (ordinal
 * 4, number 1000), so persist and compare getNumber(), never ordinal().
 */
public enum Im$GroupRole
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>GroupRoleInvalid = 0;</code>
     */
    GroupRoleInvalid(0),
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
     * <code>Visitor = 1000;</code>
     */
    Visitor(1000),
    /**
     * <code>FamilyMember = 1001;</code>
     */
    FamilyMember(1001),
    /**
     * <code>FamilyAdmin = 1002;</code>
     */
    FamilyAdmin(1002),
    /**
     * <code>FamilyOwner = 1003;</code>
     */
    FamilyOwner(1003),
    /**
     * Placeholder for any number outside both bands. getNumber throws on it, and forNumber never
     * returns it.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>GroupRoleInvalid = 0;</code>
     */
    public static final int GroupRoleInvalid_VALUE = 0;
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
     * <code>Visitor = 1000;</code>
     */
    public static final int Visitor_VALUE = 1000;
    /**
     * <code>FamilyMember = 1001;</code>
     */
    public static final int FamilyMember_VALUE = 1001;
    /**
     * <code>FamilyAdmin = 1002;</code>
     */
    public static final int FamilyAdmin_VALUE = 1002;
    /**
     * <code>FamilyOwner = 1003;</code>
     */
    public static final int FamilyOwner_VALUE = 1003;

    @Override
    public final int getNumber() {
        // Throwing keeps an unknown role from being written back as -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Im$GroupRole valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Im$GroupRole forNumber(int value) {
        // Numbers 4 to 999, anything above 1003 and all negatives return null, so callers must
        // handle null.
        switch (value) {
            case 0:
                return GroupRoleInvalid;
            case 1:
                return ImNormal;
            case 2:
                return ImAdmin;
            case 3:
                return ImOwner;
            case 1000:
                return Visitor;
            case 1001:
                return FamilyMember;
            case 1002:
                return FamilyAdmin;
            case 1003:
                return FamilyOwner;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Im$GroupRole>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Handed to the protobuf runtime for number-to-constant lookup. Null means the role number is
     * unknown.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Im$GroupRole> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Im$GroupRole>() {
                @Override
                public Im$GroupRole findValueByNumber(int number) {
                    return Im$GroupRole.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return GroupRoleRangeVerifier.INSTANCE;
    }

    private static final class GroupRoleRangeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GroupRoleRangeVerifier();

        @Override
        public boolean isInRange(int number) {
            // True only for 0 to 3 and 1000 to 1003.
            return Im$GroupRole.forNumber(number) != null;
        }
    }

    private final int value;

    private Im$GroupRole(int value) {
        this.value = value;
    }
}
