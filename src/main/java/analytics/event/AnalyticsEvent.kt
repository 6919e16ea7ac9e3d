/*
 * Root type that every analytics event in this package extends.
 */
package analytics.event

sealed class AnalyticsEvent
