package app.resource.ids;

public final class ThemeIds {
    public static int COLOR_ID_A = 2130969505;
    public static int COLOR_ID_B = 2130969532;
}
