package com.googlecode.quatevel;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;

/**
 * The resolver calls getActionBean only on an implementation whose isAvailable returned true.
 */
public interface ConDIFactory {
	/**
	 * is the Factory able to serve up something cool (ie actionBean)
	 */
	public boolean isAvailable();
	
	/**
	 * return the ActionBean via factory mechanism
	 * @param beanClazz
	 * @param context
	 */
	public ActionBean getActionBean(Class<? extends ActionBean> beanClazz, ActionBeanContext context) throws Exception;

	/**
	 * DESCRIPTION 
	 * @return describes the factory/vendor data
	 */
	public String GetDescription();

}
