/*
 * Produces per-class identifiers: each class gets its own counter, seeded with the low 64 bits of
 * a random UUID and advanced atomically. A value can also be rendered as a short string over a
 * 32-symbol alphabet, with five counter bits per character plus one character taken from the
 * current minute of the day.
 */
package com.lansabex.wallbrain.base.helper;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;

public class UniqueIdGenerator {

    private static class IdHolder {
        private final UUID initialValue = UUID.randomUUID();
        private final AtomicLong uniqueValue = new AtomicLong(initialValue.getLeastSignificantBits());
    }

    private static String codes = "123456789ABCDEFGHJKLMNPQRSTUVWXY";
    
    private static final Map<Class<?>, IdHolder> uniqueValueHolders = Maps.newConcurrentMap();
    /**
     * When two threads miss at once, putIfAbsent keeps only the first holder and both read it
     * back, so a class never ends up with two counters.
     */
    private static IdHolder getUniqueValueHolder(Class<?> objectClass) {
        IdHolder idHolder = uniqueValueHolders.get(objectClass);
        if (idHolder==null) {
            uniqueValueHolders.putIfAbsent(objectClass, new IdHolder());
            idHolder = uniqueValueHolders.get(objectClass);
        }
        return idHolder;
    }
    
    public static long getUniqueValue(Class<?> objectClass) {
        return getUniqueValueHolder(objectClass).uniqueValue.getAndIncrement();
    }
    
    private static String encode(int length, long value) {
        if (length<2) throw new IllegalArgumentException("length must be more than two");
        StringBuffer  out = new StringBuffer(length);
        // Takes five bits per character, lowest first; after the reverse the minute character
        // leads and the lowest bits come last. Example: length 4 writes three counter characters
        // from the low 15 bits.
        for (int i=0; i < length -1 ;i++) {
            int  b = (int) (value & 0x01f);
            value >>= 5;
            out.append(codes.charAt(b));
        }
        // last character is derived from the current minute of the day
        int b = DateTime.now().getMinuteOfDay() & 0x01f;
        out.append(codes.charAt(b));
         
        return out.reverse().toString();
    }
    
    /**
     * With length 4 only the counter's low 15 bits appear, so apart from the minute character a
     * class's strings recur every 32768 values.
     */
    public static String getUniqueString(Class<?> objectClass) {
        final long value = getUniqueValue(objectClass);
        return encode(4, value);
    }
    
    public static String getUniqueString(Class<?> objectClass, int length) {
        long value = getUniqueValue(objectClass);
        // Keeps the low length*5 bits (all 64 from length 13 on); encode then uses only the low
        // (length-1)*5 of them.
        value = length * 5 < Long.SIZE ? value & ((1L<<(length*5))-1) : value;
        return encode(length, value);
    }
}
