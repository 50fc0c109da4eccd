/*
 * Checks that TypeClassScanner returns the classes in a package that match at least one of its
 * filters, so the result of several filters is their union, and that a scanner with no filters
 * matches nothing.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Sets;
import com.lansabex.wallbrain.base.cmd.CommandResult;
import com.lansabex.wallbrain.base.cmd.ICommand;

import org.junit.Test;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.core.type.filter.AssignableTypeFilter;

public class TypeClassScannerTest {

    @Test
    public void findsClassesMatchingAnyFilter() {
        String pkg = "com.lansabex.wallbrain.base.cmd";
        assertEquals(Sets.<Class<?>>newHashSet(CommandResult.class),
                new TypeClassScanner(new AnnotationTypeFilter(JsonIgnoreProperties.class)).scan(pkg));
        // ICommand is assignable to itself, so the interface appears in the result alongside
        // CommandResult.
        assertEquals(Sets.<Class<?>>newHashSet(CommandResult.class, ICommand.class),
                new TypeClassScanner(new AnnotationTypeFilter(JsonIgnoreProperties.class),
                        new AssignableTypeFilter(ICommand.class)).scan(pkg));
        assertTrue(new TypeClassScanner().scan(pkg).isEmpty());
    }
}
