/*
 * Pairs a banner's cell content with its BannerType.
 */
package ui.model

import app.cell.CellModel

data class BannerModel(
    val cellModel: CellModel,
    val bannerType: BannerType
)
