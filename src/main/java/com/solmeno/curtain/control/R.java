package com.solmeno.curtain.control;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int arc_line_color = 2130968642;
        public static final int arc_line_dimen = 2130968643;
        public static final int bar_oritention = 2130968679;
        public static final int barbellColor = 2130968680;
        public static final int barbellRadius = 2130968681;
        public static final int bindLineHeight = 2130968697;
        public static final int bindLineWidth = 2130968698;
        public static final int bindMaxProgress = 2130968699;
        public static final int bindProgress = 2130968700;
        public static final int bladeColor = 2130968701;
        public static final int bladeMaxDimen = 2130968702;
        public static final int bladeMinDimen = 2130968703;
        public static final int bladeSecondColor = 2130968704;
        public static final int bladeSpliteBanColor = 2130968705;
        public static final int blindColor = 2130968707;
        public static final int blindDimen = 2130968708;
        public static final int blindLen = 2130968709;
        public static final int blindNum = 2130968710;
        public static final int blisterAlign = 2130968711;
        public static final int blisterBackgroundDrawable = 2130968712;
        public static final int blisterMarginBottom = 2130968713;
        public static final int blisterMarginLeft = 2130968714;
        public static final int blisterMarginRight = 2130968715;
        public static final int blisterShowMode = 2130968716;
        public static final int blisterTextColor = 2130968717;
        public static final int blisterTextLineSpace = 2130968718;
        public static final int blisterTextPaddingTop = 2130968719;
        public static final int blisterTextSingleLine = 2130968720;
        public static final int blisterTextSize = 2130968721;
        public static final int blisterTextStyleBold = 2130968722;
        public static final int blisterTextValueUnit = 2130968723;
        public static final int blisterTextValueUnitTextColor = 2130968724;
        public static final int blisterTextValueUnitTextSize = 2130968725;
        public static final int bubbleBackgroundDrawable = 2130968748;
        public static final int bubbleHeight = 2130968749;
        public static final int bubbleMarginBottom = 2130968750;
        public static final int bubbleShowMode = 2130968751;
        public static final int bubbleStrokeColor = 2130968752;
        public static final int bubbleStrokeWidth = 2130968753;
        public static final int bubbleText = 2130968754;
        public static final int bubbleTextColor = 2130968755;
        public static final int bubbleTextLineSpace = 2130968756;
        public static final int bubbleTextPaddingTop = 2130968757;
        public static final int bubbleTextSingleLine = 2130968758;
        public static final int bubbleTextSize = 2130968759;
        public static final int bubbleTextValueUnit = 2130968760;
        public static final int bubbleTextValueUnitTextSize = 2130968761;
        public static final int bubbleTopOffset = 2130968762;
        public static final int bubbleWidth = 2130968763;
        public static final int bubble_drawable = 2130968764;
        public static final int bubble_margin_bottom = 2130968765;
        public static final int bubble_raduis = 2130968766;
        public static final int bubble_text_color = 2130968767;
        public static final int bubble_text_size = 2130968768;
        public static final int color = 2130968908;
        public static final int currentColor = 2130969002;
        public static final int curtainBackgroundColor = 2130969004;
        public static final int curtainBackgroundDrawable = 2130969005;
        public static final int curtainBarColor = 2130969006;
        public static final int curtainBarHeight = 2130969007;
        public static final int curtainBarWidth = 2130969008;
        public static final int curtainColor = 2130969009;
        public static final int curtainDrawable = 2130969010;
        public static final int curtainHeadColor = 2130969011;
        public static final int curtainHeadCornerLeftBottomRadius = 2130969012;
        public static final int curtainHeadCornerLeftTopRadius = 2130969013;
        public static final int curtainHeadCornerRadius = 2130969014;
        public static final int curtainHeadCornerRightBottomRadius = 2130969015;
        public static final int curtainHeadCornerRightTopRadius = 2130969016;
        public static final int curtainHeadDimen = 2130969017;
        public static final int curtainHeadDrawable = 2130969018;
        public static final int curtainHeadPosition = 2130969019;
        public static final int curtainHeight = 2130969020;
        public static final int curtainLeftBottomCornerRadius = 2130969021;
        public static final int curtainLeftOffset = 2130969022;
        public static final int curtainLeftTopCornerRadius = 2130969023;
        public static final int curtainMode = 2130969024;
        public static final int curtainOrientation = 2130969025;
        public static final int curtainProgress = 2130969026;
        public static final int curtainRightBottomCornerRadius = 2130969027;
        public static final int curtainRightOffset = 2130969028;
        public static final int curtainRightTopCornerRadius = 2130969029;
        public static final int curtainSecondDrawable = 2130969030;
        public static final int curtainSecondThumbBarDrawable = 2130969031;
        public static final int curtainSideOffset = 2130969032;
        public static final int curtainSplitLineDrawable = 2130969033;
        public static final int curtainSplitModeEnable = 2130969034;
        public static final int curtainThumbBarAsControl = 2130969035;
        public static final int curtainThumbBarAsProgress = 2130969036;
        public static final int curtainThumbBarDrawable = 2130969037;
        public static final int curtainWidth = 2130969038;
        public static final int curtain_color = 2130969039;
        public static final int curtain_corner_bottomleft = 2130969040;
        public static final int curtain_corner_bottomright = 2130969041;
        public static final int curtain_corner_topleft = 2130969042;
        public static final int curtain_corner_topright = 2130969043;
        public static final int curtain_drawable = 2130969044;
        public static final int endLineColor = 2130969132;
        public static final int endLineDimen = 2130969133;
        public static final int favDrawable = 2130969182;
        public static final int favProgress = 2130969183;
        public static final int id2BgHeight = 2130969283;
        public static final int id2BgWidth = 2130969284;
        public static final int id2CurtainProgress = 2130969285;
        public static final int id2CurtainWidth = 2130969286;
        public static final int isAwning = 2130969307;
        public static final int isProgressRoundConer = 2130969316;
        public static final int maxCurtainProgress = 2130969544;
        public static final int maxProgress = 2130969548;
        public static final int minCurtainProgress = 2130969557;
        public static final int minProgress = 2130969560;
        public static final int orientation = 2130969649;
        public static final int pladeCellDimen = 2130969695;
        public static final int pladeColor = 2130969696;
        public static final int pladeCount = 2130969697;
        public static final int pladeHeight = 2130969698;
        public static final int pladeWidth = 2130969699;
        public static final int progress = 2130969722;
        public static final int progressBackground = 2130969723;
        public static final int progressBackgroundColor = 2130969724;
        public static final int progressBgScaleMode = 2130969727;
        public static final int progressColor = 2130969728;
        public static final int progressDimen = 2130969729;
        public static final int progressReverse = 2130969730;
        public static final int progress_format = 2130969731;
        public static final int pw_fact_max_angle = 2130969732;
        public static final int pw_max_angle = 2130969733;
        public static final int radian = 2130969741;
        public static final int roundRadius = 2130969768;
        public static final int scaleColor = 2130969770;
        public static final int scaleDimenMax = 2130969771;
        public static final int scaleDimenMin = 2130969772;
        public static final int scaleMarginDimen = 2130969774;
        public static final int scaleWidthDimen = 2130969775;
        public static final int secondCurtainProgress = 2130969785;
        public static final int secondMaxCurtainProgress = 2130969786;
        public static final int secondMinCurtainProgress = 2130969787;
        public static final int seekBarDimen = 2130969790;
        public static final int showCurtainHead = 2130969816;
        public static final int showCurtainThumbBar = 2130969817;
        public static final int showEndLine = 2130969820;
        public static final int showPlade = 2130969823;
        public static final int showThumbbar = 2130969826;
        public static final int spliteBlade = 2130969854;
        public static final int strokeColor = 2130969883;
        public static final int strokeWidth = 2130969884;
        public static final int style_2_ver = 2130969885;
        public static final int style_3_ver = 2130969886;
        public static final int thubDrawble = 2130970015;
        public static final int thumBarDrawble = 2130970016;
        public static final int thumbBarDrawable = 2130970017;
        public static final int thumbBarLineColor = 2130970018;
        public static final int thumbBarLineDimen = 2130970019;
        public static final int thumbBarLineTextColor = 2130970020;
        public static final int thumbBarLineTextSize = 2130970021;
        public static final int thumbBarLineTintDrawable = 2130970022;
        public static final int thumbBarOffset = 2130970023;
        public static final int thumbBarPosition = 2130970024;
        public static final int thumb_bar_radius = 2130970036;
        public static final int titleDrawble = 2130970051;
        public static final int window_background = 2130970180;
        public static final int window_color = 2130970181;
        public static final int window_frame_color = 2130970182;
        public static final int window_frame_corner_radius = 2130970183;
        public static final int window_frame_corner_radius_bottomleft = 2130970184;
        public static final int window_frame_corner_radius_bottomright = 2130970185;
        public static final int window_frame_corner_radius_topleft = 2130970186;
        public static final int window_frame_corner_radius_topright = 2130970187;
        public static final int window_frame_dimen = 2130970188;
        public static final int window_frame_dimen_bottom = 2130970189;
        public static final int window_frame_dimen_left = 2130970190;
        public static final int window_frame_dimen_right = 2130970191;
        public static final int window_frame_dimen_top = 2130970192;
        public static final int window_incline_angle = 2130970193;
    }

    public static final class color {
        private color() {
        }

        public static final int dark_gold = 2131099737;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int angle_left = 2131230847;
        public static final int bg_curtain_title = 2131230860;
        public static final int bg_ligt_seekbar_drak = 2131230879;
        public static final int bg_thub_bar = 2131230884;
        public static final int bubble_bg = 2131230896;
        public static final int control_favorite = 2131230917;
        public static final int control_favorite_selected = 2131230918;
        public static final int curtain_seek_bar_vertical = 2131230919;
        public static final int ic_launcher = 2131231050;
        public static final int seek_bar_horizontal = 2131231254;
        public static final int seek_bar_round = 2131231255;
        public static final int seek_bar_vertical = 2131231256;
        public static final int seek_thumb = 2131231257;
        public static final int vertical_drag_bt_bg = 2131231293;
    }

    public static final class id {
        private id() {
        }

        public static final int Always = 2131296257;
        public static final int Gone = 2131296265;
        public static final int Invisible = 2131296266;
        public static final int blade = 2131296376;
        public static final int bottom = 2131296378;
        public static final int center = 2131296403;
        public static final int flat = 2131296513;
        public static final int horizontal = 2131296590;
        public static final int left = 2131296641;
        public static final int onDrag = 2131296743;
        public static final int right = 2131296789;
        public static final int top = 2131296945;
        public static final int vertical = 2131296963;
    }

    public static final class string {
        private string() {
        }

        public static final int angle_unit = 2131820643;
        public static final int app_name = 2131820644;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 2131886094;
        public static final int AppTheme = 2131886097;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AmCurtainSeekBarStyle = {2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968748, 2130968750, 2130968751, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969307, 2130969544, 2130969557, 2130969785, 2130969786, 2130969787, 2130969816, 2130969817, 2130969854, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970024};
        public static final int AmCurtainSeekBarStyle_bladeColor = 0;
        public static final int AmCurtainSeekBarStyle_bladeMaxDimen = 1;
        public static final int AmCurtainSeekBarStyle_bladeMinDimen = 2;
        public static final int AmCurtainSeekBarStyle_bladeSecondColor = 3;
        public static final int AmCurtainSeekBarStyle_bladeSpliteBanColor = 4;
        public static final int AmCurtainSeekBarStyle_bubbleBackgroundDrawable = 5;
        public static final int AmCurtainSeekBarStyle_bubbleMarginBottom = 6;
        public static final int AmCurtainSeekBarStyle_bubbleShowMode = 7;
        public static final int AmCurtainSeekBarStyle_bubbleText = 8;
        public static final int AmCurtainSeekBarStyle_bubbleTextColor = 9;
        public static final int AmCurtainSeekBarStyle_bubbleTextLineSpace = 10;
        public static final int AmCurtainSeekBarStyle_bubbleTextPaddingTop = 11;
        public static final int AmCurtainSeekBarStyle_bubbleTextSingleLine = 12;
        public static final int AmCurtainSeekBarStyle_bubbleTextSize = 13;
        public static final int AmCurtainSeekBarStyle_bubbleTextValueUnit = 14;
        public static final int AmCurtainSeekBarStyle_bubbleTextValueUnitTextSize = 15;
        public static final int AmCurtainSeekBarStyle_curtainBackgroundColor = 16;
        public static final int AmCurtainSeekBarStyle_curtainBackgroundDrawable = 17;
        public static final int AmCurtainSeekBarStyle_curtainBarColor = 18;
        public static final int AmCurtainSeekBarStyle_curtainBarHeight = 19;
        public static final int AmCurtainSeekBarStyle_curtainBarWidth = 20;
        public static final int AmCurtainSeekBarStyle_curtainColor = 21;
        public static final int AmCurtainSeekBarStyle_curtainDrawable = 22;
        public static final int AmCurtainSeekBarStyle_curtainHeadColor = 23;
        public static final int AmCurtainSeekBarStyle_curtainHeadCornerLeftBottomRadius = 24;
        public static final int AmCurtainSeekBarStyle_curtainHeadCornerLeftTopRadius = 25;
        public static final int AmCurtainSeekBarStyle_curtainHeadCornerRadius = 26;
        public static final int AmCurtainSeekBarStyle_curtainHeadCornerRightBottomRadius = 27;
        public static final int AmCurtainSeekBarStyle_curtainHeadCornerRightTopRadius = 28;
        public static final int AmCurtainSeekBarStyle_curtainHeadDimen = 29;
        public static final int AmCurtainSeekBarStyle_curtainHeadDrawable = 30;
        public static final int AmCurtainSeekBarStyle_curtainHeadPosition = 31;
        public static final int AmCurtainSeekBarStyle_curtainHeight = 32;
        public static final int AmCurtainSeekBarStyle_curtainLeftBottomCornerRadius = 33;
        public static final int AmCurtainSeekBarStyle_curtainLeftOffset = 34;
        public static final int AmCurtainSeekBarStyle_curtainLeftTopCornerRadius = 35;
        public static final int AmCurtainSeekBarStyle_curtainMode = 36;
        public static final int AmCurtainSeekBarStyle_curtainOrientation = 37;
        public static final int AmCurtainSeekBarStyle_curtainProgress = 38;
        public static final int AmCurtainSeekBarStyle_curtainRightBottomCornerRadius = 39;
        public static final int AmCurtainSeekBarStyle_curtainRightOffset = 40;
        public static final int AmCurtainSeekBarStyle_curtainRightTopCornerRadius = 41;
        public static final int AmCurtainSeekBarStyle_curtainSecondDrawable = 42;
        public static final int AmCurtainSeekBarStyle_curtainSecondThumbBarDrawable = 43;
        public static final int AmCurtainSeekBarStyle_curtainSideOffset = 44;
        public static final int AmCurtainSeekBarStyle_curtainSplitLineDrawable = 45;
        public static final int AmCurtainSeekBarStyle_curtainSplitModeEnable = 46;
        public static final int AmCurtainSeekBarStyle_curtainThumbBarAsControl = 47;
        public static final int AmCurtainSeekBarStyle_curtainThumbBarAsProgress = 48;
        public static final int AmCurtainSeekBarStyle_curtainThumbBarDrawable = 49;
        public static final int AmCurtainSeekBarStyle_curtainWidth = 50;
        public static final int AmCurtainSeekBarStyle_isAwning = 51;
        public static final int AmCurtainSeekBarStyle_maxCurtainProgress = 52;
        public static final int AmCurtainSeekBarStyle_minCurtainProgress = 53;
        public static final int AmCurtainSeekBarStyle_secondCurtainProgress = 54;
        public static final int AmCurtainSeekBarStyle_secondMaxCurtainProgress = 55;
        public static final int AmCurtainSeekBarStyle_secondMinCurtainProgress = 56;
        public static final int AmCurtainSeekBarStyle_showCurtainHead = 57;
        public static final int AmCurtainSeekBarStyle_showCurtainThumbBar = 58;
        public static final int AmCurtainSeekBarStyle_spliteBlade = 59;
        public static final int AmCurtainSeekBarStyle_thumbBarLineColor = 60;
        public static final int AmCurtainSeekBarStyle_thumbBarLineDimen = 61;
        public static final int AmCurtainSeekBarStyle_thumbBarLineTextColor = 62;
        public static final int AmCurtainSeekBarStyle_thumbBarLineTextSize = 63;
        public static final int AmCurtainSeekBarStyle_thumbBarLineTintDrawable = 64;
        public static final int AmCurtainSeekBarStyle_thumbBarPosition = 65;
        public static final int[] AmSeekBarStyle = {2130968680, 2130968681, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130969132, 2130969133, 2130969182, 2130969183, 2130969316, 2130969548, 2130969560, 2130969649, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969722, 2130969723, 2130969724, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969741, 2130969768, 2130969770, 2130969771, 2130969772, 2130969774, 2130969775, 2130969820, 2130969823, 2130969826, 2130970017, 2130970023};
        public static final int AmSeekBarStyle_barbellColor = 0;
        public static final int AmSeekBarStyle_barbellRadius = 1;
        public static final int AmSeekBarStyle_blisterAlign = 2;
        public static final int AmSeekBarStyle_blisterBackgroundDrawable = 3;
        public static final int AmSeekBarStyle_blisterMarginBottom = 4;
        public static final int AmSeekBarStyle_blisterMarginLeft = 5;
        public static final int AmSeekBarStyle_blisterMarginRight = 6;
        public static final int AmSeekBarStyle_blisterShowMode = 7;
        public static final int AmSeekBarStyle_blisterTextColor = 8;
        public static final int AmSeekBarStyle_blisterTextLineSpace = 9;
        public static final int AmSeekBarStyle_blisterTextPaddingTop = 10;
        public static final int AmSeekBarStyle_blisterTextSingleLine = 11;
        public static final int AmSeekBarStyle_blisterTextSize = 12;
        public static final int AmSeekBarStyle_blisterTextStyleBold = 13;
        public static final int AmSeekBarStyle_blisterTextValueUnit = 14;
        public static final int AmSeekBarStyle_blisterTextValueUnitTextColor = 15;
        public static final int AmSeekBarStyle_blisterTextValueUnitTextSize = 16;
        public static final int AmSeekBarStyle_endLineColor = 17;
        public static final int AmSeekBarStyle_endLineDimen = 18;
        public static final int AmSeekBarStyle_favDrawable = 19;
        public static final int AmSeekBarStyle_favProgress = 20;
        public static final int AmSeekBarStyle_isProgressRoundConer = 21;
        public static final int AmSeekBarStyle_maxProgress = 22;
        public static final int AmSeekBarStyle_minProgress = 23;
        public static final int AmSeekBarStyle_orientation = 24;
        public static final int AmSeekBarStyle_pladeCellDimen = 25;
        public static final int AmSeekBarStyle_pladeColor = 26;
        public static final int AmSeekBarStyle_pladeCount = 27;
        public static final int AmSeekBarStyle_pladeHeight = 28;
        public static final int AmSeekBarStyle_pladeWidth = 29;
        public static final int AmSeekBarStyle_progress = 30;
        public static final int AmSeekBarStyle_progressBackground = 31;
        public static final int AmSeekBarStyle_progressBackgroundColor = 32;
        public static final int AmSeekBarStyle_progressBgScaleMode = 33;
        public static final int AmSeekBarStyle_progressColor = 34;
        public static final int AmSeekBarStyle_progressDimen = 35;
        public static final int AmSeekBarStyle_progressReverse = 36;
        public static final int AmSeekBarStyle_progress_format = 37;
        public static final int AmSeekBarStyle_radian = 38;
        public static final int AmSeekBarStyle_roundRadius = 39;
        public static final int AmSeekBarStyle_scaleColor = 40;
        public static final int AmSeekBarStyle_scaleDimenMax = 41;
        public static final int AmSeekBarStyle_scaleDimenMin = 42;
        public static final int AmSeekBarStyle_scaleMarginDimen = 43;
        public static final int AmSeekBarStyle_scaleWidthDimen = 44;
        public static final int AmSeekBarStyle_showEndLine = 45;
        public static final int AmSeekBarStyle_showPlade = 46;
        public static final int AmSeekBarStyle_showThumbbar = 47;
        public static final int AmSeekBarStyle_thumbBarDrawable = 48;
        public static final int AmSeekBarStyle_thumbBarOffset = 49;
        public static final int[] BlindStyle = {2130968697, 2130968698, 2130968699, 2130968700, 2130968707, 2130968708, 2130968709, 2130968710};
        public static final int BlindStyle_bindLineHeight = 0;
        public static final int BlindStyle_bindLineWidth = 1;
        public static final int BlindStyle_bindMaxProgress = 2;
        public static final int BlindStyle_bindProgress = 3;
        public static final int BlindStyle_blindColor = 4;
        public static final int BlindStyle_blindDimen = 5;
        public static final int BlindStyle_blindLen = 6;
        public static final int BlindStyle_blindNum = 7;
        public static final int[] Id2CurtainbarStyle = {2130969283, 2130969284, 2130969285, 2130969286, 2130970015, 2130970051};
        public static final int Id2CurtainbarStyle_id2BgHeight = 0;
        public static final int Id2CurtainbarStyle_id2BgWidth = 1;
        public static final int Id2CurtainbarStyle_id2CurtainProgress = 2;
        public static final int Id2CurtainbarStyle_id2CurtainWidth = 3;
        public static final int Id2CurtainbarStyle_thubDrawble = 4;
        public static final int Id2CurtainbarStyle_titleDrawble = 5;
        public static final int[] PushWindowView = {2130968642, 2130968643, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969732, 2130969733, 2130969885, 2130969886, 2130970036, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970193};
        public static final int PushWindowView_arc_line_color = 0;
        public static final int PushWindowView_arc_line_dimen = 1;
        public static final int PushWindowView_bubble_drawable = 2;
        public static final int PushWindowView_bubble_margin_bottom = 3;
        public static final int PushWindowView_bubble_raduis = 4;
        public static final int PushWindowView_bubble_text_color = 5;
        public static final int PushWindowView_bubble_text_size = 6;
        public static final int PushWindowView_curtain_color = 7;
        public static final int PushWindowView_curtain_corner_bottomleft = 8;
        public static final int PushWindowView_curtain_corner_bottomright = 9;
        public static final int PushWindowView_curtain_corner_topleft = 10;
        public static final int PushWindowView_curtain_corner_topright = 11;
        public static final int PushWindowView_curtain_drawable = 12;
        public static final int PushWindowView_pw_fact_max_angle = 13;
        public static final int PushWindowView_pw_max_angle = 14;
        public static final int PushWindowView_style_2_ver = 15;
        public static final int PushWindowView_style_3_ver = 16;
        public static final int PushWindowView_thumb_bar_radius = 17;
        public static final int PushWindowView_window_background = 18;
        public static final int PushWindowView_window_color = 19;
        public static final int PushWindowView_window_frame_color = 20;
        public static final int PushWindowView_window_frame_corner_radius = 21;
        public static final int PushWindowView_window_frame_corner_radius_bottomleft = 22;
        public static final int PushWindowView_window_frame_corner_radius_bottomright = 23;
        public static final int PushWindowView_window_frame_corner_radius_topleft = 24;
        public static final int PushWindowView_window_frame_corner_radius_topright = 25;
        public static final int PushWindowView_window_frame_dimen = 26;
        public static final int PushWindowView_window_frame_dimen_bottom = 27;
        public static final int PushWindowView_window_frame_dimen_left = 28;
        public static final int PushWindowView_window_frame_dimen_right = 29;
        public static final int PushWindowView_window_frame_dimen_top = 30;
        public static final int PushWindowView_window_incline_angle = 31;
        public static final int[] colorBubble = {2130968908, 2130969883, 2130969884};
        public static final int colorBubble_color = 0;
        public static final int colorBubble_strokeColor = 1;
        public static final int colorBubble_strokeWidth = 2;
        public static final int[] color_seek_bar = {2130968679, 2130968749, 2130968752, 2130968753, 2130968762, 2130968763, 2130969002, 2130969790, 2130970016};
        public static final int color_seek_bar_bar_oritention = 0;
        public static final int color_seek_bar_bubbleHeight = 1;
        public static final int color_seek_bar_bubbleStrokeColor = 2;
        public static final int color_seek_bar_bubbleStrokeWidth = 3;
        public static final int color_seek_bar_bubbleTopOffset = 4;
        public static final int color_seek_bar_bubbleWidth = 5;
        public static final int color_seek_bar_currentColor = 6;
        public static final int color_seek_bar_seekBarDimen = 7;
        public static final int color_seek_bar_thumBarDrawble = 8;
    }
}
