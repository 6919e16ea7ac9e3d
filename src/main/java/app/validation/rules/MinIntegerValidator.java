/*
 * Checks that an Integer is not below the long minimum read from a LongCheck annotation.
 * initialize must run first to set the minimum and the formatted message.
 */
package app.validation.rules;

import annotations.LongCheck;
import formatting.MessageFormatter;
import validation.Validator;

public class MinIntegerValidator implements Validator<LongCheck, Integer> {
    private long minimum;
    private String message;

    @Override
    public void initialize(String attrName, LongCheck constraintAnnotation) {
        this.message = MessageFormatter.format(constraintAnnotation, attrName);
        this.minimum = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Integer object) {
        // A null value passes; only present values are compared.
        if (object == null) {
            return true;
        }

        // A minimum above the int range cannot be met by an Integer
        if(minimum > Integer.MAX_VALUE) {
         return false;
        }

        // The long minimum is turned into an int through its decimal text. With minimum 5, the
        // value 3 fails while 5 and 7 pass.
        if(object.compareTo(Integer.parseInt(""+minimum)) < 0) {
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
