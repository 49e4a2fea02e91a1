/*
 * One selectable language row, with a click callback taking its position.
 */
package profile.communicationlanguage

data class CommunicationLanguageItemViewModel(
    val id: String,
    var isSelected: Boolean,
    val displayText: String?,
    val onClick: (Int) -> Unit
)
