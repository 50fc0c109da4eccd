/*
 * Works out which column of a tabular rule header holds each rule field, then reads those fields
 * from split data rows. A constructor splits the header line by a delimiter, by tab, or by a
 * keyword scan for space-separated text, and passes the columns to checkColumnTitle.
 * checkColumnTitle matches each column name against this instance's titlePatterns and records its
 * position in that pattern's discoveredIndex. If both source and destination are found, the line
 * counts as a title; otherwise every field falls back to a fixed position. The get methods then
 * index a row by those positions and return defaults when the row is too short or the cell is
 * empty.
 */
package com.lansabex.wallbrain.base;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RuleInfoHeader {
	/**
	 * For rows of 99 cells or fewer, an index of 99 fails the line.length <= index checks, so the
	 * row getters return their defaults.
	 */
	public static final int NOT_DISCOVERED_INDEX = 99;
	/**
	 * The column order matches pattern slots 0 to 6, which are the positions
	 * setDefaultTitlePatterns assumes when no header is recognised.
	 */
	public static final String[] DefaultContentHead = {"Source IP(required)", "Destination IP(required)",
			"Protocol(required)", "Port(required)", "Application", "Action(required)", "Comment"};
	
	private static final String[] ExtendedContentHead = {"Source Type", "Source IP(required)",
			"Destination Type", "Destination IP(required)",
			"Protocol(required)", "Port(required)", "Application", "Action(required)", "Comment",
			"Order", "Direction"};

	public static final String[] AllContentHead = {
			"Source IP(required)", "Destination IP(required)",
			"Protocol(required)", "Port(required)", "Action(required)",
			"Comment", "StartDate", "EndDate",
			"Index", "SAddrType", "DAddrType",
			"구분", "고객사/서비스", "Routing Protocol", "IP", "Netmask", "Public IP", "Departments"
	};

	/**
	 * Returns a new mutable list on each call, so callers may change it without touching the
	 * private array.
	 */
	public static List<String> getExtendedContentHeader() {
		List<String> title = new ArrayList<>();
		for(String column: ExtendedContentHead) {
			title.add(column);
		}
		return title;
	}
	
	/**
	 * True only when checkColumnTitle found both required columns; otherwise rows are read by
	 * default positions.
	 */
	private boolean isTitle;
	private String[] columns;
	
	public boolean getIsTitle() {
		return isTitle;
	}
	
	public String[] getColumn() {
		return columns;
	}
	
	/*
	 * TITLE PATTERN CLASS
	 */
	class TitlePattern {
		/**
		 * index is the fixed field slot and equals the element's position in titlePatterns, which
		 * the getters rely on; discoveredIndex is the column position written while parsing the
		 * header.
		 */
		final int index;
		final String[] patterns;
		final boolean isRequired;
		int discoveredIndex;
		
		public TitlePattern(int index, String[] patterns, boolean isRequired, int discoveredIndex) {
			this.index = index;
			this.patterns = patterns;
			this.isRequired = isRequired;
			this.discoveredIndex = discoveredIndex;
		}
		
		/**
		 * The raw list is split on commas, so a single pattern cannot contain a comma; patterns
		 * are upper case because callers upper-case the text they compare.
		 */
		public TitlePattern(int index, String patternRaw, boolean isRequired, int discoveredIndex) {
			this.index = index;
			this.patterns = patternRaw.split(",");
			this.isRequired = isRequired;
			this.discoveredIndex = discoveredIndex;
		}
		
		/**
		 * Matches the whole name, ignoring case; checkColumnTitle also upper-cases the name before
		 * calling this.
		 */
		public boolean isMatched(String columnName) {
			for(String pattern: patterns) {
				if (StringUtils.equalsIgnoreCase(columnName, pattern))
					return true;
			}
			return false;
		}
		
		/**
		 * Prefix match at position start: returns the length of the first listed pattern that the
		 * upper-cased remainder begins with, or 0. List order matters: for 'SOURCE IP X', 'SOURCE
		 * IP' is tried before 'SOURCE' and wins.
		 */
		public int matched(String title, int start) {
			for(String pattern: patterns) {
				if (StringUtils.startsWith(StringUtils.upperCase(StringUtils.substring(title, start)), pattern))
					return pattern.length();
			}
			return 0;
		}
	}
	
	/**
	 * Each instance gets its own array because discoveredIndex is written during parsing. Array
	 * order decides ties, since discoverTitle and findTitleColumns take the first slot that
	 * matches. For example, 'SERVICE' always lands in slot 2 (protocol), never slot 3. Only slots
	 * 0 and 1 are required.
	 */
	private final TitlePattern[] titlePatterns = {
			/*  0 */	new TitlePattern(0, "SOURCE IP,SOURCE,SRC," + "출발지,SOURCE IP(REQUIRED)", true, NOT_DISCOVERED_INDEX),
			/*  1 */	new TitlePattern(1, "DESTINATION IP,DESTINATION,DEST,DST," + "목적지,DESTINATION IP(REQUIRED)", true, NOT_DISCOVERED_INDEX),
			/*  2 */	new TitlePattern(2, "PROTOCOL,PROTO,SERVICE," + "구분,프로토콜,서비스,PROTOCOL(REQUIRED)", false, NOT_DISCOVERED_INDEX),
			/*  3 */	new TitlePattern(3, "PORT,포트,SERVICE PORT,서비스 포트,PORT(REQUIRED)", false, NOT_DISCOVERED_INDEX),
			/*  4 */	new TitlePattern(4, "APPLICATION,어플리케이션", false, NOT_DISCOVERED_INDEX),
			/*  5 */	new TitlePattern(5, "ACTION,허용여부,허용," + "ACTION(REQUIRED)", false, NOT_DISCOVERED_INDEX),
			/*  6 */	new TitlePattern(6, "사용 용도,사용 목적," + "DESCRIPTION,COMMENT,DESC,비고,사용목적,사유", false, NOT_DISCOVERED_INDEX),
			/*  7 */	new TitlePattern(7, "STARTDATE,시작일,START", false, NOT_DISCOVERED_INDEX),
			/*  8 */	new TitlePattern(8, "ENDDATE,만료일,EXPIRE", false, NOT_DISCOVERED_INDEX),
			/*  9 */	new TitlePattern(9, "순서,NUMBER,INDEX,번호", false, NOT_DISCOVERED_INDEX),
			/* 10 */	new TitlePattern(10, "SADDRTYPE,SOURCE TYPE,출발지형식", false, NOT_DISCOVERED_INDEX),
			/* 11 */	new TitlePattern(11, "DADDRTYPE,DESTINATION TYPE,목적지형식", false, NOT_DISCOVERED_INDEX),
			/* 12 */	new TitlePattern(12, "ORDER,위치", false, NOT_DISCOVERED_INDEX),
			/* 13 */	new TitlePattern(13, "DIRECTION,방향", false, NOT_DISCOVERED_INDEX)
	};

	/**
	 * A single-space delimiter is treated as free text and scanned by keyword, because column
	 * names such as 'SOURCE IP' contain spaces. Any other delimiter is used as a regular
	 * expression by String.split.
	 */
	public RuleInfoHeader(String line, String delimeter) {
		if (StringUtils.equals(delimeter, " ")) {
			checkColumnTitle(findTitleColumns(line));
		} else {
			checkColumnTitle(line.split(delimeter));
		}
	}
	
	/**
	 * Suits a comma-joined DefaultContentHead line, whose upper-cased names each appear exactly in
	 * one pattern list.
	 */
	public RuleInfoHeader(String line) {
		checkColumnTitle(line.split(","));
	}
	
	public RuleInfoHeader(String[] columns) {
		// A single cell may hold a whole unsplit header: tabs take priority, otherwise it is
		// scanned by keyword.
		if (columns.length == 1) {
			String line = columns[0];
			if (StringUtils.contains(columns[0], "\t")) {
				checkColumnTitle(line.split("\t"));
			} else {
				checkColumnTitle(findTitleColumns(line));
			}
		} else {
			checkColumnTitle(columns);
		}
	}
	
	/**
	 * Walks the line position by position. At each position, the first pattern whose keyword
	 * prefixes the rest becomes a column, whitespace is skipped one character at a time, and
	 * unrecognised text runs to the next space and becomes its own column. For example, 'SRC DST
	 * PORT' gives SRC (slot 0, ends at 3), then DST (slot 1, ends at 7), then PORT (slot 3, ends
	 * at 12, the line length), so the result is [SRC, DST, PORT]. An empty line gives an empty
	 * array.
	 */
	public final String[] findTitleColumns(String line) {
		List<String> foundColumns = new ArrayList<>();
		int startIndex = 0;
		do {
			boolean found = false;
			for(TitlePattern titlePattern: titlePatterns) {
				int matchedSize = titlePattern.matched(line, startIndex);
				if (matchedSize > 0) {
					// Keeps the original case of the text, even though matching was done on an
					// upper-cased copy.
					foundColumns.add(StringUtils.substring(line, startIndex, startIndex+matchedSize));
					startIndex = startIndex + matchedSize;
					found = true;
					break;
				}
			}
			if (startIndex < line.length()) {
				if (StringUtils.isWhitespace(StringUtils.substring(line, startIndex, startIndex + 1))) {
					startIndex++;
				} else {
					// A keyword ended right before non-space text, so the scan restarts here
					// instead of taking the rest as an unknown word; 'SRCDST' gives [SRC, DST].
					if (found) continue;
					// Reached only when no keyword matched at this position; consuming the unknown
					// word guarantees the loop advances.
					int nextPos = StringUtils.indexOfIgnoreCase(line, " ", startIndex);
					if (nextPos >= 0) {
						foundColumns.add(StringUtils.substring(line, startIndex, nextPos));
						startIndex = nextPos;
					} else {
						// No space is left, so the remainder is the last column.
						foundColumns.add(StringUtils.substring(line, startIndex, line.length()));
						break;
					}
				}
			} else {
				break;
			}
		} while(true);
		return foundColumns.toArray(new String[] {});
	}
	
	/**
	 * Joins the header columns with ', ' for display.
	 */
	public String getColumns() {
		StringBuilder sb = new StringBuilder();
		for(String column: columns) {
			if (sb.length() > 0) sb.append(", ");
			sb.append(column);
		}
		return sb.toString();
	}
	
	/**
	 * Stores index on the first pattern that contains the column name and returns that slot, or -1
	 * for an unknown column. A later column matching the same slot overwrites the earlier
	 * position: with 'COMMENT' at columns 3 and 6, the comment slot ends at 6.
	 */
	private int discoverTitle(String columnName, int index) {
		for(TitlePattern titlePattern: titlePatterns) {
			if (titlePattern.isMatched(columnName)) {
				titlePattern.discoveredIndex = index;
				return titlePattern.index;
			}
		}
		return -1;
	}
	
	/**
	 * In this fallback, slot n reads column n, which follows the DefaultContentHead order for
	 * slots 0 to 6. Every slot then has a position, so hasOrder, hasDirection and the address-type
	 * checks all report true.
	 */
	private void setDefaultTitlePatterns() {
		for(TitlePattern titlePattern: titlePatterns) {
			titlePattern.discoveredIndex = titlePattern.index;
		}
	}
	
	/**
	 * Only slots 0 and 1 have isRequired set, so a header is a title exactly when both source and
	 * destination columns were found.
	 */
	private boolean isValidTitleIndex() {
		for(TitlePattern titlePattern: titlePatterns) {
			if (titlePattern.isRequired && titlePattern.discoveredIndex == NOT_DISCOVERED_INDEX) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Each constructor calls this once before any getter can be used. Unknown names stay in
	 * columns but are ignored. For example, 'Src,Dst,Memo' finds slots 0 and 1 at columns 0 and 1,
	 * so isTitle becomes true, while the comment slot stays 99 and getComment returns ''.
	 */
	private void checkColumnTitle(String[] titleHeader) {
		if (titleHeader == null)
			return;

		columns = titleHeader;

		for (int i=0; i<columns.length; i++) {
			String columnName = StringUtils.upperCase(columns[i]);
			discoverTitle(columnName, i);
		}

		if (isValidTitleIndex()) {
			isTitle = true;
		} else {
			// Positions already found for optional columns are overwritten too, so a non-title
			// line is read entirely by default positions.
			setDefaultTitlePatterns();
		}
	}
	
	public int getSrcAddressIndex() {
		return titlePatterns[0].discoveredIndex;
	}
	
	public int getDstAddressIndex() {
		return titlePatterns[1].discoveredIndex;
	}
	
	public int getProtocolIndex() {
		return titlePatterns[2].discoveredIndex;
	}
	
	public int getDstPortIndex() {
		return titlePatterns[3].discoveredIndex;
	}
	
	public int getApplicationIndex() {
		return titlePatterns[4].discoveredIndex;
	}
	
	/**
	 * Returns '' when the application column is absent, beyond the row or empty; otherwise returns
	 * the cell passed through removeNbsp.
	 */
	public String getApplication(String[] line) {
		if (line.length <= getApplicationIndex())
			return "";
		if (StringUtils.isEmpty(line[getApplicationIndex()]))
			return "";
		return removeNbsp(line[getApplicationIndex()]);
	}
	
	public boolean hasApplication() {
		return getApplicationIndex() != NOT_DISCOVERED_INDEX;
	}
	
	public int getActionIndex() {
		return titlePatterns[5].discoveredIndex;
	}
	
	public int getCommentIndex() {
		return titlePatterns[6].discoveredIndex;
	}
	
	public int getStartDateIndex() {
		return titlePatterns[7].discoveredIndex;
	}
	
	public int getEndDateIndex() {
		return titlePatterns[8].discoveredIndex;
	}
	
	public int getSrcAddressTypeIndex() {
		return titlePatterns[10].discoveredIndex;
	}
	
	public boolean hasSrcAddressType() {
		return getSrcAddressTypeIndex() != NOT_DISCOVERED_INDEX;
	}
	
	public int getDstAddressTypeIndex() {
		return titlePatterns[11].discoveredIndex;
	}
	
	public boolean hasDstAddressType() {
		return getDstAddressTypeIndex() != NOT_DISCOVERED_INDEX;
	}
	
	public int getOrderIndex() {
		return titlePatterns[12].discoveredIndex;
	}
	
	public boolean hasOrder() {
		return getOrderIndex() != NOT_DISCOVERED_INDEX;
	}
	
	public String getOrder(String[] line) {
		if (line.length <= getOrderIndex())
			return "";
		if (StringUtils.isEmpty(line[getOrderIndex()]))
			return "";
		return removeNbsp(line[getOrderIndex()]);
	}
	
	public int getDirectionIndex() {
		return titlePatterns[13].discoveredIndex;
	}
	
	public boolean hasDirection() {
		return getDirectionIndex() != NOT_DISCOVERED_INDEX;
	}
	
	/**
	 * A missing column gives 'none', and a null cell or text matching no direction also resolves
	 * to 'none' through RuleOrderDirections.getCodeName.
	 */
	public String getDirection(String[] line) {
		if (line.length <= getDirectionIndex())
			return RuleOrderDirections.DIRECTION_NONE.getCodeName();
		return RuleOrderDirections.getCodeName(removeNbsp(line[getDirectionIndex()]));
	}
	
	public String getSrcAddress(String[] line) {
		if (line.length <= getSrcAddressIndex())
			return "";
		return removeNbsp(line[getSrcAddressIndex()]);
	}
	
	/**
	 * A column beyond the row yields the caller's defaultType, while an empty cell yields the
	 * UNDEFINED code name.
	 */
	public String getSrcAddressType(String[] line, String defaultType) {
		if (line.length <= getSrcAddressTypeIndex())
			return defaultType;
		if (StringUtils.isEmpty(line[getSrcAddressTypeIndex()]))
			return RuleAddressTypes.UNDEFINED.getCodeName();
		return removeNbsp(line[getSrcAddressTypeIndex()]);
	}
	
	public String getDstAddress(String[] line) {
		if (line.length <= getDstAddressIndex())
			return "";
		return removeNbsp(line[getDstAddressIndex()]);
	}
	
	public String getDstAddressType(String[] line, String defaultType) {
		if (line.length <= getDstAddressTypeIndex())
			return defaultType;
		if (StringUtils.isEmpty(line[getDstAddressTypeIndex()]))
			return RuleAddressTypes.UNDEFINED.getCodeName();
		return removeNbsp(line[getDstAddressTypeIndex()]);
	}
	
	/**
	 * An absent or empty protocol becomes the TCP code name; otherwise the trimmed cell is mapped
	 * through RuleProtocols.
	 */
	public String getProtocol(String[] line) {
		if (line.length <= getProtocolIndex())
			return RuleProtocols.TCP.getCodeName();
		if (StringUtils.isEmpty(line[getProtocolIndex()]))
			return RuleProtocols.TCP.getCodeName();
		return RuleProtocols.getCodeName(StringUtils.trim(removeNbsp(line[getProtocolIndex()])));
	}
	
	/**
	 * Unlike the one-argument form, an empty cell is passed on to RuleProtocols with useDefault
	 * instead of becoming TCP here.
	 */
	public String getProtocol(String[] line, Boolean useDefault) {
		if (line.length <= getProtocolIndex())
			return RuleProtocols.TCP.getCodeName();
		return RuleProtocols.getCodeName(StringUtils.trim(removeNbsp(line[getProtocolIndex()])), useDefault);
	}
	
	/**
	 * Returns the trimmed text without code mapping, or '' when the column lies outside the row.
	 */
	public String getProtocolRaw(String[] line) {
		if (line.length <= getProtocolIndex())
			return "";
		return StringUtils.trim(removeNbsp(line[getProtocolIndex()]));
	}
	
	public String getDstPort(String[] line) {
		if (line.length <= getDstPortIndex())
			return "";
		return StringUtils.trim(removeNbsp(line[getDstPortIndex()]));
	}
	
	/**
	 * An absent or empty action becomes the ACTION_ALLOW code name.
	 */
	public String getAction(String[] line) {
		if (line.length <= getActionIndex())
			return RuleActions.ACTION_ALLOW.getCodeName();
		if (StringUtils.isEmpty(line[getActionIndex()]))
			return RuleActions.ACTION_ALLOW.getCodeName();
		return RuleActions.getCodeName(StringUtils.trim(removeNbsp(line[getActionIndex()])));
	}
	
	/**
	 * Same defaults as above; only a non-empty cell uses useDefault in the RuleActions lookup.
	 */
	public String getAction(String[] line, boolean useDefault) {
		if (line.length <= getActionIndex())
			return RuleActions.ACTION_ALLOW.getCodeName();
		if (StringUtils.isEmpty(line[getActionIndex()]))
			return RuleActions.ACTION_ALLOW.getCodeName();
		return RuleActions.getCodeName(StringUtils.trim(removeNbsp(line[getActionIndex()])), useDefault);
	}
	
	public String getComment(String[] line) {
		if (line.length <= getCommentIndex())
			return "";
		if (StringUtils.isEmpty(line[getCommentIndex()]))
			return "";
		return removeNbsp(line[getCommentIndex()]);
	}

	/**
	 * Builds debug text with each slot's index, first pattern and discovered column, such as
	 * '0:(SOURCE IP) -> 2  ' when source is the third column.
	 */
	public Object toSummary() {
		StringBuilder sb = new StringBuilder();

		for(TitlePattern titlePattern: titlePatterns) {
			sb.append(titlePattern.index).append(":(").append(titlePattern.patterns[0]).append(") -> ")
			.append(titlePattern.discoveredIndex).append("  ");
		}
		
		return sb.toString();
	}
	
	/**
	 * Collapses a trailing run of whitespace and U+00A0 into one space, so 'a' followed by two
	 * U+00A0 becomes 'a '. U+00A0 is listed explicitly because \s does not match it by default.
	 * Inner spaces are kept, and null and '' are returned unchanged.
	 */
	public String removeNbsp(String lineText) {
		if (StringUtils.isEmpty(lineText))
			return lineText;
		return lineText.replaceAll("[\\s\\u00A0]+$", " ");
	}
}
