/*
 * Mutable data kept per offer: its fare once priced, and its ETA text.
 */
package offer

import fare.Fare

data class DomainOfferProps(
    var domainFare: Fare? = null,
    var eta: String? = null,
) {

}
