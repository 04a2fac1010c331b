/*
 * Same JNDI-based Manager lookup as the Jboss factory, but at java:app/Manager; the resolver tries
 * this factory last, after the Resin and Jboss factories.
 */
package com.googlecode.quatevel;

/**
 * Looks for Manager as java:app/Manager if webbeans are enabled in container.
 * 
 *
 */
public class OpenWebbeansInjectorFactory extends JNDIBasedInjectorFactory {

	//using Manager interface
	public static String JNDI_PATH = "java:app/Manager";
	public static String DESCRIPTION = "Apache Open WebBeans 1.0M1 Injectory Factory. The Manager is retrieved from java:app/Manager via jndi if webbeans are enabled (make sure to add beans.xml to your meta-inf dirs";

	@Override
	protected String GetJNDIPath() {
		return JNDI_PATH;
	}

	@Override
	public String toString() {
		// The on/off flag matches isAvailable, since both test whether the Manager lookup
		// succeeded.
		return "Apache Open WebBeans Injector (" + ((this.manager != null)?"on":"off")  + "): " + DESCRIPTION;
	}
	
	public String GetDescription() {
		return DESCRIPTION;
	}

}
