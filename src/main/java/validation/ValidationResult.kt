package validation

sealed class ValidationResult {
    object Valid : ValidationResult()
    /**
     * errors defaults to null, so an Invalid can carry no error list at all.
     */
    data class Invalid(val errors: List<ValidationError>? = null) : ValidationResult()
}
