package app.resources2;

/**
 * 属性
 *
 */
public final class AttrIds {

	/**
	 * These fields are not final, so reassigning one changes what every later reader sees.
	 */
	public static int attrIdOne = 2130969482;
	public static int attrIdTwo = 2130969483;
	public static int attrIdThree = 2130969484;
	public static int attrIdFour = 2130969485;
	public static int attrIdFive = 2130969488;
	public static int attrIdSix = 2130969489;
	public static int attrIdSeven = 2130969492;
	public static int attrIdEight = 2130969494;

}
