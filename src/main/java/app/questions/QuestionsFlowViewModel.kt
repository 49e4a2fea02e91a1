package app.questions

/** The questions flow activity's view model, as the DI component builds it. */
typealias QuestionsFlowViewModel = questionsui.QuestionsViewModel
