/*
 * Writes text to a file, replacing any earlier content. The collection overloads join the elements
 * into one string. Every overload ends in the string-and-encoding variant, which encodes the whole
 * text and writes the bytes in a single call. When no encoding is given, UTF-8 is used.
 */
package com.lansabex.wallbrain.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.IOUtils;

public class CsvExporter {

    public static void writeToFile(Collection<String> output, String outputFilename) throws IOException {
        writeToFile(output, outputFilename, "UTF-8");
    }

    public static void writeToFile(Collection<String> output, String outputFilename, String encoding) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String eachOutput : output) {
            sb.append(eachOutput);
            // Every element, the last one included, ends with CRLF. An empty collection therefore
            // yields an empty file.
            sb.append("\r\n");
        }
        writeToFile(sb.toString(), outputFilename, encoding);
    }

    public static void writeToFile(String output, String outputFilename) throws IOException {
        writeToFile(output, outputFilename, "UTF-8");
    }

    public static void writeToFile(String output, String outputFilename, String encoding) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFilename);

            byte[] outBytes = output.getBytes(encoding);
            fos.write(outBytes, 0, outBytes.length);
        } finally {
            IOUtils.closeQuietly(fos);
        }
    }
}
