/*
 * Extends the Material bottom sheet behaviour with a switch that stops it reacting to touches.
 * While blocked is true, both touch hooks return false without calling the parent, so the user
 * cannot drag the sheet. Setting blocked to false restores the normal handling.
 */
package com.belronex.passengerapp.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BlockableBottomSheetBehaviour<V : View>(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetBehavior<V>(
    context,
    attrs
) {
    /**
     * Starts as true, so a new behaviour ignores touches until a caller clears it.
     */
    var blocked = true

    // While blocked, touch events are not passed on to the bottom sheet.
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return if (blocked) {
            false
        } else {
            super.onInterceptTouchEvent(parent, child, event)
        }

    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Follows the same rule as interception; the inner return exits early with false.
        return if (blocked) return false else super.onTouchEvent(parent, child, event)
    }
}
