/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.cysanex.base.utils.permission;

public class UndefinedPermissionException extends RuntimeException{
}
