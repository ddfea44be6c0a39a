package com.galvavik.android;

/**
 * Non-final public static ints. They are read at run time rather than inlined, and a reassignment
 * from any class is seen by every later reader. Values are not contiguous, so code must never
 * derive one id from another by arithmetic. For example, stringIdUpperA + 1 is 0x7f06072d, which
 * is stringIdUpperB, but stringIdUpperC + 1 is 0x7f06072f, while stringIdUpperD is 0x7f060732.
 */
public final class StringIds {
  /**
   * Each upper-case letter has a bare, a 0 and a 1 field. Within each of these three columns,
   * values rise from A to Z, and within a letter the bare value is lowest and the 1 value highest.
   */
  public static int stringIdUpperA = 0x7f06072c;
  public static int stringIdUpperA0 = 0x7f0607b1;
  public static int stringIdUpperA1 = 0x7f060805;
  public static int stringIdUpperB = 0x7f06072d;
  public static int stringIdUpperB0 = 0x7f0607b2;
  public static int stringIdUpperB1 = 0x7f060808;
  public static int stringIdUpperC = 0x7f06072e;
  public static int stringIdUpperC0 = 0x7f0607b5;
  public static int stringIdUpperC1 = 0x7f06080a;
  public static int stringIdUpperD = 0x7f060732;
  public static int stringIdUpperD0 = 0x7f0607b8;
  public static int stringIdUpperD1 = 0x7f06080b;
  public static int stringIdUpperE = 0x7f060734;
  public static int stringIdUpperE0 = 0x7f0607ba;
  public static int stringIdUpperE1 = 0x7f06080c;
  public static int stringIdUpperF = 0x7f060737;
  public static int stringIdUpperF0 = 0x7f0607bb;
  public static int stringIdUpperF1 = 0x7f060821;
  public static int stringIdUpperG = 0x7f060738;
  public static int stringIdUpperG0 = 0x7f0607bc;
  public static int stringIdUpperG1 = 0x7f060822;
  public static int stringIdUpperH = 0x7f060746;
  public static int stringIdUpperH0 = 0x7f0607bd;
  public static int stringIdUpperH1 = 0x7f060823;
  public static int stringIdUpperI = 0x7f060748;
  public static int stringIdUpperI0 = 0x7f0607c0;
  public static int stringIdUpperI1 = 0x7f060824;
  public static int stringIdUpperJ = 0x7f06074a;
  public static int stringIdUpperJ0 = 0x7f0607c2;
  public static int stringIdUpperJ1 = 0x7f060825;
  public static int stringIdUpperK = 0x7f06074f;
  public static int stringIdUpperK0 = 0x7f0607c3;
  public static int stringIdUpperK1 = 0x7f060827;
  public static int stringIdUpperL = 0x7f060750;
  public static int stringIdUpperL0 = 0x7f0607c4;
  public static int stringIdUpperL1 = 0x7f06082c;
  public static int stringIdUpperM = 0x7f060751;
  public static int stringIdUpperM0 = 0x7f0607c5;
  public static int stringIdUpperM1 = 0x7f06082d;
  public static int stringIdUpperN = 0x7f06075c;
  public static int stringIdUpperN0 = 0x7f0607c8;
  public static int stringIdUpperN1 = 0x7f060853;
  public static int stringIdUpperO = 0x7f06075e;
  public static int stringIdUpperO0 = 0x7f0607ca;
  public static int stringIdUpperO1 = 0x7f060854;
  public static int stringIdUpperP = 0x7f06075f;
  public static int stringIdUpperP0 = 0x7f0607cb;
  public static int stringIdUpperP1 = 0x7f0608a2;
  public static int stringIdUpperQ = 0x7f060773;
  public static int stringIdUpperQ0 = 0x7f0607cc;
  public static int stringIdUpperQ1 = 0x7f0608ae;
  public static int stringIdUpperR = 0x7f060774;
  public static int stringIdUpperR0 = 0x7f0607cd;
  public static int stringIdUpperR1 = 0x7f0608b8;
  public static int stringIdUpperS = 0x7f060775;
  public static int stringIdUpperS0 = 0x7f0607d0;
  /**
   * From S onward the upper-case letters have no 1 field, so a loop over letters and suffixes must
   * skip stringIdUpperS1 through stringIdUpperZ1.
   */
  public static int stringIdUpperT = 0x7f060776;
  public static int stringIdUpperT0 = 0x7f0607d2;
  public static int stringIdUpperU = 0x7f060777;
  public static int stringIdUpperU0 = 0x7f0607d3;
  public static int stringIdUpperV = 0x7f060778;
  public static int stringIdUpperV0 = 0x7f0607d4;
  public static int stringIdUpperW = 0x7f060779;
  public static int stringIdUpperW0 = 0x7f0607d5;
  public static int stringIdUpperX = 0x7f06077a;
  public static int stringIdUpperX0 = 0x7f0607d8;
  public static int stringIdUpperY = 0x7f06077b;
  public static int stringIdUpperY0 = 0x7f0607da;
  public static int stringIdUpperZ = 0x7f06077c;
  public static int stringIdUpperZ0 = 0x7f0607db;
  /**
   * Lower-case fields follow the same three columns, each rising from A to Z. Every lower-case
   * column ends just below the upper-case column of the same suffix: stringIdLowerZ0 is 0x7f0607b0
   * and stringIdUpperA0 is 0x7f0607b1, while stringIdLowerZ1 is 0x7f060804 and stringIdUpperA1 is
   * 0x7f060805.
   */
  public static int stringIdLowerA = 0x7f060045;
  public static int stringIdLowerA0 = 0x7f060781;
  public static int stringIdLowerA1 = 0x7f0607dc;
  public static int stringIdLowerB = 0x7f060055;
  public static int stringIdLowerB0 = 0x7f060782;
  public static int stringIdLowerB1 = 0x7f0607dd;
  public static int stringIdLowerC = 0x7f0600a6;
  public static int stringIdLowerC0 = 0x7f060783;
  public static int stringIdLowerC1 = 0x7f0607e0;
  public static int stringIdLowerD = 0x7f060167;
  public static int stringIdLowerD0 = 0x7f060784;
  public static int stringIdLowerD1 = 0x7f0607e2;
  public static int stringIdLowerE = 0x7f0601f1;
  public static int stringIdLowerE0 = 0x7f060790;
  public static int stringIdLowerE1 = 0x7f0607e3;
  public static int stringIdLowerF = 0x7f0602c7;
  public static int stringIdLowerF0 = 0x7f060791;
  public static int stringIdLowerF1 = 0x7f0607e4;
  public static int stringIdLowerG = 0x7f060358;
  public static int stringIdLowerG0 = 0x7f060792;
  public static int stringIdLowerG1 = 0x7f0607e5;
  public static int stringIdLowerH = 0x7f0603ff;
  public static int stringIdLowerH0 = 0x7f060794;
  public static int stringIdLowerH1 = 0x7f0607e8;
  public static int stringIdLowerI = 0x7f060659;
  public static int stringIdLowerI0 = 0x7f060795;
  public static int stringIdLowerI1 = 0x7f0607ea;
  public static int stringIdLowerJ = 0x7f06065a;
  public static int stringIdLowerJ0 = 0x7f060798;
  public static int stringIdLowerJ1 = 0x7f0607eb;
  public static int stringIdLowerK = 0x7f060678;
  public static int stringIdLowerK0 = 0x7f06079a;
  public static int stringIdLowerK1 = 0x7f0607ec;
  public static int stringIdLowerL = 0x7f06067a;
  public static int stringIdLowerL0 = 0x7f06079b;
  public static int stringIdLowerL1 = 0x7f0607ed;
  public static int stringIdLowerM = 0x7f0606f1;
  public static int stringIdLowerM0 = 0x7f06079c;
  public static int stringIdLowerM1 = 0x7f0607f0;
  public static int stringIdLowerN = 0x7f0606f2;
  public static int stringIdLowerN0 = 0x7f0607a4;
  public static int stringIdLowerN1 = 0x7f0607f2;
  public static int stringIdLowerO = 0x7f0606f6;
  public static int stringIdLowerO0 = 0x7f0607a5;
  public static int stringIdLowerO1 = 0x7f0607f3;
  public static int stringIdLowerP = 0x7f0606ff;
  public static int stringIdLowerP0 = 0x7f0607a6;
  public static int stringIdLowerP1 = 0x7f0607f4;
  public static int stringIdLowerQ = 0x7f06070b;
  public static int stringIdLowerQ0 = 0x7f0607a7;
  public static int stringIdLowerQ1 = 0x7f0607f5;
  public static int stringIdLowerR = 0x7f060720;
  public static int stringIdLowerR0 = 0x7f0607a8;
  public static int stringIdLowerR1 = 0x7f0607f8;
  public static int stringIdLowerS = 0x7f060721;
  public static int stringIdLowerS0 = 0x7f0607a9;
  public static int stringIdLowerS1 = 0x7f0607fa;
  public static int stringIdLowerT = 0x7f060722;
  public static int stringIdLowerT0 = 0x7f0607aa;
  public static int stringIdLowerT1 = 0x7f0607fb;
  public static int stringIdLowerU = 0x7f060725;
  public static int stringIdLowerU0 = 0x7f0607ab;
  public static int stringIdLowerU1 = 0x7f0607fc;
  public static int stringIdLowerV = 0x7f060726;
  public static int stringIdLowerV0 = 0x7f0607ac;
  public static int stringIdLowerV1 = 0x7f0607fd;
  public static int stringIdLowerW = 0x7f060728;
  public static int stringIdLowerW0 = 0x7f0607ad;
  public static int stringIdLowerW1 = 0x7f060800;
  public static int stringIdLowerX = 0x7f060729;
  public static int stringIdLowerX0 = 0x7f0607ae;
  public static int stringIdLowerX1 = 0x7f060802;
  public static int stringIdLowerY = 0x7f06072a;
  public static int stringIdLowerY0 = 0x7f0607af;
  public static int stringIdLowerY1 = 0x7f060803;
  public static int stringIdLowerZ = 0x7f06072b;
  public static int stringIdLowerZ0 = 0x7f0607b0;
  public static int stringIdLowerZ1 = 0x7f060804;
}
