package dependency

/** What the booking coordinator is built with besides its own collaborators. */
interface CoordinatorDependency
