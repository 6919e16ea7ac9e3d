/*
 * Declares the country row's binding type, holding typed references to the flag image, the content
 * layout and the name text view. Its static methods create a binding either by inflating the
 * item_country layout or by attaching to a root view that is already inflated. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which do the work through ViewDataBinding.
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

public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final RelativeLayout layoutCountryContent;

  @NonNull
  public final MafTextView tvCountryName;

  /**
   * Only subclasses call this, passing views already found in the layout; the local field count
   * goes unchanged to ViewDataBinding.
   */
  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCountryFlag, RelativeLayout layoutCountryContent, MafTextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountryFlag = ivCountryFlag;
    this.layoutCountryContent = layoutCountryContent;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_country layout; the binding that comes back is cast to this
    // type.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
