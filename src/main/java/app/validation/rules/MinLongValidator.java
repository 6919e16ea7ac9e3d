/*
 * Checks that a Long is at least the minimum from a LongCheck annotation. initialize sets the
 * minimum and the message and must run before isValid or getMessage; until then getMessage returns
 * null.
 */
package app.validation.rules;

import annotations.LongCheck;
import formatting.MessageFormatter;
import validation.Validator;

public class MinLongValidator implements Validator<LongCheck, Long> {
    private long minimum;
    private String message;

    @Override
    public void initialize(String attrName, LongCheck constraintAnnotation) {
        this.message = MessageFormatter.format(constraintAnnotation, attrName);
        this.minimum = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Long object) {
        // Null counts as valid. With minimum 10, the value 9 fails and 10 passes.
        if (object == null) {
            return true;
        }
        if(object.compareTo(minimum) < 0) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return message;
    }


}
