/*
 * Drives the department list through two page fetches against a fake repository that serves twelve
 * departments ten at a time, then selects the last one and confirms. The fake save use case
 * records every department it receives, and the last constructor lambda counts closes. Together
 * they show that confirm saves exactly the picked department and then closes the screen. Each step
 * polls the main looper until the list's observable state catches up.
 */
package app.booking

import android.app.Application
import analytics.AnalyticsEvent
import android.os.Looper
import app.bottomsheet.BottomSheetItemSelectableViewModel
import app.department.SaveDepartmentUseCase
import app.domain.department.Department
import app.domain.model.DataState
import app.presentation.departments.DepartmentPage
import app.presentation.departments.DepartmentsRepository
import app.result.Result
import app.startup.AppInitializer
import dispatch.DispatcherRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.ActionResult

/** The offer's department sheet: pages of ten departments, one picked, saved on confirm. */
@RunWith(RobolectricTestRunner::class)
class DepartmentListTest {

    private val all = (1..12).map { Department("d$it", "Department $it") }
    /**
     * Page n holds departments n*10 to n*10+9: page 0 gives d1 to d10 and more to come (10 < 12),
     * and page 1 gives d11 and d12 and no more (20 < 12 is false).
     */
    private val pages = object : DepartmentsRepository {
        override suspend fun fetchDepartments(): DataState<Department> = DataState.Error(null)
        override suspend fun fetchPage(page: Int) =
            Result.Success(DepartmentPage(all.drop(page * 10).take(10), (page + 1) * 10 < all.size))
    }
    private val saved = mutableListOf<Department?>()
    private val save = object : SaveDepartmentUseCase {
        override suspend fun invoke(department: Department?): ActionResult = ActionResult.Success.also { saved += department }
    }

    /**
     * Idles the main looper every 10 ms until the condition holds or 5 s pass, then asserts it, so
     * a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun theSecondPageEndsTheListAndConfirmSavesThePickedDepartment() {
        var closed = 0
        val tracker = object : DispatcherRunner { override suspend fun dispatch(event: AnalyticsEvent) {} }
        val list = AppInitializer(RuntimeEnvironment.getApplication() as Application, pages, save, tracker, {}, { closed++ })
        list.fetchDepartments()
        // Waiting for the fetch job to end as well keeps the second call from starting while the
        // first page is still loading.
        waitFor { list.items.size == 10 && list.fetchJob?.isActive == false }
        list.fetchDepartments()
        waitFor { list.items.size == 12 && list.endReached }

        (list.items[11] as BottomSheetItemSelectableViewModel).onClick!!(11)
        // Index 11, clicked just above, is d12, the last item of the second page.
        assertTrue((list.items[11] as BottomSheetItemSelectableViewModel).isSelected)
        // An observer keeps the LiveData active while the test reads its value.
        list.uiState.observeForever {}
        waitFor { list.uiState.value?.isEnabled == true }
        list.uiState.value!!.onClick()
        waitFor { closed == 1 }
        // Exactly one save call, with the picked department.
        assertEquals(listOf(all[11]), saved)
    }
}
