/*
 * Gets a JSR 299 Manager from Resin by reflection, calling the static create method of
 * InjectManager so the code has no compile-time dependency on Resin. If the class or method is
 * missing, manager stays null and isAvailable returns false, so the resolver moves on to the
 * JNDI-based factories.
 */
package com.googlecode.quatevel;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.manager.Manager;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.util.Log;

/**
 * BeanManager injector for Resin version 4.0 March Snap.
 * 
 *
 */
public class ResinInjectorFactory implements ConDIFactory {

	protected static String DESCRIPTION = "Resin 4.0 March Snap Injectory Factory. The Manager is retrieved from InjectManager.create (static method) using reflection.";

	protected Manager manager = null;
	
	private Log log = Log.getInstance(ConDIActionResolver.class);
	
	public ResinInjectorFactory()
	{
	    try {
	        Class<?> injectManagerClass =
	          Class.forName("com.caucho.config.inject.InjectManager");

	        Method m = injectManagerClass.getDeclaredMethod("create");

	        // invoke gets null as its target because create is static; the result is cast to
	        // Manager, so a value of another type throws ClassCastException out of the
	        // constructor.
	        manager = (Manager) m.invoke(null);
	    } catch (ClassNotFoundException e) {
	      // Resin is not present
	    } catch (InvocationTargetException e) {
	    	 // These reflection failures are only logged; manager keeps its null value.
	    	 log.error(e.toString());
	    } catch (IllegalAccessException e) {
	    	 log.error(e.toString());
	    } catch (NoSuchMethodException e) {
	    	log.error(e.toString());
	    }
		
	}
	
	public String GetDescription() {
		return DESCRIPTION;
	}


	public ActionBean getActionBean(Class<? extends ActionBean> beanClazz,
			ActionBeanContext context) throws Exception {
		return manager.getInstanceByType(beanClazz, new Annotation[0]);
	}

	public boolean isAvailable() {
		return (this.manager != null);
	}

	/**
	 * Description of the ResinInjectorFactory
	 */
	@Override 
	public String toString() {
		return "Resin Injector (" + ((this.manager != null)?"on":"off")  + "): " + DESCRIPTION;
	}
}
