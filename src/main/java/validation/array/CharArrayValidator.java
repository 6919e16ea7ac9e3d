/*
 * Enforces NotEmpty on a char array. The error message is built once in init and is null until
 * init runs.
 */
package validation.array;

import annotations.NotEmpty;
import validation.Validator;
import validation.message.MessageFormatter;

public class CharArrayValidator implements Validator<NotEmpty, char[]> {

    private String errorMessage;

    @Override
    public void init(String fieldName, NotEmpty constraintAnnotation) {
        this.errorMessage = MessageFormatter.buildMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(char[] value) {
        // Null passes and an empty array fails. The contents are not inspected, so new char[]{' '}
        // is valid.
        return value != null ? value.length > 0 : true;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}
