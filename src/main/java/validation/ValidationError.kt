package validation

/**
 * Entries carry no data, and an Error result may list several of them together.
 */
enum class ValidationError{
    /**
     * Error occurs when string length is too long or short
     */
    LENGTH_VALIDATION_ERROR,
    /**
     * Generic error i.e. other errors not enumerated here
     */
    OTHER_VALIDATION_ERROR,
    /**
     * Error with date validation rules
     */
    DATE_VALIDATION_ERROR,
    /**
     * Error with Postal Code validation
     */
    POSTAL_CODE_VALIDATION_ERROR,
    /**
     * Error with country validation
     */
    COUNTRY_VALIDATION_ERROR
}
