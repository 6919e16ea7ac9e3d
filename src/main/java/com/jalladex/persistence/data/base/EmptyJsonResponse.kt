/*
 * Open response class with no members that implements IAcceptableResponse, so it can be extended.
 */
package com.jalladex.persistence.data.base

open class EmptyJsonResponse : IAcceptableResponse
