package validation

sealed class ValidationResult {
    object Valid : ValidationResult()
    /**
     * errors defaults to null, so an Error can carry no error list at all.
     */
    data class Error(val errors: List<ValidationError>? = null) : ValidationResult()
}
