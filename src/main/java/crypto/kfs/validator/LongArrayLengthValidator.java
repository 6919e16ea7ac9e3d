/*
 * Checks that a long array's length lies within min and max bounds taken from a j_2 annotation. b
 * must run before a, because until then both bounds are 0 and only an empty array passes.
 */
package crypto.kfs.validator;

import annotations.j_2;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class LongArrayLengthValidator implements bg0.a_2<j_2, long[]> {
    private int minLength;
    private int maxLength;
    private String message;

    @Override
    public void b(String fieldName, j_2 sizeRange) throws KfsValidationException {
        jg0.b_2.a(sizeRange);
        this.minLength = sizeRange.min();
        this.maxLength = sizeRange.max();
        this.message = yf0.f_2.e(sizeRange, fieldName);
    }

    @Override
    public boolean a(long[] value) {
        // A null array counts as valid.
        if (value == null) {
            return true;
        }
        int len = value.length;
        // Both bounds are inclusive: with min 1 and max 4, lengths 1 to 4 pass, and length 0
        // fails.
        if (len >= this.minLength && len <= this.maxLength) {
            return true;
        }
        return false;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
