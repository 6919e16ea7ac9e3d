/*
 * Declares no members, so implementing it only tags a type.
 */
package com.jalladex.persistence.data.base;

public interface AcceptableResponse {
}
