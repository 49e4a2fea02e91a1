package app.company

/** What ServiceLocator.getCompanyConfig returns; no members, as nothing calls it. */
interface CompanyConfig
