/*
 * Empty marker interface: implementers gain no methods, only a common type.
 */
package com.cysanex.base.model.data;

public interface AcceptableCyberSourceResponse {
}
