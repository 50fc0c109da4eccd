/*
 * Turns port text such as "80,443;1000-2000" into port strings or PortObjectEntity values. The
 * input is split on comma, slash or semicolon and blank pieces are dropped. parsingPortStr stops
 * there, while getPortObjects parses each piece with getPortObjectByRangeStr. It can then merge
 * results and collapse to a single any-port entry.
 */
package com.lansabex.wallbrain.base.builder;

import static org.apache.commons.lang3.StringUtils.isBlank;
import static org.apache.commons.lang3.StringUtils.trim;
import static org.apache.commons.lang3.math.NumberUtils.isNumber;
import static org.apache.commons.lang3.math.NumberUtils.toInt;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.PortObjectEntity;
import com.lansabex.wallbrain.base.validator.PortValidator;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PortObjectEntityBuilder {
	private PortObjectEntityBuilder() {}

	public static List<String> parsingPortStr(String portStrInput) {
		List<String> portObjects = Lists.newArrayList();

		if (StringUtils.isEmpty(portStrInput)) {
			return portObjects;
		}

		List<String> portStrArray = Lists.newArrayList();
		// A slash separates ports here, so "80/443" yields "80" and "443", and null or "" returns
		// an empty list.
		Collections.addAll(portStrArray, portStrInput.split(",|/|;"));
		for (String portStr : portStrArray) {
			if (StringUtils.isEmpty(portStr) || StringUtils.isWhitespace(portStr)) {
				continue;
			}
			portObjects.add(portStr);
		}
		return portObjects;
	}
	public static List<PortObjectEntity> getPortObjects(String portStrInput, boolean isMerging) {
		List<PortObjectEntity> portObjects = Lists.newArrayList();

		if (StringUtils.isEmpty(portStrInput)) {
			return portObjects;
		}
		List<String> portStrArray = Lists.newArrayList();
		Collections.addAll(portStrArray, portStrInput.split(",|/|;"));
		for (String portStr : portStrArray) {
			if (StringUtils.isEmpty(portStr) || StringUtils.isWhitespace(portStr)) {
				continue;
			}

			PortObjectEntity portObject = getPortObjectByRangeStr(portStr);
			if (isMerging) {
				// Whenever mergeWith returns non-null, the partner is removed and i is reset to
				// -1, so the scan restarts at 0 and the grown object is checked against every
				// remaining entry.
				for (int i = 0; i < portObjects.size(); i++) {
					PortObjectEntity mergedPort = portObject.mergeWith(portObjects.get(i));
					if (mergedPort != null) {
						portObject = mergedPort;
						portObjects.remove(i);

						i = -1;
					}
				}
			}

			portObjects.add(portObject);
		}

		if (isMerging) {
			// If any kept entry is the any port, the result shrinks to that one entry.
			for (PortObjectEntity portObject : portObjects) {
				if (portObject.isAny()) {
					portObjects.clear();
					portObjects.add(portObject);

					return portObjects;
				}
			}
		}

		return portObjects;
	}

	public static PortObjectEntity getPortObjectByRangeStr(String portRangeStrInput) {
		PortObjectEntity portObject = null;

		// "-" and "~" both mark a range, only the first two pieces are used, and an input like "-"
		// splits into no pieces at all.
		String[] portRangeStr = portRangeStrInput.split("-|~");

		if (portRangeStr.length == 0) {
			return PortObjectEntity.InvalidPortObject;
		}

		if (portRangeStr.length > 1) {
			// toInt gives 0 for text that is not a number, so "a-10" becomes the range 0-10.
			int startPort = toInt(trim(portRangeStr[0]));
			int endPort = toInt(trim(portRangeStr[1]));

			// secui - end port may give only the last digit, e.g. 3250-5 (3250-3255)
			if (startPort > endPort && (startPort % 10) < endPort && endPort < 10) {
				endPort = startPort - (startPort % 10) + endPort;
			}
			portObject = new PortObjectEntity(startPort, endPort);
		} else {
			// A single piece becomes its number when numeric, ANY_PORT when PortValidator calls it
			// any, and INVALID_PORT otherwise.
			int portNum = PortObjectEntity.INVALID_PORT;
			if (!isBlank(portRangeStr[0]) && isNumber(trim(portRangeStr[0]))) {
				portNum = toInt(trim(portRangeStr[0]));
			}
			else if (PortValidator.isAnyPort(trim(portRangeStr[0]))) {
				portNum = PortObjectEntity.ANY_PORT;
			}
			portObject = new PortObjectEntity(portNum);
		}
		return portObject;
	}
}
