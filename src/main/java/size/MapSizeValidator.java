/*
 * Checks a Map's entry count against a SizeRange. initialize checks the constraint, copies min and
 * max and builds the message, and isValid compares size() with those bounds.
 */
package size;

import annotations.SizeRange;

import validation.Validator;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Map;

import messages.MessageFormatter;

import util.ValidationUtil;

/**
 * Validation for java.util.Map
 */
public class MapSizeValidator implements Validator<SizeRange, Map> {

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
    public boolean isValid(Map value) {
        if (value == null) {
            // A null map is accepted; the range applies only to non-null maps.
            return true;
        }

        int size = value.size();
        // The bounds are inclusive, so min 2 with max 2 accepts only maps with exactly two
        // entries.
        return size >= min && size <= max;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
