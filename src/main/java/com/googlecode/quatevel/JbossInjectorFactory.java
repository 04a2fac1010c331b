/*
 * Binds the JNDI-based factory to java:comp/Manager; toString reports on or off by whether that
 * lookup found a Manager, and the resolver puts that text in its error when no factory is
 * available.
 */
package com.googlecode.quatevel;

public class JbossInjectorFactory extends JNDIBasedInjectorFactory {

	public static String DESCRIPTION = "Webbeans beta1 Injectory Factory. The Manager is retrieved from java:comp/Manager via jndi if webbeans are enabled (make sure to add beans.xml to your meta-inf dirs";
	public static String JNDI_PATH = "java:comp/Manager";

	
	public JbossInjectorFactory() {
		super();
	}

	@Override
	public String toString() {
		return "Jboss Webbeans Injector (" + ((this.manager != null)?"on":"off")  + "): " + DESCRIPTION;
	}

	@Override
	protected String GetJNDIPath() {
		return JNDI_PATH;
	}

	@Override
	public String GetDescription() {
		return DESCRIPTION;
	}
}
