package com.cysanex.base.model.data;

import com.jalladex.persistence.data.base.Meta;

/**
 * The "meta" block of a response, read into the same fields as {@link Meta}.
 */
public class MetaData extends Meta {
    public int getStatusCode() {
        return statusCode;
    }
}
