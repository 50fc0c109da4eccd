/*
 * Assembles a CommandRunnerInfoVo for running a named command against a firewall. The fluent
 * setters record the command name, the source and destination address, the port and the period,
 * each starting from a default. build() then turns the firewall info into a target URL with
 * optional query parameters and packs everything into command arguments through CommandArgBuilder.
 * The builder holds a single CommandRunnerInfoVo, so a second build() call overwrites and returns
 * that same object.
 */
package com.lansabex.wallbrain.base.builder;

import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.cmd.CommandArgBuilder;
import com.lansabex.wallbrain.base.cmd.CommandRunnerInfoVo;
import com.lansabex.wallbrain.base.helper.NamedIpAddresses;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandRunnerInfoBuilder {
	private static final Logger log = LoggerFactory.getLogger(CommandRunnerInfoBuilder.class);

	/**
	 * Defaults apply when the matching setter is never called: the fw-dev-ping command, the
	 * loopback address for both ends, port 443 and period 10. All are strings handed to
	 * CommandArgBuilder as they are.
	 */
	String commandName = "fw-dev-ping";
	/**
	 * Starts as a fresh FirewallInfoVo. A value given to setFirewallInfoVo must not be null,
	 * because build() calls toTargetUrl on it first.
	 */
	FirewallInfoVo firewallInfoVo = new FirewallInfoVo();
	String srcAddr = NamedIpAddresses.getValue("LoopbackAddress");
	String dstAddr = NamedIpAddresses.getValue("LoopbackAddress");
	String dstPort = "443";
	String period = "10";


	/**
	 * Created once per builder and returned by every build(), so its name and args are those of
	 * the last build.
	 */
	private final CommandRunnerInfoVo command = new CommandRunnerInfoVo();

	public static CommandRunnerInfoBuilder create() {
		return new CommandRunnerInfoBuilder();
	}

	public CommandRunnerInfoBuilder setCommandName(String name) {
		this.commandName = name;
		return this;
	}

	public CommandRunnerInfoBuilder setSrcAddress(String srcAddr) {
		this.srcAddr = srcAddr;
		return this;
	}

	public CommandRunnerInfoBuilder setDstAddress(String dstAddr) {
		this.dstAddr = dstAddr;
		return this;
	}

	public CommandRunnerInfoBuilder setDstPort(String dstPort) {
		this.dstPort = dstPort;
		return this;
	}

	public CommandRunnerInfoBuilder setPeriod(String period) {
		this.period = period;
		return this;
	}

	public CommandRunnerInfoBuilder setFirewallInfoVo(FirewallInfoVo firewallInfoVo) {
		this.firewallInfoVo = firewallInfoVo;
		return this;
	}

	public CommandRunnerInfoVo build() {
		// Optional values below are URL-encoded and appended with "&" to whatever toTargetUrl
		// returns, and only when non-empty, so unset fields add no key.
		String url = this.firewallInfoVo.toTargetUrl();

		// isEmpty is true for both null and "", so an unset value is skipped rather than encoded.
		// Encoding keeps a value such as "a&b" from splitting into an extra parameter, since it
		// becomes "a%26b".
		if (!StringUtils.isEmpty(this.firewallInfoVo.getFirewallSshPort())) {
			url += "&firewallSshPort=" + URLEncoder.encode(this.firewallInfoVo.getFirewallSshPort(), StandardCharsets.UTF_8);
		}

		if (!StringUtils.isEmpty(this.firewallInfoVo.getFwRootShellPwd())) {
			url += "&fwRootShellPwd=" + URLEncoder.encode(this.firewallInfoVo.getFwRootShellPwd(), StandardCharsets.UTF_8);
		}

		if (!StringUtils.isEmpty(this.firewallInfoVo.getFwRootPwd())) {
			// The value from getFwRootPwd is sent under the key fwSecuiRootPwd, not under a key
			// matching the getter name.
			url += "&fwSecuiRootPwd=" + URLEncoder.encode(this.firewallInfoVo.getFwRootPwd(), StandardCharsets.UTF_8);
		}

		if (!StringUtils.isEmpty(this.firewallInfoVo.getSimulationModeCase())) {
			url += "&simulationModeCase=" + URLEncoder.encode(this.firewallInfoVo.getSimulationModeCase(), StandardCharsets.UTF_8);
		}

		if (StringUtils.isNotEmpty(this.firewallInfoVo.getFwViewModeUserId())) {
			url += "&fwViewModeUserId=" + URLEncoder.encode(this.firewallInfoVo.getFwViewModeUserId(), StandardCharsets.UTF_8);
		}

        if (StringUtils.isNotEmpty(this.firewallInfoVo.getLogInsightProfile())) {
            url += "&logInsightProfile=" + URLEncoder.encode(this.firewallInfoVo.getLogInsightProfile(), StandardCharsets.UTF_8);
        }

		this.command.setCommandName(this.commandName);
		// The single strings held by the builder go unchanged to the list-named CommandArgBuilder
		// methods, together with the URL assembled above.
		this.command.setCommandArgs(CommandArgBuilder.make()
			.period(this.period)
			.srcAddressList(this.srcAddr)
			.dstAddressList(this.dstAddr)
			.portList(this.dstPort)
			.targetUrl(url)
			.build());
		return this.command;
	}
}
