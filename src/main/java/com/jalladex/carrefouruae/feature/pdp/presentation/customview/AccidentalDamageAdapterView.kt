/*
 * LinearLayout that inflates the value-added service layout into itself and shows service products
 * in a two-column grid under a clickable title. setOptions must come before showServices, because
 * an adapter is created only when both a listener and a warranty type are stored. Selection is
 * read and set through the attached ServiceListAdapter. A title click reports the stored warranty
 * type to the listener.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import app.pdp.adapter.ServiceListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.pdp.binding.ValueAddedServiceBinding
import app.pdp.callback.WarrantySelectionListener
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.WarrantyType
import app.ui.binding.hide
import app.ui.binding.show

class AccidentalDamageAdapterView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet), View.OnClickListener {

    private val binding: ValueAddedServiceBinding

    /**
     * Number of columns for the GridLayoutManager built in showServices.
     */
    private val spanCount = 2

    private var listener: WarrantySelectionListener? = null
    private var warrantyType: WarrantyType? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so the binding's views become children of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_value_added_service, this, true)
    }

    fun setOptions(listener: WarrantySelectionListener, warrantyType: WarrantyType) {
        this.listener = listener
        this.warrantyType = warrantyType
    }

    /**
     * A null or empty list hides the view. Otherwise the grid, title and click handler are set and
     * the view is shown.
     */
    fun showServices(list: List<ServiceProductContract>?, title: String, serviceId: String) {
        if (list.isNullOrEmpty()) {
            hide()
        } else {
            context ?: return
            binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            // Each call replaces any earlier adapter, so prior selection is lost.
            // selectByServiceId then marks the entry for the given id. Without stored options the
            // grid gets no adapter but the view is still shown.
            binding.recyclerView.adapter = if (listener != null && warrantyType != null) {
                ServiceListAdapter(context, list, listener!!, warrantyType!!).apply {
                    selectByServiceId(serviceId)
                }
            } else {
                null
            }
            binding.textView.setOnClickListener(this)
            binding.textView.text = title
            show()
        }
    }

    /**
     * Returns the adapter's position, or -1 when no ServiceListAdapter is attached, for example
     * before showServices or when setOptions was never called.
     */
    fun getSelectedPosition(): Int {
        (binding.recyclerView.adapter as? ServiceListAdapter)?.let {
            return it.getSelectedPosition()
        }
        return -1
    }

    override fun onClick(v: View?) {
        // Only title clicks are handled. Nothing is sent when either the warranty type or the
        // listener is unset.
        if (v?.id == binding.textView.id) {
            warrantyType?.let { listener?.onWarrantyTypeSelected(it) }
        }
    }

    /**
     * Does nothing when no ServiceListAdapter is attached.
     */
    fun setItemSelected(contract: ServiceProductContract?) {
        (binding.recyclerView.adapter as? ServiceListAdapter)?.let {
            it.selectContract(contract)
        }
    }
}
