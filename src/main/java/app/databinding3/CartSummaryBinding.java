/*
 * Holds final references to the views of a large summary screen: cards, buttons, labels, three
 * lists, two Lottie animations and two Compose hosts. A concrete subclass passes in the views it
 * has found. The constructor hands the first three arguments to ViewDataBinding and stores each
 * remaining one in the field of the same name. Nothing here reads or writes view state; the class
 * only carries references.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CartSummaryBinding extends ViewDataBinding {
  public final MafTextView title;

  public final MafButton primaryButton;

  public final MafButton secondaryButton;

  public final CardView summaryCard;

  public final MafTextView subtitle;

  public final MafTextView caption;

  public final ConstraintLayout contentLayout;

  /**
   * composeHeader, like composeFooter, is a ComposeView that hosts Jetpack Compose UI, and it
   * shows nothing until content is supplied with setContent.
   */
  public final ComposeView composeHeader;

  public final CardView promoCard;

  public final MafTextView priceLabel;

  public final MafTextView totalLabel;

  /**
   * divider, bottomDivider and dividerBottom are three separate plain View fields. The two bottom
   * names differ only in word order, so check which one a change is meant for.
   */
  public final View divider;

  public final LinearLayout itemContainer;

  /**
   * itemList, optionList and productList are RecyclerViews, which display no rows until an adapter
   * and a layout manager are attached.
   */
  public final RecyclerView itemList;

  public final MafTextView footerText;

  public final CardView infoCard;

  public final ImageView infoIcon;

  /**
   * infoAnimation and successAnimation play Lottie animations, and their playback state lives in
   * each view, not in this binding.
   */
  public final LottieAnimationView infoAnimation;

  public final ImageView alertIcon;

  public final MafTextView alertText;

  public final LottieAnimationView successAnimation;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final MafButton checkoutButton;

  public final View bottomDivider;

  public final ConstraintLayout bottomLayout;

  public final RelativeLayout bottomPanel;

  public final LinearLayout bottomContainer;

  public final MafTextView lineOne;

  public final MafTextView lineTwo;

  public final MafTextView lineThree;

  /**
   * toolbarLayout is the AppCompat LinearLayoutCompat, not the platform LinearLayout used by
   * itemContainer and bottomContainer, so a cast to android.widget.LinearLayout fails for it.
   */
  public final LinearLayoutCompat toolbarLayout;

  public final MafTextView labelOne;

  public final MafTextView labelTwo;

  public final MafTextView labelThree;

  public final MafTextView labelFour;

  public final RecyclerView optionList;

  public final ImageView optionIcon;

  public final MafTextView optionTitle;

  public final MafTextView optionSubtitle;

  public final MafTextView optionValue;

  public final RelativeLayout headerPanel;

  /**
   * A platform ScrollView accepts only one direct child.
   */
  public final ScrollView scrollView;

  public final RecyclerView productList;

  public final ComposeView composeFooter;

  /**
   * detailOne through detailSeven and noteOne through noteSix are thirteen consecutive MafTextView
   * parameters, so swapping two arguments still compiles but fills the wrong text view.
   */
  public final MafTextView detailOne;

  public final MafTextView detailTwo;

  public final MafTextView detailThree;

  public final MafTextView detailFour;

  public final MafTextView detailFive;

  public final MafTextView detailSix;

  public final MafTextView detailSeven;

  public final MafTextView noteOne;

  public final MafTextView noteTwo;

  public final MafTextView noteThree;

  public final MafTextView noteFour;

  public final MafTextView noteFive;

  public final MafTextView noteSix;

  public final View dividerBottom;

  /**
   * Takes the ViewDataBinding basics followed by 59 views, one per field. Most neighbouring
   * parameters share a type, so argument order alone decides which view lands in which field.
   */
  protected CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView title, MafButton primaryButton, MafButton secondaryButton, CardView summaryCard,
      MafTextView subtitle, MafTextView caption, ConstraintLayout contentLayout,
      ComposeView composeHeader, CardView promoCard, MafTextView priceLabel, MafTextView totalLabel,
      View divider, LinearLayout itemContainer, RecyclerView itemList, MafTextView footerText,
      CardView infoCard, ImageView infoIcon, LottieAnimationView infoAnimation, ImageView alertIcon,
      MafTextView alertText, LottieAnimationView successAnimation, ImageView leftIcon,
      ImageView rightIcon, MafButton checkoutButton, View bottomDivider,
      ConstraintLayout bottomLayout, RelativeLayout bottomPanel, LinearLayout bottomContainer,
      MafTextView lineOne, MafTextView lineTwo, MafTextView lineThree,
      LinearLayoutCompat toolbarLayout, MafTextView labelOne, MafTextView labelTwo,
      MafTextView labelThree, MafTextView labelFour, RecyclerView optionList, ImageView optionIcon,
      MafTextView optionTitle, MafTextView optionSubtitle, MafTextView optionValue,
      RelativeLayout headerPanel, ScrollView scrollView, RecyclerView productList,
      ComposeView composeFooter, MafTextView detailOne, MafTextView detailTwo,
      MafTextView detailThree, MafTextView detailFour, MafTextView detailFive,
      MafTextView detailSix, MafTextView detailSeven, MafTextView noteOne, MafTextView noteTwo,
      MafTextView noteThree, MafTextView noteFour, MafTextView noteFive, MafTextView noteSix,
      View dividerBottom) {
    // Must come before the field assignments; ViewDataBinding keeps the root and component passed
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.summaryCard = summaryCard;
    this.subtitle = subtitle;
    this.caption = caption;
    this.contentLayout = contentLayout;
    this.composeHeader = composeHeader;
    this.promoCard = promoCard;
    this.priceLabel = priceLabel;
    this.totalLabel = totalLabel;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.itemList = itemList;
    this.footerText = footerText;
    this.infoCard = infoCard;
    this.infoIcon = infoIcon;
    this.infoAnimation = infoAnimation;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.successAnimation = successAnimation;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.checkoutButton = checkoutButton;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.bottomPanel = bottomPanel;
    this.bottomContainer = bottomContainer;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.toolbarLayout = toolbarLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.optionList = optionList;
    this.optionIcon = optionIcon;
    this.optionTitle = optionTitle;
    this.optionSubtitle = optionSubtitle;
    this.optionValue = optionValue;
    this.headerPanel = headerPanel;
    this.scrollView = scrollView;
    this.productList = productList;
    this.composeFooter = composeFooter;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.noteOne = noteOne;
    this.noteTwo = noteTwo;
    this.noteThree = noteThree;
    this.noteFour = noteFour;
    this.noteFive = noteFive;
    this.noteSix = noteSix;
    this.dividerBottom = dividerBottom;
  }
}
