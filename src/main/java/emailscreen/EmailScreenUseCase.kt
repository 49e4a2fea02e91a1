package emailscreen

/** What the profile e-mail screen needs beyond the profile itself; the screen reads nothing from it yet. */
interface EmailScreenUseCase
