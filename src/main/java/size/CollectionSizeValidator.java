/*
 * Checks a Collection's element count against a SizeRange. initialize checks the constraint,
 * copies min and max and builds the message, and isValid then compares size() with the stored
 * bounds.
 */
package size;

import annotations.SizeRange;

import validation.Validator;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Collection;

import messages.MessageFormatter;

import util.ValidationUtil;

/**
 * Validation for java.util.Collection
 */
public class CollectionSizeValidator implements Validator<SizeRange, Collection> {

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
    public boolean isValid(Collection value) {
        if (value == null) {
            // A null collection counts as valid; only non-null values are size-checked.
            return true;
        }

        int size = value.size();
        // Both bounds are inclusive: with min 1 and max 3, sizes 1, 2 and 3 pass while 0 and 4
        // fail.
        return size >= min && size <= max;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
