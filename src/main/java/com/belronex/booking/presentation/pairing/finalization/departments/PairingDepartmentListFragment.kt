package com.belronex.booking.presentation.pairing.finalization.departments

import app.startup.AppInitializer
import departments.DepartmentListBottomSheet

/**
 * Department picker of a paired business ride: the shared department list sheet. AppInitializer is
 * the tree's one concrete department list view model (it adds nothing to DepartmentListViewModel).
 */
internal class PairingDepartmentListFragment :
    DepartmentListBottomSheet<AppInitializer>(AppInitializer::class.java)
