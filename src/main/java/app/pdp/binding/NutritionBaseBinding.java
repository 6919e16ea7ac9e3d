/*
 * Abstract holder only: the constructor stores thirteen views in final fields in parameter order,
 * and a subclass built from the same layout supplies them. IngredientsBinding reaches these views
 * through its ingredients field. Adding a view therefore means adding a parameter, a field and an
 * assignment, all kept in the same order.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The nutrition and lifestyle section (layout_product_nutrition_lifestyle): the title and four
 * value/name pairs of the average nutrition, and the lifestyle and dietary preference titles with
 * their grids. IngredientsBinding holds one as its included child binding.
 */
public abstract class NutritionBaseBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers read the views directly but can't replace them
   * after construction.
   */
  public final MafTextView nutritionTitle;
  public final MafTextView nutritionFirst;
  public final MafTextView nutritionFirstText;
  public final MafTextView nutritionSecond;
  public final MafTextView nutritionSecondText;
  public final MafTextView nutritionThird;
  public final MafTextView nutritionThirdText;
  public final MafTextView nutritionFourth;
  public final MafTextView nutritionFourthText;
  public final MafTextView lifestyleTitle;
  public final RecyclerView rvLifestyle;
  public final MafTextView dietryPrefTitle;
  public final RecyclerView rvDietryPref;

  /**
   * The views are taken by position, and eleven of them share the type MafTextView. Two swapped
   * arguments therefore still compile but put each text into the other's view.
   */
  protected NutritionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView nutritionTitle, MafTextView nutritionFirst, MafTextView nutritionFirstText,
      MafTextView nutritionSecond, MafTextView nutritionSecondText, MafTextView nutritionThird,
      MafTextView nutritionThirdText, MafTextView nutritionFourth, MafTextView nutritionFourthText,
      MafTextView lifestyleTitle, RecyclerView rvLifestyle, MafTextView dietryPrefTitle,
      RecyclerView rvDietryPref) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionTitle = nutritionTitle;
    this.nutritionFirst = nutritionFirst;
    this.nutritionFirstText = nutritionFirstText;
    this.nutritionSecond = nutritionSecond;
    this.nutritionSecondText = nutritionSecondText;
    this.nutritionThird = nutritionThird;
    this.nutritionThirdText = nutritionThirdText;
    this.nutritionFourth = nutritionFourth;
    this.nutritionFourthText = nutritionFourthText;
    this.lifestyleTitle = lifestyleTitle;
    this.rvLifestyle = rvLifestyle;
    this.dietryPrefTitle = dietryPrefTitle;
    this.rvDietryPref = rvDietryPref;
  }
}
