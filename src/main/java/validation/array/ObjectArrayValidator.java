/*
 * Enforces NotEmpty on an Object array. init formats the message once, and getMessage returns it
 * as stored.
 */
package validation.array;

import annotations.NotEmpty;
import validation.Validator;
import validation.message.MessageFormatter;

public class ObjectArrayValidator implements Validator<NotEmpty, Object[]> {

    private String errorMessage;

    @Override
    public void init(String fieldName, NotEmpty constraintAnnotation) {
        this.errorMessage = MessageFormatter.buildMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(Object[] value) {
        // Null elements still count toward the length, so new Object[]{null} is valid, while new
        // Object[0] is not and a null array is.
        return value != null ? value.length > 0 : true;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}
