/*
 * Holds one string resource id, the app name, as a literal.
 */
package app.resources2;

/**
 * 字符串
 *
 */
public final class StringIds {

	public static int appName = 2131951966;
}
