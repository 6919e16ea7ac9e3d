/*
 * Declares one accessor that hands implementers' callers a RelevanceReportingApi instance.
 */
package app.binding

import app.api.RelevanceReportingApi

interface BindingProvider{
    fun getBinding(): RelevanceReportingApi
}
