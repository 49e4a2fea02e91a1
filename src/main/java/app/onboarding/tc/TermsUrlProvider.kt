package app.onboarding.tc

/**
 * Gives the address of the terms and conditions page that the onboarding terms step opens.
 */
interface TermsUrlProvider {
    fun provideTermsUrl(): String
}
