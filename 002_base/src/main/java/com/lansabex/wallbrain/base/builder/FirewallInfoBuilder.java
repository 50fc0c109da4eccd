/*
 * Wraps one FirewallInfoVo that create() makes and build() returns, and offers a static helper
 * that reads a JSON facts file into the nested Ec2Facts and Ec2FactsInstance types. The helper
 * takes the public IP of the first listed instance. When it is given a FirewallInfoVo, it also
 * writes that IP into it as the firewall address.
 */
package com.lansabex.wallbrain.base.builder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.converter.JsonConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public final class FirewallInfoBuilder {

	@Getter
	@Setter
	@EqualsAndHashCode
	@ToString
	public static class Ec2FactsInstance {
		/**
		 * The field keeps snake_case, so the Jackson property derived from the Lombok getter
		 * getPublic_ip is public_ip, matching the JSON key.
		 */
		String public_ip;
		/**
		 * Jackson needs this explicit no-arg constructor, because declaring the one-argument
		 * constructor removes the implicit default.
		 */
		public Ec2FactsInstance() {}
		public Ec2FactsInstance(String publicIp) {
			this.public_ip = publicIp;
		}
	}
	@Getter
	@Setter
	@EqualsAndHashCode
	@ToString
	public static class Ec2Facts {
		/**
		 * Only instances is read by updateByEc2FactsFile, while instance_ids is just carried
		 * along.
		 */
		List<String> instance_ids;
		List<Ec2FactsInstance> instances;
		public Ec2Facts() {}
		public Ec2Facts(List<String> instanceIds, List<Ec2FactsInstance> instances) {
			this.instance_ids = instanceIds;
			this.instances = instances;
		}
	}

	private final FirewallInfoVo instance = new FirewallInfoVo();

	private FirewallInfoBuilder() {
	}

	public static FirewallInfoBuilder create() {
		return new FirewallInfoBuilder();
	}

	public FirewallInfoVo build() {
		// Returns the same wrapped object on every call, not a copy.
		return this.instance;
	}

	/**
	 * Returns "" when the name is empty, the file is absent or it lists no instance; read failures
	 * surface as RuntimeException. A null firewallInfoVo still gets the IP returned.
	 */
	public static String updateByEc2FactsFile(String filename, FirewallInfoVo firewallInfoVo) {
		if (StringUtils.isEmpty(filename)) {
			return "";
		}

		// FilenameUtils.getName drops any directory part, so "/tmp/facts.json" is looked up as
		// "facts.json" relative to the working directory.
		File file = new File(FilenameUtils.getName(filename));
		if (!file.exists()) {
			return "";
		}

		String publicIpAddress = "";
		try (InputStream inputStream = new FileInputStream(file)) {
			ObjectMapper mapper = JsonConverter.getObjectMapper(false);
			Ec2Facts facts = mapper.readValue(inputStream, Ec2Facts.class);
			if (facts.getInstances() != null && !facts.getInstances().isEmpty()) {
				// An instance without public_ip yields null here, and that null is then both set
				// on the VO and returned.
				publicIpAddress = facts.getInstances().get(0).getPublic_ip(); // get first one
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		if (firewallInfoVo != null) {
			firewallInfoVo.setFirewallInetAddress(publicIpAddress);
		}

		return publicIpAddress;
	}
}
