/*
 * Checks that CsvExporter writes a list of lines in the given charset, each followed by CRLF, and
 * that a later write to the same path replaces the earlier content instead of appending to it.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Lists;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvExporterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesLinesAndReplacesEarlierContent() throws Exception {
        File file = new File(tmp.getRoot(), "out.csv");

        CsvExporter.writeToFile(Lists.newArrayList("a,b", "방화벽"), file.getPath(), "EUC-KR");
        assertEquals("a,b\r\n방화벽\r\n", new String(Files.readAllBytes(file.toPath()), "EUC-KR"));

        // The two-argument form is read back as UTF-8 and adds no line ending.
        CsvExporter.writeToFile("x", file.getPath());
        assertEquals("x", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
