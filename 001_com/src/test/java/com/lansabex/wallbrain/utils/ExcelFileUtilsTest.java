/*
 * Round-trips spreadsheet data through ExcelFileUtils. The writer test starts a child JVM running
 * this class's main, then reads the xlsx, xls and csv copies of the same rows, plus a two-sheet
 * report, back from TEMP_BASE_DIR under the temporary folder. The other two tests build workbooks
 * directly with POI and check how the readers turn numeric, boolean and formula cells into
 * strings.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelFileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A header row plus one data row whose first cell mixes Korean text, an HTML tag and an
     * escaped entity, so the read-back shows what each format does to markup.
     */
    private static List<String[]> rows() {
        return Lists.newArrayList(new String[] {"name", "port"}, new String[] {"방화벽 <b>one</b> &amp; two", "443"});
    }

    /**
     * The writers put their files under ./tempFileDirectory, so they run in a child JVM whose
     * working directory is the temporary folder.
     */
    public static void main(String[] args) throws IOException {
        for (String type : new String[] {"xlsx", "xls", "csv"}) {
            ExcelFileUtils.writeExcelFile(rows(), type, "rows");
        }
        // The middle list is empty; the parent later finds two sheets, named Details and Policies.
        ExcelFileUtils.writeReportByExcelFile(rows(), Lists.<String[]>newArrayList(), rows(), "xlsx", "report");
    }

    @Test
    public void writtenFilesReadBack() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The child gets the same class path and this process's output streams, so its errors show
        // in the test log.
        Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), getClass().getName())
                .directory(tmp.getRoot()).inheritIO().start();
        // A non-zero exit means main threw, for example an IOException from a writer, and the
        // files below may be missing.
        assertEquals(0, child.waitFor());
        File dir = new File(tmp.getRoot(), ExcelFileUtils.TEMP_BASE_DIR);

        for (String type : new String[] {"xlsx", "xls"}) {
            List<String[]> read = ExcelFileUtils.readExcelFile(new File(dir, "rows." + type));
            assertArrayEquals(type, new String[] {"name", "port"}, read.get(0));
            // workbook cells lose their markup and entities
            assertArrayEquals(type, new String[] {"방화벽 one & two", "443"}, read.get(1));
        }
        // The csv copy keeps markup and entities verbatim, so its data row equals the original
        // input.
        List<String[]> csv = ExcelFileUtils.readExcelFile(new File(dir, "rows.csv"));
        assertArrayEquals(rows().get(1), csv.get(1));

        File report = new File(dir, "report.xlsx");
        assertEquals(2, ExcelFileUtils.getSheetSize(report));
        try (Workbook workbook = WorkbookFactory.create(report)) {
            assertEquals("Details", workbook.getSheetName(0));
            assertEquals("Policies", workbook.getSheetName(1));
        }
        // Four rows in all: the header and data row on each of the two sheets.
        assertEquals(4, ExcelFileUtils.readExcelFileAllSheet(report).size());
    }

    @Test
    public void numbersLoseTrailingZeroAndSkippedColumnsReadEmpty() throws Exception {
        // Builds a row by hand with a whole number in column 0, column 1 never created, and a
        // fraction in column 2.
        File file = tmp.newFile("numbers.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Row row = workbook.createSheet().createRow(0);
            row.createCell(0).setCellValue(12.0);
            row.createCell(2).setCellValue(12.5);
            workbook.write(out);
        }

        // 12.0 reads as "12" without a trailing ".0", and the missing column 1 reads as an empty
        // string instead of shifting 12.5 left.
        assertArrayEquals(new String[] {"12", "", "12.5"}, ExcelFileUtils.readExcelFile(file).get(0));
    }

    @Test
    public void longNumbersBooleansAndFormulasReadAsText() throws Exception {
        File file = tmp.newFile("cells.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Row row = workbook.createSheet().createRow(0);
            // Printed as a plain double this 13-digit value would take exponent form,
            // 1.234567890123E12; the reader must return the full integer.
            row.createCell(0).setCellValue(1234567890123.0);
            row.createCell(1).setCellValue(true);
            row.createCell(2).setCellFormula("A1*2");
            row.createCell(3).setCellFormula("A1>0");
            row.createCell(4).setCellFormula("1/0");
            // Evaluating before writing stores cached formula results, which the reader returns:
            // A1*2 gives 2469135780246, A1>0 gives true, and the 1/0 error reads as an empty
            // string.
            workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
            workbook.write(out);
        }

        String[] expected = {"1234567890123", "true", "2469135780246", "true", ""};
        assertArrayEquals(expected, ExcelFileUtils.readExcelFile(file).get(0));
        try (InputStream in = new FileInputStream(file)) {
            // Reading a sheet by index from a stream must convert cells the same way as reading
            // the file.
            assertArrayEquals(expected, ExcelFileUtils.readExcelSheetAtFile(in, 0, "UTF-8").get(0));
        }
    }
}
