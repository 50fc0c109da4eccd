/*
 * Resolves messages without any lookup: the key itself comes back, with null becoming an empty
 * string, unless a non-null default message is given.
 */
package com.lansabex.wallbrain.base.view;

import org.apache.commons.lang3.StringUtils;

public class DefaultLocaleMessageSource implements ILocaleMessageSource{
    @Override
    public String getMessage(String key) {
        return StringUtils.defaultString(key);
    }
    
    @Override
    public String getMessage(String key, String defaultMessage) {
        return StringUtils.defaultString(defaultMessage, key);
    }
}
