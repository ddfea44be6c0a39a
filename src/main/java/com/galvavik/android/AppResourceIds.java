/*
 * Holds int identifiers in public static fields that callers read by name; the class has no
 * methods and no instance state. The fields up to res2131233174 each hold the number spelled in
 * their own name. The named fields after them copy a value from R.drawable or, for a few colour
 * names, from R.color. Every field is assigned once, in declaration order, when the class is first
 * initialized. None is final, so each read fetches the field's current value rather than a
 * constant folded in at compile time.
 */
package com.galvavik.android;

/**
 * Being final blocks subclassing, but with no constructor declared Java still supplies a public
 * no-argument one; an instance would carry nothing, since every member is static.
 */
public final class AppResourceIds {
    /**
     * Each numbered field is initialized to the literal its name spells out; for example,
     * res2131230911 holds 2131230911. Because the field is not final, it is not a constant
     * expression, so it cannot serve as a switch case label. A write from anywhere else would
     * leave the name and the value disagreeing.
     */
    public static int res2131230911 = 2131230911;

    public static int res2131231198 = 2131231198;

    public static int res2131231933 = 2131231933;

    public static int res2131232152 = 2131232152;

    public static int res2131232319 = 2131232319;

    public static int res2131232459 = 2131232459;

    public static int res2131232594 = 2131232594;

    public static int res2131232721 = 2131232721;

    public static int res2131232800 = 2131232800;

    public static int res2131232911 = 2131232911;

    public static int res2131233042 = 2131233042;

    public static int res2131233175 = 2131233175;

    public static int res2131230912 = 2131230912;

    public static int res2131231199 = 2131231199;

    public static int res2131231934 = 2131231934;

    public static int res2131232153 = 2131232153;

    public static int res2131232320 = 2131232320;

    public static int res2131232460 = 2131232460;

    public static int res2131232596 = 2131232596;

    public static int res2131232722 = 2131232722;

    public static int res2131232801 = 2131232801;

    public static int res2131232912 = 2131232912;

    public static int res2131233043 = 2131233043;

    public static int res2131233176 = 2131233176;

    public static int res2131230913 = 2131230913;

    public static int res2131231221 = 2131231221;

    public static int res2131231948 = 2131231948;

    public static int res2131232168 = 2131232168;

    public static int res2131232321 = 2131232321;

    public static int res2131232461 = 2131232461;

    public static int res2131232597 = 2131232597;

    public static int res2131232724 = 2131232724;

    public static int res2131232802 = 2131232802;

    public static int res2131232915 = 2131232915;

    public static int res2131233045 = 2131233045;

    public static int res2131233177 = 2131233177;

    public static int res2131230914 = 2131230914;

    public static int res2131231222 = 2131231222;

    public static int res2131231949 = 2131231949;

    public static int res2131232169 = 2131232169;

    public static int res2131232322 = 2131232322;

    public static int res2131232462 = 2131232462;

    public static int res2131232598 = 2131232598;

    public static int res2131232725 = 2131232725;

    public static int res2131232803 = 2131232803;

    public static int res2131232916 = 2131232916;

    public static int res2131233046 = 2131233046;

    public static int res2131233178 = 2131233178;

    public static int res2131230915 = 2131230915;

    public static int res2131231223 = 2131231223;

    public static int res2131231951 = 2131231951;

    public static int res2131232171 = 2131232171;

    public static int res2131232323 = 2131232323;

    public static int res2131232463 = 2131232463;

    public static int res2131232600 = 2131232600;

    public static int res2131232726 = 2131232726;

    public static int res2131232804 = 2131232804;

    public static int res2131232917 = 2131232917;

    public static int res2131233047 = 2131233047;

    public static int res2131233179 = 2131233179;

    public static int res2131230916 = 2131230916;

    public static int res2131231224 = 2131231224;

    public static int res2131231952 = 2131231952;

    public static int res2131232172 = 2131232172;

    public static int res2131232324 = 2131232324;

    public static int res2131232468 = 2131232468;

    public static int res2131232607 = 2131232607;

    public static int res2131232727 = 2131232727;

    public static int res2131232805 = 2131232805;

    public static int res2131232926 = 2131232926;

    public static int res2131233060 = 2131233060;

    public static int res2131233180 = 2131233180;

    public static int res2131230917 = 2131230917;

    public static int res2131231225 = 2131231225;

    public static int res2131231953 = 2131231953;

    public static int res2131232175 = 2131232175;

    public static int res2131232328 = 2131232328;

    public static int res2131232469 = 2131232469;

    public static int res2131232609 = 2131232609;

    public static int res2131232729 = 2131232729;

    public static int res2131232806 = 2131232806;

    public static int res2131232927 = 2131232927;

    public static int res2131233061 = 2131233061;

    public static int res2131233181 = 2131233181;

    public static int res2131230918 = 2131230918;

    public static int res2131231226 = 2131231226;

    public static int res2131231959 = 2131231959;

    public static int res2131232176 = 2131232176;

    public static int res2131232331 = 2131232331;

    public static int res2131232470 = 2131232470;

    public static int res2131232610 = 2131232610;

    public static int res2131232737 = 2131232737;

    public static int res2131232807 = 2131232807;

    public static int res2131232928 = 2131232928;

    public static int res2131233062 = 2131233062;

    public static int res2131233182 = 2131233182;

    public static int res2131230919 = 2131230919;

    public static int res2131231227 = 2131231227;

    public static int res2131231961 = 2131231961;

    public static int res2131232180 = 2131232180;

    public static int res2131232333 = 2131232333;

    public static int res2131232479 = 2131232479;

    public static int res2131232611 = 2131232611;

    public static int res2131232738 = 2131232738;

    public static int res2131232809 = 2131232809;

    public static int res2131232931 = 2131232931;

    public static int res2131233063 = 2131233063;

    public static int res2131233183 = 2131233183;

    public static int res2131230920 = 2131230920;

    public static int res2131231228 = 2131231228;

    public static int res2131231989 = 2131231989;

    public static int res2131232181 = 2131232181;

    public static int res2131232334 = 2131232334;

    public static int res2131232487 = 2131232487;

    public static int res2131232612 = 2131232612;

    public static int res2131232739 = 2131232739;

    public static int res2131232812 = 2131232812;

    public static int res2131232932 = 2131232932;

    public static int res2131233064 = 2131233064;

    public static int res2131233200 = 2131233200;

    public static int res2131230921 = 2131230921;

    public static int res2131231246 = 2131231246;

    public static int res2131231990 = 2131231990;

    public static int res2131232182 = 2131232182;

    public static int res2131232335 = 2131232335;

    public static int res2131232496 = 2131232496;

    public static int res2131232613 = 2131232613;

    public static int res2131232740 = 2131232740;

    public static int res2131232813 = 2131232813;

    public static int res2131232933 = 2131232933;

    public static int res2131233065 = 2131233065;

    public static int res2131233208 = 2131233208;

    public static int res2131230922 = 2131230922;

    public static int res2131231255 = 2131231255;

    public static int res2131231991 = 2131231991;

    public static int res2131232183 = 2131232183;

    public static int res2131232338 = 2131232338;

    public static int res2131232504 = 2131232504;

    public static int res2131232615 = 2131232615;

    public static int res2131232745 = 2131232745;

    public static int res2131232816 = 2131232816;

    public static int res2131232936 = 2131232936;

    public static int res2131233066 = 2131233066;

    public static int res2131233209 = 2131233209;

    public static int res2131230923 = 2131230923;

    public static int res2131231256 = 2131231256;

    public static int res2131231992 = 2131231992;

    public static int res2131232184 = 2131232184;

    public static int res2131232342 = 2131232342;

    public static int res2131232505 = 2131232505;

    public static int res2131232616 = 2131232616;

    public static int res2131232746 = 2131232746;

    public static int res2131232820 = 2131232820;

    public static int res2131232937 = 2131232937;

    public static int res2131233067 = 2131233067;

    public static int res2131233212 = 2131233212;

    public static int res2131230924 = 2131230924;

    public static int res2131231279 = 2131231279;

    public static int res2131231993 = 2131231993;

    public static int res2131232185 = 2131232185;

    public static int res2131232343 = 2131232343;

    public static int res2131232506 = 2131232506;

    public static int res2131232617 = 2131232617;

    public static int res2131232747 = 2131232747;

    public static int res2131232822 = 2131232822;

    public static int res2131232944 = 2131232944;

    public static int res2131233068 = 2131233068;

    public static int res2131233213 = 2131233213;

    public static int res2131230925 = 2131230925;

    public static int res2131231299 = 2131231299;

    public static int res2131231994 = 2131231994;

    public static int res2131232187 = 2131232187;

    public static int res2131232344 = 2131232344;

    public static int res2131232507 = 2131232507;

    public static int res2131232618 = 2131232618;

    public static int res2131232748 = 2131232748;

    public static int res2131232830 = 2131232830;

    public static int res2131232949 = 2131232949;

    public static int res2131233069 = 2131233069;

    public static int res2131233229 = 2131233229;

    public static int res2131230926 = 2131230926;

    public static int res2131231300 = 2131231300;

    public static int res2131231995 = 2131231995;

    public static int res2131232188 = 2131232188;

    public static int res2131232347 = 2131232347;

    public static int res2131232508 = 2131232508;

    public static int res2131232619 = 2131232619;

    public static int res2131232749 = 2131232749;

    public static int res2131232831 = 2131232831;

    public static int res2131232950 = 2131232950;

    public static int res2131233075 = 2131233075;

    public static int res2131233232 = 2131233232;

    public static int res2131230927 = 2131230927;

    public static int res2131231306 = 2131231306;

    public static int res2131231996 = 2131231996;

    public static int res2131232191 = 2131232191;

    public static int res2131232348 = 2131232348;

    public static int res2131232509 = 2131232509;

    public static int res2131232620 = 2131232620;

    public static int res2131232750 = 2131232750;

    public static int res2131232832 = 2131232832;

    public static int res2131232954 = 2131232954;

    public static int res2131233079 = 2131233079;

    public static int res2131233233 = 2131233233;

    public static int res2131230928 = 2131230928;

    public static int res2131231315 = 2131231315;

    public static int res2131231997 = 2131231997;

    public static int res2131232197 = 2131232197;

    public static int res2131232349 = 2131232349;

    public static int res2131232510 = 2131232510;

    public static int res2131232621 = 2131232621;

    public static int res2131232751 = 2131232751;

    public static int res2131232833 = 2131232833;

    public static int res2131232959 = 2131232959;

    public static int res2131233081 = 2131233081;

    public static int res2131233235 = 2131233235;

    public static int res2131230929 = 2131230929;

    public static int res2131231316 = 2131231316;

    public static int res2131231998 = 2131231998;

    public static int res2131232198 = 2131232198;

    public static int res2131232350 = 2131232350;

    public static int res2131232515 = 2131232515;

    public static int res2131232622 = 2131232622;

    public static int res2131232752 = 2131232752;

    public static int res2131232834 = 2131232834;

    public static int res2131232960 = 2131232960;

    public static int res2131233088 = 2131233088;

    public static int res2131233236 = 2131233236;

    public static int res2131230930 = 2131230930;

    public static int res2131231317 = 2131231317;

    public static int res2131231999 = 2131231999;

    public static int res2131232206 = 2131232206;

    public static int res2131232356 = 2131232356;

    public static int res2131232522 = 2131232522;

    public static int res2131232623 = 2131232623;

    public static int res2131232753 = 2131232753;

    public static int res2131232845 = 2131232845;

    public static int res2131232962 = 2131232962;

    public static int res2131233091 = 2131233091;

    public static int res2131233250 = 2131233250;

    public static int res2131230931 = 2131230931;

    public static int res2131231323 = 2131231323;

    public static int res2131232000 = 2131232000;

    public static int res2131232207 = 2131232207;

    public static int res2131232357 = 2131232357;

    public static int res2131232523 = 2131232523;

    public static int res2131232624 = 2131232624;

    public static int res2131232754 = 2131232754;

    public static int res2131232846 = 2131232846;

    public static int res2131232963 = 2131232963;

    public static int res2131233092 = 2131233092;

    public static int res2131233256 = 2131233256;

    public static int res2131230932 = 2131230932;

    public static int res2131231326 = 2131231326;

    public static int res2131232001 = 2131232001;

    public static int res2131232209 = 2131232209;

    public static int res2131232359 = 2131232359;

    public static int res2131232524 = 2131232524;

    public static int res2131232636 = 2131232636;

    public static int res2131232755 = 2131232755;

    public static int res2131232847 = 2131232847;

    public static int res2131232967 = 2131232967;

    public static int res2131233093 = 2131233093;

    public static int res2131233257 = 2131233257;

    public static int res2131230935 = 2131230935;

    public static int res2131231327 = 2131231327;

    public static int res2131232004 = 2131232004;

    public static int res2131232214 = 2131232214;

    public static int res2131232362 = 2131232362;

    public static int res2131232525 = 2131232525;

    public static int res2131232637 = 2131232637;

    public static int res2131232756 = 2131232756;

    public static int res2131232848 = 2131232848;

    public static int res2131232968 = 2131232968;

    public static int res2131233094 = 2131233094;

    public static int res2131233259 = 2131233259;

    public static int res2131230936 = 2131230936;

    public static int res2131231328 = 2131231328;

    public static int res2131232005 = 2131232005;

    public static int res2131232215 = 2131232215;

    public static int res2131232364 = 2131232364;

    public static int res2131232526 = 2131232526;

    public static int res2131232638 = 2131232638;

    public static int res2131232757 = 2131232757;

    public static int res2131232849 = 2131232849;

    public static int res2131232969 = 2131232969;

    public static int res2131233106 = 2131233106;

    public static int res2131233260 = 2131233260;

    public static int res2131230937 = 2131230937;

    public static int res2131231329 = 2131231329;

    public static int res2131232010 = 2131232010;

    public static int res2131232221 = 2131232221;

    public static int res2131232365 = 2131232365;

    public static int res2131232531 = 2131232531;

    public static int res2131232641 = 2131232641;

    public static int res2131232758 = 2131232758;

    public static int res2131232850 = 2131232850;

    public static int res2131232975 = 2131232975;

    public static int res2131233109 = 2131233109;

    public static int res2131233261 = 2131233261;

    public static int res2131230938 = 2131230938;

    public static int res2131231330 = 2131231330;

    public static int res2131232011 = 2131232011;

    public static int res2131232233 = 2131232233;

    public static int res2131232371 = 2131232371;

    public static int res2131232532 = 2131232532;

    public static int res2131232651 = 2131232651;

    public static int res2131232759 = 2131232759;

    public static int res2131232851 = 2131232851;

    public static int res2131232980 = 2131232980;

    public static int res2131233114 = 2131233114;

    public static int res2131233277 = 2131233277;

    /**
     * Declaration order carries no meaning in this block, because fields are read by name. A lower
     * value such as 2131230884 can follow the higher ones above without changing what any read
     * returns.
     */
    public static int res2131230884 = 2131230884;

    public static int res2131230939 = 2131230939;

    public static int res2131231559 = 2131231559;

    public static int res2131232019 = 2131232019;

    public static int res2131232237 = 2131232237;

    public static int res2131232377 = 2131232377;

    public static int res2131232533 = 2131232533;

    public static int res2131232652 = 2131232652;

    public static int res2131232760 = 2131232760;

    public static int res2131232852 = 2131232852;

    public static int res2131232981 = 2131232981;

    public static int res2131233117 = 2131233117;

    public static int res2131233284 = 2131233284;

    public static int res2131230885 = 2131230885;

    public static int res2131230940 = 2131230940;

    public static int res2131231560 = 2131231560;

    public static int res2131232032 = 2131232032;

    public static int res2131232238 = 2131232238;

    public static int res2131232378 = 2131232378;

    public static int res2131232550 = 2131232550;

    public static int res2131232659 = 2131232659;

    public static int res2131232761 = 2131232761;

    public static int res2131232853 = 2131232853;

    public static int res2131232985 = 2131232985;

    public static int res2131233118 = 2131233118;

    public static int res2131233285 = 2131233285;

    public static int res2131230886 = 2131230886;

    public static int res2131230943 = 2131230943;

    public static int res2131231569 = 2131231569;

    public static int res2131232034 = 2131232034;

    public static int res2131232244 = 2131232244;

    public static int res2131232379 = 2131232379;

    public static int res2131232551 = 2131232551;

    public static int res2131232660 = 2131232660;

    public static int res2131232762 = 2131232762;

    public static int res2131232856 = 2131232856;

    public static int res2131232987 = 2131232987;

    public static int res2131233123 = 2131233123;

    public static int res2131230887 = 2131230887;

    public static int res2131230944 = 2131230944;

    public static int res2131231576 = 2131231576;

    public static int res2131232035 = 2131232035;

    public static int res2131232255 = 2131232255;

    public static int res2131232388 = 2131232388;

    public static int res2131232553 = 2131232553;

    public static int res2131232664 = 2131232664;

    public static int res2131232763 = 2131232763;

    public static int res2131232857 = 2131232857;

    public static int res2131232988 = 2131232988;

    public static int res2131233124 = 2131233124;

    public static int res2131230888 = 2131230888;

    public static int res2131230945 = 2131230945;

    public static int res2131231577 = 2131231577;

    public static int res2131232040 = 2131232040;

    public static int res2131232263 = 2131232263;

    public static int res2131232393 = 2131232393;

    public static int res2131232557 = 2131232557;

    public static int res2131232665 = 2131232665;

    public static int res2131232764 = 2131232764;

    public static int res2131232858 = 2131232858;

    public static int res2131232992 = 2131232992;

    public static int res2131233127 = 2131233127;

    public static int res2131230889 = 2131230889;

    public static int res2131230946 = 2131230946;

    public static int res2131231580 = 2131231580;

    public static int res2131232041 = 2131232041;

    public static int res2131232264 = 2131232264;

    public static int res2131232401 = 2131232401;

    public static int res2131232558 = 2131232558;

    public static int res2131232675 = 2131232675;

    public static int res2131232765 = 2131232765;

    public static int res2131232859 = 2131232859;

    public static int res2131232993 = 2131232993;

    public static int res2131233128 = 2131233128;

    public static int res2131230890 = 2131230890;

    public static int res2131230947 = 2131230947;

    public static int res2131231582 = 2131231582;

    public static int res2131232050 = 2131232050;

    public static int res2131232268 = 2131232268;

    public static int res2131232413 = 2131232413;

    public static int res2131232559 = 2131232559;

    public static int res2131232679 = 2131232679;

    public static int res2131232766 = 2131232766;

    public static int res2131232862 = 2131232862;

    public static int res2131232996 = 2131232996;

    public static int res2131233129 = 2131233129;

    public static int res2131230891 = 2131230891;

    public static int res2131230948 = 2131230948;

    public static int res2131231593 = 2131231593;

    public static int res2131232055 = 2131232055;

    public static int res2131232272 = 2131232272;

    public static int res2131232414 = 2131232414;

    public static int res2131232560 = 2131232560;

    public static int res2131232680 = 2131232680;

    public static int res2131232767 = 2131232767;

    public static int res2131232876 = 2131232876;

    public static int res2131232997 = 2131232997;

    public static int res2131233130 = 2131233130;

    public static int res2131230892 = 2131230892;

    public static int res2131230949 = 2131230949;

    public static int res2131231594 = 2131231594;

    public static int res2131232067 = 2131232067;

    public static int res2131232274 = 2131232274;

    public static int res2131232415 = 2131232415;

    public static int res2131232561 = 2131232561;

    public static int res2131232685 = 2131232685;

    public static int res2131232768 = 2131232768;

    public static int res2131232877 = 2131232877;

    public static int res2131232998 = 2131232998;

    public static int res2131233131 = 2131233131;

    public static int res2131230893 = 2131230893;

    public static int res2131230950 = 2131230950;

    public static int res2131231595 = 2131231595;

    public static int res2131232068 = 2131232068;

    public static int res2131232285 = 2131232285;

    public static int res2131232417 = 2131232417;

    public static int res2131232566 = 2131232566;

    public static int res2131232686 = 2131232686;

    public static int res2131232769 = 2131232769;

    public static int res2131232884 = 2131232884;

    public static int res2131232999 = 2131232999;

    public static int res2131233132 = 2131233132;

    public static int res2131230894 = 2131230894;

    public static int res2131230951 = 2131230951;

    public static int res2131231596 = 2131231596;

    public static int res2131232069 = 2131232069;

    public static int res2131232287 = 2131232287;

    public static int res2131232418 = 2131232418;

    public static int res2131232570 = 2131232570;

    public static int res2131232688 = 2131232688;

    public static int res2131232770 = 2131232770;

    public static int res2131232885 = 2131232885;

    public static int res2131233004 = 2131233004;

    public static int res2131233137 = 2131233137;

    public static int res2131230895 = 2131230895;

    public static int res2131230952 = 2131230952;

    public static int res2131231599 = 2131231599;

    public static int res2131232074 = 2131232074;

    public static int res2131232289 = 2131232289;

    public static int res2131232419 = 2131232419;

    public static int res2131232574 = 2131232574;

    public static int res2131232689 = 2131232689;

    public static int res2131232771 = 2131232771;

    public static int res2131232886 = 2131232886;

    public static int res2131233008 = 2131233008;

    public static int res2131233138 = 2131233138;

    public static int res2131230897 = 2131230897;

    public static int res2131230967 = 2131230967;

    public static int res2131231613 = 2131231613;

    public static int res2131232085 = 2131232085;

    public static int res2131232293 = 2131232293;

    public static int res2131232420 = 2131232420;

    public static int res2131232577 = 2131232577;

    public static int res2131232690 = 2131232690;

    public static int res2131232772 = 2131232772;

    public static int res2131232887 = 2131232887;

    public static int res2131233009 = 2131233009;

    public static int res2131233145 = 2131233145;

    public static int res2131230898 = 2131230898;

    public static int res2131230972 = 2131230972;

    public static int res2131231615 = 2131231615;

    public static int res2131232086 = 2131232086;

    public static int res2131232296 = 2131232296;

    public static int res2131232421 = 2131232421;

    public static int res2131232578 = 2131232578;

    public static int res2131232691 = 2131232691;

    public static int res2131232773 = 2131232773;

    public static int res2131232888 = 2131232888;

    public static int res2131233010 = 2131233010;

    public static int res2131233147 = 2131233147;

    public static int res2131230899 = 2131230899;

    public static int res2131230973 = 2131230973;

    public static int res2131231618 = 2131231618;

    public static int res2131232087 = 2131232087;

    public static int res2131232297 = 2131232297;

    public static int res2131232423 = 2131232423;

    public static int res2131232579 = 2131232579;

    public static int res2131232694 = 2131232694;

    public static int res2131232774 = 2131232774;

    public static int res2131232889 = 2131232889;

    public static int res2131233011 = 2131233011;

    public static int res2131233148 = 2131233148;

    public static int res2131230900 = 2131230900;

    public static int res2131230974 = 2131230974;

    public static int res2131231619 = 2131231619;

    public static int res2131232093 = 2131232093;

    public static int res2131232298 = 2131232298;

    public static int res2131232435 = 2131232435;

    public static int res2131232580 = 2131232580;

    public static int res2131232697 = 2131232697;

    public static int res2131232775 = 2131232775;

    public static int res2131232890 = 2131232890;

    public static int res2131233018 = 2131233018;

    public static int res2131233149 = 2131233149;

    public static int res2131230901 = 2131230901;

    public static int res2131230981 = 2131230981;

    public static int res2131231909 = 2131231909;

    public static int res2131232095 = 2131232095;

    public static int res2131232299 = 2131232299;

    public static int res2131232439 = 2131232439;

    public static int res2131232583 = 2131232583;

    public static int res2131232698 = 2131232698;

    public static int res2131232776 = 2131232776;

    public static int res2131232891 = 2131232891;

    public static int res2131233025 = 2131233025;

    public static int res2131233150 = 2131233150;

    public static int res2131230902 = 2131230902;

    public static int res2131230982 = 2131230982;

    public static int res2131231910 = 2131231910;

    public static int res2131232096 = 2131232096;

    public static int res2131232303 = 2131232303;

    public static int res2131232441 = 2131232441;

    public static int res2131232584 = 2131232584;

    public static int res2131232703 = 2131232703;

    public static int res2131232777 = 2131232777;

    public static int res2131232892 = 2131232892;

    public static int res2131233026 = 2131233026;

    public static int res2131233151 = 2131233151;

    public static int res2131230903 = 2131230903;

    public static int res2131230987 = 2131230987;

    public static int res2131231911 = 2131231911;

    public static int res2131232104 = 2131232104;

    public static int res2131232304 = 2131232304;

    public static int res2131232442 = 2131232442;

    public static int res2131232585 = 2131232585;

    public static int res2131232705 = 2131232705;

    public static int res2131232779 = 2131232779;

    public static int res2131232893 = 2131232893;

    public static int res2131233032 = 2131233032;

    public static int res2131233152 = 2131233152;

    public static int res2131230904 = 2131230904;

    public static int res2131231006 = 2131231006;

    public static int res2131231915 = 2131231915;

    public static int res2131232108 = 2131232108;

    public static int res2131232305 = 2131232305;

    public static int res2131232443 = 2131232443;

    public static int res2131232587 = 2131232587;

    public static int res2131232708 = 2131232708;

    public static int res2131232780 = 2131232780;

    public static int res2131232896 = 2131232896;

    public static int res2131233033 = 2131233033;

    public static int res2131233153 = 2131233153;

    public static int res2131230905 = 2131230905;

    public static int res2131231010 = 2131231010;

    public static int res2131231917 = 2131231917;

    public static int res2131232128 = 2131232128;

    public static int res2131232306 = 2131232306;

    public static int res2131232445 = 2131232445;

    public static int res2131232588 = 2131232588;

    public static int res2131232709 = 2131232709;

    public static int res2131232781 = 2131232781;

    public static int res2131232897 = 2131232897;

    public static int res2131233034 = 2131233034;

    public static int res2131233154 = 2131233154;

    public static int res2131230906 = 2131230906;

    public static int res2131231011 = 2131231011;

    public static int res2131231921 = 2131231921;

    public static int res2131232129 = 2131232129;

    public static int res2131232311 = 2131232311;

    public static int res2131232447 = 2131232447;

    public static int res2131232589 = 2131232589;

    public static int res2131232711 = 2131232711;

    public static int res2131232783 = 2131232783;

    public static int res2131232898 = 2131232898;

    public static int res2131233035 = 2131233035;

    public static int res2131233155 = 2131233155;

    public static int res2131230907 = 2131230907;

    public static int res2131231015 = 2131231015;

    public static int res2131231922 = 2131231922;

    public static int res2131232130 = 2131232130;

    public static int res2131232315 = 2131232315;

    public static int res2131232448 = 2131232448;

    public static int res2131232590 = 2131232590;

    public static int res2131232713 = 2131232713;

    public static int res2131232785 = 2131232785;

    public static int res2131232907 = 2131232907;

    public static int res2131233036 = 2131233036;

    public static int res2131233156 = 2131233156;

    public static int res2131230908 = 2131230908;

    public static int res2131231016 = 2131231016;

    public static int res2131231923 = 2131231923;

    public static int res2131232134 = 2131232134;

    public static int res2131232316 = 2131232316;

    public static int res2131232452 = 2131232452;

    public static int res2131232591 = 2131232591;

    public static int res2131232715 = 2131232715;

    public static int res2131232797 = 2131232797;

    public static int res2131232908 = 2131232908;

    public static int res2131233037 = 2131233037;

    public static int res2131233169 = 2131233169;

    public static int res2131230909 = 2131230909;

    public static int res2131231020 = 2131231020;

    public static int res2131231927 = 2131231927;

    public static int res2131232149 = 2131232149;

    public static int res2131232317 = 2131232317;

    public static int res2131232455 = 2131232455;

    public static int res2131232592 = 2131232592;

    public static int res2131232717 = 2131232717;

    public static int res2131232798 = 2131232798;

    public static int res2131232909 = 2131232909;

    public static int res2131233038 = 2131233038;

    public static int res2131233173 = 2131233173;

    public static int res2131230910 = 2131230910;

    public static int res2131231185 = 2131231185;

    public static int res2131231928 = 2131231928;

    public static int res2131232151 = 2131232151;

    public static int res2131232318 = 2131232318;

    public static int res2131232458 = 2131232458;

    public static int res2131232593 = 2131232593;

    public static int res2131232720 = 2131232720;

    public static int res2131232799 = 2131232799;

    public static int res2131232910 = 2131232910;

    public static int res2131233040 = 2131233040;

    public static int res2131233174 = 2131233174;

    // Names the code uses beside the numbered ones; each points at the entry of that name in R.
    public static int addAllDoneIcon = R.drawable.add_all_done_icon;
    /**
     * Each named field copies the int from the R member on its right once, during class
     * initialization. So the first read of any field in this class also reads every referenced
     * R.drawable and R.color entry. An int is copied by value, so a later write to one of these
     * fields changes neither the R entry nor any other field copied from the same entry.
     */
    public static int addAllIcon = R.drawable.add_all_icon;
    public static int adminBadge = R.drawable.admin_badge;
    public static int albumArrowClosed = R.drawable.album_arrow_closed;
    public static int albumArrowOpened = R.drawable.album_arrow_opened;
    public static int answerIcon = R.drawable.answer_icon;
    public static int arrowDown = R.drawable.arrow_down;
    public static int arrowUp = R.drawable.arrow_up;
    public static int avatarDefault = R.drawable.avatar_default;
    public static int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static int avatarRing = R.drawable.avatar_ring;
    public static int awardIcon = R.drawable.award_icon;
    public static int bgBeautySwitch = R.drawable.bg_beauty_switch;
    public static int bgButtonCancel = R.drawable.bg_button_cancel;
    public static int bgButtonDisabled = R.drawable.bg_button_disabled;
    public static int bgButtonFollow = R.drawable.bg_button_follow;
    public static int bgButtonGray = R.drawable.bg_button_gray;
    public static int bgButtonNormal = R.drawable.bg_button_normal;
    public static int bgButtonPrimary = R.drawable.bg_button_primary;
    public static int bgCancelButton = R.drawable.bg_cancel_button;
    public static int bgChatBubbleOther = R.drawable.bg_chat_bubble_other;
    public static int bgChatBubbleSelf = R.drawable.bg_chat_bubble_self;
    public static int bgConfirmButton = R.drawable.bg_confirm_button;
    public static int bgDailyRechargeRewardLarge = R.drawable.bg_daily_recharge_reward_large;
    public static int bgDailyRechargeRewardSmall = R.drawable.bg_daily_recharge_reward_small;
    public static int bgDialogCancel = R.drawable.bg_dialog_cancel;
    public static int bgDialogConfirmBindPhone = R.drawable.bg_dialog_confirm_bind_phone;
    public static int bgDialogConfirmLogout = R.drawable.bg_dialog_confirm_logout;
    public static int bgGenderFemale = R.drawable.bg_gender_female;
    public static int bgGenderMale = R.drawable.bg_gender_male;
    public static int bgGiftCountSelected = R.drawable.bg_gift_count_selected;
    public static int bgGiftTabUnselected = R.drawable.bg_gift_tab_unselected;
    public static int bgGiftTagRole1 = R.drawable.bg_gift_tag_role1;
    public static int bgGiftTagRole2 = R.drawable.bg_gift_tag_role2;
    public static int bgGiftTagSeatChecked = R.drawable.bg_gift_tag_seat_checked;
    public static int bgGiftTagSeatNormal = R.drawable.bg_gift_tag_seat_normal;
    public static int bgHomeTop = R.drawable.bg_home_top;
    public static int bgInviteMatching = R.drawable.bg_invite_matching;
    public static int bgLuckyBigWin = R.drawable.bg_lucky_big_win;
    public static int bgLuckySuperWin = R.drawable.bg_lucky_super_win;
    public static int bgLuckyWin = R.drawable.bg_lucky_win;
    public static int bgMineLabel = R.drawable.bg_mine_label;
    public static int bgMusicFloatDragging = R.drawable.bg_music_float_dragging;
    public static int bgMusicFloatLeft = R.drawable.bg_music_float_left;
    public static int bgMusicFloatNormal = R.drawable.bg_music_float_normal;
    public static int bgOptionDisabled = R.drawable.bg_option_disabled;
    public static int bgOptionEnabled = R.drawable.bg_option_enabled;
    public static int bgOptionNormal = R.drawable.bg_option_normal;
    public static int bgOptionSelected = R.drawable.bg_option_selected;
    public static int bgPayRewardItem = R.drawable.bg_pay_reward_item;
    public static int bgPayRewardItemLast = R.drawable.bg_pay_reward_item_last;
    public static int bgRankTabCharm = R.drawable.bg_rank_tab_charm;
    public static int bgRankTabFamily = R.drawable.bg_rank_tab_family;
    public static int bgRankTabLovers = R.drawable.bg_rank_tab_lovers;
    public static int bgRankTabRich = R.drawable.bg_rank_tab_rich;
    public static int bgRankTabRoom = R.drawable.bg_rank_tab_room;
    public static int bgRankTabSendGift = R.drawable.bg_rank_tab_send_gift;
    public static int bgRankTabUnselected = R.drawable.bg_rank_tab_unselected;
    public static int bgRechargeDialogCancel = R.drawable.bg_recharge_dialog_cancel;
    public static int bgRechargeDialogConfirm = R.drawable.bg_recharge_dialog_confirm;
    public static int bgRecordItem = R.drawable.bg_record_item;
    public static int bgRecordItemLast = R.drawable.bg_record_item_last;
    public static int bgRoomTypeLabel = R.drawable.bg_room_type_label;
    public static int bgSeatScore = R.drawable.bg_seat_score;
    public static int bgSeatScoreTop = R.drawable.bg_seat_score_top;
    public static int bgTargetReached = R.drawable.bg_target_reached;
    public static int bgTargetUnreached = R.drawable.bg_target_unreached;
    public static int bgTeamOneScore = R.drawable.bg_team_one_score;
    public static int bgTeamTwoScore = R.drawable.bg_team_two_score;
    public static int bgTipArrowLeft = R.drawable.bg_tip_arrow_left;
    public static int bgTipArrowRight = R.drawable.bg_tip_arrow_right;
    public static int bgVolumeProgress = R.drawable.bg_volume_progress;
    public static int bgVolumeProgressPressed = R.drawable.bg_volume_progress_pressed;
    /**
     * Reads the same R.drawable.bg_cancel_button entry as bgCancelButton, and the next field but
     * three reads the same entry as bgConfirmButton. Each pair starts with equal values but stays
     * equal only while neither field is reassigned, so code comparing one name against the other
     * depends on that.
     */
    public static int bg_cancel_button = R.drawable.bg_cancel_button;
    public static int bg_chat_audio_recv = R.drawable.bg_chat_audio_recv;
    public static int bg_chat_audio_send = R.drawable.bg_chat_audio_send;
    public static int bg_chat_tip = R.drawable.bg_chat_tip;
    public static int bg_confirm_button = R.drawable.bg_confirm_button;
    public static int bg_test_input = R.drawable.bg_test_input;
    public static int blackListEmptyIcon = R.drawable.black_list_empty_icon;
    public static int boxCanReceiveBg = R.drawable.box_can_receive_bg;
    public static int boxPointsBg = R.drawable.box_points_bg;
    public static int boxReceivedBg = R.drawable.box_received_bg;
    public static int bubbleMsgBackground = R.drawable.bubble_msg_background;
    public static int buddyListEmptyIcon = R.drawable.buddy_list_empty_icon;
    public static int cameraOffIcon = R.drawable.camera_off_icon;
    public static int cameraOnIcon = R.drawable.camera_on_icon;
    public static int cancelBg = R.drawable.cancel_bg;
    public static int cancelButtonBackground = R.drawable.cancel_button_background;
    public static int cancelButtonBg = R.drawable.cancel_button_bg;
    /**
     * Reads the same entry as cancelButtonBg above, so the two start equal. cancelBg and
     * cancelButtonBackground read different entries, although their names are close.
     */
    public static int cancel_button_bg = R.drawable.cancel_button_bg;
    /**
     * The charm, family, love, rich, room and send-gift title families each have exactly three
     * fields: Arabic, Default and Turkish. Adding a language to one family means adding a field
     * and its R.drawable entry, because nothing here derives one name from another.
     */
    public static int charmTitleArabic = R.drawable.charm_title_arabic;
    public static int charmTitleDefault = R.drawable.charm_title_default;
    public static int charmTitleTurkish = R.drawable.charm_title_turkish;
    public static int chatButtonBg = R.drawable.chat_button_bg;
    public static int chatButtonIcon = R.drawable.chat_button_icon;
    public static int chatEmptyIcon = R.drawable.chat_empty_icon;
    public static int chatOptionDivider = R.drawable.chat_option_divider;
    public static int checkboxChecked = R.drawable.checkbox_checked;
    public static int checkboxUnchecked = R.drawable.checkbox_unchecked;
    public static int chestHigh = R.drawable.chest_high;
    public static int chestLow = R.drawable.chest_low;
    public static int chestMiddle = R.drawable.chest_middle;
    public static int coinIcon = R.drawable.coin_icon;
    public static int coinPotFull = R.drawable.coin_pot_full;
    public static int coinPotNotFull = R.drawable.coin_pot_not_full;
    /**
     * This title family differs from the Arabic/Default/Turkish pattern: it has Arabic, English,
     * Hindi and Turkish fields and no Default one. The dailyPack and dailyPackTitle groups below
     * likewise use English in place of Default and have no Hindi field.
     */
    public static int coinPotTitleArabic = R.drawable.coin_pot_title_arabic;
    public static int coinPotTitleEnglish = R.drawable.coin_pot_title_english;
    public static int coinPotTitleHindi = R.drawable.coin_pot_title_hindi;
    public static int coinPotTitleTurkish = R.drawable.coin_pot_title_turkish;
    public static int coinTypeOtherIcon = R.drawable.coin_type_other_icon;
    public static int coinTypeZeroIcon = R.drawable.coin_type_zero_icon;
    public static int coinsTopBackground = R.drawable.coins_top_background;
    public static int confirmBg = R.drawable.confirm_bg;
    public static int confirmBtnDisabledBg = R.drawable.confirm_btn_disabled_bg;
    public static int confirmBtnEnabledBg = R.drawable.confirm_btn_enabled_bg;
    public static int confirmButtonBackground = R.drawable.confirm_button_background;
    public static int confirmButtonBg = R.drawable.confirm_button_bg;
    public static int confirmDisabledBg = R.drawable.confirm_disabled_bg;
    public static int confirmEnabledBg = R.drawable.confirm_enabled_bg;
    /**
     * Reads R.color rather than R.drawable, unlike its neighbours. The value must go where a
     * colour identifier is expected, even though it sits among background fields.
     */
    public static int confirmTextColor = R.color.confirmTextColor;
    public static int confirm_button_bg = R.drawable.confirm_button_bg;
    public static int contactEmptyIcon = R.drawable.contact_empty_icon;
    public static int currencyTypeOneIcon = R.drawable.currency_type_one_icon;
    public static int dailyPackArabic = R.drawable.daily_pack_arabic;
    public static int dailyPackEnglish = R.drawable.daily_pack_english;
    public static int dailyPackTitleArabic = R.drawable.daily_pack_title_arabic;
    public static int dailyPackTitleEnglish = R.drawable.daily_pack_title_english;
    public static int dailyPackTitleTurkish = R.drawable.daily_pack_title_turkish;
    public static int dailyPackTurkish = R.drawable.daily_pack_turkish;
    public static int defaultCover = R.drawable.default_cover;
    public static int defaultCurrencyIcon = R.drawable.default_currency_icon;
    public static int defaultMsgBackground = R.drawable.default_msg_background;
    public static int defaultMusicCover = R.drawable.default_music_cover;
    public static int defaultPriceIcon = R.drawable.default_price_icon;
    public static int defaultRoomBackground = R.drawable.default_room_background;
    public static int dialogConfirmBg = R.drawable.dialog_confirm_bg;
    public static int dialogWindowBackground = R.drawable.dialog_window_background;
    public static int dialogWindowBg = R.drawable.dialog_window_bg;
    public static int dialog_cancel_bg = R.drawable.dialog_cancel_bg;
    /**
     * This field and dialog_confirm_color two lines down read R.color. The surrounding dialog_*
     * fields read R.drawable, so the _color and _bg names are not interchangeable.
     */
    public static int dialog_cancel_color = R.color.dialog_cancel_color;
    /**
     * Reads the same R.drawable.dialog_confirm_bg entry as dialogConfirmBg above, so the two start
     * equal. By contrast, dialog_cancel_bg and bgDialogCancel read different entries.
     */
    public static int dialog_confirm_bg = R.drawable.dialog_confirm_bg;
    public static int dialog_confirm_color = R.color.dialog_confirm_color;
    public static int diamondIcon = R.drawable.diamond_icon;
    public static int diamondTopBackground = R.drawable.diamond_top_background;
    public static int disabledButtonBg = R.drawable.disabled_button_bg;
    public static int emptyFamilyTaskIcon = R.drawable.empty_family_task_icon;
    public static int emptyIcon = R.drawable.empty_icon;
    public static int emptyMusicIcon = R.drawable.empty_music_icon;
    public static int emptyRecordIcon = R.drawable.empty_record_icon;
    public static int emptyRideIcon = R.drawable.empty_ride_icon;
    public static int enabledButtonBg = R.drawable.enabled_button_bg;
    public static int extraChannelIconFirst = R.drawable.extra_channel_icon_first;
    public static int extraChannelIconSecond = R.drawable.extra_channel_icon_second;
    public static int familyTaskEmptyIcon = R.drawable.family_task_empty_icon;
    public static int familyTitleArabic = R.drawable.family_title_arabic;
    public static int familyTitleDefault = R.drawable.family_title_default;
    public static int familyTitleTurkish = R.drawable.family_title_turkish;
    public static int followBackground = R.drawable.follow_background;
    public static int followIcon = R.drawable.follow_icon;
    public static int followedBackground = R.drawable.followed_background;
    public static int followedIcon = R.drawable.followed_icon;
    public static int giftControlFrame = R.drawable.gift_control_frame;
    public static int giftControlRotate = R.drawable.gift_control_rotate;
    public static int giftExpireNormalIcon = R.drawable.gift_expire_normal_icon;
    public static int giftExpireSoonIcon = R.drawable.gift_expire_soon_icon;
    public static int giftHeaderNormalBg = R.drawable.gift_header_normal_bg;
    public static int giftHeaderSelectedBg = R.drawable.gift_header_selected_bg;
    public static int giftHeaderTabBg = R.drawable.gift_header_tab_bg;
    public static int giftHeaderTabSelectedBg = R.drawable.gift_header_tab_selected_bg;
    public static int giftIconPlaceholder = R.drawable.gift_icon_placeholder;
    public static int giftImagePlaceholder = R.drawable.gift_image_placeholder;
    public static int giftItemSelectedBg = R.drawable.gift_item_selected_bg;
    public static int giftPlaceholder = R.drawable.gift_placeholder;
    public static int giftTabNormalBg = R.drawable.gift_tab_normal_bg;
    public static int giftWindowBackground = R.drawable.gift_window_background;
    public static int goldIcon = R.drawable.gold_icon;
    public static int greeting_gift_item_normal_bg = R.drawable.greeting_gift_item_normal_bg;
    public static int greeting_gift_item_selected_bg = R.drawable.greeting_gift_item_selected_bg;
    public static int groupRoleAnchor = R.drawable.group_role_anchor;
    public static int groupRoleOwner = R.drawable.group_role_owner;
    public static int hintArabic = R.drawable.hint_arabic;
    public static int hintDefault = R.drawable.hint_default;
    public static int icAgencyAnchor = R.drawable.ic_agency_anchor;
    public static int icAgencyOwner = R.drawable.ic_agency_owner;
    public static int icArrowDown = R.drawable.ic_arrow_down;
    public static int icArrowLeft = R.drawable.ic_arrow_left;
    public static int icArrowRight = R.drawable.ic_arrow_right;
    public static int icArrowUp = R.drawable.ic_arrow_up;
    public static int icAudioPlayOther = R.drawable.ic_audio_play_other;
    public static int icAudioPlaySelf = R.drawable.ic_audio_play_self;
    public static int icBalanceGoto = R.drawable.ic_balance_goto;
    public static int icCapturePhoto = R.drawable.ic_capture_photo;
    public static int icCaptureVideo = R.drawable.ic_capture_video;
    public static int icCoinAnim1 = R.drawable.ic_coin_anim1;
    public static int icCoinAnim2 = R.drawable.ic_coin_anim2;
    public static int icDownloadNormal = R.drawable.ic_download_normal;
    public static int icDownloadSelected = R.drawable.ic_download_selected;
    public static int icEmptyDefault = R.drawable.ic_empty_default;
    public static int icExit = R.drawable.ic_exit;
    public static int icFollow = R.drawable.ic_follow;
    public static int icFollowed = R.drawable.ic_followed;
    public static int icFunAgency = R.drawable.ic_fun_agency;
    public static int icFunFamily = R.drawable.ic_fun_family;
    public static int icFunOasis = R.drawable.ic_fun_oasis;
    public static int icFunTask = R.drawable.ic_fun_task;
    public static int icFunVisitor = R.drawable.ic_fun_visitor;
    public static int icGameArrowCollapsed = R.drawable.ic_game_arrow_collapsed;
    public static int icGameArrowExpanded = R.drawable.ic_game_arrow_expanded;
    public static int icGenderFemale = R.drawable.ic_gender_female;
    public static int icGenderMale = R.drawable.ic_gender_male;
    public static int icGreeted = R.drawable.ic_greeted;
    public static int icGreeting = R.drawable.ic_greeting;
    public static int icIncomeCoin = R.drawable.ic_income_coin;
    public static int icJoin = R.drawable.ic_join;
    public static int icJoinApplied = R.drawable.ic_join_applied;
    public static int icJoined = R.drawable.ic_joined;
    public static int icLuckyGift = R.drawable.ic_lucky_gift;
    public static int icMatchVideo = R.drawable.ic_match_video;
    public static int icMemberList = R.drawable.ic_member_list;
    public static int icMusicPause = R.drawable.ic_music_pause;
    public static int icMusicPlay = R.drawable.ic_music_play;
    public static int icPayCoin = R.drawable.ic_pay_coin;
    public static int icPublishFailed = R.drawable.ic_publish_failed;
    public static int icPublishSuccess = R.drawable.ic_publish_success;
    public static int icRechargeRecord = R.drawable.ic_recharge_record;
    public static int icReport = R.drawable.ic_report;
    public static int icRewardLabel = R.drawable.ic_reward_label;
    public static int icRewardLabelOther = R.drawable.ic_reward_label_other;
    public static int icRoleAdmin = R.drawable.ic_role_admin;
    public static int icRoleManager = R.drawable.ic_role_manager;
    public static int icRoleOwner = R.drawable.ic_role_owner;
    public static int icRolePresenter = R.drawable.ic_role_presenter;
    public static int icSeatAdmin = R.drawable.ic_seat_admin;
    public static int icSeatEmpty = R.drawable.ic_seat_empty;
    public static int icSeatHost = R.drawable.ic_seat_host;
    public static int icSeatLocked = R.drawable.ic_seat_locked;
    public static int icSeatMute = R.drawable.ic_seat_mute;
    public static int icSetting = R.drawable.ic_setting;
    public static int icSettingAbout = R.drawable.ic_setting_about;
    public static int icSettingBag = R.drawable.ic_setting_bag;
    public static int icSettingBlacklist = R.drawable.ic_setting_blacklist;
    public static int icSettingCertification = R.drawable.ic_setting_certification;
    public static int icSettingChangePwd = R.drawable.ic_setting_change_pwd;
    public static int icSettingContactUs = R.drawable.ic_setting_contact_us;
    public static int icSettingGreeting = R.drawable.ic_setting_greeting;
    public static int icSettingItem = R.drawable.ic_setting_item;
    public static int icSettingLanguage = R.drawable.ic_setting_language;
    public static int icSettingLantaRen = R.drawable.ic_setting_lanta_ren;
    public static int icSettingLevelCenter = R.drawable.ic_setting_level_center;
    public static int icSettingLoveCorner = R.drawable.ic_setting_love_corner;
    public static int icSettingNotification = R.drawable.ic_setting_notification;
    public static int icSettingPrivacy = R.drawable.ic_setting_privacy;
    public static int icSettingRichClub = R.drawable.ic_setting_rich_club;
    public static int icSettingSettings = R.drawable.ic_setting_settings;
    public static int icSettingStore = R.drawable.ic_setting_store;
    public static int icSettingUnionInvite = R.drawable.ic_setting_union_invite;
    public static int icSettingUnionInviteInput = R.drawable.ic_setting_union_invite_input;
    public static int icSettingVelbeRio = R.drawable.ic_setting_velbe_rio;
    public static int icSettingVip = R.drawable.ic_setting_vip;
    public static int icShare = R.drawable.ic_share;
    public static int icSignEdit = R.drawable.ic_sign_edit;
    public static int icTaskTips = R.drawable.ic_task_tips;
    public static int icVoiceMatch = R.drawable.ic_voice_match;
    public static int icVoiceMatchDescIcon = R.drawable.ic_voice_match_desc_icon;
    public static int icVoiceMatchParty = R.drawable.ic_voice_match_party;
    public static int icVolume = R.drawable.ic_volume;
    public static int icVolumeMute = R.drawable.ic_volume_mute;
    public static int ic_chat = R.drawable.ic_chat;
    public static int ic_chat_audio_recv = R.drawable.ic_chat_audio_recv;
    public static int ic_chat_audio_send = R.drawable.ic_chat_audio_send;
    /**
     * ic_coin_income and ic_coin_pay read entries named differently from those behind icIncomeCoin
     * and icPayCoin. Despite the similar wording, they are separate values, not aliases.
     */
    public static int ic_coin_income = R.drawable.ic_coin_income;
    public static int ic_coin_pay = R.drawable.ic_coin_pay;
    public static int ic_empty_list = R.drawable.ic_empty_list;
    public static int ic_like_normal = R.drawable.ic_like_normal;
    public static int ic_like_selected = R.drawable.ic_like_selected;
    public static int ic_rebate_coin = R.drawable.ic_rebate_coin;
    public static int ic_rebate_diamond = R.drawable.ic_rebate_diamond;
    public static int ic_say_hi = R.drawable.ic_say_hi;
    public static int ic_status_selected = R.drawable.ic_status_selected;
    public static int ic_status_unselected = R.drawable.ic_status_unselected;
    /**
     * Icons come in First and Second pairs for the numbers 101 to 103, 201 to 205, 301, 303 to
     * 324, and 601 to 605. Each listed number has both fields. Any mapping from a number to these
     * fields has to stay within those values, since each is a distinct name, not an array slot.
     */
    public static int icon101First = R.drawable.icon101_first;
    public static int icon101Second = R.drawable.icon101_second;
    public static int icon102First = R.drawable.icon102_first;
    public static int icon102Second = R.drawable.icon102_second;
    public static int icon103First = R.drawable.icon103_first;
    public static int icon103Second = R.drawable.icon103_second;
    public static int icon201First = R.drawable.icon201_first;
    public static int icon201Second = R.drawable.icon201_second;
    public static int icon202First = R.drawable.icon202_first;
    public static int icon202Second = R.drawable.icon202_second;
    public static int icon203First = R.drawable.icon203_first;
    public static int icon203Second = R.drawable.icon203_second;
    public static int icon204First = R.drawable.icon204_first;
    public static int icon204Second = R.drawable.icon204_second;
    public static int icon205First = R.drawable.icon205_first;
    public static int icon205Second = R.drawable.icon205_second;
    public static int icon301First = R.drawable.icon301_first;
    public static int icon301Second = R.drawable.icon301_second;
    public static int icon303First = R.drawable.icon303_first;
    public static int icon303Second = R.drawable.icon303_second;
    public static int icon304First = R.drawable.icon304_first;
    public static int icon304Second = R.drawable.icon304_second;
    public static int icon305First = R.drawable.icon305_first;
    public static int icon305Second = R.drawable.icon305_second;
    public static int icon306First = R.drawable.icon306_first;
    public static int icon306Second = R.drawable.icon306_second;
    public static int icon307First = R.drawable.icon307_first;
    public static int icon307Second = R.drawable.icon307_second;
    public static int icon308First = R.drawable.icon308_first;
    public static int icon308Second = R.drawable.icon308_second;
    public static int icon309First = R.drawable.icon309_first;
    public static int icon309Second = R.drawable.icon309_second;
    public static int icon310First = R.drawable.icon310_first;
    public static int icon310Second = R.drawable.icon310_second;
    public static int icon311First = R.drawable.icon311_first;
    public static int icon311Second = R.drawable.icon311_second;
    public static int icon312First = R.drawable.icon312_first;
    public static int icon312Second = R.drawable.icon312_second;
    public static int icon313First = R.drawable.icon313_first;
    public static int icon313Second = R.drawable.icon313_second;
    public static int icon314First = R.drawable.icon314_first;
    public static int icon314Second = R.drawable.icon314_second;
    public static int icon315First = R.drawable.icon315_first;
    public static int icon315Second = R.drawable.icon315_second;
    public static int icon316First = R.drawable.icon316_first;
    public static int icon316Second = R.drawable.icon316_second;
    public static int icon317First = R.drawable.icon317_first;
    public static int icon317Second = R.drawable.icon317_second;
    public static int icon318First = R.drawable.icon318_first;
    public static int icon318Second = R.drawable.icon318_second;
    public static int icon319First = R.drawable.icon319_first;
    public static int icon319Second = R.drawable.icon319_second;
    public static int icon320First = R.drawable.icon320_first;
    public static int icon320Second = R.drawable.icon320_second;
    public static int icon321First = R.drawable.icon321_first;
    public static int icon321Second = R.drawable.icon321_second;
    public static int icon322First = R.drawable.icon322_first;
    public static int icon322Second = R.drawable.icon322_second;
    public static int icon323First = R.drawable.icon323_first;
    public static int icon323Second = R.drawable.icon323_second;
    public static int icon324First = R.drawable.icon324_first;
    public static int icon324Second = R.drawable.icon324_second;
    public static int icon601First = R.drawable.icon601_first;
    public static int icon601Second = R.drawable.icon601_second;
    public static int icon602First = R.drawable.icon602_first;
    public static int icon602Second = R.drawable.icon602_second;
    public static int icon603First = R.drawable.icon603_first;
    public static int icon603Second = R.drawable.icon603_second;
    public static int icon604First = R.drawable.icon604_first;
    public static int icon604Second = R.drawable.icon604_second;
    public static int icon605First = R.drawable.icon605_first;
    public static int icon605Second = R.drawable.icon605_second;
    public static int iconBoxLocked = R.drawable.icon_box_locked;
    public static int iconBoxReached = R.drawable.icon_box_reached;
    public static int iconCertified = R.drawable.icon_certified;
    public static int iconCoupleNestHelp = R.drawable.icon_couple_nest_help;
    public static int iconCoupleNestTools = R.drawable.icon_couple_nest_tools;
    public static int iconCrush = R.drawable.icon_crush;
    public static int iconDiamond = R.drawable.icon_diamond;
    public static int iconGreetingDisturb = R.drawable.icon_greeting_disturb;
    public static int iconHiddenInRoom = R.drawable.icon_hidden_in_room;
    public static int iconHiddenRank = R.drawable.icon_hidden_rank;
    public static int iconHiddenVisitRecord = R.drawable.icon_hidden_visit_record;
    public static int iconMysteryMan = R.drawable.icon_mystery_man;
    public static int iconRewardTypeOne = R.drawable.icon_reward_type_one;
    public static int iconRewardTypeOther = R.drawable.icon_reward_type_other;
    public static int iconShowContributionRank = R.drawable.icon_show_contribution_rank;
    public static int iconShowOnlineStatus = R.drawable.icon_show_online_status;
    public static int iconShowPrinoLia = R.drawable.icon_show_prino_lia;
    public static int iconShowRelation = R.drawable.icon_show_relation;
    public static int iconToolsClearChat = R.drawable.icon_tools_clear_chat;
    public static int iconToolsEffectShield = R.drawable.icon_tools_effect_shield;
    public static int iconToolsLock = R.drawable.icon_tools_lock;
    public static int iconToolsLocked = R.drawable.icon_tools_locked;
    public static int iconToolsMusic = R.drawable.icon_tools_music;
    public static int iconToolsRecallMember = R.drawable.icon_tools_recall_member;
    public static int iconToolsRoomPk = R.drawable.icon_tools_room_pk;
    public static int iconToolsScoreBoard = R.drawable.icon_tools_score_board;
    public static int iconToolsScoreBoardOn = R.drawable.icon_tools_score_board_on;
    public static int iconToolsSeatModels = R.drawable.icon_tools_seat_models;
    public static int iconUncertified = R.drawable.icon_uncertified;
    public static int image_browser_window_bg = R.drawable.image_browser_window_bg;
    public static int incomeTypeIcon = R.drawable.income_type_icon;
    public static int inviteButtonBg = R.drawable.invite_button_bg;
    public static int inviteTextBackground = R.drawable.invite_text_background;
    public static int inviteTextIcon = R.drawable.invite_text_icon;
    public static int inviteUpSeatCancelBg = R.drawable.invite_up_seat_cancel_bg;
    public static int inviteUpSeatConfirmBg = R.drawable.invite_up_seat_confirm_bg;
    public static int inviteVoiceBackground = R.drawable.invite_voice_background;
    public static int inviteVoiceIcon = R.drawable.invite_voice_icon;
    public static int joinedLevelBackground = R.drawable.joined_level_background;
    public static int labelBackground = R.drawable.label_background;
    public static int labelBackgroundNormal = R.drawable.label_background_normal;
    public static int labelBackgroundSelected = R.drawable.label_background_selected;
    public static int lantaRenTagBackground = R.drawable.lanta_ren_tag_background;
    public static int largeRewardBackground = R.drawable.large_reward_background;
    public static int leftTimeBg = R.drawable.left_time_bg;
    public static int leftTimeNormalIcon = R.drawable.left_time_normal_icon;
    public static int leftTimeRemindBg = R.drawable.left_time_remind_bg;
    public static int leftTimeRemindIcon = R.drawable.left_time_remind_icon;
    public static int levelOneBackground = R.drawable.level_one_background;
    public static int levelOneIcon = R.drawable.level_one_icon;
    public static int levelThreeBackground = R.drawable.level_three_background;
    public static int levelTwoBackground = R.drawable.level_two_background;
    public static int levelTwoIcon = R.drawable.level_two_icon;
    /**
     * Levels 0 through 10 each have five R.color fields: color, pair_end, pair_start, stroke and
     * tint, giving fifty-five in all. They are declared in text order, so level_10 comes right
     * after level_0. Nothing in this class turns a level number into one of these names.
     */
    public static int level_0_color = R.color.level_0_color;
    public static int level_0_pair_end = R.color.level_0_pair_end;
    public static int level_0_pair_start = R.color.level_0_pair_start;
    public static int level_0_stroke = R.color.level_0_stroke;
    public static int level_0_tint = R.color.level_0_tint;
    public static int level_10_color = R.color.level_10_color;
    public static int level_10_pair_end = R.color.level_10_pair_end;
    public static int level_10_pair_start = R.color.level_10_pair_start;
    public static int level_10_stroke = R.color.level_10_stroke;
    public static int level_10_tint = R.color.level_10_tint;
    public static int level_1_color = R.color.level_1_color;
    public static int level_1_pair_end = R.color.level_1_pair_end;
    public static int level_1_pair_start = R.color.level_1_pair_start;
    public static int level_1_stroke = R.color.level_1_stroke;
    public static int level_1_tint = R.color.level_1_tint;
    public static int level_2_color = R.color.level_2_color;
    public static int level_2_pair_end = R.color.level_2_pair_end;
    public static int level_2_pair_start = R.color.level_2_pair_start;
    public static int level_2_stroke = R.color.level_2_stroke;
    public static int level_2_tint = R.color.level_2_tint;
    public static int level_3_color = R.color.level_3_color;
    public static int level_3_pair_end = R.color.level_3_pair_end;
    public static int level_3_pair_start = R.color.level_3_pair_start;
    public static int level_3_stroke = R.color.level_3_stroke;
    public static int level_3_tint = R.color.level_3_tint;
    public static int level_4_color = R.color.level_4_color;
    public static int level_4_pair_end = R.color.level_4_pair_end;
    public static int level_4_pair_start = R.color.level_4_pair_start;
    public static int level_4_stroke = R.color.level_4_stroke;
    public static int level_4_tint = R.color.level_4_tint;
    public static int level_5_color = R.color.level_5_color;
    public static int level_5_pair_end = R.color.level_5_pair_end;
    public static int level_5_pair_start = R.color.level_5_pair_start;
    public static int level_5_stroke = R.color.level_5_stroke;
    public static int level_5_tint = R.color.level_5_tint;
    public static int level_6_color = R.color.level_6_color;
    public static int level_6_pair_end = R.color.level_6_pair_end;
    public static int level_6_pair_start = R.color.level_6_pair_start;
    public static int level_6_stroke = R.color.level_6_stroke;
    public static int level_6_tint = R.color.level_6_tint;
    public static int level_7_color = R.color.level_7_color;
    public static int level_7_pair_end = R.color.level_7_pair_end;
    public static int level_7_pair_start = R.color.level_7_pair_start;
    public static int level_7_stroke = R.color.level_7_stroke;
    public static int level_7_tint = R.color.level_7_tint;
    public static int level_8_color = R.color.level_8_color;
    public static int level_8_pair_end = R.color.level_8_pair_end;
    public static int level_8_pair_start = R.color.level_8_pair_start;
    public static int level_8_stroke = R.color.level_8_stroke;
    public static int level_8_tint = R.color.level_8_tint;
    public static int level_9_color = R.color.level_9_color;
    public static int level_9_pair_end = R.color.level_9_pair_end;
    public static int level_9_pair_start = R.color.level_9_pair_start;
    public static int level_9_stroke = R.color.level_9_stroke;
    public static int level_9_tint = R.color.level_9_tint;
    public static int line_indicator_bg = R.drawable.line_indicator_bg;
    /**
     * Reads R.color; linkTextColor on the next line does too.
     */
    public static int linkHighlightColor = R.color.linkHighlightColor;
    public static int linkTextColor = R.color.linkTextColor;
    public static int lockOptionIcon = R.drawable.lock_option_icon;
    public static int loveTitleArabic = R.drawable.love_title_arabic;
    public static int loveTitleDefault = R.drawable.love_title_default;
    public static int loveTitleTurkish = R.drawable.love_title_turkish;
    public static int lucky_moment_level_bg_normal = R.drawable.lucky_moment_level_bg_normal;
    public static int lucky_moment_level_bg_selected = R.drawable.lucky_moment_level_bg_selected;
    public static int lucky_moment_level_content_bg_normal = R.drawable.lucky_moment_level_content_bg_normal;
    public static int lucky_moment_level_content_bg_selected = R.drawable.lucky_moment_level_content_bg_selected;
    /**
     * Chest levels 1 to 3 each have a plain field and a _finished field, so there are six in all,
     * and no level above 3 has one here.
     */
    public static int lucky_moment_lv1_chest = R.drawable.lucky_moment_lv1_chest;
    public static int lucky_moment_lv1_chest_finished = R.drawable.lucky_moment_lv1_chest_finished;
    public static int lucky_moment_lv2_chest = R.drawable.lucky_moment_lv2_chest;
    public static int lucky_moment_lv2_chest_finished = R.drawable.lucky_moment_lv2_chest_finished;
    public static int lucky_moment_lv3_chest = R.drawable.lucky_moment_lv3_chest;
    public static int lucky_moment_lv3_chest_finished = R.drawable.lucky_moment_lv3_chest_finished;
    public static int lucky_moment_title = R.drawable.lucky_moment_title;
    public static int lucky_moment_title_arabic = R.drawable.lucky_moment_title_arabic;
    public static int lucky_moment_title_turkish = R.drawable.lucky_moment_title_turkish;
    public static int mentionAllAvatar = R.drawable.mention_all_avatar;
    public static int micMuteIcon = R.drawable.mic_mute_icon;
    public static int micOffIcon = R.drawable.mic_off_icon;
    public static int micOnIcon = R.drawable.mic_on_icon;
    public static int msgBubbleBg = R.drawable.msg_bubble_bg;
    public static int msgBubbleContentBg = R.drawable.msg_bubble_content_bg;
    public static int msgBubbleCustomBg = R.drawable.msg_bubble_custom_bg;
    public static int msgBubbleDefaultBg = R.drawable.msg_bubble_default_bg;
    public static int msgContentBg = R.drawable.msg_content_bg;
    public static int msgDefaultBg = R.drawable.msg_default_bg;
    public static int musicAddIcon = R.drawable.music_add_icon;
    public static int musicAddedIcon = R.drawable.music_added_icon;
    /**
     * These three name fields read R.color, unlike most fields around them.
     */
    public static int nameColor = R.color.nameColor;
    public static int nameGradientEndColor = R.color.nameGradientEndColor;
    public static int nameGradientStartColor = R.color.nameGradientStartColor;
    public static int newbieRewardBgLarge = R.drawable.newbie_reward_bg_large;
    public static int newbieRewardBgSmall = R.drawable.newbie_reward_bg_small;
    public static int openButtonDisabledBg = R.drawable.open_button_disabled_bg;
    public static int openButtonEnabledBg = R.drawable.open_button_enabled_bg;
    public static int optionItemBackground = R.drawable.option_item_background;
    public static int ownerBadge = R.drawable.owner_badge;
    public static int panelDefaultBg = R.drawable.panel_default_bg;
    public static int panelDressBg = R.drawable.panel_dress_bg;
    public static int pauseIcon = R.drawable.pause_icon;
    public static int payIconDefault = R.drawable.pay_icon_default;
    public static int payIconTypeOne = R.drawable.pay_icon_type_one;
    public static int payTypeIcon = R.drawable.pay_type_icon;
    public static int payTypeOneIcon = R.drawable.pay_type_one_icon;
    public static int payTypeOtherIcon = R.drawable.pay_type_other_icon;
    public static int photoPlaceholder = R.drawable.photo_placeholder;
    /**
     * A draw has separate left and right fields, while lose and win each have a single field.
     */
    public static int pkResultDrawLeft = R.drawable.pk_result_draw_left;
    public static int pkResultDrawRight = R.drawable.pk_result_draw_right;
    public static int pkResultLose = R.drawable.pk_result_lose;
    public static int pkResultWin = R.drawable.pk_result_win;
    /**
     * The circle fields cover first to third place. The crown fields below cover the same three
     * places, each with a Left and a Right variant, making six crown fields.
     */
    public static int pkSeatCircleFirst = R.drawable.pk_seat_circle_first;
    public static int pkSeatCircleSecond = R.drawable.pk_seat_circle_second;
    public static int pkSeatCircleThird = R.drawable.pk_seat_circle_third;
    public static int pkSeatCrownFirstLeft = R.drawable.pk_seat_crown_first_left;
    public static int pkSeatCrownFirstRight = R.drawable.pk_seat_crown_first_right;
    public static int pkSeatCrownSecondLeft = R.drawable.pk_seat_crown_second_left;
    public static int pkSeatCrownSecondRight = R.drawable.pk_seat_crown_second_right;
    public static int pkSeatCrownThirdLeft = R.drawable.pk_seat_crown_third_left;
    public static int pkSeatCrownThirdRight = R.drawable.pk_seat_crown_third_right;
    public static int pkStatusArrow = R.drawable.pk_status_arrow;
    public static int pk_tips_icon = R.drawable.pk_tips_icon;
    public static int playIcon = R.drawable.play_icon;
    public static int privilegeAdminNumberIcon = R.drawable.privilege_admin_number_icon;
    public static int privilegeMemberCountIcon = R.drawable.privilege_member_count_icon;
    public static int privilegeOnlineNumberIcon = R.drawable.privilege_online_number_icon;
    public static int privilegeRoomBgIcon = R.drawable.privilege_room_bg_icon;
    public static int privilegeSeatModelIcon = R.drawable.privilege_seat_model_icon;
    public static int progressSeekBarPressed = R.drawable.progress_seek_bar_pressed;
    public static int questionInputWindowBackground = R.drawable.question_input_window_background;
    /**
     * Only types 1, 3, 4, 5, 7 and 9 have a background field here.
     */
    public static int rankBgType1 = R.drawable.rank_bg_type1;
    public static int rankBgType3 = R.drawable.rank_bg_type3;
    public static int rankBgType4 = R.drawable.rank_bg_type4;
    public static int rankBgType5 = R.drawable.rank_bg_type5;
    public static int rankBgType7 = R.drawable.rank_bg_type7;
    public static int rankBgType9 = R.drawable.rank_bg_type9;
    /**
     * rankHiddenOff, rankHiddenOn and their Icon counterparts read four different entries, so a
     * state flip must swap both the background and the icon field to stay consistent.
     */
    public static int rankHiddenOff = R.drawable.rank_hidden_off;
    public static int rankHiddenOffIcon = R.drawable.rank_hidden_off_icon;
    public static int rankHiddenOn = R.drawable.rank_hidden_on;
    public static int rankHiddenOnIcon = R.drawable.rank_hidden_on_icon;
    /**
     * The guide images come in right and wrong forms, each with a plain field and a gender_1
     * field, so there are four fields.
     */
    public static int real_avatar_guide_right = R.drawable.real_avatar_guide_right;
    public static int real_avatar_guide_right_gender_1 = R.drawable.real_avatar_guide_right_gender_1;
    public static int real_avatar_guide_wrong = R.drawable.real_avatar_guide_wrong;
    public static int real_avatar_guide_wrong_gender_1 = R.drawable.real_avatar_guide_wrong_gender_1;
    public static int rechargeCancelStyle = R.drawable.recharge_cancel_style;
    public static int rechargeConfirmStyle = R.drawable.recharge_confirm_style;
    public static int rechargeDialogCancelBg = R.drawable.recharge_dialog_cancel_bg;
    public static int rechargeDialogConfirmBg = R.drawable.recharge_dialog_confirm_bg;
    public static int redPackageIndicator = R.drawable.red_package_indicator;
    /**
     * Images run from 1 to 4 as four separate fields.
     */
    public static int redPacketImage1 = R.drawable.red_packet_image1;
    public static int redPacketImage2 = R.drawable.red_packet_image2;
    public static int redPacketImage3 = R.drawable.red_packet_image3;
    public static int redPacketImage4 = R.drawable.red_packet_image4;
    public static int redPoint = R.drawable.red_point;
    /**
     * Reads R.color, whereas every other res-prefixed field below reads R.drawable.
     */
    public static int resBgWhiteBlack = R.color.resBgWhiteBlack;
    public static int resCoin = R.drawable.res_coin;
    public static int resD1 = R.drawable.res_d1;
    public static int resE5 = R.drawable.res_e5;
    public static int resJa = R.drawable.res_ja;
    public static int resLower_q0 = R.drawable.res_lower_q0;
    public static int resLower_x6 = R.drawable.res_lower_x6;
    public static int resLower_xa = R.drawable.res_lower_xa;
    public static int resLower_y6 = R.drawable.res_lower_y6;
    public static int resO4 = R.drawable.res_o4;
    public static int resReceiverQuoteBg = R.drawable.res_receiver_quote_bg;
    public static int resSenderQuoteBg = R.drawable.res_sender_quote_bg;
    public static int resSystemImageBg = R.drawable.res_system_image_bg;
    public static int resSystemTextBg = R.drawable.res_system_text_bg;
    public static int resV2 = R.drawable.res_v2;
    public static int resY9 = R.drawable.res_y9;
    public static int rewardIconPrimary = R.drawable.reward_icon_primary;
    public static int rewardIconSecondary = R.drawable.reward_icon_secondary;
    public static int richLevelUpButtonBg = R.drawable.rich_level_up_button_bg;
    public static int richLevelUpDefaultBg = R.drawable.rich_level_up_default_bg;
    public static int richLevelUpDefaultButtonBg = R.drawable.rich_level_up_default_button_bg;
    public static int richTitleArabic = R.drawable.rich_title_arabic;
    public static int richTitleDefault = R.drawable.rich_title_default;
    public static int richTitleTurkish = R.drawable.rich_title_turkish;
    /**
     * A left-to-right and a right-to-left field read two different entries, so the caller chooses
     * between them.
     */
    public static int rightParentBgLtr = R.drawable.right_parent_bg_ltr;
    public static int rightParentBgRtl = R.drawable.right_parent_bg_rtl;
    public static int riskCoverBg = R.drawable.risk_cover_bg;
    public static int rocketFuelIcon = R.drawable.rocket_fuel_icon;
    /**
     * This title family is suffixed with Ar, En and Tr, where other families spell out Arabic,
     * English and Turkish.
     */
    public static int rocketTitleAr = R.drawable.rocket_title_ar;
    public static int rocketTitleEn = R.drawable.rocket_title_en;
    public static int rocketTitleTr = R.drawable.rocket_title_tr;
    /**
     * Avatar and headgear fields each cover first, second and third, making six fields.
     */
    public static int rocketTopAvatarFirst = R.drawable.rocket_top_avatar_first;
    public static int rocketTopAvatarSecond = R.drawable.rocket_top_avatar_second;
    public static int rocketTopAvatarThird = R.drawable.rocket_top_avatar_third;
    public static int rocketTopHeadgearFirst = R.drawable.rocket_top_headgear_first;
    public static int rocketTopHeadgearSecond = R.drawable.rocket_top_headgear_second;
    public static int rocketTopHeadgearThird = R.drawable.rocket_top_headgear_third;
    public static int roleOneBadge = R.drawable.role_one_badge;
    public static int roleTwoBadge = R.drawable.role_two_badge;
    public static int roomLevelProgressDrawable = R.drawable.room_level_progress_drawable;
    public static int roomLevelTextureBg = R.drawable.room_level_texture_bg;
    public static int roomLockedIcon = R.drawable.room_locked_icon;
    public static int roomTitleArabic = R.drawable.room_title_arabic;
    public static int roomTitleDefault = R.drawable.room_title_default;
    public static int roomTitleTurkish = R.drawable.room_title_turkish;
    public static int roomUnlockedIcon = R.drawable.room_unlocked_icon;
    public static int room_pk_result_bg = R.drawable.room_pk_result_bg;
    public static int room_pk_result_empty_bg = R.drawable.room_pk_result_empty_bg;
    public static int scoreBgNoTeam = R.drawable.score_bg_no_team;
    public static int scoreBgNormal = R.drawable.score_bg_normal;
    public static int scoreBgTeamOne = R.drawable.score_bg_team_one;
    public static int scoreBgTeamTwo = R.drawable.score_bg_team_two;
    public static int scoreBgTop = R.drawable.score_bg_top;
    public static int seatEmptyIcon = R.drawable.seat_empty_icon;
    public static int seatLockedIcon = R.drawable.seat_locked_icon;
    /**
     * Ten seat-model icons are declared alphabetically, not by count. They cover six, eight, ten,
     * twelve, fourteen, sixteen, seventeen, twenty, twenty-four and thirty.
     */
    public static int seatModelEightIcon = R.drawable.seat_model_eight_icon;
    public static int seatModelFourteenIcon = R.drawable.seat_model_fourteen_icon;
    public static int seatModelSeventeenIcon = R.drawable.seat_model_seventeen_icon;
    public static int seatModelSixIcon = R.drawable.seat_model_six_icon;
    public static int seatModelSixteenIcon = R.drawable.seat_model_sixteen_icon;
    public static int seatModelTenIcon = R.drawable.seat_model_ten_icon;
    public static int seatModelThirtyIcon = R.drawable.seat_model_thirty_icon;
    public static int seatModelTwelveIcon = R.drawable.seat_model_twelve_icon;
    public static int seatModelTwentyFourIcon = R.drawable.seat_model_twenty_four_icon;
    public static int seatModelTwentyIcon = R.drawable.seat_model_twenty_icon;
    public static int secondaryCoinIcon = R.drawable.secondary_coin_icon;
    public static int seekBarNormal = R.drawable.seek_bar_normal;
    public static int selectLabelBackground = R.drawable.select_label_background;
    public static int sendGiftTitleArabic = R.drawable.send_gift_title_arabic;
    public static int sendGiftTitleDefault = R.drawable.send_gift_title_default;
    public static int sendGiftTitleTurkish = R.drawable.send_gift_title_turkish;
    public static int shareAllCancelBg = R.drawable.share_all_cancel_bg;
    public static int shareAllConfirmBg = R.drawable.share_all_confirm_bg;
    public static int shareListEmptyIcon = R.drawable.share_list_empty_icon;
    /**
     * Digits 0 to 9 each have their own field. Showing a number such as 47 means choosing
     * slotDigit4 and then slotDigit7 by name, since no array indexes them.
     */
    public static int slotDigit0 = R.drawable.slot_digit0;
    public static int slotDigit1 = R.drawable.slot_digit1;
    public static int slotDigit2 = R.drawable.slot_digit2;
    public static int slotDigit3 = R.drawable.slot_digit3;
    public static int slotDigit4 = R.drawable.slot_digit4;
    public static int slotDigit5 = R.drawable.slot_digit5;
    public static int slotDigit6 = R.drawable.slot_digit6;
    public static int slotDigit7 = R.drawable.slot_digit7;
    public static int slotDigit8 = R.drawable.slot_digit8;
    public static int slotDigit9 = R.drawable.slot_digit9;
    public static int slotMachineGif = R.drawable.slot_machine_gif;
    public static int smallRewardBackground = R.drawable.small_reward_background;
    public static int speakerIcon = R.drawable.speaker_icon;
    public static int speakerMuteIcon = R.drawable.speaker_mute_icon;
    public static int starPriceIcon = R.drawable.star_price_icon;
    public static int tabMeDefault = R.drawable.tab_me_default;
    public static int tabMessageDefault = R.drawable.tab_message_default;
    public static int tabMomentDefault = R.drawable.tab_moment_default;
    public static int tabSocialDefault = R.drawable.tab_social_default;
    /**
     * The Behind and Front groups each cover the same three tags: best sell, cheapest and first
     * recharge.
     */
    public static int tagBehindBestSell = R.drawable.tag_behind_best_sell;
    public static int tagBehindCheapest = R.drawable.tag_behind_cheapest;
    public static int tagBehindFirstRecharge = R.drawable.tag_behind_first_recharge;
    public static int tagFrontBestSell = R.drawable.tag_front_best_sell;
    public static int tagFrontCheapest = R.drawable.tag_front_cheapest;
    public static int tagFrontFirstRecharge = R.drawable.tag_front_first_recharge;
    public static int taskButtonClaimBg = R.drawable.task_button_claim_bg;
    public static int taskButtonDoneBg = R.drawable.task_button_done_bg;
    public static int taskButtonGoBg = R.drawable.task_button_go_bg;
    public static int taskRewardBgHighlight = R.drawable.task_reward_bg_highlight;
    public static int taskRewardBgNormal = R.drawable.task_reward_bg_normal;
    public static int textMatchIcon = R.drawable.text_match_icon;
    public static int throwIconDefault = R.drawable.throw_icon_default;
    public static int throwIconPair = R.drawable.throw_icon_pair;
    public static int throwIconSuperLike = R.drawable.throw_icon_super_like;
    public static int titleArabic = R.drawable.title_arabic;
    public static int titleEnglish = R.drawable.title_english;
    public static int titleTurkish = R.drawable.title_turkish;
    public static int toolsLockIcon = R.drawable.tools_lock_icon;
    public static int transparentBackground = R.drawable.transparent_background;
    public static int userLabelBackground = R.drawable.user_label_background;
    public static int voiceButtonIcon = R.drawable.voice_button_icon;
    public static int voiceMatchIcon = R.drawable.voice_match_icon;
    public static int voiceMatchPartyIcon = R.drawable.voice_match_party_icon;
    public static int volumeSeekBarPressed = R.drawable.volume_seek_bar_pressed;
    public static int windowBackground = R.drawable.window_background;
    /**
     * Reads the same R.drawable.window_background entry as windowBackground above, so the two
     * start equal and stay so only while neither is reassigned.
     */
    public static int window_background = R.drawable.window_background;
}
