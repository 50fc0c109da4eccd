/*
 * Looks up display text by key, optionally falling back to a default.
 */
package com.lansabex.wallbrain.base.view;

public interface ILocaleMessageSource {
    String getMessage(String key);
    String getMessage(String key, String defaultMessage);
}
