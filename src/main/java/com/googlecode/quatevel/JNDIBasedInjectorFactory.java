/*
 * Looks up a JSR 299 Manager in JNDI once, when the factory is built, under the path each subclass
 * supplies, and keeps it in manager. isAvailable reports whether that lookup worked, and
 * getActionBean asks the Manager for an instance of the requested bean class.
 */
package com.googlecode.quatevel;

import java.lang.annotation.Annotation;

import javax.inject.manager.Manager;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.util.Log;

/**
 * Generic injector factory for any BeanManager that is hooked up to JNDI...
 * 
 *
 */
public abstract class JNDIBasedInjectorFactory implements ConDIFactory {

	private Log log = Log.getInstance(ConDIActionResolver.class);
	protected Manager manager = null;

	public JNDIBasedInjectorFactory() {
		try {
			InitialContext ic = new InitialContext();
			// GetJNDIPath runs here while the superclass is still being built, so subclass
			// implementations must not rely on their own instance fields; a NamingException leaves
			// manager null.
			manager = (Manager) PortableRemoteObject.narrow(ic.lookup(GetJNDIPath()), Manager.class);
		} catch (NamingException e) {
			//app may not choose to register a manager...
			log.debug("Manager lookup via JNDI[" + this.GetJNDIPath() + "]:" + e.toString());
		}

	}

	protected abstract String GetJNDIPath();
	public abstract String GetDescription();

	public ActionBean getActionBean(Class<? extends ActionBean> beanClazz,
			ActionBeanContext context) throws Exception {
		// Requests the bean by type with no qualifier annotations; manager is null unless
		// isAvailable is true.
		return manager.getInstanceByType(beanClazz, new Annotation[0]);
	}

	public boolean isAvailable() {
		return (this.manager != null);
	}

}
