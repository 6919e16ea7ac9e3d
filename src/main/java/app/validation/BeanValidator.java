/*
 * Validates a bean by looking up a BeanDescriptor for its runtime class, cached in a
 * ConcurrentHashMap so that each class is normally described only once. Beans whose descriptor
 * reports that no validation is needed are skipped, and a null bean throws KfsValidationException.
 */
package app.validation;

import beanvalidation.BeanDescriptor;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeanValidator {

    private static final Map<Class<?>, BeanDescriptor<?>> descriptorCache = new ConcurrentHashMap<>();

    private static BeanDescriptor<?> getOrCreateDescriptor(Class<?> clazz) throws KfsValidationException {
        if (descriptorCache.containsKey(clazz)) {
            return descriptorCache.get(clazz);
        }
        BeanDescriptor<?> desc = new BeanDescriptor<>(clazz);
        descriptorCache.put(clazz, desc);
        return desc;
    }

    public static <T> void validate(T bean) throws KfsValidationException {
        if (bean == null) {
            throw new KfsValidationException("validate bean is null");
        }

        // The descriptor is keyed by the runtime class, so a subclass gets its own cache entry.
        BeanDescriptor desc = getOrCreateDescriptor(bean.getClass());
        if (!desc.needsValidation()) {
            return;
        }
        desc.validate(bean);
    }
}
