/*
 * Builds the string-keyed argument map that commands receive, through fluent setter calls that
 * each store one value under a CommandArgKey long key. Several setters share a key: workGroup,
 * job, firewall, rulset, targetUrl, inputId and ruleSetIds all write InputId.key, so whichever of
 * them is called last wins. Start with make(), chain setters, then call build().
 */
package com.lansabex.wallbrain.base.cmd;

import static com.lansabex.wallbrain.base.cmd.CommandArgKey.*;

import com.google.common.collect.Maps;

import java.util.Map;

public final class CommandArgBuilder {
	/**
	 * Holds the argument values keyed by CommandArgKey.key strings, such as "input-id", and not by
	 * the one-letter simpleKey.
	 */
	private final Map<String, Object> args = Maps.newHashMap();

	private CommandArgBuilder() {
	}

	public static CommandArgBuilder make() {
		return new CommandArgBuilder();
	}

	public CommandArgBuilder user(String userId) {
		this.args.put(InputUserId.key, userId);
		return this;
	}

	public CommandArgBuilder workGroup(String id) {
		this.args.put(InputId.key, id);
		return this;
	}

	public CommandArgBuilder job(String id) {
		this.args.put(InputId.key, id);
		return this;
	}

	public CommandArgBuilder firewall(String firewallId) {
		this.args.put(InputId.key, firewallId);
		return this;
	}

	public CommandArgBuilder rulset(String ruleSetId) {
		this.args.put(InputId.key, ruleSetId);
		return this;
	}

	public CommandArgBuilder targetUrl(String targetUrl) {
		this.args.put(InputId.key, targetUrl);
		return this;
	}

	public CommandArgBuilder inputId(String id) {
		this.args.put(InputId.key, id);
		return this;
	}

	public CommandArgBuilder file(String inputFileName) {
		this.args.put(InputFileName.key, inputFileName);
		return this;
	}

	public CommandArgBuilder data(String inputData) {
		this.args.put(InputData.key, inputData);
		return this;
	}

	public CommandArgBuilder type(String inputType) {
		this.args.put(InputType.key, inputType);
		return this;
	}

	public CommandArgBuilder option(String inputOption) {
		this.args.put(InputOption.key, inputOption);
		return this;
	}

	public CommandArgBuilder argument(String inputArgumentData) {
		this.args.put(ArgumentData.key, inputArgumentData);
		return this;
	}

	public CommandArgBuilder subOption(String inputSubOption) {
		this.args.put(InputSubOption.key, inputSubOption);
		return this;
	}

	public CommandArgBuilder password(String inputPassword) {
		this.args.put(INPUT_PASSWORD.key, inputPassword);
		return this;
	}

	/**
	 * The period is stored under InputType.key, the same slot as type and status, so a later call
	 * to any of the three overwrites it.
	 */
	public CommandArgBuilder period(String inputPeriod) {
		this.args.put(InputType.key, inputPeriod);
		return this;
	}

	/**
	 * The source address list is stored under InputSubOption.key, which it shares with subOption.
	 */
	public CommandArgBuilder srcAddressList(String srcAddressList) {
		this.args.put(InputSubOption.key, srcAddressList);
		return this;
	}

	/**
	 * The destination address list is stored under InputData.key, which it shares with data and
	 * duration.
	 */
	public CommandArgBuilder dstAddressList(String dstAddressList) {
		this.args.put(InputData.key, dstAddressList);
		return this;
	}

	/**
	 * The port list is stored under INPUT_PASSWORD.key, which it shares with password.
	 */
	public CommandArgBuilder portList(String portList) {
		this.args.put(INPUT_PASSWORD.key, portList);
		return this;
	}

	/**
	 * Expects a comma-separated string such as "r1,r2", which CommandArgHelper.parseArgRuleSetIds
	 * splits back into a list.
	 */
	public CommandArgBuilder ruleSetIds(String ruleSetIds) {
		this.args.put(InputId.key, ruleSetIds);
		return this;
	}

	/**
	 * Unlike firewall, this writes ArgumentData.key, so the two setters fill different slots.
	 */
	public CommandArgBuilder firewallId(String firewallId) {
		this.args.put(ArgumentData.key, firewallId);
		return this;
	}

	public CommandArgBuilder status(String status) {
		this.args.put(InputType.key, status);
		return this;
	}

	public CommandArgBuilder duration(String duration) {
		this.args.put(InputData.key, duration);
		return this;
	}

	public CommandArgBuilder outputFileName(String name) {
		this.args.put(OutputFileName.key, name);
		return this;
	}

	/**
	 * Returns the builder's own map rather than a snapshot, so setters called after build still
	 * change the map already handed out.
	 */
	public Map<String, Object> build() {
		return this.args;
	}
}
