/*
 * Builds Jackson mappers and uses them to turn objects into JSON bytes or text, or to open a
 * streaming parser. Every call makes a fresh mapper, so settings changed on one mapper never reach
 * another. The conversion methods log errors and do not throw them.
 */
package com.lansabex.wallbrain.base.converter;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.hibernate4.Hibernate4Module;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;

@Slf4j
public class JsonConverter {
    /**
     * Joda types are handled by JodaModule. The Hibernate4Module is added only when
     * enableLazyLoading is set. The output is indented, dates are written as text in the given
     * pattern, and unknown properties are ignored when reading.
     */
    public static ObjectMapper getObjectMapper(boolean enableLazyLoading) {
        final ObjectMapper objectMapper = new ObjectMapper();

        objectMapper.registerModule(new JodaModule());
        if(enableLazyLoading) {
            objectMapper.registerModule(new Hibernate4Module());
        }
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // The pattern quotes Z, so it is printed as the literal letter and not as a zone offset.
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.KOREAN));

        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        return objectMapper;
    }

    /**
     * Uses the default getter-based visibility, unlike the string methods. Returns null when
     * serialization fails.
     */
    public static byte[] convertObjectToJsonBytes(Object object) {
        final ObjectMapper mapper = JsonConverter.getObjectMapper(false);

        byte[] jsonBytes = null;
        try {
            jsonBytes = mapper.writeValueAsBytes(object);
        } catch(JsonProcessingException e) {
            log.error("can not convert {}", object, e);
        }

        return jsonBytes;
    }

    /**
     * This variant always registers the Hibernate module.
     */
    public static String convertObjectToJsonString(Object object) {
        return convertObjectToJsonString(object, true);
    }

    public static String convertObjectToJsonString(Object object, boolean enableLazyLoading) {
        final ObjectMapper mapper = JsonConverter.getObjectMapper(enableLazyLoading);

        return convertObjectToJsonString(mapper, object);
    }

    /**
     * Changes the visibility of the caller's mapper for good, so later use of that mapper also
     * sees fields only. Returns an empty string when serialization fails.
     */
    public static String convertObjectToJsonString(ObjectMapper mapper, Object object) {
        // Make it so that only fields are available, not getters or setters
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

        String jsonString = StringUtils.EMPTY;

        try {
            jsonString = new String(mapper.writeValueAsBytes(object), "UTF-8");
        } catch(JsonProcessingException e) {
            log.error("can not convert {}", object, e);
        } catch(UnsupportedEncodingException e) { // UTF-8 is always supported
            log.error("unsupportedEncoding {}", object, e);
        }
        return jsonString;
    }

    /**
     * The parser comes from the mapper's own factory, so it can bind values with the same
     * configuration. The caller must close the parser.
     */
    public static JsonParser createJsonParser(InputStream inputStream) throws IOException {
        final ObjectMapper objectMapper = JsonConverter.getObjectMapper(false);
        final JsonFactory jsonFactory = objectMapper.getFactory();
        return jsonFactory.createParser(inputStream);
    }
}
