package address

import com.belronex.core.domain.model.address.DomainAddress

/** The address picker of the booking screen. */
interface AddressPicker {

    /** Shows the picker on [desiredAddress], or with no address chosen when it is null. */
    fun show(desiredAddress: DomainAddress?)
}
