/*
 * Callback invoked when a help-center topic is selected.
 */
package app.helpcenter2

import com.jalladex.carrefouruae.data.model.helpcenter.Topic

interface TopicListener {
    fun onTopicSelected(topic: Topic)
}
