package tabs

/**
 * One tab of a tabbed screen: the [title] shown on the tab and the [content] (usually the page's
 * view model) it opens.
 */
data class TabItem<T>(val title: String, val content: T)
