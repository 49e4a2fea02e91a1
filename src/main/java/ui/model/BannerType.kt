/*
 * The kinds a banner can be, as held by BannerModel.
 */
package ui.model

enum class BannerType {
    Warning,
    Info,
    Positive,
    Alert,
    ElnoVia
}
