package com.galvavik.android;

// Android resource identifiers.
public final class ResourceIds2 {
  /**
   * The class is final, so it cannot be subclassed, but this public constructor still lets it be
   * instantiated. An instance carries no state because every member is static, so callers read the
   * fields through the class name.
   */
  public ResourceIds2() {
  }

  /**
   * Each value follows the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit
   * entry index. For example, 2131558428 is 0x7F0D001C, which gives package 0x7F, type 0x0D and
   * entry 0x001C (28). Every value in this class lies between 0x7F0D001C and 0x7F0D050F
   * (2131559695). So all of them share package 0x7F and type 0x0D, differ only in the low 16 bits,
   * and stay positive as an int. A number has to name an existing entry in the package's compiled
   * resource table; passing one that names no entry to a Resources getter throws
   * Resources.NotFoundException. These fields are static but not final, so they are not
   * compile-time constants. They cannot be used as switch case labels, callers read them from the
   * field at run time instead of having the number copied in, and an assignment anywhere changes
   * the value for every reader in the process.
   */
  public static int resLower_a=2131558428;
  public static int resLower_b=2131558429;
  public static int resLower_c=2131558430;
  public static int resLower_d=2131558431;
  public static int resLower_e=2131558432;
  /**
   * The numbering skips 2131558433 and 2131558434 here. The values are therefore not one
   * contiguous run, and no identifier should be derived by adding an offset to another one.
   */
  public static int resLower_f=2131558435;
  public static int resLower_g=2131558436;
  public static int resLower_h=2131558437;
  public static int resLower_i=2131558438;
  public static int resLower_j=2131558439;
  public static int resLower_k=2131558440;
  /**
   * This jumps from 2131558440 to 2131558448, leaving 441 through 447 unused in this class.
   */
  public static int resLower_l=2131558448;
  public static int resLower_m=2131558449;
  public static int resLower_n=2131558450;
  public static int resLower_o=2131558451;
  public static int resLower_p=2131558452;
  /**
   * q is 2131558458, r is 2131558460 and s is 2131558478, so these three neighbours are not
   * consecutive either.
   */
  public static int resLower_q=2131558458;
  public static int resLower_r=2131558460;
  public static int resLower_s=2131558478;
  public static int resLower_t=2131558479;
  /**
   * This skips 2131558480 and then runs without gaps from 2131558481 (u) through 2131558494
   * (resH).
   */
  public static int resLower_u=2131558481;
  public static int resLower_v=2131558482;
  public static int resLower_w=2131558483;
  public static int resLower_x=2131558484;
  public static int resLower_y=2131558485;
  public static int resLower_z=2131558486;
  public static int resA=2131558487;
  public static int resB=2131558488;
  public static int resC=2131558489;
  public static int resD=2131558490;
  public static int resE=2131558491;
  public static int resF=2131558492;
  public static int resG=2131558493;
  public static int resH=2131558494;
  /**
   * resI is 2131558500, six past resH, so 495 through 499 are not used here.
   */
  public static int resI=2131558500;
  /**
   * resG2 and resI2 are declared next to resI, but their numbers belong to the suffix-2 uppercase
   * block further down. 2131558931 sits between resF2 (2131558930) and resH2 (2131558932), and
   * 2131558933 sits between resH2 and resJ2 (2131558934). Declaration order and numeric order
   * differ throughout this class, so nothing should rely on the order in which fields appear.
   */
  public static int resG2=2131558931;
  public static int resI2=2131558933;
  /**
   * resJ resumes the sequence directly after resI, at 2131558501.
   */
  public static int resJ=2131558501;
  public static int resK=2131558502;
  public static int resL=2131558503;
  public static int resM=2131558504;
  public static int resN=2131558505;
  public static int resO=2131558506;
  public static int resP=2131558507;
  public static int resQ=2131558508;
  public static int resR=2131558509;
  public static int resS=2131558510;
  /**
   * resT is 2131558514, skipping 511 through 513 after resS.
   */
  public static int resT=2131558514;
  public static int resU=2131558515;
  public static int resV=2131558516;
  public static int resW=2131558517;
  public static int resX=2131558518;
  public static int resY=2131558519;
  public static int resZ=2131558520;
  /**
   * The unsuffixed uppercase block ends at resZ = 2131558520, and this lowercase block with suffix
   * 0 continues at 2131558521. It runs a0 through z0 as 521 through 546 with no gaps.
   */
  public static int resLower_a0=2131558521;
  public static int resLower_b0=2131558522;
  public static int resLower_c0=2131558523;
  public static int resLower_d0=2131558524;
  public static int resLower_e0=2131558525;
  public static int resLower_f0=2131558526;
  public static int resLower_g0=2131558527;
  public static int resLower_h0=2131558528;
  public static int resLower_i0=2131558529;
  public static int resLower_j0=2131558530;
  public static int resLower_k0=2131558531;
  public static int resLower_l0=2131558532;
  public static int resLower_m0=2131558533;
  public static int resLower_n0=2131558534;
  public static int resLower_o0=2131558535;
  public static int resLower_p0=2131558536;
  public static int resLower_q0=2131558537;
  public static int resLower_r0=2131558538;
  public static int resLower_s0=2131558539;
  public static int resLower_t0=2131558540;
  public static int resLower_u0=2131558541;
  public static int resLower_v0=2131558542;
  public static int resLower_w0=2131558543;
  public static int resLower_x0=2131558544;
  public static int resLower_y0=2131558545;
  public static int resLower_z0=2131558546;
  /**
   * resA0 = 2131558547 directly follows resLower_z0 = 2131558546.
   */
  public static int resA0=2131558547;
  /**
   * resB0 skips four values to 2131558552, and resC0 then jumps to 2131558632. From resC0 the
   * block runs without gaps to resZ0 = 2131558655.
   */
  public static int resB0=2131558552;
  public static int resC0=2131558632;
  public static int resD0=2131558633;
  public static int resE0=2131558634;
  public static int resF0=2131558635;
  public static int resG0=2131558636;
  public static int resH0=2131558637;
  public static int resI0=2131558638;
  public static int resJ0=2131558639;
  public static int resK0=2131558640;
  public static int resL0=2131558641;
  public static int resM0=2131558642;
  public static int resN0=2131558643;
  public static int resO0=2131558644;
  public static int resP0=2131558645;
  public static int resQ0=2131558646;
  public static int resR0=2131558647;
  public static int resS0=2131558648;
  public static int resT0=2131558649;
  public static int resU0=2131558650;
  public static int resV0=2131558651;
  public static int resW0=2131558652;
  public static int resX0=2131558653;
  public static int resY0=2131558654;
  public static int resZ0=2131558655;
  /**
   * resA1 does not follow resZ0 numerically. It is 2131558873, one past resLower_z1 = 2131558872,
   * which is declared below. resA1 through resZ1 cover 2131558873 through 2131558898.
   */
  public static int resA1=2131558873;
  public static int resB1=2131558874;
  public static int resC1=2131558875;
  public static int resD1=2131558876;
  public static int resE1=2131558877;
  public static int resF1=2131558878;
  public static int resG1=2131558879;
  public static int resH1=2131558880;
  public static int resI1=2131558881;
  public static int resJ1=2131558882;
  public static int resK1=2131558883;
  public static int resL1=2131558884;
  public static int resM1=2131558885;
  public static int resN1=2131558886;
  public static int resO1=2131558887;
  public static int resP1=2131558888;
  public static int resQ1=2131558889;
  public static int resR1=2131558890;
  public static int resS1=2131558891;
  public static int resT1=2131558892;
  public static int resU1=2131558893;
  public static int resV1=2131558894;
  public static int resW1=2131558895;
  public static int resX1=2131558896;
  public static int resY1=2131558897;
  public static int resZ1=2131558898;
  /**
   * The lowercase suffix-1 block picks up right after resZ0. resLower_a1 is 2131558656, and a1
   * through f1 run as 656 through 661.
   */
  public static int resLower_a1=2131558656;
  public static int resLower_b1=2131558657;
  public static int resLower_c1=2131558658;
  public static int resLower_d1=2131558659;
  public static int resLower_e1=2131558660;
  public static int resLower_f1=2131558661;
  /**
   * There are two large jumps here. g1 is 2131558716 and h1 is 2131558854, after which h1 through
   * z1 run without gaps to 2131558872.
   */
  public static int resLower_g1=2131558716;
  public static int resLower_h1=2131558854;
  public static int resLower_i1=2131558855;
  public static int resLower_j1=2131558856;
  public static int resLower_k1=2131558857;
  public static int resLower_l1=2131558858;
  public static int resLower_m1=2131558859;
  public static int resLower_n1=2131558860;
  public static int resLower_o1=2131558861;
  public static int resLower_p1=2131558862;
  public static int resLower_q1=2131558863;
  public static int resLower_r1=2131558864;
  public static int resLower_s1=2131558865;
  public static int resLower_t1=2131558866;
  public static int resLower_u1=2131558867;
  public static int resLower_v1=2131558868;
  public static int resLower_w1=2131558869;
  public static int resLower_x1=2131558870;
  public static int resLower_y1=2131558871;
  public static int resLower_z1=2131558872;
  /**
   * resA2 through resZ2 cover 2131558925 through 2131558950, one past resLower_z2. resG2 and resI2
   * are the two members of this range that are declared earlier, next to resI.
   */
  public static int resA2=2131558925;
  public static int resB2=2131558926;
  public static int resC2=2131558927;
  public static int resD2=2131558928;
  public static int resE2=2131558929;
  public static int resF2=2131558930;
  public static int resH2=2131558932;
  public static int resJ2=2131558934;
  public static int resK2=2131558935;
  public static int resL2=2131558936;
  public static int resM2=2131558937;
  public static int resN2=2131558938;
  public static int resO2=2131558939;
  public static int resP2=2131558940;
  public static int resQ2=2131558941;
  public static int resR2=2131558942;
  public static int resS2=2131558943;
  public static int resT2=2131558944;
  public static int resU2=2131558945;
  public static int resV2=2131558946;
  public static int resW2=2131558947;
  public static int resX2=2131558948;
  public static int resY2=2131558949;
  public static int resZ2=2131558950;
  /**
   * From here to resZe the numbering is one unbroken run with a fixed shape. Each suffix takes 52
   * consecutive values: lowercase a through z first, then uppercase A through Z. The next suffix
   * starts at the following number. resLower_a2 = 2131558899 is resZ1 + 1, and it opens this run.
   */
  public static int resLower_a2=2131558899;
  public static int resLower_b2=2131558900;
  public static int resLower_c2=2131558901;
  public static int resLower_d2=2131558902;
  public static int resLower_e2=2131558903;
  public static int resLower_f2=2131558904;
  public static int resLower_g2=2131558905;
  public static int resLower_h2=2131558906;
  public static int resLower_i2=2131558907;
  public static int resLower_j2=2131558908;
  public static int resLower_k2=2131558909;
  public static int resLower_l2=2131558910;
  public static int resLower_m2=2131558911;
  public static int resLower_n2=2131558912;
  public static int resLower_o2=2131558913;
  public static int resLower_p2=2131558914;
  public static int resLower_q2=2131558915;
  public static int resLower_r2=2131558916;
  public static int resLower_s2=2131558917;
  public static int resLower_t2=2131558918;
  public static int resLower_u2=2131558919;
  public static int resLower_v2=2131558920;
  public static int resLower_w2=2131558921;
  public static int resLower_x2=2131558922;
  public static int resLower_y2=2131558923;
  public static int resLower_z2=2131558924;
  /**
   * Within each regular suffix, an uppercase identifier is its lowercase counterpart plus 26. For
   * example, resA3 = 2131558977 = resLower_a3 (2131558951) + 26. resLower_a3 is itself resZ2
   * (2131558950) + 1.
   */
  public static int resA3=2131558977;
  public static int resB3=2131558978;
  public static int resC3=2131558979;
  public static int resD3=2131558980;
  public static int resE3=2131558981;
  public static int resF3=2131558982;
  public static int resG3=2131558983;
  public static int resH3=2131558984;
  public static int resI3=2131558985;
  public static int resJ3=2131558986;
  public static int resK3=2131558987;
  public static int resL3=2131558988;
  public static int resM3=2131558989;
  public static int resN3=2131558990;
  public static int resO3=2131558991;
  public static int resP3=2131558992;
  public static int resQ3=2131558993;
  public static int resR3=2131558994;
  public static int resS3=2131558995;
  public static int resT3=2131558996;
  public static int resU3=2131558997;
  public static int resV3=2131558998;
  public static int resW3=2131558999;
  public static int resX3=2131559000;
  public static int resY3=2131559001;
  public static int resZ3=2131559002;
  /**
   * This lowercase block is declared after the uppercase one with the same suffix, but it comes
   * first numerically: 2131558951 through 2131558976.
   */
  public static int resLower_a3=2131558951;
  public static int resLower_b3=2131558952;
  public static int resLower_c3=2131558953;
  public static int resLower_d3=2131558954;
  public static int resLower_e3=2131558955;
  public static int resLower_f3=2131558956;
  public static int resLower_g3=2131558957;
  public static int resLower_h3=2131558958;
  public static int resLower_i3=2131558959;
  public static int resLower_j3=2131558960;
  public static int resLower_k3=2131558961;
  public static int resLower_l3=2131558962;
  public static int resLower_m3=2131558963;
  public static int resLower_n3=2131558964;
  public static int resLower_o3=2131558965;
  public static int resLower_p3=2131558966;
  public static int resLower_q3=2131558967;
  public static int resLower_r3=2131558968;
  public static int resLower_s3=2131558969;
  public static int resLower_t3=2131558970;
  public static int resLower_u3=2131558971;
  public static int resLower_v3=2131558972;
  public static int resLower_w3=2131558973;
  public static int resLower_x3=2131558974;
  public static int resLower_y3=2131558975;
  public static int resLower_z3=2131558976;
  /**
   * resA4 = resLower_a4 (2131559003) + 26 = 2131559029. The same 52-value step separates each
   * suffix from the next: resLower_a4 - resLower_a3 = 2131559003 - 2131558951 = 52.
   */
  public static int resA4=2131559029;
  public static int resB4=2131559030;
  public static int resC4=2131559031;
  public static int resD4=2131559032;
  public static int resE4=2131559033;
  public static int resF4=2131559034;
  public static int resG4=2131559035;
  public static int resH4=2131559036;
  public static int resI4=2131559037;
  public static int resJ4=2131559038;
  public static int resK4=2131559039;
  public static int resL4=2131559040;
  public static int resM4=2131559041;
  public static int resN4=2131559042;
  public static int resO4=2131559043;
  public static int resP4=2131559044;
  public static int resQ4=2131559045;
  public static int resR4=2131559046;
  public static int resS4=2131559047;
  public static int resT4=2131559048;
  public static int resU4=2131559049;
  public static int resV4=2131559050;
  public static int resW4=2131559051;
  public static int resX4=2131559052;
  public static int resY4=2131559053;
  public static int resZ4=2131559054;
  /**
   * resLower_a4 = resZ3 (2131559002) + 1, which continues the run without a gap.
   */
  public static int resLower_a4=2131559003;
  public static int resLower_b4=2131559004;
  public static int resLower_c4=2131559005;
  public static int resLower_d4=2131559006;
  public static int resLower_e4=2131559007;
  public static int resLower_f4=2131559008;
  public static int resLower_g4=2131559009;
  public static int resLower_h4=2131559010;
  public static int resLower_i4=2131559011;
  public static int resLower_j4=2131559012;
  public static int resLower_k4=2131559013;
  public static int resLower_l4=2131559014;
  public static int resLower_m4=2131559015;
  public static int resLower_n4=2131559016;
  public static int resLower_o4=2131559017;
  public static int resLower_p4=2131559018;
  public static int resLower_q4=2131559019;
  public static int resLower_r4=2131559020;
  public static int resLower_s4=2131559021;
  public static int resLower_t4=2131559022;
  public static int resLower_u4=2131559023;
  public static int resLower_v4=2131559024;
  public static int resLower_w4=2131559025;
  public static int resLower_x4=2131559026;
  public static int resLower_y4=2131559027;
  public static int resLower_z4=2131559028;
  public static int resA5=2131559081;
  public static int resB5=2131559082;
  public static int resC5=2131559083;
  public static int resD5=2131559084;
  public static int resE5=2131559085;
  public static int resF5=2131559086;
  public static int resG5=2131559087;
  public static int resH5=2131559088;
  public static int resI5=2131559089;
  public static int resJ5=2131559090;
  public static int resK5=2131559091;
  public static int resL5=2131559092;
  public static int resM5=2131559093;
  public static int resN5=2131559094;
  public static int resO5=2131559095;
  public static int resP5=2131559096;
  public static int resQ5=2131559097;
  public static int resR5=2131559098;
  public static int resS5=2131559099;
  public static int resT5=2131559100;
  public static int resU5=2131559101;
  public static int resV5=2131559102;
  public static int resW5=2131559103;
  public static int resX5=2131559104;
  public static int resY5=2131559105;
  public static int resZ5=2131559106;
  public static int resLower_a5=2131559055;
  public static int resLower_b5=2131559056;
  public static int resLower_c5=2131559057;
  public static int resLower_d5=2131559058;
  public static int resLower_e5=2131559059;
  public static int resLower_f5=2131559060;
  public static int resLower_g5=2131559061;
  public static int resLower_h5=2131559062;
  public static int resLower_i5=2131559063;
  public static int resLower_j5=2131559064;
  public static int resLower_k5=2131559065;
  public static int resLower_l5=2131559066;
  public static int resLower_m5=2131559067;
  public static int resLower_n5=2131559068;
  public static int resLower_o5=2131559069;
  public static int resLower_p5=2131559070;
  public static int resLower_q5=2131559071;
  public static int resLower_r5=2131559072;
  public static int resLower_s5=2131559073;
  public static int resLower_t5=2131559074;
  public static int resLower_u5=2131559075;
  public static int resLower_v5=2131559076;
  public static int resLower_w5=2131559077;
  public static int resLower_x5=2131559078;
  public static int resLower_y5=2131559079;
  public static int resLower_z5=2131559080;
  public static int resA6=2131559133;
  public static int resB6=2131559134;
  public static int resC6=2131559135;
  public static int resD6=2131559136;
  public static int resE6=2131559137;
  public static int resF6=2131559138;
  public static int resG6=2131559139;
  public static int resH6=2131559140;
  public static int resI6=2131559141;
  public static int resJ6=2131559142;
  public static int resK6=2131559143;
  public static int resL6=2131559144;
  public static int resM6=2131559145;
  public static int resN6=2131559146;
  public static int resO6=2131559147;
  public static int resP6=2131559148;
  public static int resQ6=2131559149;
  public static int resR6=2131559150;
  public static int resS6=2131559151;
  public static int resT6=2131559152;
  public static int resU6=2131559153;
  public static int resV6=2131559154;
  public static int resW6=2131559155;
  public static int resX6=2131559156;
  public static int resY6=2131559157;
  public static int resZ6=2131559158;
  public static int resLower_a6=2131559107;
  public static int resLower_b6=2131559108;
  public static int resLower_c6=2131559109;
  public static int resLower_d6=2131559110;
  public static int resLower_e6=2131559111;
  public static int resLower_f6=2131559112;
  public static int resLower_g6=2131559113;
  public static int resLower_h6=2131559114;
  public static int resLower_i6=2131559115;
  public static int resLower_j6=2131559116;
  public static int resLower_k6=2131559117;
  public static int resLower_l6=2131559118;
  public static int resLower_m6=2131559119;
  public static int resLower_n6=2131559120;
  public static int resLower_o6=2131559121;
  public static int resLower_p6=2131559122;
  public static int resLower_q6=2131559123;
  public static int resLower_r6=2131559124;
  public static int resLower_s6=2131559125;
  public static int resLower_t6=2131559126;
  public static int resLower_u6=2131559127;
  public static int resLower_v6=2131559128;
  public static int resLower_w6=2131559129;
  public static int resLower_x6=2131559130;
  public static int resLower_y6=2131559131;
  public static int resLower_z6=2131559132;
  public static int resA7=2131559185;
  public static int resB7=2131559186;
  public static int resC7=2131559187;
  public static int resD7=2131559188;
  public static int resE7=2131559189;
  public static int resF7=2131559190;
  public static int resG7=2131559191;
  public static int resH7=2131559192;
  public static int resI7=2131559193;
  public static int resJ7=2131559194;
  public static int resK7=2131559195;
  public static int resL7=2131559196;
  public static int resM7=2131559197;
  public static int resN7=2131559198;
  public static int resO7=2131559199;
  public static int resP7=2131559200;
  public static int resQ7=2131559201;
  public static int resR7=2131559202;
  public static int resS7=2131559203;
  public static int resT7=2131559204;
  public static int resU7=2131559205;
  public static int resV7=2131559206;
  public static int resW7=2131559207;
  public static int resX7=2131559208;
  public static int resY7=2131559209;
  public static int resZ7=2131559210;
  public static int resLower_a7=2131559159;
  public static int resLower_b7=2131559160;
  public static int resLower_c7=2131559161;
  public static int resLower_d7=2131559162;
  public static int resLower_e7=2131559163;
  public static int resLower_f7=2131559164;
  public static int resLower_g7=2131559165;
  public static int resLower_h7=2131559166;
  public static int resLower_i7=2131559167;
  public static int resLower_j7=2131559168;
  public static int resLower_k7=2131559169;
  public static int resLower_l7=2131559170;
  public static int resLower_m7=2131559171;
  public static int resLower_n7=2131559172;
  public static int resLower_o7=2131559173;
  public static int resLower_p7=2131559174;
  public static int resLower_q7=2131559175;
  public static int resLower_r7=2131559176;
  public static int resLower_s7=2131559177;
  public static int resLower_t7=2131559178;
  public static int resLower_u7=2131559179;
  public static int resLower_v7=2131559180;
  public static int resLower_w7=2131559181;
  public static int resLower_x7=2131559182;
  public static int resLower_y7=2131559183;
  public static int resLower_z7=2131559184;
  public static int resA8=2131559237;
  public static int resB8=2131559238;
  public static int resC8=2131559239;
  public static int resD8=2131559240;
  public static int resE8=2131559241;
  public static int resF8=2131559242;
  public static int resG8=2131559243;
  public static int resH8=2131559244;
  public static int resI8=2131559245;
  public static int resJ8=2131559246;
  public static int resK8=2131559247;
  public static int resL8=2131559248;
  public static int resM8=2131559249;
  public static int resN8=2131559250;
  public static int resO8=2131559251;
  public static int resP8=2131559252;
  public static int resQ8=2131559253;
  public static int resR8=2131559254;
  public static int resS8=2131559255;
  public static int resT8=2131559256;
  public static int resU8=2131559257;
  public static int resV8=2131559258;
  public static int resW8=2131559259;
  public static int resX8=2131559260;
  public static int resY8=2131559261;
  public static int resZ8=2131559262;
  public static int resLower_a8=2131559211;
  public static int resLower_b8=2131559212;
  public static int resLower_c8=2131559213;
  public static int resLower_d8=2131559214;
  public static int resLower_e8=2131559215;
  public static int resLower_f8=2131559216;
  public static int resLower_g8=2131559217;
  public static int resLower_h8=2131559218;
  public static int resLower_i8=2131559219;
  public static int resLower_j8=2131559220;
  public static int resLower_k8=2131559221;
  public static int resLower_l8=2131559222;
  public static int resLower_m8=2131559223;
  public static int resLower_n8=2131559224;
  public static int resLower_o8=2131559225;
  public static int resLower_p8=2131559226;
  public static int resLower_q8=2131559227;
  public static int resLower_r8=2131559228;
  public static int resLower_s8=2131559229;
  public static int resLower_t8=2131559230;
  public static int resLower_u8=2131559231;
  public static int resLower_v8=2131559232;
  public static int resLower_w8=2131559233;
  public static int resLower_x8=2131559234;
  public static int resLower_y8=2131559235;
  public static int resLower_z8=2131559236;
  public static int resA9=2131559289;
  public static int resB9=2131559290;
  public static int resC9=2131559291;
  public static int resD9=2131559292;
  public static int resE9=2131559293;
  public static int resF9=2131559294;
  public static int resG9=2131559295;
  public static int resH9=2131559296;
  public static int resI9=2131559297;
  public static int resJ9=2131559298;
  public static int resK9=2131559299;
  public static int resL9=2131559300;
  public static int resM9=2131559301;
  public static int resN9=2131559302;
  public static int resO9=2131559303;
  public static int resP9=2131559304;
  public static int resQ9=2131559305;
  public static int resR9=2131559306;
  public static int resS9=2131559307;
  public static int resT9=2131559308;
  public static int resU9=2131559309;
  public static int resV9=2131559310;
  public static int resW9=2131559311;
  public static int resX9=2131559312;
  public static int resY9=2131559313;
  public static int resZ9=2131559314;
  public static int resLower_a9=2131559263;
  public static int resLower_b9=2131559264;
  public static int resLower_c9=2131559265;
  public static int resLower_d9=2131559266;
  public static int resLower_e9=2131559267;
  public static int resLower_f9=2131559268;
  public static int resLower_g9=2131559269;
  public static int resLower_h9=2131559270;
  public static int resLower_i9=2131559271;
  public static int resLower_j9=2131559272;
  public static int resLower_k9=2131559273;
  public static int resLower_l9=2131559274;
  public static int resLower_m9=2131559275;
  public static int resLower_n9=2131559276;
  public static int resLower_o9=2131559277;
  public static int resLower_p9=2131559278;
  public static int resLower_q9=2131559279;
  public static int resLower_r9=2131559280;
  public static int resLower_s9=2131559281;
  public static int resLower_t9=2131559282;
  public static int resLower_u9=2131559283;
  public static int resLower_v9=2131559284;
  public static int resLower_w9=2131559285;
  public static int resLower_x9=2131559286;
  public static int resLower_y9=2131559287;
  public static int resLower_z9=2131559288;
  /**
   * After suffix 9 the suffixes continue with the letters a through e, keeping the same 52-value
   * stride. resLower_aa = 2131559315 = resLower_a9 (2131559263) + 52, and resAa = 2131559315 + 26
   * = 2131559341.
   */
  public static int resAa=2131559341;
  public static int resBa=2131559342;
  public static int resCa=2131559343;
  public static int resDa=2131559344;
  public static int resEa=2131559345;
  public static int resFa=2131559346;
  public static int resGa=2131559347;
  public static int resHa=2131559348;
  public static int resIa=2131559349;
  public static int resJa=2131559350;
  public static int resKa=2131559351;
  public static int resLa=2131559352;
  public static int resMa=2131559353;
  public static int resNa=2131559354;
  public static int resOa=2131559355;
  public static int resPa=2131559356;
  public static int resQa=2131559357;
  public static int resRa=2131559358;
  public static int resSa=2131559359;
  public static int resTa=2131559360;
  public static int resUa=2131559361;
  public static int resVa=2131559362;
  public static int resWa=2131559363;
  public static int resXa=2131559364;
  public static int resYa=2131559365;
  public static int resZa=2131559366;
  /**
   * resLower_aa = resZ9 (2131559314) + 1. The lowercase half again precedes the uppercase half
   * numerically.
   */
  public static int resLower_aa=2131559315;
  public static int resLower_ba=2131559316;
  public static int resLower_ca=2131559317;
  public static int resLower_da=2131559318;
  public static int resLower_ea=2131559319;
  public static int resLower_fa=2131559320;
  public static int resLower_ga=2131559321;
  public static int resLower_ha=2131559322;
  public static int resLower_ia=2131559323;
  public static int resLower_ja=2131559324;
  public static int resLower_ka=2131559325;
  public static int resLower_la=2131559326;
  public static int resLower_ma=2131559327;
  public static int resLower_na=2131559328;
  public static int resLower_oa=2131559329;
  public static int resLower_pa=2131559330;
  public static int resLower_qa=2131559331;
  public static int resLower_ra=2131559332;
  public static int resLower_sa=2131559333;
  public static int resLower_ta=2131559334;
  public static int resLower_ua=2131559335;
  public static int resLower_va=2131559336;
  public static int resLower_wa=2131559337;
  public static int resLower_xa=2131559338;
  public static int resLower_ya=2131559339;
  public static int resLower_za=2131559340;
  /**
   * resAb = resLower_ab (2131559367) + 26 = 2131559393.
   */
  public static int resAb=2131559393;
  public static int resBb=2131559394;
  public static int resCb=2131559395;
  public static int resDb=2131559396;
  public static int resEb=2131559397;
  public static int resFb=2131559398;
  public static int resGb=2131559399;
  public static int resHb=2131559400;
  public static int resIb=2131559401;
  public static int resJb=2131559402;
  public static int resKb=2131559403;
  public static int resLb=2131559404;
  public static int resMb=2131559405;
  public static int resNb=2131559406;
  public static int resOb=2131559407;
  public static int resPb=2131559408;
  public static int resQb=2131559409;
  public static int resRb=2131559410;
  public static int resSb=2131559411;
  public static int resTb=2131559412;
  public static int resUb=2131559413;
  public static int resVb=2131559414;
  public static int resWb=2131559415;
  public static int resXb=2131559416;
  public static int resYb=2131559417;
  public static int resZb=2131559418;
  public static int resLower_ab=2131559367;
  public static int resLower_bb=2131559368;
  public static int resLower_cb=2131559369;
  public static int resLower_db=2131559370;
  public static int resLower_eb=2131559371;
  public static int resLower_fb=2131559372;
  public static int resLower_gb=2131559373;
  public static int resLower_hb=2131559374;
  public static int resLower_ib=2131559375;
  public static int resLower_jb=2131559376;
  public static int resLower_kb=2131559377;
  public static int resLower_lb=2131559378;
  public static int resLower_mb=2131559379;
  public static int resLower_nb=2131559380;
  public static int resLower_ob=2131559381;
  public static int resLower_pb=2131559382;
  public static int resLower_qb=2131559383;
  public static int resLower_rb=2131559384;
  public static int resLower_sb=2131559385;
  public static int resLower_tb=2131559386;
  public static int resLower_ub=2131559387;
  public static int resLower_vb=2131559388;
  public static int resLower_wb=2131559389;
  public static int resLower_xb=2131559390;
  public static int resLower_yb=2131559391;
  public static int resLower_zb=2131559392;
  /**
   * resAc = resLower_ac (2131559419) + 26 = 2131559445.
   */
  public static int resAc=2131559445;
  public static int resBc=2131559446;
  public static int resCc=2131559447;
  public static int resDc=2131559448;
  public static int resEc=2131559449;
  public static int resFc=2131559450;
  public static int resGc=2131559451;
  public static int resHc=2131559452;
  public static int resIc=2131559453;
  public static int resJc=2131559454;
  public static int resKc=2131559455;
  public static int resLc=2131559456;
  public static int resMc=2131559457;
  public static int resNc=2131559458;
  public static int resOc=2131559459;
  public static int resPc=2131559460;
  public static int resQc=2131559461;
  public static int resRc=2131559462;
  public static int resSc=2131559463;
  public static int resTc=2131559464;
  public static int resUc=2131559465;
  public static int resVc=2131559466;
  public static int resWc=2131559467;
  public static int resXc=2131559468;
  public static int resYc=2131559469;
  public static int resZc=2131559470;
  public static int resLower_ac=2131559419;
  public static int resLower_bc=2131559420;
  public static int resLower_cc=2131559421;
  public static int resLower_dc=2131559422;
  public static int resLower_ec=2131559423;
  public static int resLower_fc=2131559424;
  public static int resLower_gc=2131559425;
  public static int resLower_hc=2131559426;
  public static int resLower_ic=2131559427;
  public static int resLower_jc=2131559428;
  public static int resLower_kc=2131559429;
  public static int resLower_lc=2131559430;
  public static int resLower_mc=2131559431;
  public static int resLower_nc=2131559432;
  public static int resLower_oc=2131559433;
  public static int resLower_pc=2131559434;
  public static int resLower_qc=2131559435;
  public static int resLower_rc=2131559436;
  public static int resLower_sc=2131559437;
  public static int resLower_tc=2131559438;
  public static int resLower_uc=2131559439;
  public static int resLower_vc=2131559440;
  public static int resLower_wc=2131559441;
  public static int resLower_xc=2131559442;
  public static int resLower_yc=2131559443;
  public static int resLower_zc=2131559444;
  /**
   * resAd = resLower_ad (2131559471) + 26 = 2131559497.
   */
  public static int resAd=2131559497;
  public static int resBd=2131559498;
  public static int resCd=2131559499;
  public static int resDd=2131559500;
  public static int resEd=2131559501;
  public static int resFd=2131559502;
  public static int resGd=2131559503;
  public static int resHd=2131559504;
  public static int resId=2131559505;
  public static int resJd=2131559506;
  public static int resKd=2131559507;
  public static int resLd=2131559508;
  public static int resMd=2131559509;
  public static int resNd=2131559510;
  public static int resOd=2131559511;
  public static int resPd=2131559512;
  public static int resQd=2131559513;
  public static int resRd=2131559514;
  public static int resSd=2131559515;
  public static int resTd=2131559516;
  public static int resUd=2131559517;
  public static int resVd=2131559518;
  public static int resWd=2131559519;
  public static int resXd=2131559520;
  public static int resYd=2131559521;
  public static int resZd=2131559522;
  public static int resLower_ad=2131559471;
  public static int resLower_bd=2131559472;
  public static int resLower_cd=2131559473;
  public static int resLower_dd=2131559474;
  public static int resLower_ed=2131559475;
  public static int resLower_fd=2131559476;
  public static int resLower_gd=2131559477;
  public static int resLower_hd=2131559478;
  public static int resLower_id=2131559479;
  public static int resLower_jd=2131559480;
  public static int resLower_kd=2131559481;
  public static int resLower_ld=2131559482;
  public static int resLower_md=2131559483;
  public static int resLower_nd=2131559484;
  public static int resLower_od=2131559485;
  public static int resLower_pd=2131559486;
  public static int resLower_qd=2131559487;
  public static int resLower_rd=2131559488;
  public static int resLower_sd=2131559489;
  public static int resLower_td=2131559490;
  public static int resLower_ud=2131559491;
  public static int resLower_vd=2131559492;
  public static int resLower_wd=2131559493;
  public static int resLower_xd=2131559494;
  public static int resLower_yd=2131559495;
  public static int resLower_zd=2131559496;
  /**
   * resAe = resLower_ae (2131559523) + 26 = 2131559549. resZe = 2131559574 closes the unbroken run
   * that began at resLower_a2.
   */
  public static int resAe=2131559549;
  public static int resBe=2131559550;
  public static int resCe=2131559551;
  public static int resDe=2131559552;
  public static int resEe=2131559553;
  public static int resFe=2131559554;
  public static int resGe=2131559555;
  public static int resHe=2131559556;
  public static int resIe=2131559557;
  public static int resJe=2131559558;
  public static int resKe=2131559559;
  public static int resLe=2131559560;
  public static int resMe=2131559561;
  public static int resNe=2131559562;
  public static int resOe=2131559563;
  public static int resPe=2131559564;
  public static int resQe=2131559565;
  public static int resRe=2131559566;
  public static int resSe=2131559567;
  public static int resTe=2131559568;
  public static int resUe=2131559569;
  public static int resVe=2131559570;
  public static int resWe=2131559571;
  public static int resXe=2131559572;
  public static int resYe=2131559573;
  public static int resZe=2131559574;
  public static int resLower_ae=2131559523;
  public static int resLower_be=2131559524;
  public static int resLower_ce=2131559525;
  public static int resLower_de=2131559526;
  public static int resLower_ee=2131559527;
  public static int resLower_fe=2131559528;
  public static int resLower_ge=2131559529;
  public static int resLower_he=2131559530;
  public static int resLower_ie=2131559531;
  public static int resLower_je=2131559532;
  public static int resLower_ke=2131559533;
  public static int resLower_le=2131559534;
  public static int resLower_me=2131559535;
  public static int resLower_ne=2131559536;
  public static int resLower_oe=2131559537;
  public static int resLower_pe=2131559538;
  public static int resLower_qe=2131559539;
  public static int resLower_re=2131559540;
  public static int resLower_se=2131559541;
  public static int resLower_te=2131559542;
  public static int resLower_ue=2131559543;
  public static int resLower_ve=2131559544;
  public static int resLower_we=2131559545;
  public static int resLower_xe=2131559546;
  public static int resLower_ye=2131559547;
  public static int resLower_ze=2131559548;
  /**
   * The suffix-f block has only lowercase identifiers and does not follow the 52-value pattern. af
   * through df continue directly after resZe as 2131559575 through 2131559578.
   */
  public static int resLower_af=2131559575;
  public static int resLower_bf=2131559576;
  public static int resLower_cf=2131559577;
  public static int resLower_df=2131559578;
  /**
   * ef jumps to 2131559686, leaving 107 values unused in this class. ef through nf then run
   * without gaps to 2131559695 (0x7F0D050F), the highest number here. Across the whole class no
   * two fields share a value, so each field names a different entry as long as none is reassigned.
   */
  public static int resLower_ef=2131559686;
  public static int resLower_ff=2131559687;
  public static int resLower_gf=2131559688;
  public static int resLower_hf=2131559689;
  public static int resLower_if=2131559690;
  public static int resLower_jf=2131559691;
  public static int resLower_kf=2131559692;
  public static int resLower_lf=2131559693;
  public static int resLower_mf=2131559694;
  public static int resLower_nf=2131559695;
}
