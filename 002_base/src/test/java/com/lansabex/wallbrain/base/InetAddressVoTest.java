/*
 * Exercises how InetAddressVo parses IPv4 and IPv6 text with and without a prefix length. It
 * covers the netmask and validity checks, whether a network contains an integer-coded address, and
 * the class lists produced from AddressObjectEntity ranges.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.net.InetAddresses;

import java.util.Arrays;

import org.junit.Test;

public class InetAddressVoTest {

	/**
	 * Guava's coerceToInteger returns a signed int, so any address whose top bit is set comes out
	 * negative.
	 */
	private static int ip(String address) {
		return InetAddresses.coerceToInteger(InetAddresses.forString(address));
	}

	/**
	 * Three of the four networks start above the midpoint of the IPv4 space, so their bounds and
	 * probes are negative ints and containment must hold across the sign boundary. The /32
	 * contains only its own address.
	 */
	@Test
	public void networksContainAddressesAboveHalfTheSpace() {
		assertTrue(new InetAddressVo("192.168.0.0/16").contains(ip("192.168.3.4")));
		assertTrue(new InetAddressVo("172.16.0.0/12").contains(ip("172.20.1.1")));
		assertTrue(new InetAddressVo("192.168.1.1/32").contains(ip("192.168.1.1")));
		assertTrue(new InetAddressVo("10.0.0.0/8").contains(ip("10.200.0.1")));
	}

	@Test
	public void rangeToClassListAlignsOnTheEntrySize() {
		// A range that is exactly one aligned block of the requested size yields that single
		// block, both as text and as an index.
		assertEquals(Arrays.asList("10.0.1.0/24"), AddressObjectEntity.valueOf("10.0.1.0/24").rangeToClassList(24));
		assertEquals(Arrays.asList("11.0.0.0/8"), AddressObjectEntity.valueOf("11.0.0.0/8").rangeToClassList(8));
		// The expected index widens the int to long with & 0xffffffffL, so a start with the top
		// bit set stays positive instead of being sign-extended.
		assertEquals(Arrays.asList(ip("10.0.1.0") & 0xffffffffL),
				AddressObjectEntity.valueOf("10.0.1.0/24").rangeToClassIndexList(24));
		assertEquals(Arrays.asList(ip("11.0.0.0") & 0xffffffffL),
				AddressObjectEntity.valueOf("11.0.0.0/8").rangeToClassIndexList(8));
	}

	@Test
	public void onlyContiguousMasksAreNetmasks() {
		// Only masks whose one-bits run unbroken from the top count. A host address and a mask
		// with a gap between its one-bits are both refused.
		assertTrue(new InetAddressVo("255.255.255.0").isNetmask());
		assertTrue(new InetAddressVo("255.255.255.255").isNetmask());
		assertFalse(new InetAddressVo("10.1.2.3").isNetmask());
		assertFalse(new InetAddressVo("255.0.255.0").isNetmask());
	}

	@Test
	public void outOfRangePrefixesAreInvalidAndLeadingZerosKeepThePrefix() {
		InetAddressVo tooLong = new InetAddressVo("10.0.0.1/200");
		assertFalse(tooLong.isValidAddress());
		assertEquals("1.2.3.4", tooLong.getHostAddress());
		// A prefix too large to fit in an int is reported as invalid rather than making the
		// constructor throw.
		assertFalse(new InetAddressVo("10.0.0.1/99999999999").isValidAddress());
		// Zero-padded octets are read as decimal, not octal, and the host bits below the /24
		// prefix are cleared.
		assertEquals("10.1.2.0/24", new InetAddressVo("010.001.002.003/24").getHostAddress());
	}

	@Test
	public void ipv6NetworksStayIpv6() {
		// The address is narrowed to its /64 network and printed in uncompressed colon form. The
		// end address sets all 64 host bits to one.
		InetAddressVo network = new InetAddressVo("2001:db8:1:2::5/64");
		assertTrue(network.isIPv6Address());
		assertEquals("2001:db8:1:2:0:0:0:0/64", network.getHostAddress());
		assertEquals("2001:db8:1:2:ffff:ffff:ffff:ffff", network.getEndAddress().getHostAddress());
	}
}
