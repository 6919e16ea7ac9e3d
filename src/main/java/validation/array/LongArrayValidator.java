/*
 * Enforces NotEmpty on a long array. init builds and keeps the error message that getMessage later
 * returns.
 */
package validation.array;

import annotations.NotEmpty;
import validation.Validator;
import validation.message.MessageFormatter;

public class LongArrayValidator implements Validator<NotEmpty, long[]> {

    private String errorMessage;

    @Override
    public void init(String fieldName, NotEmpty constraintAnnotation) {
        this.errorMessage = MessageFormatter.buildMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(long[] value) {
        // Only a non-null array of length 0 is rejected, while null and any longer array pass,
        // whatever their values.
        return value != null ? value.length > 0 : true;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}
