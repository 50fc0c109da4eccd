/*
 * Creates and extracts zip archives with zip4j, staging archives and extracted files in the
 * relative directory tempFileDirectory under the working directory. The compress and
 * toByteArrayWithCompress variants build a deflate archive at a path derived from a name and
 * return either the File or its bytes. uncompressFile and its callers unpack entries back into
 * that same directory and return the written paths. Most failures are logged and turned into null,
 * an empty list or an empty string rather than thrown, so callers must check what comes back.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.unzip.UnzipUtil;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZipUtils {
	
	 private static final Logger log = LoggerFactory.getLogger(ZipUtils.class);

	 /**
	  * isZipFile matches this case-insensitively.
	  */
	 private static final String ZipExtension = ".zip";
	 
	 public static final String BASE_DIR = "tempFileDirectory";

	 /**
	  * Writes tempFileDirectory/fileName.zip with one entry per source file, in list order. Any
	  * old archive is deleted first so entries are not appended to it. Returns null if any step
	  * fails.
	  */
	 public static File compress(List<File> srcFileList, String fileName) {
	        File resultFile = null;
	        ZipFile zipFile = null;
	        String filePath = BASE_DIR + File.separator + fileName + ZipExtension;
	        try {
	            File file = new File(filePath);
	            if (file.exists()) {
	                file.delete();
	            }
	            // Creates the whole parent chain. The other builders use mkdir, which creates only
	            // the single BASE_DIR level.
	            Files.createParentDirs(file);
	            zipFile = new ZipFile(filePath);
	            ZipParameters parameters = new ZipParameters();
	            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
	            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

	            for (File srcFile : srcFileList) {
	            	zipFile.addFile(srcFile, parameters);
	            }
	            resultFile = zipFile.getFile();
	        } catch (Exception e) {
	        	log.error("can not compress file {} from {} : {}", fileName, srcFileList, e);
	        }
	        return resultFile;
	    }
	 
	 /***
	  * InputStream을 ZIP으로 압축하여 Byte배열로 변환 
	  */
	 public static byte[] toByteArrayWithCompress(InputStream inputStream) throws IOException {
	        ZipFile zipFile = null;
	        // Every call replaces the same archive, holding the stream as entry "test". Returns the
	        // archive bytes, or null if compression fails.
	        String filePath = BASE_DIR + File.separator + "test" + ZipExtension;
	        try {
	        	File dir = new File(BASE_DIR);
	            if (!dir.exists()) {
	                dir.mkdir();
	            }
	            new File(filePath).delete();

	            zipFile = new ZipFile(filePath);
	            ZipParameters parameters = new ZipParameters();
	            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
	            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
	            // A stream has no file on disk, so zip4j needs the source flagged as external and
	            // the entry name given explicitly.
	            parameters.setSourceExternalStream(true);
	            parameters.setFileNameInZip("test");

	            zipFile.addStream(inputStream, parameters);
	        } catch (Exception e) {
	        	log.error("can not compress inputStream {} from {}, {}", inputStream, filePath, e);
	            return null;
	        }
	        return Files.toByteArray(zipFile.getFile());
	 }

	 
	 /**
	  * Decides by file name only; the content is not inspected.
	  */
	 public static boolean isZipFile(File file) {
	    return StringUtils.endsWithIgnoreCase(file.getName(), ZipExtension);
	 }

	 /**
	  * Keeps only the name part, so the file is resolved against the working directory; for
	  * example, "/in/data.csv.zip" becomes "data.csv.zip". A zip is extracted into BASE_DIR and
	  * its first extracted path is returned as a File. Any other name is returned as a File
	  * unchanged, and an empty name yields null.
	  */
	 public static File unZipInputFile(String inputFilename) {
		File file = null;
		String filename = FilenameUtils.getName(inputFilename);
		if (StringUtils.isEmpty(filename))
			return file;

		file = FileUtils.getFile(filename);

		if (isZipFile(file)) {
			log.debug("file.getAbsolutePath() [{}]", file.getAbsolutePath());
			// Only the first extracted entry is used.
			String unzipFile = uncompressFile(file).get(0);
			file = FileUtils.getFile(unzipFile);
		}

		return file;
	 }
    
	 /***
	  * 압축풀기 
	  */
	 public static String unZipToString(String inputFilename) {
		// Extracts the archive and reads its first entry as text in the platform default charset.
		// It then deletes that extracted file. A read failure returns an empty string.
		File file = FileUtils.getFile(inputFilename);
		File unzipFile = null;
		String result = "";
		try {
			String unzipFileName = uncompressFile(file).get(0);
			unzipFile = FileUtils.getFile(unzipFileName);

			result = FileUtils.readFileToString(unzipFile);
		} catch (IOException e) {
			log.error("can not read inputString to String : ", e);
		} finally {
			// deleteQuietly accepts null, which covers a failure before unzipFile is set.
			FileUtils.deleteQuietly(unzipFile);
		}
		return result;
	}

	 
	 /**
	  * A file already named .zip is returned byte for byte without recompressing. Otherwise the
	  * archive goes to BASE_DIR/name.zip; for example, report.csv goes to
	  * tempFileDirectory/report.csv.zip.
	  */
	 public static byte[] toByteArrayWithCompress(File file) throws IOException {
	        ZipFile zipFile = null;
	        log.debug("add zip file : {} exists {}", file, file.exists());
	        if (isZipFile(file))
	        	return Files.toByteArray(file);
	        
	        String filePath = BASE_DIR + File.separator + file.getName() + ZipExtension;
	        try {
	            File dir = new File(BASE_DIR);
	            if (!dir.exists()) {
	                dir.mkdir();
	            }

	            zipFile = new ZipFile(filePath);
	            ZipParameters parameters = new ZipParameters();
	            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
	            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

	            zipFile.addFile(file, parameters);
	        } catch (Exception e) {
	        	log.error("can not compress File {} from {} : {}", filePath, file, e);
	            return null;
	        }
	        return Files.toByteArray(zipFile.getFile());
	 }
	 
	 /**
	  * The archive is named after the first file; for example, [a.txt, b.txt] gives
	  * tempFileDirectory/a.txt.zip. An empty list returns null before anything is written.
	  */
	 public static byte[] toByteArrayWithCompress(List<File> files) throws IOException {
	        ZipFile zipFile = null;
	        if (files.isEmpty()) {
	            log.error("add zip file : not exit files {}" , files);
	            return null;
	        }
	        
	        String filePath =  BASE_DIR + File.separator + files.get(0).getName() + ZipExtension;
	        File dir = new File(BASE_DIR);
	        if (!dir.exists()) {
	            dir.mkdir();
	        }
	        // Deleted first so that repeated calls do not add entries to an older archive of the
	        // same name.
	        new File(filePath).delete();
	        try {
	            zipFile = new ZipFile(filePath);
	            ZipParameters parameters = new ZipParameters();
	            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
	            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

	            for (File file: files) {
	                log.debug("add zip file : {} exists {}", file, file.exists());
	                zipFile.addFile(file, parameters);
	            }

	        } catch (Exception e) {
	        	log.error("can not compress file {} from {} : {}", filePath, files, e);
	            return null;
	        }
	        return Files.toByteArray(zipFile.getFile());
	 }
	 
	 public static byte[] toByteArrayWithCompress(Path path) throws IOException {
		 ZipFile zipFile = null;
		 log.debug("add zip file : {}", path);
	     // The archive takes the path's last name element plus .zip, in the same way as the File
	     // variant.
	     String filePath =  BASE_DIR+ File.separator + path.getFileName() + ZipExtension;
		 try {
		    File dir = new File(BASE_DIR);
		    if (!dir.exists()) {
		        dir.mkdir();
		    }
		    
		    zipFile = new ZipFile(filePath);
			ZipParameters parameters = new ZipParameters();
		    parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
			parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
			zipFile.addFile(path.toFile(), parameters);
		 } catch (Exception e) {
			log.error("can not compress file {} from {} : {}", filePath, path, e);
		    return null;
		 }
			return Files.toByteArray(zipFile.getFile());
	 }
	 
	 /**
	  * ZIP 압축된 byte[]을 풀기
	  */
	 public static List<String> uncompressFromByteArray(String tempFileName, byte[] data) {
	        String filePath = BASE_DIR + File.separator + tempFileName + ZipExtension;
	        List<String> outputFilePaths = Lists.newArrayList();
	        
	        File file = new File(filePath);

	        try {
	        	Files.createParentDirs(file);
	        	Files.write(data, file);
			} catch (IOException e) {
				log.error("can not write : {} {}", filePath, e);
				return outputFilePaths;
			}
	        
	        return uncompressFile(file);
	 }
	 
	 /**
	  * Extracts each entry under BASE_DIR and returns the paths of written files in entry order.
	  * Directory entries and skipped entries are not listed. A zip or I/O error stops extraction
	  * and returns the paths written so far.
	  */
	 public static List<String> uncompressFile(File file) {
	        List<String> outputFilePaths = Lists.newArrayList();

	        ZipInputStream is = null;
	        OutputStream os = null;
	        try {
	            ZipFile zipFile = new ZipFile(file);
	            List fileHeaderList =  zipFile.getFileHeaders();
	            // The trailing separator keeps the prefix check from accepting a sibling such as
	            // tempFileDirectoryX.
	            String basePath = new File(BASE_DIR).getCanonicalPath() + File.separator;

	            for (int i=0; i<fileHeaderList.size(); i++) {
	            	String outputFilePath = "";
	                FileHeader fileHeader = (FileHeader) fileHeaderList.get(i);
	                log.debug("# {} file : {}", i, fileHeader.getFileName());
	                if (fileHeader != null) {
	                    // Entry names are resolved under BASE_DIR; for example, entry "sub/a.txt"
	                    // becomes "tempFileDirectory/sub/a.txt". Returned paths keep this relative
	                    // form, not the canonical one.
	                    outputFilePath = BASE_DIR + File.separator + fileHeader.getFileName();
	                    File outFile = new File(outputFilePath);
	                    // skip entries that would be written outside the base directory
	                    if (!outFile.getCanonicalPath().startsWith(basePath)) {
	                        log.error("skip entry outside of {} : {}", BASE_DIR, fileHeader.getFileName());
	                        continue;
	                    }
	                    if (fileHeader.isDirectory()) {
	                        outFile.mkdirs();
	                        continue;
	                    }
	                    File parentDir = outFile.getParentFile();
	                    if (!parentDir.exists()) {
	                        parentDir.mkdirs();
	                    }
	                    is = zipFile.getInputStream(fileHeader);
	                    os = new FileOutputStream(outFile);
	                    IOUtils.copy(is, os);
	                    
	                    // Each stream pair is closed as soon as its entry is copied, so handles do
	                    // not pile up across entries. The finally block closes whichever pair an
	                    // exception left open.
	                    IOUtils.closeQuietly(is);
	                    IOUtils.closeQuietly(os);
	                    
	                    // Copies the attributes stored in the entry header onto the extracted
	                    // file.
	                    UnzipUtil.applyFileAttributes(fileHeader, outFile);   
	                    log.debug("Done extracting: #{} {} ", i, fileHeader.getFileName());
	                    outputFilePaths.add(outputFilePath);
	                }
	            }
	        } catch (ZipException e) {
	        	log.error("can not extract : {} {}", file, e);
	        } catch (IOException e) {
	        	log.error("can not extract : {} {}", file, e);
			} finally {
				IOUtils.closeQuietly(is);
				IOUtils.closeQuietly(os);
			}
	        return outputFilePaths;
	 }
}
