/*
 * Holds the inflated binding of one saved-address row for SavedAddressAdapter.
 */
package address.ui2

import androidx.recyclerview.widget.RecyclerView
import address.databinding.MyAddressItemBinding

class AddressViewHolder(val binding: MyAddressItemBinding) :RecyclerView.ViewHolder(binding.root)
