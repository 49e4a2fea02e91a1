package app.booking.navigation2

import app.history.navigation.HistoryCoordinator
import com.belronex.core.domain.model.calendar.DomainEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Not suspend-shaped: the target returns EmptyResult, handed back typed as Any?, so callers must
 * cast it.
 */
internal class AddToCalendarRef(f: Any?) : FunctionReferenceImpl(1, f, HistoryCoordinator::class.java, "addToCalendar", "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0), Function1<DomainEvent, Any?> {
    override fun invoke(f: DomainEvent): Any? {
        return (this.receiver as HistoryCoordinator).addToCalendar(f)
    }
}
