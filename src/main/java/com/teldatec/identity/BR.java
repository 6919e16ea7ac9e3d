/*
 * Gives each data-binding variable or observable property name a fixed integer id, which binding
 * classes and observable models pass to calls such as setVariable and notifyPropertyChanged to say
 * which value is meant. Each name is a public static final int, so the values are compile-time
 * constants copied into every class that reads them, and changing a number means recompiling those
 * classes. Id 0 is kept for _all. The other ids are distinct and fall in two ranges: 1 to 523 and
 * 640 to 659.
 */
package com.teldatec.identity;

/**
 * Holds only constants, with no methods or instance state, so no instance is needed and ids are
 * read as BR.name.
 */
public class BR {
    /**
     * Zero stands for every property at once: androidx BaseObservable.notifyChange() reports field
     * id 0, and a binding receiving it re-evaluates all its expressions rather than only those
     * tied to one name, so no real property may take 0.
     */
    public static final int _all = 0;

    /**
     * From here to 371 the ids follow the names in character-code order, so an upper-case letter
     * or an underscore decides placement: cardTypeDrawableRes is 35, card_number 36 and cardsCount
     * 37, because 'T' (84) sorts before '_' (95), which sorts before 's' (115).
     */
    public static final int accessBtn = 1;

    public static final int accountNumber = 2;

    public static final int actionTitle = 3;

    public static final int addRemoveProductInCartCallback = 4;

    public static final int address = 5;

    public static final int addressResponse = 6;

    public static final int alertdailog = 7;

    public static final int amount = 8;

    public static final int amountForFreeDelivery = 9;

    public static final int article = 10;

    public static final int availableProducts = 11;

    /**
     * canceledProducts (29) comes before cancellable (30) because the comparison stops at the
     * second 'e' versus 'l'; position follows the characters, not the meaning of the words.
     */
    public static final int badgesStyle = 12;

    public static final int basketCounter = 13;

    public static final int basketList = 14;

    public static final int belowText = 15;

    public static final int btnText = 16;

    public static final int burnAmount = 17;

    public static final int businessNumber = 18;

    public static final int buttonDoneEnable = 19;

    public static final int buttonNextEnabled = 20;

    /**
     * button_text (21) and btnText (16) are separate ids, so a change reported under one does not
     * refresh an expression that reads the other.
     */
    public static final int button_text = 21;

    public static final int buyAgain = 22;

    public static final int buyAgainItems = 23;

    public static final int buyAgainText = 24;

    public static final int calculatedRefund = 25;

    public static final int callback = 26;

    public static final int callingScreenName = 27;

    public static final int cancelSubscriptionMessage = 28;

    public static final int canceledProducts = 29;

    /**
     * This name is spelled with a double l, and cancelable at 510 is spelled with one; both are
     * live ids, so the binding expression and the model that notifies it must use the same
     * spelling for updates to reach the view.
     */
    public static final int cancellable = 30;

    public static final int cardInfo = 31;

    public static final int cardNo = 32;

    public static final int cardNumberLength = 33;

    public static final int cardType = 34;

    public static final int cardTypeDrawableRes = 35;

    public static final int card_number = 36;

    public static final int cardsCount = 37;

    public static final int cartEntry = 38;

    public static final int category = 39;

    public static final int categoryId = 40;

    public static final int categoryName = 41;

    public static final int checked = 42;

    public static final int chooseQuantityEnabled = 43;

    public static final int classificationData = 44;

    public static final int clpCategoryId = 45;

    public static final int codFee = 46;

    public static final int comingSoon = 47;

    public static final int componentId = 48;

    public static final int consignment = 49;

    public static final int counterTime = 50;

    public static final int country = 51;

    public static final int couponsValue = 52;

    public static final int currency = 53;

    public static final int currencyCode = 54;

    public static final int currencyName = 55;

    public static final int currencyPage = 56;

    public static final int currencyType = 57;

    /**
     * This differs from currencyType (57) only by the underscore and the case of one letter. Java
     * names are case-sensitive, so this pair is two independent ids, and so are nickName and
     * nickname (212 and 415) and defaultcard and defaultCard (64 and 388).
     */
    public static final int currency_type = 58;

    public static final int currentPage = 59;

    public static final int cvvMaxLength = 60;

    public static final int dataHolder = 61;

    /**
     * This is one of five default-related ids: defaultcard 64, isDefault 128, isDefaultCard 129,
     * defaultCard 388 and defaultMethod 522. Notifying one refreshes only the expressions that
     * read that exact name.
     */
    public static final int date = 62;

    public static final int datePickerDialog = 63;

    public static final int defaultcard = 64;

    public static final int deliveredOn = 65;

    public static final int deliveredPrice = 66;

    public static final int deliveryAddress = 67;

    public static final int deliveryDay = 68;

    public static final int deliveryFee = 69;

    public static final int deliveryFree = 70;

    public static final int deliveryPromiseIconRes = 71;

    public static final int deliveryStatus = 72;

    public static final int deliveryStatusMessage = 73;

    public static final int deliveryTime = 74;

    /**
     * isNowOnlyProduct (155) and isOnlyNowProduct (156) differ only in word order and are two ids,
     * so a layout reading one sees no change reported under the other.
     */
    public static final int desc = 75;

    public static final int description = 76;

    public static final int discountAmount = 77;

    public static final int discountValue = 78;

    public static final int earnPoints = 79;

    public static final int earnedPoint = 80;

    public static final int editMode = 81;

    public static final int emailId = 82;

    public static final int endTime = 83;

    /**
     * isVisible (173) and visible (472) are separate ids, so a model that exposes both has to
     * report changes under each name its layouts read.
     */
    public static final int errorMsg = 84;

    public static final int existingSubscription = 85;

    public static final int expandedView = 86;

    public static final int expireDate = 87;

    public static final int expired = 88;

    public static final int expiryDate = 89;

    public static final int expressDeliveryTime = 90;

    public static final int freeDeliveryMessage = 91;

    public static final int grandTotal = 92;

    /**
     * loading (191), isLoading (146), showLoader (484), showProgress (312) and showProgressOverlay
     * (313) are five distinct ids. A setVariable call with an id that the target binding does not
     * declare returns false and sets nothing, so the id must match the variable's exact name.
     */
    public static final int grand_total_amount = 93;

    public static final int gridSelectableFilter = 94;

    public static final int headerSelectableFilter = 95;

    public static final int heading = 96;

    public static final int hideDivider = 97;

    public static final int hideMoreDetails = 98;

    public static final int hideRadio = 99;

    public static final int hideRefundAmount = 100;

    public static final int hideSubTotal = 101;

    public static final int hideTitles = 102;

    public static final int hideTopBanner = 103;

    public static final int ignoreTextColor = 104;

    public static final int imageUrl = 105;

    public static final int imagesBitmap = 106;

    public static final int imagesCallback = 107;

    public static final int imagesMax = 108;

    public static final int inStock = 109;

    public static final int inStoreHelper = 110;

    /**
     * The is-prefixed names from 112 to 175 sort among themselves by the character after "is", so
     * isAddItemSupported (112) sorts before isAmex (116) because 'd' (100) is smaller than 'm'
     * (109).
     */
    public static final int infoMessage = 111;

    public static final int isAddItemSupported = 112;

    public static final int isAddToCardSupported = 113;

    public static final int isAddedToCard = 114;

    public static final int isAddedToWishList = 115;

    public static final int isAmex = 116;

    public static final int isAmexCard = 117;

    public static final int isAvailable = 118;

    public static final int isBundle = 119;

    public static final int isBurnAmountVisible = 120;

    public static final int isBuyAgain = 121;

    public static final int isByWeight = 122;

    public static final int isCarrefourNowJourney = 123;

    public static final int isCarrefourNowJourneySupported = 124;

    public static final int isCartScanMsgEnable = 125;

    public static final int isCellClickable = 126;

    public static final int isConsignmentMarketPlaceAndExpress = 127;

    public static final int isDefault = 128;

    public static final int isDefaultCard = 129;

    public static final int isDelivered = 130;

    public static final int isDismissed = 131;

    public static final int isEarnPointsVisible = 132;

    public static final int isEditable = 133;

    public static final int isEligibleForAmend = 134;

    public static final int isEnd = 135;

    public static final int isEvenPosition = 136;

    public static final int isExpired = 137;

    public static final int isExpress = 138;

    public static final int isFirstDialog = 139;

    public static final int isFood = 140;

    public static final int isFoodConsignment = 141;

    public static final int isFromPLp = 142;

    public static final int isFutureExpressOrder = 143;

    public static final int isGoneBundleText = 144;

    public static final int isItemSelected = 145;

    public static final int isLoading = 146;

    public static final int isManualScroll = 147;

    public static final int isMarketPlaceShipment = 148;

    public static final int isMaxLimitReached = 149;

    public static final int isMonthly = 150;

    public static final int isMostPopular = 151;

    public static final int isNewBadgesSupported = 152;

    public static final int isNewCard = 153;

    public static final int isNonFood = 154;

    public static final int isNowOnlyProduct = 155;

    public static final int isOnlyNowProduct = 156;

    public static final int isOos = 157;

    public static final int isOrderEditable = 158;

    public static final int isPDP = 159;

    public static final int isPayNGoVisible = 160;

    public static final int isProductNotified = 161;

    public static final int isQrCodeVisible = 162;

    public static final int isQuantityUnitKg = 163;

    public static final int isReturnable = 164;

    public static final int isSelected = 165;

    public static final int isShowWishlistIcon = 166;

    public static final int isSingleUseBagsSupported = 167;

    public static final int isSmallProductCard = 168;

    public static final int isSubscribed = 169;

    public static final int isVatApplicable = 170;

    public static final int isViewDontReplace = 171;

    public static final int isViewSelected = 172;

    public static final int isVisible = 173;

    public static final int isWalletEnabled = 174;

    public static final int isWeekly = 175;

    public static final int item = 176;

    public static final int itemCount = 177;

    public static final int itemName = 178;

    public static final int itemOrItems = 179;

    public static final int itemPrice = 180;

    public static final int itemTotalPrice = 181;

    public static final int itemType = 182;

    public static final int items = 183;

    public static final int itemsCount = 184;

    public static final int labelValue = 185;

    public static final int last4Digits = 186;

    public static final int lastAmendTime = 187;

    public static final int linearSelectableFilter = 188;

    public static final int listName = 189;

    public static final int listener = 190;

    public static final int loading = 191;

    public static final int mallLandingPageInteractions = 192;

    public static final int norroNiaCategoriesResponse = 193;

    public static final int maskedCardNumber = 194;

    public static final int maxCVVLength = 195;

    public static final int maxLimitReachedCallback = 196;

    public static final int maxNumber = 197;

    public static final int message = 198;

    public static final int monthlySubscription = 199;

    public static final int moveToLanding = 200;

    public static final int msg = 201;

    public static final int msg1 = 202;

    public static final int msg2 = 203;

    /**
     * Digits sort before letters, so msg1 (202) and msg2 (203) come before msgCount (204), because
     * '1' is 49 and 'C' is 67 in character codes.
     */
    public static final int msgCount = 204;

    public static final int name = 205;

    public static final int navigationViewModel = 206;

    public static final int negativemsg = 207;

    public static final int nextDeliveryDate = 208;

    public static final int nextDeliveryDay = 209;

    public static final int nextStepMSG1 = 210;

    public static final int nextStepMSG2 = 211;

    public static final int nickName = 212;

    public static final int noSimilarItems = 213;

    public static final int noSimilarProducts = 214;

    public static final int nonFoodEstimatedDelivery = 215;

    public static final int normalDeliveryTime = 216;

    public static final int offerData = 217;

    public static final int offerPrice = 218;

    public static final int onAddRemoveListener = 219;

    public static final int onBoardingFragment = 220;

    public static final int onItemChecked = 221;

    public static final int onItemSelected = 222;

    public static final int onStoreSelected = 223;

    public static final int onSubscribeClick = 224;

    public static final int oosProductName = 225;

    public static final int oosProducts = 226;

    public static final int openedFromAddToCart = 227;

    public static final int optionMenu = 228;

    public static final int order = 229;

    public static final int orderDate = 230;

    public static final int orderNo = 231;

    public static final int orderStatusMessage = 232;

    public static final int orderValue = 233;

    public static final int orderedPrice = 234;

    public static final int outOfStock = 235;

    public static final int pageType = 236;

    public static final int paymentUtils = 237;

    public static final int pdpClickListener = 238;

    public static final int pendingTimePercent = 239;

    public static final int pickerName = 240;

    public static final int pickupEnabled = 241;

    public static final int pickupInfo = 242;

    public static final int popularSection = 243;

    public static final int position = 244;

    public static final int positivemsg = 245;

    public static final int price = 246;

    public static final int priceRangeFilter = 247;

    public static final int product = 248;

    public static final int productCardListCallbacks = 249;

    public static final int productName = 250;

    public static final int productTitle = 251;

    public static final int productTotalPrice = 252;

    public static final int productValue = 253;

    public static final int progress = 254;

    public static final int promoBanner = 255;

    public static final int promoBannerData = 256;

    public static final int promoMessageText = 257;

    public static final int qty = 258;

    public static final int quantity = 259;

    public static final int quantityListener = 260;

    public static final int quantityOOS = 261;

    public static final int quantityVisibility = 262;

    public static final int reason = 263;

    public static final int reasonCode = 264;

    public static final int reasons = 265;

    public static final int recommendedProductAdapter = 266;

    public static final int refund = 267;

    /**
     * refund (267) is a prefix of refundNote (268), and a shorter name that is a prefix of a
     * longer one sorts first; the later refundAmount, refundResponse, refundVisible and
     * refundEnabled ids are outside this run.
     */
    public static final int refundNote = 268;

    public static final int replacedItems = 269;

    public static final int returnItem = 270;

    public static final int returnOrder = 271;

    public static final int returnPolicy = 272;

    public static final int reviewContract = 273;

    public static final int reviewListListener = 274;

    public static final int savedAmount = 275;

    public static final int savingMessageVisible = 276;

    public static final int savingPrice = 277;

    public static final int scanMessage = 278;

    public static final int screenName = 279;

    public static final int screenTitle = 280;

    public static final int screenType = 281;

    public static final int search = 282;

    public static final int searchQueryId = 283;

    public static final int searchResult = 284;

    public static final int searchType = 285;

    public static final int selected = 286;

    public static final int selectedValue = 287;

    public static final int sellerId = 288;

    public static final int sellerName = 289;

    public static final int shareId = 290;

    public static final int shareViewModel = 291;

    public static final int shipmentCode = 292;

    public static final int shipmentCount = 293;

    public static final int shipmentName = 294;

    public static final int shippedPrice = 295;

    public static final int shopsByTypeResponse = 296;

    public static final int showActionBar = 297;

    public static final int showAll = 298;

    public static final int showArrowClick = 299;

    public static final int showContent = 300;

    public static final int showDefault = 301;

    public static final int showDescription1 = 302;

    public static final int showDropDown = 303;

    public static final int showError = 304;

    public static final int showErrorMsg = 305;

    public static final int showFooter = 306;

    public static final int showHaveAnIssueButton = 307;

    public static final int showInstantRefund = 308;

    public static final int showLiveTracking = 309;

    public static final int showNoCardsContainer = 310;

    public static final int showOOSThumbnailLabel = 311;

    public static final int showProgress = 312;

    public static final int showProgressOverlay = 313;

    public static final int showQuantityInAllCases = 314;

    public static final int showStoreList = 315;

    public static final int showText = 316;

    public static final int showTimeAlert = 317;

    public static final int similarProducts = 318;

    public static final int size = 319;

    public static final int snsInteractionsListener = 320;

    public static final int snsSteps = 321;

    public static final int sortBy = 322;

    public static final int spaceDivider = 323;

    public static final int startSubscriptionText = 324;

    public static final int startTime = 325;

    public static final int statusCode = 326;

    public static final int statusImageUrl = 327;

    public static final int statusMessage = 328;

    public static final int statusTitle = 329;

    public static final int step = 330;

    public static final int stepsString = 331;

    public static final int storeName = 332;

    public static final int strikePrice = 333;

    public static final int subTotal = 334;

    public static final int subcategory = 335;

    public static final int subscription = 336;

    public static final int subscriptionAmountForFreeDelivery = 337;

    public static final int subscriptionFrom = 338;

    public static final int subscriptionListSize = 339;

    public static final int subscriptionText = 340;

    public static final int substituteProducts = 341;

    public static final int substituteTitle = 342;

    public static final int substitutedItem = 343;

    public static final int substitutedProducts = 344;

    public static final int subtitle = 345;

    public static final int subtotal_amount = 346;

    public static final int text = 347;

    public static final int thumbnailImage = 348;

    public static final int thumbnailUrl = 349;

    public static final int title = 350;

    public static final int titleMsg = 351;

    public static final int toShowApproxQuantityForScalableItem = 352;

    public static final int totalAmount = 353;

    public static final int totalItems = 354;

    public static final int totalItemsCount = 355;

    public static final int totalOrderPrice = 356;

    /**
     * Counting names are spread over many ids: itemCount 177, itemsCount 184, totalItems 354,
     * totalItemsCount 355, this one at 357 and totalCount 468. Each refreshes only its own
     * readers, so a count change must be reported under the name the layout uses.
     */
    public static final int total_item_count = 357;

    public static final int transactionHistory = 358;

    public static final int transactionHistoryMonth = 359;

    public static final int type = 360;

    public static final int unitPrice = 361;

    public static final int url = 362;

    public static final int userName = 363;

    public static final int videoAds = 364;

    public static final int videoUrl = 365;

    public static final int view = 366;

    /**
     * viewModel (367), viewModelValue (368), navigationViewModel (206), shareViewModel (291),
     * paymentViewModel (421) and postOrderViewModel (425) are all separate ids, and a binding
     * matches them by exact number.
     */
    public static final int viewModel = 367;

    public static final int viewModelValue = 368;

    public static final int viewTitle = 369;

    public static final int vouchersValue = 370;

    /**
     * This ends the first run: 0 through 371 gives 372 names counting _all.
     */
    public static final int withBorder = 371;

    /**
     * Names that the bindings of the other modules use, numbered on from the sorted ones above.
     */
    public static final int actionText = 372;

    /**
     * Second-block ids are listed in increasing order one after another, and each new name takes
     * the next free number, so no value already listed is reused.
     */
    public static final int agreed = 373;

    public static final int all = 374;

    public static final int amex = 375;

    public static final int amexCard = 376;

    public static final int available = 377;

    public static final int bodyText = 378;

    public static final int bookmarked = 379;

    public static final int brand = 380;

    public static final int caption = 381;

    public static final int cardCount = 382;

    public static final int cardSelected = 383;

    public static final int cartProduct = 384;

    public static final int cartProductPrice = 385;

    public static final int codNoticeVisible = 386;

    public static final int comment = 387;

    public static final int defaultCard = 388;

    public static final int deletable = 389;

    public static final int deliveredItemGroups = 390;

    public static final int dialogBody = 391;

    public static final int dialogHint = 392;

    public static final int dialogTitle = 393;

    public static final int discount = 394;

    public static final int discounted = 395;

    public static final int eligible = 396;

    public static final int enabled = 397;

    public static final int errorLayout = 398;

    public static final int errorVisible = 399;

    public static final int expiry = 400;

    public static final int favorite = 401;

    /**
     * favorite (401) and favourite (402) differ only by spelling and are two ids, so a binding
     * reading one ignores notifications for the other.
     */
    public static final int favourite = 402;

    public static final int handler = 403;

    public static final int hasBackground = 404;

    public static final int iconText = 405;

    public static final int images = 406;

    public static final int isOrderEligible = 407;

    public static final int itemChange = 408;

    public static final int itemId = 409;

    public static final int label = 410;

    public static final int lifestyle = 411;

    public static final int maxNickNameLength = 412;

    public static final int miscCharge = 413;

    public static final int mpesaSelected = 414;

    public static final int nickname = 415;

    public static final int onTabSelected = 416;

    public static final int open = 417;

    public static final int orderId = 418;

    public static final int ownerView = 419;

    public static final int paymentStatus = 420;

    public static final int paymentViewModel = 421;

    public static final int pendingItemGroups = 422;

    public static final int points = 423;

    public static final int pointsText = 424;

    public static final int postOrderViewModel = 425;

    public static final int priceText = 426;

    public static final int products = 427;

    public static final int promoBadgesData = 428;

    public static final int promotion = 429;

    public static final int promotionBanner = 430;

    public static final int reasonTag = 431;

    public static final int reasonText = 432;

    public static final int reasonType = 433;

    public static final int refundAmount = 434;

    public static final int refundResponse = 435;

    public static final int refundVisible = 436;

    public static final int returnDate = 437;

    public static final int returnItemGroups = 438;

    public static final int returnReason = 439;

    public static final int returnStatus = 440;

    public static final int selectedIndex = 441;

    public static final int selection = 442;

    public static final int shareText = 443;

    public static final int showDelivery = 444;

    public static final int showEmptyState = 445;

    public static final int showExpressDelivery = 446;

    public static final int showMessage = 447;

    public static final int showPacking = 448;

    public static final int showRefund = 449;

    public static final int showSummary = 450;

    public static final int showTabs = 451;

    public static final int sponsored = 452;

    public static final int status = 453;

    public static final int statusDate = 454;

    public static final int statusSubtitle = 455;

    public static final int storeAddress = 456;

    public static final int storeHours = 457;

    public static final int storePhone = 458;

    public static final int stores = 459;

    public static final int strCounterBinding = 460;

    public static final int strFooterText = 461;

    public static final int strHeaderText = 462;

    public static final int strSubtitleBinding = 463;

    public static final int strTitleBinding = 464;

    public static final int subtitleText = 465;

    public static final int titleText = 466;

    public static final int toolbarVisible = 467;

    public static final int totalCount = 468;

    public static final int totalLabel = 469;

    public static final int trackingNumber = 470;

    public static final int value = 471;

    public static final int visible = 472;

    /**
     * Alphabetical order in this block holds only up to visible at 472. From here on, the names
     * follow no sort, so a name's neighbours say nothing about its value and lookup has to go by
     * name.
     */
    public static final int cardLabel = 473;

    public static final int counterValue = 474;

    public static final int expandedId = 475;

    public static final int firstText = 476;

    public static final int footer = 477;

    public static final int headerText = 478;

    public static final int model = 479;

    public static final int rowChangedId = 480;

    public static final int secondText = 481;

    public static final int toolbar = 482;

    public static final int unableToGenerate = 483;

    public static final int showLoader = 484;

    public static final int itemGroup = 485;

    public static final int showCancelled = 486;

    public static final int showHelp = 487;

    public static final int showRating = 488;

    public static final int showReorder = 489;

    public static final int showTrack = 490;

    public static final int entry = 491;

    public static final int entries = 492;

    public static final int selectAll = 493;

    public static final int filter = 494;

    public static final int uiModel = 495;

    public static final int badgeText = 496;

    public static final int expandable = 497;

    public static final int highlighted = 498;

    public static final int note = 499;

    public static final int removable = 500;

    public static final int showDiscount = 501;

    public static final int total = 502;

    public static final int editable = 503;

    public static final int substituted = 504;

    public static final int trackingInfo = 505;

    public static final int oooEnabled = 506;

    public static final int productSubtitle = 507;

    public static final int refundEnabled = 508;

    public static final int showDetails = 509;

    /**
     * This pairs with cancellable at 30; each spelling has its own id.
     */
    public static final int cancelable = 510;

    public static final int deliveryDate = 511;

    public static final int returnable = 512;

    public static final int statusText = 513;

    public static final int trackable = 514;

    public static final int trackingUrl = 515;

    public static final int errorMessage = 516;

    public static final int details = 517;

    public static final int labels = 518;

    public static final int addEnabled = 519;

    public static final int empty = 520;

    public static final int returnOrderWrapper = 521;

    public static final int defaultMethod = 522;

    public static final int quantityText = 523;

    /**
     * Numbering resumes at 640 rather than 524, so no constant here holds 524 through 639. The
     * class has 544 names (524 from 0 to 523 plus 20 from 640) but its largest id is 659, so the
     * count of names is not the id range.
     */
    public static final int carrierName = 640;

    public static final int courierName = 641;

    public static final int delivery = 642;

    public static final int deliverySlot = 643;

    public static final int estimatedTime = 644;

    public static final int express = 645;

    public static final int paid = 646;

    public static final int pickup = 647;

    public static final int shipmentId = 648;

    public static final int shipmentLabel = 649;

    public static final int warehouseName = 650;

    public static final int isAccepted = 651;

    public static final int current = 652;

    public static final int quantityLimit = 653;

    /**
     * expanded (654), expandedView (86) and expandedId (475) are three ids, and a change reported
     * under any one refreshes only expressions reading that name.
     */
    public static final int expanded = 654;

    public static final int progressValue = 655;

    public static final int progressMax = 656;

    public static final int buttonLabel = 657;

    public static final int pageIndex = 658;

    /**
     * This is the highest id in the class. A new name needs 660 or another value not yet listed,
     * because two names sharing an id would make a change to either refresh views bound to both.
     */
    public static final int showCounter = 659;
}
