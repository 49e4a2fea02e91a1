package feedback

import email.EmailContent

/** Gives the about screen the feedback e-mail to open when the passenger asks to send feedback. */
interface FeedbackEmailProvider {
    fun provide(): EmailContent
}
