package com.galvavik.android;

/**
 * Holds 626 int fields, each public static but not final, and each starts out equal to the number
 * in its own name. Nothing in this class reads or changes them; all use is through
 * AppResourceIds.field references elsewhere. Any value handed to an Android Resources lookup must
 * match an entry in the app's compiled resource table, or that lookup throws
 * Resources.NotFoundException.
 */
public final class AppResourceIds {
    /**
     * Because this field is not final, it is not a compile-time constant. javac reads it at run
     * time instead of copying 2131230911 into the classes that use it. The first such read runs
     * this class's static initializer, and the field cannot be used as a switch case label. The
     * same holds for every field in this class.
     */
    public static int res2131230911 = 2131230911;

    /**
     * Any code can assign these fields. After an assignment, the name still shows the starting
     * number, so the name records only the initial value. Compare against the field, not against a
     * literal copied from its name.
     */
    public static int res2131231198 = 2131231198;

    /**
     * Java rejects two fields with the same name, and every initializer equals the number in its
     * name, so no two fields start out equal. Adding a number that is already present fails to
     * compile instead of creating a second field with the same value.
     */
    public static int res2131231933 = 2131231933;

    /**
     * Each class loader that loads this class gets its own copy of these fields. An assignment
     * made through one loader's copy leaves another loader's fields at their initial numbers.
     */
    public static int res2131232152 = 2131232152;

    public static int res2131232319 = 2131232319;

    public static int res2131232459 = 2131232459;

    public static int res2131232594 = 2131232594;

    public static int res2131232721 = 2131232721;

    public static int res2131232800 = 2131232800;

    public static int res2131232911 = 2131232911;

    public static int res2131233042 = 2131233042;

    /**
     * Values rise from 2131230911 up to this one, and the next declaration drops back to
     * 2131230912. Declaration order is therefore not numeric order. Binary-searching the fields in
     * declared order, or treating the first or last field as a bound, gives wrong results.
     */
    public static int res2131233175 = 2131233175;

    public static int res2131230912 = 2131230912;

    public static int res2131231199 = 2131231199;

    public static int res2131231934 = 2131231934;

    public static int res2131232153 = 2131232153;

    public static int res2131232320 = 2131232320;

    public static int res2131232460 = 2131232460;

    /**
     * The numbers are not contiguous. There are 626 fields spread over the 2402 integers from
     * 2131230884 to 2131233285, so stepping through that numeric range hits many values that have
     * no field.
     */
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
     * 2131230884 is the smallest value in the class, 27 below the first field, yet it is declared
     * far down the list. Compute a minimum rather than inferring one from position.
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

    /**
     * 2131233285 is the largest value in the class. It leaves 2147483647 - 2131233285 = 16250362
     * before Integer.MAX_VALUE, so adding more than that to any field here silently wraps to a
     * negative int.
     */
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

    /**
     * Class.getDeclaredFields does not promise declaration order. Code that lists these fields by
     * reflection must sort them or key them by name itself.
     */
    public static int res2131233174 = 2131233174;
}
