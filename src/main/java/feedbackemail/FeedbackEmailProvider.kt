package feedbackemail

import email.EmailContent

/** Builds the e-mail the user sends as feedback. */
interface FeedbackEmailProvider {
    fun createEmailContent(): EmailContent
}
