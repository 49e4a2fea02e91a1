package com.belronex.booking.presentation.offer.departments

import app.startup.AppInitializer
import departments.DepartmentListBottomSheet

/**
 * The business passenger's departments, opened from the offer screen
 * (nav_graph_booking_action_departments): the department picked is saved on the booking being made.
 * The view model is the department list's plain implementation (app.startup.AppInitializer), given
 * the offer's dismiss callbacks by the component.
 */
internal class OfferDepartmentListFragment :
    DepartmentListBottomSheet<AppInitializer>(AppInitializer::class.java)
