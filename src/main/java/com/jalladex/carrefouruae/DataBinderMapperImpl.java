/*
 * Builds the ViewDataBinding object for an inflated view and answers the data binding library's
 * two lookups, from tag string to layout value and from property int to name. getLayoutId turns a
 * view tag such as "layout/login_form_0" into a layout value through LayoutTagLookup.
 * getDataBinder maps that value through INTERNAL_LAYOUT_IDS to an internal id from 1 to 294, picks
 * one of six bindLayouts methods by (id - 1) / 50, and that method checks the tag before calling
 * the binding constructor. All tables are static and filled once by static initializers.
 * collectDependencies lists other modules' mappers for the library to ask as well.
 */
package com.jalladex.carrefouruae;

import app.databinding3.EReceiptsShareBinding;
import app.databinding3.FilterBindingImpl;
import app.databinding3.StoreTotalBinding;
import app.databinding3.OrderSummaryTotalsBinding;
import app.databinding3.LayoutEReceiptsDetailsFooterPaymentBinding;
import app.databinding3.MyClubBinding;
import app.databinding3.ReceiptBarCodeBinding;
import app.databinding3.ToolbarFilterByViewDialogBinding;
import app.databinding3.EReceiptsDetailsBinding;
import app.databinding3.FilterByViewDialogBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.LeafletDetailsBinding;
import app.databinding3.LeafletDetailsBinding2;
import app.databinding3.MyClubCardBinding;
import app.databinding3.SimpleFrameBindingImpl;
import app.databinding3.OrderConfirmationBinding;
import app.databinding3.SysaRixBinding3;
import app.databinding3.ShareCouponBindingImpl;
import app.databinding3.MainFragmentBinding;
import app.databinding3.ToolbarBindingImpl;
import app.databinding3.AppBarMafBinding;
import app.databinding3.BackToTopBinding;
import app.databinding3.RecyclerViewBinding;
import app.databinding3.DeliverySlotHeaderBinding;
import app.databinding3.TextAnnouncementCardBinding;
import app.databinding3.RecyclerViewBinding2;
import app.databinding3.CountryCallingCodeItemBinding;
import app.databinding3.CountryItemBindingImpl2;
import app.databinding3.LoginBinding6;
import app.databinding3.NewPasswordBinding;
import app.databinding3.SubscriptionMessageBinding;
import app.databinding3.RecyclerListBinding3;
import app.databinding3.DeliveryChargeProgressStripViewBinding;
import app.databinding3.ChangePhoneNumberBinding;
import app.databinding3.DialogBinding;
import app.databinding3.FrameBinding2;
import app.databinding3.WelcomeCardBinding;
import app.databinding3.ShowInDisplaysBindingImpl;
import app.databinding3.DisplayItemBinding;
import app.databinding3.AddressFormBinding3;
import app.databinding3.ScrollTitleBindingImpl;
import app.databinding3.CountryListBinding;
import app.databinding3.CountrySearchBindingImpl;
import app.databinding3.ArticleListBinding;
import app.databinding3.FragmentCustomerCareSendMessageBinding;
import app.databinding3.MoreQuestionsBinding;
import app.databinding3.NotifyMeBinding;
import app.databinding3.FragmentMshareTransferBinding;
import app.databinding3.WhatNowBindingImpl;
import app.databinding3.OutOfStockBinding;
import app.databinding3.PdpLayoutBinding;
import app.databinding3.PromotionsBinding;
import app.databinding3.QuantityListViewBinding;
import app.databinding3.WebViewBinding3;
import app.databinding3.HelpCenterSearchBinding2;
import app.databinding3.ProductListingBinding;
import app.databinding3.CitySelectionBinding;
import app.databinding3.SendMessageBindingImpl;
import app.databinding3.ServiceCardBinding;
import app.databinding3.ServicesListBinding;
import app.databinding3.SubscribeStepsBinding;
import app.databinding3.ArticleListBinding2;
import app.databinding3.TopicListBinding;
import app.databinding3.TransactionHistoryBinding;
import app.databinding3.BannerCardBindingImpl;
import app.databinding3.HomeBinding;
import app.databinding3.RecommendedProductsBinding;
import app.databinding3.ItemCountBinding;
import app.databinding3.CityAreaBinding;
import app.databinding3.NotificationItemBinding;
import app.databinding3.ItemFilterCategoryLevelSingleSelectableBinding;
import app.databinding3.HeaderSelectableFilterItemBinding;
import app.databinding3.PriceRangeItemBinding;
import app.databinding3.HelpCenterArticleBinding;
import app.databinding3.HelpCenterOptionBinding;
import app.databinding3.SingleTextBinding;
import app.databinding3.PdpDetailsBannerBinding;
import app.databinding3.ClassificationBinding2;
import app.databinding3.CardIconBinding;
import app.databinding3.SearchResultItemBinding2;
import app.databinding3.ItemServiceListBinding;
import app.databinding3.LocationAddressBinding;
import app.databinding3.StripBindingImpl;
import app.databinding3.FlagshipSponsorBinding;
import app.databinding3.TextItemBinding2;
import app.databinding3.TwoTextBinding2;
import app.databinding3.TextPairBinding;
import app.databinding3.LayoutArticleFeedbackBinding;
import app.databinding3.CartRecommendationsBinding;
import app.databinding3.CouponsBindingImpl;
import app.databinding3.ComposeViewBinding;
import app.databinding3.DeliverySlotBinding;
import app.databinding3.DiscountBinding;
import app.databinding3.ContactSupportBinding;
import app.databinding3.LayoutEReceiptsDetailsFooterPaymentBinding;
import app.databinding3.TransactionDetailsBinding;
import app.databinding3.EmailSentBinding;
import app.databinding3.EmptyPageBinding;
import app.databinding3.ArticleListBinding3;
import app.databinding3.CustomerCareBinding;
import app.databinding3.ListSectionBindingImpl;
import app.databinding3.PopularSectionBinding;
import app.databinding3.TextBindingImpl;
import app.databinding3.QuestionBindingImpl;
import app.databinding3.LoaderBinding;
import app.databinding3.NotificationSettingBinding;
import app.databinding3.LayoutNotifyMeBuyagainBinding;
import app.databinding3.PdpBannerBinding;
import app.databinding3.ListingOptionsBinding;
import app.databinding3.CategoriesBinding;
import app.databinding3.ProductsGridBinding;
import app.databinding3.ProductsGridBinding2;
import app.databinding3.ProductTitlePairBinding;
import app.databinding3.RecommendedProductsBinding2;
import app.databinding3.RichRelevanceBinding;
import app.databinding3.ProductDetailPageBinding;
import app.databinding3.LayoutProductScannedViewBinding;
import app.databinding3.LayoutQuickfilterItemBinding;
import app.databinding3.SpellCorrectionBinding;
import app.databinding3.SponsorBinding;
import app.databinding3.ProductInfoBinding4;
import app.databinding3.ProductListBinding3;
import app.databinding3.VideoShowCardBinding;
import app.databinding3.ZoneAreaBinding;
import app.databinding3.NavHostBinding;
import app.databinding3.CouponDetailsBinding;
import app.databinding3.CalendarBoxesBinding;
import app.databinding3.ProductAddButtonBinding;
import app.databinding3.OutOfStockSheetBinding;
import app.databinding3.OtpVerificationBinding;
import app.databinding3.RefreshableListBinding2;
import app.databinding3.LoginBinding3;
import app.databinding3.LoginFormBinding;
import app.databinding3.PdpNotifymeNewBinding;
import app.databinding3.BottomSheetPickerBinding;
import app.databinding3.ListBinding3;
import app.databinding3.ProductCardBinding;
import app.databinding3.ProductClassificationBinding2;
import app.databinding3.ProductCartItemBinding;
import app.databinding3.RegisterFormBinding;
import app.databinding3.ReviewListBinding;
import app.databinding3.ToggleActionBinding;
import app.databinding3.HeaderTextBinding;
import app.databinding3.SubmitFormBinding;
import app.databinding3.TobaccoDisclaimerBinding;
import app.databinding3.TopicRadioBinding;
import app.databinding3.TransactionHistoryBinding2;
import app.databinding3.TransactionMonthBinding;
import app.databinding3.ProductCardBinding3;
import app.databinding3.AddToCartBinding;
import app.databinding3.CurrencyOptionBinding;
import app.databinding3.EditOrderBinding;
import app.databinding3.CategoryFilterBinding;
import app.databinding3.CategoryItemBinding;
import app.databinding3.ViewFilterMultipleselectitemBinding;
import app.databinding3.PriceRangeFilterBinding2;
import app.databinding3.CategorySelectBinding;
import app.databinding3.ProfileCompletionBinding;
import app.databinding3.SearchListBinding2;
import app.databinding3.MyClubBinding2;
import app.databinding3.NotifyButtonsBinding;
import app.databinding3.ProductOosBinding;
import app.databinding3.ViewOrderConfirmationShipmentBinding;
import app.databinding3.ListContainerBinding2;
import app.databinding3.ProductCardBindingImpl;
import app.databinding3.TopicListBinding;
import app.databinding3.ArticleListBinding3;
import app.databinding3.ImageViewBinding;
import app.databinding3.ProductImagesBinding;
import app.databinding3.ProductItemBinding;
import app.databinding3.StripBinding;
import app.databinding3.SubcategoryBreadcrumbBinding;
import app.databinding3.CardTextBinding;
import app.databinding3.DeliveryChargesBindingImpl;
import app.databinding3.CouponBinding;
import app.databinding3.CaldaVelItemBinding;
import app.databinding3.MallFragmentBinding;
import app.databinding3.ShopsByTypeBinding2;
import app.databinding3.ItemMallLandingShopsBinding;
import app.databinding3.PromoBannerBindingImpl;
import app.databinding3.ItemMallStoreIndexingBinding;

/**
 * Holds no instance state: every method reads static tables, so any number of instances give the
 * same answers and the methods can be called in any order. A layout value this class does not know
 * gives 0 from getLayoutId and null from getDataBinder, never an exception. Exceptions are kept
 * for a known layout whose root view has no tag, or has a tag other than the exact string its case
 * expects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 294 with no gaps, one per constant. 0 is never an id because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as not found. The id
   * also decides which bindLayouts method holds its case, by (id - 1) / 50, so giving a constant a
   * new value means moving its case into the method whose range now contains that value, or the
   * lookup ends in a default branch and returns null.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBRANDSTORE = 2;

  private static final int LAYOUT_ACTIVITYCART = 3;

  private static final int LAYOUT_ACTIVITYCASHBACKCOUPONDETAILS = 4;

  /**
   * Worked example: id 5 gives (5 - 1) / 50 = 0, so getDataBinder sends it to bindLayouts1To50,
   * whose case for it builds an OrderConfirmationBinding once the tag equals
   * "layout/activity_checkout_order_0".
   */
  private static final int LAYOUT_ACTIVITYCHECKOUTORDER = 5;

  /**
   * Id 6 also falls in block 0, since (6 - 1) / 50 = 0; its case builds a CouponBinding for the
   * tag "layout/activity_coupon_details_0".
   */
  private static final int LAYOUT_ACTIVITYCOUPONDETAILS = 6;

  private static final int LAYOUT_ACTIVITYDIGITALLEAFLET = 7;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 8;

  private static final int LAYOUT_ACTIVITYLINKMYCLUBCARD = 9;

  private static final int LAYOUT_ACTIVITYMORE = 10;

  private static final int LAYOUT_ACTIVITYMULTILEAFLET = 11;

  private static final int LAYOUT_ACTIVITYMYCASHBACKLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYMYCLUB = 13;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 14;

  /**
   * Id 15: (15 - 1) / 50 = 0, handled in bindLayouts1To50 by a ProductImagesBinding when the tag
   * is "layout/activity_pdp_banner_zoom_0".
   */
  private static final int LAYOUT_ACTIVITYPDPBANNERZOOM = 15;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 16;

  private static final int LAYOUT_ACTIVITYREDIRECTWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYSHARECOUPONDETAILS = 18;

  private static final int LAYOUT_ACTIVITYSUBSCRIBENSAVE = 19;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 20;

  private static final int LAYOUT_ACTIVITYVIDEOSHOWS = 21;

  private static final int LAYOUT_APPBARCARREFOUR = 22;

  private static final int LAYOUT_APPBARMAF = 23;

  private static final int LAYOUT_APPTOOLBAR = 24;

  private static final int LAYOUT_AVAILABLEPROMOTIONSVIEW = 25;

  private static final int LAYOUT_BACKTOTOPVIEW = 26;

  private static final int LAYOUT_BANNERRECYCLERVIEW = 27;

  private static final int LAYOUT_BOTTOMNAVIGATIONCOACHMARK = 28;

  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONCARDFILTER = 29;

  /**
   * Ids 30 to 35 sit together in block 0. Each gets a different binding class in its case, so two
   * layouts with similar names are not interchangeable even though their ids are neighbours.
   */
  private static final int LAYOUT_BRAZEBANNERCARD = 30;

  private static final int LAYOUT_BRAZECAPTIONEDCARD = 31;

  private static final int LAYOUT_BRAZECARDDATE = 32;

  private static final int LAYOUT_BRAZEEMPTYCARDVIEW = 33;

  private static final int LAYOUT_BRAZESHORTCARD = 34;

  private static final int LAYOUT_BRAZETEXTANNOUNCEMENTCARDVIEW = 35;

  private static final int LAYOUT_CANCELNOTIFICATIONDIALOG = 36;

  private static final int LAYOUT_CARTEMPTYERRORRECOMMENDATIONLAYOUT = 37;

  private static final int LAYOUT_CATEGORIESCOACHMARK = 38;

  private static final int LAYOUT_CATEGORYDROPDOWNVIEWITEM = 39;

  private static final int LAYOUT_CATEGORYPLPBANNER = 40;

  /**
   * Id 41 is the key of the first put in the static block below, but that gives it no special
   * place: the puts are keyed by layout value, so their order has no effect on lookups.
   */
  private static final int LAYOUT_CATEGORYPRODUCTLISTVIEWHOLDER = 41;

  private static final int LAYOUT_CLPFRAGMENT = 42;

  private static final int LAYOUT_COUNTRYCALLINGCODELISTITEM = 43;

  private static final int LAYOUT_COUNTRYLISTITEM = 44;

  private static final int LAYOUT_CREATENEWPASSWORDFORGETPASSWORD = 45;

  private static final int LAYOUT_CREATENEWPASSWORDLAYOUT = 46;

  private static final int LAYOUT_CUSTOMTOASTSNS = 47;

  private static final int LAYOUT_DEALSRECYCLEVIEW = 48;

  /**
   * Id 49: (49 - 1) / 50 = 0, one of the last ids that bindLayouts1To50 must hold.
   */
  private static final int LAYOUT_DELIVERYCHARGEPROGRESSSTRIPVIEW = 49;

  /**
   * Id 50 is the highest id of block 0: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so it
   * stays with ids 1 to 49. Without the minus one, 50 / 50 = 1 would send it to
   * bindLayouts51To100, which has no case for it and would return null.
   */
  private static final int LAYOUT_DELIVERYCHARGESROW = 50;

  /**
   * Id 51 opens block 1: (51 - 1) / 50 = 1 selects bindLayouts51To100, where the case for this id
   * checks the tag "layout/dialog_change_phone_number_0".
   */
  private static final int LAYOUT_DIALOGCHANGEPHONENUMBER = 51;

  /**
   * Id 52: (52 - 1) / 50 = 1, so its case, building a FilterByViewDialogBinding, lives in
   * bindLayouts51To100.
   */
  private static final int LAYOUT_DIALOGFILTERRECIEPTDETAILS = 52;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 53;

  private static final int LAYOUT_DIALOGFRAGMENTPHONEVERIFICATION = 54;

  private static final int LAYOUT_DIALOGMSHAREINTRO = 55;

  private static final int LAYOUT_DIGITALLEAFLETCOACHMARK = 56;

  private static final int LAYOUT_DISPLAYITEMSBOTTOMSHEET = 57;

  private static final int LAYOUT_DISPLAYVIEWITEM = 58;

  private static final int LAYOUT_FILTERCARDLAYOUT = 59;

  /**
   * Id 60: (60 - 1) / 50 = 1. Its case is placed after the default label in bindLayouts51To100,
   * and Java still matches it, because the position of labels inside a switch does not change
   * which one is taken.
   */
  private static final int LAYOUT_FRAGMENTADDADDRESS = 60;

  private static final int LAYOUT_FRAGMENTADDPHONENUMBERBOTTOMSHEET = 61;

  private static final int LAYOUT_FRAGMENTAPPBOYCONTENTCARD = 62;

  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 63;

  private static final int LAYOUT_FRAGMENTBARCODESCAN = 64;

  private static final int LAYOUT_FRAGMENTBOTTOMHORIZONTALSHEETADDRESS = 65;

  private static final int LAYOUT_FRAGMENTCATEGORIESREDESIGN = 66;

  private static final int LAYOUT_FRAGMENTCATEGORYMULTIPRODUCTLIST = 67;

  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCTLIST = 68;

  /**
   * Ids 69 and 70 both fall in block 1, while the item layouts with similar names use ids 43 and
   * 44 in block 0, so the list screens and their rows are bound by two different methods.
   */
  private static final int LAYOUT_FRAGMENTCOUNTRYCALLINGCODELIST = 69;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 70;

  private static final int LAYOUT_FRAGMENTCURRENCYLIST = 71;

  private static final int LAYOUT_FRAGMENTCUSTOMERCARE = 72;

  private static final int LAYOUT_FRAGMENTCUSTOMERCAREARTICLE = 73;

  private static final int LAYOUT_FRAGMENTCUSTOMERCAREREQUESTCALLBACK = 74;

  private static final int LAYOUT_FRAGMENTCUSTOMERCARESENDMESSAGE = 75;

  private static final int LAYOUT_FRAGMENTDEALS = 76;

  private static final int LAYOUT_FRAGMENTDIGITALLEAFLET = 77;

  private static final int LAYOUT_FRAGMENTEDITSUBSCRIPTIONPRODUCTS = 78;

  private static final int LAYOUT_FRAGMENTERRORPAGE = 79;

  private static final int LAYOUT_FRAGMENTEXTENDEDWARRANTY = 80;

  private static final int LAYOUT_FRAGMENTFINDSTORE = 81;

  private static final int LAYOUT_FRAGMENTGUESTSELECTCITYANDAREA = 82;

  private static final int LAYOUT_FRAGMENTJUSTFORYOUPAGE = 83;

  /**
   * Id 84: (84 - 1) / 50 = 1; its case returns a MallFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTMALLLANDINGPAGE = 84;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 85;

  private static final int LAYOUT_FRAGMENTMORE = 86;

  private static final int LAYOUT_FRAGMENTMOREQUESTIONSSECTION = 87;

  private static final int LAYOUT_FRAGMENTMSHARETRANSFER = 88;

  private static final int LAYOUT_FRAGMENTMYSUBSCRIPTIONS = 89;

  private static final int LAYOUT_FRAGMENTMYCLUBREDEMPTION = 90;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCONTROL = 91;

  private static final int LAYOUT_FRAGMENTNOTIFYME = 92;

  private static final int LAYOUT_FRAGMENTNOWDESCBOTTOMSHEET = 93;

  private static final int LAYOUT_FRAGMENTOOSBOTTOMSHEET = 94;

  private static final int LAYOUT_FRAGMENTPDPEXPANDEDSHOWALL = 95;

  private static final int LAYOUT_FRAGMENTPDPSHOWMOREOFFERS = 96;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILPAGENEW = 97;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSREVIEWLISTALL = 98;

  private static final int LAYOUT_FRAGMENTPROMOTIONDETAIL = 99;

  /**
   * Id 100: (100 - 1) / 50 = 99 / 50 = 1, the last id served by bindLayouts51To100; its case
   * returns a PromotionsBinding for "layout/fragment_promotion_list_0".
   */
  private static final int LAYOUT_FRAGMENTPROMOTIONLIST = 100;

  /**
   * Id 101 opens block 2: (101 - 1) / 50 = 2 selects bindLayouts101To150, where this id's case
   * returns a QuantityListViewBinding.
   */
  private static final int LAYOUT_FRAGMENTQUANTITYPICKER = 101;

  private static final int LAYOUT_FRAGMENTREDIRECTWEBVIEW = 102;

  private static final int LAYOUT_FRAGMENTSEARCHHELPCENTER = 103;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCTLISTING = 104;

  private static final int LAYOUT_FRAGMENTSELECTCITYANDAREA = 105;

  private static final int LAYOUT_FRAGMENTSENDMESSAGENEW = 106;

  private static final int LAYOUT_FRAGMENTSERVICEDETAIL = 107;

  private static final int LAYOUT_FRAGMENTSERVICELIST = 108;

  private static final int LAYOUT_FRAGMENTSETUPSUBSCRIPTION = 109;

  private static final int LAYOUT_FRAGMENTSHOPMALLLANDINGPAGE = 110;

  private static final int LAYOUT_FRAGMENTSNSNOADDRESSNOPAYMENT = 111;

  private static final int LAYOUT_FRAGMENTSTORERECEIPTS = 112;

  /**
   * Id 113: (113 - 1) / 50 = 2; its case returns an EReceiptsDetailsBinding for the tag
   * "layout/fragment_store_receipts_details_0".
   */
  private static final int LAYOUT_FRAGMENTSTORERECEIPTSDETAILS = 113;

  private static final int LAYOUT_FRAGMENTSUBSCRIBE = 114;

  private static final int LAYOUT_FRAGMENTTOPARTICLES = 115;

  private static final int LAYOUT_FRAGMENTTOPICLIST = 116;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 117;

  private static final int LAYOUT_HEADERVIEWFILTERSELECTITEM = 118;

  private static final int LAYOUT_HOMEBANNERSLAYOUT = 119;

  /**
   * Id 120: (120 - 1) / 50 = 2; its case, after the default label in bindLayouts101To150, returns
   * a HomeBinding.
   */
  private static final int LAYOUT_HOMEFRAGMENTV2 = 120;

  private static final int LAYOUT_HOMEPRODUCTLAYOUT = 121;

  private static final int LAYOUT_HOMEPROMOBANNERSLAYOUT = 122;

  private static final int LAYOUT_HOMERICHRELEVANCELAYOUT = 123;

  private static final int LAYOUT_ITEMARTICLEACCORDIANVIEW = 124;

  private static final int LAYOUT_ITEMARTICLEDETAILSTEP = 125;

  private static final int LAYOUT_ITEMARTICLEQUESTION = 126;

  private static final int LAYOUT_ITEMCCTILE = 127;

  private static final int LAYOUT_ITEMCITYAREAFEED = 128;

  private static final int LAYOUT_ITEMCUSTOMROWLAYOUT = 129;

  private static final int LAYOUT_ITEMCUSTOMERCAREARTICLE = 130;

  private static final int LAYOUT_ITEMFILTERCATEGORY = 131;

  private static final int LAYOUT_ITEMFILTERCATEGORYLEVEL = 132;

  /**
   * Id 133: (133 - 1) / 50 = 2, handled by the ItemFilterCategoryLevelSingleSelectableBinding case
   * in bindLayouts101To150.
   */
  private static final int LAYOUT_ITEMFILTERCATEGORYLEVELSINGLESELECTABLE = 133;

  private static final int LAYOUT_ITEMFILTERHEADERSELECTABLE = 134;

  private static final int LAYOUT_ITEMFILTERLIST = 135;

  private static final int LAYOUT_ITEMFILTERMULTISELECTABLE = 136;

  private static final int LAYOUT_ITEMFILTERPRICERANGE = 137;

  private static final int LAYOUT_ITEMFILTERSINGLESELECTABLE = 138;

  private static final int LAYOUT_ITEMFILTERSUBCATEGORY = 139;

  private static final int LAYOUT_ITEMHELPCENTERARTICLE = 140;

  private static final int LAYOUT_ITEMHELPCENTERMOREQUESTIONS = 141;

  private static final int LAYOUT_ITEMHOMEINAPPMONETIZATION = 142;

  private static final int LAYOUT_ITEMMALLINDEXSTRIP = 143;

  private static final int LAYOUT_ITEMMALLLANDINGSHOPS = 144;

  private static final int LAYOUT_ITEMMALLLANDINGSTORES = 145;

  /**
   * Id 146: (146 - 1) / 50 = 2; its case returns an ItemMallStoreIndexingBinding.
   */
  private static final int LAYOUT_ITEMMALLSTOREINDEXING = 146;

  private static final int LAYOUT_ITEMMYSUBSCRIPTION = 147;

  private static final int LAYOUT_ITEMPDPBANNERPAGER = 148;

  private static final int LAYOUT_ITEMPDPCLASSIFICATIONENTRY = 149;

  /**
   * Id 150: (150 - 1) / 50 = 2, the last id of bindLayouts101To150; its case returns a
   * ClassificationBinding2.
   */
  private static final int LAYOUT_ITEMPDPCURRENTOFFER = 150;

  private static final int LAYOUT_ITEMPDPCUSTOMERREVIEW = 151;

  private static final int LAYOUT_ITEMPDPEXTENDEDWARRANTY = 152;

  private static final int LAYOUT_ITEMPDPMOREOFFER = 153;

  private static final int LAYOUT_ITEMPDPVARIANTPARENTIMAGESQUARE = 154;

  /**
   * Id 155: (155 - 1) / 50 = 3, so it is bound by bindLayouts151To200 through a CardIconBinding.
   */
  private static final int LAYOUT_ITEMPOPULARSECTION = 155;

  private static final int LAYOUT_ITEMPROMOTIONDETAIL = 156;

  private static final int LAYOUT_ITEMPROMOTIONHEADER = 157;

  private static final int LAYOUT_ITEMSEARCHRESULT = 158;

  private static final int LAYOUT_ITEMSERVICELIST = 159;

  /**
   * Id 160: (160 - 1) / 50 = 3; its case returns a LocationAddressBinding.
   */
  private static final int LAYOUT_ITEMSHARECOUPONAVAILABLELOCATION = 160;

  private static final int LAYOUT_ITEMSNSADDRESS = 161;

  private static final int LAYOUT_ITEMSTORERECEIPTS = 162;

  private static final int LAYOUT_ITEMSTRIPLAYOUT = 163;

  private static final int LAYOUT_ITEMTRENDINGLAYOUT = 164;

  /**
   * Id 165: (165 - 1) / 50 = 3; its case, first in bindLayouts151To200, returns
   * app.databinding3.BannerBinding.
   */
  private static final int LAYOUT_JUSTFORYOUBANNER = 165;

  private static final int LAYOUT_LANGUAGESELECTORAPPTOOLBAR = 166;

  private static final int LAYOUT_LAYOUTADTECHFLAGSHIP = 167;

  private static final int LAYOUT_LAYOUTARTICLEDETAILFULLIMAGE = 168;

  private static final int LAYOUT_LAYOUTARTICLEDETAILTITLEWITHTEXT = 169;

  private static final int LAYOUT_LAYOUTARTICLEDETAILSSTEPS = 170;

  private static final int LAYOUT_LAYOUTARTICLEDETAILSVIDEOVIEW = 171;

  private static final int LAYOUT_LAYOUTARTICLEFEEDBACK = 172;

  /**
   * Id 173 uses the same BackToTopBinding class as id 26 (the import and the full name name one
   * class), so a change to that class's constructor affects both layouts.
   */
  private static final int LAYOUT_LAYOUTBACKTOTOP = 173;

  private static final int LAYOUT_LAYOUTBUYNOWBOTTOMSHEETPRODUCTDETAILS = 174;

  private static final int LAYOUT_LAYOUTCARTSUGGESTEDITEMS = 175;

  private static final int LAYOUT_LAYOUTCASHBACKCOUPONITEM = 176;

  private static final int LAYOUT_LAYOUTCCTOPICSERVICE = 177;

  private static final int LAYOUT_LAYOUTCONTACTUSMESSAGEFORM = 178;

  private static final int LAYOUT_LAYOUTCRITEOADSSEARCH = 179;

  private static final int LAYOUT_LAYOUTDELIVERYSLOTHEADER = 180;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERBARCODE = 181;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERDISCOUNT = 182;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERMYCLUB = 183;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTEROTHERDETAILS = 184;

  /**
   * Id 185: (185 - 1) / 50 = 3; its case returns a LayoutEReceiptsDetailsFooterPaymentBinding.
   */
  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERPAYMENT = 185;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERSUMMARY = 186;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERTRANSACTIONDETAILS = 187;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSHEADER = 188;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSHEADERTOTALITEMS = 189;

  private static final int LAYOUT_LAYOUTEERECEIPTSDETAILSSHAREHEADER = 190;

  private static final int LAYOUT_LAYOUTEMAILSENT = 191;

  /**
   * Id 192: (192 - 1) / 50 = 3; its case returns a CaldaVelItemBinding.
   */
  private static final int LAYOUT_LAYOUTFREQUENTLYBOUGHTITEM = 192;

  private static final int LAYOUT_LAYOUTHELPCENTERTOPARTICLES = 193;

  private static final int LAYOUT_LAYOUTMAFPROGRESSBAR = 194;

  private static final int LAYOUT_LAYOUTMARKETINGSTIP = 195;

  private static final int LAYOUT_LAYOUTNOTIFICATIONHEADER = 196;

  private static final int LAYOUT_LAYOUTNOTIFICATIONSETTINGS = 197;

  private static final int LAYOUT_LAYOUTNOTIFYMEBUYAGAIN = 198;

  private static final int LAYOUT_LAYOUTPDPBANNERSECTION = 199;

  /**
   * Id 200: (200 - 1) / 50 = 3, the last id of bindLayouts151To200; its case returns a
   * PdpBannerBinding.
   */
  private static final int LAYOUT_LAYOUTPDPBANNERSECTIONVIEW = 200;

  private static final int LAYOUT_LAYOUTPDPCLASSIFICATIONSECTION = 201;

  private static final int LAYOUT_LAYOUTPDPCUSTOMERREVIEWSECTION = 202;

  private static final int LAYOUT_LAYOUTPDPFREQUENTLYBOUGHTSECTION = 203;

  private static final int LAYOUT_LAYOUTPDPHOWTOUSESECTION = 204;

  /**
   * Id 205: (205 - 1) / 50 = 4, bound by bindLayouts201To250 through a ProductTitlePairBinding.
   */
  private static final int LAYOUT_LAYOUTPDPHOWTOUSESUBSECTION = 205;

  private static final int LAYOUT_LAYOUTPDPRECOMMENDEDPRODUCTSSECTION = 206;

  private static final int LAYOUT_LAYOUTPDPTITLEAMOUNTSECTION = 207;

  private static final int LAYOUT_LAYOUTPDPTITLEAMOUNTSECTIONVIEW = 208;

  /**
   * Id 209: (209 - 1) / 50 = 4; its case is the first in bindLayouts201To250 and returns a
   * RichRelevanceBinding.
   */
  private static final int LAYOUT_LAYOUTPERSONALISATIONPRODUCTS = 209;

  private static final int LAYOUT_LAYOUTPOPULARSOLUTIONSCUSTOMER = 210;

  private static final int LAYOUT_LAYOUTPRODUCTSCANNEDVIEW = 211;

  private static final int LAYOUT_LAYOUTQUICKFILTERITEM = 212;

  private static final int LAYOUT_LAYOUTSEARCHINSTEAD = 213;

  private static final int LAYOUT_LAYOUTSEARCHNORESULTS = 214;

  private static final int LAYOUT_LAYOUTSHARECOUPONITEM = 215;

  private static final int LAYOUT_LAYOUTSLPBUYAGAIN = 216;

  private static final int LAYOUT_LAYOUTSPONSORLISTSECTION = 217;

  private static final int LAYOUT_LAYOUTSPONSORLISTINGITEM = 218;

  private static final int LAYOUT_LAYOUTTABECCODISCLAIMER = 219;

  private static final int LAYOUT_LAYOUTUPSELLCAROUSELPRODUCTS = 220;

  private static final int LAYOUT_LAYOUTVIDEOSHOWITEM = 221;

  private static final int LAYOUT_LAYOUTWELCOMECUSTOMERCARE = 222;

  private static final int LAYOUT_LAYOUTZONENUMBERSUPPORTFORADDRESS = 223;

  private static final int LAYOUT_LEAFLETPICKERDIALOG = 224;

  /**
   * Ids 225 and 226 are neighbours in block 4 but their cases build different classes,
   * LoginFormBinding and NavHostBinding.
   */
  private static final int LAYOUT_LOGINFORM = 225;

  private static final int LAYOUT_LOGINLAYOUT = 226;

  private static final int LAYOUT_MULTILEAFLETCELL = 227;

  private static final int LAYOUT_MYCOUPONSROWITEM = 228;

  private static final int LAYOUT_MYSERVICESITEM = 229;

  private static final int LAYOUT_NOSUBSCRIPTIONVIEW = 230;

  private static final int LAYOUT_NUMBERPICKERVIEW = 231;

  /**
   * Id 232: (232 - 1) / 50 = 4; its case returns an OutOfStockSheetBinding.
   */
  private static final int LAYOUT_OOSSIMILARITEMSFRAGMENT = 232;

  private static final int LAYOUT_OOSSIMILARITEMSVIEW = 233;

  private static final int LAYOUT_OOSSIMILARPRODUCTMAINITEMVIEW = 234;

  private static final int LAYOUT_OTPLOGINLAYOUT = 235;

  private static final int LAYOUT_PAGECOMPONENTSFRAGMENT = 236;

  private static final int LAYOUT_PASSWORDLOGINLAYOUT = 237;

  private static final int LAYOUT_PDPNOTIFYMENEW = 238;

  private static final int LAYOUT_PREORDERSUBSTITUTION = 239;

  private static final int LAYOUT_PRODUCTCARDVARIANTITEMVIEW = 240;

  private static final int LAYOUT_PRODUCTCARDVARIANTVIEW = 241;

  private static final int LAYOUT_PRODUCTCARDVERTICALITEM = 242;

  private static final int LAYOUT_PRODUCTCHILDCLASSIFICATIONROWITEM = 243;

  private static final int LAYOUT_PRODUCTLISTINGLAYOUT = 244;

  private static final int LAYOUT_PRODUCTRECYCLERVIEWITEM = 245;

  private static final int LAYOUT_REGISTRATIONFORMV3 = 246;

  private static final int LAYOUT_REVIEWFRAGMENT = 247;

  private static final int LAYOUT_ROWFILTERNAVIGATIONSHEET = 248;

  private static final int LAYOUT_SECTIONCUSTOMROWLAYOUT = 249;

  /**
   * Id 250: (250 - 1) / 50 = 4, the last id of bindLayouts201To250; its case returns a
   * ReviewListBinding.
   */
  private static final int LAYOUT_SELLERDETAILS = 250;

  private static final int LAYOUT_SENDMESSAGEVIEW = 251;

  /**
   * Id 252: (252 - 1) / 50 = 5, so bindLayouts251To294 holds its case, which returns
   * app.databinding3.DialogButtonsBinding.
   */
  private static final int LAYOUT_SNSCANCELSUBSCRIPTIONVIEW = 252;

  private static final int LAYOUT_SNSPDPINFOVIEW = 253;

  private static final int LAYOUT_SNSPDPVIEW = 254;

  private static final int LAYOUT_SUBSCRIBEDBASKETITEMVIEW = 255;

  private static final int LAYOUT_SUBSCRIBEDBASKETVIEW = 256;

  private static final int LAYOUT_SUBSCRIPTIONFOOTERVIEW = 257;

  private static final int LAYOUT_SUBSCRIPTIONHEADERVIEW = 258;

  private static final int LAYOUT_SUBSCRIPTIONITEMVIEW = 259;

  private static final int LAYOUT_SUBSTITUTIONLEARNMOREBOTTOMSHEET = 260;

  private static final int LAYOUT_TABSCOACHMARK = 261;

  private static final int LAYOUT_TAGCREATEFRAGMENTLAYOUT = 262;

  private static final int LAYOUT_TOBACCOVALIDATIONFORCARTBOTTOMSHEET = 263;

  /**
   * Id 264: (264 - 1) / 50 = 5; its case returns a ToolbarFilterByViewDialogBinding.
   */
  private static final int LAYOUT_TOOLBARFILTERBYVIEWDIALOG = 264;

  private static final int LAYOUT_TOPICLISTITEM = 265;

  private static final int LAYOUT_TRANSACTIONHISTORYITEMVIEW = 266;

  private static final int LAYOUT_TRANSACTIONHISTORYMONTHITEMVIEW = 267;

  private static final int LAYOUT_TRENDINGERRORLAYOUT = 268;

  private static final int LAYOUT_VIDEOADSCOMPONENTRECYCLERVIEWITEM = 269;

  private static final int LAYOUT_VIDEOADSPRODUCTCARDITEM = 270;

  private static final int LAYOUT_VIEWADDREMOVESMALLBUTTON = 271;

  private static final int LAYOUT_VIEWCONTACTUS = 272;

  private static final int LAYOUT_VIEWCURRENCYLISTITEM = 273;

  private static final int LAYOUT_VIEWEDITORDERALERT = 274;

  private static final int LAYOUT_VIEWFILTERCATEGORY = 275;

  private static final int LAYOUT_VIEWFILTERCATEGORYLEVEL = 276;

  private static final int LAYOUT_VIEWFILTERMULTIPLESELECTITEM = 277;

  private static final int LAYOUT_VIEWFILTERNAVIGATIONSELECTOR = 278;

  private static final int LAYOUT_VIEWFILTERPRICE = 279;

  private static final int LAYOUT_VIEWFILTERSINGLESELECTITEM = 280;

  private static final int LAYOUT_VIEWFILTERSUBCATEGORY = 281;

  private static final int LAYOUT_VIEWFILTERBAR = 282;

  private static final int LAYOUT_VIEWHORIZONTALPROGRESS = 283;

  private static final int LAYOUT_VIEWINLINESUGGESTEDFILTER = 284;

  private static final int LAYOUT_VIEWINLINESUGGESTEDFILTERPARENT = 285;

  private static final int LAYOUT_VIEWLISTWITHSEARCHBOX = 286;

  private static final int LAYOUT_VIEWMYCLUBSERVICES = 287;

  private static final int LAYOUT_VIEWOOSHANDLINGLAYOUT = 288;

  private static final int LAYOUT_VIEWOOSPRODUCTITEM = 289;

  /**
   * Ids 290 and 291 both fall in block 5 and get different classes:
   * ViewOrderConfirmationShipmentBinding and CardTextBinding.
   */
  private static final int LAYOUT_VIEWORDERCONFIRMATIONSHIPMENT = 290;

  private static final int LAYOUT_VIEWORDERCONFIRMATIONSHIPMENTCNC = 291;

  private static final int LAYOUT_VIEWPAYMENTMETHOD = 292;

  private static final int LAYOUT_VIEWQUICKFILTER = 293;

  /**
   * Id 294 is the highest: (294 - 1) / 50 = 5. A new id up to 300 would still give 5 and belong in
   * bindLayouts251To294; id 301 gives 6, which has no case in getDataBinder's switch, so it would
   * return null.
   */
  private static final int LAYOUT_VIEWSHOPPINGLISTDETAILITEM = 294;

  /**
   * The 294 is only a starting capacity. The static block makes fewer puts than that, so the
   * backing arrays never have to grow. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so each get in getDataBinder costs a search over those keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(294);

  static {
    // Each put keys one layout value to its internal id. A put on a key already present replaces
    // the old id, so if two puts ever shared a layout value the later one would win and the
    // earlier layout's case would become unreachable.
    INTERNAL_LAYOUT_IDS.put(R.layout.category_product_list_view_holder, LAYOUT_CATEGORYPRODUCTLISTVIEWHOLDER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_categories_redesign, LAYOUT_FRAGMENTCATEGORIESREDESIGN);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_category_multi_product_list, LAYOUT_FRAGMENTCATEGORYMULTIPRODUCTLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_frequently_bought_item, LAYOUT_LAYOUTFREQUENTLYBOUGHTITEM);
    // Maps to id 5, so this layout is bound in bindLayouts1To50.
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_checkout_order, LAYOUT_ACTIVITYCHECKOUTORDER);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_coupon_details, LAYOUT_ACTIVITYCOUPONDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_digital_leaflet, LAYOUT_ACTIVITYDIGITALLEAFLET);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_link_my_club_card, LAYOUT_ACTIVITYLINKMYCLUBCARD);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_multi_leaflet, LAYOUT_ACTIVITYMULTILEAFLET);
    INTERNAL_LAYOUT_IDS.put(R.layout.delivery_charges_row, LAYOUT_DELIVERYCHARGESROW);
    INTERNAL_LAYOUT_IDS.put(R.layout.braze_card_date, LAYOUT_BRAZECARDDATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_article_accordian_view, LAYOUT_ITEMARTICLEACCORDIANVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_order_confirmation_shipment_cnc, LAYOUT_VIEWORDERCONFIRMATIONSHIPMENTCNC);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filter_subcategory, LAYOUT_VIEWFILTERSUBCATEGORY);
    // Maps to id 14; its case builds databinding.ActivityMyProfileBindingImpl, a class named with
    // its full package, databinding, which differs from app.databinding3 used by the imports.
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_marketing_stip, LAYOUT_LAYOUTMARKETINGSTIP);
    INTERNAL_LAYOUT_IDS.put(R.layout.oos_similar_product_main_item_view, LAYOUT_OOSSIMILARPRODUCTMAINITEMVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_pdp_banner_zoom, LAYOUT_ACTIVITYPDPBANNERZOOM);
    INTERNAL_LAYOUT_IDS.put(R.layout.multi_leaflet_cell, LAYOUT_MULTILEAFLETCELL);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_help_center_top_articles, LAYOUT_LAYOUTHELPCENTERTOPARTICLES);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_topic_list, LAYOUT_FRAGMENTTOPICLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_shopping_list_detail_item, LAYOUT_VIEWSHOPPINGLISTDETAILITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.myservices_item, LAYOUT_MYSERVICESITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filter_multipleselectitem, LAYOUT_VIEWFILTERMULTIPLESELECTITEM);
    // Maps to id 265, handled in bindLayouts251To294 by a TopicRadioBinding.
    INTERNAL_LAYOUT_IDS.put(R.layout.topic_list_item, LAYOUT_TOPICLISTITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.number_picker_view, LAYOUT_NUMBERPICKERVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.no_subscription_view, LAYOUT_NOSUBSCRIPTIONVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.subscription_item_view, LAYOUT_SUBSCRIPTIONITEMVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.subscription_header_view, LAYOUT_SUBSCRIPTIONHEADERVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_subscribe, LAYOUT_FRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_edit_subscription_products, LAYOUT_FRAGMENTEDITSUBSCRIPTIONPRODUCTS);
    INTERNAL_LAYOUT_IDS.put(R.layout.sns_cancel_subscription_view, LAYOUT_SNSCANCELSUBSCRIPTIONVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.subscription_footer_view, LAYOUT_SUBSCRIPTIONFOOTERVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_manage_subscription, LAYOUT_FRAGMENTMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.subscribed_basket_item_view, LAYOUT_SUBSCRIBEDBASKETITEMVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.subscribed_basket_view, LAYOUT_SUBSCRIBEDBASKETVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_my_subscription, LAYOUT_ITEMMYSUBSCRIPTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_subscriptions, LAYOUT_FRAGMENTMYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_article_details_video_view, LAYOUT_LAYOUTARTICLEDETAILSVIDEOVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_service_list, LAYOUT_ITEMSERVICELIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_mall_index_strip, LAYOUT_ITEMMALLINDEXSTRIP);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_mall_landing_page, LAYOUT_FRAGMENTMALLLANDINGPAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_shop_mall_landing_page, LAYOUT_FRAGMENTSHOPMALLLANDINGPAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_mall_landing_shops, LAYOUT_ITEMMALLLANDINGSHOPS);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_mall_landing_stores, LAYOUT_ITEMMALLLANDINGSTORES);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_mall_store_indexing, LAYOUT_ITEMMALLSTOREINDEXING);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_custom_row_layout, LAYOUT_ITEMCUSTOMROWLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.section_custom_row_layout, LAYOUT_SECTIONCUSTOMROWLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_just_for_you_page, LAYOUT_FRAGMENTJUSTFORYOUPAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.just_for_you_banner, LAYOUT_JUSTFORYOUBANNER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_service_list, LAYOUT_FRAGMENTSERVICELIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_fragment_phone_verification, LAYOUT_DIALOGFRAGMENTPHONEVERIFICATION);
    // Maps to id 49, the next-to-last id of block 0.
    INTERNAL_LAYOUT_IDS.put(R.layout.delivery_charge_progress_strip_view, LAYOUT_DELIVERYCHARGEPROGRESSSTRIPVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.custom_toast_sns, LAYOUT_CUSTOMTOASTSNS);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_redirect_web_view, LAYOUT_ACTIVITYREDIRECTWEBVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_share_coupon_details, LAYOUT_ACTIVITYSHARECOUPONDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_subscribe_n_save, LAYOUT_ACTIVITYSUBSCRIBENSAVE);
    // The two app bar layouts map to ids 22 and 23 and get different classes, ToolbarBindingImpl
    // and AppBarMafBinding.
    INTERNAL_LAYOUT_IDS.put(R.layout.app_bar_carrefour, LAYOUT_APPBARCARREFOUR);
    INTERNAL_LAYOUT_IDS.put(R.layout.app_bar_maf, LAYOUT_APPBARMAF);
    // Maps to id 26; the layout put at id 173 further down uses the same binding class.
    INTERNAL_LAYOUT_IDS.put(R.layout.back_to_top_view, LAYOUT_BACKTOTOPVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.banner_recyclerview, LAYOUT_BANNERRECYCLERVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.braze_emptycard_view, LAYOUT_BRAZEEMPTYCARDVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.braze_textannouncement_cardview, LAYOUT_BRAZETEXTANNOUNCEMENTCARDVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.categories_coach_mark, LAYOUT_CATEGORIESCOACHMARK);
    INTERNAL_LAYOUT_IDS.put(R.layout.category_plp_banner, LAYOUT_CATEGORYPLPBANNER);
    INTERNAL_LAYOUT_IDS.put(R.layout.category_dropdown_view_item, LAYOUT_CATEGORYDROPDOWNVIEWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.clp_fragment, LAYOUT_CLPFRAGMENT);
    // Maps to id 43; its case uses app.databinding3.CountryItemBindingImpl, while the next put's
    // layout, id 44, uses CountryItemBindingImpl2.
    INTERNAL_LAYOUT_IDS.put(R.layout.country_calling_code_list_item, LAYOUT_COUNTRYCALLINGCODELISTITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.country_list_item, LAYOUT_COUNTRYLISTITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.create_new_password_forget_password, LAYOUT_CREATENEWPASSWORDFORGETPASSWORD);
    INTERNAL_LAYOUT_IDS.put(R.layout.create_new_password_layout, LAYOUT_CREATENEWPASSWORDLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.deals_recycleview, LAYOUT_DEALSRECYCLEVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_change_phone_number, LAYOUT_DIALOGCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_mshare_intro, LAYOUT_DIALOGMSHAREINTRO);
    INTERNAL_LAYOUT_IDS.put(R.layout.display_items_bottom_sheet, LAYOUT_DISPLAYITEMSBOTTOMSHEET);
    INTERNAL_LAYOUT_IDS.put(R.layout.display_view_item, LAYOUT_DISPLAYVIEWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_addphonenumber_bottomsheet, LAYOUT_FRAGMENTADDPHONENUMBERBOTTOMSHEET);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_error_page, LAYOUT_FRAGMENTERRORPAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_country_calling_code_list, LAYOUT_FRAGMENTCOUNTRYCALLINGCODELIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_customer_care_article, LAYOUT_FRAGMENTCUSTOMERCAREARTICLE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_customer_care_send_message, LAYOUT_FRAGMENTCUSTOMERCARESENDMESSAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_digital_leaflet, LAYOUT_FRAGMENTDIGITALLEAFLET);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_find_store, LAYOUT_FRAGMENTFINDSTORE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_notification_control, LAYOUT_FRAGMENTNOTIFICATIONCONTROL);
    INTERNAL_LAYOUT_IDS.put(R.layout.filter_card_layout, LAYOUT_FILTERCARDLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.bottomsheet_notification_card_filter, LAYOUT_BOTTOMSHEETNOTIFICATIONCARDFILTER);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_notification_header, LAYOUT_LAYOUTNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_appboy_content_card, LAYOUT_FRAGMENTAPPBOYCONTENTCARD);
    INTERNAL_LAYOUT_IDS.put(R.layout.braze_shortcard, LAYOUT_BRAZESHORTCARD);
    INTERNAL_LAYOUT_IDS.put(R.layout.braze_captioned_card, LAYOUT_BRAZECAPTIONEDCARD);
    INTERNAL_LAYOUT_IDS.put(R.layout.braze_banner_card, LAYOUT_BRAZEBANNERCARD);
    INTERNAL_LAYOUT_IDS.put(R.layout.digital_leaflet_coach_mark, LAYOUT_DIGITALLEAFLETCOACHMARK);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_more_questions_section, LAYOUT_FRAGMENTMOREQUESTIONSSECTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_notify_me, LAYOUT_FRAGMENTNOTIFYME);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_mshare_transfer, LAYOUT_FRAGMENTMSHARETRANSFER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_myclub_redemption, LAYOUT_FRAGMENTMYCLUBREDEMPTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_now_desc_bottom_sheet, LAYOUT_FRAGMENTNOWDESCBOTTOMSHEET);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_oos_bottom_sheet, LAYOUT_FRAGMENTOOSBOTTOMSHEET);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_product_detail_page_new, LAYOUT_FRAGMENTPRODUCTDETAILPAGENEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_promotion_list, LAYOUT_FRAGMENTPROMOTIONLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_quantity_picker, LAYOUT_FRAGMENTQUANTITYPICKER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_redirect_webview, LAYOUT_FRAGMENTREDIRECTWEBVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_help_center, LAYOUT_FRAGMENTSEARCHHELPCENTER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_product_listing, LAYOUT_FRAGMENTSEARCHPRODUCTLISTING);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_select_city_and_area, LAYOUT_FRAGMENTSELECTCITYANDAREA);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_send_message_new, LAYOUT_FRAGMENTSENDMESSAGENEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_service_detail, LAYOUT_FRAGMENTSERVICEDETAIL);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_sns_no_address_no_payment, LAYOUT_FRAGMENTSNSNOADDRESSNOPAYMENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_store_receipts, LAYOUT_FRAGMENTSTORERECEIPTS);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_top_articles, LAYOUT_FRAGMENTTOPARTICLES);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    // Maps to id 120, in bindLayouts101To150.
    INTERNAL_LAYOUT_IDS.put(R.layout.home_fragment_v2, LAYOUT_HOMEFRAGMENTV2);
    INTERNAL_LAYOUT_IDS.put(R.layout.home_richrelevance_layout, LAYOUT_HOMERICHRELEVANCELAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_cc_tile, LAYOUT_ITEMCCTILE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_city_area_feed, LAYOUT_ITEMCITYAREAFEED);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_customer_care_article, LAYOUT_ITEMCUSTOMERCAREARTICLE);
    // Maps to id 133, in bindLayouts101To150.
    INTERNAL_LAYOUT_IDS.put(R.layout.item_filter_category_level_single_selectable, LAYOUT_ITEMFILTERCATEGORYLEVELSINGLESELECTABLE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_filter_header_selectable, LAYOUT_ITEMFILTERHEADERSELECTABLE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_filter_multi_selectable, LAYOUT_ITEMFILTERMULTISELECTABLE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_filter_price_range, LAYOUT_ITEMFILTERPRICERANGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_filter_category, LAYOUT_ITEMFILTERCATEGORY);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_filter_single_selectable, LAYOUT_ITEMFILTERSINGLESELECTABLE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_help_center_article, LAYOUT_ITEMHELPCENTERARTICLE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_help_center_more_questions, LAYOUT_ITEMHELPCENTERMOREQUESTIONS);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_pdp_banner_pager, LAYOUT_ITEMPDPBANNERPAGER);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_pdp_classification_entry, LAYOUT_ITEMPDPCLASSIFICATIONENTRY);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_popular_section, LAYOUT_ITEMPOPULARSECTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_share_coupon_available_location, LAYOUT_ITEMSHARECOUPONAVAILABLELOCATION);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_strip_layout, LAYOUT_ITEMSTRIPLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_adtech_flagship, LAYOUT_LAYOUTADTECHFLAGSHIP);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_article_detail_full_image, LAYOUT_LAYOUTARTICLEDETAILFULLIMAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_article_detail_title_with_text, LAYOUT_LAYOUTARTICLEDETAILTITLEWITHTEXT);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_article_feedback, LAYOUT_LAYOUTARTICLEFEEDBACK);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_cart_suggested_items, LAYOUT_LAYOUTCARTSUGGESTEDITEMS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_cashback_coupon_item, LAYOUT_LAYOUTCASHBACKCOUPONITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_criteo_ads_search, LAYOUT_LAYOUTCRITEOADSSEARCH);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_delivery_slot_header, LAYOUT_LAYOUTDELIVERYSLOTHEADER);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_discount, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERDISCOUNT);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_share_header, LAYOUT_LAYOUTEERECEIPTSDETAILSSHAREHEADER);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_header_total_items, LAYOUT_LAYOUTEERECEIPTSDETAILSHEADERTOTALITEMS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_header, LAYOUT_LAYOUTEERECEIPTSDETAILSHEADER);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_summary, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERSUMMARY);
    // Maps to id 185; LayoutTagLookup puts the matching tag string twice, which leaves one entry.
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_payment, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERPAYMENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_my_club, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERMYCLUB);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_bar_code, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERBARCODE);
    INTERNAL_LAYOUT_IDS.put(R.layout.toolbar_filter_by_view_dialog, LAYOUT_TOOLBARFILTERBYVIEWDIALOG);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_store_receipts_details, LAYOUT_FRAGMENTSTORERECEIPTSDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_filter_reciept_details, LAYOUT_DIALOGFILTERRECIEPTDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_other_details, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTEROTHERDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_e_receipts_details_footer_transaction_details, LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_email_sent, LAYOUT_LAYOUTEMAILSENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_maf_progress_bar, LAYOUT_LAYOUTMAFPROGRESSBAR);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_notification_settings, LAYOUT_LAYOUTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_notify_me_buyagain, LAYOUT_LAYOUTNOTIFYMEBUYAGAIN);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_pdp_banner_section_view, LAYOUT_LAYOUTPDPBANNERSECTIONVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_promotion_detail, LAYOUT_FRAGMENTPROMOTIONDETAIL);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_pdp_how_to_use_sub_section, LAYOUT_LAYOUTPDPHOWTOUSESUBSECTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_pdp_recommended_products_section, LAYOUT_LAYOUTPDPRECOMMENDEDPRODUCTSSECTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_pdp_title_amount_section_view, LAYOUT_LAYOUTPDPTITLEAMOUNTSECTIONVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_personalisation_products, LAYOUT_LAYOUTPERSONALISATIONPRODUCTS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_product_scanned_view, LAYOUT_LAYOUTPRODUCTSCANNEDVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_quickfilter_item, LAYOUT_LAYOUTQUICKFILTERITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_search_instead, LAYOUT_LAYOUTSEARCHINSTEAD);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_search_no_results, LAYOUT_LAYOUTSEARCHNORESULTS);
    // Maps to id 173, bound by the same BackToTopBinding class as id 26.
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_back_to_top, LAYOUT_LAYOUTBACKTOTOP);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_share_coupon_item, LAYOUT_LAYOUTSHARECOUPONITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_sponsor_list_section, LAYOUT_LAYOUTSPONSORLISTSECTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_tabecco_disclaimer, LAYOUT_LAYOUTTABECCODISCLAIMER);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_upsellcarousel_products, LAYOUT_LAYOUTUPSELLCAROUSELPRODUCTS);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_video_show_item, LAYOUT_LAYOUTVIDEOSHOWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_zone_number_support_for_address, LAYOUT_LAYOUTZONENUMBERSUPPORTFORADDRESS);
    // Maps to id 225: (225 - 1) / 50 = 4, so bindLayouts201To250 builds the LoginFormBinding.
    INTERNAL_LAYOUT_IDS.put(R.layout.login_form, LAYOUT_LOGINFORM);
    INTERNAL_LAYOUT_IDS.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.my_coupons_row_item, LAYOUT_MYCOUPONSROWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.oos_similar_items_fragment, LAYOUT_OOSSIMILARITEMSFRAGMENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.otp_login_layout, LAYOUT_OTPLOGINLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.page_components_fragment, LAYOUT_PAGECOMPONENTSFRAGMENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.password_login_layout, LAYOUT_PASSWORDLOGINLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.pdp_notifyme_new, LAYOUT_PDPNOTIFYMENEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.pre_order_substitution, LAYOUT_PREORDERSUBSTITUTION);
    INTERNAL_LAYOUT_IDS.put(R.layout.product_card_variant_view, LAYOUT_PRODUCTCARDVARIANTVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.product_card_vertical_item, LAYOUT_PRODUCTCARDVERTICALITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.product_child_classification_row_item, LAYOUT_PRODUCTCHILDCLASSIFICATIONROWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.product_recycler_view_item, LAYOUT_PRODUCTRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.registration_form_v3, LAYOUT_REGISTRATIONFORMV3);
    INTERNAL_LAYOUT_IDS.put(R.layout.review_fragment, LAYOUT_REVIEWFRAGMENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.sns_pdp_view, LAYOUT_SNSPDPVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.substitution_learn_more_bottom_sheet, LAYOUT_SUBSTITUTIONLEARNMOREBOTTOMSHEET);
    INTERNAL_LAYOUT_IDS.put(R.layout.tag_create_fragment_layout, LAYOUT_TAGCREATEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.tobacco_validation_for_cart_bottom_sheet, LAYOUT_TOBACCOVALIDATIONFORCARTBOTTOMSHEET);
    INTERNAL_LAYOUT_IDS.put(R.layout.transaction_history_item_view, LAYOUT_TRANSACTIONHISTORYITEMVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.transaction_history_month_item_view, LAYOUT_TRANSACTIONHISTORYMONTHITEMVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.video_ads_product_card_item, LAYOUT_VIDEOADSPRODUCTCARDITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_add_remove_small_button, LAYOUT_VIEWADDREMOVESMALLBUTTON);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_currency_list_item, LAYOUT_VIEWCURRENCYLISTITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_edit_order_alert, LAYOUT_VIEWEDITORDERALERT);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filter_category, LAYOUT_VIEWFILTERCATEGORY);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filter_category_level, LAYOUT_VIEWFILTERCATEGORYLEVEL);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filter_price, LAYOUT_VIEWFILTERPRICE);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filter_singleselectitem, LAYOUT_VIEWFILTERSINGLESELECTITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_horizontal_progress, LAYOUT_VIEWHORIZONTALPROGRESS);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_list_with_search_box, LAYOUT_VIEWLISTWITHSEARCHBOX);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_myclub_services, LAYOUT_VIEWMYCLUBSERVICES);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_oos_handling_layout, LAYOUT_VIEWOOSHANDLINGLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_oos_product_item, LAYOUT_VIEWOOSPRODUCTITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_order_confirmation_shipment, LAYOUT_VIEWORDERCONFIRMATIONSHIPMENT);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_quickfilter, LAYOUT_VIEWQUICKFILTER);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_filterbar, LAYOUT_VIEWFILTERBAR);
    // Maps to id 244, whose case in bindLayouts201To250 returns ProductsGridBinding2.
    INTERNAL_LAYOUT_IDS.put(R.layout.product_listing_layout, LAYOUT_PRODUCTLISTINGLAYOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_customer_care, LAYOUT_FRAGMENTCUSTOMERCARE);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_welcome_customer_care, LAYOUT_LAYOUTWELCOMECUSTOMERCARE);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_popular_solutions_customer, LAYOUT_LAYOUTPOPULARSOLUTIONSCUSTOMER);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_cc_topic_service, LAYOUT_LAYOUTCCTOPICSERVICE);
    // Last put, mapping to id 126 in bindLayouts101To150. Since lookups are keyed, a new layout
    // can be added anywhere in this block, as long as its case goes in the method for its id's
    // range.
    INTERNAL_LAYOUT_IDS.put(R.layout.item_article_question, LAYOUT_ITEMARTICLEQUESTION);
  }

  /**
   * Serves internal ids 1 to 50, reached when getDataBinder computes (internalId - 1) / 50 = 0.
   * Each case compares the view's tag with the exact string written for its layout. On a match it
   * builds the binding from the same component and root view; otherwise it throws
   * IllegalArgumentException naming the layout and the tag received. An id in range with no case
   * takes default and returns null. Only getDataBinder calls it, after rejecting a null tag, so
   * tag is never null here.
   */
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent pricingComponent, View view,
      int internalId, Object tag) {
    // The switch is on the small internal id, not the layout value, because case labels must be
    // constants and the LAYOUT_ fields are static final ints with literal values.
    switch(internalId) {
      case  LAYOUT_CATEGORYPRODUCTLISTVIEWHOLDER: {
        // equals is called on the literal, not on tag, so a tag that is not a String, such as an
        // Integer, gives false instead of an exception and goes to the throw below.
        if ("layout/category_product_list_view_holder_0".equals(tag)) {
          // The component and view are passed through unchanged; every constructor in the six
          // methods takes the same two arguments in the same order.
          return new ProductsGridBinding(pricingComponent, view);
        }
        // The message joins the received tag by string concatenation, so a view inflated from
        // another layout shows its own tag, which tells which layout file actually produced it.
        throw new IllegalArgumentException("The tag for category_product_list_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTORDER: {
        if ("layout/activity_checkout_order_0".equals(tag)) {
          return new OrderConfirmationBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROFILE: {
        if ("layout/activity_my_profile_0".equals(tag)) {
          // Written with its full package because the class lives in databinding, not in the
          // imported app.databinding3 names.
          return new databinding.ActivityMyProfileBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONDETAILS: {
        if ("layout/activity_coupon_details_0".equals(tag)) {
          return new CouponBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BRAZEBANNERCARD: {
        if ("layout/braze_banner_card_0".equals(tag)) {
          // Classes not in the import list are written with their full package name; the effect is
          // the same as an import, and a new case may use either form.
          return new app.databinding3.NotificationBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for braze_banner_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BRAZECAPTIONEDCARD: {
        if ("layout/braze_captioned_card_0".equals(tag)) {
          return new app.databinding3.AppboyNotificationBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for braze_captioned_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BRAZESHORTCARD: {
        if ("layout/braze_shortcard_0".equals(tag)) {
          return new app.databinding3.NotificationCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for braze_shortcard is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNOTIFICATIONCARDFILTER: {
        if ("layout/bottomsheet_notification_card_filter_0".equals(tag)) {
          return new app.databinding3.FilterListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_notification_card_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BRAZECARDDATE: {
        if ("layout/braze_card_date_0".equals(tag)) {
          return new app.databinding3.DateItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for braze_card_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYCHARGESROW: {
        if ("layout/delivery_charges_row_0".equals(tag)) {
          // Id 50, the highest id this method serves.
          return new DeliveryChargesBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delivery_charges_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDPBANNERZOOM: {
        if ("layout/activity_pdp_banner_zoom_0".equals(tag)) {
          return new ProductImagesBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdp_banner_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYCHARGEPROGRESSSTRIPVIEW: {
        if ("layout/delivery_charge_progress_strip_view_0".equals(tag)) {
          return new DeliveryChargeProgressStripViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delivery_charge_progress_strip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOASTSNS: {
        if ("layout/custom_toast_sns_0".equals(tag)) {
          return new SubscriptionMessageBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast_sns is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATENEWPASSWORDLAYOUT: {
        if ("layout/create_new_password_layout_0".equals(tag)) {
          return new NewPasswordBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for create_new_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYLISTITEM: {
        if ("layout/country_list_item_0".equals(tag)) {
          // Id 44. CountryItemBindingImpl2 here and app.databinding3.CountryItemBindingImpl in the
          // id 43 case are distinct classes, so the two list items cannot share a binding.
          return new CountryItemBindingImpl2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDIRECTWEBVIEW: {
        if ("layout/activity_redirect_web_view_0".equals(tag)) {
          return new SimpleFrameBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_redirect_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBENSAVE: {
        if ("layout/activity_subscribe_n_save_0".equals(tag)) {
          return new MainFragmentBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_n_save is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARCARREFOUR: {
        if ("layout/app_bar_carrefour_0".equals(tag)) {
          return new ToolbarBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_carrefour is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAF: {
        if ("layout/app_bar_maf_0".equals(tag)) {
          return new AppBarMafBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_maf is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKTOTOPVIEW: {
        if ("layout/back_to_top_view_0".equals(tag)) {
          return new BackToTopBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for back_to_top_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERRECYCLERVIEW: {
        if ("layout/banner_recyclerview_0".equals(tag)) {
          return new RecyclerViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_BRAZETEXTANNOUNCEMENTCARDVIEW: {
        if ("layout/braze_textannouncement_cardview_0".equals(tag)) {
          return new app.databinding3.TextAnnouncementCardBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for braze_textannouncement_cardview is invalid. Received: " + tag);
      }
      case  LAYOUT_CLPFRAGMENT: {
        if ("layout/clp_fragment_0".equals(tag)) {
          return new RecyclerViewBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for clp_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYCALLINGCODELISTITEM: {
        if ("layout/country_calling_code_list_item_0".equals(tag)) {
          return new app.databinding3.CountryItemBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_calling_code_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATENEWPASSWORDFORGETPASSWORD: {
        if ("layout/create_new_password_forget_password_0".equals(tag)) {
          // Id 45 builds a LoginBinding6, while the id 46 case above builds a NewPasswordBinding.
          return new LoginBinding6(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for create_new_password_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DEALSRECYCLEVIEW: {
        if ("layout/deals_recycleview_0".equals(tag)) {
          return new RecyclerListBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deals_recycleview is invalid. Received: " + tag);
      }
      // This default is followed by more cases. In a Java switch the order of labels does not
      // matter, so ids 7, 18, 33, 40, 39, 38, 9 and 11 below are still matched by their own cases,
      // and default runs only for an id with no case anywhere in the switch.
      default: {
        return null;
      }
      case  LAYOUT_ACTIVITYDIGITALLEAFLET: {
        if ("layout/activity_digital_leaflet_0".equals(tag)) {
          // Id 7: (7 - 1) / 50 = 0, so it is reached here even though its case follows default.
          return new LeafletDetailsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_leaflet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARECOUPONDETAILS: {
        if ("layout/activity_share_coupon_details_0".equals(tag)) {
          return new ShareCouponBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_coupon_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BRAZEEMPTYCARDVIEW: {
        if ("layout/braze_emptycard_view_0".equals(tag)) {
          return new app.databinding3.NotificationBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for braze_emptycard_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYPLPBANNER: {
        if ("layout/category_plp_banner_0".equals(tag)) {
          return new app.databinding3.BannerImageBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_plp_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYDROPDOWNVIEWITEM: {
        if ("layout/category_dropdown_view_item_0".equals(tag)) {
          return new app.databinding3.SubCategoryBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_dropdown_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORIESCOACHMARK: {
        if ("layout/categories_coach_mark_0".equals(tag)) {
          return new app.databinding3.CoachMarkBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for categories_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKMYCLUBCARD: {
        if ("layout/activity_link_my_club_card_0".equals(tag)) {
          return new MyClubCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_my_club_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTILEAFLET: {
        if ("layout/activity_multi_leaflet_0".equals(tag)) {
          // Id 11, last case in this switch; every case ends in return or throw, so none falls
          // through to the next.
          return new LeafletDetailsBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_leaflet is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Serves internal ids 51 to 100, selected by (internalId - 1) / 50 = 1, with the same tag check
   * and IllegalArgumentException as bindLayouts1To50. An id in this range without a case returns
   * null from default.
   */
  private final ViewDataBinding bindLayouts51To100(DataBindingComponent pricingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTJUSTFORYOUPAGE: {
        if ("layout/fragment_just_for_you_page_0".equals(tag)) {
          // Id 83 builds app.databinding3.IxmeTroSectionBindingImpl once the tag equals
          // "layout/fragment_just_for_you_page_0".
          return new app.databinding3.IxmeTroSectionBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_just_for_you_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new app.databinding3.MoreFragmentBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSUBSCRIPTIONPRODUCTS: {
        if ("layout/fragment_edit_subscription_products_0".equals(tag)) {
          // Id 78 builds app.databinding3.SubscriptionBinding; ids 85 and 89 below build other
          // subscription classes, each for its own tag.
          return new app.databinding3.SubscriptionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_subscription_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGESUBSCRIPTION: {
        if ("layout/fragment_manage_subscription_0".equals(tag)) {
          return new app.databinding3.SubscriptionDetailsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSUBSCRIPTIONS: {
        if ("layout/fragment_my_subscriptions_0".equals(tag)) {
          return new app.databinding3.FreeDeliveryBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERCARE: {
        if ("layout/fragment_customer_care_0".equals(tag)) {
          return new CustomerCareBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_care is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIESREDESIGN: {
        if ("layout/fragment_categories_redesign_0".equals(tag)) {
          return new CategoriesBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYMULTIPRODUCTLIST: {
        if ("layout/fragment_category_multi_product_list_0".equals(tag)) {
          return new app.databinding3.CategoryTypeBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_multi_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALLLANDINGPAGE: {
        if ("layout/fragment_mall_landing_page_0".equals(tag)) {
          return new MallFragmentBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORPAGE: {
        if ("layout/fragment_error_page_0".equals(tag)) {
          // Id 79 builds an EmptyPageBinding for "layout/fragment_error_page_0".
          return new EmptyPageBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERRECIEPTDETAILS: {
        if ("layout/dialog_filter_reciept_details_0".equals(tag)) {
          // Id 52, one of the lowest in this range: (52 - 1) / 50 = 1.
          return new FilterByViewDialogBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_reciept_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPHONENUMBER: {
        if ("layout/dialog_change_phone_number_0".equals(tag)) {
          return new app.databinding3.MobileNumberBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORCEUPDATE: {
        if ("layout/dialog_force_update_0".equals(tag)) {
          return new DialogBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPHONEVERIFICATION: {
        if ("layout/dialog_fragment_phone_verification_0".equals(tag)) {
          return new FrameBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_phone_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMSHAREINTRO: {
        if ("layout/dialog_mshare_intro_0".equals(tag)) {
          return new WelcomeCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mshare_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_DISPLAYITEMSBOTTOMSHEET: {
        if ("layout/display_items_bottom_sheet_0".equals(tag)) {
          return new ShowInDisplaysBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for display_items_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DISPLAYVIEWITEM: {
        if ("layout/display_view_item_0".equals(tag)) {
          return new DisplayItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for display_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPHONENUMBERBOTTOMSHEET: {
        if ("layout/fragment_addphonenumber_bottomsheet_0".equals(tag)) {
          return new app.databinding3.RegistrationFormBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_addphonenumber_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLEDETAIL: {
        if ("layout/fragment_article_detail_0".equals(tag)) {
          return new ScrollTitleBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYCALLINGCODELIST: {
        if ("layout/fragment_country_calling_code_list_0".equals(tag)) {
          // Ids 69 and 70 build CountryListBinding and CountrySearchBindingImpl; swapping the two
          // tags would throw in both cases.
          return new CountryListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_calling_code_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYLIST: {
        if ("layout/fragment_country_list_0".equals(tag)) {
          return new CountrySearchBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOWDESCBOTTOMSHEET: {
        if ("layout/fragment_now_desc_bottom_sheet_0".equals(tag)) {
          return new WhatNowBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now_desc_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block.
      // Ids outside 51 to 100 return null.
      default: {
        return null;
      }
      // Id 60, the first case after default; Java still matches it by value.
      case  LAYOUT_FRAGMENTADDADDRESS: {
        if ("layout/fragment_add_address_0".equals(tag)) {
          return new AddressFormBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIGITALLEAFLETCOACHMARK: {
        if ("layout/digital_leaflet_coach_mark_0".equals(tag)) {
          return new app.databinding3.SysaRixCoachMarkBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for digital_leaflet_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONDETAIL: {
        if ("layout/fragment_promotion_detail_0".equals(tag)) {
          // Id 99 builds a SysaRixBinding3, while the id 56 case above builds
          // app.databinding3.SysaRixCoachMarkBindingImpl.
          return new SysaRixBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPBOYCONTENTCARD: {
        if ("layout/fragment_appboy_content_card_0".equals(tag)) {
          return new app.databinding3.FragmentAppboyContentCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appboy_content_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERCARDLAYOUT: {
        if ("layout/filter_card_layout_0".equals(tag)) {
          return new app.databinding3.FilterSortItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONCONTROL: {
        if ("layout/fragment_notification_control_0".equals(tag)) {
          return new app.databinding3.NotificationBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALLEAFLET: {
        if ("layout/fragment_digital_leaflet_0".equals(tag)) {
          return new app.databinding3.LeafletWebViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_leaflet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDSTORE: {
        if ("layout/fragment_find_store_0".equals(tag)) {
          return new app.databinding3.FindStoreWebViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSHARETRANSFER: {
        if ("layout/fragment_mshare_transfer_0".equals(tag)) {
          return new FragmentMshareTransferBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mshare_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCLUBREDEMPTION: {
        if ("layout/fragment_myclub_redemption_0".equals(tag)) {
          return new app.databinding3.RedemptionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myclub_redemption is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERCAREARTICLE: {
        if ("layout/fragment_customer_care_article_0".equals(tag)) {
          return new ArticleListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_care_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREQUESTIONSSECTION: {
        if ("layout/fragment_more_questions_section_0".equals(tag)) {
          return new MoreQuestionsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_questions_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFYME: {
        if ("layout/fragment_notify_me_0".equals(tag)) {
          return new NotifyMeBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOOSBOTTOMSHEET: {
        if ("layout/fragment_oos_bottom_sheet_0".equals(tag)) {
          return new OutOfStockBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oos_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERCARESENDMESSAGE: {
        if ("layout/fragment_customer_care_send_message_0".equals(tag)) {
          return new FragmentCustomerCareSendMessageBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_care_send_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONLIST: {
        if ("layout/fragment_promotion_list_0".equals(tag)) {
          return new PromotionsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILPAGENEW: {
        if ("layout/fragment_product_detail_page_new_0".equals(tag)) {
          // Id 97, last case of the switch; as elsewhere it either returns the binding or throws,
          // so nothing falls through.
          return new PdpLayoutBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_page_new is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Serves internal ids 101 to 150, selected by (internalId - 1) / 50 = 2. Tag check and exception
   * behave as in the other bindLayouts methods.
   */
  private final ViewDataBinding bindLayouts101To150(DataBindingComponent pricingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTSUBSCRIBE: {
        if ("layout/fragment_subscribe_0".equals(tag)) {
          return new app.databinding3.SubscribeAndSaveBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSUBSCRIPTION: {
        if ("layout/item_my_subscription_0".equals(tag)) {
          return new app.databinding3.SubscriptionBasketItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEQUESTION: {
        if ("layout/item_article_question_0".equals(tag)) {
          // Id 126, the layout put last into INTERNAL_LAYOUT_IDS.
          return new QuestionBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPMALLLANDINGPAGE: {
        if ("layout/fragment_shop_mall_landing_page_0".equals(tag)) {
          return new ShopsByTypeBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_mall_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMALLLANDINGSHOPS: {
        if ("layout/item_mall_landing_shops_0".equals(tag)) {
          return new ItemMallLandingShopsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_landing_shops is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMALLLANDINGSTORES: {
        if ("layout/item_mall_landing_stores_0".equals(tag)) {
          // Id 145 builds a PromoBannerBindingImpl, a different class from the
          // ItemMallLandingShopsBinding used by id 144.
          return new PromoBannerBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_landing_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMALLSTOREINDEXING: {
        if ("layout/item_mall_store_indexing_0".equals(tag)) {
          return new ItemMallStoreIndexingBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_store_indexing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORERECEIPTSDETAILS: {
        if ("layout/fragment_store_receipts_details_0".equals(tag)) {
          // Id 113; the receipt detail parts it contains are bound separately through ids 181 to
          // 190 in bindLayouts151To200.
          return new EReceiptsDetailsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_receipts_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEACCORDIANVIEW: {
        if ("layout/item_article_accordian_view_0".equals(tag)) {
          return new app.databinding3.ArticleAccordionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article_accordian_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICLIST: {
        if ("layout/fragment_topic_list_0".equals(tag)) {
          return new TopicListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMALLINDEXSTRIP: {
        if ("layout/item_mall_index_strip_0".equals(tag)) {
          return new SingleTextBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_index_strip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMROWLAYOUT: {
        if ("layout/item_custom_row_layout_0".equals(tag)) {
          return new NotificationItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICELIST: {
        if ("layout/fragment_service_list_0".equals(tag)) {
          return new ServicesListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCITYANDAREA: {
        if ("layout/fragment_select_city_and_area_0".equals(tag)) {
          return new CitySelectionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_city_and_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDMESSAGENEW: {
        if ("layout/fragment_send_message_new_0".equals(tag)) {
          return new SendMessageBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_message_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEDETAIL: {
        if ("layout/fragment_service_detail_0".equals(tag)) {
          return new ServiceCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
        if ("layout/fragment_transaction_history_0".equals(tag)) {
          return new TransactionHistoryBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERICHRELEVANCELAYOUT: {
        if ("layout/home_richrelevance_layout_0".equals(tag)) {
          return new RecommendedProductsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_richrelevance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCCTILE: {
        if ("layout/item_cc_tile_0".equals(tag)) {
          return new ItemCountBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYAREAFEED: {
        if ("layout/item_city_area_feed_0".equals(tag)) {
          return new CityAreaBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_area_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDPCLASSIFICATIONENTRY: {
        if ("layout/item_pdp_classification_entry_0".equals(tag)) {
          return new ClassificationBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pdp_classification_entry is invalid. Received: " + tag);
      }
      // Id 150, the last case of this block.
      // Ids outside 101 to 150 return null.
      default: {
        return null;
      }
      // Id 101, the lowest id of this range, reached even though it sits after default.
      case  LAYOUT_FRAGMENTQUANTITYPICKER: {
        if ("layout/fragment_quantity_picker_0".equals(tag)) {
          return new QuantityListViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quantity_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORERECEIPTS: {
        if ("layout/fragment_store_receipts_0".equals(tag)) {
          return new app.databinding3.StoreReceiptsFragmentBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDPBANNERPAGER: {
        if ("layout/item_pdp_banner_pager_0".equals(tag)) {
          return new PdpDetailsBannerBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pdp_banner_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDIRECTWEBVIEW: {
        if ("layout/fragment_redirect_webview_0".equals(tag)) {
          return new WebViewBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redirect_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCTLISTING: {
        if ("layout/fragment_search_product_listing_0".equals(tag)) {
          return new ProductListingBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPARTICLES: {
        if ("layout/fragment_top_articles_0".equals(tag)) {
          return new ArticleListBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERCAREARTICLE: {
        if ("layout/item_customer_care_article_0".equals(tag)) {
          return new app.databinding3.ArticleBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_care_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERHEADERSELECTABLE: {
        if ("layout/item_filter_header_selectable_0".equals(tag)) {
          return new HeaderSelectableFilterItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_header_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERMULTISELECTABLE: {
        if ("layout/item_filter_multi_selectable_0".equals(tag)) {
          return new app.databinding3.GridSelectableFilterItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_multi_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCATEGORY: {
        if ("layout/item_filter_category_0".equals(tag)) {
          return new app.databinding3.FilterCategoryItemBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSINGLESELECTABLE: {
        if ("layout/item_filter_single_selectable_0".equals(tag)) {
          return new app.databinding3.SingleSelectableFilterItemBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_single_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERPRICERANGE: {
        if ("layout/item_filter_price_range_0".equals(tag)) {
          return new PriceRangeItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_price_range is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTV2: {
        if ("layout/home_fragment_v2_0".equals(tag)) {
          // Id 120 builds a HomeBinding for "layout/home_fragment_v2_0".
          return new HomeBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCATEGORYLEVELSINGLESELECTABLE: {
        if ("layout/item_filter_category_level_single_selectable_0".equals(tag)) {
          return new ItemFilterCategoryLevelSingleSelectableBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_category_level_single_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPCENTERARTICLE: {
        if ("layout/item_help_center_article_0".equals(tag)) {
          return new HelpCenterArticleBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_center_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHELPCENTER: {
        if ("layout/fragment_search_help_center_0".equals(tag)) {
          return new HelpCenterSearchBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNSNOADDRESSNOPAYMENT: {
        if ("layout/fragment_sns_no_address_no_payment_0".equals(tag)) {
          return new SubscribeStepsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sns_no_address_no_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPCENTERMOREQUESTIONS: {
        if ("layout/item_help_center_more_questions_0".equals(tag)) {
          // Id 141, last case in this switch.
          return new HelpCenterOptionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_center_more_questions is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Serves internal ids 151 to 200, selected by (internalId - 1) / 50 = 3. Tag check and exception
   * behave as in the other bindLayouts methods.
   */
  private final ViewDataBinding bindLayouts151To200(DataBindingComponent pricingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_JUSTFORYOUBANNER: {
        if ("layout/just_for_you_banner_0".equals(tag)) {
          return new app.databinding3.BannerBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for just_for_you_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONHEADER: {
        if ("layout/layout_notification_header_0".equals(tag)) {
          return new app.databinding3.ToggleRowBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBACKTOTOP: {
        if ("layout/layout_back_to_top_0".equals(tag)) {
          // The same class as the BackToTopBinding built for id 26, written here with its full
          // package.
          return new app.databinding3.BackToTopBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_back_to_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCCTOPICSERVICE: {
        if ("layout/layout_cc_topic_service_0".equals(tag)) {
          return new ListSectionBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cc_topic_service is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFREQUENTLYBOUGHTITEM: {
        if ("layout/layout_frequently_bought_item_0".equals(tag)) {
          // Id 192 builds a CaldaVelItemBinding for "layout/layout_frequently_bought_item_0".
          return new CaldaVelItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_frequently_bought_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETINGSTIP: {
        if ("layout/layout_marketing_stip_0".equals(tag)) {
          return new StripBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_marketing_stip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPCENTERTOPARTICLES: {
        if ("layout/layout_help_center_top_articles_0".equals(tag)) {
          return new ArticleListBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_center_top_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTICLEDETAILSVIDEOVIEW: {
        if ("layout/layout_article_details_video_view_0".equals(tag)) {
          return new TextPairBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_details_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICELIST: {
        if ("layout/item_service_list_0".equals(tag)) {
          return new ItemServiceListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARSECTION: {
        if ("layout/item_popular_section_0".equals(tag)) {
          return new CardIconBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRIPLAYOUT: {
        if ("layout/item_strip_layout_0".equals(tag)) {
          return new StripBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCRITEOADSSEARCH: {
        if ("layout/layout_criteo_ads_search_0".equals(tag)) {
          // Id 179 builds a ComposeViewBinding for its tag.
          return new ComposeViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_criteo_ads_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYSLOTHEADER: {
        if ("layout/layout_delivery_slot_header_0".equals(tag)) {
          return new DeliverySlotBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_slot_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERDISCOUNT: {
        if ("layout/layout_e_receipts_details_footer_discount_0".equals(tag)) {
          return new DiscountBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSSHAREHEADER: {
        if ("layout/layout_e_receipts_details_share_header_0".equals(tag)) {
          return new EReceiptsShareBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_share_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSHEADERTOTALITEMS: {
        if ("layout/layout_e_receipts_details_header_total_items_0".equals(tag)) {
          return new FilterBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_header_total_items is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSHEADER: {
        if ("layout/layout_e_receipts_details_header_0".equals(tag)) {
          return new StoreTotalBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERSUMMARY: {
        if ("layout/layout_e_receipts_details_footer_summary_0".equals(tag)) {
          return new OrderSummaryTotalsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERPAYMENT: {
        if ("layout/layout_e_receipts_details_footer_payment_0".equals(tag)) {
          // Id 185. LayoutTagLookup holds this tag string as one key even though it is put twice,
          // so getLayoutId maps it to one value.
          return new LayoutEReceiptsDetailsFooterPaymentBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERMYCLUB: {
        if ("layout/layout_e_receipts_details_footer_my_club_0".equals(tag)) {
          return new MyClubBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_my_club is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERBARCODE: {
        if ("layout/layout_e_receipts_details_footer_bar_code_0".equals(tag)) {
          return new ReceiptBarCodeBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_bar_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTEROTHERDETAILS: {
        if ("layout/layout_e_receipts_details_footer_other_details_0".equals(tag)) {
          return new ContactSupportBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_other_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEERECEIPTSDETAILSFOOTERTRANSACTIONDETAILS: {
        if ("layout/layout_e_receipts_details_footer_transaction_details_0".equals(tag)) {
          return new TransactionDetailsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_e_receipts_details_footer_transaction_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMAILSENT: {
        if ("layout/layout_email_sent_0".equals(tag)) {
          return new EmailSentBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_email_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAFPROGRESSBAR: {
        if ("layout/layout_maf_progress_bar_0".equals(tag)) {
          return new LoaderBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_maf_progress_bar is invalid. Received: " + tag);
      }
      // Id 200, the last case of this block.
      // Ids outside 151 to 200 return null.
      default: {
        return null;
      }
      // Id 160, the first case after default, matched by value like the cases before it.
      case  LAYOUT_ITEMSHARECOUPONAVAILABLELOCATION: {
        if ("layout/item_share_coupon_available_location_0".equals(tag)) {
          return new LocationAddressBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_coupon_available_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADTECHFLAGSHIP: {
        if ("layout/layout_adtech_flagship_0".equals(tag)) {
          return new FlagshipSponsorBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_adtech_flagship is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTICLEFEEDBACK: {
        if ("layout/layout_article_feedback_0".equals(tag)) {
          return new LayoutArticleFeedbackBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARTSUGGESTEDITEMS: {
        if ("layout/layout_cart_suggested_items_0".equals(tag)) {
          return new CartRecommendationsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_suggested_items is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONSETTINGS: {
        if ("layout/layout_notification_settings_0".equals(tag)) {
          return new NotificationSettingBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDPBANNERSECTIONVIEW: {
        if ("layout/layout_pdp_banner_section_view_0".equals(tag)) {
          return new PdpBannerBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdp_banner_section_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new SearchResultItemBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCASHBACKCOUPONITEM: {
        if ("layout/layout_cashback_coupon_item_0".equals(tag)) {
          return new CouponsBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cashback_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFYMEBUYAGAIN: {
        if ("layout/layout_notify_me_buyagain_0".equals(tag)) {
          return new LayoutNotifyMeBuyagainBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_me_buyagain is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTICLEDETAILFULLIMAGE: {
        if ("layout/layout_article_detail_full_image_0".equals(tag)) {
          return new TextItemBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_detail_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTICLEDETAILTITLEWITHTEXT: {
        if ("layout/layout_article_detail_title_with_text_0".equals(tag)) {
          // Id 169, last case in this switch.
          return new TwoTextBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_detail_title_with_text is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Serves internal ids 201 to 250, selected by (internalId - 1) / 50 = 4. Tag check and exception
   * behave as in the other bindLayouts methods.
   */
  private final ViewDataBinding bindLayouts201To250(DataBindingComponent pricingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTPERSONALISATIONPRODUCTS: {
        if ("layout/layout_personalisation_products_0".equals(tag)) {
          return new RichRelevanceBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_personalisation_products is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCUSTOMROWLAYOUT: {
        if ("layout/section_custom_row_layout_0".equals(tag)) {
          // Id 249 builds app.databinding3.SectionListBinding; the row layout at id 129 is bound
          // elsewhere by NotificationItemBinding.
          return new app.databinding3.SectionListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_custom_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOPULARSOLUTIONSCUSTOMER: {
        if ("layout/layout_popular_solutions_customer_0".equals(tag)) {
          return new PopularSectionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_popular_solutions_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWELCOMECUSTOMERCARE: {
        if ("layout/layout_welcome_customer_care_0".equals(tag)) {
          return new TextBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_welcome_customer_care is invalid. Received: " + tag);
      }
      case  LAYOUT_OOSSIMILARPRODUCTMAINITEMVIEW: {
        if ("layout/oos_similar_product_main_item_view_0".equals(tag)) {
          return new ProductItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for oos_similar_product_main_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTILEAFLETCELL: {
        if ("layout/multi_leaflet_cell_0".equals(tag)) {
          return new ImageViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for multi_leaflet_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_NUMBERPICKERVIEW: {
        if ("layout/number_picker_view_0".equals(tag)) {
          return new ProductAddButtonBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for number_picker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOSUBSCRIPTIONVIEW: {
        if ("layout/no_subscription_view_0".equals(tag)) {
          return new CalendarBoxesBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_subscription_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDPHOWTOUSESUBSECTION: {
        if ("layout/layout_pdp_how_to_use_sub_section_0".equals(tag)) {
          return new ProductTitlePairBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdp_how_to_use_sub_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDPRECOMMENDEDPRODUCTSSECTION: {
        if ("layout/layout_pdp_recommended_products_section_0".equals(tag)) {
          return new RecommendedProductsBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdp_recommended_products_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHINSTEAD: {
        if ("layout/layout_search_instead_0".equals(tag)) {
          return new SpellCorrectionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_instead is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHNORESULTS: {
        if ("layout/layout_search_no_results_0".equals(tag)) {
          return new app.databinding3.SearchNoResultBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_no_results is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOSHOWITEM: {
        if ("layout/layout_video_show_item_0".equals(tag)) {
          return new VideoShowCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_show_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINLAYOUT: {
        if ("layout/login_layout_0".equals(tag)) {
          // Id 226 builds a NavHostBinding for "layout/login_layout_0".
          return new NavHostBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFORM: {
        if ("layout/login_form_0".equals(tag)) {
          // Id 225 builds a LoginFormBinding; the worked path is R.layout.login_form to id 225,
          // (225 - 1) / 50 = 4, then this case.
          return new LoginFormBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_form is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPLOGINLAYOUT: {
        if ("layout/otp_login_layout_0".equals(tag)) {
          return new OtpVerificationBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for otp_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGECOMPONENTSFRAGMENT: {
        if ("layout/page_components_fragment_0".equals(tag)) {
          return new RefreshableListBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_components_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSWORDLOGINLAYOUT: {
        if ("layout/password_login_layout_0".equals(tag)) {
          return new LoginBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for password_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCARDVARIANTVIEW: {
        if ("layout/product_card_variant_view_0".equals(tag)) {
          return new ListBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_card_variant_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTLISTINGLAYOUT: {
        if ("layout/product_listing_layout_0".equals(tag)) {
          return new ProductsGridBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_listing_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFORMV3: {
        if ("layout/registration_form_v3_0".equals(tag)) {
          return new RegisterFormBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for registration_form_v3 is invalid. Received: " + tag);
      }
      // Id 250, the last case of this block.
      // Ids outside 201 to 250 return null.
      default: {
        return null;
      }
      // Id 217, first case after default, still matched by value.
      case  LAYOUT_LAYOUTSPONSORLISTSECTION: {
        if ("layout/layout_sponsor_list_section_0".equals(tag)) {
          return new SponsorBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sponsor_list_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTZONENUMBERSUPPORTFORADDRESS: {
        if ("layout/layout_zone_number_support_for_address_0".equals(tag)) {
          return new ZoneAreaBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_zone_number_support_for_address is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCHILDCLASSIFICATIONROWITEM: {
        if ("layout/product_child_classification_row_item_0".equals(tag)) {
          return new ProductClassificationBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_child_classification_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTSCANNEDVIEW: {
        if ("layout/layout_product_scanned_view_0".equals(tag)) {
          return new LayoutProductScannedViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_scanned_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUICKFILTERITEM: {
        if ("layout/layout_quickfilter_item_0".equals(tag)) {
          return new LayoutQuickfilterItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quickfilter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARECOUPONITEM: {
        if ("layout/layout_share_coupon_item_0".equals(tag)) {
          return new app.databinding3.CouponItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYSERVICESITEM: {
        if ("layout/myservices_item_0".equals(tag)) {
          return new app.databinding3.MyServicesItemBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myservices_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCOUPONSROWITEM: {
        if ("layout/my_coupons_row_item_0".equals(tag)) {
          return new CouponDetailsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_coupons_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OOSSIMILARITEMSFRAGMENT: {
        if ("layout/oos_similar_items_fragment_0".equals(tag)) {
          return new OutOfStockSheetBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for oos_similar_items_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PDPNOTIFYMENEW: {
        if ("layout/pdp_notifyme_new_0".equals(tag)) {
          return new PdpNotifymeNewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pdp_notifyme_new is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWFRAGMENT: {
        if ("layout/review_fragment_0".equals(tag)) {
          return new ReviewListBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPSELLCAROUSELPRODUCTS: {
        if ("layout/layout_upsellcarousel_products_0".equals(tag)) {
          return new ProductListBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upsellcarousel_products is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCARDVERTICALITEM: {
        if ("layout/product_card_vertical_item_0".equals(tag)) {
          return new ProductCardBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_card_vertical_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTRECYCLERVIEWITEM: {
        if ("layout/product_recycler_view_item_0".equals(tag)) {
          return new ProductCartItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_recycler_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDPTITLEAMOUNTSECTIONVIEW: {
        if ("layout/layout_pdp_title_amount_section_view_0".equals(tag)) {
          return new ProductDetailPageBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdp_title_amount_section_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABECCODISCLAIMER: {
        if ("layout/layout_tabecco_disclaimer_0".equals(tag)) {
          return new ProductInfoBinding4(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tabecco_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_PREORDERSUBSTITUTION: {
        if ("layout/pre_order_substitution_0".equals(tag)) {
          // Id 239, last case in this switch.
          return new BottomSheetPickerBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_order_substitution is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Serves internal ids 251 to 294, selected by (internalId - 1) / 50 = 5. Its upper end is the
   * highest id, so this range holds 44 ids rather than 50. Tag check and exception behave as in
   * the other bindLayouts methods.
   */
  private final ViewDataBinding bindLayouts251To294(DataBindingComponent pricingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SUBSCRIPTIONITEMVIEW: {
        if ("layout/subscription_item_view_0".equals(tag)) {
          // Id 259 builds app.databinding3.ProductItemBinding2, while id 234 in the previous
          // method builds ProductItemBinding.
          return new app.databinding3.ProductItemBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONHEADERVIEW: {
        if ("layout/subscription_header_view_0".equals(tag)) {
          return new app.databinding3.CheckoutSectionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SNSCANCELSUBSCRIPTIONVIEW: {
        if ("layout/sns_cancel_subscription_view_0".equals(tag)) {
          return new app.databinding3.DialogButtonsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sns_cancel_subscription_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONFOOTERVIEW: {
        if ("layout/subscription_footer_view_0".equals(tag)) {
          return new app.databinding3.OrderSummaryBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscription_footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEDBASKETITEMVIEW: {
        if ("layout/subscribed_basket_item_view_0".equals(tag)) {
          return new app.databinding3.ProductQuantityBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscribed_basket_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEDBASKETVIEW: {
        if ("layout/subscribed_basket_view_0".equals(tag)) {
          return new app.databinding3.SubscribedBasketViewBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscribed_basket_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARFILTERBYVIEWDIALOG: {
        if ("layout/toolbar_filter_by_view_dialog_0".equals(tag)) {
          // Id 264 builds a ToolbarFilterByViewDialogBinding for its tag.
          return new ToolbarFilterByViewDialogBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_filter_by_view_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERCONFIRMATIONSHIPMENTCNC: {
        if ("layout/view_order_confirmation_shipment_cnc_0".equals(tag)) {
          return new CardTextBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_confirmation_shipment_cnc is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERSUBCATEGORY: {
        if ("layout/view_filter_subcategory_0".equals(tag)) {
          return new SubcategoryBreadcrumbBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPPINGLISTDETAILITEM: {
        if ("layout/view_shopping_list_detail_item_0".equals(tag)) {
          return new ProductCardBindingImpl(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_list_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERMULTIPLESELECTITEM: {
        if ("layout/view_filter_multipleselectitem_0".equals(tag)) {
          return new ViewFilterMultipleselectitemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_multipleselectitem is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICLISTITEM: {
        if ("layout/topic_list_item_0".equals(tag)) {
          return new TopicRadioBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTWITHSEARCHBOX: {
        if ("layout/view_list_with_search_box_0".equals(tag)) {
          // Id 286 builds a SearchListBinding2 for "layout/view_list_with_search_box_0".
          return new SearchListBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_with_search_box is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSTITUTIONLEARNMOREBOTTOMSHEET: {
        if ("layout/substitution_learn_more_bottom_sheet_0".equals(tag)) {
          return new HeaderTextBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for substitution_learn_more_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGCREATEFRAGMENTLAYOUT: {
        if ("layout/tag_create_fragment_layout_0".equals(tag)) {
          return new SubmitFormBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_create_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCURRENCYLISTITEM: {
        if ("layout/view_currency_list_item_0".equals(tag)) {
          return new CurrencyOptionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_currency_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOOSHANDLINGLAYOUT: {
        if ("layout/view_oos_handling_layout_0".equals(tag)) {
          return new NotifyButtonsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_oos_handling_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOOSPRODUCTITEM: {
        if ("layout/view_oos_product_item_0".equals(tag)) {
          return new ProductOosBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_oos_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERBAR: {
        if ("layout/view_filterbar_0".equals(tag)) {
          return new ListingOptionsBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filterbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUICKFILTER: {
        if ("layout/view_quickfilter_0".equals(tag)) {
          return new ListContainerBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quickfilter is invalid. Received: " + tag);
      }
      // Id 294, the highest internal id.
      // Ids outside 251 to 294 return null.
      default: {
        return null;
      }
      // Id 263, the first case after default; all cases below are matched by value as usual.
      case  LAYOUT_TOBACCOVALIDATIONFORCARTBOTTOMSHEET: {
        if ("layout/tobacco_validation_for_cart_bottom_sheet_0".equals(tag)) {
          return new TobaccoDisclaimerBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tobacco_validation_for_cart_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDREMOVESMALLBUTTON: {
        if ("layout/view_add_remove_small_button_0".equals(tag)) {
          return new AddToCartBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_remove_small_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERCATEGORY: {
        if ("layout/view_filter_category_0".equals(tag)) {
          return new CategoryFilterBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERCATEGORYLEVEL: {
        if ("layout/view_filter_category_level_0".equals(tag)) {
          return new CategoryItemBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_category_level is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERSINGLESELECTITEM: {
        if ("layout/view_filter_singleselectitem_0".equals(tag)) {
          return new CategorySelectBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_singleselectitem is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYCLUBSERVICES: {
        if ("layout/view_myclub_services_0".equals(tag)) {
          return new MyClubBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_myclub_services is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONHISTORYITEMVIEW: {
        if ("layout/transaction_history_item_view_0".equals(tag)) {
          return new TransactionHistoryBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSACTIONHISTORYMONTHITEMVIEW: {
        if ("layout/transaction_history_month_item_view_0".equals(tag)) {
          return new TransactionMonthBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_month_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERPRICE: {
        if ("layout/view_filter_price_0".equals(tag)) {
          return new PriceRangeFilterBinding2(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_price is invalid. Received: " + tag);
      }
      case  LAYOUT_SNSPDPVIEW: {
        if ("layout/sns_pdp_view_0".equals(tag)) {
          return new ToggleActionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sns_pdp_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHORIZONTALPROGRESS: {
        if ("layout/view_horizontal_progress_0".equals(tag)) {
          return new ProfileCompletionBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOADSPRODUCTCARDITEM: {
        if ("layout/video_ads_product_card_item_0".equals(tag)) {
          return new ProductCardBinding3(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_ads_product_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITORDERALERT: {
        if ("layout/view_edit_order_alert_0".equals(tag)) {
          return new EditOrderBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_order_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERCONFIRMATIONSHIPMENT: {
        if ("layout/view_order_confirmation_shipment_0".equals(tag)) {
          // Id 290, last case in this switch and in the six methods.
          return new ViewOrderConfirmationShipmentBinding(pricingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_confirmation_shipment is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Gives the data binding library the mappers of other modules, so it can ask them about layouts
   * and property ids that this mapper does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 18 is the starting capacity and matches the number of add calls below, so the list never
    // grows. A new list and new mapper instances are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    // The first entry is the library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.instore.style.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.address.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.feature.pdp.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.mobilefoodtogo.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.fendemex.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.scanning.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.titaniumfeatures.DataBinderMapperImpl());
    result.add(new com.jalladex.components.DataBinderMapperImpl());
    result.add(new com.jalladex.bridevik.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    result.add(new com.teldatec.common.checkout.DataBinderMapperImpl());
    result.add(new com.teldatec.features.cart.DataBinderMapperImpl());
    result.add(new com.teldatec.features.payment.DataBinderMapperImpl());
    result.add(new com.teldatec.features.postorder.DataBinderMapperImpl());
    result.add(new com.teldatec.identity.DataBinderMapperImpl());
    // The caller gets this list itself; nothing here keeps a reference to it.
    return result;
  }

  /**
   * Returns the property name for a property int by reading BrIdLookup; the nested class is
   * initialized on first call, filling its table once.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key not present, so any int outside 0 to 371 gives null
    // rather than an exception.
    String tmpVal = BrIdLookup.propertyNames.get(localId);
    return tmpVal;
  }

  /**
   * Main binding path. The layout value is turned into an internal id, the id picks one of six
   * methods, and that method verifies the tag and constructs the binding. Example: for
   * R.layout.login_form, INTERNAL_LAYOUT_IDS gives 225, (225 - 1) / 50 = 4, bindLayouts201To250
   * runs, and the tag "layout/login_form_0" yields a LoginFormBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent pricingComponent, View view,
      int layoutId) {
    // A layout value with no put gives 0, the default of SparseIntArray.get, which the next test
    // turns into a null result.
    int internalId = INTERNAL_LAYOUT_IDS.get(layoutId);
    // Only a known layout reads the tag, so an unknown layout returns null even when view has no
    // tag.
    if (internalId > 0) {
      // The tag is read once and handed to the chosen method, which compares it with a literal.
      Object tag = view.getTag();
      // A known layout inflated without a tag on its root cannot be told apart from other
      // variants, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      switch((internalId - 1) / 50) {
        // Quotient 0 covers ids 1 to 50: id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0.
        case 0: {
          return bindLayouts1To50(pricingComponent, view, internalId, tag);
        }
        // Quotient 1 covers ids 51 to 100: id 51 gives 50 / 50 = 1, id 100 gives 99 / 50 = 1.
        case 1: {
          return bindLayouts51To100(pricingComponent, view, internalId, tag);
        }
        // Quotient 2 covers ids 101 to 150.
        case 2: {
          return bindLayouts101To150(pricingComponent, view, internalId, tag);
        }
        // Quotient 3 covers ids 151 to 200.
        case 3: {
          return bindLayouts151To200(pricingComponent, view, internalId, tag);
        }
        // Quotient 4 covers ids 201 to 250.
        case 4: {
          return bindLayouts201To250(pricingComponent, view, internalId, tag);
        }
        // Quotient 5 covers ids 251 to 300, of which 251 to 294 exist; an id of 301 or more would
        // give 6, match no case, and fall to the return null below.
        case 5: {
          return bindLayouts251To294(pricingComponent, view, internalId, tag);
        }
      }
    }
    // Reached when the layout value is unknown (internal id 0) or when the quotient matches no
    // case.
    return null;
  }

  /**
   * Turns a view tag into its layout value through LayoutTagLookup, whose table is filled on first
   * use.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; HashMap.get would accept a null key, but
    // here 0 is returned directly.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact String match, so case and the "_0" ending must agree with the stored
    // key.
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // A missing key gives null from HashMap.get; it is turned into 0 here, since unboxing null
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant taking several root views for one layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent pricingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same translation as the single-view method: 0 means the layout is not known here.
    int internalId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (internalId > 0) {
        // Only the first view's tag is checked, and only for a known layout; a missing tag throws
        // the same RuntimeException as the single-view method.
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  /**
   * Holder class for property names. Its static block runs on the first call to
   * convertBrIdToString, not when DataBinderMapperImpl loads.
   */
  private static class BrIdLookup {
    /**
     * 372 matches the number of puts below, keys 0 to 371, so the backing arrays are allocated
     * once and never grow.
     */
    static final SparseArray<String> propertyNames = new SparseArray<String>(372);

    static {
        // Keys arrive in ascending order, so each put lands at the end of the sorted key array and
        // nothing is shifted.
        propertyNames.put(0, "_all");
        propertyNames.put(1, "accessBtn");
        propertyNames.put(2, "accountNumber");
        propertyNames.put(3, "actionTitle");
        propertyNames.put(4, "addRemoveProductInCartCallback");
        propertyNames.put(5, "address");
        propertyNames.put(6, "addressResponse");
        propertyNames.put(7, "alertdailog");
        propertyNames.put(8, "amount");
        propertyNames.put(9, "amountForFreeDelivery");
        propertyNames.put(10, "article");
        propertyNames.put(11, "availableProducts");
        propertyNames.put(12, "badgesStyle");
        propertyNames.put(13, "basketCounter");
        propertyNames.put(14, "basketList");
        propertyNames.put(15, "belowText");
        propertyNames.put(16, "btnText");
        propertyNames.put(17, "burnAmount");
        propertyNames.put(18, "businessNumber");
        propertyNames.put(19, "buttonDoneEnable");
        propertyNames.put(20, "buttonNextEnabled");
        propertyNames.put(21, "button_text");
        propertyNames.put(22, "buyAgain");
        propertyNames.put(23, "buyAgainItems");
        propertyNames.put(24, "buyAgainText");
        propertyNames.put(25, "calculatedRefund");
        propertyNames.put(26, "callback");
        propertyNames.put(27, "callingScreenName");
        propertyNames.put(28, "cancelSubscriptionMessage");
        propertyNames.put(29, "canceledProducts");
        propertyNames.put(30, "cancellable");
        propertyNames.put(31, "cardInfo");
        propertyNames.put(32, "cardNo");
        propertyNames.put(33, "cardNumberLength");
        propertyNames.put(34, "cardType");
        propertyNames.put(35, "cardTypeDrawableRes");
        propertyNames.put(36, "card_number");
        propertyNames.put(37, "cardsCount");
        propertyNames.put(38, "cartEntry");
        propertyNames.put(39, "category");
        propertyNames.put(40, "categoryId");
        propertyNames.put(41, "categoryName");
        propertyNames.put(42, "checked");
        propertyNames.put(43, "chooseQuantityEnabled");
        propertyNames.put(44, "classificationData");
        propertyNames.put(45, "clpCategoryId");
        propertyNames.put(46, "codFee");
        propertyNames.put(47, "comingSoon");
        propertyNames.put(48, "componentId");
        propertyNames.put(49, "consignment");
        propertyNames.put(50, "counterTime");
        propertyNames.put(51, "country");
        propertyNames.put(52, "couponsValue");
        propertyNames.put(53, "currency");
        propertyNames.put(54, "currencyCode");
        propertyNames.put(55, "currencyName");
        propertyNames.put(56, "currencyPage");
        propertyNames.put(57, "currencyType");
        propertyNames.put(58, "currency_type");
        // Names are kept exactly as written, so similar forms such as "currencyType" and
        // "currency_type" at keys 57 and 58 stay separate entries.
        propertyNames.put(59, "currentPage");
        propertyNames.put(60, "cvvMaxLength");
        propertyNames.put(61, "dataHolder");
        propertyNames.put(62, "date");
        propertyNames.put(63, "datePickerDialog");
        propertyNames.put(64, "defaultcard");
        propertyNames.put(65, "deliveredOn");
        propertyNames.put(66, "deliveredPrice");
        propertyNames.put(67, "deliveryAddress");
        propertyNames.put(68, "deliveryDay");
        propertyNames.put(69, "deliveryFee");
        propertyNames.put(70, "deliveryFree");
        propertyNames.put(71, "deliveryPromiseIconRes");
        propertyNames.put(72, "deliveryStatus");
        propertyNames.put(73, "deliveryStatusMessage");
        propertyNames.put(74, "deliveryTime");
        propertyNames.put(75, "desc");
        propertyNames.put(76, "description");
        propertyNames.put(77, "discountAmount");
        propertyNames.put(78, "discountValue");
        propertyNames.put(79, "earnPoints");
        propertyNames.put(80, "earnedPoint");
        propertyNames.put(81, "editMode");
        propertyNames.put(82, "emailId");
        propertyNames.put(83, "endTime");
        propertyNames.put(84, "errorMsg");
        propertyNames.put(85, "existingSubscription");
        propertyNames.put(86, "expandedView");
        propertyNames.put(87, "expireDate");
        propertyNames.put(88, "expired");
        propertyNames.put(89, "expiryDate");
        propertyNames.put(90, "expressDeliveryTime");
        propertyNames.put(91, "freeDeliveryMessage");
        propertyNames.put(92, "grandTotal");
        propertyNames.put(93, "grand_total_amount");
        propertyNames.put(94, "gridSelectableFilter");
        propertyNames.put(95, "headerSelectableFilter");
        propertyNames.put(96, "heading");
        propertyNames.put(97, "hideDivider");
        propertyNames.put(98, "hideMoreDetails");
        propertyNames.put(99, "hideRadio");
        propertyNames.put(100, "hideRefundAmount");
        propertyNames.put(101, "hideSubTotal");
        propertyNames.put(102, "hideTitles");
        propertyNames.put(103, "hideTopBanner");
        propertyNames.put(104, "ignoreTextColor");
        propertyNames.put(105, "imageUrl");
        propertyNames.put(106, "imagesBitmap");
        propertyNames.put(107, "imagesCallback");
        propertyNames.put(108, "imagesMax");
        propertyNames.put(109, "inStock");
        propertyNames.put(110, "inStoreHelper");
        propertyNames.put(111, "infoMessage");
        propertyNames.put(112, "isAddItemSupported");
        propertyNames.put(113, "isAddToCardSupported");
        propertyNames.put(114, "isAddedToCard");
        propertyNames.put(115, "isAddedToWishList");
        propertyNames.put(116, "isAmex");
        propertyNames.put(117, "isAmexCard");
        propertyNames.put(118, "isAvailable");
        propertyNames.put(119, "isBundle");
        propertyNames.put(120, "isBurnAmountVisible");
        propertyNames.put(121, "isBuyAgain");
        propertyNames.put(122, "isByWeight");
        propertyNames.put(123, "isCarrefourNowJourney");
        propertyNames.put(124, "isCarrefourNowJourneySupported");
        propertyNames.put(125, "isCartScanMsgEnable");
        propertyNames.put(126, "isCellClickable");
        propertyNames.put(127, "isConsignmentMarketPlaceAndExpress");
        propertyNames.put(128, "isDefault");
        propertyNames.put(129, "isDefaultCard");
        propertyNames.put(130, "isDelivered");
        propertyNames.put(131, "isDismissed");
        propertyNames.put(132, "isEarnPointsVisible");
        propertyNames.put(133, "isEditable");
        propertyNames.put(134, "isEligibleForAmend");
        propertyNames.put(135, "isEnd");
        propertyNames.put(136, "isEvenPosition");
        propertyNames.put(137, "isExpired");
        propertyNames.put(138, "isExpress");
        propertyNames.put(139, "isFirstDialog");
        propertyNames.put(140, "isFood");
        propertyNames.put(141, "isFoodConsignment");
        propertyNames.put(142, "isFromPLp");
        propertyNames.put(143, "isFutureExpressOrder");
        propertyNames.put(144, "isGoneBundleText");
        propertyNames.put(145, "isItemSelected");
        propertyNames.put(146, "isLoading");
        propertyNames.put(147, "isManualScroll");
        propertyNames.put(148, "isMarketPlaceShipment");
        propertyNames.put(149, "isMaxLimitReached");
        propertyNames.put(150, "isMonthly");
        propertyNames.put(151, "isMostPopular");
        propertyNames.put(152, "isNewBadgesSupported");
        propertyNames.put(153, "isNewCard");
        propertyNames.put(154, "isNonFood");
        propertyNames.put(155, "isNowOnlyProduct");
        propertyNames.put(156, "isOnlyNowProduct");
        propertyNames.put(157, "isOos");
        propertyNames.put(158, "isOrderEditable");
        propertyNames.put(159, "isPDP");
        propertyNames.put(160, "isPayNGoVisible");
        propertyNames.put(161, "isProductNotified");
        propertyNames.put(162, "isQrCodeVisible");
        propertyNames.put(163, "isQuantityUnitKg");
        propertyNames.put(164, "isReturnable");
        propertyNames.put(165, "isSelected");
        propertyNames.put(166, "isShowWishlistIcon");
        propertyNames.put(167, "isSingleUseBagsSupported");
        propertyNames.put(168, "isSmallProductCard");
        propertyNames.put(169, "isSubscribed");
        propertyNames.put(170, "isVatApplicable");
        propertyNames.put(171, "isViewDontReplace");
        propertyNames.put(172, "isViewSelected");
        propertyNames.put(173, "isVisible");
        propertyNames.put(174, "isWalletEnabled");
        propertyNames.put(175, "isWeekly");
        // Each key is put once; SparseArray.put on an existing key would replace the earlier name.
        propertyNames.put(176, "item");
        propertyNames.put(177, "itemCount");
        propertyNames.put(178, "itemName");
        propertyNames.put(179, "itemOrItems");
        propertyNames.put(180, "itemPrice");
        propertyNames.put(181, "itemTotalPrice");
        propertyNames.put(182, "itemType");
        propertyNames.put(183, "items");
        propertyNames.put(184, "itemsCount");
        propertyNames.put(185, "labelValue");
        propertyNames.put(186, "last4Digits");
        propertyNames.put(187, "lastAmendTime");
        propertyNames.put(188, "linearSelectableFilter");
        propertyNames.put(189, "listName");
        propertyNames.put(190, "listener");
        propertyNames.put(191, "loading");
        // Keys, not names, decide lookup order, so an entry whose name breaks the nearby spelling
        // pattern is still found by its int.
        propertyNames.put(192, "mallLandingPageInteractions");
        propertyNames.put(193, "norroNiaCategoriesResponse");
        propertyNames.put(194, "maskedCardNumber");
        propertyNames.put(195, "maxCVVLength");
        propertyNames.put(196, "maxLimitReachedCallback");
        propertyNames.put(197, "maxNumber");
        propertyNames.put(198, "message");
        propertyNames.put(199, "monthlySubscription");
        propertyNames.put(200, "moveToLanding");
        propertyNames.put(201, "msg");
        propertyNames.put(202, "msg1");
        propertyNames.put(203, "msg2");
        propertyNames.put(204, "msgCount");
        propertyNames.put(205, "name");
        propertyNames.put(206, "navigationViewModel");
        propertyNames.put(207, "negativemsg");
        propertyNames.put(208, "nextDeliveryDate");
        propertyNames.put(209, "nextDeliveryDay");
        propertyNames.put(210, "nextStepMSG1");
        propertyNames.put(211, "nextStepMSG2");
        propertyNames.put(212, "nickName");
        propertyNames.put(213, "noSimilarItems");
        propertyNames.put(214, "noSimilarProducts");
        propertyNames.put(215, "nonFoodEstimatedDelivery");
        propertyNames.put(216, "normalDeliveryTime");
        propertyNames.put(217, "offerData");
        propertyNames.put(218, "offerPrice");
        propertyNames.put(219, "onAddRemoveListener");
        propertyNames.put(220, "onBoardingFragment");
        propertyNames.put(221, "onItemChecked");
        propertyNames.put(222, "onItemSelected");
        propertyNames.put(223, "onStoreSelected");
        propertyNames.put(224, "onSubscribeClick");
        propertyNames.put(225, "oosProductName");
        propertyNames.put(226, "oosProducts");
        propertyNames.put(227, "openedFromAddToCart");
        propertyNames.put(228, "optionMenu");
        propertyNames.put(229, "order");
        propertyNames.put(230, "orderDate");
        propertyNames.put(231, "orderNo");
        propertyNames.put(232, "orderStatusMessage");
        propertyNames.put(233, "orderValue");
        propertyNames.put(234, "orderedPrice");
        propertyNames.put(235, "outOfStock");
        propertyNames.put(236, "pageType");
        propertyNames.put(237, "paymentUtils");
        propertyNames.put(238, "pdpClickListener");
        propertyNames.put(239, "pendingTimePercent");
        propertyNames.put(240, "pickerName");
        propertyNames.put(241, "pickupEnabled");
        propertyNames.put(242, "pickupInfo");
        propertyNames.put(243, "popularSection");
        propertyNames.put(244, "position");
        propertyNames.put(245, "positivemsg");
        propertyNames.put(246, "price");
        propertyNames.put(247, "priceRangeFilter");
        propertyNames.put(248, "product");
        propertyNames.put(249, "productCardListCallbacks");
        propertyNames.put(250, "productName");
        propertyNames.put(251, "productTitle");
        propertyNames.put(252, "productTotalPrice");
        propertyNames.put(253, "productValue");
        propertyNames.put(254, "progress");
        propertyNames.put(255, "promoBanner");
        propertyNames.put(256, "promoBannerData");
        propertyNames.put(257, "promoMessageText");
        propertyNames.put(258, "qty");
        propertyNames.put(259, "quantity");
        propertyNames.put(260, "quantityListener");
        propertyNames.put(261, "quantityOOS");
        propertyNames.put(262, "quantityVisibility");
        propertyNames.put(263, "reason");
        propertyNames.put(264, "reasonCode");
        propertyNames.put(265, "reasons");
        propertyNames.put(266, "recommendedProductAdapter");
        propertyNames.put(267, "refund");
        propertyNames.put(268, "refundNote");
        propertyNames.put(269, "replacedItems");
        propertyNames.put(270, "returnItem");
        propertyNames.put(271, "returnOrder");
        propertyNames.put(272, "returnPolicy");
        propertyNames.put(273, "reviewContract");
        propertyNames.put(274, "reviewListListener");
        propertyNames.put(275, "savedAmount");
        propertyNames.put(276, "savingMessageVisible");
        propertyNames.put(277, "savingPrice");
        propertyNames.put(278, "scanMessage");
        propertyNames.put(279, "screenName");
        propertyNames.put(280, "screenTitle");
        propertyNames.put(281, "screenType");
        propertyNames.put(282, "search");
        propertyNames.put(283, "searchQueryId");
        propertyNames.put(284, "searchResult");
        propertyNames.put(285, "searchType");
        propertyNames.put(286, "selected");
        propertyNames.put(287, "selectedValue");
        propertyNames.put(288, "sellerId");
        propertyNames.put(289, "sellerName");
        propertyNames.put(290, "shareId");
        propertyNames.put(291, "shareViewModel");
        propertyNames.put(292, "shipmentCode");
        propertyNames.put(293, "shipmentCount");
        propertyNames.put(294, "shipmentName");
        propertyNames.put(295, "shippedPrice");
        propertyNames.put(296, "shopsByTypeResponse");
        propertyNames.put(297, "showActionBar");
        propertyNames.put(298, "showAll");
        propertyNames.put(299, "showArrowClick");
        propertyNames.put(300, "showContent");
        propertyNames.put(301, "showDefault");
        propertyNames.put(302, "showDescription1");
        propertyNames.put(303, "showDropDown");
        propertyNames.put(304, "showError");
        propertyNames.put(305, "showErrorMsg");
        propertyNames.put(306, "showFooter");
        propertyNames.put(307, "showHaveAnIssueButton");
        propertyNames.put(308, "showInstantRefund");
        propertyNames.put(309, "showLiveTracking");
        propertyNames.put(310, "showNoCardsContainer");
        propertyNames.put(311, "showOOSThumbnailLabel");
        propertyNames.put(312, "showProgress");
        propertyNames.put(313, "showProgressOverlay");
        propertyNames.put(314, "showQuantityInAllCases");
        propertyNames.put(315, "showStoreList");
        propertyNames.put(316, "showText");
        propertyNames.put(317, "showTimeAlert");
        propertyNames.put(318, "similarProducts");
        propertyNames.put(319, "size");
        propertyNames.put(320, "snsInteractionsListener");
        propertyNames.put(321, "snsSteps");
        propertyNames.put(322, "sortBy");
        propertyNames.put(323, "spaceDivider");
        propertyNames.put(324, "startSubscriptionText");
        propertyNames.put(325, "startTime");
        propertyNames.put(326, "statusCode");
        propertyNames.put(327, "statusImageUrl");
        propertyNames.put(328, "statusMessage");
        propertyNames.put(329, "statusTitle");
        propertyNames.put(330, "step");
        propertyNames.put(331, "stepsString");
        propertyNames.put(332, "storeName");
        propertyNames.put(333, "strikePrice");
        propertyNames.put(334, "subTotal");
        propertyNames.put(335, "subcategory");
        propertyNames.put(336, "subscription");
        propertyNames.put(337, "subscriptionAmountForFreeDelivery");
        propertyNames.put(338, "subscriptionFrom");
        propertyNames.put(339, "subscriptionListSize");
        propertyNames.put(340, "subscriptionText");
        propertyNames.put(341, "substituteProducts");
        propertyNames.put(342, "substituteTitle");
        propertyNames.put(343, "substitutedItem");
        propertyNames.put(344, "substitutedProducts");
        propertyNames.put(345, "subtitle");
        propertyNames.put(346, "subtotal_amount");
        propertyNames.put(347, "text");
        propertyNames.put(348, "thumbnailImage");
        propertyNames.put(349, "thumbnailUrl");
        propertyNames.put(350, "title");
        propertyNames.put(351, "titleMsg");
        propertyNames.put(352, "toShowApproxQuantityForScalableItem");
        propertyNames.put(353, "totalAmount");
        propertyNames.put(354, "totalItems");
        propertyNames.put(355, "totalItemsCount");
        propertyNames.put(356, "totalOrderPrice");
        propertyNames.put(357, "total_item_count");
        propertyNames.put(358, "transactionHistory");
        propertyNames.put(359, "transactionHistoryMonth");
        propertyNames.put(360, "type");
        propertyNames.put(361, "unitPrice");
        propertyNames.put(362, "url");
        propertyNames.put(363, "userName");
        propertyNames.put(364, "videoAds");
        propertyNames.put(365, "videoUrl");
        propertyNames.put(366, "view");
        propertyNames.put(367, "viewModel");
        propertyNames.put(368, "viewModelValue");
        propertyNames.put(369, "viewTitle");
        propertyNames.put(370, "vouchersValue");
        // Last key, 371; convertBrIdToString returns null for 372 and above.
        propertyNames.put(371, "withBorder");
    }
  }

  /**
   * Holder class for tag strings. Its HashMap is filled on the first getLayoutId call.
   */
  private static class LayoutTagLookup {
    /**
     * HashMap rounds 296 up to a table of 512 with a resize threshold of 384 at the default load
     * factor. The puts below are fewer than 384, so the table never rehashes.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(296);

    static {
        // Each key must equal, character for character, the tag string tested in the matching bind
        // case; a different spelling makes getLayoutId return 0 for that tag.
        layoutTags.put("layout/layout_frequently_bought_item_0", R.layout.layout_frequently_bought_item);
        layoutTags.put("layout/activity_checkout_order_0", R.layout.activity_checkout_order);
        layoutTags.put("layout/activity_coupon_details_0", R.layout.activity_coupon_details);
        layoutTags.put("layout/activity_digital_leaflet_0", R.layout.activity_digital_leaflet);
        layoutTags.put("layout/activity_link_my_club_card_0", R.layout.activity_link_my_club_card);
        layoutTags.put("layout/activity_multi_leaflet_0", R.layout.activity_multi_leaflet);
        layoutTags.put("layout/delivery_charges_row_0", R.layout.delivery_charges_row);
        layoutTags.put("layout/braze_card_date_0", R.layout.braze_card_date);
        layoutTags.put("layout/item_article_accordian_view_0", R.layout.item_article_accordian_view);
        layoutTags.put("layout/view_order_confirmation_shipment_cnc_0", R.layout.view_order_confirmation_shipment_cnc);
        layoutTags.put("layout/view_filter_subcategory_0", R.layout.view_filter_subcategory);
        layoutTags.put("layout/view_filterbar_0", R.layout.view_filterbar);
        layoutTags.put("layout/product_listing_layout_0", R.layout.product_listing_layout);
        layoutTags.put("layout/fragment_categories_redesign_0", R.layout.fragment_categories_redesign);
        layoutTags.put("layout/fragment_category_multi_product_list_0", R.layout.fragment_category_multi_product_list);
        layoutTags.put("layout/category_product_list_view_holder_0", R.layout.category_product_list_view_holder);
        layoutTags.put("layout/layout_marketing_stip_0", R.layout.layout_marketing_stip);
        layoutTags.put("layout/oos_similar_product_main_item_view_0", R.layout.oos_similar_product_main_item_view);
        layoutTags.put("layout/activity_pdp_banner_zoom_0", R.layout.activity_pdp_banner_zoom);
        layoutTags.put("layout/multi_leaflet_cell_0", R.layout.multi_leaflet_cell);
        layoutTags.put("layout/layout_help_center_top_articles_0", R.layout.layout_help_center_top_articles);
        layoutTags.put("layout/fragment_topic_list_0", R.layout.fragment_topic_list);
        layoutTags.put("layout/view_shopping_list_detail_item_0", R.layout.view_shopping_list_detail_item);
        layoutTags.put("layout/view_filter_multipleselectitem_0", R.layout.view_filter_multipleselectitem);
        layoutTags.put("layout/topic_list_item_0", R.layout.topic_list_item);
        layoutTags.put("layout/number_picker_view_0", R.layout.number_picker_view);
        layoutTags.put("layout/no_subscription_view_0", R.layout.no_subscription_view);
        layoutTags.put("layout/subscription_item_view_0", R.layout.subscription_item_view);
        layoutTags.put("layout/subscription_header_view_0", R.layout.subscription_header_view);
        layoutTags.put("layout/fragment_subscribe_0", R.layout.fragment_subscribe);
        layoutTags.put("layout/fragment_edit_subscription_products_0", R.layout.fragment_edit_subscription_products);
        layoutTags.put("layout/sns_cancel_subscription_view_0", R.layout.sns_cancel_subscription_view);
        layoutTags.put("layout/subscription_footer_view_0", R.layout.subscription_footer_view);
        layoutTags.put("layout/fragment_manage_subscription_0", R.layout.fragment_manage_subscription);
        layoutTags.put("layout/subscribed_basket_item_view_0", R.layout.subscribed_basket_item_view);
        layoutTags.put("layout/subscribed_basket_view_0", R.layout.subscribed_basket_view);
        layoutTags.put("layout/item_my_subscription_0", R.layout.item_my_subscription);
        layoutTags.put("layout/fragment_my_subscriptions_0", R.layout.fragment_my_subscriptions);
        layoutTags.put("layout/layout_article_details_video_view_0", R.layout.layout_article_details_video_view);
        layoutTags.put("layout/item_service_list_0", R.layout.item_service_list);
        layoutTags.put("layout/item_mall_index_strip_0", R.layout.item_mall_index_strip);
        layoutTags.put("layout/fragment_mall_landing_page_0", R.layout.fragment_mall_landing_page);
        layoutTags.put("layout/fragment_shop_mall_landing_page_0", R.layout.fragment_shop_mall_landing_page);
        layoutTags.put("layout/item_mall_landing_shops_0", R.layout.item_mall_landing_shops);
        layoutTags.put("layout/item_mall_landing_stores_0", R.layout.item_mall_landing_stores);
        layoutTags.put("layout/item_mall_store_indexing_0", R.layout.item_mall_store_indexing);
        layoutTags.put("layout/item_custom_row_layout_0", R.layout.item_custom_row_layout);
        layoutTags.put("layout/section_custom_row_layout_0", R.layout.section_custom_row_layout);
        layoutTags.put("layout/fragment_more_0", R.layout.fragment_more);
        layoutTags.put("layout/fragment_service_list_0", R.layout.fragment_service_list);
        layoutTags.put("layout/dialog_fragment_phone_verification_0", R.layout.dialog_fragment_phone_verification);
        layoutTags.put("layout/delivery_charge_progress_strip_view_0", R.layout.delivery_charge_progress_strip_view);
        layoutTags.put("layout/custom_toast_sns_0", R.layout.custom_toast_sns);
        // com.jalladex.carrefouruae.R and the unqualified R name the same class here, since this
        // class is in that package and no other R is imported.
        layoutTags.put("layout/fragment_select_city_and_area_0", com.jalladex.carrefouruae.R.layout.fragment_select_city_and_area);
        layoutTags.put("layout/item_city_area_feed_0", com.jalladex.carrefouruae.R.layout.item_city_area_feed);
        layoutTags.put("layout/view_list_with_search_box_0", com.jalladex.carrefouruae.R.layout.view_list_with_search_box);
        // Keys must equal, character for character, the tag strings tested in the bind methods. A
        // mismatch makes getLayoutId return 0 for that tag.
        // The landscape tag is a separate key that maps to the same layout id as the portrait tag
        // above.
        // Same pairing for activity_my_club, with the landscape key entered first. The order of
        // put calls has no effect, since the keys differ.
        layoutTags.put("layout/activity_redirect_web_view_0", R.layout.activity_redirect_web_view);
        layoutTags.put("layout/activity_share_coupon_details_0", R.layout.activity_share_coupon_details);
        layoutTags.put("layout/activity_subscribe_n_save_0", R.layout.activity_subscribe_n_save);
        layoutTags.put("layout/app_bar_carrefour_0", R.layout.app_bar_carrefour);
        layoutTags.put("layout/app_bar_maf_0", R.layout.app_bar_maf);
        layoutTags.put("layout/back_to_top_view_0", R.layout.back_to_top_view);
        layoutTags.put("layout/banner_recyclerview_0", R.layout.banner_recyclerview);
        layoutTags.put("layout/braze_emptycard_view_0", R.layout.braze_emptycard_view);
        layoutTags.put("layout/braze_textannouncement_cardview_0", R.layout.braze_textannouncement_cardview);
        layoutTags.put("layout/categories_coach_mark_0", R.layout.categories_coach_mark);
        layoutTags.put("layout/category_plp_banner_0", R.layout.category_plp_banner);
        layoutTags.put("layout/category_dropdown_view_item_0", R.layout.category_dropdown_view_item);
        layoutTags.put("layout/clp_fragment_0", R.layout.clp_fragment);
        layoutTags.put("layout/country_calling_code_list_item_0", R.layout.country_calling_code_list_item);
        layoutTags.put("layout/country_list_item_0", R.layout.country_list_item);
        layoutTags.put("layout/create_new_password_forget_password_0", R.layout.create_new_password_forget_password);
        layoutTags.put("layout/create_new_password_layout_0", R.layout.create_new_password_layout);
        // This key was already put above with the same value. HashMap.put replaces the entry, so
        // the map holds the key once and getLayoutId gives the same result.
        layoutTags.put("layout/custom_toast_sns_0", R.layout.custom_toast_sns);
        layoutTags.put("layout/deals_recycleview_0", R.layout.deals_recycleview);
        // Second put of a key already stored with the same value; the map is unchanged.
        layoutTags.put("layout/delivery_charge_progress_strip_view_0", R.layout.delivery_charge_progress_strip_view);
        layoutTags.put("layout/dialog_change_phone_number_0", R.layout.dialog_change_phone_number);
        layoutTags.put("layout/dialog_force_update_0", R.layout.dialog_force_update);
        // Same key and value as the earlier put, so the entry is simply replaced by an equal one.
        layoutTags.put("layout/dialog_fragment_phone_verification_0", R.layout.dialog_fragment_phone_verification);
        layoutTags.put("layout/dialog_mshare_intro_0", R.layout.dialog_mshare_intro);
        layoutTags.put("layout/display_items_bottom_sheet_0", R.layout.display_items_bottom_sheet);
        layoutTags.put("layout/display_view_item_0", R.layout.display_view_item);
        layoutTags.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
        layoutTags.put("layout/fragment_addphonenumber_bottomsheet_0", R.layout.fragment_addphonenumber_bottomsheet);
        layoutTags.put("layout/fragment_article_detail_0", R.layout.fragment_article_detail);
        layoutTags.put("layout/fragment_error_page_0", R.layout.fragment_error_page);
        layoutTags.put("layout/fragment_country_calling_code_list_0", R.layout.fragment_country_calling_code_list);
        layoutTags.put("layout/fragment_country_list_0", R.layout.fragment_country_list);
        layoutTags.put("layout/fragment_customer_care_article_0", R.layout.fragment_customer_care_article);
        layoutTags.put("layout/fragment_customer_care_send_message_0", R.layout.fragment_customer_care_send_message);
        layoutTags.put("layout/fragment_digital_leaflet_0", R.layout.fragment_digital_leaflet);
        layoutTags.put("layout/fragment_find_store_0", R.layout.fragment_find_store);
        layoutTags.put("layout/fragment_notification_control_0", R.layout.fragment_notification_control);
        layoutTags.put("layout/filter_card_layout_0", R.layout.filter_card_layout);
        layoutTags.put("layout/bottomsheet_notification_card_filter_0", R.layout.bottomsheet_notification_card_filter);
        layoutTags.put("layout/layout_notification_header_0", R.layout.layout_notification_header);
        layoutTags.put("layout/fragment_appboy_content_card_0", R.layout.fragment_appboy_content_card);
        layoutTags.put("layout/braze_shortcard_0", R.layout.braze_shortcard);
        layoutTags.put("layout/braze_captioned_card_0", R.layout.braze_captioned_card);
        layoutTags.put("layout/braze_banner_card_0", R.layout.braze_banner_card);
        layoutTags.put("layout/digital_leaflet_coach_mark_0", R.layout.digital_leaflet_coach_mark);
        layoutTags.put("layout/fragment_more_questions_section_0", R.layout.fragment_more_questions_section);
        layoutTags.put("layout/fragment_notify_me_0", R.layout.fragment_notify_me);
        layoutTags.put("layout/fragment_mshare_transfer_0", R.layout.fragment_mshare_transfer);
        layoutTags.put("layout/fragment_myclub_redemption_0", R.layout.fragment_myclub_redemption);
        layoutTags.put("layout/fragment_now_desc_bottom_sheet_0", R.layout.fragment_now_desc_bottom_sheet);
        layoutTags.put("layout/fragment_oos_bottom_sheet_0", R.layout.fragment_oos_bottom_sheet);
        layoutTags.put("layout/fragment_product_detail_page_new_0", R.layout.fragment_product_detail_page_new);
        layoutTags.put("layout/fragment_promotion_list_0", R.layout.fragment_promotion_list);
        layoutTags.put("layout/fragment_quantity_picker_0", R.layout.fragment_quantity_picker);
        layoutTags.put("layout/fragment_redirect_webview_0", R.layout.fragment_redirect_webview);
        layoutTags.put("layout/fragment_search_help_center_0", R.layout.fragment_search_help_center);
        layoutTags.put("layout/fragment_search_product_listing_0", R.layout.fragment_search_product_listing);
        // The earlier put of this key used the fully qualified R, which is the same class, so both
        // puts store the same value.
        layoutTags.put("layout/fragment_select_city_and_area_0", R.layout.fragment_select_city_and_area);
        layoutTags.put("layout/fragment_send_message_new_0", R.layout.fragment_send_message_new);
        layoutTags.put("layout/fragment_service_detail_0", R.layout.fragment_service_detail);
        // Repeats an earlier key with the same value; the result is one entry.
        layoutTags.put("layout/fragment_service_list_0", R.layout.fragment_service_list);
        layoutTags.put("layout/fragment_sns_no_address_no_payment_0", R.layout.fragment_sns_no_address_no_payment);
        layoutTags.put("layout/fragment_store_receipts_0", R.layout.fragment_store_receipts);
        layoutTags.put("layout/fragment_top_articles_0", R.layout.fragment_top_articles);
        // Repeats an earlier key; getLayoutId still finds one value for it.
        layoutTags.put("layout/fragment_topic_list_0", R.layout.fragment_topic_list);
        layoutTags.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
        layoutTags.put("layout/home_fragment_v2_0", R.layout.home_fragment_v2);
        layoutTags.put("layout/home_richrelevance_layout_0", R.layout.home_richrelevance_layout);
        layoutTags.put("layout/item_cc_tile_0", R.layout.item_cc_tile);
        // Same value as the earlier put with the fully qualified R, so nothing changes.
        layoutTags.put("layout/item_city_area_feed_0", R.layout.item_city_area_feed);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/item_custom_row_layout_0", R.layout.item_custom_row_layout);
        layoutTags.put("layout/item_customer_care_article_0", R.layout.item_customer_care_article);
        layoutTags.put("layout/item_filter_category_level_single_selectable_0", R.layout.item_filter_category_level_single_selectable);
        layoutTags.put("layout/item_filter_header_selectable_0", R.layout.item_filter_header_selectable);
        layoutTags.put("layout/item_filter_multi_selectable_0", R.layout.item_filter_multi_selectable);
        layoutTags.put("layout/item_filter_price_range_0", R.layout.item_filter_price_range);
        layoutTags.put("layout/item_filter_category_0", R.layout.item_filter_category);
        layoutTags.put("layout/item_filter_single_selectable_0", R.layout.item_filter_single_selectable);
        layoutTags.put("layout/item_help_center_article_0", R.layout.item_help_center_article);
        layoutTags.put("layout/item_help_center_more_questions_0", R.layout.item_help_center_more_questions);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/item_mall_index_strip_0", R.layout.item_mall_index_strip);
        layoutTags.put("layout/item_pdp_banner_pager_0", R.layout.item_pdp_banner_pager);
        layoutTags.put("layout/item_pdp_classification_entry_0", R.layout.item_pdp_classification_entry);
        layoutTags.put("layout/item_popular_section_0", R.layout.item_popular_section);
        layoutTags.put("layout/item_search_result_0", R.layout.item_search_result);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/item_service_list_0", R.layout.item_service_list);
        layoutTags.put("layout/item_share_coupon_available_location_0", R.layout.item_share_coupon_available_location);
        layoutTags.put("layout/item_strip_layout_0", R.layout.item_strip_layout);
        layoutTags.put("layout/layout_adtech_flagship_0", R.layout.layout_adtech_flagship);
        layoutTags.put("layout/layout_article_detail_full_image_0", R.layout.layout_article_detail_full_image);
        layoutTags.put("layout/layout_article_detail_title_with_text_0", R.layout.layout_article_detail_title_with_text);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/layout_article_details_video_view_0", R.layout.layout_article_details_video_view);
        layoutTags.put("layout/layout_article_feedback_0", R.layout.layout_article_feedback);
        layoutTags.put("layout/layout_cart_suggested_items_0", R.layout.layout_cart_suggested_items);
        layoutTags.put("layout/layout_cashback_coupon_item_0", R.layout.layout_cashback_coupon_item);
        layoutTags.put("layout/layout_criteo_ads_search_0", R.layout.layout_criteo_ads_search);
        layoutTags.put("layout/layout_delivery_slot_header_0", R.layout.layout_delivery_slot_header);
        layoutTags.put("layout/layout_e_receipts_details_footer_discount_0", R.layout.layout_e_receipts_details_footer_discount);
        layoutTags.put("layout/layout_e_receipts_details_share_header_0", R.layout.layout_e_receipts_details_share_header);
        layoutTags.put("layout/layout_e_receipts_details_header_total_items_0", R.layout.layout_e_receipts_details_header_total_items);
        layoutTags.put("layout/layout_e_receipts_details_header_0", R.layout.layout_e_receipts_details_header);
        layoutTags.put("layout/layout_e_receipts_details_footer_summary_0", R.layout.layout_e_receipts_details_footer_summary);
        layoutTags.put("layout/layout_e_receipts_details_footer_payment_0", R.layout.layout_e_receipts_details_footer_payment);
        layoutTags.put("layout/layout_e_receipts_details_footer_my_club_0", R.layout.layout_e_receipts_details_footer_my_club);
        layoutTags.put("layout/layout_e_receipts_details_footer_bar_code_0", R.layout.layout_e_receipts_details_footer_bar_code);
        layoutTags.put("layout/toolbar_filter_by_view_dialog_0", R.layout.toolbar_filter_by_view_dialog);
        layoutTags.put("layout/fragment_store_receipts_details_0", R.layout.fragment_store_receipts_details);
        layoutTags.put("layout/dialog_filter_reciept_details_0", R.layout.dialog_filter_reciept_details);
        layoutTags.put("layout/layout_e_receipts_details_footer_other_details_0", R.layout.layout_e_receipts_details_footer_other_details);
        // Repeats the key put a few lines up with the same value, so one entry remains.
        layoutTags.put("layout/layout_e_receipts_details_footer_payment_0", R.layout.layout_e_receipts_details_footer_payment);
        layoutTags.put("layout/layout_e_receipts_details_footer_transaction_details_0", R.layout.layout_e_receipts_details_footer_transaction_details);
        layoutTags.put("layout/layout_email_sent_0", R.layout.layout_email_sent);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/layout_help_center_top_articles_0", R.layout.layout_help_center_top_articles);
        layoutTags.put("layout/layout_maf_progress_bar_0", R.layout.layout_maf_progress_bar);
        layoutTags.put("layout/layout_notification_settings_0", R.layout.layout_notification_settings);
        layoutTags.put("layout/layout_notify_me_buyagain_0", R.layout.layout_notify_me_buyagain);
        layoutTags.put("layout/layout_pdp_banner_section_view_0", R.layout.layout_pdp_banner_section_view);
        layoutTags.put("layout/fragment_promotion_detail_0", R.layout.fragment_promotion_detail);
        layoutTags.put("layout/layout_pdp_how_to_use_sub_section_0", R.layout.layout_pdp_how_to_use_sub_section);
        layoutTags.put("layout/layout_pdp_recommended_products_section_0", R.layout.layout_pdp_recommended_products_section);
        layoutTags.put("layout/layout_pdp_title_amount_section_view_0", R.layout.layout_pdp_title_amount_section_view);
        layoutTags.put("layout/layout_personalisation_products_0", R.layout.layout_personalisation_products);
        layoutTags.put("layout/layout_product_scanned_view_0", R.layout.layout_product_scanned_view);
        layoutTags.put("layout/layout_quickfilter_item_0", R.layout.layout_quickfilter_item);
        layoutTags.put("layout/layout_search_instead_0", R.layout.layout_search_instead);
        layoutTags.put("layout/layout_share_coupon_item_0", R.layout.layout_share_coupon_item);
        layoutTags.put("layout/layout_sponsor_list_section_0", R.layout.layout_sponsor_list_section);
        layoutTags.put("layout/layout_tabecco_disclaimer_0", R.layout.layout_tabecco_disclaimer);
        layoutTags.put("layout/layout_upsellcarousel_products_0", R.layout.layout_upsellcarousel_products);
        layoutTags.put("layout/layout_video_show_item_0", R.layout.layout_video_show_item);
        layoutTags.put("layout/layout_zone_number_support_for_address_0", R.layout.layout_zone_number_support_for_address);
        layoutTags.put("layout/login_layout_0", R.layout.login_layout);
        layoutTags.put("layout/my_coupons_row_item_0", R.layout.my_coupons_row_item);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/no_subscription_view_0", R.layout.no_subscription_view);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/number_picker_view_0", R.layout.number_picker_view);
        layoutTags.put("layout/oos_similar_items_fragment_0", R.layout.oos_similar_items_fragment);
        layoutTags.put("layout/otp_login_layout_0", R.layout.otp_login_layout);
        layoutTags.put("layout/page_components_fragment_0", R.layout.page_components_fragment);
        layoutTags.put("layout/password_login_layout_0", R.layout.password_login_layout);
        layoutTags.put("layout/pdp_notifyme_new_0", R.layout.pdp_notifyme_new);
        layoutTags.put("layout/pre_order_substitution_0", R.layout.pre_order_substitution);
        layoutTags.put("layout/product_card_variant_view_0", R.layout.product_card_variant_view);
        layoutTags.put("layout/product_card_vertical_item_0", R.layout.product_card_vertical_item);
        layoutTags.put("layout/product_child_classification_row_item_0", R.layout.product_child_classification_row_item);
        layoutTags.put("layout/product_recycler_view_item_0", R.layout.product_recycler_view_item);
        layoutTags.put("layout/registration_form_v3_0", R.layout.registration_form_v3);
        layoutTags.put("layout/review_fragment_0", R.layout.review_fragment);
        layoutTags.put("layout/sns_pdp_view_0", R.layout.sns_pdp_view);
        layoutTags.put("layout/substitution_learn_more_bottom_sheet_0", R.layout.substitution_learn_more_bottom_sheet);
        layoutTags.put("layout/tag_create_fragment_layout_0", R.layout.tag_create_fragment_layout);
        layoutTags.put("layout/tobacco_validation_for_cart_bottom_sheet_0", R.layout.tobacco_validation_for_cart_bottom_sheet);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/topic_list_item_0", R.layout.topic_list_item);
        layoutTags.put("layout/transaction_history_item_view_0", R.layout.transaction_history_item_view);
        layoutTags.put("layout/transaction_history_month_item_view_0", R.layout.transaction_history_month_item_view);
        layoutTags.put("layout/video_ads_product_card_item_0", R.layout.video_ads_product_card_item);
        layoutTags.put("layout/view_add_remove_small_button_0", R.layout.view_add_remove_small_button);
        layoutTags.put("layout/view_currency_list_item_0", R.layout.view_currency_list_item);
        layoutTags.put("layout/view_edit_order_alert_0", R.layout.view_edit_order_alert);
        layoutTags.put("layout/view_filter_category_0", R.layout.view_filter_category);
        layoutTags.put("layout/view_filter_category_level_0", R.layout.view_filter_category_level);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/view_filter_multipleselectitem_0", R.layout.view_filter_multipleselectitem);
        layoutTags.put("layout/view_filter_price_0", R.layout.view_filter_price);
        layoutTags.put("layout/view_filter_singleselectitem_0", R.layout.view_filter_singleselectitem);
        layoutTags.put("layout/view_horizontal_progress_0", R.layout.view_horizontal_progress);
        // Same value as the earlier put with the fully qualified R.
        layoutTags.put("layout/view_list_with_search_box_0", R.layout.view_list_with_search_box);
        layoutTags.put("layout/view_myclub_services_0", R.layout.view_myclub_services);
        layoutTags.put("layout/view_oos_handling_layout_0", R.layout.view_oos_handling_layout);
        layoutTags.put("layout/view_oos_product_item_0", R.layout.view_oos_product_item);
        layoutTags.put("layout/view_order_confirmation_shipment_0", R.layout.view_order_confirmation_shipment);
        layoutTags.put("layout/view_quickfilter_0", R.layout.view_quickfilter);
        // Repeats an earlier key with the same value.
        layoutTags.put("layout/view_shopping_list_detail_item_0", R.layout.view_shopping_list_detail_item);
        layoutTags.put("layout/fragment_customer_care_0", R.layout.fragment_customer_care);
        layoutTags.put("layout/layout_welcome_customer_care_0", R.layout.layout_welcome_customer_care);
        layoutTags.put("layout/layout_popular_solutions_customer_0", R.layout.layout_popular_solutions_customer);
        layoutTags.put("layout/layout_cc_topic_service_0", R.layout.layout_cc_topic_service);
        layoutTags.put("layout/item_article_question_0", R.layout.item_article_question);
        layoutTags.put("layout/login_form_0", R.layout.login_form);
        layoutTags.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
        layoutTags.put("layout/fragment_just_for_you_page_0", R.layout.fragment_just_for_you_page);
        layoutTags.put("layout/just_for_you_banner_0", R.layout.just_for_you_banner);
        layoutTags.put("layout/layout_back_to_top_0", R.layout.layout_back_to_top);
        layoutTags.put("layout/layout_search_no_results_0", R.layout.layout_search_no_results);
        // Last put. Because keys are looked up by value, a new tag may be added anywhere in this
        // block, but its string must match the one its bind case compares against.
        layoutTags.put("layout/myservices_item_0", R.layout.myservices_item);
    }
  }
}
