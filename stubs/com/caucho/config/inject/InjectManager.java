/*
 * Stand-in for Resin 4.0's InjectManager: create() hands out the Manager of the application that
 * this stand-in Resin runs, or null while it runs none.
 */
package com.caucho.config.inject;

import javax.inject.manager.Manager;

public class InjectManager {

	private static Manager running;

	/** Called by whoever plays Resin: the Manager of the application it runs, or null for none. */
	public static void run(Manager manager) {
		running = manager;
	}

	/**
	 * Unlike Resin, which creates a manager when none exists, this stub returns null.
	 */
	public static Manager create() {
		return running;
	}
}
