package app.department

import data.currentbooking.BookingRepository
import lookup.BookingLookupResult
import app.domain.department.Department
import errors.ErrorInfo
import result.ActionResult

/**
 * Updates the current booking with a department.
 *
 * @property departmentRepository The repository providing the current booking.
 * @property bookingRepository The repository the updated booking is saved to.
 */
internal class SaveDepartmentUseCaseImpl(
    private val departmentRepository: BookingRepository,
    private val bookingRepository: app.booking.BookingRepository
) : SaveDepartmentUseCase {

    override suspend fun invoke(department: Department?): ActionResult {
        return when (val result = departmentRepository.getCurrentBooking()) {
            is BookingLookupResult.Found -> {
                // A missing department or id fails here, before the booking is changed or saved.
                department?.id
                    ?: return ActionResult.Failure(ErrorInfo("Invalid department."))
                // The fetched booking is changed in place, then handed to the other repository to
                // save.
                val booking = result.booking.apply {
                    this.department = department
                }
                bookingRepository.updateBooking(booking)
            }
            is BookingLookupResult.NotFound, is BookingLookupResult.Error -> {
                // A missing booking and a lookup error both produce this same failure.
                ActionResult.Failure(ErrorInfo("Unable to save department for current booking"))
            }
        }
    }
}
