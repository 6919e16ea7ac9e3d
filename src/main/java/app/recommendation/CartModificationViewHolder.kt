/*
 * Holds the OosProductItemBinding so CartModificationAdapter can set its views directly.
 */
package app.recommendation

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.OosProductItemBinding

class CartModificationViewHolder(
    val binding: OosProductItemBinding,
) : RecyclerView.ViewHolder(binding.root)
