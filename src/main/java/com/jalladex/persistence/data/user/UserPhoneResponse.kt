/*
 * An empty class with no properties or behaviour.
 */
package com.jalladex.persistence.data.user

class UserPhoneResponse
