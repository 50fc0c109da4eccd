/*
 * Runners take raw string arguments and return an integer status.
 */
package com.lansabex.wallbrain.base.cmd;

public interface IRunnerExecutable {
	public int execute(String[] args);
}
