/*
 * Commands take the argument map and return their output as a string.
 */
package com.lansabex.wallbrain.base.cmd;

import java.util.Map;

public interface ICommand {
	public String run(Map<String, Object> args);
}
