/*
 * Describes one selectable offer cell; as a Condition it is satisfied while the mutable isSelected
 * flag is true.
 */
package app.offer2

import android.content.Context
import app.ui.Condition
import app.ui.PropertyViewModel as PropertyState
import com.sixfiveninetaxis.passengerapp.R

data class OfferCellModel(
	val id:String,
	val name:String,
	val car:Int? = null,
	val seats:String="",
	val fare:String="",
	val costContentDescriptor:String="",
	val eta:String="",
	val fareType:String? = null,
	val coupon: PropertyState<String>? = PropertyState(null, false),
	val isAccessible:Boolean = false,
	var isSelected:Boolean = false,
	val onOfferItemSelected: ((offerId: String) -> Unit)? = null
) : Condition
{
	override fun isSatisfied(): Boolean = isSelected

	// Joins the non-empty parts in the order name, seats, wheelchair text, eta, cost descriptor
	// and visible coupon, each preceded by a comma, e.g. name "A" and eta "5 min" give ",A,5 min";
	// with no parts the result is empty.
	fun buildAccessibilityLabel(context : Context): String {

		val sr = StringBuilder()

		if (name.isNotEmpty()) {
			val cn = name
			sr.append(",$cn")
		}

		if(seats.isNotEmpty()) {
			sr.append(",$seats")
		}

		if(isAccessible) {
			sr.append(","+context.getString(R.string.booking_screen_button_wheelchair_accessibility))
		}

		if(eta.isNotEmpty()) {
			sr.append(",$eta")
		}

		if(costContentDescriptor.isNotEmpty()) {
			sr.append(",$costContentDescriptor")
		}

		if (coupon != null && coupon.canShowProperty)
			sr.append(",${coupon.property}")

		return sr.toString()

	}


}
