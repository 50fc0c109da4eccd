/*
 * Exercises ZipUtils, which zips and unzips inside a fixed BASE_DIR under the working directory,
 * so that folder is deleted before and after each test. Input streams and files are compressed to
 * byte arrays or archive files and unzipped back to the paths of the extracted files. The tests
 * check the contents, that a later archive replaces an earlier one built from the same first file,
 * and that unZipToString leaves no file descriptor open.
 */
package com.lansabex.wallbrain.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ZipUtils works in this fixed folder under the working directory; each step starts without it. */
    private final File baseDir = new File(ZipUtils.BASE_DIR);

    @Before
    @After
    public void removeBaseDir() {
        FileUtils.deleteQuietly(baseDir);
    }

    /**
     * Asserts that unzipping produced exactly one file and returns its text read as UTF-8.
     */
    private static String unzipOnly(List<String> paths) throws IOException {
        assertEquals(1, paths.size());
        return FileUtils.readFileToString(new File(paths.get(0)), UTF_8);
    }

    /**
     * Reads the process's open descriptor count; the cast holds only on Unix JVMs that provide the
     * com.sun.management bean.
     */
    private static long openFiles() {
        return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
    }

    @Test
    public void zipStreamsAndFilesInFreshDirectoryAndUnzipThemBack() throws IOException {
        // The first compression leaves output in the base folder; the second call must still
        // return only its own content.
        ZipUtils.toByteArrayWithCompress(new ByteArrayInputStream("first".getBytes(UTF_8)));
        byte[] zip = ZipUtils.toByteArrayWithCompress(new ByteArrayInputStream("second".getBytes(UTF_8)));
        // Removing the base folder before the next call checks that each step works without a
        // folder left by an earlier one.
        removeBaseDir();
        assertEquals("second", unzipOnly(ZipUtils.uncompressFromByteArray("back", zip)));

        File report = tmp.newFile("report.txt");
        FileUtils.writeStringToFile(report, "rules", UTF_8);
        removeBaseDir();
        File archive = ZipUtils.compress(Collections.singletonList(report), "report");
        assertEquals("rules", unzipOnly(ZipUtils.uncompressFile(archive)));
    }

    @Test
    public void zipListReplacesEarlierArchiveOfSameFirstFile() throws IOException {
        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.txt");
        File c = tmp.newFile("c.txt");
        ZipUtils.toByteArrayWithCompress(Arrays.asList(a, b));
        byte[] zip = ZipUtils.toByteArrayWithCompress(Arrays.asList(a, c));
        // Both archives start with file a, so the second replaces the first and holds only a and
        // c, giving two entries rather than four.
        assertEquals(2, ZipUtils.uncompressFromByteArray("back", zip).size());
    }

    @Test
    public void unZipToStringClosesTheEntryItReads() throws IOException {
        File report = tmp.newFile("report.txt");
        FileUtils.writeStringToFile(report, "rules", UTF_8);
        String archive = ZipUtils.compress(Collections.singletonList(report), "report").getPath();
        assertEquals("rules", ZipUtils.unZipToString(archive));
        // Measuring after a first call keeps one-time loading out of the count; an entry stream
        // left open by the second call would raise it.
        long open = openFiles();
        assertEquals("rules", ZipUtils.unZipToString(archive));
        assertEquals(open, openFiles());
    }
}
