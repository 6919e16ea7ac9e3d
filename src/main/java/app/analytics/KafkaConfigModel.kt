package app.analytics

/**
 * Both fields are var, so the config can be changed after it is built.
 */
data class KafkaConfigModel(
    // A Key to send to Kafka
    var apiKey: String,
    // This Flag is used to Enable Kafka Component
    var isEnabled: Boolean
)
