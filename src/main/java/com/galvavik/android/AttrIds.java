package com.galvavik.android;

/**
 * Non-final static ints. Values are read at run time rather than inlined into callers, and any
 * class can reassign them.
 */
public final class AttrIds {
  public static int attrIdA = 0x7f010014;
  public static int attrIdB = 0x7f010016;
  public static int attrIdC = 0x7f01003a;
  public static int attrIdD = 0x7f01003d;
  public static int attrIdE = 0x7f01003e;
  public static int attrIdF = 0x7f01003f;
  public static int attrIdG = 0x7f010041;
  public static int attrIdH = 0x7f010042;
  public static int attrIdI = 0x7f010047;
  public static int attrIdJ = 0x7f010048;
  public static int attrIdK = 0x7f010049;
  public static int attrIdL = 0x7f01004a;
  public static int attrIdM = 0x7f01005a;
  public static int attrIdN = 0x7f01005b;
}
