/*
 * Enforces NotEmpty on a short array. The message built in init is kept in errorMessage for
 * getMessage.
 */
package validation.array;

import annotations.NotEmpty;
import validation.Validator;
import validation.message.MessageFormatter;

public class ShortArrayValidator implements Validator<NotEmpty, short[]> {

    private String errorMessage;

    @Override
    public void init(String fieldName, NotEmpty constraintAnnotation) {
        this.errorMessage = MessageFormatter.buildMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(short[] value) {
        // Null is valid and an empty array is not: new short[0] gives false, while new short[]{0}
        // gives true.
        return value != null ? value.length > 0 : true;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}
