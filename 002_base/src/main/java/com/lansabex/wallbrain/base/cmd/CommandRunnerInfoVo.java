/*
 * Carries a command name and its argument map to a runner and holds the CommandResult the run
 * produces.
 */
package com.lansabex.wallbrain.base.cmd;

import com.lansabex.wallbrain.base.ErrorCodes;

import java.util.Map;

import lombok.Data;

@Data
public class CommandRunnerInfoVo {
	private String commandName;
	private Map<String, Object> commandArgs;
	private CommandResult commandResult;

	public CommandRunnerInfoVo() {
	}

	public CommandRunnerInfoVo(String commandName, Map<String, Object> commandArgs) {
		this.commandName = commandName;
		this.commandArgs = commandArgs;
	}

	/**
	 * Replaces any earlier result with one that holds only the error code name under the cmd_error
	 * key.
	 */
	public void error(ErrorCodes errorCode) {
		this.commandResult = CommandResult.create().error(errorCode.getCodeName());
	}

	/**
	 * Replaces any earlier result with a new one built from the given entries.
	 */
	public void results(Map<String, String> results) {this.commandResult = CommandResult.create().from(results);}
}
