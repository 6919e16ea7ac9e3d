/*
 * Declares the language row's binding type, holding typed references to the selection image, the
 * content layout and the code and name text views. Its static inflate and bind overloads either
 * create the item_language layout or attach to an existing root. The overloads without a component
 * supply DataBindingUtil's default and forward to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.teldatec.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutLanguageContent;

  @NonNull
  public final MafTextView tvLanguageCode;

  @NonNull
  public final MafTextView tvLanguageName;

  /**
   * Each field is assigned once here from a view the subclass has already found, so the references
   * stay fixed for the life of the binding.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, RelativeLayout layoutLanguageContent, MafTextView tvLanguageCode,
      MafTextView tvLanguageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.layoutLanguageContent = layoutLanguageContent;
    this.tvLanguageCode = tvLanguageCode;
    this.tvLanguageName = tvLanguageName;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the row even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the row's XML root are not applied, and the caller
    // adds the view itself.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_language layout; the result is cast to this type.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
