/*
 * Finds a saved-address row's views once, by id under its LinearLayout root, and keeps them as
 * fields. A caller can then set the title, receiver, phone, address line and the edit and delete
 * actions without further lookups. inflate always inflates without attaching and adds the row to
 * the parent only when attachToParent is true.
 */
package address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalladex.carrefouruae.address.R;

/**
 * The views of one saved-address row (R.layout.my_address_item).
 */
public final class MyAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnDelete;

  /**
   * Private, so a binding is made only through inflate.
   */
  private MyAddressItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvAddressTitle = rootView.findViewById(R.id.tv_address_title);
    this.tvReceiverName = rootView.findViewById(R.id.tv_receiver_name);
    this.tvReceiverPhone = rootView.findViewById(R.id.tv_receiver_phone);
    this.tvAddressLine = rootView.findViewById(R.id.tv_address_line);
    this.btnEdit = rootView.findViewById(R.id.btn_edit);
    this.btnDelete = rootView.findViewById(R.id.btn_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root the parent's layout params
    // without adding it.
    View root = inflater.inflate(R.layout.my_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a LinearLayout.
    return new MyAddressItemBinding((LinearLayout) root);
  }
}
