/*
 * Enforces NotEmpty on a boolean array. init must run first, since getMessage returns the message
 * that init stores and returns null before that.
 */
package validation.array;

import annotations.NotEmpty;
import validation.Validator;
import validation.message.MessageFormatter;

public class BooleanArrayValidator implements Validator<NotEmpty, boolean[]> {

    private String errorMessage;

    @Override
    public void init(String fieldName, NotEmpty constraintAnnotation) {
        this.errorMessage = MessageFormatter.buildMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(boolean[] value) {
        // Null counts as valid and only a non-null empty array fails: new boolean[0] gives false,
        // while new boolean[]{false} gives true.
        return value != null ? value.length > 0 : true;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}
