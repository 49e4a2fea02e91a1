/*
 * Rating screen that gives ElnoViaRatingViewModel's class to the shared base rating fragment.
 */
package com.belronex.booking.presentation.rating

import app.booking.rating.ElnoViaRatingViewModel
import rating.BaseRatingFragment

class ElnoViaRatingFragment : BaseRatingFragment<ElnoViaRatingViewModel>(ElnoViaRatingViewModel::class.java)
