/*
 * Checks a CharSequence's length against a SizeRange. initialize checks the constraint, keeps min
 * and max and builds the message, and isValid compares length() with them.
 */
package size;

import annotations.SizeRange;

import validation.Validator;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import messages.MessageFormatter;

import util.ValidationUtil;

/**
 * Validation for CharSequence.
 */
public class StringLengthValidator implements Validator<SizeRange, CharSequence> {

    private int max;

    private int min;

    private String message;

    @Override
    public void initialize(String fieldName, SizeRange constraint)
            throws KfsValidationException {
        ValidationUtil.validate(constraint);
        min = constraint.min();
        max = constraint.max();
        message = MessageFormatter.format(constraint, fieldName);
    }

    @Override
    public boolean isValid(CharSequence value) {
        if (value == null) {
            // Null passes, while an empty string has length 0 and passes only when min is 0.
            return true;
        }

        // length() counts char values, so a character outside the Basic Multilingual Plane counts
        // as two.
        int size = value.length();
        return size >= min && size <= max;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
