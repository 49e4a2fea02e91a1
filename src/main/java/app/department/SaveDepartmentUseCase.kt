/*
 * Suspending contract taking a nullable department and returning an ActionResult.
 */
package app.department

import app.domain.department.Department
import result.ActionResult

interface SaveDepartmentUseCase {
    suspend operator fun invoke(department: Department?): ActionResult
}
