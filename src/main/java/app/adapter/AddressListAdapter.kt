/*
 * Shows a list of saved addresses as cards in a RecyclerView and highlights one of them, in one of
 * two modes picked by the selectionMode flag. In the normal mode the highlighted card follows
 * selectedPosition, which starts at the first bound default address and moves when a star icon is
 * tapped. In selection mode the highlight follows each address's own isAddressSelected flag, and
 * tapping a card also sends an analytics event. Both modes report taps through the listener
 * interfaces, so setListeners or setDefaultAddressListener must be called before taps can reach
 * any caller. setSelectionMode should be called before the rows are bound, since it does not
 * refresh rows already on screen.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseEvents
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.recycler.viewholder.AddressViewHolder
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.StringUtils
import analytics.AnalyticsTracker

/**
 * Each row is inflated from itemLayoutRes, and the cards are styled with drawables and colours
 * taken from context. A null screenName turns off the change-address analytics event, and
 * analyticsScreenType is passed as its last argument.
 */
class AddressListAdapter(
    private var addressList: List<Address>,
    private val context: Context,
    private var itemLayoutRes: Int,
    private var screenName: String?,
    private var analyticsScreenType: String
) : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Index of the highlighted card in normal mode. NO_POSITION means no card has been picked yet,
     * so the next bind of a default address claims the highlight.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Fixed NO_POSITION sentinel, used as a constant branch label in the when over
     * selectedPosition.
     */
    private val unselectedPosition = RecyclerView.NO_POSITION
    private var editListener: AddressEditListener? = null
    private var defaultAddressListener: DefaultAddressListener? = null
    /**
     * False by default, so rows render in the normal star-and-highlight mode until
     * setSelectionMode(true) is called.
     */
    private var selectionMode: Boolean = false

    /**
     * Implemented by the screen to open an address for editing when a row's more icon is tapped.
     */
    interface AddressEditListener {
        fun onEditAddress(address: Address?)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    /**
     * View holders are recycled, so every optional text view is either filled and shown or hidden
     * on each bind; otherwise a reused row could keep text left over from another address.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addressList[position]
        if (!selectionMode) {
            if (!StringUtils.isEmpty(address.firstName)) {
                holder.nameTextView.text = address.firstName
                holder.nameTextView.setVisible()
            } else {
                holder.nameTextView.setGone()
            }

            if (!StringUtils.isEmpty(address.town)) {
                holder.addressOne.text = address.town
                holder.addressOne.setVisible()
            } else {
                holder.addressOne.setGone()
            }

            // The if/else inside run evaluates to Unit, which is not null, so the elvis branch
            // runs only when deliveryArea itself is null. Both a missing area and an empty area
            // name hide the second line.
            address.deliveryArea?.run {
                if (!StringUtils.isEmpty(address.deliveryArea.name)) {
                    holder.addressTwo.text = address.deliveryArea.name
                    holder.addressTwo.setVisible()

                } else {
                    holder.addressTwo.setGone()
                }
            } ?: holder.addressTwo.setGone()

            if (!StringUtils.isEmpty(address.postalCode)) {
                holder.addressThree.text = address.postalCode
                holder.addressThree.setVisible()
            } else {
                holder.addressThree.setGone()
            }

            if (!StringUtils.isEmpty(address.line1)) {
                holder.addressFour.text = address.line1
                holder.addressFour.setVisible()
            } else {
                holder.addressFour.setGone()
            }

            if (!StringUtils.isEmpty(address.landMarkData)) {
                holder.addressFive.text = address.landMarkData
                holder.addressFive.setVisible()
            } else {
                holder.addressFive.setGone()
            }

            if (!StringUtils.isEmpty(address.makani)) {
                holder.address_six_text.text = address.makani
                holder.address_six_text.setVisible()
            } else {
                holder.address_six_text.setGone()
            }

            // The lambda captures this bind's position. That stays correct because selectAddress
            // calls notifyDataSetChanged, which rebinds every row and sets fresh listeners.
            holder.starIcon?.setOnClickListener {
                selectAddress(position, address)
            }

            // With no pick yet, the first default address bound claims the highlight. Example:
            // three rows where index 1 is the default. Binding 0 gives an unselected card with a
            // blue star. Binding 1 applies the selected style and sets selectedPosition to 1.
            // Binding 2 then falls to the else branch and stays unselected.
            when (selectedPosition) {
                unselectedPosition -> {
                    if (address.defaultAddress) {
                        applySelectedStyle(true, holder)
                        holder.starIcon?.setImageResource(R.drawable.ic_starwhite)
                        holder.defaultText?.setText(R.string.default_text)
                        holder.defaultText?.setVisible()
                        // This assignment happens during binding, so the claimed index depends on
                        // bind order, which follows scrolling, not on list order.
                        selectedPosition = position
                    } else {
                        applySelectedStyle(false, holder)
                        holder.starIcon?.setImageResource(R.drawable.ic_starblue)
                        holder.defaultText?.setGone()
                    }
                }
                // applySelectedStyle already sets the white star here, so only the default label
                // needs to be shown.
                position -> {
                    applySelectedStyle(true, holder)
                    holder.defaultText?.setText(R.string.default_text)
                    holder.defaultText?.setVisible()
                }
                else -> {
                    applySelectedStyle(false, holder)
                    holder.starIcon?.setImageResource(R.drawable.ic_starblue)
                    holder.defaultText?.setGone()
                }
            }


        } else { /*Address Only Selection*/
            // Taken together, these branches give the selected background exactly when
            // isAddressSelected is true, whatever defaultAddress holds. This adapter never writes
            // isAddressSelected, so after a tap the highlight only changes if that flag changes on
            // the list items.
            if ((address.isAddressSelected == true)
                && !address.defaultAddress
            ) {
                applySelectionModeStyle(true, holder)
            } else if (address.isAddressSelected == true) {
                if (address.defaultAddress) {
                    applySelectionModeStyle(true, holder)
                } else {
                    applySelectionModeStyle(false, holder)
                }
            } else {
                applySelectionModeStyle(false, holder)
            }

            // In selection mode the "default" label marks the stored default address and is
            // independent of which card is highlighted.
            if (address.defaultAddress) {
                holder.defaultText?.setText(R.string.default_text)
                holder.defaultText?.setVisible()
            } else {
                holder.defaultText?.setGone()
            }

            if (!StringUtils.isEmpty(address.firstName)) {
                holder.nameTextView.setVisible()
                holder.nameTextView.text = address.firstName
            } else {
                holder.nameTextView.setGone()
            }

            if (!StringUtils.isEmpty(address.town)) {
                holder.addressOne.text = address.town
                holder.addressOne.setVisible()
            } else {
                holder.addressOne.setGone()
            }

            address.deliveryArea?.run {
                if (!StringUtils.isEmpty(address.deliveryArea.name)) {
                    holder.addressTwo.text = address.deliveryArea.name
                    holder.addressTwo.setVisible()

                } else {
                    holder.addressTwo.setGone()
                }
            } ?: holder.addressTwo.setGone()

            if (!StringUtils.isEmpty(address.postalCode)) {
                holder.addressThree.text = address.postalCode
                holder.addressThree.setVisible()
            } else {
                holder.addressThree.setGone()
            }

            if (!StringUtils.isEmpty(address.line1)) {
                holder.addressFour.text = address.line1
                holder.addressFour.setVisible()
            } else {
                holder.addressFour.setGone()
            }

            if (!StringUtils.isEmpty(address.landMarkData)) {
                holder.addressFive.text = address.landMarkData
                holder.addressFive.setVisible()
            } else {
                holder.addressFive.setGone()
            }

            if (!StringUtils.isEmpty(address.makani)) {
                holder.address_six_text.text = address.makani
                holder.address_six_text.setVisible()
            } else {
                holder.address_six_text.setGone()
            }

            // The safe-call lookups mean that a row layout without these ids simply skips hiding
            // them.
            holder.container.findViewById<View>(R.id.select_address_image_view)?.setGone()
            holder.container.findViewById<View>(R.id.address_more_button)?.setGone()

            // In selection mode the whole card is the tap target. It updates selectedPosition,
            // notifies the listener and then records the analytics event.
            holder.container.setOnClickListener {
                selectAddress(position, address)
                trackAddressChange(address, screenName)
            }
        }


        // This listener is set in both modes, even though selection mode hides the
        // address_more_button view when the layout has one.
        holder.moreIcon.setOnClickListener {
            editListener?.onEditAddress(address)
        }
    }

    /**
     * Does nothing when screenName is null. The formatted delivery-area code fills two arguments
     * of the event, and an empty string is used for both when deliveryArea is null. Language and
     * login state come from the app preferences, and the currency from CountryConfigManager.
     */
    private fun trackAddressChange(address: Address, screenName: String?) {
        screenName?.let {
            AnalyticsTracker.getInstance(context).trackEvent(
                FirebaseEvents.addressFlowEvent(
                    it,
                    "change_address_done",
                    if (address.deliveryArea != null) StringUtils.formatValue(address.deliveryArea.code) else "",
                    if (address.deliveryArea != null) StringUtils.formatValue(address.deliveryArea.code) else "",
                    address.town,
                    AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                    AppComponentHolder.getInstance().getPreferences().isLoggedIn().toString(),
                    CountryConfigManager.getSelectedCurrency2(),
                    analyticsScreenType
                )
            )
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously highlighted card returns to the
     * unselected style. The listener is called after the refresh is requested, with the tapped
     * address.
     */
    private fun selectAddress(position: Int, address: Address) {
        selectedPosition = position
        notifyDataSetChanged()
        defaultAddressListener?.onDefaultAddressSelected(address)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; parent is passed
     * only so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(itemLayoutRes, parent, false)
        return AddressViewHolder(view)
    }

    /**
     * Every view's colour and icon is set in both branches, because a recycled holder may carry
     * the opposite style from its previous row. The selected style uses the selected background
     * with white text and icons; the other style uses address_box_bg with blackTextColor4 text and
     * blue icons.
     */
    private fun applySelectedStyle(isSelected: Boolean, holder: AddressViewHolder) {
        if (isSelected) {
            holder.container.background = ContextCompat.getDrawable(
                context,
                R.drawable.address_box_bg_selected
            )
            holder.moreIcon?.setImageResource(R.drawable.ic_overflowwhite)
            holder.starIcon?.setImageResource(R.drawable.ic_starwhite)
            holder.nameTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.white
                )
            )
            holder.addressOne.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
            holder.addressTwo.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
            holder.addressThree.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
            holder.addressFour.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
            holder.addressFive.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
            holder.address_six_text.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
            holder.defaultText?.setTextColor(ContextCompat.getColor(context, BaseR.color.white))
        } else {
            holder.container.background =
                ContextCompat.getDrawable(context, R.drawable.address_box_bg)
            holder.moreIcon?.setImageResource(R.drawable.ic_overflowblue)
            holder.starIcon?.setImageResource(R.drawable.ic_starblue)
            holder.nameTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.addressOne.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.addressTwo.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.addressThree.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.addressFour.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.addressFive.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.address_six_text.setTextColor(
                ContextCompat.getColor(
                    context,
                    BaseR.color.blackTextColor4
                )
            )
            holder.defaultText?.setTextColor(ContextCompat.getColor(context, BaseR.color.blackTextColor4))
        }
    }

    /**
     * Only the background differs between the two states here. Icons and text always use the
     * unselected blue and blackTextColor4 styling, even on the highlighted card.
     */
    private fun applySelectionModeStyle(isSelected: Boolean, holder: AddressViewHolder) {
        if (isSelected) {
            holder.container.background =
                ContextCompat.getDrawable(context, R.drawable.address_selected_bg)
        } else {
            holder.container.background =
                ContextCompat.getDrawable(context, R.drawable.address_box_bg)
        }
        holder.moreIcon?.setImageResource(R.drawable.ic_overflowblue)
        holder.starIcon?.setImageResource(R.drawable.ic_starblue)
        holder.nameTextView.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.addressOne.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.addressTwo.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.addressThree.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.addressFour.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.addressFive.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.address_six_text.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
        holder.defaultText?.setTextColor(
            ContextCompat.getColor(
                context,
                BaseR.color.blackTextColor4
            )
        )
    }

    /**
     * Called from selectAddress, in either mode, with the address whose card or star was tapped.
     */
    interface DefaultAddressListener {
        fun onDefaultAddressSelected(address: Address?)
    }

    //region ##### PUBLIC METHODS #####
    fun setListeners(
        editListener: AddressEditListener?,
        defaultAddressListener: DefaultAddressListener
    ) {
        // editListener may be null, in which case tapping the more icon does nothing.
        this.editListener = editListener
        this.defaultAddressListener = defaultAddressListener
    }

    fun setDefaultAddressListener(defaultAddressListener: DefaultAddressListener) {
        this.defaultAddressListener = defaultAddressListener
    }

    /**
     * Only stores the flag. Rows already bound keep their old mode until they are bound again.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    //end region
}
