/*
 * Reads CSV, delimited text and Excel workbooks into lists of string rows, and writes such rows
 * back out as CSV or styled Excel files under a directory relative to the working directory.
 * Readers choose a path from the file-name extension or from a type the caller passes: csv and txt
 * go through CSVReader, and anything else is parsed as a workbook. Workbook cells are turned into
 * text, with padding for skipped columns. Writers first ensure the directory exists. They then
 * either stream rows through CSVWriter or build a workbook whose first row gets a title style and
 * whose cells are stripped of HTML tags and unescaped.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Lists;
import com.opencsv.CSVReader;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelFileUtils {

    private static final Logger log = LoggerFactory.getLogger(ExcelFileUtils.class);

    /**
     * These values are compared case-sensitively, both by getFileType and by the read and write
     * branches, so an extension such as "XLSX" matches none of them.
     */
    public static final String TYPE_XLSX = "xlsx";
    public static final String TYPE_XLS = "xls";
    public static final String TYPE_CSV = "csv";
    public static final String TYPE_TXT = "txt";

    /**
     * This is a relative path, so it resolves against the process working directory. Every writer
     * puts its output file here.
     */
    public static final String TEMP_BASE_DIR = "tempFileDirectory";

    /**
     * Default charset for reading csv and txt files when no charset is given. It is also the fixed
     * charset writeExcelFile uses for CSV output.
     */
    private static final String ENCODE_TYPE = "EUC-KR";

    /**
     * Index of the first sheet. It is the only sheet the single-sheet readers use, and the start
     * index when all sheets are read.
     */
    private static final int CURRENT_SHEET = 0;

    public static String getDefaultEncodingType() {
        return ENCODE_TYPE;
    }

    public static List<String[]> readExcelFile(File file) throws IOException {
        return readExcelFile(file, ENCODE_TYPE);
    }

    public static List<String[]> readExcelFile(File file, String encodeType) throws IOException {
        // An unknown extension makes fileType null. Null falls into the workbook branch of the
        // four-argument reader, so the content is still tried as Excel.
        String fileType = getFileType(file);
        return readExcelFile(file, fileType, encodeType);
    }

    public static List<String[]> readExcelFile(InputStream is, String fileType, String encodeType, char delimiter) throws IOException {
        List<String[]> list = Lists.<String[]>newArrayList();
        // The csv branch uses CSVReader's default comma separator; only the txt branch uses the
        // delimiter argument. Closing the reader also closes the caller's stream.
        if (StringUtils.equals(fileType, TYPE_CSV)) {
            String[] row;
            CSVReader reader = new CSVReader(new InputStreamReader(is, encodeType));
            while ((row = reader.readNext()) != null) {
                list.add(row);
            }
            reader.close();

        } else if (StringUtils.equals(fileType, TYPE_TXT)) {
            String[] row;
            CSVReader reader = new CSVReader(new InputStreamReader(is, encodeType), delimiter);
            while ((row = reader.readNext()) != null) {
                list.add(row);
            }
            reader.close();

        } else {
            // Any other type, null included, is parsed as a workbook. The stream is not closed in
            // this branch. An unrecognised format is logged and gives an empty list rather than an
            // exception.
            Workbook workBook = null;
            try {
                workBook = WorkbookFactory.create(is);
            } catch (InvalidFormatException e) {
                log.error("can NOT create excel workbook {}/filetype:{}/encoding:{}", is, fileType, encodeType, e);
            }
            if (workBook == null) {
                return list;
            }
            return readExcelFileSheet(workBook, CURRENT_SHEET, list);
        }
        return list;
    }

    /**
     * Follows the same dispatch as the stream version, but opens and closes the file itself in
     * every branch.
     */
    public static List<String[]> readExcelFile(File file, String fileType, String encodeType, char delimiter) throws IOException {
        List<String[]> list = Lists.<String[]>newArrayList();
        if (StringUtils.equals(fileType, TYPE_CSV)) {
            FileInputStream is = null;
            CSVReader reader = null;
            try {
                is = new FileInputStream(file);
                String[] row;
                reader = new CSVReader(new InputStreamReader(is, encodeType));
                while ((row = reader.readNext()) != null) {
                    list.add(row);
                }
            } finally {
                IOUtils.closeQuietly(reader);
                IOUtils.closeQuietly(is);
            }
        } else if (StringUtils.equals(fileType, TYPE_TXT)) {
            FileInputStream is = null;
            CSVReader reader = null;
            try {
                is = new FileInputStream(file);
                String[] row;
                reader = new CSVReader(new InputStreamReader(is, encodeType), delimiter);
                while ((row = reader.readNext()) != null) {
                    list.add(row);
                }
            } finally {
                IOUtils.closeQuietly(reader);
                IOUtils.closeQuietly(is);
            }
        } else {
            Workbook workBook = null;
            // WorkbookFactory.create reads the whole stream into memory, so the sheet can still be
            // read after try-with-resources has closed the stream.
            try (FileInputStream fpis = new FileInputStream(file)) {
                workBook = WorkbookFactory.create(fpis);
            } catch (InvalidFormatException e) {
                log.error("can NOT create excel workbook {}/filetype:{}/encoding:{}", file, fileType, encodeType, e);
                return list;
            }
            return readExcelFileSheet(workBook, CURRENT_SHEET, list);
        }
        return list;
    }

    public static List<String[]> readExcelFile(File file, String fileType, String encodeType) throws IOException {
        // Tab is the default delimiter for txt files.
        return readExcelFile(file, fileType, encodeType, '\t');
    }

    private static List<String[]> readExcelFileSheet(Workbook workBook, int currentSheet, List<String[]> list) {
        Sheet sheet = workBook.getSheetAt(currentSheet);
        readExcelSheet(sheet, list);
        return list;
    }

    private static List<String[]> readExcelFileSheetAll(Workbook workBook, List<String[]> list) {
        int maxSheet = workBook.getNumberOfSheets();
        // Rows from all sheets go into one list with no marker between sheets. The loop stops at
        // the first sheet that yields no rows, so sheets after an empty one are never read.
        // Example: sheets with 5, 0 and 3 rows give 5 rows.
        for (int currentSheet = CURRENT_SHEET; currentSheet < maxSheet; currentSheet++) {
            Sheet sheet = workBook.getSheetAt(currentSheet);
            int totalRowCount = readExcelSheet(sheet, list);
            if (totalRowCount <= 0) {
                break;
            }
        }
        return list;
    }

    private static int readExcelSheet(Sheet sheet, List<String[]> output) {
        int rowCount = 0;
        // Iterating the sheet yields only rows that exist in the file. Blank rows are therefore
        // dropped, and output positions can differ from sheet row numbers.
        for (Row row : sheet) {
            List<String> tmpList = Lists.<String>newArrayList();
            int columnIndex = 0;
            String valueStr = "";
            for (Cell cell : row) {
                // Row iteration skips undefined cells, so each gap is padded with "" to keep array
                // positions equal to column indexes. Example: cells in columns 0 and 3 give
                // ["a","","","d"]. Trailing empty cells are not padded, so rows can differ in
                // length.
                while (cell.getColumnIndex() > columnIndex) {
                    tmpList.add("");
                    columnIndex++;
                }

                // A formula cell is converted by the type of its cached result, so the last
                // computed value is returned, not the formula text.
                int cellType = cell.getCellType() == Cell.CELL_TYPE_FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
                if (cellType == Cell.CELL_TYPE_NUMERIC) {
                    Double numericCellValue = cell.getNumericCellValue();

                    // Whole numbers print without a fraction: 3.0 becomes "3", while 2.5 stays
                    // "2.5". Date cells are numeric, so they arrive here as serial numbers.
                    if (Math.floor(numericCellValue) == numericCellValue) {
                        valueStr = numericCellValue.longValue() + "";
                    } else {
                        valueStr = numericCellValue + "";
                    }
                } else if (cellType == Cell.CELL_TYPE_BOOLEAN) {
                    valueStr = String.valueOf(cell.getBooleanCellValue());
                } else if (cellType == Cell.CELL_TYPE_ERROR) {
                    valueStr = "";
                } else {
                    // The remaining types, string and blank, use the string value; a blank cell
                    // yields "".
                    valueStr = cell.getStringCellValue();
                }

                tmpList.add(valueStr);
                columnIndex++;
            }
            // The count includes rows that have no cells; such rows become empty arrays.
            rowCount++;
            output.add(tmpList.toArray(new String[tmpList.size()]));
        }

        return rowCount;
    }

    public static List<String[]> readExcelFileAllSheet(File file) throws IOException {
        List<String[]> list = Lists.<String[]>newArrayList();

        Workbook workBook = null;
        try {
            // The workbook is opened from the file read-only with no password, and it is closed in
            // the finally block after all sheets are read.
            workBook = WorkbookFactory.create(file, null, true);
        } catch (InvalidFormatException e) {
            log.error("can NOT create excel workbook {}", file, e);
            return list;
        }
        try {
            return readExcelFileSheetAll(workBook, list);
        } finally {
            workBook.close();
        }

    }

    /**
     * As in readExcelSheet, whole numbers go through long and error cells become "". sheetAt must
     * be an existing sheet index. encodeType is only logged.
     */
    public static List<String[]> readExcelSheetAtFile(InputStream is, int sheetAt, String encodeType) throws IOException {
        // The row loop repeats readExcelSheet's conversion, so a change to one must be made in the
        // other for both readers to agree. The stream is not closed here.
        List<String[]> list = Lists.<String[]>newArrayList();
        Workbook workBook = null;
        try {
            workBook = WorkbookFactory.create(is);
        } catch (InvalidFormatException e) {
            log.error("can NOT create excel workbook {}/encoding:{}", is, encodeType, e);
        }
        if (workBook == null) {
            return list;
        }
        Sheet sheet = workBook.getSheetAt(sheetAt);

        for (Row row : sheet) {
            List<String> tmpList = Lists.<String>newArrayList();
            int columnIndex = 0;
            String valueStr = "";
            for (Cell cell : row) {
                while (cell.getColumnIndex() > columnIndex) {
                    tmpList.add("");
                    columnIndex++;
                }

                int cellType = cell.getCellType() == Cell.CELL_TYPE_FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
                if (cellType == Cell.CELL_TYPE_NUMERIC) {
                    Double numericCellValue = cell.getNumericCellValue();

                    if (Math.floor(numericCellValue) == numericCellValue) {
                        valueStr = numericCellValue.longValue() + "";
                    } else {
                        valueStr = numericCellValue + "";
                    }
                } else if (cellType == Cell.CELL_TYPE_BOOLEAN) {
                    valueStr = String.valueOf(cell.getBooleanCellValue());
                } else if (cellType == Cell.CELL_TYPE_ERROR) {
                    valueStr = "";
                } else {
                    valueStr = cell.getStringCellValue();
                }
                tmpList.add(valueStr);
                columnIndex++;
            }
            list.add(tmpList.toArray(new String[tmpList.size()]));
        }

        return list;
    }

    /**
     * Returns null, not an empty list, when reading throws IOException, so callers must check for
     * null.
     */
    public static List<String[]> getDataList(String filePath, String encodingType) {
        File file = new File(filePath);

        List<String[]> dataList = Lists.<String[]>newArrayList();

        try {
            dataList = readExcelFile(file, encodingType);
        } catch (IOException e) {
            log.error("readExcelFile file error(filepath = {} encoding {})", filePath, encodingType, e);
            return null;
        }

        return dataList;
    }

    public static File writeExcelFile(List<String[]> contents, String type, String fileName) throws IOException {
        initTempDirectory();
        // The output path is TEMP_BASE_DIR/fileName.type, and an existing file with that name is
        // overwritten.
        File file = new File(TEMP_BASE_DIR + File.separator + fileName + "." + type);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);

            if (StringUtils.equals(type, TYPE_CSV)) {
                // csv 형식으로 저장하는 경우
                CSVWriter cw = new CSVWriter(new OutputStreamWriter(fos, ENCODE_TYPE));
                // Rows are written with CSVWriter's default comma and quoting, encoded as EUC-KR.
                // Closing the writer also closes fos.
                cw.writeAll(contents);
                cw.close();

            } else {
                // Every type other than csv is written as a workbook, and every type other than
                // xls, txt included, gets the xlsx format.
                Workbook writeWorkbook = createNewWorkbook(type);
                CellStyle styleOfTitle = createTitleStyle(writeWorkbook);
                CellStyle style = createDataStyle(writeWorkbook);
                Sheet sheet = writeWorkbook.createSheet("new sheet");
                // Row 0 takes the title style and every later row the data style. All values are
                // stored as string cells, and null values become empty cells.
                int rowIndex = 0;
                for (String[] tmpArr : contents) {
                    Row row = sheet.createRow(rowIndex);
                    int cellIndex = 0;
                    for (String tmp : tmpArr) {
                        // Tags are removed before unescaping. As a result, escaped markup such as
                        // "&lt;b&gt;" ends up as literal "<b>" text in the cell.
                        tmp = removeHTMLTag(tmp);
                        tmp = decode(tmp);
                        Cell cell = row.createCell(cellIndex);
                        cell.setCellValue(tmp);

                        if (rowIndex == 0) {
                            cell.setCellStyle(styleOfTitle);
                        } else {
                            cell.setCellStyle(style);
                        }
                        cellIndex++;
                    }
                    rowIndex++;
                }

                // contents must hold at least one row, because the column count comes from the
                // first row; columns past its length are not auto-sized. Widths are in 1/256 of a
                // character, so +512 adds two characters. Widths of 60000 or more are left
                // unchanged.
                for (int i = 0; i < contents.get(0).length; i++) {
                    sheet.autoSizeColumn(i);
                    if (sheet.getColumnWidth(i) < 60000) {
                        sheet.setColumnWidth(i, sheet.getColumnWidth(i) + 512);
                    }
                }

                // For these two names, the text format "@" is set on the shared data style after
                // the cells already use it. Because cells refer to the style object, every data
                // cell becomes text-formatted. Cells added later in column index 5 default to the
                // same style.
                if ("wallbrainImportFormKr".equals(fileName) || "wallbrainImportFormEn".equals(fileName)) {

                    if (StringUtils.equals(type, TYPE_XLS)) {
                        HSSFDataFormat format = (HSSFDataFormat) writeWorkbook.createDataFormat();
                        style.setDataFormat(format.getFormat("@"));
                    } else {
                        XSSFDataFormat format = (XSSFDataFormat) writeWorkbook.createDataFormat();
                        style.setDataFormat(format.getFormat("@"));
                    }
                    sheet.setDefaultColumnStyle(5, style);

                }

                writeWorkbook.write(fos);

            }
        } finally {
            IOUtils.closeQuietly(fos);
        }

        return file;
    }

    /**
     * Creates a single-level directory relative to the working directory. A regular file with that
     * name is deleted first. The results of delete and mkdir are not checked; if the directory is
     * still missing, opening the output stream later throws.
     */
    public static void initTempDirectory() {

        File dir = new File(TEMP_BASE_DIR);
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Removes tags whose name is letters only, with an optional leading slash, attributes and
     * self-closing slash. "<b>x</b>" gives "x", and "<a href='u'>" and "<br />" are removed.
     * "<h1>" stays, because digits are not matched. Null or empty input gives "".
     */
    private static String removeHTMLTag(String changeStr) {
        if (!StringUtils.isEmpty(changeStr)) {
            changeStr = changeStr.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
        } else {
            changeStr = "";
        }
        return changeStr;
    }

    /**
     * Unescapes HTML4 entities, for example "&amp;" to "&" and "&lt;" to "<". Null or empty input
     * gives "".
     */
    private static String decode(String changeStr) {
        if (StringUtils.isEmpty(changeStr)) {
            return "";
        }

        return StringEscapeUtils.unescapeHtml4(changeStr);
    }

    /**
     * Takes the text after the last dot of the name and returns it only if it exactly equals one
     * of the four TYPE_ constants. "data.csv" gives "csv". "Data.CSV", "a.tar.gz" and "report"
     * give null; with no dot, the whole name is compared.
     */
    public static String getFileType(File file) {
        String result = null;

        String[] tmpStrArray = file.getName().split("\\.");
        String ext = tmpStrArray[tmpStrArray.length - 1];

        switch (ext) {
        case TYPE_XLSX:
            result = TYPE_XLSX;
            break;
        case TYPE_XLS:
            result = TYPE_XLS;
            break;
        case TYPE_CSV:
            result = TYPE_CSV;
            break;
        case TYPE_TXT:
            result = TYPE_TXT;
            break;
        default:
            result = null;
            break;
        }

        return result;
    }

    /**
     * Opens the file read-only with no password and returns the sheet count, or 0 when the format
     * is not recognised. The workbook is closed before returning.
     */
    public static int getSheetSize(File file) throws IOException {
        Workbook workBook = null;
        try {
            workBook = WorkbookFactory.create(file, null, true);
        } catch (InvalidFormatException e) {
            log.error("can NOT create excel workbook {}", file, e);
            return 0;
        }
        try {
            return workBook.getNumberOfSheets();
        } finally {
            workBook.close();
        }
    }

    /**
     * Builds up to three sheets in the fixed order Details, Vulnerability, Policies, all sharing
     * one title style and one data style. createNewSheet already skips empty lists, so the isEmpty
     * checks only avoid its log line.
     */
    public static File writeReportByExcelFile(List<String[]> contents1, List<String[]> contents2, List<String[]> contents3, String type,
            String fileName) throws IOException {

        initTempDirectory();
        File file = FileUtils.getFile(TEMP_BASE_DIR + File.separator + fileName + "." + type);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            Workbook writeWorkbook = createNewWorkbook(type);

            CellStyle styleOfTitle = createTitleStyle(writeWorkbook);
            CellStyle styleOfData = createDataStyle(writeWorkbook);

            createNewSheet(writeWorkbook, "Details", contents1, styleOfTitle, styleOfData);

            if (!contents2.isEmpty()) {
                createNewSheet(writeWorkbook, "Vulnerability", contents2, styleOfTitle, styleOfData);
            }
            if (!contents3.isEmpty()) {
                createNewSheet(writeWorkbook, "Policies", contents3, styleOfTitle, styleOfData);
            }
            writeWorkbook.write(fos);

        }

        return file;
    }

    /**
     * Uses the same pattern with four sheets in a fixed order. Each empty list is skipped by
     * createNewSheet, so a missing sheet leaves no gap in the tab order.
     */
    public static File writeDashboardReportByExcelFile(List<String[]> contents1, List<String[]> contents2, List<String[]> contents3,
            List<String[]> contents4, String type, String fileName) throws IOException {

        initTempDirectory();
        File file = FileUtils.getFile(TEMP_BASE_DIR + File.separator + fileName + "." + type);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            Workbook writeWorkbook = createNewWorkbook(type);

            CellStyle styleOfTitle = createTitleStyle(writeWorkbook);
            CellStyle styleOfData = createDataStyle(writeWorkbook);

            createNewSheet(writeWorkbook, "Report", contents1, styleOfTitle, styleOfData);
            createNewSheet(writeWorkbook, "Done RuleSet List", contents2, styleOfTitle, styleOfData);
            createNewSheet(writeWorkbook, "Error List", contents3, styleOfTitle, styleOfData);
            createNewSheet(writeWorkbook, "Rollback List", contents4, styleOfTitle, styleOfData);

            writeWorkbook.write(fos);

        }

        return file;
    }

    /**
     * "xls" yields the binary HSSF format; every other value, null included, yields XSSF.
     */
    private static Workbook createNewWorkbook(String type) {
        Workbook workbook = null;
        if (StringUtils.equals(type, TYPE_XLS)) {
            workbook = new HSSFWorkbook();
        } else {
            workbook = new XSSFWorkbook();
        }
        return workbook;
    }

    private static CellStyle createTitleStyle(Workbook workbook) {
        CellStyle style = workbook.createCellStyle();
        style.setAlignment(CellStyle.ALIGN_CENTER);
        style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
        style.setFillForegroundColor(HSSFColor.YELLOW.index);
        style.setFillPattern(CellStyle.SOLID_FOREGROUND);

        return style;
    }

    private static CellStyle createDataStyle(Workbook workbook) {
        Font font = workbook.createFont();
        font.setFontName("Serif");

        CellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
        style.setFont(font);
        style.setWrapText(true);

        return style;
    }

    /**
     * Returns null and adds no sheet when contents is empty. Otherwise each value is stripped of
     * tags and then unescaped, as in writeExcelFile, and stored as a string. Only the first row's
     * columns are sized, with the same +512 widening below 60000.
     */
    private static Sheet createNewSheet(Workbook writeWorkbook, String sheetName, List<String[]> contents, CellStyle styleOfTitle,
            CellStyle styleOfData) {
        if (contents.isEmpty()) {
            log.info("Contents is empty.");
            return null;
        }
        Sheet sheet = writeWorkbook.createSheet(sheetName);
        int contentsRows = contents.size();
        for (int rowIdx = 0; rowIdx < contentsRows; rowIdx++) {
            Row row = sheet.createRow(rowIdx);
            int contentsCols = contents.get(rowIdx).length;
            for (int colIdx = 0; colIdx < contentsCols; colIdx++) {
                String tmp = contents.get(rowIdx)[colIdx];
                tmp = removeHTMLTag(tmp);
                tmp = decode(tmp);
                Cell cell = row.createCell(colIdx);
                cell.setCellValue(tmp);

                if (rowIdx == 0) {
                    cell.setCellStyle(styleOfTitle);
                } else {
                    cell.setCellStyle(styleOfData);
                }
            }
        }

        for (int i = 0; i < contents.get(0).length; i++) {
            sheet.autoSizeColumn(i);
            if (sheet.getColumnWidth(i) < 60000) {
                sheet.setColumnWidth(i, sheet.getColumnWidth(i) + 512);
            }
        }

        return sheet;
    }

}
