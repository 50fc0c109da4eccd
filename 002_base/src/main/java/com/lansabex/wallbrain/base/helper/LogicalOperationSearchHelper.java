/*
 * Converts a typed IP-address or port search expression, with AND/OR/NOT, comparisons, ranges and
 * ANY, into a comma-separated list of values and start-end ranges. logicalOperationSearchConverter
 * decodes and normalizes the text, rejects unexpected characters, and turns &, &&, |, || and comma
 * into AND and OR. It then passes the string through fixed stages: comparisons become ranges,
 * negations become complementary ranges, AND pairs become range intersections, and AND against a
 * parenthesized OR list becomes the OR of pairwise intersections. removeParentheses flattens
 * groups after each stage. The stages share only the string, and the inner classes hold one
 * rewrite step's scratch state.
 */
package com.lansabex.wallbrain.base.helper;

import com.google.common.net.InetAddresses;

import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogicalOperationSearchHelper {

	private static final Logger log = org.slf4j.LoggerFactory.getLogger(LogicalOperationSearchHelper.class);

	/**
	 * Every method taking a type expects one of these two values; for any other value
	 * validateIpPort returns false and multiplication returns "".
	 */
	public static final String IpType = "ip";
	public static final String PortType = "port";

	/**
	 * Canonical operator tokens: the entry method rewrites the other spellings into these before
	 * any stage searches or splits on them.
	 */
	private static final String AND = "AND";
	private static final String OR = "OR";
	private static final String ANY = "ANY";
	/**
	 * =ANY is kept as an operand of its own; multiplicationAny keeps it only when both sides are
	 * =ANY.
	 */
	private static final String EqualsANY = "=ANY";
	
	public static final String MinAddress = "0.0.0.0" ;
	public static final String MaxAddress = "255.255.255.255" ;
	
	public static final String AnyAddress = "0.0.0.0" ;
	/**
	 * Marker written where an address expression matches nothing, such as an empty intersection or
	 * a negation of the whole space; the entry method drops tokens equal to it.
	 */
	public static final String InvalidAddress = "1.2.3.4" ;
	
	/**
	 * Comparison and negation results stay within 1-65535, so <1 or !0 give InvalidPort.
	 */
	public static final Integer MinPort = 1 ;
	public static final Integer MaxPort = 65535 ;
	
	public static final String AnyPort = "0";
	/**
	 * Marker for a port expression with no valid port; validateIpPort rejects it, so a port token
	 * equal to it makes the entry method return InvalidPort.
	 */
	public static final String InvalidPort = "99999" ;

	/**
	 * Returns "" when a character is outside the allowed set, ANY when a branch reduces to a bare
	 * ANY, InvalidPort for a failing port token, and otherwise the surviving values joined by
	 * commas. Example for port: ">= 1024 and < 2000" normalizes to ">=1024AND<2000",
	 * inequalityToRange gives "1024-65535AND1-1999", and removeAnd intersects that to "1024-1999".
	 */
	public String logicalOperationSearchConverter(String type, String ospValue){

		// Collects the kept tokens; it stays "" if every token is a dropped marker.
		String ospValueRtn = "";
		// &amp; is decoded last, so "&amp;lt;" becomes the literal "&lt;" rather than "<".
		ospValue = ospValue.replaceAll("&lt;" , "<");
		ospValue = ospValue.replaceAll("&gt;" , ">");
		ospValue = ospValue.replaceAll("&amp;" , "&");
		
		ospValue = normalizeAliasOperator( ospValue );
		
		// "=ANYAND" is parked as "ANY=AND" so the "ANYAND" removal leaves it, and it is put back
		// below. The removals drop an ANY or !ANY joined by AND, and a !ANY joined by OR. They run
		// before && and || are rewritten, so only the spelled-out AND and OR forms are touched.
		ospValue = ospValue.replace("=ANYAND", "ANY=AND");
		ospValue = ospValue.replace("AND!ANY","").replace("!ANYAND","");
		ospValue = ospValue.replace("ANDANY","").replace("ANYAND","");
		ospValue = ospValue.replace("OR!ANY","").replace("!ANYOR","");
		ospValue = ospValue.replace("ANY=AND","=ANYAND");
		
		// && precedes & in the alternation so it becomes one AND, not two; likewise || precedes |
		// in orString, where a comma also counts as OR.
		String andString = "AND|&&|&";
	    String orString = "OR|\\|\\||\\||,";
	    // Checked after upper-casing and space removal; any character outside this set, including
	    // letters other than A N D Y O R, rejects the input with "".
	    String notAllowString = "[^-~<>=!&()|,./0-9ANDYOR ]";
	    
	    Matcher andMatcher = Pattern.compile(andString).matcher(ospValue);
	    Matcher orMatcher = Pattern.compile(orString).matcher(ospValue);
	    Matcher notAllowMatcher = Pattern.compile(notAllowString).matcher(ospValue);
	    
	    boolean existAnd = false;
	    
	    if( notAllowMatcher.find(0) ){
	    	return "";
	    }
	    
	    // existAnd records whether an AND form was present, and the AND stages below run only
	    // then.
	    if(andMatcher.find(0) || orMatcher.find(0) ){
	    	if( andMatcher.find(0) ){
	    		existAnd = true;
	    		ospValue = ospValue.replaceAll(andString, "AND");
	    	}
	    	if( orMatcher.find(0) ){
	    		ospValue = ospValue.replaceAll(orString, "OR");
	    	} 
	    }
	    
	    // Comparisons become ranges first, so later stages see no < or >. removeParentheses after
	    // each stage unwraps groups the stage leaves behind, such as the "(a-bORc-d)" a negation
	    // produces.
	    ospValue = inequalityToRange( type, ospValue);
	    ospValue = removeParentheses(ospValue);
	    
	    ospValue = notToRange( type, ospValue);
	    ospValue = removeParentheses(ospValue);
	    
	    // removeAnd first intersects AND between bare operands, which can shrink a group to one
	    // value that removeParentheses unwraps; multiplicationAndWParentheses then handles AND
	    // next to parentheses.
	    if( existAnd ){
	    	ospValue = removeAnd( type, ospValue );
	    	ospValue = removeParentheses(ospValue);
	    	ospValue = multiplicationAndWParentheses( type, ospValue);
	    	ospValue = removeParentheses(ospValue);
	    }
	    
	    // What remains is an OR list; each alternative becomes one comma-separated token.
	    ospValue = ospValue.replace(OR, ",");
	    String[] ospValueArr = ospValue.split(",");
	    
	    for( String val : ospValueArr ){
	    	// A bare ANY token returns ANY at once, discarding tokens already collected.
	    	if( StringUtils.equals( ANY , val ) ){
	    		return ANY;
	    	} else {
	    		
	    		// validateIpPort accepts every ip token, so only port tokens are checked here;
	    		// InvalidPort itself fails the pattern, so a token equal to it ends the call with
	    		// InvalidPort.
	    		if( !validateIpPort( type, val ) && PortType.equals(type) ){
	    			return InvalidPort;
	    		}
	                
                // Skips the marker tokens and keeps the rest in their original order.
                if(!InvalidPort.equals(val) && !InvalidAddress.equals(val)){
                    if( StringUtils.isEmpty(ospValueRtn) ){
                        ospValueRtn = val;
                    }else{
                        ospValueRtn += ',' + val;
                    }
                }
	    	}	    	
	    }
		
		return ospValueRtn;
       
	}
	
	/**
	 * Upper-cases, strips spaces, turns ~ into the range dash and maps !=, <> and NOT to a single
	 * !, while ==ANY becomes =ANY. Example: "not 80 ~ 90" → "NOT80-90" → "!80-90".
	 */
	private String normalizeAliasOperator( String ospValue) {
		 ospValue = StringUtils.upperCase( ospValue )
           									 .replace(" ", "")
           									 .replace("~", "-")
           									 .replace("!=ANY", "!ANY")
           									 .replace("<>ANY", "!ANY")
           									 .replace("==ANY", "=ANY");
		
			ospValue = ospValue
							.replace("!=", "!")
							.replace("<>", "!")
							.replace("NOT", "!");
		
		return ospValue;
	}

	/**
	 * For port, accepts one port 0-65535 or a dash range of two, without leading zeros: 80-443
	 * passes, while 080 and 70000 fail. Every ip value passes, and other types fail.
	 */
	public boolean validateIpPort(String type, String val) {
	    Pattern ptrPort = Pattern.compile("^(0|[1-9][0-9]{0,3}|[1-5][0-9]{4}|6[0-4][0-9]{3}|65[0-4][0-9]{2}|655[0-2][0-9]|6553[0-5])(?:-(0|[1-9][0-9]{0,3}|[1-5][0-9]{4}|6[0-4][0-9]{3}|65[0-4][0-9]{2}|655[0-2][0-9]|6553[0-5]))?$");

	    if ( PortType.equals( type ) ){
	    	return ptrPort.matcher(val).matches();
	    } else if( IpType.equals(type) ){
	    	return true;
	    } else {
	    	return false;
	    }
	}

	public String inequalityToRange(String type, String val){

		// The longest number forms come first in the alternation so a five-digit port is read
		// whole; with [1-9]\d{0,3} first, >65534 would read only 6553.
		String inequalityPort = "[<>]{1}=?(6553[0-5]|655[0-2]\\d|65[0-4]\\d{2}|6[0-4]\\d{3}|[1-5]\\d{4}|[1-9]\\d{0,3}|0)" ;
		String inequalityIp = "[<>]{1}=?((1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.){3}(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)((?=[AO()])|$)" ;
		String rangeIp = "((1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.){3}(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)-(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)((?=[AO()])|$)";
		Pattern PATTERN_INEQUALITY = null;
		if( PortType.equals(type) ){
			PATTERN_INEQUALITY = Pattern.compile(inequalityPort);
		} else if( IpType.equals(type) ){
			PATTERN_INEQUALITY = Pattern.compile(inequalityIp);
		}
		
		Matcher inequalityMatcher = PATTERN_INEQUALITY.matcher(val);

		while( inequalityMatcher.find() ){
			int position1 = inequalityMatcher.start();
			int position2 = inequalityMatcher.end();
			String firstPart = val.substring(0, position1);
			String middlePart = val.substring(position1, position2);
			String lastPart = val.substring(position2);
			
			if( StringUtils.equals( PortType , type) ){
				// Port cases: <=80 → 1-80, <80 → 1-79, >=80 → 80-65535, >80 → 81-65535; <1, <0 and
				// >65535 fall through to the marker.
				if( middlePart.indexOf("<=") == 0 ){
					middlePart = MinPort+"-"+middlePart.substring(2);
				}else if( middlePart.indexOf("<") == 0 && MinPort < Integer.parseInt(middlePart.substring(1)) ){
					middlePart = MinPort+"-"+(Integer.parseInt(middlePart.substring(1))-1);
				}else if( middlePart.indexOf(">=") == 0 ){
					middlePart = middlePart.substring(2)+"-"+MaxPort;
				}else if( middlePart.indexOf(">") == 0 && Integer.parseInt(middlePart.substring(1)) < MaxPort ){
				    middlePart = (Integer.parseInt(middlePart.substring(1))+1)+"-"+MaxPort;
				}else {
					return InvalidPort;
				}
			} else if( StringUtils.equals( IpType , type) ){
				if( middlePart.indexOf("<=") == 0 ){
					middlePart = MinAddress+"-"+middlePart.substring(2);
				}else if( middlePart.indexOf("<") == 0 && !MinAddress.equals(middlePart.substring(1)) ){
					InetAddress ia = InetAddresses.forString(middlePart.substring(1));
					middlePart =  MinAddress+"-"+InetAddresses.fromInteger(InetAddresses.coerceToInteger(ia) - 1).getHostAddress();
				}else if( middlePart.indexOf(">=") == 0 ){
					middlePart = middlePart.substring(2)+"-"+MaxAddress;
				}else if( middlePart.indexOf(">") == 0 && !MaxAddress.equals(middlePart.substring(1)) ){
					InetAddress ia = InetAddresses.forString(middlePart.substring(1));
					middlePart =  InetAddresses.fromInteger(InetAddresses.coerceToInteger(ia) + 1).getHostAddress()+"-"+MaxAddress;
				} else {
					return InvalidAddress;
				}
			}
			val = firstPart+middlePart+lastPart;
			inequalityMatcher = PATTERN_INEQUALITY.matcher(val);
		}
		
		if( StringUtils.equals( IpType , type) ){

			Pattern PATTERN_RANGEIP = Pattern.compile(rangeIp);
			Matcher rangeIpMatcher = PATTERN_RANGEIP.matcher(val);
			
			while( rangeIpMatcher.find() ){
				int position1 = rangeIpMatcher.start();
				int position2 = rangeIpMatcher.end();
				String firstPart = val.substring(0, position1);
				String middlePart = val.substring(position1, position2);
				String middlePart1 = middlePart.split("-")[0];
				String middlePart2 = middlePart.split("-")[1];			
				String lastPart = val.substring(position2);
				
				middlePart2 = middlePart1.substring( 0,middlePart1.lastIndexOf(".") + 1) + middlePart2;
				val = firstPart+ middlePart1 + "-" + middlePart2 +lastPart;
				
				rangeIpMatcher = PATTERN_RANGEIP.matcher(val);
			}
		}
		
		return val;
    }

	/**
	 * For ip type this runs notToRangeIpAddress, which rewrites negated addresses; for port type it
	 * runs notToRangePort, which rewrites negated ports.
	 */
	public String notToRange( String type , String val) {

		// Any other type returns val unchanged.
		if( StringUtils.equals( type, IpType ) ){
			val = notToRangeIpAddress(val);
		}
		if( StringUtils.equals( type, PortType) ){
			val = notToRangePort(val);
		}
		
		return val;
	}

	/**
	 * Full ranges are negated before single addresses; otherwise the single-address pattern would
	 * take !a.b.c.d out of !a.b.c.d-e.f.g.h and leave "-e.f.g.h" behind. Each rewrite removes its
	 * !, so rescanning from the beginning terminates.
	 */
	private String notToRangeIpAddress(String val) {
		String notRangeIp = "!((1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.){3}(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)-((1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.){3}(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)";
		String notIp = "!((1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.){3}(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)";
		Pattern PATTERN_NOTRANGEIP = null;
		Pattern PATTERN_NOTIP = null;
		
		PATTERN_NOTRANGEIP = Pattern.compile(notRangeIp);
		Matcher matcher = PATTERN_NOTRANGEIP.matcher(val);
		
		int position1;
		int position2;
		String firstPart;
		String middlePart;
		String[] middlePartArr;
		String lastPart;
		
		while( matcher.find() ){
			
			position1 = matcher.start();
			position2 = matcher.end();
			firstPart = val.substring(0, position1);
			// position1+1 skips the !.
			middlePart = val.substring(position1+1, position2);
			middlePartArr = middlePart.split("-");
			
			InetAddress ia1 = InetAddresses.forString(middlePartArr[0]);
			InetAddress ia2 = InetAddresses.forString(middlePartArr[1]);
			
			lastPart = val.substring(position2);

			middlePart = negateAddressRange(ia1, ia2);
			
			val = firstPart+middlePart+lastPart;
			matcher = PATTERN_NOTRANGEIP.matcher(val);
		}

		PATTERN_NOTIP = Pattern.compile(notIp);
		matcher = PATTERN_NOTIP.matcher(val);
		while( matcher.find() ){
			
			position1 = matcher.start();
			position2 = matcher.end();
			firstPart = val.substring(0, position1);
			middlePart = val.substring(position1+1, position2);
			InetAddress ia = InetAddresses.forString(middlePart);
			lastPart = val.substring(position2);
			
			middlePart = negateAddressRange(ia, ia);
			
			val = firstPart+middlePart+lastPart;
			matcher = PATTERN_NOTIP.matcher(val);
		}
		
		
		return val;
	}

	/**
	 * Addresses outside ia1-ia2, compared unsigned: a range reaching an end of the address space
	 * gives one side only, the whole space or a start above the end gives InvalidAddress.
	 */
	private String negateAddressRange(InetAddress ia1, InetAddress ia2) {
		int start = InetAddresses.coerceToInteger(ia1);
		int end = InetAddresses.coerceToInteger(ia2);
		String below = MinAddress + "-" + InetAddresses.fromInteger(start - 1).getHostAddress();
		String above = InetAddresses.fromInteger(end + 1).getHostAddress() + "-" + MaxAddress;
		if (Integer.compareUnsigned(start, end) > 0 || (start == 0 && end == -1))
			return InvalidAddress;
		else if (start == 0)
			return above;
		else if (end == -1)
			return below;
		return "(" + below + OR + above + ")";
	}

	/**
	 * Negates ports in the same order as the ip version, ranges first, with the same rescan, which
	 * ends because no ! survives a rewrite.
	 */
	private String notToRangePort(String val) {
		String notRangePort = "!(6553[0-5]|655[0-2]\\d|65[0-4]\\d{2}|6[0-4]\\d{3}|[1-5]\\d{4}|[1-9]\\d{0,3}|0)-(6553[0-5]|655[0-2]\\d|65[0-4]\\d{2}|6[0-4]\\d{3}|[1-5]\\d{4}|[1-9]\\d{0,3}|0)";
		String notPort = "!(6553[0-5]|655[0-2]\\d|65[0-4]\\d{2}|6[0-4]\\d{3}|[1-5]\\d{4}|[1-9]\\d{0,3}|0)";
		Pattern PATTERN_NOTRANGEPORT = null;
		Pattern PATTERN_NOTPORT = null;
		
		PATTERN_NOTRANGEPORT = Pattern.compile(notRangePort);
		Matcher matcher = PATTERN_NOTRANGEPORT.matcher(val);
		
		int position1;
		int position2;
		String firstPart;
		String middlePart;
		String[] middlePartArr;
		int arr0, arr1;
		String lastPart;
		
		
		while( matcher.find() ){
			
			position1 = matcher.start();
			position2 = matcher.end();
			firstPart = val.substring(0, position1);
			middlePart = val.substring(position1+1, position2);
			middlePartArr = middlePart.split("-");
			arr0 = Integer.parseInt(middlePartArr[0]);
			arr1 = Integer.parseInt(middlePartArr[1]);
			lastPart = val.substring(position2);

			// Worked cases: !80-90 → (1-79OR91-65535), !1-1024 → 1025-65535, !1024-65535 → 1-1023;
			// !1-65535, a start of 0 and a start above the end give InvalidPort. The trailing else
			// belongs to this outer if.
			if(arr0 <= arr1 && MinPort-1 < arr0)
				if(MinPort < arr0 && arr1 < MaxPort)
					middlePart =  "(" + MinPort +"-"+ (Integer.parseInt(middlePartArr[0]) - 1) 
									+ OR + (Integer.parseInt(middlePartArr[1]) + 1)+"-"+ MaxPort + ")" ;
				else if( arr0 == MinPort && arr1 == MaxPort )
					middlePart = InvalidPort;
				else if( arr0 == MinPort )
					middlePart = (arr1 + 1)+"-"+ MaxPort;
				else if( Integer.parseInt(middlePartArr[1]) == MaxPort )
					middlePart =  MinPort +"-"+ (arr0 - 1);
				else
					middlePart = InvalidPort;
			else
				middlePart = InvalidPort;
			
			val = firstPart+middlePart+lastPart;
			matcher = PATTERN_NOTRANGEPORT.matcher(val);
		}

		PATTERN_NOTPORT = Pattern.compile(notPort);
		matcher = PATTERN_NOTPORT.matcher(val);
		
		int tmpPort;
		
		while( matcher.find() ){
			
			position1 = matcher.start();
			position2 = matcher.end();
			firstPart = val.substring(0, position1);
			middlePart = val.substring(position1+1, position2);
			
			tmpPort = Integer.parseInt(middlePart);
			lastPart = val.substring(position2);
			// !443 → (1-442OR444-65535), !1 → 2-65535, !65535 → 1-65534, !0 → InvalidPort.
			if( tmpPort != MinPort && tmpPort != MaxPort && MinPort < tmpPort )
				middlePart = "(" + MinPort +"-"+ (tmpPort-1) + OR + (tmpPort+1) +"-"+ MaxPort + ")" ;
			else if(tmpPort == MinPort)
				middlePart = (MinPort+1) +"-"+ MaxPort;
			else if(tmpPort == MaxPort)
				middlePart = 	MinPort +"-"+ (MaxPort-1);
			else
				middlePart = InvalidPort;

			val = firstPart+middlePart+lastPart;
			matcher = PATTERN_NOTPORT.matcher(val);
		}

		
		return val;
	}

	/**
	 * Intersects two operands, each one value or a start-end range. An operand whose first
	 * dash-separated piece is empty, such as "" or one starting with a dash, gives "", which the
	 * parenthesized AND step skips as no result.
	 */
	public String multiplication(String type, String val1, String val2) {

		String[] tmpValArr1 = val1.split("-");
		String[] tmpValArr2 = val2.split("-");
		
		if( "".equals(tmpValArr1[0]) || "".equals(tmpValArr2[0]) ){
			return "";
		}
		
		if( StringUtils.equals( PortType, type) ){
			return multiplicationPortType( tmpValArr1, tmpValArr2 );
		} else if( StringUtils.equals( IpType, type) ){
			return multiplicationIpType( tmpValArr1, tmpValArr2 );
		} else {
			return "";
		}
		
	}

	private String multiplicationIpType(String[] tmpValArr1, String[] tmpValArr2) {
		
		long min1 = ipToLong(tmpValArr1[0]);
		long max1 = rangeStringtoValue(tmpValArr1);
		
		long min2 = ipToLong(tmpValArr2[0]);
		long max2 = rangeStringtoValue(tmpValArr2);
		
		// -1 is ipToLong's failure value; a failed end parse also gives -1, which lies below any
		// start and so ends in the InvalidAddress branch.
		if( min1 < 0 || min2 < 0 ) {
			return InvalidAddress;
		}
		
		long min = maxValue(min1, min2);
		long max = minValue(max1, max2);
		
		if( min < max )
           return longToIp(min)+ "-" +longToIp(max);
		else if(min == max)
			return longToIp(min);
		else
			return InvalidAddress;
	}

	private long minValue(long max1, long max2) {
		return max1 < max2 ? max1 : max2;		
	}

	private long maxValue(long min1, long min2) {
		return min1 < min2 ? min2 : min1;
	}

	/**
	 * A single value serves as both start and end.
	 */
	private long rangeStringtoValue(String[] tmpValArr1) {
		return tmpValArr1.length == 2 ? ipToLong(tmpValArr1[1]) : ipToLong(tmpValArr1[0]);
	}

	/**
	 * Same intersection for ports, e.g. 1-1024 and 80 give 80, and 80-90 and 85-100 give 85-90; a
	 * non-numeric piece throws NumberFormatException from Long.parseLong.
	 */
	private String multiplicationPortType(String[] tmpValArr1, String[] tmpValArr2) {
		long min1 = Long.parseLong(tmpValArr1[0]);
		long max1 = rangePortStringToValue(tmpValArr1);
		
		long min2 = Long.parseLong(tmpValArr2[0]);
		long max2 = rangePortStringToValue(tmpValArr2);
		
		long min = maxValue(min1, min2);
		long max = minValue(max1, max2);
		
		if( min < max )
        	return min+ "-" +max;
		else if(min == max)
			return String.valueOf(min);
		else
			return InvalidPort;
		}

	private long rangePortStringToValue(String[] tmpValArr1) {
		return tmpValArr1.length == 2 ? Long.parseLong(tmpValArr1[1]) : Long.parseLong(tmpValArr1[0]);
	}

	/**
	 * =ANY is checked before ANY, so ANY with =ANY gives the type's marker, while ANY with
	 * anything else returns the other side unchanged (ANY AND 80 → 80). If neither side is ANY or
	 * =ANY, as with !ANY and 80, the result is "".
	 */
	public String multiplicationAny(String type, String val1, String val2) {

		if( EqualsANY.equals(val1) && EqualsANY.equals(val2) ){
			return EqualsANY;
		} else if( EqualsANY.equals(val1) || EqualsANY.equals(val2) ){
			if( StringUtils.equals( PortType, type) ){
				return InvalidPort;
			} else if( StringUtils.equals( IpType, type) ){
				return InvalidAddress;
			} else {
				return "";
			}
		} else if( ANY.equals(val1) ){
			return val2;
		} else if( ANY.equals(val2) ){
			return val1;
		} else {
			return "";
		}
	}

	/**
	 * Applies one parenthesized AND per round, with a fresh helper each time because its
	 * accumulated product must start empty. It stops when AND is gone or appears only at index 0,
	 * or when a round returns null because no AND next to parentheses was found.
	 */
	public String multiplicationAndWParentheses(String type, String val) {
		
		String result;
		
		while( val.contains( AND ) && 0 < val.indexOf(AND) ) {
			
			result = new MultiplicationAndWParenthesesCallWarpper().call(type, val);
			
			if( result == null) {
				break;
			} else {
				val = result;
			}
		}
		
		return val;
	}

	/**
	 * Scratch state of one call: the operand texts around the AND, and middlePart, to which
	 * products are appended, so a second call on the same instance would append to the first
	 * call's products.
	 */
	class MultiplicationAndWParenthesesCallWarpper {
		
		int position ;
		String firstPart = "";
		String middlePart = "";
		String middlePart1 = "";
		String middlePart2 = "";
		String lastPart = "";
		/**
		 * Operand forms: one side is a bare value, range, comparison or ANY variant, and the other
		 * is a parenthesized OR list of those; the parentheses cannot nest.
		 */
		String andAndParentheses = "([0-9!<>=.-]+|!?=?ANY)AND\\(([0-9OR!<>=.-]+|!?=?ANY)+\\)";
		String parenthesesAndAnd = "\\(([0-9OR!<>=.-]+|!?=?ANY)+\\)AND([0-9!<>=.-]+|!?=?ANY)+";
		String parenthesesAndParentheses = "\\(([0-9OR!<>=.-]+|!?=?ANY)+\\)AND\\(([0-9OR!<>=.-]+|!?=?ANY)+\\)";
		Matcher andAndParenthesesMatcher;
		Matcher parenthesesAndAndMatcher;
		Matcher parenthesesAndParenthesesMatcher;
			
		public String call(String type, String val){
			
			// Order matters: a string containing )AND( also contains AND( and )AND, so the case
			// with groups on both sides is tried first.
			if( val.contains(")AND(") ){ // 양쪽 모두 ( ) 로 묶인 패턴일 경우
				parenthesesAndParenthesesMatcher = Pattern.compile(parenthesesAndParentheses).matcher(val);

				parenthesesAndParenthesesMatcher.find(0);
				// start+1 lies just inside the first "(", so the "(" stays in firstPart and
				// lastPart starts at the ")" closing the second group: (80OR90)AND(70-100) splits
				// into "(", "80OR90", "70-100", ")".
				position = parenthesesAndParenthesesMatcher.start()+1;

				firstPart = val.substring(0, position);
				middlePart1 = val.substring(position, val.indexOf(")", position));
				middlePart2 = val.substring(val.indexOf(")AND(", position)+5, val.indexOf(")",val.indexOf(")AND(", position)+1));
				lastPart = val.substring(val.indexOf(")",val.indexOf(")", position)+1));
			}
			else if( val.contains("AND(") ){ // 왼쪽에 array or any, 오른쪽에 ( 로 시작되는 패턴일 경우
				andAndParenthesesMatcher = Pattern.compile(andAndParentheses).matcher(val);

				andAndParenthesesMatcher.find(0);
				position = andAndParenthesesMatcher.start();

				// The bare left operand has no parenthesis, so one is added here to pair with the
				// group's ")" that starts lastPart: 5AND(1-9OR3) splits into "(", "5", "1-9OR3",
				// ")".
				firstPart = val.substring(0, position)+ '(' ;
				middlePart1 = val.substring(position, val.indexOf(AND,position));
				middlePart2 = val.substring(val.indexOf("AND(",position)+4,val.indexOf(")",position));
				lastPart = val.substring(val.indexOf(")",position));
			}
			else if( val.contains(")AND")){ // 왼쪽에 ( ) 패턴, 오른쪽에 array or any 패턴일 경우
					parenthesesAndAndMatcher = Pattern.compile(parenthesesAndAnd).matcher(val);

					parenthesesAndAndMatcher.find(0);
					position = parenthesesAndAndMatcher.start();
					
					// The "(" stays in firstPart, middlePart1 stops before the group's ")", and
					// lastPart gets a new ")": (1-9OR3)AND5 splits into "(", "1-9OR3", "5", ")".
					firstPart = val.substring(0, position+1);
					middlePart1 = val.substring(position+1, val.indexOf(AND,position)-1);
					middlePart2 = val.substring(val.indexOf(")AND",position)+4, parenthesesAndAndMatcher.end());
					lastPart = ')' + val.substring(parenthesesAndAndMatcher.end());
			}

			String[] middleParam1 = middlePart1.split(OR);
			String[] middleParam2 = middlePart2.split(OR);
			
			// Both are empty when no branch above ran, and null then ends the caller's loop.
			if("".equals( middlePart1)  || "".equals( middlePart2)) {
				return null;
			}
			
			// Distributes AND over OR: every pair of alternatives is intersected and the non-empty
			// results are joined with OR, so (80OR90)AND(70-100) gives (80OR90). If none survives,
			// the type's marker takes their place.
			for(int i=0;i<middleParam1.length;i++){
				for(int j=0;j<middleParam2.length;j++){

					String tempResult = "";

					if( middleParam1[i].contains("ANY") || middleParam2[j].contains("ANY")){
						tempResult += multiplicationAny( type, middleParam1[i], middleParam2[j] );

					}else{
						tempResult += multiplication( type, middleParam1[i], middleParam2[j] );

					}
					
					if(!"".equals(tempResult) && !"".equals(middlePart)){
						middlePart += OR + tempResult;

					} else if(!"".equals(tempResult) && "".equals(middlePart) ) {
						middlePart = tempResult;
					}
					
				}
			}
			if( "".equals( middlePart ) &&  PortType.equals( type ) )
				middlePart = InvalidPort;
			else if( "".equals(  middlePart ) &&  IpType.equals( type ) )
				middlePart = InvalidAddress;
				
			val = firstPart + middlePart + lastPart;
			// Flattens the new group, e.g. (80OR90) to 80OR90.
			val = removeParentheses(val); 
			return val;
		}

	}

	/**
	 * Drives removeAnd: call() reads start() of andAnyWoParenthesesMatcher, so it must follow a
	 * successful find(). After each splice it installs a matcher over the new val, so the next
	 * find() rescans from the beginning.
	 */
	class RemvoeAndCallWrapper {
		
		/**
		 * Matches an AND with a digit or the Y of ANY on its left and an operand start on its
		 * right; a parenthesis on either side does not match, which leaves those cases to
		 * multiplicationAndWParentheses.
		 */
		String andAnyWoParentheses = "[0-9Y]{1}AND[0-9!<>=A]{1}" ;
		Matcher andAnyWoParenthesesMatcher;
		String val;
		String type;
		int position ;
		String firstPart ;
		String lastPart ;
        String middleParam = "";
        String middleParam1 = "";
        String middleParam2 = "";

        RemvoeAndCallWrapper(String type, String val) {
        	this.type = type;
        	this.val = val;
        	andAnyWoParenthesesMatcher = Pattern.compile(andAnyWoParentheses).matcher(val);
        }

		public void call(){
                
				// +1 steps past the matched left character to the A of AND.
				position = andAnyWoParenthesesMatcher.start()+1;
				firstPart = val.substring(0, position);
				lastPart = val.substring(position+AND.length());
				
				middleParam = "";
				middleParam1 = "";
				middleParam2 = "";
				
                if( firstPart.lastIndexOf(AND) == firstPart.lastIndexOf(OR) ) { // OR, AND 가 둘다 없는 경우.
                        middleParam1 = firstPart;
                        firstPart = "";
                }else if( firstPart.lastIndexOf(AND) < firstPart.lastIndexOf(OR) ){
                        middleParam1 = firstPart.substring(firstPart.lastIndexOf(OR)+OR.length());
                        firstPart = firstPart.substring( 0, firstPart.lastIndexOf(OR)+OR.length() );
                }else if( firstPart.lastIndexOf(OR) < firstPart.lastIndexOf(AND) ) {
                        middleParam1 = firstPart.substring(firstPart.lastIndexOf(AND)+AND.length());
                        firstPart = firstPart.substring( 0, firstPart.lastIndexOf(AND)+AND.length() );
                } 
                
                if( lastPart.indexOf(AND) == lastPart.indexOf(OR) ){ // Or And 둘다 없는 경우 
                        middleParam2 = lastPart;
                        lastPart = "";
                }else if( lastPart.indexOf(AND) == -1 || lastPart.indexOf(AND) > lastPart.indexOf(OR) && lastPart.indexOf(OR) != -1 ) {
                        middleParam2 = lastPart.substring(0,  lastPart.indexOf(OR));
                        lastPart = lastPart.substring(lastPart.indexOf(OR));
                }else if( lastPart.indexOf(OR) == -1 || lastPart.indexOf(OR) > lastPart.indexOf(AND) && lastPart.indexOf(AND) != -1) {
                    middleParam2 = lastPart.substring(0,  lastPart.indexOf(AND));
                    lastPart = lastPart.substring(lastPart.indexOf(AND));
                }

                // A "(" opening the left operand and a ")" closing the right one enclose just this
                // AND, so both go; a lone one is moved outside so the string stays balanced.
                // Example: (1-9AND5)OR7 gives operands 1-9 and 5 and becomes 5OR7.
                if( middleParam1.indexOf("(") == 0 && middleParam2.indexOf(")") == middleParam2.length()-1 ){
                    middleParam1 = middleParam1.substring(1);
                    middleParam2 = middleParam2.substring(0, middleParam2.length()-1);
                } else if ( middleParam1.indexOf("(") == 0 || middleParam2.indexOf(")") == middleParam2.length()-1 ){
                        if( middleParam1.indexOf("(") == 0 ){
                            middleParam1 = middleParam1.substring(1);
                            firstPart = firstPart + "(";
                        }
                        if( middleParam2.indexOf(")") == middleParam2.length()-1 ){
                            middleParam2 = middleParam2.substring(0, middleParam2.length()-1);
                            lastPart = ")" + lastPart;
                        }
                }
                // Operands containing ANY go to multiplicationAny; the rest are intersected.
                if( !middleParam1.contains("ANY") && !middleParam2.contains("ANY") ) {
                    middleParam = multiplication( type, middleParam1, middleParam2 );
                    val = firstPart + middleParam + lastPart;

                }else{
                    val = firstPart + multiplicationAny( type, middleParam1, middleParam2 ) + lastPart;

                }

                andAnyWoParenthesesMatcher = Pattern.compile(andAnyWoParentheses).matcher(val);
        }
	}

	/**
	 * Intersects bare AND pairs from the left until none match, e.g. for port 1-100AND50-200OR443
	 * → 50-100OR443.
	 */
	public String removeAnd(String type, String val) {
		
        RemvoeAndCallWrapper wrapper = new RemvoeAndCallWrapper(type, val);
        
        while( wrapper.andAnyWoParenthesesMatcher.find() ){
        	wrapper.call();
        	}
		
		
		return wrapper.val;
	}

	/**
	 * Unwraps parentheses whose content is only digits, dots, dashes and OR, in six passes, each
	 * repeated until its pattern no longer matches; groups holding AND, ANY or ! keep their
	 * parentheses for the AND stages.
	 */
	public String removeParentheses(String val){

		String parenthesesWoAnd1 = "^\\([0-9.OR-]+\\)O";
		String parenthesesWoAnd2 = "R\\([0-9.OR-]+\\)$";
		String parenthesesWoAnd3 = "R\\([0-9.OR-]+\\)O";
		String parenthesesWoAnd4 = "\\(\\([0-9.OR-]+\\)\\)";
		String parenthesesWoAnd5 = "\\([0-9.-]+\\)";
		String parenthesesWoAnd6 = "^\\([0-9OR.-]+\\)$";

		Matcher parenthesesWoAndMatcher1 = Pattern.compile(parenthesesWoAnd1).matcher(val);

		while( parenthesesWoAndMatcher1.find() ){
			// A leading group followed by OR: (1OR2)OR3 → 1OR2OR3.
			String firstPart = val.substring(1, val.indexOf(")"));
			String secondPart = val.substring(val.indexOf(")")+1);

			val = firstPart + secondPart;
			parenthesesWoAndMatcher1 = Pattern.compile(parenthesesWoAnd1).matcher(val);
		}

		Matcher parenthesesWoAndMatcher2 = Pattern.compile(parenthesesWoAnd2).matcher(val);
		while( parenthesesWoAndMatcher2.find() ){
			// A trailing group after OR: 1OR(2OR3) → 1OR2OR3.
			int position = parenthesesWoAndMatcher2.start();
			String firstPart = val.substring(0, position+1);
			String secondPart = val.substring(position+2, val.length()-1);

			val = firstPart + secondPart;
			parenthesesWoAndMatcher2 = Pattern.compile(parenthesesWoAnd2).matcher(val);
		}

		Matcher parenthesesWoAndMatcher3 = Pattern.compile(parenthesesWoAnd3).matcher(val);
		while( parenthesesWoAndMatcher3.find() ){
			// A group between ORs, where position is its R, which firstPart keeps: 1OR(2OR3)OR4 →
			// 1OR2OR3OR4.
			int position = parenthesesWoAndMatcher3.start();
			String firstPart = val.substring(0, position+1);
			String thirdPart = val.substring(position);
			String secondPart = thirdPart.substring(thirdPart.indexOf("(")+1, thirdPart.indexOf(")"));

			thirdPart = thirdPart.substring(thirdPart.indexOf(")") + 1);

			val = firstPart + secondPart + thirdPart;
			parenthesesWoAndMatcher3 = Pattern.compile(parenthesesWoAnd3).matcher(val);
		}

		Matcher parenthesesWoAndMatcher4 = Pattern.compile(parenthesesWoAnd4).matcher(val);
		while( parenthesesWoAndMatcher4.find() ){
			// Doubled parentheses lose one layer: ((1OR2)) → (1OR2).
			int sPosition = parenthesesWoAndMatcher4.start();
			int ePosition = parenthesesWoAndMatcher4.end();
			String firstPart = val.substring(0, sPosition);
			String secondPart = val.substring(sPosition+1, ePosition-1);
			String thirdPart = val.substring(ePosition, val.length());

			val = firstPart + secondPart + thirdPart;
			parenthesesWoAndMatcher4 = Pattern.compile(parenthesesWoAnd4).matcher(val);
		}

		Matcher parenthesesWoAndMatcher5 = Pattern.compile(parenthesesWoAnd5).matcher(val);
		while( parenthesesWoAndMatcher5.find() ){
			// Parentheses around a single value or range are removed anywhere, even beside AND:
			// (5)AND(1-9) → 5AND1-9.
			int sPosition = parenthesesWoAndMatcher5.start();
			int ePosition = parenthesesWoAndMatcher5.end();
			String firstPart = val.substring(0, sPosition);
			String secondPart = val.substring(sPosition+1, ePosition-1);
			String thirdPart = val.substring(ePosition, val.length());

			val = firstPart + secondPart + thirdPart;
			parenthesesWoAndMatcher5 = Pattern.compile(parenthesesWoAnd5).matcher(val);
		}

		Matcher parenthesesWoAndMatcher6 = Pattern.compile(parenthesesWoAnd6).matcher(val);

		// Parentheses wrapping the whole string are peeled off repeatedly.
		while( parenthesesWoAndMatcher6.find() ){
			val = val.substring(1, val.length()-1);
			parenthesesWoAndMatcher6 = Pattern.compile(parenthesesWoAnd6).matcher(val);
		}
		return val;
	}

	public long ipToLong(String ipAddress) {

		long result = 0;
		String[] ipAddressInArray = ipAddress.split("\\.");

		try {
			for (int i = 3; i >= 0; i--) {
				long ip = Long.parseLong(ipAddressInArray[3- i]);
				result |= ip << (i * 8);
			}
		} catch (Exception e) {
				log.warn("invalid ip : {}",e.getMessage());
				result = -1;
		} 
		return result;
	}

	public String longToIp(long i) {
		return ((i >> 24) & 0xFF) + "." +
		((i >> 16) & 0xFF) +	"." +
		((i >> 8) & 0xFF) + "." +
		(i & 0xFF);
	}
	
}
