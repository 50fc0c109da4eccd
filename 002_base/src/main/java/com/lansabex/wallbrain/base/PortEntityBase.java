/*
 * Base for port ranges whose start and end live in a subclass behind abstract accessors, with
 * newInstance as the factory that parsing uses. updateBy normalises input: a single 0 becomes the
 * full 0-65535 range and a reversed pair is swapped. valueOfType turns text such as "80", "1-80"
 * or "any" into an entity, giving start and end 99999 when validation fails. mergeWith and
 * mergeList widen overlapping or adjacent ranges in place, and toStringRangeFormat prints them,
 * writing both 0 and 1-65535 as "any".
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.validator.PortValidator;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public abstract class PortEntityBase<T extends PortEntityBase<T>> implements Comparable<T>
{
	public static final PortValidator VALIDATOR = new PortValidator();
	
	// Constants
	public static final Integer ANY_PORT               = 0;
	public static final Integer MIN_PORT               = 1;
	public static final Integer MAX_PORT               = 65535;
	public static final Integer INVALID_PORT           = 99999;
	public static final Integer ICMP_ANY_PORT          = 0;
	public static final Integer ICMP_MIN_PORT          = 1;
	public static final Integer ICMP_MAX_PORT          = 255;
	public static final Integer NEUTRAL_PORT           = 66666 ;
	
	public static final String ANY_PORT_STR            = "any";
	public static final String ANY_PORT_NUM_STR        = "0";
	public static final String ANY_PORT_RANGE_STR      = "1-65535";
	public static final String NEUTRAL_PORT_STR        = "66666";

	public static boolean isAnyPort(String portStr) {
		return StringUtils.equalsIgnoreCase(ANY_PORT_STR, portStr) 
				|| StringUtils.equalsIgnoreCase(ANY_PORT_NUM_STR, portStr);
	}

	/**
	 * Start 0 means any port, so the end is widened to 65535 rather than left at 0.
	 */
	public final void updateBy(final Integer inStartPort) {
		setStartPort(inStartPort);
		setEndPort(inStartPort);
		
		if (getStartPort().equals(ANY_PORT)) {
            setEndPort(MAX_PORT);
		}
	}

	/**
	 * The comparison unboxes both ports, so neither may be null; (443, 80) is stored as 80-443.
	 */
	public final void updateBy(final Integer startPort, final Integer endPort) {
		setStartPort(startPort);
		setEndPort(endPort);
		
		if (endPort < startPort) {
			setStartPort(endPort);
			setEndPort(startPort);
		}
	}

	public abstract Integer getStartPort();
	public abstract void setStartPort(Integer startPort);
	
	public abstract Integer getEndPort();
	public abstract void setEndPort(Integer endPort);
	
	public abstract T newInstance(int start, int end);
	
	public boolean isAny() {
        return MAX_PORT.equals(getPortCount());
	}

	public boolean isInvalidPort() {
        return getStartPort().equals(INVALID_PORT);
	}

	/**
	 * Start 0 counts as 65535 ports whatever the end; otherwise 1-80 gives 80. So isAny is true
	 * for both 0-65535 and 1-65535.
	 */
	public int getPortCount() {
		if (getStartPort().equals(ANY_PORT)) {
            return MAX_PORT;
		}

		return getEndPort() - getStartPort() + 1;
	}

	public boolean isRange() {
		return getPortCount() != 1;
	}
	
	public boolean isMirror() {
		return getStartPort().equals(NEUTRAL_PORT);
	}

	/**
	 * Ranges that overlap or touch are mergeable: 1-80 and 81-90 pass since 80+1 >= 81, while 1-10
	 * and 20-30 fail both tests. Containment is caught by one side, e.g. 1-100 with 10-20 passes
	 * the left test.
	 */
	public boolean isMergeableWith(T other) {
		
		int srcStartPort = this.getStartPort();
		int srcEndPort = this.getEndPort();
		
		int tgtStartPort = other.getStartPort();
		int tgtEndPort = other.getEndPort();
		
		boolean isRightIntersect = srcEndPort + 1 >= tgtStartPort && srcEndPort <= tgtEndPort;
		boolean isLeftIntersect = tgtEndPort + 1 >= srcStartPort && tgtEndPort <= srcEndPort;

		return isRightIntersect || isLeftIntersect;
	}

	/**
	 * Widens and returns this object itself to the lower start and higher end; the argument is not
	 * changed. Returns null when the two do not touch.
	 */
	public T mergeWith(T other) {
		if (!isMergeableWith(other)) {
			return null;
		}
		int srcStartPort = this.getStartPort();
		int srcEndPort = this.getEndPort();
		
		int tgtStartPort = other.getStartPort();
		int tgtEndPort = other.getEndPort();

		int newStartPort = (srcStartPort < tgtStartPort) ? srcStartPort : tgtStartPort;
		int newEndPort = (srcEndPort > tgtEndPort) ? srcEndPort : tgtEndPort;

		this.setStartPort(newStartPort);
		this.setEndPort(newEndPort);

		return (T) this;
	}
	
	/**
	 * Orders by start port only, so 80-90 and 80-443 compare as equal.
	 */
	@Override
	public int compareTo(T other) {
		if (this.getStartPort() > other.getStartPort()) {
			return 1;
		} else if (this.getStartPort() < other.getStartPort()){
			return -1;
		}
		return 0;
	}

	public T valueOfType(String portStr) {
		
		if (PortValidator.isAnyPort(portStr)) {
            return newInstance(ANY_PORT, MAX_PORT);
		}
		
		String noSpacePortStr = StringUtils.deleteWhitespace(portStr);
		boolean validated = VALIDATOR.validateSimpleRange(noSpacePortStr);
		if (!validated) {
            return newInstance(INVALID_PORT, INVALID_PORT);
		}
		
		 // Splits the original text, not the whitespace-free copy, on each of '-', '|' and '~';
		 // trimming each piece then drops the spaces.
		 String[] r = StringUtils.split(portStr,"-|~"); // 1-65535 or 80
		 
		// range check 는 validateSimpleRange 로 끝났음
		Integer startPort = null;
		Integer endPort = null;
		if (r.length == 2) { // 1 - 80
			startPort = NumberUtils.toInt(StringUtils.trim(r[0]));
			endPort = NumberUtils.toInt(StringUtils.trim(r[1]));
			// E.g. 171-4: 171 % 10 is 1, below 4, so the end becomes 171 - 1 + 4 = 174. 175-3
			// fails the test and is swapped to 3-175 by updateBy in the new instance.
			if (( startPort > endPort) && (startPort % 10 < endPort) && (endPort < 10 )) {
				// 171-4 같은 잘못된 케이스를 171-174 로 바꿔준다.
				endPort = startPort - (startPort % 10) + endPort;
			}
		} else { // 80
			// A single piece that is blank or not all digits stays 99999 unless
			// PortValidator.isAnyPort accepts it.
			startPort = INVALID_PORT;
			if (StringUtils.isBlank(r[0]) || !NumberUtils.isDigits(StringUtils.trim(r[0]))) {
				if (PortValidator.isAnyPort(StringUtils.trim(r[0]))) {
					startPort = PortEntityBase.ANY_PORT;
				}
			} else {
				startPort = NumberUtils.toInt(StringUtils.trim(r[0]));
			}
			
			endPort = startPort;
			
		}

		if (startPort.equals(ANY_PORT) && r.length == 1) { // 단일 any 포트는 전체 범위로 만든다.
			endPort = MAX_PORT;
		}

        return newInstance(startPort, endPort);
	}

	public String toStringRangeFormat() {
		return toStringRangeFormat(getStartPort(), getEndPort());
	}
	
	/**
	 * Only the first element absorbs others: it is changed in place, each merged entry is removed
	 * and the scan restarts at index 1, since the widened range may now reach entries already
	 * passed. The given list itself is changed and returned.
	 */
	public List<T> mergeList(List<T> portEntities) {
		if (portEntities.isEmpty()) {
			return portEntities;
		}
		
		T portObject = portEntities.get(0);
		
		for(int i=1; i<portEntities.size(); i++) {
			T mergedPort = portObject.mergeWith(portEntities.get(i));
			if(mergedPort != null) {
				portObject = mergedPort;
				portEntities.remove(i);
                i = 0;
			}
		}
		return portEntities;
	}
	
    /**
     * E.g. (0, any end) and (1, 65535) give "any", (80, 80) gives "80", (1, 80) gives "1-80".
     */
    public static String toStringRangeFormat(Integer startPort, Integer endPort) {
        StringBuilder sb = new StringBuilder();
        if (startPort.equals(ANY_PORT)) {
            sb.append(ANY_PORT_STR);
            return sb.toString();
        } else if(startPort.equals(MIN_PORT) && endPort.equals(MAX_PORT)) {
            sb.append(ANY_PORT_STR);
            return sb.toString();
        }			
        sb.append(startPort);
        if (endPort.equals(startPort)) {
            return sb.toString();
        }		
        sb.append("-");
        sb.append(endPort);
        return sb.toString();
    }
    
	/**
	 * Spaces and tabs are removed before splitting on commas, and empty pieces are dropped, so "
	 * 80, ,443" yields [80, 443].
	 */
	public List<String> getPorts(String ruleStr) {
		ruleStr = ruleStr.replaceAll("[ \t]+","");

		List<String> list = Lists.newArrayList();
		List<String> ruleStrArr = Lists.newArrayList();
		Collections.addAll(ruleStrArr, ruleStr.split(","));

		for (String eachPortStr : ruleStrArr) {
			if (StringUtils.isEmpty(eachPortStr))
				continue;
			list.add(StringUtils.trim(eachPortStr));
		}

		return list;
	}
}
