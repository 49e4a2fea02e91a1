package cancellation

import app.domain.CancellationReasonType

/** The reason the user gave when cancelling: its type and, for OTHER, the text typed in. */
data class CancellationReason(
    val key: CancellationReasonType,
    val text: String?
)
