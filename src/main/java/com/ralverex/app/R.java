package com.ralverex.app;

public final class R {

    public static final class color {
        public static int accent = 2131034137;
        public static int black = 2131034146;
        public static int border = 2131034147;
        public static int dark_bg = 2131034162;
        public static int dark_card = 2131034163;
        public static int dark_highlight = 2131034164;
        public static int dark_input = 2131034165;
        public static int gold = 2131034212;
        public static int green = 2131034213;
        public static int primary = 2131034842;
        public static int primary_dark = 2131034843;
        public static int red = 2131034852;
        public static int text_primary = 2131034865;
        public static int text_secondary = 2131034866;
        public static int white = 2131034869;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_logo = 2131165305;
        public static int bgmi_banner = 2131165308;
        public static int bgmi_card_bg = 2131165309;
        public static int btn_gradient_bgmi = 2131165314;
        public static int btn_gradient_ff = 2131165315;
        public static int default_qr = 2131165320;
        public static int ff_card_bg = 2131165326;
        public static int free_fire_banner = 2131165327;
        public static int ic_bell = 2131165329;
        public static int ic_delete = 2131165338;
        public static int ic_launcher_background = 2131165340;
        public static int ic_launcher_foreground = 2131165341;
        public static int ic_logout = 2131165342;
        public static int ic_more = 2131165346;
        public static int ic_nav_earn = 2131165351;
        public static int ic_nav_matches = 2131165352;
        public static int ic_nav_profile = 2131165353;
        public static int ic_nav_rooms = 2131165354;
        public static int ic_nav_wallet = 2131165355;
        public static int item_tag_bg = 2131165357;
        public static int prize_box_bg = 2131165431;
        public static int ribbon_bg = 2131165432;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomNavigation = 2131230814;
        public static int btnConvert = 2131230819;
        public static int btnCopyRoomId = 2131230820;
        public static int btnCopyRoomPass = 2131230821;
        public static int btnDeposit = 2131230822;
        public static int btnDialogSelectScreenshot = 2131230823;
        public static int btnInternetRetry = 2131230824;
        public static int btnJoinMatch = 2131230825;
        public static int btnLogin = 2131230826;
        public static int btnNotificationClose = 2131230827;
        public static int btnProfileLogout = 2131230828;
        public static int btnSelectClaimScreenshot = 2131230829;
        public static int btnSendOtp = 2131230830;
        public static int btnShareRefer = 2131230831;
        public static int btnSubmitClaim = 2131230832;
        public static int btnVerifyOtp = 2131230833;
        public static int btnVisitEarn = 2131230834;
        public static int btnWithdraw = 2131230835;
        public static int cardAnnouncement = 2131230840;
        public static int cardCategoryBgmi = 2131230841;
        public static int cardCategoryFreeFire = 2131230842;
        public static int cardRegister = 2131230843;
        public static int cardTournament = 2131230844;
        public static int etBgmiName = 2131230922;
        public static int etBgmiUid = 2131230923;
        public static int etClaimKills = 2131230924;
        public static int etClaimMatchId = 2131230925;
        public static int etClaimPlacement = 2131230926;
        public static int etDialogAmount = 2131230927;
        public static int etDialogUtr = 2131230928;
        public static int etEmail = 2131230929;
        public static int etIdentifier = 2131230930;
        public static int etMobile = 2131230931;
        public static int etName = 2131230932;
        public static int etOtpCode = 2131230933;
        public static int etPassword = 2131230934;
        public static int etRegPassword = 2131230935;
        public static int etState = 2131230936;
        public static int etWithdrawAmount = 2131230937;
        public static int etWithdrawDetails = 2131230938;
        public static int ivCardBackground = 2131230989;
        public static int ivDialogQrCode = 2131230990;
        public static int ivMenuMore = 2131230991;
        public static int ivNotificationBell = 2131230992;
        public static int ivNotificationDelete = 2131230993;
        public static int ivRibbonBg = 2131230994;
        public static int layoutCardContent = 2131230999;
        public static int layoutEarn = 2131231000;
        public static int layoutMatches = 2131231001;
        public static int layoutProfile = 2131231002;
        public static int layoutRibbon = 2131231003;
        public static int layoutRooms = 2131231004;
        public static int layoutStatusBadge = 2131231005;
        public static int layoutWallet = 2131231006;
        public static int llCredentials = 2131231015;
        public static int llEarnLinksContainer = 2131231016;
        public static int llNoEarnLinks = 2131231017;
        public static int llNoRooms = 2131231018;
        public static int llNoTransactions = 2131231019;
        public static int llOtpVerification = 2131231020;
        public static int llRegisterFields = 2131231021;
        public static int llTransactionsContainer = 2131231022;
        public static int nav_earn = 2131231083;
        public static int nav_matches = 2131231084;
        public static int nav_profile = 2131231085;
        public static int nav_rooms = 2131231086;
        public static int nav_wallet = 2131231087;
        public static int progressSlots = 2131231141;
        public static int rbWithdrawBank = 2131231146;
        public static int rbWithdrawUpi = 2131231147;
        public static int rgWithdrawMethod = 2131231151;
        public static int rlHeader = 2131231156;
        public static int rvNotifications = 2131231159;
        public static int rvRooms = 2131231160;
        public static int rvTournaments = 2131231161;
        public static int swipeRefresh = 2131231223;
        public static int tvAnnouncementText = 2131231270;
        public static int tvBackToRegister = 2131231271;
        public static int tvBgmiActiveDot = 2131231272;
        public static int tvBgmiLabel = 2131231273;
        public static int tvClaimScreenshotSelected = 2131231274;
        public static int tvDialogScreenshotStatus = 2131231275;
        public static int tvDialogUpiId = 2131231276;
        public static int tvDinnersCount = 2131231277;
        public static int tvEarnDetails = 2131231278;
        public static int tvEarnLimitProgress = 2131231279;
        public static int tvEarnTitle = 2131231280;
        public static int tvEntryFee = 2131231281;
        public static int tvFooterBadge1Icon = 2131231282;
        public static int tvFooterBadge1Sub = 2131231283;
        public static int tvFooterBadge1Title = 2131231284;
        public static int tvFooterBadge2Icon = 2131231285;
        public static int tvFooterBadge2Sub = 2131231286;
        public static int tvFooterBadge2Title = 2131231287;
        public static int tvFooterBadge3Icon = 2131231288;
        public static int tvFooterBadge3Sub = 2131231289;
        public static int tvFooterBadge3Title = 2131231290;
        public static int tvFreeFireActiveDot = 2131231291;
        public static int tvFreeFireLabel = 2131231292;
        public static int tvGoToLogin = 2131231293;
        public static int tvGoToRegister = 2131231294;
        public static int tvKillsCount = 2131231295;
        public static int tvMapTitle = 2131231296;
        public static int tvMatchDateTime = 2131231297;
        public static int tvNoNotificationsPlaceholder = 2131231298;
        public static int tvNotificationClearAll = 2131231299;
        public static int tvNotificationDate = 2131231300;
        public static int tvNotificationText = 2131231301;
        public static int tvOtpMessage = 2131231302;
        public static int tvPerKill = 2131231303;
        public static int tvPlayedCount = 2131231304;
        public static int tvPrizePool = 2131231305;
        public static int tvProfileAvatar = 2131231306;
        public static int tvProfileEmail = 2131231307;
        public static int tvProfileLevel = 2131231308;
        public static int tvProfileMobile = 2131231309;
        public static int tvProfileName = 2131231310;
        public static int tvProfileState = 2131231311;
        public static int tvProfileUid = 2131231312;
        public static int tvReferCode = 2131231313;
        public static int tvRibbonIcon = 2131231314;
        public static int tvRibbonText = 2131231315;
        public static int tvRoomIdVal = 2131231316;
        public static int tvRoomMeta = 2131231317;
        public static int tvRoomPassVal = 2131231318;
        public static int tvRoomStatus = 2131231319;
        public static int tvRoomTitle = 2131231320;
        public static int tvRoomWaitingMsg = 2131231321;
        public static int tvSlotsLabel = 2131231322;
        public static int tvSlotsRemaining = 2131231323;
        public static int tvStatusBadge = 2131231324;
        public static int tvTotalWinnings = 2131231325;
        public static int tvTournamentTitle = 2131231326;
        public static int tvTxnAmount = 2131231327;
        public static int tvTxnDate = 2131231328;
        public static int tvTxnIcon = 2131231329;
        public static int tvTxnStatus = 2131231330;
        public static int tvTxnTitle = 2131231331;
        public static int tvWalletCash = 2131231332;
        public static int tvWalletCoins = 2131231333;
        public static int tvWelcomeUser = 2131231334;
        public static int viewStatusDot = 2131231341;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_register = 2131427358;
        public static int dialog_deposit = 2131427375;
        public static int dialog_no_internet = 2131427376;
        public static int dialog_notifications = 2131427377;
        public static int dialog_withdraw = 2131427378;
        public static int item_earn_link = 2131427381;
        public static int item_notification = 2131427382;
        public static int item_room = 2131427383;
        public static int item_tournament = 2131427384;
        public static int item_transaction = 2131427385;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int CustomDialogTheme = 2131820835;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131951616;

        private xml() {
        }
    }

    private R() {
    }
}
