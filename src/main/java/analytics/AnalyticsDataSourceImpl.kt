package analytics

import app.analytics.AnalyticsDataSource
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

/**
 * Sends each [AnalyticsEvent] to the Snowplow [tracker] as a structured event: the event's screen
 * context is the category (the event name when it has none), its name the action, and its property
 * the label (key) and property (value). Extra properties travel as one custom context.
 */
class AnalyticsDataSourceImpl(
    private val tracker: Tracker
) : AnalyticsDataSource {

    override suspend fun track(event: AnalyticsEvent, properties: Map<String, String>) {
        val builder = Structured.builder()
            .category(event.context ?: event.name)
            .action(event.name)
        event.property?.let { property ->
            builder.label(property.key)
            property.value?.let { builder.property(it) }
        }
        if (properties.isNotEmpty()) {
            builder.customContext(listOf(SelfDescribingJson(PROPERTIES_SCHEMA, HashMap(properties))))
        }
        tracker.track(builder.build())
    }

    companion object {
        /** The schema of the context that carries the extra properties of an event. */
        const val PROPERTIES_SCHEMA = "iglu:com.belronex.passengerapp/event_properties/jsonschema/1-0-0"
    }
}
